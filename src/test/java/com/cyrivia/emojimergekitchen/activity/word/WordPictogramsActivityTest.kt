/*
 * Drives the word-pictograms game through its screens. The game screen shows a level's key word
 * and shuffled answers. Two taps in the correct order lead to the correct screen; any other order,
 * or the timer running out, leads to the wrong screen. The correct screen advances the stored
 * level, and after level 14 it leads to completion, which grants the second cup. Level and
 * first-play state live in SharePref, which the helpers set before each screen is built, and
 * GameData.pictograms(level) supplies the expected data.
 */
package com.cyrivia.emojimergekitchen.activity.word

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.*
import com.cyrivia.emojimergekitchen.dialog.PauseGameDialog
import com.cyrivia.emojimergekitchen.dialog.TutorialDialog
import com.cyrivia.emojimergekitchen.extension.getEmojiUrlFromCode
import com.cyrivia.emojimergekitchen.model.WordPictograms
import com.cyrivia.emojimergekitchen.utils.SharePref
import com.cyrivia.emojimergekitchen.waitFor
import gstatic.EmojiImageServer
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WordPictogramsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        GameData.pictograms(1)
        // The tutorial is off for every test unless the test turns it back on, as the first test
        // does.
        SharePref.isFirstTimePlayWP = false
        EmojiImageServer.start(app)
    }

    /**
     * Stores the level before building, since the screen reads it during setup (level 15 is reset
     * to 1 this way). It then idles so the screen's start work runs.
     */
    private fun controller(level: Int) = run {
        SharePref.wordPictogramsLevel = level
        Robolectric.buildActivity(WordPictogramsActivity::class.java).setup().also { idle() }
    }

    private fun open(level: Int) = controller(level).get()

    /**
     * Null when no TutorialDialog is attached.
     */
    private fun WordPictogramsActivity.tutorial() =
        (supportFragmentManager.findFragmentByTag("TutorialDialog") as TutorialDialog?)?.requireView()

    /**
     * Builds the correct screen with that level's WordPictograms as its extra. With rotate set it
     * is recreated once, to check that the level is advanced only once.
     */
    private fun correct(level: Int, rotate: Boolean = false) = run {
        SharePref.wordPictogramsLevel = level
        val intent = Intent(app, WordPictogramsCorrectActivity::class.java)
            .putExtra("WORD_PICTOGRAMS", GameData.pictograms(level))
        Robolectric.buildActivity(WordPictogramsCorrectActivity::class.java, intent).setup()
            .apply { if (rotate) recreate() }.get()
    }

    @Test
    fun tutorialOnFirstGameThenGameStarts() {
        SharePref.isFirstTimePlayWP = true
        val screen = open(1)
        // On first play, the tutorial shows the pictogram example and hides the merge image, and
        // the key word stays empty until Start is tapped.
        val tutorial = screen.tutorial()!!
        assertEquals(View.VISIBLE, tutorial.findViewById<View>(R.id.layoutPictogramsEx).visibility)
        assertEquals(View.GONE, tutorial.findViewById<View>(R.id.ivMerge).visibility)
        assertEquals("", screen.text(R.id.tvKeyWord))
        tutorial.findViewById<View>(R.id.btnStart).performClick()
        idle()
        // Start clears the first-play flag, so opening the game again shows no tutorial.
        assertFalse(SharePref.isFirstTimePlayWP)
        assertEquals("Sunflower", screen.text(R.id.tvKeyWord))
        assertNull(open(1).tutorial())
    }

    @Test
    fun showsKeyWordAndShuffledAnswersInAGridSizedByTheirCount() {
        // The column count grows with the level's answer count: 2, then 3, then 4 here.
        for ((level, columns) in listOf(1 to 2, 6 to 3, 11 to 4)) {
            val screen = open(level)
            val wp = GameData.pictograms(level)
            assertEquals("Level $level", screen.text(R.id.txtTitle))
            assertEquals(wp.keyWord, screen.text(R.id.tvKeyWord))
            val rv = screen.view<RecyclerView>(R.id.rvAnswer)
            assertEquals(columns, (rv.layoutManager as GridLayoutManager).spanCount)
            // Sorting both sides compares the set of answer URLs regardless of shuffle order.
            assertEquals(wp.listAnswer.map { it.getEmojiUrlFromCode() }.sorted(), rv.shownUrls().sorted())
            // Waits until every shown cell's image has loaded.
            waitFor { (0 until rv.childCount).all { rv.getChildAt(it).findViewById<ImageView>(R.id.ivEmoji).drawable != null } }
        }
    }

    @Test
    fun secondTapDecidesAndOnlyTheRightOrderIsCorrect() {
        // Level 2's correct answers, destructured in the order in which they must be picked.
        val (first, second) = GameData.pictograms(2).listCorrectAnswer
        var screen = open(2)
        screen.view<RecyclerView>(R.id.rvAnswer).pick(first)
        assertEquals(first.getEmojiUrlFromCode(), screen.image(R.id.ivAnswer1))
        // The first pick fills the first answer slot but decides nothing; only the second pick
        // starts a screen.
        assertNull(nextStarted())
        screen.view<RecyclerView>(R.id.rvAnswer).pick(second)
        var intent = nextStarted()!!
        assertEquals(WordPictogramsCorrectActivity::class.java.name, intent.component?.className)
        assertEquals(2, intent.getParcelableExtra("WORD_PICTOGRAMS", WordPictograms::class.java)?.level)
        // The game screen finishes itself when it hands off.
        assertTrue(screen.isFinishing)

        screen = open(2)
        screen.view<RecyclerView>(R.id.rvAnswer).pick(second)
        screen.view<RecyclerView>(R.id.rvAnswer).pick(first)
        intent = nextStarted()!!
        assertEquals(WordPictogramsWrongActivity::class.java.name, intent.component?.className)
        // The wrong screen gets the picks in the order they were tapped, as LEFT_CODE then
        // RIGHT_CODE.
        assertEquals(listOf(second, first), listOf(intent.getStringExtra("LEFT_CODE"), intent.getStringExtra("RIGHT_CODE")))
    }

    @Test
    fun timerPausesBehindOneDialogResumesFromTimeLeftAndTimesOut() {
        val controller = controller(1)
        val screen = controller.get()
        // Timer trace: 24s after 5.5 s running, still 24s after 60 s paused, then 19s after
        // another 5.5 s running.
        idle(5_500)
        assertEquals("24s", screen.text(R.id.tvTimer))
        // sent to the background twice: the second return finds the pause dialog already up
        repeat(2) { controller.pause().stop().restart().start().resume(); idle() }
        // While the pause dialog is up, the time shown does not move.
        idle(60_000)
        assertEquals("24s", screen.text(R.id.tvTimer))
        val pause = screen.supportFragmentManager.fragments.filterIsInstance<PauseGameDialog>().single()
        pause.requireView().findViewById<View>(R.id.btnContinue).performClick()
        idle(5_500)
        assertEquals("19s", screen.text(R.id.tvTimer))

        // Guide starts no screen and opens the tutorial instead. The 20 s that follow run past the
        // 19s left, so the timer keeps counting behind the tutorial and times out to the wrong
        // screen with TIME_OUT set.
        assertNull(screen.click(R.id.btnGuide))
        assertEquals(View.VISIBLE, screen.tutorial()!!.findViewById<View>(R.id.layoutPictogramsEx).visibility)
        idle(20_000)
        val intent = nextStarted()!!
        assertEquals(WordPictogramsWrongActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("TIME_OUT", false))
    }

    @Test
    fun backLeavesAndALevelPastTheLastWrapsToLevelOne() {
        // Level 15 is past the last level, so the screen resets the stored level to 1 and shows
        // level 1's data.
        val screen = open(15)
        assertEquals(1, SharePref.wordPictogramsLevel)
        assertEquals("Level 1", screen.text(R.id.txtTitle))
        assertEquals(GameData.pictograms(1).keyWord, screen.text(R.id.tvKeyWord))
        screen.click(R.id.btnBack)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun correctAdvancesTheLevelAndAfterFourteenNextOpensCompletion() {
        // Opening the correct screen for level 3 already stores level 4. Next then opens the game
        // screen.
        val screen = correct(3)
        assertEquals("Level 3", screen.text(R.id.tvLevel))
        assertEquals("Starfish", screen.text(R.id.tvKeyWord))
        assertEquals(4, SharePref.wordPictogramsLevel)
        assertEquals(WordPictogramsActivity::class.java.name, screen.click(R.id.btnNextLevel))

        // From level 14, Next opens the completion screen, and the stored level is set to 0.
        assertEquals(WordPictogramsCompleteActivity::class.java.name, correct(14).click(R.id.btnNextLevel))
        assertEquals(0, SharePref.wordPictogramsLevel)
    }

    @Test
    fun rotatedCorrectScreenAdvancesTheLevelOnce() {
        // Recreating the screen must not advance the level again: 3 becomes 4, not 5.
        correct(3, rotate = true)
        assertEquals(4, SharePref.wordPictogramsLevel)
    }

    @Test
    fun wrongShowsThePicksOrTimeOutAndTriesAgain() {
        SharePref.wordPictogramsLevel = 5
        val wp = GameData.pictograms(5)
        for (timeOut in listOf(false, true)) {
            // Answers 3 and 2 are passed as the picks. With TIME_OUT set, the level label reads
            // "Time out" instead of the level number.
            val intent = Intent(app, WordPictogramsWrongActivity::class.java).putExtra("WORD_PICTOGRAMS", wp)
                .putExtra("LEFT_CODE", wp.listAnswer[3]).putExtra("RIGHT_CODE", wp.listAnswer[2])
                .putExtra("TIME_OUT", timeOut)
            val screen = Robolectric.buildActivity(WordPictogramsWrongActivity::class.java, intent).setup().get()
            assertEquals(if (timeOut) "Time out" else "Level 5", screen.text(R.id.tvLevel))
            assertEquals(wp.keyWord, screen.text(R.id.tvKeyWord))
            assertEquals(wp.listAnswer[3].getEmojiUrlFromCode(), screen.image(R.id.ivIconEmoji1))
            assertEquals(wp.listAnswer[2].getEmojiUrlFromCode(), screen.image(R.id.ivIconEmoji2))
            assertEquals(WordPictogramsActivity::class.java.name, screen.click(R.id.btnTryAgain))
        }
        // Neither run of the wrong screen changes the stored level.
        assertEquals(5, SharePref.wordPictogramsLevel)
    }

    @Test
    fun completionGivesCupTwoAndPlaysAgain() {
        // Cleared first, so the assertion shows that the completion screen set it.
        SharePref.isHasCup2 = false
        val screen = Robolectric.buildActivity(WordPictogramsCompleteActivity::class.java).setup().get()
        assertTrue(SharePref.isHasCup2)
        assertEquals(WordPictogramsActivity::class.java.name, screen.click(R.id.btnPlayAgain))
    }
}
