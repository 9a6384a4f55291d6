/*
 * Shows a non-cancelable tutorial dialog whose content depends on one boolean argument set by
 * newInstance. onViewCreated reads that argument to pick the visible illustration and wires both
 * buttons to dismiss. onDismiss then runs whatever callback setOnDismissListener last stored.
 */
package com.cyrivia.emojimergekitchen.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cyrivia.emojimergekitchen.R

class TutorialDialog : DialogFragment() {
    /**
     * Defaults to a no-op, so onDismiss can invoke it even when no listener was set.
     */
    private var onDismissCallback: () -> Unit = { }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_dialog_tutorial, container, false)
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        initView(root)
        handleEvents(root)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips showing when the dialog is already visible or the fragment is already added, so
        // repeated calls do not add the same fragment twice.
        val isShowing = dialog != null && dialog!!.isShowing
        if (!isShowing && !isAdded) {
            super.show(manager, tag)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the framework dismissal, whichever button caused it.
        onDismissCallback.invoke()
    }

    fun setOnDismissListener(onDismiss: () -> Unit) {
        this.onDismissCallback = onDismiss
    }

    override fun onStart() {
        super.onStart()
        // The window is adjusted here because the dialog and its window exist by onStart. With
        // cancelable false, back presses and outside taps do not close it.
        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    private fun initView(root: View) {
        // requireArguments throws if the dialog was built without newInstance. Exactly one of the
        // two views is visible: true shows ivMerge, false shows layoutPictogramsEx.
        root.findViewById<ImageView>(R.id.ivMerge).visibility =
            if (requireArguments().getBoolean(EMOJI_EVOLUTION)) View.VISIBLE else View.GONE
        root.findViewById<ConstraintLayout>(R.id.layoutPictogramsEx).visibility =
            if (requireArguments().getBoolean(EMOJI_EVOLUTION)) View.GONE else View.VISIBLE
    }

    private fun handleEvents(root: View) {
        root.findViewById<Button>(R.id.btnStart).setOnClickListener {
            dismiss()
        }

        root.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val TAG = "TutorialDialog"
        private const val EMOJI_EVOLUTION = "EMOJI_EVOLUTION"

        fun newInstance(isEmojiEvolution: Boolean): TutorialDialog {
            val bundle = Bundle()
            bundle.putBoolean(EMOJI_EVOLUTION, isEmojiEvolution)
            val dialog = TutorialDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
