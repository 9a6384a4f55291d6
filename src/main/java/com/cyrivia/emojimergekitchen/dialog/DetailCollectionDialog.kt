/*
 * Shows one saved EmojiMix as a dialog pinned to the top of the screen, with a native ad loaded
 * into a template view. The mix travels as a Parcelable in the fragment arguments: newInstance
 * writes it, and initView reads it back before handleEvents wires the buttons that use it. Both
 * source emoji load as vector images from URLs built from their codes, while the merged result
 * loads from mixerUrl with Glide. Share and save also work from mixerUrl. Save checks storage
 * permission first and requests it only when CollectionActivity is the host.
 */
package com.cyrivia.emojimergekitchen.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.extensions.isStoragePermissionGranted
import com.cyrivia.ads.extensions.requestStoragePermission
import com.cyrivia.ads.extensions.showNotice
import com.cyrivia.ads.nativead.TemplateView
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.collection.CollectionActivity
import com.cyrivia.emojimergekitchen.extension.getEmojiUrlFromCode
import com.cyrivia.emojimergekitchen.extension.saveImageToGallery
import com.cyrivia.emojimergekitchen.extension.shareImage
import com.cyrivia.emojimergekitchen.model.EmojiMix

class DetailCollectionDialog : DialogFragment() {

    companion object {
        const val TAG = "DetailCollectionDialog"
        private const val EMOJI_MIXER = "EMOJI_MIXER"

        /**
         * Use this instead of the constructor. Arguments survive fragment recreation, and initView
         * reads them with requireArguments, which throws when none were set.
         */
        fun newInstance(emojiMix: EmojiMix): DetailCollectionDialog {
            val args = Bundle()
            args.putParcelable(EMOJI_MIXER, emojiMix)
            val dialog = DetailCollectionDialog()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Stays null if the bundle has no mix under the key; the share and save taps then do nothing.
     */
    private var mEmojiMix: EmojiMix? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_detail_collection_dialog_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdsManager.loadNativeAds(
            requireContext(),
            view.findViewById<TemplateView>(R.id.myTemplate),
            com.cyrivia.ads.R.string.emoji_native_detail_collection_id
        )
        initView(view)
        handleEvents(view)
    }

    /**
     * Skips the call while this instance's dialog exists and is showing, so repeated taps do not
     * stack it.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (this.dialog == null || this.dialog?.isShowing == false) {
            super.show(manager, tag)
        }
    }

    /**
     * Window settings go here because the dialog window exists by now. The default background is
     * cleared, and the window spans the full width at its content height, anchored to the top.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.TOP)

    }

    private fun initView(view: View) {
        mEmojiMix = requireArguments().getParcelable(EMOJI_MIXER)

        mEmojiMix?.let {
            Log.d("3333333333", it.mixerUrl)
            val emojiUrlLeft = it.left.getEmojiUrlFromCode()
            val emojiUrlRight = it.right.getEmojiUrlFromCode()

            // Each source emoji goes through GlideToVectorYou from the URL built from its code; a
            // failed load is only logged with that URL.
            GlideToVectorYou
                .init()
                .with(requireContext())
                .withListener(object : GlideToVectorYouListener {
                    override fun onLoadFailed() {
                        Log.d("555555555555", "onLoadFailed: $emojiUrlLeft")
                    }

                    override fun onResourceReady() {
                    }
                })
                .load(Uri.parse(emojiUrlLeft), view.findViewById(R.id.ivIconLeft))
            GlideToVectorYou
                .init()
                .with(requireContext())
                .withListener(object : GlideToVectorYouListener {
                    override fun onLoadFailed() {
                        Log.d("555555555555", "onLoadFailed: $emojiUrlRight")
                    }

                    override fun onResourceReady() {
                    }
                })
                .load(Uri.parse(emojiUrlRight), view.findViewById(R.id.ivIconRight))

            // The merged image uses plain Glide on mixerUrl, unlike the two vector loads above.
            Glide.with(requireContext())
                .load(it.mixerUrl)
                .into(view.findViewById(R.id.ivIconResult))
        }
    }

    private fun handleEvents(view: View) {
        view.findViewById<ImageView>(R.id.btnClose)
            .setOnClickListener { dismiss() }

        view.findViewById<LinearLayout>(R.id.btnShare)
            .setOnClickListener {
                Log.d("5555555555", "onShare clicked")
                mEmojiMix?.let {
                    requireContext().shareImage(it.mixerUrl)
                }
            }

        // The save runs inside runCatching, so any exception from saveImageToGallery becomes the
        // failure notice instead of escaping the click handler.
        view.findViewById<LinearLayout>(R.id.btnSave)
            .setOnClickListener {
                Log.d("5555555555", "btnSave clicked")
                if (requireActivity().isStoragePermissionGranted()) {
                    mEmojiMix?.let {
                        kotlin.runCatching {
                            requireContext().saveImageToGallery(it.mixerUrl)
                        }.onSuccess {
                            requireContext().showNotice(R.string.txt_save_success)
                        }.onFailure {
                            requireContext().showNotice(R.string.txt_save_fail)
                        }
                    }
                } else {
                    // The request needs CollectionActivity as its host. Under any other activity,
                    // a tap without permission does nothing.
                    val hostActivity = requireActivity()
                    if (hostActivity is CollectionActivity) {
                        requestStoragePermission(hostActivity)
                    }
                }
            }
    }
}
