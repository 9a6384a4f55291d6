/*
 * Shows the victory screen after the last word-pictogram level: it loads a native ad, sets the cup
 * flag and plays the victory sound. Home closes the screen, and play again opens a new game
 * through showAds.
 */
package com.cyrivia.emojimergekitchen.activity.word

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.nativead.TemplateView
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.BaseActivity
import com.cyrivia.emojimergekitchen.utils.SharePref

class WordPictogramsCompleteActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_word_pictograms_complete)

        AdsManager.loadNativeAds(
            this,
            findViewById<TemplateView>(R.id.myTemplate),
            com.cyrivia.ads.R.string.emoji_native_wp_complete_id,
            false,
            true
        )
        initView()
        handleEvents()

    }

    private fun initView() {
        // Set each time this screen is created.
        SharePref.isHasCup2 = true
        mPlayerHelper.playSound(R.raw.sound_victory)
    }

    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnHome).setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(R.id.btnPlayAgain).setOnClickListener {
            // The new game reads the stored level, which showGame wraps back to 1 if it is past
            // the end of the list.
            val intent = Intent(this, WordPictogramsActivity::class.java)
            showAds(intent, false, true)
        }
    }
}
