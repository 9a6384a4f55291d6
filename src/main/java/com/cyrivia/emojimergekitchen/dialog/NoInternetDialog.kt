package com.cyrivia.emojimergekitchen.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cyrivia.emojimergekitchen.R

/**
 * Shown while the device is offline; BaseActivity closes it when the connection comes back.
 */
class NoInternetDialog : DialogFragment() {

    companion object {
        const val TAG = "NoInternetDialog"

        fun newInstance(): NoInternetDialog {
            return NoInternetDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isCancelable = false
        return inflater.inflate(R.layout.layout_no_internet, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A stopped screen (one under another, or the app in the background) gets the network
     * events too: it does not show the dialog, the screen in front does.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!manager.isStateSaved) super.show(manager, tag)
    }

    /**
     * Every online event dismisses it, also when it was never shown or its screen is stopped.
     */
    override fun dismiss() {
        if (isAdded) super.dismissAllowingStateLoss()
    }
}
