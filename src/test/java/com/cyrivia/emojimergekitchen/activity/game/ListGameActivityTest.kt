/*
 * Robolectric tests for the game list screen, which shows both games' levels and earned cups,
 * opens each game, and hosts the settings dialog. Every test writes SharePref values before
 * building a new ListGameActivity. For the same reason, the second half of
 * showsLevelsAndCupsEarned opens a new screen after changing the cup values instead of reusing the
 * first one. The settings test works SettingsDialog through the screen's settings button and reads
 * the results back from SharePref.
 */
package com.cyrivia.emojimergekitchen.activity.game

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.click
import com.cyrivia.emojimergekitchen.activity.idle
import com.cyrivia.emojimergekitchen.activity.text
import com.cyrivia.emojimergekitchen.activity.evolution.EmojiEvolutionActivity
import com.cyrivia.emojimergekitchen.activity.word.WordPictogramsActivity
import com.cyrivia.emojimergekitchen.dialog.SettingsDialog
import com.cyrivia.emojimergekitchen.utils.SharePref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListGameActivityTest {
    private fun open() = Robolectric.buildActivity(ListGameActivity::class.java).setup().get()

    @Test
    fun showsLevelsAndCupsEarned() {
        SharePref.emojiEvolutionLevel = 7
        SharePref.wordPictogramsLevel = 12
        SharePref.putInt("TYPE_CUP1", 2)
        SharePref.isHasCup2 = true
        var screen = open()
        // The evolution level is padded to two digits, so 7 shows as "Level 07", while 12 already
        // has two digits.
        assertEquals("Level 07", screen.text(R.id.tvEELevelInfo))
        assertEquals("Level 12", screen.text(R.id.tvWPLevelInfo))
        val cup1 = screen.findViewById<ImageView>(R.id.ivCupGame1)
        val cup2 = screen.findViewById<ImageView>(R.id.ivCupGame2)
        assertEquals(View.VISIBLE, cup1.visibility)
        // TYPE_CUP1 = 2 selects the silver cup for the first game, and an animation is attached to
        // it. isHasCup2 = true shows the gold cup for the second game.
        assertEquals(R.drawable.ic_silver_cup, shadowOf(cup1.drawable).createdFromResId)
        assertNotNull(cup1.animation)
        assertEquals(View.VISIBLE, cup2.visibility)
        assertEquals(R.drawable.ic_gold_cup, shadowOf(cup2.drawable).createdFromResId)

        SharePref.putInt("TYPE_CUP1", 0)
        SharePref.isHasCup2 = false
        screen = open()
        // With no cups earned, both cup views are INVISIBLE rather than GONE, so they keep their
        // space in the layout.
        assertEquals(View.INVISIBLE, screen.findViewById<ImageView>(R.id.ivCupGame1).visibility)
        assertEquals(View.INVISIBLE, screen.findViewById<ImageView>(R.id.ivCupGame2).visibility)
    }

    @Test
    fun opensBothGames() {
        val screen = open()
        // click returns the class name of the activity that each button started.
        assertEquals(EmojiEvolutionActivity::class.java.name, screen.click(R.id.btnEmojiEvolution))
        assertEquals(WordPictogramsActivity::class.java.name, screen.click(R.id.btnWordPictograms))
    }

    @Test
    fun settingsDialogSwitchesAndKeepsMusicSoundVibration() {
        SharePref.isMusic = true
        SharePref.isSound = true
        SharePref.isVibration = true
        val screen = open()
        // Each call opens the dialog anew and idles the looper so that its fragment is committed
        // before the lookup by tag.
        fun dialog(): View {
            screen.findViewById<View>(R.id.btnSettings).performClick()
            idle()
            return (screen.supportFragmentManager.findFragmentByTag("SettingsDialog") as SettingsDialog).requireView()
        }
        fun close(view: View) = view.findViewById<View>(R.id.btnClose).performClick().also { idle() }
        // All three settings start true, so one click turns the checkbox off. Reopening then
        // proves the value was stored and not merely held by the closed dialog instance.
        for (id in listOf(R.id.btnMusic, R.id.btnSound, R.id.btnVibration)) {
            dialog().also { it.findViewById<CheckBox>(id).performClick(); close(it) }
            // Reopened, the dialog shows the kept state.
            dialog().also { assertEquals(false, it.findViewById<CheckBox>(id).isChecked); close(it) }
        }
        // The last check reads SharePref directly and expects all three settings off.
        assertEquals(listOf(false, false, false), listOf(SharePref.isMusic, SharePref.isSound, SharePref.isVibration))
    }
}
