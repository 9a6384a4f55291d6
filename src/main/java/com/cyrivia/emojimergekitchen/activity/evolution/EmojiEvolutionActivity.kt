/*
 * Runs one level of an emoji-combination puzzle. showGame parses the level list from the remote
 * config value "evolution" and shows the question image, two shuffled rows of candidate emoji and
 * a countdown. The player picks one left and one right code, and checkResult compares them in
 * either order with the question's pair, then opens the correct or wrong screen. The countdown and
 * the pause dialog share mLastTime: onPause cancels the timer, and dismissing the dialog starts a
 * new timer from the remaining time. onCreate calls initData before initView so the stored level
 * is at least 1 before showGame reads it, and handleEvents needs the dialog built in initView.
 */
package com.cyrivia.emojimergekitchen.activity.evolution

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.extensions.showNotice
import com.cyrivia.ads.nativead.TemplateView
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.BaseActivity
import com.cyrivia.emojimergekitchen.adapter.EmojiAnswerAdapter
import com.cyrivia.emojimergekitchen.dialog.PauseGameDialog
import com.cyrivia.emojimergekitchen.dialog.TutorialDialog
import com.cyrivia.emojimergekitchen.extension.convertTwoDigits
import com.cyrivia.emojimergekitchen.extension.loadEmojiFromCode
import com.cyrivia.emojimergekitchen.model.EmojiEvolution
import com.cyrivia.emojimergekitchen.utils.RemoteConfig
import com.cyrivia.emojimergekitchen.utils.SharePref

