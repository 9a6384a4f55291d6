/*
 * Shows the badge earned at the end of an evolution stage and leads on to the next level or back
 * home. It relies on EmojiEvolutionCorrectActivity having already raised the stored level past the
 * stage end, so it sees 6, 11 or 14 and stores the bronze, silver or gold cup under TYPE_CUP1. Any
 * other level leaves the cup image and text as the layout has them.
 */
package com.cyrivia.emojimergekitchen.activity.evolution

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.nativead.TemplateView
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.BaseActivity
import com.cyrivia.emojimergekitchen.utils.Constants
import com.cyrivia.emojimergekitchen.utils.SharePref

class EmojiEvolutionRewardActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emoji_evolution_reward)
        AdsManager.loadNativeAds(
            this,
            findViewById<TemplateView>(R.id.myTemplate),
            com.cyrivia.ads.R.string.emoji_native_ee_reward_id,
            isShowPlaceholder = true
        )
        initView()
        handleEvents()
    }

    private fun initView() {
        mPlayerHelper.playSound(R.raw.gif_congratulation)
        Log.d("22222222222222", "SharePref.emojiEvolutionLevel  " + SharePref.emojiEvolutionLevel)
        // The text is set before the when below, because that block resets level 14 to 0; after
        // the last stage the button reads txt_play_again, otherwise txt_next_level.
        findViewById<AppCompatTextView>(R.id.btnPlayAgain).setText(
            if (SharePref.emojiEvolutionLevel > 13) R.string.txt_play_again else R.string.txt_next_level
        )
        when (SharePref.emojiEvolutionLevel) {
            6 -> {
                SharePref.putInt(Constants.TYPE_CUP1, Constants.BRONZE)
                findViewById<ImageView>(R.id.ivRewardCup).setImageResource(R.drawable.ic_bronze_cup)
                findViewById<AppCompatTextView>(R.id.tvContent)
                    .setText(R.string.txt_you_have_received_bronze_badge)
            }

            11 -> {
                SharePref.putInt(Constants.TYPE_CUP1, Constants.SILVER)
                findViewById<ImageView>(R.id.ivRewardCup).setImageResource(R.drawable.ic_silver_cup)
                findViewById<AppCompatTextView>(R.id.tvContent)
                    .setText(R.string.txt_you_have_received_silver_badge)
            }

            14 -> {
                // Finishing the hard stage starts the game over from level 0, while the gold cup
                // stays stored.
                SharePref.emojiEvolutionLevel = 0
                SharePref.putInt(Constants.TYPE_CUP1, Constants.GOLD)
                findViewById<AppCompatTextView>(R.id.tvContent)
                    .setText(R.string.txt_you_have_completed_all_the_levels)
                findViewById<ImageView>(R.id.ivRewardCup).setImageResource(R.drawable.ic_gold_cup)
            }
        }
    }

    private fun handleEvents() {
        // Home only closes this screen and returns to the one below it.
        findViewById<ImageView>(R.id.btnHome).setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(R.id.btnPlayAgain).setOnClickListener {
            // After the reset at level 14 the stored level is 0, so this branch also runs after
            // the last stage and opens a question from the start; the bare showAds() runs only
            // when the level is 14 or more at tap time.
            if (SharePref.emojiEvolutionLevel < 14) {
                val intent = Intent(this, EmojiEvolutionActivity::class.java)
                showAds(
                    intent, isFinish = true
                )
            } else {
                showAds()
            }
        }
    }
}
