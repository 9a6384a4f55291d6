/*
 * Checks SettingActivity's rows. Language, share, feedback and policy each start the intent
 * asserted, and back finishes the screen. The rate row opens a RatingDialog: at four stars or more
 * its button reads "Rate app" and opens the store; below that it reads "Feedback" and sends mail.
 * JUnit builds a new test instance per test, so each test gets its own set-up activity. Each
 * helper pops the next started intent.
 */
package com.cyrivia.emojimergekitchen.activity.setting

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.language.LanguageActivity
import com.cyrivia.emojimergekitchen.dialog.RatingDialog
import com.cyrivia.emojimergekitchen.utils.Constants
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    private fun click(id: Int): Intent {
        activity.findViewById<View>(id).performClick()
        // Popping the intent means consecutive clicks each see only their own intent.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun rowsStartTheirScreensAndIntents() {
        val language = click(R.id.btnLanguage)
        assertEquals(LanguageActivity::class.java.name, language.component?.className)
        // Language is opened with FROM_SETTINGS set to true.
        assertTrue(language.getBooleanExtra(Constants.FROM_SETTINGS, false))

        val share = click(R.id.btnShareApp)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // Share wraps an ACTION_SEND intent in a chooser.
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.action)

        val feedback = click(R.id.btnFeedback)
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        // Feedback uses a SENDTO intent with a mailto Uri.
        assertEquals("mailto", feedback.data?.scheme)

        // LINK_PRIVACY is set after the activity is built, so the policy intent must read the
        // value at click time.
        Constants.LINK_PRIVACY = "https://example.org/privacy"
        val policy = click(R.id.btnPolicy)
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https://example.org/privacy", policy.dataString)

        activity.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(activity.isFinishing)
    }

    /** The user picks [stars] on a fresh rating dialog (after its star animation) and taps its button. */
    private fun rate(stars: Int): Pair<String, Intent> {
        activity.findViewById<View>(R.id.btnRateApp).performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val view = (activity.supportFragmentManager.findFragmentByTag("RatingDialog") as RatingDialog).requireView()
        val bar = view.findViewById<ScaleRatingBar>(R.id.simpleRatingBar)
        // Each DPAD_RIGHT press is expected to add one star, so repeat(stars) on a fresh dialog
        // gives exactly that many.
        repeat(stars) { bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        val button = view.findViewById<Button>(R.id.btnRate)
        // The rate button must be visible after the stars are picked.
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        ShadowLooper.idleMainLooper()
        // Returns the button's label together with the intent its click started, read after the
        // looper has run.
        return button.text.toString() to shadowOf(app).nextStartedActivity
    }

    @Test
    fun fourStarsOrMoreOpenTheStoreFewerSendFeedback() {
        val (highLabel, high) = rate(4)
        assertEquals("Rate app", highLabel)
        assertEquals("market://details?id=${app.packageName}", high.dataString)

        // A second dialog opened in the same test starts fresh, so three presses give three stars
        // and the low path.
        val (lowLabel, low) = rate(3)
        assertEquals("Feedback", lowLabel)
        assertEquals(Intent.ACTION_SENDTO, low.action)
    }
}