class EmojiEvolutionActivity : BaseActivity() {
    private lateinit var mTutorialDialog: TutorialDialog
    private lateinit var mPauseGameDialog: PauseGameDialog
    /**
     * Stays null until showGame parses the config, and while it is null the timer's onFinish and
     * checkResult do nothing.
     */
    internal var mCurrentEE: EmojiEvolution? = null
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Set the first time ten seconds or fewer remain and never cleared, so the clock sound plays
     * once per screen even after the timer restarts from a pause.
     */
    internal var mIsPlayCountDownSound = false
    /**
     * Remaining milliseconds from the latest tick. The pause dialog's dismiss listener restarts
     * the countdown only while this is above zero.
     */
    internal var mLastTime = 0L
    /**
     * Makes the next onResume reopen the pause dialog instead of resuming music. onAdShowed clears
     * it, so coming back from an ad skips the dialog.
     */
    private var mIsPause = false
    /**
     * An empty string means no pick yet, and both checkResult and checkEnableButton test for it.
     */
    private var mLeftCode = ""
    private var mRightCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emoji_evolution)
        AdsManager.loadNativeAds(
            context = this,
            frameLayout = findViewById<TemplateView>(R.id.myTemplate),
            idRes = com.cyrivia.ads.R.string.emoji_native_evolution_id
        )
        initData()
        initView()
        handleEvents()
    }

    private fun initData() {
        // The level is stored 1-based, and a stored 0 is treated as unset.
        if (SharePref.emojiEvolutionLevel == 0) {
            SharePref.emojiEvolutionLevel = 1
        }
    }

    private fun initView() {
        mPauseGameDialog = PauseGameDialog.newInstance()
        mTutorialDialog = TutorialDialog.newInstance(true)

        // On the first play the game waits for the tutorial to close. The flag is cleared inside
        // the listener, so a later dismissal does not start a second game.
        if (SharePref.isFirstTimePlayEE) {
            mTutorialDialog.show(supportFragmentManager, "TutorialDialog")
            mTutorialDialog.setOnDismissListener {
                if (SharePref.isFirstTimePlayEE) {
                    SharePref.isFirstTimePlayEE = false
                    showGame()
                }
            }
        } else {
            showGame()
        }
    }

    private fun showGame() {
        // The tutorial can close after the activity has started finishing, so nothing is built
        // then.
        if (isDestroyed || isFinishing) return
        // Gson yields null when the remote config value is empty
        val listEE = Gson().fromJson(
            FirebaseRemoteConfig.getInstance().getValue("evolution").asString(),
            Array<EmojiEvolution>::class.java
        )?.toList() ?: return
        // A level past the end wraps to 1. With 5 levels and stored level 6, the check is 6-1=5 >=
        // 5, so the level resets to 1.
        if (SharePref.emojiEvolutionLevel - 1 >= listEE.size) SharePref.emojiEvolutionLevel = 1
        findViewById<TextView>(R.id.txtTitle).text =
            String.format(getString(R.string.txt_level), SharePref.emojiEvolutionLevel)
        // Converts the 1-based level to a list index, so level 3 reads index 2.
        val ee = listEE.get(SharePref.emojiEvolutionLevel - 1)
        mCurrentEE = ee
        if (ee != null) {
            Glide.with(this).load(ee.emojiQuestion.getEmojiMixUrlFromCode()).error(R.drawable.sad)
                .into(findViewById<ImageView>(R.id.ivQuestion))
            // The options are shuffled each time the level shows, so a click position only means
            // something against these shuffled lists.
            val listOption1 = ee.listEmojiAnswer1.shuffled()
            val listOption2 = ee.listEmojiAnswer2.shuffled()
            // The callback gets an index into listOption1, stores that code, previews it and
            // updates the shimmer on the check area.
            val adapter1 = EmojiAnswerAdapter(this, listOption1) { position ->
                mLeftCode = listOption1.get(position)
                findViewById<ImageView>(R.id.ivAnswerLeft).loadEmojiFromCode(mLeftCode)
                mPlayerHelper.playSound(R.raw.sound_click_emoji)
                checkEnableButton()
            }
            val adapter2 = EmojiAnswerAdapter(this, listOption2) { position ->
                mRightCode = listOption2.get(position)
                findViewById<ImageView>(R.id.ivAnswerRight).loadEmojiFromCode(mRightCode)
                mPlayerHelper.playSound(R.raw.sound_click_emoji)
                checkEnableButton()
            }
            // The span count equals the option count, so every option sits in one row.
            findViewById<RecyclerView>(R.id.rvAnswerTop).layoutManager =
                GridLayoutManager(this, listOption1.size)
            findViewById<RecyclerView>(R.id.rvAnswerTop).adapter = adapter1
            findViewById<RecyclerView>(R.id.rvAnswerBottom).layoutManager =
                GridLayoutManager(this, listOption2.size)
            findViewById<RecyclerView>(R.id.rvAnswerBottom).adapter = adapter2
            initTimer(ee.time)
        }
    }

    private fun initTimer(time: Long) {
        // The progress maximum is in whole seconds, so 45000 ms gives 45.
        findViewById<ProgressBar>(R.id.pbTimer).max = (time / 1000).toInt()

        mCountDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d("555555555", millisUntilFinished.toString())
                mLastTime = millisUntilFinished
                // Only the seconds part under a minute is shown and used as progress. For example,
                // 75000 ms left shows "15s".
                val seconds = millisUntilFinished / 1000 % 60
                findViewById<AppCompatTextView>(R.id.tvTimer).text =
                    "${seconds.convertTwoDigits()}s"

                findViewById<ProgressBar>(R.id.pbTimer).progress = seconds.toInt()

                // With 10500 ms left, 10500/1000 = 10 meets the threshold.
                if (millisUntilFinished / 1000 <= 10 && !mIsPlayCountDownSound) {
                    mIsPlayCountDownSound = true
                    mPlayerHelper.playSound(R.raw.sound_clock_countdown)
                }

            }

            override fun onFinish() {
                // Running out of time goes to the wrong screen with TIME_OUT set to true.
                mCurrentEE?.let { gotoFailScreen(it, true) }
            }
        }
        mCountDownTimer?.start()
    }

    /**
     * Both picks are passed on as they are, and either may still be empty when time runs out.
     */
    internal fun gotoFailScreen(emojiEvolution: EmojiEvolution, isTimeOut: Boolean = false) {
        val intent = Intent(this, EmojiEvolutionWrongActivity::class.java)
        intent.putExtra("EMOJI_EVOLUTION", emojiEvolution)
        intent.putExtra("LEFT_CODE", mLeftCode)
        intent.putExtra("RIGHT_CODE", mRightCode)
        intent.putExtra("TIME_OUT", isTimeOut)
        // A timeout opens the wrong screen at once with no ad. A wrong answer goes through
        // showAds, which also finishes this screen.
        if (isTimeOut) {
            startActivity(intent)
            finish()
        } else {
            showAds(intent, isFinish = true)
        }

    }

    private fun checkResult() {
        if (mLeftCode != "" && mRightCode != "") {
            mCurrentEE?.let { ee ->
                mCountDownTimer?.cancel()
                // The match ignores order, so picking the question's right emoji on the left side
                // still counts as correct.
                if (((ee.emojiQuestion.left == mLeftCode) && (ee.emojiQuestion.right == mRightCode)) || ((ee.emojiQuestion.left == mRightCode) && (ee.emojiQuestion.right == mLeftCode))) {
                    Intent(this, EmojiEvolutionCorrectActivity::class.java).also {
                        it.putExtra("EMOJI_EVOLUTION", ee)
                        showAds(it, isFinish = true)
                    }
                } else {
                    gotoFailScreen(ee)
                }

            }
        } else {
            showNotice(R.string.txt_select_your_answer)
        }

    }

    override fun onResume() {
        super.onResume()

        // Removing the dialog and showing it in the same transaction drops any instance already
        // attached before it is added again.
        if (mIsPause) {
            mIsPause = false
            Log.d("22222222222", "onResume")

            val ft = supportFragmentManager.beginTransaction()
            mPauseGameDialog.show(ft.remove(mPauseGameDialog), "PauseGameDialog")
        } else {
            mPlayerHelper.playBackgroundSound(R.raw.sound_background_challenge_1)
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d("22222222222", "onPause")
        mIsPause = true
        // The timer is cancelled, but mLastTime keeps the remaining time so that dismissing the
        // dialog can resume from it.
        mPlayerHelper.stopPlay()
        mCountDownTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("22222222222", "onDestroy")
        // Stops the countdown so onFinish cannot open the wrong screen after the activity is gone.
        mCountDownTimer?.cancel()
        mPlayerHelper.stopPlay()
    }

    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            showAds(isBackScreen = true)
        }
        // Each dismissal replaces mCountDownTimer with a new timer that counts down the remaining
        // mLastTime.
        mPauseGameDialog.setOnDismissListener {
            if (mLastTime > 0) {
                mPlayerHelper.playBackgroundSound(R.raw.sound_background_challenge_1)
                initTimer(mLastTime)
            }
        }
        findViewById<ImageView>(R.id.btnPlayPause).setOnClickListener {
            mCountDownTimer?.cancel()
            mPlayerHelper.stopPlay()
            // A remote flag chooses between removing and then showing in one transaction, or
            // showing directly.
            if (RemoteConfig.isNewWayShowDialog) {
                supportFragmentManager.beginTransaction().let { ft ->
                    mPauseGameDialog.show(ft.remove(mPauseGameDialog), "PauseGameDialog")
                }
            } else {
                mPauseGameDialog.show(supportFragmentManager, "PauseGameDialog")
            }
        }
        findViewById<Button>(R.id.btnCheck).setOnClickListener {
            checkResult()
        }
    }

    override fun onAdShowed() {
        super.onAdShowed()
        // Returning from an ad also calls onResume, and clearing this flag stops the pause dialog
        // from popping up then.
        mIsPause = false
    }

    private fun checkEnableButton() {
        // The shimmer runs only while both a left and a right emoji are picked, which signals that
        // the check button is ready.
        if (mLeftCode != "" && mRightCode != "") {
            findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).startShimmer()
        } else {
            findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).stopShimmer()
        }
    }
}
