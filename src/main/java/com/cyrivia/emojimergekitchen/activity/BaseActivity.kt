/*
 * Shared base for screens that handles app language, network state, sound playback, slide
 * transitions and interstitial ads. On create it sets up a sound helper, a no-internet dialog, a
 * loading-ads dialog and a connectivity receiver, and on destroy it unregisters the receiver and
 * stops playback. The network callbacks show or hide the no-internet dialog. Subclasses call
 * showAds to put an interstitial in front of navigation: the target is stored in fields, and
 * onAdDismissed acts on it once the ad is closed.
 */
package com.cyrivia.emojimergekitchen.activity

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.interstitial.AdsListener
import com.cyrivia.ads.interstitial.InterstitialAdsManager
import com.cyrivia.ads.receiver.NetworkChangeReceiver
import com.cyrivia.ads.utils.Utils
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.dialog.LoadingAdsDialog
import com.cyrivia.emojimergekitchen.dialog.NoInternetDialog
import com.cyrivia.emojimergekitchen.utils.PlayerHelper
import com.cyrivia.emojimergekitchen.utils.RemoteConfig

open class BaseActivity : AppCompatActivity(), NetworkChangeReceiver.NetworkStateListener, AdsListener {

    private lateinit var mNoInternetDialog: NoInternetDialog
    private lateinit var mBroadcastReceiver: NetworkChangeReceiver
    lateinit var mPlayerHelper: PlayerHelper
        protected set
    private var mLoadingAdsDialog: LoadingAdsDialog? = null
    private var mIsFinish = false
    private var mIsBackScreen = false
    private var mIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so it runs before any layout the subclass inflates.
        Utils.setLanguageForApp(this)
        super.onCreate(savedInstanceState)
        mPlayerHelper = PlayerHelper(this)
        mNoInternetDialog = NoInternetDialog.newInstance()
        mBroadcastReceiver = NetworkChangeReceiver(this)
        // The registerReceiver overload that takes an export flag exists from API 33; older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                mBroadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                mBroadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }

        mLoadingAdsDialog = LoadingAdsDialog.newInstance()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so each activity instance removes its own
        // receiver.
        unregisterReceiver(mBroadcastReceiver)
        mPlayerHelper.stopPlay()
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        // Applies to every launch, including the deferred one made in onAdDismissed.
        overridePendingTransitionEnter()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransitionExit()
    }

    protected open fun overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    protected open fun overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun finish() {
        super.finish()
        overridePendingTransitionExit()
    }

    /**
     * With isBackScreen set, it shows an ad only if AdsManager allows ads on back; otherwise it
     * finishes at once with no ad. For forward navigation it stores intent and isFinish and always
     * requests an ad. For example, showAds(intent, isFinish = true) opens the target and closes
     * this screen once the ad is dismissed.
     */
    protected fun showAds(intent: Intent? = null, isBackScreen: Boolean = false, isFinish: Boolean = false) {
        if (isBackScreen) {
            mIsBackScreen = true
            if (AdsManager.isShowAdsWhenClickButtonBack) {
                InterstitialAdsManager.showAds(this, this)
            } else {
                finish()
            }
        } else {
            // Each call overwrites these fields, so only the latest pending navigation is kept.
            mIsFinish = isFinish
            mIntent = intent
            InterstitialAdsManager.showAds(this, this)
        }
    }

    override fun onInternetAvailable() {
        mNoInternetDialog.dismiss()
    }

    override fun onOffline() {
        // Skips the show when the dialog is already added, because offline broadcasts can repeat.
        if (!mNoInternetDialog.isAdded) {
            mNoInternetDialog.show(supportFragmentManager, "NoInternetDialog")
        }
    }

    override fun onAdShowed() {

    }

    /**
     * Reads the fields set by showAds. The back flag is cleared first, so a later forward showAds
     * is not treated as a back action.
     */
    override fun onAdDismissed() {
        mLoadingAdsDialog?.dismiss()
        if (mIsBackScreen) {
            mIsBackScreen = false
            finish()
        } else {
            mIntent?.let {
                startActivity(it)
                if (mIsFinish) finish()
            }
        }
    }

    override fun onWaitAds() {
        if (RemoteConfig.isNewWayShowDialog) {
            mLoadingAdsDialog?.let {
                // Removes any existing instance in the same transaction that shows it again, so
                // the dialog is not added twice.
                it.show(supportFragmentManager.beginTransaction().remove(it), "LoadingAdsDialog")
            }
        } else {
            mLoadingAdsDialog?.show(supportFragmentManager, "LoadingAdsDialog")
        }
    }
}
