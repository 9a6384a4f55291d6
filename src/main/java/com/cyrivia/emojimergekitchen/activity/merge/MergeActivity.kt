/*
 * Lets the user fill a left and a right slot with emojis and spend coins to merge them. loadEmojis
 * parses emoji packs from the remote config "merge" value, fills mEmojis (the list EmojiAdapter
 * shows) and builds the category strip. Grid taps and drags from two random suggestion icons then
 * set mLeftCode and mRightCode. Once a slot holds a code, checkValidPairs rebuilds mEmojis and
 * flags the emojis that have a pairs entry with it, read from the raw points and pairs resources.
 * The merge button deducts coins, then shows a reward ad or goes straight to
 * MergeSuccessfullyActivity with both codes and the category index.
 */
package com.cyrivia.emojimergekitchen.activity.merge

import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.nativead.TemplateView
import com.cyrivia.ads.reward.RewardAdsListener
import com.cyrivia.ads.reward.RewardAdsManager
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.BaseActivity
import com.cyrivia.emojimergekitchen.activity.coin.CoinActivity
import com.cyrivia.emojimergekitchen.activity.collection.CollectionActivity
import com.cyrivia.emojimergekitchen.adapter.EmojiAdapter
import com.cyrivia.emojimergekitchen.adapter.EmojiCategoryAdapter
import com.cyrivia.emojimergekitchen.extension.convertBaseToInt
import com.cyrivia.emojimergekitchen.extension.convertBaseToString
import com.cyrivia.emojimergekitchen.extension.getEmojiUrlFromCode
import com.cyrivia.emojimergekitchen.extension.loadEmojiFromCode
import com.cyrivia.emojimergekitchen.extension.startAlphaAnim
import com.cyrivia.emojimergekitchen.interfaces.OnItemClickListener
import com.cyrivia.emojimergekitchen.model.Emoji
import com.cyrivia.emojimergekitchen.model.EmojiPack
import com.cyrivia.emojimergekitchen.utils.Constants
import com.cyrivia.emojimergekitchen.utils.RemoteConfig
import com.cyrivia.emojimergekitchen.utils.SharePref

/**
 * Implements RewardAdsListener so RewardAdsManager can report back through onRewardDismissed and
 * onLoadFailOrShowFail, the only paths from a reward ad to the success screen.
 */
class MergeActivity : BaseActivity(), RewardAdsListener {
    /**
     * Backing list of the emoji grid. After loadEmojis hands it to EmojiAdapter it is only cleared
     * and refilled in place, never reassigned, so the adapter keeps seeing its contents.
     */
    private var mEmojis = ArrayList<Emoji>()
    /**
     * Selectors for randomSuggestIcon: BOTH refreshes both suggestion icons, LEFT only the
     * bottom-left one, RIGHT only the top-right one.
     */
    private var BOTH = 0
    private val LEFT = 1
    private val RIGHT = 2
    /**
     * True while grid taps fill the left slot; it starts true to match the left slot that initView
     * sets blinking.
     */
    private var mIsLeft = true
    /**
     * An empty string means the slot is still empty; checkEnableButtonMerge and the tap handlers
     * test for it.
     */
    private var mLeftCode = ""
    private var mRightCode = ""
    /**
     * Codes shown on the two suggestion icons, copied into a slot when a drag ends over it.
     */
    private var mSuggestLeftCode = ""
    private var mSuggestRightCode = ""
    /**
     * Index of the category pack on screen, forwarded to MergeSuccessfullyActivity as
     * LAST_POSITION.
     */
    private var mLastPos = 0
    private lateinit var mEmojiAdapter: EmojiAdapter
    /**
     * Becomes true once the user taps a slot (the left one only when it already holds a code) and
     * is never set back here; after that, grid taps keep filling the chosen slot instead of moving
     * focus right.
     */
    private var mIsResetIcon = false
    private fun initData() {
    }

