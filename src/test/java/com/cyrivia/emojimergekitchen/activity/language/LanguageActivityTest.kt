/*
 * Robolectric tests for the language picker. It lists languages as RecyclerView rows, each with a
 * radio, and moves the single check to whichever row is tapped. The tick button saves the choice
 * and starts the next screen. The choice is stored through com.cyrivia.ads.utils.SharePref, which
 * takes a Context, and the tests read it back the same way. The FROM_SETTINGS extra in the launch
 * intent decides whether the tick leads to IntroActivity or to HomeActivity.
 */
package com.cyrivia.emojimergekitchen.activity.language

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ads.utils.SharePref
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.home.HomeActivity
import com.cyrivia.emojimergekitchen.activity.intro.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(fromSettings: Boolean = false): LanguageActivity {
        // The extra is always put on the intent, and false stands for the first-run path that
        // leads to the intro.
        val intent = Intent(app, LanguageActivity::class.java).putExtra("FROM_SETTINGS", fromSettings)
        return Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
            .also { ShadowLooper.idleMainLooper() }
    }

    /**
     * A row exists only once it is laid out, which is why open() idles the main looper after
     * setup.
     */
    private fun LanguageActivity.row(i: Int): View =
        findViewById<RecyclerView>(R.id.rvLanguage).findViewHolderForAdapterPosition(i)!!.itemView

    private fun View.name() = findViewById<TextView>(R.id.txtNameCountry).text.toString()
    private fun View.checked() = findViewById<RadioButton>(R.id.rbCheck).isChecked

    private fun tickAndNextScreen(activity: LanguageActivity): Intent {
        activity.findViewById<View>(R.id.btnTickLanguage).performClick()
        assertTrue(activity.isFinishing)
        // The tick finishes the picker, and the intent it started is returned for the caller to
        // check.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun tappedLanguageIsSavedAndAppliedToTheIntro() {
        val activity = open()
        assertEquals(listOf("English", "Español", "Français"), (0..2).map { activity.row(it).name() })
        // With nothing saved and the default device locale, the list starts with English, Spanish
        // and French, and English is checked.
        assertTrue(activity.row(0).checked())

        // Tapping French moves the single check there and clears English.
        activity.row(2).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.row(2).checked())
        assertFalse(activity.row(0).checked())

        val next = tickAndNextScreen(activity)
        // The tick stores "fr" and sets the flag recording that a language was chosen.
        assertEquals("fr", SharePref.getIOSCountryData(app))
        assertTrue(SharePref.isGetLanguage(app))
        assertEquals(IntroActivity::class.java.name, next.component?.className)
        // An intro built from the intent the tick started uses French resources, so the choice
        // already applies to the next screen.
        val intro = Robolectric.buildActivity(IntroActivity::class.java, next).setup().get()
        assertEquals("fr", intro.resources.configuration.locales[0].language)
    }

    @Test
    fun openedFromSettingsTheTickGoesHome() {
        assertEquals(HomeActivity::class.java.name, tickAndNextScreen(open(fromSettings = true)).component?.className)
    }

    /**
     * With the device set to Vietnamese, that language is inserted third and pushes French to
     * fourth place. The saved French keeps the check at its new position, and ticking without a
     * tap leaves "fr" stored.
     */
    @Test
    @Config(qualifiers = "vi")
    fun deviceLanguageMovesToThirdPlaceAndTheSavedOneStaysMarked() {
        SharePref.setIOSCountryData("fr", app)
        val activity = open()
        assertEquals(listOf("English", "Español", "Tiếng Việt", "Français"), (0..3).map { activity.row(it).name() })
        assertTrue(activity.row(3).checked())
        tickAndNextScreen(activity)
        assertEquals("fr", SharePref.getIOSCountryData(app))
    }
}
