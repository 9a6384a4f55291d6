/*
 * Runs one level of a word-pictogram puzzle. showGame parses the level list from the "pictograms"
 * Remote Config JSON, picks the entry for the stored level, shows its keyword and a shuffled grid
 * of answer emojis, and starts a countdown. The first tap fills the left slot and the next fills
 * the right slot, after which checkResult opens the correct or wrong screen. mIsPause, set in
 * onPause, makes onResume show the pause dialog. The timer's remaining time is kept in mLastTime,
 * so dismissing that dialog restarts the countdown from where it stopped.
 */
package com.cyrivia.emojimergekitchen.activity.word

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.cyrivia.ads.banner.BannerPlugin
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.BaseActivity
import com.cyrivia.emojimergekitchen.adapter.WordPictogramsAdapter
import com.cyrivia.emojimergekitchen.dialog.PauseGameDialog
import com.cyrivia.emojimergekitchen.dialog.TutorialDialog
import com.cyrivia.emojimergekitchen.extension.convertTwoDigits
import com.cyrivia.emojimergekitchen.extension.getEmojiUrlFromCode
import com.cyrivia.emojimergekitchen.interfaces.OnItemClickListener
import com.cyrivia.emojimergekitchen.model.WordPictograms
import com.cyrivia.emojimergekitchen.utils.RemoteConfig
import com.cyrivia.emojimergekitchen.utils.SharePref

class WordPictogramsActivity : BaseActivity() {
    /**
     * An empty string means the slot is still open. The left code is always filled before the
     * right one.
     */
    private var mLeftCode = ""
    private var mRightCode = ""
    var mCurrentWP: WordPictograms? = null
    private var mCountDownTimer: CountDownTimer? = null
    private lateinit var mTutorialDialog: TutorialDialog
    private lateinit var mPauseGameDialog: PauseGameDialog

    /**
     * Set in onPause and cleared in onResume or onAdShowed. It decides whether onResume shows the
     * pause dialog or starts the background sound.
     */
    private var mIsPause = false

