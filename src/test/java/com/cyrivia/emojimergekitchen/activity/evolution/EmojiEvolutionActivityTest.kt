/*
 * Robolectric tests for the emoji evolution game. They cover the timed question screen, the
 * correct, wrong and reward screens that follow it, and the level counter in SharePref that links
 * all of them. The question screen is built without extras, so every test writes
 * SharePref.emojiEvolutionLevel before building it. The correct screen receives the level's
 * EmojiEvolution as EMOJI_EVOLUTION, and the wrong screen also gets the picked codes. The shared
 * helpers (view, text, click, pick, idle, nextStarted) are used as they stand. Here, click yields
 * the class name of the activity it started, or null if it started none.
 */
package com.cyrivia.emojimergekitchen.activity.evolution

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.*
import com.cyrivia.emojimergekitchen.dialog.PauseGameDialog
import com.cyrivia.emojimergekitchen.dialog.TutorialDialog
import com.cyrivia.emojimergekitchen.extension.getEmojiUrlFromCode
import com.cyrivia.emojimergekitchen.model.EmojiEvolution
import com.cyrivia.emojimergekitchen.utils.SharePref
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EmojiEvolutionActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        GameData.evolution(1)
        // The first-play flag is cleared so that no tutorial dialog covers the board.
        // tutorialOnFirstGameOnly sets the flag back to true for its own check.
        SharePref.isFirstTimePlayEE = false
    }

    /**
     * Returns the ActivityController rather than the activity, so that a test can drive pause and
     * resume. The level is stored first because the screen is built from it.
     */
    private fun controller(level: Int) = run {
        SharePref.emojiEvolutionLevel = level
        Robolectric.buildActivity(EmojiEvolutionActivity::class.java).setup().also { idle() }
    }

    private fun open(level: Int) = controller(level).get()

    private fun EmojiEvolutionActivity.row(id: Int) = view<RecyclerView>(id)

    /**
     * Sorted, so that answer rows are compared as sets of image URLs whatever order the adapter
     * shows them in.
     */
    private fun urls(codes: List<String>) = codes.map { it.getEmojiUrlFromCode() }.sorted()

    /**
     * rotate = true recreates the activity after setup, which runs its creation a second time with
     * the same intent.
     */
    private fun correct(level: Int, rotate: Boolean = false) = run {
        SharePref.emojiEvolutionLevel = level
        val intent = Intent(app, EmojiEvolutionCorrectActivity::class.java)
            .putExtra("EMOJI_EVOLUTION", GameData.evolution(level))
        Robolectric.buildActivity(EmojiEvolutionCorrectActivity::class.java, intent).setup()
            .apply { if (rotate) recreate() }.get()
    }

    /**
     * The reward screen gets no extras and works only from the stored level.
     */
    private fun reward(level: Int) = run {
        SharePref.emojiEvolutionLevel = level
        Robolectric.buildActivity(EmojiEvolutionRewardActivity::class.java).setup().get()
    }

    /**
     * Compares images by the drawable resource id they were created from, not by pixels.
     */
    private fun art(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun tutorialOnFirstGameOnly() {
        SharePref.isFirstTimePlayEE = true
        val screen = open(1)
        val tutorial = screen.supportFragmentManager.findFragmentByTag("TutorialDialog") as TutorialDialog
        // Until Start is tapped the top answer row has no adapter at all, so the board is filled
        // only after the tutorial is dismissed.
        assertNull(screen.row(R.id.rvAnswerTop).adapter)
        tutorial.requireView().findViewById<View>(R.id.btnStart).performClick()
        idle()
        assertFalse(SharePref.isFirstTimePlayEE)
        assertEquals(3, screen.row(R.id.rvAnswerTop).childCount)
        // A second screen, opened after the flag was cleared by Start, must show no tutorial.
        assertNull(open(1).supportFragmentManager.findFragmentByTag("TutorialDialog"))
    }

    @Test
    fun showsLevelQuestionAndBothAnswerRows() {
        val screen = open(7)
        val ee = GameData.evolution(7)
        assertEquals("Level 7", screen.text(R.id.txtTitle))
        assertEquals(urls(ee.listEmojiAnswer1), screen.row(R.id.rvAnswerTop).shownUrls().sorted())
        assertEquals(urls(ee.listEmojiAnswer2), screen.row(R.id.rvAnswerBottom).shownUrls().sorted())
    }

    @Test
    fun checkWithOnePickShowsNotice() {
        val screen = open(1)
        screen.row(R.id.rvAnswerTop).pick(GameData.evolution(1).emojiQuestion.left)
        // With only the top row picked, Check starts nothing and shows a toast instead.
        assertNull(screen.click(R.id.btnCheck))
        assertEquals("Select your answer", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rightPairInEitherOrderOpensCorrectScreen() {
        // Level 1 is answered in the question's order and level 13 with the two codes swapped
        // between rows, so both must count as correct.
        for ((level, swap) in listOf(1 to false, 13 to true)) {
            val screen = open(level)
            val q = GameData.evolution(level).emojiQuestion
            screen.row(R.id.rvAnswerTop).pick(if (swap) q.right else q.left)
            screen.row(R.id.rvAnswerBottom).pick(if (swap) q.left else q.right)
            screen.view<View>(R.id.btnCheck).performClick()
            val intent = nextStarted()!!
            assertEquals(EmojiEvolutionCorrectActivity::class.java.name, intent.component?.className)
            assertEquals(level, intent.getParcelableExtra("EMOJI_EVOLUTION", EmojiEvolution::class.java)?.level)
            // The question screen finishes itself after starting the result screen.
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun wrongPairOpensWrongScreenWithThePicks() {
        val screen = open(4)
        val ee = GameData.evolution(4)
        // Takes the first bottom-row code that is not the right answer, so only the right pick is
        // wrong. ivAnswerRight already shows that pick before Check is pressed.
        val wrong = ee.listEmojiAnswer2.first { it != ee.emojiQuestion.right }
        screen.row(R.id.rvAnswerTop).pick(ee.emojiQuestion.left)
        screen.row(R.id.rvAnswerBottom).pick(wrong)
        assertEquals(wrong.getEmojiUrlFromCode(), screen.image(R.id.ivAnswerRight))
        screen.view<View>(R.id.btnCheck).performClick()
        val intent = nextStarted()!!
        assertEquals(EmojiEvolutionWrongActivity::class.java.name, intent.component?.className)
        assertEquals(listOf(ee.emojiQuestion.left, wrong), listOf(intent.getStringExtra("LEFT_CODE"), intent.getStringExtra("RIGHT_CODE")))
        // The default passed here is true, so reading false proves that the extra was actually
        // sent as false.
        assertFalse(intent.getBooleanExtra("TIME_OUT", true))
    }

    @Test
    fun timerRunsOutIntoWrongScreenWithTimeOutTitle() {
        val screen = open(1)
        // After 10.5 seconds the timer reads "19s" and nothing has started yet. Twenty more
        // seconds, 30.5 in total, must end the round on the wrong screen with TIME_OUT true.
        idle(10_500)
        assertEquals("19s", screen.text(R.id.tvTimer))
        assertNull(nextStarted())
        idle(20_000)
        val intent = nextStarted()!!
        assertEquals(EmojiEvolutionWrongActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("TIME_OUT", false))
        assertTrue(screen.isFinishing)
        val wrong = Robolectric.buildActivity(EmojiEvolutionWrongActivity::class.java, intent).setup().get()
        // On a time-out the wrong screen's title reads "Time out" instead of the level.
        assertEquals("Time out", wrong.text(R.id.tvLevel))
    }

    @Test
    fun pauseAndReturnShowPauseDialogWhoseClosingResumesTheTimeLeft() {
        // After 5.5 seconds the timer reads "24s". A pause followed by a resume then freezes it: a
        // further minute changes nothing and starts nothing while the PauseGameDialog is up.
        // Continue resumes from the time that was left, so 5.5 more seconds give "19s".
        // btnPlayPause freezes it again.
        val controller = controller(1)
        val screen = controller.get()
        idle(5_500)
        assertEquals("24s", screen.text(R.id.tvTimer))
        controller.pause().resume()
        idle(60_000)
        assertEquals("24s", screen.text(R.id.tvTimer))
        assertNull(nextStarted())
        val pause = screen.supportFragmentManager.findFragmentByTag("PauseGameDialog") as PauseGameDialog
        pause.requireView().findViewById<View>(R.id.btnContinue).performClick()
        idle(5_500)
        assertEquals("19s", screen.text(R.id.tvTimer))
        screen.click(R.id.btnPlayPause)
        idle(60_000)
        assertEquals("19s", screen.text(R.id.tvTimer))
        assertNull(nextStarted())
    }

    @Test
    fun backLeavesTheGame() {
        val screen = open(1)
        screen.click(R.id.btnBack)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun levelPastTheLastWrapsToLevelOne() {
        // Level 14 is one past the last level, so the screen rewrites the stored level to 1 and
        // shows level 1's board.
        val screen = open(14)
        assertEquals(1, SharePref.emojiEvolutionLevel)
        assertEquals("Level 1", screen.text(R.id.txtTitle))
        assertEquals(urls(GameData.evolution(1).listEmojiAnswer1), screen.row(R.id.rvAnswerTop).shownUrls().sorted())
    }

    @Test
    fun correctAdvancesLevelAndShowsProgressWithinEachStage() {
        // Each row is one level from a different stage. Level 3 is step 3 of 5 in easy, level 7 is
        // step 2 of 5 in normal (levels 6 to 10), and level 12 is step 2 of 3 in hard (levels 11
        // to 13). The stage ends match the reward levels 5, 10 and 13 used in the next test.
        for ((level, step, art) in listOf(
            Triple(3, "3/5", R.drawable.ic_level_easy),
            Triple(7, "2/5", R.drawable.ic_level_normal),
            Triple(12, "2/3", R.drawable.ic_level_hard)
        )) {
            val screen = correct(level)
            assertEquals("Level $level", screen.text(R.id.tvLevel))
            assertEquals(step, screen.text(R.id.tvProgressStep))
            assertEquals(art, art(screen.view(R.id.ivDifficulty)))
            // The correct screen stores the next level itself, before any button is pressed.
            assertEquals(level + 1, SharePref.emojiEvolutionLevel)
            assertEquals(EmojiEvolutionActivity::class.java.name, screen.click(R.id.btnNextLevel))
        }
    }

    @Test
    fun levelsFiveTenAndThirteenLeadToTheReward() {
        // A level that ends a stage hides the progress row, shows the cup animation, and sends
        // Next to the reward screen, while still storing level + 1.
        for (level in listOf(5, 10, 13)) {
            val screen = correct(level)
            assertEquals(View.GONE, screen.view<View>(R.id.layoutProgress).visibility)
            assertEquals(View.VISIBLE, screen.view<View>(R.id.lottieViewRewardCup).visibility)
            assertEquals("Get reward", screen.text(R.id.btnNextLevel))
            assertEquals(level + 1, SharePref.emojiEvolutionLevel)
            assertEquals(EmojiEvolutionRewardActivity::class.java.name, screen.click(R.id.btnNextLevel))
        }
    }

    @Test
    fun rotatedCorrectScreenAdvancesOnceAndKeepsTheReward() {
        // After recreation the stored level is 6 and not 7, so the advance is not applied a second
        // time. The button also keeps its reward label.
        val screen = correct(5, rotate = true)
        assertEquals("Get reward", screen.text(R.id.btnNextLevel))
        assertEquals(6, SharePref.emojiEvolutionLevel)
    }

    @Test
    fun rewardGivesBronzeSilverGoldThenStartsOver() {
        // The reward screen reads the level one past the finished stage: 6 gives bronze (TYPE_CUP1
        // = 1), 11 gives silver (2) and 14 gives gold (3). Only 14 labels the button "Play again";
        // the others read "Next level".
        for ((level, cup, art) in listOf(
            Triple(6, 1, R.drawable.ic_bronze_cup),
            Triple(11, 2, R.drawable.ic_silver_cup),
            Triple(14, 3, R.drawable.ic_gold_cup)
        )) {
            val screen = reward(level)
            assertEquals(cup, SharePref.getInt("TYPE_CUP1"))
            assertEquals(art, art(screen.view(R.id.ivRewardCup)))
            assertEquals(if (level == 14) "Play again" else "Next level", screen.text(R.id.btnPlayAgain))
            assertEquals(EmojiEvolutionActivity::class.java.name, screen.click(R.id.btnPlayAgain))
        }
        // Opening the final reward again shows the completion text and resets the stored level to
        // 0. A question screen built from level 0 then shows level 1.
        assertEquals("You have completed all the levels", reward(14).text(R.id.tvContent))
        assertEquals(0, SharePref.emojiEvolutionLevel)
        val game = Robolectric.buildActivity(EmojiEvolutionActivity::class.java).setup().get()
        assertEquals("Level 1", game.text(R.id.txtTitle))
    }

    @Test
    fun wrongShowsThePicksAndTriesAgain() {
        SharePref.emojiEvolutionLevel = 3
        val ee = GameData.evolution(3)
        // The wrong screen shows whatever codes arrive as LEFT_CODE and RIGHT_CODE. Here they are
        // simply the second top-row entry and the third bottom-row entry.
        val intent = Intent(app, EmojiEvolutionWrongActivity::class.java).putExtra("EMOJI_EVOLUTION", ee)
            .putExtra("LEFT_CODE", ee.listEmojiAnswer1[1]).putExtra("RIGHT_CODE", ee.listEmojiAnswer2[2])
        val screen = Robolectric.buildActivity(EmojiEvolutionWrongActivity::class.java, intent).setup().get()
        assertEquals("Level 3", screen.text(R.id.tvLevel))
        assertEquals(ee.listEmojiAnswer1[1].getEmojiUrlFromCode(), screen.image(R.id.ivEmojiLeft))
        assertEquals(ee.listEmojiAnswer2[2].getEmojiUrlFromCode(), screen.image(R.id.ivEmojiRight))
        assertEquals(EmojiEvolutionActivity::class.java.name, screen.click(R.id.btnTryAgain))
        // Try again reopens the question screen and leaves the stored level unchanged.
        assertEquals(3, SharePref.emojiEvolutionLevel)
    }
}