    /**
     * Drag state: mLastX is nonzero only when the gesture began on a suggestion, mLastY only once
     * it moved over a slot, and mIsLeftTouch tells which slot that was.
     */
    private var mLastX = 0f
    private var mLastY = 0f
    private var mIsLeftTouch = true
    /**
     * handleEvents runs last because its handlers use mEmojiAdapter and the suggestion codes that
     * loadEmojis sets up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merge_new)

        val templateView: TemplateView = findViewById(R.id.myTemplate)
        AdsManager.loadNativeAds(
            this,
            templateView,
            com.cyrivia.ads.R.string.emoji_native_merge_id
        )

        initData()
        initView()
        handleEvents()
    }

    private fun initView() {
        // The blinking alpha animation marks which slot receives the next grid tap; the left slot
        // starts active.
        findViewById<ImageView>(R.id.ivIconLeft).startAlphaAnim()
        loadEmojis()
    }

    private fun loadEmojis() {
        // LAST_POSITION must be a valid index into the parsed packs, since it is used directly as
        // emojiPacks[lastPosition]; it defaults to the first pack.
        val lastPosition = intent.getIntExtra("LAST_POSITION", 0)
        mLastPos = lastPosition
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val data = remoteConfig.getValue("merge").asString()

        // Convert JSON string to an EmojiPack array using Gson
        val gson = Gson()
        // Gson returns null for an empty config value. In that case this returns before any
        // adapter is set, and mEmojis stays empty, so dragging a suggestion fills nothing.
        val packs: Array<EmojiPack> = gson.fromJson(data, Array<EmojiPack>::class.java) ?: return
        val emojiPacks: List<EmojiPack> = packs.toList()
        var categoryEmojis = ArrayList<String>()
        // Each category chip shows the first emoji of its pack, so every pack needs at least one
        // emoji.
        emojiPacks.forEach { pack ->
            categoryEmojis.add(pack.listEmoji[0].toString())
        }

        mEmojis = ArrayList()
        emojiPacks[lastPosition].listEmoji.forEach {
            mEmojis.add(Emoji(it))
        }
        // Runs after mEmojis is filled, as randomSuggestIcon returns at once on an empty list.
        randomSuggestIcon()
        // The tapped code goes into the active slot, then the grid is rebuilt against the left
        // code, or the right one if left is empty. mEmojis.map is evaluated before checkValidPairs
        // clears mEmojis, so the snapshot of the grid survives the clear.
        mEmojiAdapter = EmojiAdapter(this, mEmojis, OnItemClickListener { position ->
            if (isFinishing) return@OnItemClickListener
            if (position >= 0 && position < mEmojis.size) {
                val slotIcon: ImageView
                if (mIsLeft) {
                    mLeftCode = mEmojis[position].emoji
                    slotIcon = findViewById<ImageView>(R.id.ivIconLeft)
                } else {
                    mRightCode = mEmojis[position].emoji
                    slotIcon = findViewById<ImageView>(R.id.ivIconRight)
                }

                slotIcon.loadEmojiFromCode(mEmojis[position].emoji)
                // Without a manual slot tap, the first pick moves focus and the blink to the right
                // slot; tapping A then B fills left with A and right with B.
                if (!mIsResetIcon) {
                    mIsLeft = false
                    findViewById<ImageView>(R.id.ivIconLeft).clearAnimation()
                    findViewById<ImageView>(R.id.ivIconRight).startAlphaAnim()
                }

                checkEnableButtonMerge()
                mPlayerHelper.playSound(R.raw.sound_click_emoji)
                if (mLeftCode != "" || mRightCode != "") {
                    val code = if (mLeftCode == "") mRightCode else mLeftCode
                    checkValidPairs(code, mEmojis.map {
                        it.emoji
                    })
                    mEmojiAdapter.notifyDataSetChanged()
                }
            }
        })
        // With both slots empty the grid just shows the new pack; otherwise the pack goes through
        // checkValidPairs so each emoji is flagged against the selected code.
        val categoryAdapter = EmojiCategoryAdapter(this, categoryEmojis, OnItemClickListener { position ->
            mLastPos = position
            if (mLeftCode == "" && mRightCode == "") {
                mEmojis.clear()
                emojiPacks[position].listEmoji.forEach {
                    mEmojis.add(Emoji(it))
                }
            } else {
                val code = if (mLeftCode == "") mRightCode else mLeftCode
                checkValidPairs(code, emojiPacks[position].listEmoji)
            }
            mEmojiAdapter.notifyDataSetChanged()
        })
        categoryAdapter.mPosSelected = lastPosition
        findViewById<RecyclerView>(R.id.rvEmojiCategory).adapter = categoryAdapter

        findViewById<RecyclerView>(R.id.rvEmoji).adapter = mEmojiAdapter
    }

    /**
     * Picks a random emoji of mEmojis that is in neither slot. validIcon.random() needs at least
     * one such emoji, and the two suggestions are drawn independently, so they can be the same
     * code.
     */
    private fun randomSuggestIcon(type: Int = BOTH) {
        if (mEmojis.isEmpty()) return
        val validIcon = mEmojis.filter {
            it.emoji != mLeftCode && it.emoji != mRightCode
        }.map {
            it.emoji
        }
        if (type == LEFT) {
            mSuggestLeftCode = validIcon.random()
            findViewById<ImageView>(R.id.ivIconBottomLeft).loadEmojiFromCode(mSuggestLeftCode)
        } else if (type == RIGHT) {
            mSuggestRightCode = validIcon.random()
            findViewById<ImageView>(R.id.ivIconTopRight).loadEmojiFromCode(mSuggestRightCode)
        } else {
            randomSuggestIcon(LEFT)
            randomSuggestIcon(RIGHT)
        }
    }

