/*
 * Shows a two-button confirm as a DialogFragment that callers create through newInstance and show
 * under TAG. onCreateView inflates the layout, onViewCreated wires the buttons and onStart sizes
 * the window.
 */
package com.cyrivia.emojimergekitchen.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cyrivia.emojimergekitchen.R

/**
 * Asks before leaving the app: yes closes the whole task, no only closes the dialog.
 */
class ExitDialog : DialogFragment() {

    companion object {
        const val TAG = "ExitDialog"

        fun newInstance(): ExitDialog {
            return ExitDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_exit_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.btnYes).setOnClickListener {
            dismiss()
            // dismiss only commits a removal transaction, so the fragment is still attached when
            // requireActivity is called here.
            requireActivity().finishAffinity()
        }
        view.findViewById<TextView>(R.id.btnNo).setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has started. A transparent background lets the
        // layout's own shape show instead of the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
