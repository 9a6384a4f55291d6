/*
 * Tries to fetch a mixed emoji for the LEFT_CODE and RIGHT_CODE extras by running one EmojiMixer
 * per Long value in the raw date resource on a thread pool. The first success sets mResultUrl,
 * shows the image, plays a sound, hides the crafting gif and stores an EmojiMix through emojiDao;
 * mIsSuccess then blocks later successes. Only when every value has failed does the failed text
 * appear. Save and Share act on mResultUrl, and Save asks for storage permission first, retrying
 * from onRequestPermissionsResult once it is granted.
 */
package com.cyrivia.emojimergekitchen.activity.merge

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.extensions.isStoragePermissionGranted
import com.cyrivia.ads.extensions.requestStoragePermission
import com.cyrivia.ads.extensions.showNotice
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.BaseActivity
import com.cyrivia.emojimergekitchen.activity.collection.CollectionActivity
import com.cyrivia.emojimergekitchen.extension.emojiDao
import com.cyrivia.emojimergekitchen.extension.saveImageToGallery
import com.cyrivia.emojimergekitchen.extension.shareImage
import com.cyrivia.emojimergekitchen.model.EmojiMix
import com.cyrivia.emojimergekitchen.model.EmojiMixer
import java.util.concurrent.Executors

class MergeSuccessfullyActivity : BaseActivity() {
    /**
     * Turns true on the first accepted onSuccess and stays true, so later successes are ignored.
     */
    private var mIsSuccess = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merge_successfully_new)
        AdsManager.loadNativeAds(this, findViewById(R.id.myTemplate), com.cyrivia.ads.R.string.emoji_native_merge_success_id)
        initData()
        initView()
        handleEvents()
    }

    /**
     * Stays empty until a mix succeeds; Save and Share pass it on unchanged.
     */
    private var mResultUrl = ""

    private fun initView() {
        startCircleAnim()
        Glide.with(this).load(R.drawable.gif_crafting).into(findViewById<ImageView>(R.id.gifCrafting))
        // A missing extra becomes the text "null" through toString, not a null value.
        val emojiLeftCode = intent.getStringExtra("LEFT_CODE").toString()
        val emojiRightCode = intent.getStringExtra("RIGHT_CODE").toString()
        val json = resources.openRawResource(R.raw.date)
            .bufferedReader().use { it.readText() }
        val gson = Gson()
        val listDateType = object : TypeToken<List<Long>>() {}.type
        val listDate = gson.fromJson<List<Long>>(json, listDateType)

        val startTime = System.currentTimeMillis()
        var countFail = 0

        // One task per date value, on a pool sized to the processor count.
        val executor =
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
        listDate.forEach { mixDate ->
            val leftCode = emojiLeftCode.split("-").joinToString("-u")
            val rightCode = emojiRightCode.split("-").joinToString("-u")
            Log.d("33333333333333", "$leftCode   $rightCode")
            executor.execute {
                EmojiMixer(
                    "u$leftCode",
                    "u$rightCode",
                    mixDate.toString(),
                    this,
                    object : EmojiMixer.EmojiListener {
                        override fun onSuccess(emojiUrl: String, date: String) {
                            Log.d("7777777777", "onSuccess: $emojiUrl")
                            Log.d("7777777777", "time: ${System.currentTimeMillis() - startTime}")
                            // Drops results that arrive after a success or while the activity is
                            // finishing, so only one mix is shown and inserted.
                            if (mIsSuccess || isFinishing) return
                            mResultUrl = emojiUrl
                            Glide.with(applicationContext)
                                .load(emojiUrl)
                                .error(R.drawable.ic_emoji_example)
                                .into(findViewById<ImageView>(R.id.ivResult))
                            mPlayerHelper.playSound(R.raw.sound_merge_successfully)
                            findViewById<ImageView>(R.id.gifCrafting).visibility = View.GONE
                            mIsSuccess = true
                            val emojiMix = EmojiMix(
                                left = emojiLeftCode,
                                right = emojiRightCode,
                                date = date,
                                mixerUrl = emojiUrl
                            )
                            // Inserts one row for each accepted success, holding the original
                            // dash-separated codes, not the u-prefixed ones.
                            emojiDao.insert(emojiMix)
                        }

                        override fun onFailure(failureReason: String) {
                            Log.d("7777777777", "onSuccess: $countFail")
                            countFail++
                            if (countFail == listDate.size) {
                                findViewById<AppCompatTextView>(R.id.tvMergeFailed).visibility =
                                    View.VISIBLE
                                mPlayerHelper.playSound(R.raw.sound_merge_failed)
                            }
                        }
                    }
                ).run()
            }
        }
        // Shutdown stops new submissions but lets the queued mixer tasks run to the end.
        executor.shutdown()

    }

    private fun initData() {

    }

    override fun onPause() {
        super.onPause()
        mPlayerHelper.stopPlay()
    }

    override fun onStop() {
        super.onStop()
        mPlayerHelper.stopPlay()
    }

    private fun startCircleAnim() {
        // Rotates the background circle from 0 to 360 degrees every 7.5 seconds, forever, slowing
        // toward the end of each turn.
        val animation = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivCircleBackground), "rotation", 0f, 360f).apply {
            duration = 7500L
            repeatCount = Animation.INFINITE
            interpolator = DecelerateInterpolator()
        }
        animation.start()
    }


    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            gotoMergeScreen()
        }

        findViewById<ImageView>(R.id.btnSave).setOnClickListener {
            if (isStoragePermissionGranted())
                saveIcon()
            else
                requestStoragePermission(this)
        }

        findViewById<ImageView>(R.id.btnShare).setOnClickListener {
            shareImage(mResultUrl)
        }

        findViewById<AppCompatTextView>(R.id.btnCreateMore).setOnClickListener {
            // Forwards the incoming LAST_POSITION, or 0 if absent, to the next MergeActivity.
            val last = intent.getIntExtra("LAST_POSITION", 0)
            val intent = Intent(this, MergeActivity::class.java)
            intent.putExtra("LAST_POSITION", last)
            showAds(intent)
        }
        findViewById<ImageView>(R.id.btnCollection).setOnClickListener {
            val intent = Intent(this, CollectionActivity::class.java)
            showAds(intent)
        }
    }

    private fun gotoMergeScreen() {
        val intent = Intent(this, MergeActivity::class.java)
        showAds(intent)
    }

    /**
     * The system back press starts MergeActivity directly and finishes, without going through
     * showAds as the on-screen back button does.
     */
    override fun onBackPressed() {
        val intent = Intent(this, MergeActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun saveIcon() {
        // Any exception from saveImageToGallery, including an empty mResultUrl, ends in the fail
        // notice.
        runCatching {
            saveImageToGallery(mResultUrl)
        }.onSuccess {
            showNotice(R.string.txt_save_success)
        }.onFailure {
            showNotice(R.string.txt_save_fail)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Retries the save only for request code 102 with a granted first result; a denial does
        // nothing.
        if (requestCode == 102) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveIcon()
            }
        }
    }


}
