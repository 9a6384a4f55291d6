/*
 * Rate-the-app dialog. On open, it animates the star bar; once the user picks a rating, it reveals
 * a button whose label and action depend on that rating. Four stars or more lead to
 * Utils.goToCHPlay. Fewer call sendFeedback, but only when SettingActivity is the host.
 * mIsUserRated links the two parts: the touch listener sets it, and the animation stops on its
 * next tick.
 */
package com.cyrivia.emojimergekitchen.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cyrivia.ads.extensions.sendFeedback
import com.cyrivia.ads.utils.Utils
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.setting.SettingActivity
import com.willy.ratingbar.ScaleRatingBar

class RatingDialog : DialogFragment() {

    companion object {
        const val TAG = "RatingDialog"

        fun newInstance(): RatingDialog {
            return RatingDialog()
        }
    }

    /**
     * Animation state changed only by playStar: mRating is the star count last drawn, and
     * mTimeDelay is the wait before the next tick.
     */
    private var mRating = 1f
    private var mTimeDelay = 500L
    private var mIsUserRated = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_rate_app_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        handleEvents(view)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Also refuses when the fragment is already added, so a second show before the first
        // attaches cannot add it twice.
        if ((this.dialog == null || this.dialog?.isShowing == false) && !isAdded()) {
            super.show(manager, tag)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun initView(view: View) {
        playStar(view)
    }

    // Fills the stars one at a time with a shrinking delay, then clears them
    private fun playStar(view: View) {
        // With the starting values, ticks fire after 500, 400, 300 and 200 ms, drawing 2, 3, 4 and
        // 5 stars. A last tick after 100 ms finds mRating at 5 and clears the bar to 0.
        Handler(Looper.getMainLooper()).postDelayed({
            // A rating the user has set ends the animation, so it is not overwritten.
            if (mIsUserRated) return@postDelayed
            val ratingBar = view.findViewById<ScaleRatingBar>(R.id.simpleRatingBar)
            mTimeDelay -= 100L
            if (mRating <= 4f) {
                mRating++
                ratingBar.rating = mRating
                playStar(view)
            } else {
                ratingBar.rating = 0f
            }
        }, mTimeDelay)
    }

    private fun handleEvents(view: View) {
        view.findViewById<Button>(R.id.btnRate)
            .setOnClickListener {
                dismiss()
                val rating =
                    view.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).rating
                // Exactly 4 counts as high. When the rating is low and the host is not
                // SettingActivity, the tap only closes the dialog.
                if (rating >= 4) {
                    Utils.goToCHPlay(requireContext())
                } else {
                    val hostActivity = requireActivity()
                    if (hostActivity is SettingActivity) {
                        hostActivity.sendFeedback()
                    }
                }
            }

        view.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).setOnRatingChangeListener { _, rating, fromUser ->
            Log.e("onRatingChange", "onRatingChange: $rating")
            // fromUser is set only for user touches, so the intro animation's ratings never
            // reveal or relabel the button.
            if (fromUser) {
                // Any user touch stops the animation, even one that sets the rating to 0.
                mIsUserRated = true
                view.findViewById<Button>(R.id.btnRate).apply {
                    visibility = if (rating > 0) View.VISIBLE else View.GONE
                }
                view.findViewById<Button>(R.id.btnRate)
                    .setText(if (rating >= 4) R.string.txt_rate_app else R.string.txt_feedback)
            }
        }
    }
}
