/*
 * Drives BaseActivity's connectivity handling through real screens under Robolectric. Each step
 * fakes the active network and sends CONNECTIVITY_ACTION, then looks up the NoInternetDialog
 * fragment by its tag. The first test covers the show and dismiss cycle on one screen. The second
 * checks that a stopped screen leaves showing the dialog to the screen in front.
 */
package com.cyrivia.emojimergekitchen.activity

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.cyrivia.emojimergekitchen.activity.home.HomeActivity
import com.cyrivia.emojimergekitchen.activity.setting.SettingActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun connectivityBroadcast(online: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // A null active network stands for offline; online is a connected Wi-Fi NetworkInfo.
        shadowOf(manager).setActiveNetworkInfo(
            if (online) ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            ) else null
        )
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Running the main looper delivers the broadcast to the receivers before the caller
        // asserts.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun offlineShowsNoInternetDialogAndOnlineClosesIt() {
        val fragments = Robolectric.buildActivity(HomeActivity::class.java).setup().get().supportFragmentManager

        connectivityBroadcast(online = true)
        assertNull(fragments.findFragmentByTag("NoInternetDialog"))

        connectivityBroadcast(online = false)
        // Sending offline twice checks that a repeated event still leaves the tagged dialog added.
        connectivityBroadcast(online = false)
        assertTrue(fragments.findFragmentByTag("NoInternetDialog")!!.isAdded)

        connectivityBroadcast(online = true)
        assertNull(fragments.findFragmentByTag("NoInternetDialog"))
    }

    @Test
    fun aStoppedScreenSurvivesOnlineAndOfflineWhileTheScreenInFrontShowsTheDialog() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val under = home.get().supportFragmentManager
        connectivityBroadcast(online = false)
        assertTrue(under.findFragmentByTag("NoInternetDialog")!!.isAdded)
        // After stop, the fragment manager's state is saved, so NoInternetDialog.show's guard
        // keeps this screen from adding another dialog.
        home.pause().stop()
        val front = Robolectric.buildActivity(SettingActivity::class.java).setup().get().supportFragmentManager

        connectivityBroadcast(online = true)
        // The online event still removes the dialog from the stopped screen, which works only
        // because dismiss goes through dismissAllowingStateLoss.
        assertNull(under.findFragmentByTag("NoInternetDialog"))

        connectivityBroadcast(online = false)
        // Offline again: the stopped screen adds nothing, while the started screen in front shows
        // the dialog.
        assertNull(under.findFragmentByTag("NoInternetDialog"))
        assertTrue(front.findFragmentByTag("NoInternetDialog")!!.isAdded)
    }
}