    /**
     * Builds an image URL from a date and two code points. Multi-part code points such as
     * "1f441-200d" become "1f441-u200d"; for dates below 20220500 each part is also padded to four
     * characters, so "a9" becomes "00a9". The first code point names both the folder and the start
     * of the file name.
     */
    fun mixmojiUrl(date: Long, codePoints: Array<String>): String {
        val legacyFormat = date < 20220500

        val codepoint1 = codePoints[0].split("-").joinToString(separator = "-u") {
            if (legacyFormat) it.padStart(4, '0') else it
        }
        val codepoint2 = codePoints[1].split("-").joinToString(separator = "-u") {
            if (legacyFormat) it.padStart(4, '0') else it
        }
        return "https://www.gstatic.com/android/keyboard/emojikitchen/${date}/u${codepoint1}/u${codepoint1}_u${codepoint2}.png"
    }

    // Debug helper: logs the pairs whose partner emoji is missing from the emoji pack
    private fun checkPairs() {
        val codePoints = resources.openRawResource(R.raw.points).bufferedReader().use {
            val gson = Gson()
            val type = object : TypeToken<List<String>>() {}.type
            gson.fromJson<List<String>>(it, type)
        }
        val pairs = resources.openRawResource(R.raw.pairs).bufferedReader().use {
            val gson = Gson()
            gson.fromJson<String>(it, object : TypeToken<String>() {}.type)
        }
        val emojiPack = resources.openRawResource(R.raw.emoji_pack).bufferedReader().use {
            val gson = Gson()
            gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
        }
        val date = resources.openRawResource(R.raw.date).bufferedReader().use {
            val gson = Gson()
            gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
        }

        val startTime = System.currentTimeMillis()
        val list = arrayListOf<String>()
        emojiPack.forEach { }
        // Same lookup as checkValidPairs, but for one fixed code point, reporting partners that
        // emoji_pack lacks.
        val currentCodePoint = "1f981"
        var invalidLines = ""
        val codePointIndex = codePoints.indexOf(currentCodePoint).convertBaseToString(10, 64)
        val matchResult =
            Regex("^.*\\." + codePointIndex + "\\..*$", setOf(RegexOption.MULTILINE)).findAll(
                pairs
            ).toList()
        val invalidList = matchResult.map {
            val matchedLine = it.groupValues.lastOrNull().toString()
            val indexList = matchedLine.split(".")
            val leftCodepoint =
                codePoints[indexList[1].convertBaseToInt(64, 10)]
            val rightCodepoint =
                codePoints[indexList[2].convertBaseToInt(64, 10)]
            val pairCodepoint =
                if (leftCodepoint != currentCodePoint) leftCodepoint else rightCodepoint
            // Only pairs whose partner is missing from emoji_pack are logged and appended to
            // invalidLines, each followed by '|'.
            if (pairCodepoint !in emojiPack) {
                Log.d("0000000000", matchedLine)
                invalidLines += "$matchedLine|"
                Log.d(
                    "66666666666",
                    "${leftCodepoint.getEmojiUrlFromCode()}   ${rightCodepoint.getEmojiUrlFromCode()}"
                )
            }
            Log.d("22222222222", matchedLine + "     " + matchResult.size)
        }
        Log.d("99999999999", invalidLines)
    }

