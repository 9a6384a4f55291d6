/*
 * Shows one randomly chosen emoji pair from the "idea" remote config value: the two source emojis
 * and their mixed result. initView parses the JSON array, picks an EmojiIdea, stores it in
 * randomIdea and loads the three images. The Random button reruns initView, and Apply sends the
 * stored pair to MergeSuccessfullyActivity. A background sound plays while the screen is resumed
 * and stops on pause or destroy.
 */
package com.cyrivia.emojimergekitchen.activity.merge

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.cyrivia.ads.AdsManager
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.BaseActivity
import com.cyrivia.emojimergekitchen.extension.getEmojiUrlFromCode
import com.cyrivia.emojimergekitchen.model.EmojiIdea

class MergeIdeaActivity : BaseActivity() {
    /**
     * Set only by initView after a successful parse; the Apply handler checks isInitialized before
     * reading it.
     */
    private lateinit var randomIdea: EmojiIdea
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merge_idea)
        AdsManager.loadNativeAds(this, findViewById(R.id.myTemplate), com.cyrivia.ads.R.string.emoji_native_merge_idea_id)
        initView()
        handleEvents()
    }

    private fun initView() {
        val json = FirebaseRemoteConfig.getInstance().getValue("idea").asString()
        val gson = Gson()
        // Gson returns null when the config value holds no JSON; the early return then leaves the
        // views and randomIdea as they were, and Apply does nothing until an idea is shown.
        val emojiIdeas = gson.fromJson(json, Array<EmojiIdea>::class.java) ?: return
        val ideaList = emojiIdeas.toList()
        // random() needs at least one element, so an empty JSON array makes it throw.
        val idea = ideaList.random()
        randomIdea = idea
        val leftUrl = idea.left.getEmojiUrlFromCode()
        val rightUrl = idea.right.getEmojiUrlFromCode()
        // The two source emojis load through GlideToVectorYou rather than plain Glide; the
        // listeners only log a failed left or right URL.
        GlideToVectorYou.init().with(this)
            .withListener(object : GlideToVectorYouListener {
                override fun onLoadFailed() {
                    Log.d("555555555555", "onLoadFailed: $leftUrl")

                }

                override fun onResourceReady() {
                }
            })
            .load(Uri.parse(leftUrl), findViewById(R.id.ivIconLeft))
        GlideToVectorYou.init().with(this)
            .withListener(object : GlideToVectorYouListener {
                override fun onLoadFailed() {
                    Log.d("555555555555", "onLoadFailed: $rightUrl")

                }

                override fun onResourceReady() {
                }
            })
            .load(Uri.parse(rightUrl), findViewById(R.id.ivIconRight))
        // The mixed image uses plain Glide with no error placeholder, so a failed load leaves the
        // view as it was.
        Glide.with(this).load(idea.getEmojiMixUrlFromCode()).into(findViewById<ImageView>(R.id.ivIconResult))
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Started here rather than in onCreate, so the sound resumes after every return to this
        // screen.
        mPlayerHelper.playBackgroundSound(R.raw.sound_background_challenge_1)
    }

    override fun onPause() {
        super.onPause()
        mPlayerHelper.stopPlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayerHelper.stopPlay()
    }


    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            val intent = Intent(this, MergeActivity::class.java)
            showAds(intent)
        }
        // The extra keys LEFT_CODE and RIGHT_CODE must match the ones MergeSuccessfullyActivity
        // reads.
        findViewById<AppCompatTextView>(R.id.btnApply).setOnClickListener {
            if (!::randomIdea.isInitialized) return@setOnClickListener
            val intent = Intent(this, MergeSuccessfullyActivity::class.java)
            intent.putExtra("LEFT_CODE", randomIdea.left)
            intent.putExtra("RIGHT_CODE", randomIdea.right)
            showAds(intent)
        }
        // Each tap draws again independently, so the same idea can come up twice in a row.
        findViewById<ImageView>(R.id.btnRandom).setOnClickListener {
            mPlayerHelper.playSound(R.raw.sound_click_emoji)
            initView()
        }
    }
}
