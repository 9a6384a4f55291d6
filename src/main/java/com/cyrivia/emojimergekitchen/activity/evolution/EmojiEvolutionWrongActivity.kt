/*
 * Shows the screen after a wrong answer or a timeout in the evolution game. It reads the question
 * from the "EMOJI_EVOLUTION" extra and two emoji codes from the "LEFT_CODE" and "RIGHT_CODE"
 * extras, then loads those two emojis next to the mixed emoji of the question itself. The title
 * shows either the level or a timeout text. The stored level in SharePref is not changed here, so
 * the next EmojiEvolutionActivity finds it as it was.
 */
package com.cyrivia.emojimergekitchen.activity.evolution

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.IntentCompat

import com.bumptech.glide.Glide
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.nativead.TemplateView
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.BaseActivity
import com.cyrivia.emojimergekitchen.extension.getEmojiUrlFromCode
import com.cyrivia.emojimergekitchen.model.EmojiEvolution
import com.cyrivia.emojimergekitchen.widget.StrokeGradientTextView

class EmojiEvolutionWrongActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emoji_evolution_wrong)
        AdsManager.loadNativeAds(this, findViewById<TemplateView>(R.id.myTemplate), com.cyrivia.ads.R.string.emoji_native_ee_wrong_id, isShowPlaceholder = true)
        initView()
        handleEvents()
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }

    private fun initView() {
        mPlayerHelper.playSound(R.raw.sound_merge_failed)
        val emojiEvolution = IntentCompat.getParcelableExtra(
            intent,
            "EMOJI_EVOLUTION",
            EmojiEvolution::class.java
        )
        // Without the question extra the screen stays as the layout drew it.
        if (emojiEvolution != null) {
            // TIME_OUT defaults to false, so a launch without it counts as a wrong answer and
            // shows the level text.
            val isTimeOut = this.intent.getBooleanExtra("TIME_OUT", false)
            val text = if (isTimeOut) getString(R.string.txt_time_out) else String.format(getString(R.string.txt_level), emojiEvolution.level)
            findViewById<StrokeGradientTextView>(R.id.tvLevel).text = text
            // The side images come from the codes passed as separate extras, not from the
            // question; a missing extra becomes the text "null" through toString before the URL is
            // built.
            val emojiLeft = this.intent.getStringExtra("LEFT_CODE").toString().getEmojiUrlFromCode()
            val emojiRight = this.intent.getStringExtra("RIGHT_CODE").toString().getEmojiUrlFromCode()
            // The result is still the mix of the question's own pair, so the passed codes are
            // shown next to that mix.
            val emojiResult = emojiEvolution.emojiQuestion.getEmojiMixUrlFromCode()

            // A failed load of a side image only logs the URL it tried.
            GlideToVectorYou.init()
                .with(this)
                .withListener(object :GlideToVectorYouListener{
                    override fun onLoadFailed() {
                        Log.d("555555555555", "onLoadFailed: $emojiLeft")
                    }

                    override fun onResourceReady() {

                    }
                })
                .load(Uri.parse(emojiLeft), findViewById<ImageView>(R.id.ivEmojiLeft))
            GlideToVectorYou.init()
                .with(this)
                .withListener(object :GlideToVectorYouListener{
                    override fun onLoadFailed() {
                        Log.d("555555555555", "onLoadFailed: $emojiRight")
                    }

                    override fun onResourceReady() {

                    }
                })
                .load(Uri.parse(emojiRight), findViewById<ImageView>(R.id.ivEmojiRight))
            // A result that cannot be loaded is replaced by the sad drawable.
            Glide.with(this)
                .load(emojiResult)
                .error(R.drawable.sad)
                .into(findViewById(R.id.ivEmojiResult))
        }
    }

    private fun handleEvents() {
        // Try again opens a fresh question screen with isFinish = true; it is the only click
        // handler set here, and back is ignored.
        findViewById<AppCompatTextView>(R.id.btnTryAgain).setOnClickListener {
            val intent = Intent(this, EmojiEvolutionActivity::class.java)
            showAds(intent, isFinish = true)
        }
    }
}
