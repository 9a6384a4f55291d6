/*
 * Shows the result screen for a wrong or timed-out word pictogram round: it plays the failure
 * sound, labels the round with its level or a time-out message, shows its keyword, and loads the
 * two emoji codes the player picked, which are passed as intent extras. Unlike the correct-answer
 * screen, it never touches the shared level counter, so the try-again button opens the round
 * screen again with the counter unchanged.
 */
package com.cyrivia.emojimergekitchen.activity.word

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.IntentCompat
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener
import com.cyrivia.ads.AdsManager
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.BaseActivity
import com.cyrivia.emojimergekitchen.extension.getEmojiUrlFromCode
import com.cyrivia.emojimergekitchen.model.WordPictograms

class WordPictogramsWrongActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_word_pictograms_wrong)

        AdsManager.loadNativeAds(
            this, findViewById(R.id.myTemplate),
            com.cyrivia.ads.R.string.emoji_native_wp_wrong_id, disableIfNoAds = true
        )

        initView()
        handleEvents()
    }

    /**
     * Since super is not called, the back press is ignored, and try-again is the only way out.
     */
    override fun onBackPressed() {
        // Disable back button
    }

    private fun initView() {
        mPlayerHelper.playSound(R.raw.sound_merge_failed)
        val wordPictogram =
            IntentCompat.getParcelableExtra(intent, "WORD_PICTOGRAMS", WordPictograms::class.java)
        if (wordPictogram != null) {
            // TIME_OUT defaults to false when absent, so only a caller that sets it gets the
            // time-out text; otherwise the label is txt_level formatted with the round's level.
            val levelText = if (intent.getBooleanExtra(
                    "TIME_OUT",
                    false
                )
            ) getString(R.string.txt_time_out) else String.format(
                getString(R.string.txt_level), wordPictogram.level
            )
            findViewById<AppCompatTextView>(R.id.tvLevel).text = levelText
            findViewById<AppCompatTextView>(R.id.tvKeyWord).text = wordPictogram.keyWord

            // getStringExtra yields null for a missing extra, and toString on that null gives the
            // text "null", which is then passed on as if it were an emoji code.
            val leftResult: String =
                intent.getStringExtra("LEFT_CODE").toString().getEmojiUrlFromCode()
            val rightResult: String =
                intent.getStringExtra("RIGHT_CODE").toString().getEmojiUrlFromCode()

            GlideToVectorYou
                .init()
                .with(this)
                .withListener(object : GlideToVectorYouListener {
                    override fun onLoadFailed() {
                        Log.d("555555555555", "onLoadFailed: $leftResult")
                    }

                    override fun onResourceReady() {

                    }

                })
                .load(Uri.parse(leftResult), findViewById(R.id.ivIconEmoji1))
            GlideToVectorYou
                .init()
                .with(this)
                .withListener(object : GlideToVectorYouListener {
                    override fun onLoadFailed() {
                        Log.d("555555555555", "onLoadFailed: $rightResult")
                    }

                    override fun onResourceReady() {

                    }

                })
                .load(Uri.parse(rightResult), findViewById(R.id.ivIconEmoji2))
            // The third image uses the player's right-hand code again, the same as the second
            // image.
            GlideToVectorYou
                .init()
                .with(this)
                .withListener(object : GlideToVectorYouListener {
                    override fun onLoadFailed() {
                        Log.d("555555555555", "onLoadFailed: $rightResult")
                    }

                    override fun onResourceReady() {

                    }

                })
                .load(Uri.parse(rightResult), findViewById(R.id.ivIconEmoji3))
        }
    }

    private fun handleEvents() {
        // The intent for the round screen goes to showAds; no counter reset happens here, unlike
        // the check against 15 on the correct-answer screen.
        findViewById<AppCompatTextView>(R.id.btnTryAgain).setOnClickListener {
            showAds(
                Intent(this, WordPictogramsActivity::class.java)
            )
        }
    }
}
