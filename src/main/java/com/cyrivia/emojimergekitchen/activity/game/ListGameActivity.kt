/*
 * Runs the game-selection screen: creation requests a native ad into a template view and wires the
 * click handlers, and every resume refreshes the cup icons and both level labels from SharePref,
 * so progress made in a game shows on return. Each game card builds an explicit intent and hands
 * it to the inherited showAds rather than calling startActivity itself. Back finishes this screen,
 * and the settings button opens a dialog over it.
 */
package com.cyrivia.emojimergekitchen.activity.game

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyrivia.ads.AdsManager
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.BaseActivity
import com.cyrivia.emojimergekitchen.activity.evolution.EmojiEvolutionActivity
import com.cyrivia.emojimergekitchen.activity.word.WordPictogramsActivity
import com.cyrivia.emojimergekitchen.dialog.SettingsDialog
import com.cyrivia.emojimergekitchen.extension.formatLevel
import com.cyrivia.emojimergekitchen.utils.Constants
import com.cyrivia.emojimergekitchen.utils.SharePref

class ListGameActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_game)

        loadNativeAds()
        initView()
        handleEvents()
    }

    /**
     * Passes this activity, the myTemplate2 view and the ad unit string resource from the ads
     * module to AdsManager; unlike the home and intro screens, no RemoteConfig flag is passed.
     */
    private fun loadNativeAds() {
        AdsManager.loadNativeAds(
            this,
            findViewById(R.id.myTemplate2),
            com.cyrivia.ads.R.string.emoji_native_list_game_id
        )
    }

    /**
     * The first cup is hidden when the stored TYPE_CUP1 value is 0. BRONZE, SILVER and GOLD each
     * set their drawable and start the animation, while any other nonzero value leaves the view
     * visible with its layout image and no animation. One loaded Animation is shared by both cups.
     */
    private fun startCupAnim() {
        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.cup_anim)
        findViewById<ImageView>(R.id.ivCupGame1).visibility =
            if (SharePref.getInt(Constants.TYPE_CUP1) == 0) View.INVISIBLE else View.VISIBLE
        findViewById<ImageView>(R.id.ivCupGame2).visibility =
            if (SharePref.isHasCup2) View.VISIBLE else View.INVISIBLE
        when (SharePref.getInt(Constants.TYPE_CUP1)) {
            Constants.BRONZE -> {
                findViewById<ImageView>(R.id.ivCupGame1).setImageResource(R.drawable.ic_bronze_cup)
                findViewById<ImageView>(R.id.ivCupGame1).startAnimation(animation)
            }

            Constants.SILVER -> {
                findViewById<ImageView>(R.id.ivCupGame1).setImageResource(R.drawable.ic_silver_cup)
                findViewById<ImageView>(R.id.ivCupGame1).startAnimation(animation)
            }

            Constants.GOLD -> {
                findViewById<ImageView>(R.id.ivCupGame1).setImageResource(R.drawable.ic_gold_cup)
                findViewById<ImageView>(R.id.ivCupGame1).startAnimation(animation)
            }
        }
        // The second cup has a single state: when isHasCup2 is true it always shows the gold
        // drawable and is animated; otherwise it stays invisible, as set above.
        if (SharePref.isHasCup2) {
            findViewById<ImageView>(R.id.ivCupGame2).setImageResource(R.drawable.ic_gold_cup)
            findViewById<ImageView>(R.id.ivCupGame2).startAnimation(animation)
        }
    }

    /**
     * This work runs in onResume rather than onCreate, so the cups and levels are re-read from
     * SharePref each time a game activity returns here.
     */
    override fun onResume() {
        super.onResume()
        startCupAnim()
        // Each level goes through formatLevel and is then placed into the txt_level format string.
        findViewById<TextView>(R.id.tvEELevelInfo).text =
            String.format(getString(R.string.txt_level), SharePref.emojiEvolutionLevel.formatLevel())
        findViewById<TextView>(R.id.tvWPLevelInfo).text =
            String.format(getString(R.string.txt_level), SharePref.wordPictogramsLevel.formatLevel())
    }

    private fun initView() {
    }

    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener { finish() }

        // The intent goes to BaseActivity.showAds, which decides how the game screen is reached.
        findViewById<ConstraintLayout>(R.id.btnEmojiEvolution).setOnClickListener {
            val intent = Intent(this, EmojiEvolutionActivity::class.java)
            showAds(intent)

        }

        findViewById<ConstraintLayout>(R.id.btnWordPictograms).setOnClickListener {
            val intent = Intent(this, WordPictogramsActivity::class.java)
            showAds(intent)
        }

        findViewById<ImageView>(R.id.btnSettings).setOnClickListener {
            // The tag "SettingsDialog" names the fragment transaction in supportFragmentManager.
            SettingsDialog.newInstance().show(supportFragmentManager, "SettingsDialog")
        }
    }
}
