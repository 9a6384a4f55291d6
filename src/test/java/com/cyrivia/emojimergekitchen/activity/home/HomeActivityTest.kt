/*
 * Robolectric tests for the home screen. They check the coin balance read from SharePref, the
 * buttons that start the other screens, and the exit dialog that back brings up. Settings in
 * SharePref and RemoteConfig are written before the activity is built. The back test runs twice on
 * one activity: first declining the dialog, then confirming it.
 */
package com.cyrivia.emojimergekitchen.activity.home

import android.view.View
import android.widget.TextView
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.coin.CoinActivity
import com.cyrivia.emojimergekitchen.activity.collection.CollectionActivity
import com.cyrivia.emojimergekitchen.activity.game.ListGameActivity
import com.cyrivia.emojimergekitchen.activity.merge.MergeActivity
import com.cyrivia.emojimergekitchen.activity.setting.SettingActivity
import com.cyrivia.emojimergekitchen.dialog.ExitDialog
import com.cyrivia.emojimergekitchen.utils.RemoteConfig
import com.cyrivia.emojimergekitchen.utils.SharePref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @Test
    fun showsCoinsAndOpensEachScreen() {
        SharePref.coin = 250
        // Even with home interstitial ads switched on, each click is expected to start its screen
        // at once, with no looper idling in between.
        RemoteConfig.isShowInterHomeAds = true
        val activity = open()
        assertEquals("250", activity.findViewById<TextView>(R.id.tvCurrentCoin).text.toString())

        mapOf(
            R.id.btnCoin to CoinActivity::class.java, R.id.btnMerge to MergeActivity::class.java,
            R.id.btnGame to ListGameActivity::class.java, R.id.btnSetting to SettingActivity::class.java,
            R.id.btnCollection to CollectionActivity::class.java
        ).forEach { (button, screen) ->
            activity.findViewById<View>(button).performClick()
            // nextStartedActivity removes the intent it returns, so each button is checked only
            // against the screen it started itself.
            assertEquals(screen.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun backAsksBeforeLeaving() {
        val activity = open()
        fun pressBackAndClick(button: Int) {
            // onBackPressed is called directly to raise the dialog. Idling afterwards commits the
            // dialog's fragment, and idling again after the button click lets it be removed.
            @Suppress("DEPRECATION") activity.onBackPressed()
            ShadowLooper.idleMainLooper()
            val dialog = activity.supportFragmentManager.findFragmentByTag("ExitDialog") as ExitDialog
            dialog.requireView().findViewById<View>(button).performClick()
            ShadowLooper.idleMainLooper()
        }

        pressBackAndClick(R.id.btnNo)
        // No removes the dialog and keeps the activity running. Yes, tested next on the same
        // activity, finishes it.
        assertNull(activity.supportFragmentManager.findFragmentByTag("ExitDialog"))
        assertFalse(activity.isFinishing)

        pressBackAndClick(R.id.btnYes)
        assertTrue(activity.isFinishing)
    }
}