    /**
     * Rebuilds mEmojis from emojis, flagging each code that has a pairs entry with code. points is
     * a JSON list of code points; pairs is one JSON string of lines whose dot-separated fields 1
     * and 2 are base-64 indexes into that list. Both resources are read and parsed again on every
     * call, on the calling thread.
     */
    private fun checkValidPairs(code: String, emojis: List<String>) {
        // Cleared first, so callers passing mEmojis.map must build that list before calling, as
        // the tap handlers do.
        mEmojis.clear()
        findViewById<CircularProgressIndicator>(R.id.progressIndicator).visibility = View.VISIBLE
        val listCodePoint = arrayListOf<String>()
        val codePoints = resources.openRawResource(R.raw.points).bufferedReader().use {
            Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
        }
        val pairs = resources.openRawResource(R.raw.pairs).bufferedReader().use {
            Gson().fromJson<String>(it, object : TypeToken<String>() {}.type)
        }
        val startTime = System.currentTimeMillis()
        // The index of code in points is written in base 64 so it can be searched for as it
        // appears in pairs.
        val codeIndex = codePoints.indexOf(code).convertBaseToString(10, 64)
        // With MULTILINE, ^ and $ match at each line break, so every line holding the index
        // between two dots matches as a whole; the pattern does not check which field holds it.
        val matchResult =
            Regex(
                "^.*\\." + codeIndex + "\\..*$",
                setOf(RegexOption.MULTILINE)
            ).findAll(pairs).toList()
        Log.d(
            "222222222222222",
            "time: regex ${System.currentTimeMillis() - startTime}"
        )

        matchResult.map {
            // The pattern has no capture groups, so the last group value is the whole matched
            // line.
            val matchedLine = it.groupValues.lastOrNull().toString()
            val listCode = matchedLine.split(".")
            val leftCodepoint =
                codePoints[listCode[1].convertBaseToInt(64, 10)]
            val rightCodepoint =
                codePoints[listCode[2].convertBaseToInt(64, 10)]
            // Whichever side is not code is the partner; a line pairing code with itself yields
            // code. If field 1 resolves to code and field 2 to X, X is recorded.
            val pairCodepoint =
                if (leftCodepoint != code) leftCodepoint else rightCodepoint
            listCodePoint.add(pairCodepoint)
        }
        emojis.forEach { currentCodePoint ->
            Log.d(
                "11111111111111",
                "$currentCodePoint   ${currentCodePoint in listCodePoint}  ${listCodePoint.size}"
            )
            // The flag is true when this code appeared as a partner in any matched line.
            mEmojis.add(Emoji(currentCodePoint, currentCodePoint in listCodePoint))
        }

        Log.d(
            "222222222222222",
            "time: ${System.currentTimeMillis() - startTime}"
        )
        mEmojiAdapter.notifyDataSetChanged()
        findViewById<CircularProgressIndicator>(R.id.progressIndicator).visibility = View.GONE

    }

    /**
     * Background Sound
     */
    override fun onResume() {
        // Background music plays only while the screen is in the foreground: started here, stopped
        // in onPause and again in onDestroy.
        super.onResume()
        mPlayerHelper.playBackgroundSound(R.raw.sound_background_challenge_1)
    }

