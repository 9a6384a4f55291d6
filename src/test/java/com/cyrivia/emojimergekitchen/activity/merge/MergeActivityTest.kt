/*
 * Robolectric tests for the merge screen. The user picks emojis from category packs into a left
 * and a right slot, and emojis that cannot pair with the current pick are dimmed. A merge costs
 * coins and starts MergeSuccessfullyActivity with both codes. Other tests cover the drag-in
 * suggestions, the idea and collection buttons, and the sound players. setUp gives 100 coins,
 * switches sound and music on and selects mergeScreenOption 1, and individual tests override these
 * before opening the screen. controller() loads the Remote Config defaults before each build; only
 * draggingBeforeAnyPackIsLoadedFillsNothing builds without them.
 */
package com.cyrivia.emojimergekitchen.activity.merge

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.coin.CoinActivity
import com.cyrivia.emojimergekitchen.activity.collection.CollectionActivity
import com.cyrivia.emojimergekitchen.adapter.EmojiAdapter
import com.cyrivia.emojimergekitchen.utils.PlayerHelper
import com.cyrivia.emojimergekitchen.utils.RemoteConfig
import com.cyrivia.emojimergekitchen.utils.SharePref
import com.cyrivia.emojimergekitchen.waitFor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gstatic.EmojiImageServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.IOException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MergeActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The first category's codes in shown order, with the second category's below;
     * categoriesShowTheirPacks checks both orders.
     */
    private val smileys = listOf("1f600", "1f602", "1f60d", "1f60e", "1f62d", "1f621", "1f914", "1f973", "1f634", "1f607")
    private val animals = listOf("1f436", "1f431", "1f43c", "1f981", "1f98a", "1f438", "1f419", "1f984", "1f41d", "1f422")

    @Before
    fun setUp() {
        EmojiImageServer.start(app)
        SharePref.coin = 100
        SharePref.isSound = true
        SharePref.isMusic = true
        RemoteConfig.mergeScreenOption = 1
    }

    private fun controller() = run {
        // Loads the XML defaults and then builds the screen. Idling afterwards lets the defaults
        // and the first pack's list settle before the tests inspect them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        Robolectric.buildActivity(MergeActivity::class.java, Intent(app, MergeActivity::class.java)).setup()
            .also { ShadowLooper.idleMainLooper() }
    }

    private fun open(): MergeActivity = controller().get()

    /**
     * Reads the adapter's mList directly, where each entry carries a code and its isAvailable
     * flag.
     */
    private fun MergeActivity.emojis() = (findViewById<RecyclerView>(R.id.rvEmoji).adapter as EmojiAdapter).mList

    private fun MergeActivity.cell(code: String): ImageView {
        // indexOfFirst gives -1 for a code that is not in the current pack. The holder is then
        // null, and the !! fails the test at once.
        val holder = findViewById<RecyclerView>(R.id.rvEmoji).findViewHolderForAdapterPosition(emojis().indexOfFirst { it.emoji == code })
        return holder!!.itemView.findViewById(R.id.ivEmoji)
    }

    private fun MergeActivity.pick(code: String) {
        cell(code).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun MergeActivity.category(position: Int) {
        findViewById<RecyclerView>(R.id.rvEmojiCategory).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun MergeActivity.merge(): Intent? {
        findViewById<Button>(R.id.btnMerge).performClick()
        // Idles 300 ms of looper time before reading the started intent, so a start posted with up
        // to that delay is still seen. The result is null if nothing started.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Available codes, in the order the list shows them.
     */
    private fun available(activity: MergeActivity) = activity.emojis().filter { it.isAvailable }.map { it.emoji }

    @Test
    fun categoriesShowTheirPacks() {
        val activity = open()
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.rvEmojiCategory).adapter!!.itemCount)
        assertEquals(smileys, activity.emojis().map { it.emoji })
        // the emoji cells show their images
        waitFor { smileys.all { activity.cell(it).drawable != null } }
        // With nothing picked, every emoji in the second pack is available.
        activity.category(1)
        assertEquals(animals, available(activity))
    }

    @Test
    fun pickDimsEmojisWithoutPartner() {
        val activity = open()
        // 1f60d pairs with 1f600 (as right side), 1f621 (as left side) and, among animals, 1f419
        activity.pick("1f60d")
        assertEquals(listOf("1f600", "1f621"), available(activity))
        // Cells that cannot pair are drawn at alpha 0.3, while available ones stay at 1.
        assertEquals(0.3f, activity.cell("1f602").alpha)
        assertEquals(1f, activity.cell("1f600").alpha)
        // The pick stays in place across a pack switch, and the animals are filtered against that
        // same pick.
        activity.category(1)
        assertEquals(animals, activity.emojis().map { it.emoji })
        assertEquals(listOf("1f419"), available(activity))
    }

    @Test
    fun picksFillLeftThenRightAndMergeOpensResult() {
        val activity = open()
        activity.category(1)
        activity.pick("1f436")
        // The first pick fills the left slot and the second fills the right. Merge stays disabled
        // until both are filled.
        assertFalse(activity.findViewById<Button>(R.id.btnMerge).isEnabled)
        activity.pick("1f422")
        assertTrue(activity.findViewById<Button>(R.id.btnMerge).isEnabled)
        val result = activity.merge()!!
        assertEquals(MergeSuccessfullyActivity::class.java.name, result.component!!.className)
        assertEquals("1f436", result.getStringExtra("LEFT_CODE"))
        assertEquals("1f422", result.getStringExtra("RIGHT_CODE"))
        // LAST_POSITION matches the index of the category that was open when the merge ran.
        assertEquals(1, result.getIntExtra("LAST_POSITION", -1))
    }

    @Test
    fun tappingLeftSlotMakesPicksReplaceIt() {
        val activity = open()
        activity.pick("1f60d")
        activity.pick("1f600")
        // With both slots full, tapping the left slot makes the next pick replace it while the
        // right slot keeps 1f600.
        activity.findViewById<ImageView>(R.id.ivIconLeft).performClick()
        ShadowLooper.idleMainLooper()
        // the list is now flagged against the right slot's 1f600
        assertTrue(activity.emojis().first { it.emoji == "1f62d" }.isAvailable)
        activity.pick("1f62d")
        val result = activity.merge()!!
        assertEquals("1f62d", result.getStringExtra("LEFT_CODE"))
        assertEquals("1f600", result.getStringExtra("RIGHT_CODE"))
    }

    @Test
    fun mergeTakes50CoinsOrOpensCoinScreen() {
        val activity = open()
        activity.pick("1f600")
        activity.pick("1f602")
        // With 49 coins the merge opens CoinActivity and leaves the balance untouched. With
        // exactly 50 it succeeds and leaves 0, so a merge costs 50 and a balance equal to the cost
        // is enough.
        SharePref.coin = 49
        assertEquals(CoinActivity::class.java.name, activity.merge()!!.component!!.className)
        assertEquals(49, SharePref.coin)
        SharePref.coin = 50
        assertEquals(MergeSuccessfullyActivity::class.java.name, activity.merge()!!.component!!.className)
        assertEquals(0, SharePref.coin)
    }

    @Test
    fun rewardOptionStillReachesResultWhenNoAdLoads() {
        // With mergeScreenOption 3, the merge must still end on the result screen even when no ad
        // loads.
        RemoteConfig.mergeScreenOption = 3
        val activity = open()
        activity.pick("1f600")
        activity.pick("1f602")
        assertEquals(MergeSuccessfullyActivity::class.java.name, activity.merge()!!.component!!.className)
    }

    /**
     * Sends down at the source view's centre, then move and up at the target's centre, all on the
     * same timestamp and all dispatched to csIcon. Centres are computed from left, right, top and
     * bottom, which are measured in each view's parent. Each event is recycled back to the
     * MotionEvent pool after it is dispatched.
     */
    private fun MergeActivity.drag(from: Int, to: Int) {
        val a = findViewById<View>(from)
        val b = findViewById<View>(to)
        val t = SystemClock.uptimeMillis()
        for ((action, v) in listOf(MotionEvent.ACTION_DOWN to a, MotionEvent.ACTION_MOVE to b, MotionEvent.ACTION_UP to b)) {
            val ev = MotionEvent.obtain(t, t, action, (v.left + v.right) / 2f, (v.top + v.bottom) / 2f, 0)
            findViewById<View>(R.id.csIcon).dispatchTouchEvent(ev)
            ev.recycle()
        }
    }

    @Test
    fun draggingSuggestionsFillsTheSlots() {
        val activity = open()
        // One drag fills only the left slot. The second fills the right slot and enables Merge,
        // and both merged codes come from the pack on screen.
        activity.drag(R.id.ivIconBottomLeft, R.id.ivIconLeft)
        assertFalse(activity.findViewById<Button>(R.id.btnMerge).isEnabled)
        activity.drag(R.id.ivIconTopRight, R.id.ivIconRight)
        assertTrue(activity.findViewById<Button>(R.id.btnMerge).isEnabled)
        val result = activity.merge()!!
        assertTrue(result.getStringExtra("LEFT_CODE") in smileys)
        assertTrue(result.getStringExtra("RIGHT_CODE") in smileys)
    }

    @Test
    fun draggingBeforeAnyPackIsLoadedFillsNothing() {
        // nothing has set the remote config's values yet
        val activity = Robolectric.buildActivity(MergeActivity::class.java).setup().get()
        // The same drag that fills the left slot in draggingSuggestionsFillsTheSlots must leave
        // Merge disabled here.
        activity.drag(R.id.ivIconBottomLeft, R.id.ivIconLeft)
        assertFalse(activity.findViewById<Button>(R.id.btnMerge).isEnabled)
    }

    @Test
    fun ideaAndCollectionOpenTheirScreens() {
        val activity = open()
        activity.findViewById<ImageView>(R.id.btnIdea).performClick()
        // The idea button needs 300 ms of looper time before its start is visible, whereas the
        // collection button's start is checked right away.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(MergeIdeaActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        activity.findViewById<ImageView>(R.id.btnCollection).performClick()
        assertEquals(CollectionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun soundsFollowTheSettings() {
        val played = mutableListOf<ShadowMediaPlayer>()
        // The create listener receives the shadow of every MediaPlayer built, and sourceResId
        // names the raw resource each one plays.
        ShadowMediaPlayer.setCreateListener { _, shadow -> played += shadow }
        open().pick("1f600")
        // With both settings on, one pick creates the background music player first and then the
        // click sound player.
        assertEquals(listOf(R.raw.sound_background_challenge_1, R.raw.sound_click_emoji), played.map { it.sourceResId })
        played.clear()
        SharePref.isSound = false
        SharePref.isMusic = false
        open().pick("1f600")
        // With both settings off, no player is created at all.
        assertEquals(0, played.size)
    }

    @Test
    fun everySoundPlayerIsReleased() {
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        // Each source reports a duration of 100 ms and no preparation delay, so 200 ms of idling
        // lets both overlapping click sounds reach their end.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // Music is off here, so the activity creates only the two click players.
        SharePref.isMusic = false
        val screen = controller()
        // two click sounds that overlap, each played to its end
        screen.get().pick("1f600")
        screen.get().pick("1f602")
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        screen.pause().stop().destroy()
        // music started again before it was stopped, and a file that cannot be played
        ShadowMediaPlayer.addException(DataSource.toDataSource("/no/such.mp3"), IOException("no such file"))
        SharePref.isMusic = true
        PlayerHelper(app).apply {
            playBackgroundSound(R.raw.sound_background_challenge_1)
            playBackgroundSound(R.raw.sound_background_challenge_1)
            playSound("/no/such.mp3")
            stopPlay()
        }
        // Five players in all: two clicks, two background starts and the one that failed. State
        // END is reached only through release(), so every one of them was released, the failed one
        // included.
        assertEquals(5, players.size)
        assertTrue(players.all { it.state == ShadowMediaPlayer.State.END })
    }
}
