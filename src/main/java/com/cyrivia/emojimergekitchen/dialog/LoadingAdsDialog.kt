package com.cyrivia.emojimergekitchen.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cyrivia.emojimergekitchen.R

/**
 * Covers the screen while an ad is on its way. It can't be cancelled by the user.
 */
class LoadingAdsDialog : DialogFragment() {

    companion object {
        const val TAG = "LoadingAdsDialog"

        fun newInstance(): LoadingAdsDialog {
            return LoadingAdsDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isCancelable = false
        return inflater.inflate(R.layout.layout_loading_ads, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * BaseActivity dismisses it after every ad, shown or not.
     */
    override fun dismiss() {
        if (isAdded) super.dismiss()
    }
}
