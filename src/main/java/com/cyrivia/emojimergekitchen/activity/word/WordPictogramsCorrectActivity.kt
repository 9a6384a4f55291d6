/*
 * Shows the result screen for a correctly answered word pictogram round: it plays the success
 * sound, then fills the level label, keyword and three emoji images from the round passed in the
 * intent. Building the view moves the shared level counter in SharePref up by one, and onCreate
 * first takes that step back when the activity is recreated, so each solved round counts once. The
 * next-level button reads that counter to choose between another round and the completion screen.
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
import com.cyrivia.emojimergekitchen.utils.SharePref

class WordPictogramsCorrectActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_word_pictograms_correct)

        AdsManager.loadNativeAds(
            this, findViewById(R.id.myTemplate),
            com.cyrivia.ads.R.string.emoji_native_wp_correct_id, disableIfNoAds = true
        )

        // A screen recreated from saved state, e.g. after rotation, already moved the level on when
        // it was first created; that step is taken back, as initView takes it again.
        if (savedInstanceState != null) SharePref.wordPictogramsLevel -= 1
        initView()
        handleEvents()
    }

    /**
     * Since super is not called, the back press does nothing, and the only exit is the next-level
     * button, where the counter is checked against 15.
     */
    override fun onBackPressed() {
        // Disable back button
    }

    private fun initView() {
        mPlayerHelper.playSound(R.raw.sound_correct_answer)
        // The round arrives as a Parcelable under "WORD_PICTOGRAMS"; if it is missing, the views
        // keep their layout defaults and the level counter is not advanced.
        val wordPictogram = IntentCompat.getParcelableExtra(intent, "WORD_PICTOGRAMS", WordPictograms::class.java)
        if (wordPictogram != null) {
            val levelText = String.format(
                getString(R.string.txt_level), wordPictogram.level
            )
            findViewById<AppCompatTextView>(R.id.tvLevel).text = levelText
            findViewById<AppCompatTextView>(R.id.tvKeyWord).text = wordPictogram.keyWord

            // Needs at least two correct answers; each answer code is turned into an emoji URL,
            // which is parsed into a Uri below.
            val leftResult = wordPictogram.listCorrectAnswer[0].getEmojiUrlFromCode()
            val rightResult = wordPictogram.listCorrectAnswer[1].getEmojiUrlFromCode()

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
            // The third image is loaded from the same second answer code as the second image.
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
            // This runs once per creation, after the images are queued; with the decrement in
            // onCreate, a rotation leaves the counter where the first creation put it: 3 becomes
            // 4, then goes back to 3 and up to 4 again.
            SharePref.wordPictogramsLevel += 1
        }
    }

    private fun handleEvents() {
        findViewById<AppCompatTextView>(R.id.btnNextLevel).setOnClickListener {
            // A counter of 15 means the last round was solved, so it is reset to 0 for a fresh run
            // and the completion screen opens instead of a new round.
            val intent = if (SharePref.wordPictogramsLevel == 15) {
                SharePref.wordPictogramsLevel = 0
                Intent(this, WordPictogramsCompleteActivity::class.java)
            } else {
                Intent(this, WordPictogramsActivity::class.java)
            }
            showAds(intent)
        }
    }
}