    /**
     * Remaining milliseconds from the latest tick. While it is still 0, dismissing the pause
     * dialog does not restart the timer.
     */
    var mLastTime: Long = 0
    /**
     * Never reset when a new timer is created after a pause, so the clock sound plays at most once
     * per activity instance.
     */
    var mIsPlayCountDownSound = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_word_pictograms)
        loadBannerAds()
        // Must run before initView, because showGame indexes the list with level - 1.
        initData()
        initView()
        handleEvents()
    }

    private fun loadBannerAds() {
        val frAdContainer = findViewById<ViewGroup>(R.id.frAdContainer)
        val bannerConfig = BannerPlugin.Config()
        bannerConfig.setDefaultAdUnitId(getString(com.cyrivia.ads.R.string.emoji_collapsible_banner_id))
        bannerConfig.setDefaultBannerType(BannerPlugin.BannerType.CollapsibleBottom)
        bannerConfig.setDefaultRefreshRateSec(10)
        bannerConfig.setDefaultCBFetchIntervalSec(20)
        BannerPlugin(this, frAdContainer, bannerConfig)
    }

    private fun initData() {
        // Level 0 is treated as unset and becomes 1, since levels are 1-based.
        if (SharePref.wordPictogramsLevel == 0) {
            SharePref.wordPictogramsLevel = 1
        }
    }

    private fun initView() {
        mTutorialDialog = TutorialDialog.newInstance(false)
        mPauseGameDialog = PauseGameDialog.newInstance(true)

        // On the first play the game starts only when the tutorial is dismissed. The flag is
        // checked again inside the listener, so later dismissals from the guide button do not
        // start a second game.
        if (SharePref.isFirstTimePlayWP) {
            mTutorialDialog.show(supportFragmentManager, "TutorialDialog")
            mTutorialDialog.setOnDismissListener {
                if (SharePref.isFirstTimePlayWP) {
                    SharePref.isFirstTimePlayWP = false
                    showGame()
                }
            }
        } else {
            showGame()
        }
    }

    private fun showGame() {

        val listWP = Gson().fromJson(
            FirebaseRemoteConfig.getInstance().getValue("pictograms").asString(),
            Array<WordPictograms>::class.java
        )?.toList()
        // If parsing yields null, no level, grid or timer is set up.
        if (listWP != null) {
            // Wraps past the last level. Example: with 20 levels, stored level 21 gives 20 >= 20,
            // so it resets to 1.
            if (SharePref.wordPictogramsLevel - 1 >= listWP.size) {
                SharePref.wordPictogramsLevel = 1
            }
            findViewById<TextView>(R.id.txtTitle).text =
                String.format(getString(R.string.txt_level), SharePref.wordPictogramsLevel)
            mCurrentWP = listWP[SharePref.wordPictogramsLevel - 1]
            if (mCurrentWP != null) {
                Log.d("33333333333", "" + mCurrentWP!!.listAnswer)
                findViewById<AppCompatTextView>(R.id.tvKeyWord).text = mCurrentWP!!.keyWord
                // The click listener indexes this same shuffled list, so grid positions map to the
                // right codes.
                val answers = mCurrentWP!!.listAnswer.shuffled()
                val wordPictogramsAdapter = WordPictogramsAdapter(
                    this,
                    answers,
                    object : OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            val ivAnswer: ImageView
                            if (mLeftCode == "") {
                                mLeftCode = answers[position]
                                ivAnswer = findViewById(R.id.ivAnswer1)
                            } else {
                                mRightCode = answers[position]
                                ivAnswer = findViewById(R.id.ivAnswer2)
                            }
                            GlideToVectorYou
                                .init()
                                .with(this@WordPictogramsActivity)
                                .withListener(object : GlideToVectorYouListener {
                                    override fun onLoadFailed() {

                                    }

                                    override fun onResourceReady() {
                                    }

                                })
                                .load(
                                    Uri.parse(
                                        (if (mRightCode == "") mLeftCode else mRightCode).getEmojiUrlFromCode()
                                    ),
                                    ivAnswer
                                )
                            mPlayerHelper.playSound(R.raw.sound_click_emoji)
                            // Does nothing until both slots are filled.
                            checkResult()
                        }
                    }
                )
                // Column count follows the number of answer pairs: 2, 3, otherwise 4
                val spanCount =
                    if ((mCurrentWP!!.listAnswer.size / 2) == 2) 2 else if ((mCurrentWP!!.listAnswer.size / 2) == 3) 3 else 4
                findViewById<RecyclerView>(R.id.rvAnswer).apply {
                    layoutManager =
                        GridLayoutManager(this@WordPictogramsActivity, spanCount)
                    adapter = wordPictogramsAdapter
                }
                // The level's time is used as milliseconds for CountDownTimer.
                initTimer(mCurrentWP!!.time)
            }
        }
    }

    private fun checkResult() {
        if (mLeftCode != "" && mRightCode != "") {
            mCurrentWP?.let {
                // Cancelled first so onFinish cannot open the timeout screen after a result is
                // shown.
                mCountDownTimer?.cancel()
                // Order matters. With correct answers [A, B], picking A then B wins, but B then A
                // fails, as does picking A twice.
                if (mCurrentWP!!.listCorrectAnswer[0] == mLeftCode
                    && mCurrentWP!!.listCorrectAnswer[1] == mRightCode
                    && mLeftCode != mRightCode
                ) {
                    val intent = Intent(this, WordPictogramsCorrectActivity::class.java)
                    intent.putExtra("WORD_PICTOGRAMS", mCurrentWP)
                    showAds(intent, false, true)
                } else {
                    gotoFailScreen(mCurrentWP)
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        Log.d("22222222222", "onResume")
        // Coming back after a pause shows the dialog instead. Its dismiss listener restarts the
        // sound and the timer.
        if (mIsPause) {
            mIsPause = false
            if (RemoteConfig.isNewWayShowDialog) {
                val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
                // The remove and the show share one transaction, so an already-added instance is
                // dropped before it is shown again.
                mPauseGameDialog.show(ft.remove(mPauseGameDialog), "PauseGameDialog")
            } else mPauseGameDialog.show(supportFragmentManager, "PauseGameDialog")
        } else {
            mPlayerHelper.playBackgroundSound(R.raw.sound_background_challenge_1)
        }
    }

    override fun onPause() {
        super.onPause()
        mIsPause = true
        Log.d("22222222222", "onPause")
        mPlayerHelper.stopPlay()
        // Cancelling keeps mLastTime intact, so the countdown can resume from it later.
        mCountDownTimer?.cancel()
    }

    override fun onAdShowed() {
        super.onAdShowed()
        // Clearing the flag makes the next onResume start the background sound rather than the
        // pause dialog, unless onPause sets the flag again first.
        mIsPause = false
    }

    override fun onStop() {
        super.onStop()
        mCountDownTimer?.cancel()
        mPlayerHelper.stopPlay()
    }

    private fun initTimer(timeInput: Long) {
        mCountDownTimer = object : CountDownTimer(timeInput, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d("555555555", millisUntilFinished.toString())
                mLastTime = millisUntilFinished
                // Example: 75300 ms gives 75 total seconds, shown as 75 % 60 = 15, so "15s". The
                // 10-second check uses totalSeconds, not the displayed value.
                val totalSeconds = millisUntilFinished / 1000
                val second = totalSeconds % 60
                findViewById<AppCompatTextView>(R.id.tvTimer).text =
                    (second).convertTwoDigits() + "s"
                if (totalSeconds <= 10 && !mIsPlayCountDownSound) {
                    mIsPlayCountDownSound = true
                    mPlayerHelper.playSound(R.raw.sound_clock_countdown)
                }

            }

            // A timeout goes to the fail screen with TIME_OUT set, using whatever codes were
            // picked so far.
            override fun onFinish() {
                mCurrentWP?.let {
                    gotoFailScreen(it, true)
                }
            }
        }.start()
    }

    /**
     * Both codes are passed, and either may still be empty. A timeout starts the screen directly
     * and finishes this activity; a wrong answer goes through showAds.
     */
    fun gotoFailScreen(wordPictograms: WordPictograms?, isTimeOut: Boolean = false) {
        val intent = Intent(this, WordPictogramsWrongActivity::class.java)
        intent.putExtra("WORD_PICTOGRAMS", wordPictograms)
        intent.putExtra("LEFT_CODE", mLeftCode)
        intent.putExtra("RIGHT_CODE", mRightCode)
        intent.putExtra("TIME_OUT", isTimeOut)
        if (isTimeOut) {
            startActivity(intent)
            finish()
        } else {
            showAds(intent, false, true)
        }
    }


    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }
        // Relies on initView having created mPauseGameDialog, which is why handleEvents runs after
        // it in onCreate. Each dismissal builds a new timer from the remaining time.
        mPauseGameDialog.setOnDismissListener {
            if (mLastTime > 0) {
                mPlayerHelper.playBackgroundSound(R.raw.sound_background_challenge_1)
                initTimer(mLastTime)
            }
        }
        // Stops sound and countdown before showing the same pause dialog that onResume uses.
        findViewById<ImageView>(R.id.btnPlayPause).setOnClickListener {
            mPlayerHelper.stopPlay()
            mCountDownTimer?.cancel()
            if (RemoteConfig.isNewWayShowDialog) {
                val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
                mPauseGameDialog.show(ft.remove(mPauseGameDialog), "PauseGameDialog")
            } else mPauseGameDialog.show(supportFragmentManager, "PauseGameDialog")
        }
        findViewById<ImageView>(R.id.btnGuide).setOnClickListener {
            // The countdown is not cancelled here, so it keeps running while the tutorial is open.
            mTutorialDialog.show(supportFragmentManager, "TutorialDialog")
        }
    }

}
