/*
 * Full-screen settings dialog whose music, sound and vibration checkboxes mirror flags in
 * SharePref. initView copies the stored flags into the boxes before handleEvents attaches
 * listeners, so restoring them writes nothing back and fires no callback. Each toggle then writes
 * its flag at once. The music toggle also calls the callback given to
 * setOnMusicCheckedChangeListener, which does nothing until one is set.
 */
package com.cyrivia.emojimergekitchen.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.utils.SharePref

class SettingsDialog : DialogFragment() {

    companion object {
        const val TAG = "SettingsDialog"

        fun newInstance(): SettingsDialog {
            return SettingsDialog()
        }
    }

    private var onMusicCheckedChange: (Boolean) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_dialog_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        handleEvents(view)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Same guard as the other dialogs: no second show while this dialog is visible or the
        // fragment is already added.
        if ((this.dialog == null || this.dialog?.isShowing == false) && !isAdded) {
            super.show(manager, tag)
        }
    }

    /**
     * Both dimensions are MATCH_PARENT, so the window fills the screen behind a transparent
     * background.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun initView(view: View) {
        view.findViewById<CheckBox>(R.id.btnMusic).isChecked = SharePref.isMusic
        view.findViewById<CheckBox>(R.id.btnSound).isChecked = SharePref.isSound
        view.findViewById<CheckBox>(R.id.btnVibration).isChecked = SharePref.isVibration
    }

    /**
     * The callback lives in a plain field, so it is not carried over when the system recreates the
     * fragment; it must be set again on the new instance.
     */
    fun setOnMusicCheckedChangeListener(onMusicCheckedChange: (Boolean) -> Unit) {
        this.onMusicCheckedChange = onMusicCheckedChange
    }

    private fun handleEvents(view: View) {
        view.findViewById<CheckBox>(R.id.btnMusic).setOnCheckedChangeListener { _, isChecked ->
            SharePref.isMusic = isChecked
            onMusicCheckedChange(isChecked)
        }

        view.findViewById<CheckBox>(R.id.btnSound).setOnCheckedChangeListener { _, isChecked ->
            SharePref.isSound = isChecked
        }

        view.findViewById<CheckBox>(R.id.btnVibration).setOnCheckedChangeListener { _, isChecked ->
            SharePref.isVibration = isChecked
        }

        // Closing only dismisses the dialog; every change was already saved when its box was
        // toggled.
        view.findViewById<ImageView>(R.id.btnClose).setOnClickListener { dismiss() }
    }
}