    override fun onPause() {
        super.onPause()
        Log.d("11111111111", "onPause")
        mPlayerHelper.stopPlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayerHelper.stopPlay()
    }

    /**
     * Plays the click sound, then after 200 ms shows a reward ad when mergeScreenOption is 3 or 4,
     * or otherwise opens the success screen. The merge button has already deducted the coins.
     */
    private fun mergeIcon() {
        mPlayerHelper.playSound(R.raw.sound_click_emoji)

        Handler(Looper.getMainLooper()).postDelayed({
            val mergeScreenOption = RemoteConfig.mergeScreenOption
            if (mergeScreenOption in 3..4) {
                RewardAdsManager.showAds(this, this)
            } else {
                gotoMergeSuccessScreen()
            }
        }, 200)
    }

    /**
     * Carries the category index and both slot codes; the intent goes through showAds rather than
     * startActivity.
     */
    private fun gotoMergeSuccessScreen() {
        val intent = Intent(this, MergeSuccessfullyActivity::class.java).apply {
            putExtra("LAST_POSITION", mLastPos)
            putExtra("LEFT_CODE", mLeftCode)
            putExtra("RIGHT_CODE", mRightCode)
        }
        showAds(intent)
    }

    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.btnMerge).setOnClickListener {
            // Coins are deducted as soon as the merge starts, before any ad; with too few coins
            // the coin screen opens and both slots keep their codes.
            if (SharePref.coin >= Constants.NUMBER_COIN_TO_MERGE) {
                SharePref.coin = SharePref.coin - Constants.NUMBER_COIN_TO_MERGE
                mergeIcon()
            } else {
                startActivity(Intent(this, CoinActivity::class.java))
            }
        }

        findViewById<ImageView>(R.id.btnIdea).setOnClickListener {
            mPlayerHelper.playSound(R.raw.sound_click_emoji)
            Handler(Looper.getMainLooper()).postDelayed({
                val intent = Intent(this, MergeIdeaActivity::class.java)
                showAds(intent)
            }, 200)
        }

        // The rectangles use each icon's left, top, right and bottom, which are relative to its
        // parent, while event coordinates are relative to csIcon, so the hit tests hold only while
        // the four icons sit directly inside csIcon.
        findViewById<ConstraintLayout>(R.id.csIcon).setOnTouchListener { v, ev ->
            val suggestLeft = RectF(
                findViewById<ImageView>(R.id.ivIconBottomLeft).left.toFloat(),
                findViewById<ImageView>(R.id.ivIconBottomLeft).top.toFloat(),
                findViewById<ImageView>(R.id.ivIconBottomLeft).right.toFloat(),
                findViewById<ImageView>(R.id.ivIconBottomLeft).bottom.toFloat()
            )

            val left = RectF(
                findViewById<ImageView>(R.id.ivIconLeft).left.toFloat(),
                findViewById<ImageView>(R.id.ivIconLeft).top.toFloat(),
                findViewById<ImageView>(R.id.ivIconLeft).right.toFloat(),
                findViewById<ImageView>(R.id.ivIconLeft).bottom.toFloat()
            )

            val suggestRight = RectF(
                findViewById<ImageView>(R.id.ivIconTopRight).left.toFloat(),
                findViewById<ImageView>(R.id.ivIconTopRight).top.toFloat(),
                findViewById<ImageView>(R.id.ivIconTopRight).right.toFloat(),
                findViewById<ImageView>(R.id.ivIconTopRight).bottom.toFloat()
            )

            val right = RectF(
                findViewById<ImageView>(R.id.ivIconRight).left.toFloat(),
                findViewById<ImageView>(R.id.ivIconRight).top.toFloat(),
                findViewById<ImageView>(R.id.ivIconRight).right.toFloat(),
                findViewById<ImageView>(R.id.ivIconRight).bottom.toFloat()
            )

            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A press on either suggestion arms the drag by storing its x.
                    if (suggestLeft.contains(ev.x, ev.y) || suggestRight.contains(ev.x, ev.y)) {
                        mLastX = ev.x
                    }
                    Log.d(
                        "3233333333333",
                        "ACTION_DOWN:  ${suggestLeft.contains(ev.x, ev.y)}"
                    )
                }
                MotionEvent.ACTION_MOVE -> {
                    // Hovering a slot records y and which slot; the last slot hovered wins.
                    if (left.contains(ev.x, ev.y)) {
                        mLastY = ev.y
                        mIsLeftTouch = true
                    }
                    if (right.contains(ev.x, ev.y)) {
                        mLastY = ev.y
                        mIsLeftTouch = false
                    }
                    Log.d("3233333333333", "ACTION_MOVE")
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // A drop happens only if the press began on a suggestion and the move reached
                    // a slot. The left slot always gets the bottom-left suggestion and the right
                    // slot the top-right one, whichever icon was pressed, and only that suggestion
                    // is redrawn.
                    if (mLastX > 0 && mLastY > 0) {
                        if (mIsLeftTouch) {
                            mLeftCode = mSuggestLeftCode
                            findViewById<ImageView>(R.id.ivIconLeft).loadEmojiFromCode(mSuggestLeftCode)
                            randomSuggestIcon(LEFT)
                        } else {
                            mRightCode = mSuggestRightCode
                            findViewById<ImageView>(R.id.ivIconRight).loadEmojiFromCode(mSuggestRightCode)
                            randomSuggestIcon(RIGHT)
                        }
                        checkEnableButtonMerge()

                        Log.d("3233333333333", "ACTION_OKeeeeeeeeeeeeee")
                    }
                    // Reset on both up and cancel so the next gesture starts unarmed.
                    mLastX = 0f
                    mLastY = 0f
                    Log.d("3233333333333", "ACTION_UP")
                }
            }
            // Consuming ACTION_DOWN is what lets the move and up events of the same gesture reach
            // this listener.
            true
        }

        // Makes the left slot active again; if the right slot is filled, the grid is rebuilt so
        // emojis are flagged against the right code.
        findViewById<ImageView>(R.id.ivIconLeft).setOnClickListener {
            if (mLeftCode != "") {
                mIsResetIcon = true
            }
            mIsLeft = true
            findViewById<ImageView>(R.id.ivIconLeft).startAlphaAnim()
            findViewById<ImageView>(R.id.ivIconRight).clearAnimation()
            if (mRightCode != "") {
                checkValidPairs(mRightCode, mEmojis.map {
                    it.emoji
                })
            }

        }

        // Unlike the left slot, this sets mIsResetIcon even when the slot is empty, and does not
        // rebuild the grid.
        findViewById<ImageView>(R.id.ivIconRight).setOnClickListener {
            mIsResetIcon = true
            mIsLeft = false
            findViewById<ImageView>(R.id.ivIconLeft).clearAnimation()
            findViewById<ImageView>(R.id.ivIconRight).startAlphaAnim()
        }

        findViewById<ImageView>(R.id.btnCollection).setOnClickListener {
           val intent = Intent(this, CollectionActivity::class.java)
            showAds(intent)
        }
    }

    /**
     * Merge is enabled only when both slots hold a code, and the shimmer starts each time that
     * happens.
     */
    private fun checkEnableButtonMerge() {
        val enabled = mLeftCode != "" && mRightCode != ""
        findViewById<Button>(R.id.btnMerge).isEnabled = enabled
        if (enabled) {
            findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).startShimmer()
        }
    }

    /**
     * Ad callback
     */
    override fun onRewardDismissed() {
        // Opens the success screen only if RewardAdsManager reports that the user earned the
        // reward.
        if (RewardAdsManager.mIsUserEarnedReward) {
            gotoMergeSuccessScreen()
        }
    }

    /**
     * When the reward ad cannot load or show, the merge goes ahead without it.
     */
    override fun onLoadFailOrShowFail() {
        gotoMergeSuccessScreen()
    }
}
