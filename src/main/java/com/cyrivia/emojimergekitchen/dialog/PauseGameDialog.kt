/*
 * The Continue button dismisses the dialog, and onDismiss then fires the callback given to
 * setOnDismissListener. onStart turns off cancelling by back press and outside taps. The
 * background choice travels in the arguments Bundle from newInstance and is read back in
 * onViewCreated. A show call is ignored while this instance is already added or its dialog is
 * visible.
 */
package com.cyrivia.emojimergekitchen.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cyrivia.emojimergekitchen.R

/**
 * Holds a game while it is paused. Closing it runs the caller's callback, which restarts the
 * timer. The flag of newInstance picks the Word Pictograms background instead of Emoji
 * Evolution's.
 */
class PauseGameDialog : DialogFragment() {
    /**
     * Held only in memory, like TutorialDialog's listener.
     */
    private var onDismissCallback: () -> Unit = { }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_pause_game_dialog, container, false)
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        // requireArguments throws if the fragment was built without newInstance, because then no
        // Bundle was set.
        root.findViewById<View>(R.id.layoutDialog).setBackgroundResource(
            if (requireArguments().getBoolean(WORD_PICTOGRAMS)) R.drawable.bg_dialog_game_pause_wp
            else R.drawable.bg_dialog_game_pause_ee
        )
        root.findViewById<TextView>(R.id.btnContinue).setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // This is set on the Dialog itself on every start, so back and outside taps cannot close
        // it and skip the callback.
        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val isShowing = dialog != null && dialog!!.isShowing
        // Both checks must fail before the same instance is added again.
        if (!isShowing && !isAdded) {
            super.show(manager, tag)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs after super, so the fragment's own dismissal has been handled before
        // the caller resumes its game.
        onDismissCallback.invoke()
    }

    fun setOnDismissListener(onDismiss: () -> Unit) {
        // This replaces any earlier callback; only the last one set runs.
        this.onDismissCallback = onDismiss
    }

    companion object {
        const val TAG = "PauseGameDialog"
        private const val WORD_PICTOGRAMS = "WORD_PICTOGRAMS"

        /**
         * The default false picks the Emoji Evolution background. For example, newInstance(true)
         * stores true under WORD_PICTOGRAMS, and onViewCreated then picks bg_dialog_game_pause_wp.
         */
        fun newInstance(isWordPictograms: Boolean = false): PauseGameDialog {
            val bundle = Bundle()
            bundle.putBoolean(WORD_PICTOGRAMS, isWordPictograms)
            val dialog = PauseGameDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
