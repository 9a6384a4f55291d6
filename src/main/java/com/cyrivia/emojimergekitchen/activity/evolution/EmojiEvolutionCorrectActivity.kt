/*
 * Shows the screen after a correct answer in the evolution game: it reads the question from the
 * launching intent, loads the two source emojis and their mixed result, and then either draws the
 * progress within the current stage or, at a stage's last level, offers a reward. The stored level
 * in SharePref picks that layout and is then raised by one, so the reward screen and the next
 * question see the following level. The text that initView gives the next-level button later
 * decides where handleEvents sends the player.
 */
package com.cyrivia.emojimergekitchen.activity.evolution

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.IntentCompat

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.nativead.TemplateView
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.BaseActivity
import com.cyrivia.emojimergekitchen.activity.game.ListGameActivity
import com.cyrivia.emojimergekitchen.extension.getEmojiUrlFromCode
import com.cyrivia.emojimergekitchen.model.EmojiEvolution
import com.cyrivia.emojimergekitchen.utils.SharePref

class EmojiEvolutionCorrectActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView below, or Android throws; the
        // fullscreen flag hides the status bar on this screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_emoji_evolution_correct_new)
        // The ad goes into the layout's TemplateView, so this call must follow setContentView,
        // which creates that view.
        AdsManager.loadNativeAds(
            this,
            findViewById<TemplateView>(R.id.myTemplate),
            com.cyrivia.ads.R.string.emoji_native_ee_correct_id,
            isShowPlaceholder = true
        )
        // A screen recreated from saved state, e.g. after rotation, already moved the level on when
        // it was first created; that step is taken back, as initView reads the level and takes it
        // again.
        if (savedInstanceState != null) SharePref.emojiEvolutionLevel -= 1
        initView()
        handleEvents()
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }

    /**
     * When the intent has no question extra, nothing is drawn and the stored level is not raised,
     * so the next screen sees the same level.
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        mPlayerHelper.playSound(R.raw.sound_correct_answer)
        val emojiEvolution = IntentCompat.getParcelableExtra(
            this.intent,
            "EMOJI_EVOLUTION",
            EmojiEvolution::class.java
        )
        if (emojiEvolution != null) {
            // The level text comes from the question object, not from SharePref.
            findViewById<TextView>(R.id.tvLevel).text =
                String.format(getString(R.string.txt_level), emojiEvolution.level)
            val emojiLeft = emojiEvolution.emojiQuestion.left.getEmojiUrlFromCode()
            val emojiRight = emojiEvolution.emojiQuestion.right.getEmojiUrlFromCode()
            // The result URL is built from the whole question pair, while each side image is built
            // from its own code alone.
            val emojiResult = emojiEvolution.emojiQuestion.getEmojiMixUrlFromCode()

            // A failed load of a source emoji only writes a debug log and leaves the view as the
            // layout has it.
            GlideToVectorYou.init()
                .with(this)
                .withListener(object : GlideToVectorYouListener {
                    override fun onLoadFailed() {
                        Log.d("555555555555", "onLoadFailed: $emojiLeft")
                    }

                    override fun onResourceReady() {

                    }
                })
                .load(Uri.parse(emojiLeft), findViewById<ImageView>(R.id.ivEmojiLeft))
            GlideToVectorYou.init()
                .with(this)
                .withListener(object : GlideToVectorYouListener {
                    override fun onLoadFailed() {
                        Log.d("555555555555", "onLoadFailed: $emojiRight")
                    }

                    override fun onResourceReady() {

                    }
                })
                .load(Uri.parse(emojiRight), findViewById<ImageView>(R.id.ivEmojiRight))
            // If the mixed emoji cannot be loaded, the sad drawable is shown in its place.
            Glide.with(this)
                .load(emojiResult)
                .error(R.drawable.sad)
                .into(findViewById(R.id.ivEmojiResult))
            Glide.with(this)
                .load(R.drawable.gif_firework)
                .into(findViewById(R.id.ivGifFirework))
            // Levels 5, 10 and 13 close a difficulty stage and lead to a reward
            if (SharePref.emojiEvolutionLevel == 5 || SharePref.emojiEvolutionLevel == 10 || SharePref.emojiEvolutionLevel == 13) {
                // At a stage end the progress block is hidden and the button reads txt_get_reward;
                // handleEvents checks this text to go to the reward screen.
                findViewById<ConstraintLayout>(R.id.layoutProgress).visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.lottieViewRewardCup).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.btnNextLevel).setText(R.string.txt_get_reward)
            } else {
                // The stored level is mapped to a step within its stage: level 3 shows 3/5 on
                // easy, level 7 shows 2/5 on normal and level 12 shows 2/3 on hard.
                if (SharePref.emojiEvolutionLevel <= 5) {
                    findViewById<ImageView>(R.id.ivDifficulty).setImageResource(R.drawable.ic_level_easy)
                    setProgressBar(SharePref.emojiEvolutionLevel, 5)
                } else if (SharePref.emojiEvolutionLevel <= 10) {
                    findViewById<ImageView>(R.id.ivDifficulty).setImageResource(R.drawable.ic_level_normal)
                    setProgressBar(SharePref.emojiEvolutionLevel - 5, 5)
                } else {
                    findViewById<ImageView>(R.id.ivDifficulty).setImageResource(R.drawable.ic_level_hard)
                    setProgressBar(SharePref.emojiEvolutionLevel - 10, 3)
                }
            }
            // The level is raised only after the layout is chosen, which turns the stage ends 5,
            // 10 and 13 into 6, 11 and 14, the values EmojiEvolutionRewardActivity checks.
            SharePref.emojiEvolutionLevel = SharePref.emojiEvolutionLevel + 1
        }
    }

    /**
     * The maximum is set before the progress, so the progress is not clamped to the bar's previous
     * maximum; the label shows the same pair, e.g. 2/5.
     */
    @SuppressLint("SetTextI18n")
    private fun setProgressBar(progress: Int, max: Int) {
        findViewById<ProgressBar>(R.id.progressBar).max = max
        findViewById<ProgressBar>(R.id.progressBar).progress = progress
        findViewById<AppCompatTextView>(R.id.tvProgressStep).text = "$progress/$max"
    }

    private fun handleEvents() {
        // The target is picked by the button's current text: txt_next_level opens the next
        // question, and any other text, including txt_get_reward, opens the reward screen.
        findViewById<AppCompatTextView>(R.id.btnNextLevel).setOnClickListener {
            val intent = if (findViewById<AppCompatTextView>(R.id.btnNextLevel).text == getString(R.string.txt_next_level)) {
                Intent(this, EmojiEvolutionActivity::class.java)
            } else {
                Intent(this, EmojiEvolutionRewardActivity::class.java)
            }
            showAds(intent, isFinish = true)
        }
        findViewById<ImageView>(R.id.btnListGame).setOnClickListener {
            val intent = Intent(this, ListGameActivity::class.java)
            intent.apply {
                // CLEAR_TOP with SINGLE_TOP reuses an existing ListGameActivity in the back stack
                // and removes the screens above it instead of stacking a new copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            showAds(intent)
            // Unlike the next-level path, which passes isFinish = true, this screen finishes
            // itself right after handing the intent to showAds.
            finish()
        }
    }
}
