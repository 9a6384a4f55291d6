/*
 * Checks where SplashActivity leads. It opens LanguageActivity on first run and HomeActivity once
 * a language is saved. It still opens LanguageActivity when the wait ends while the screen is
 * stopped. The remote-config defaults end up in RemoteConfig and Constants.
 */
package com.cyrivia.emojimergekitchen.activity.splash

import com.cyrivia.ads.utils.SharePref
import com.cyrivia.emojimergekitchen.activity.home.HomeActivity
import com.cyrivia.emojimergekitchen.activity.language.LanguageActivity
import com.cyrivia.emojimergekitchen.utils.Constants
import com.cyrivia.emojimergekitchen.utils.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun nextScreen(): String? {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Returns null if no screen was started within the idled time, which fails every assertion
        // that uses it.
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun firstRunOpensLanguagePicker() {
        assertEquals(LanguageActivity::class.java.name, nextScreen())
    }

    @Test
    fun savedLanguageOpensHome() {
        // Marks a language as set before the splash runs, which switches the next screen to home.
        SharePref.isSetLanguage(app)
        assertEquals(HomeActivity::class.java.name, nextScreen())
    }

    @Test
    fun fetchThatEndsInTheBackgroundStillMovesOn() {
        // The splash is stopped before its two seconds pass and is restarted afterwards. It must
        // still start LanguageActivity once it is back in front.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().start().resume().pause().stop()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        splash.restart().start().resume()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(LanguageActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun remoteConfigDefaultsAreLoaded() {
        // The fields are zeroed and the link is emptied first, so the asserted values can only
        // come from the splash loading the defaults.
        RemoteConfig.nativeListGamePosition = 0
        RemoteConfig.introPageCount = 0
        Constants.LINK_PRIVACY = ""
        nextScreen()
        assertEquals(2, RemoteConfig.nativeListGamePosition)
        assertEquals(3, RemoteConfig.introPageCount)
        assertEquals("http://google.com", Constants.LINK_PRIVACY)
    }
}
