/*
 * Splash screen that holds app start until the ad consent flow and the remote configuration have
 * finished. After consent, it fetches and activates remote config and copies the values into the
 * shared RemoteConfig and Constants holders. It also lets the ads module read its own config, then
 * shows an update check whose callback moves on after a one-second delay. The next screen is the
 * language picker until a language has been chosen, otherwise home, and it replaces the whole
 * task. Dismissing an ad also moves on.
 */
package com.cyrivia.emojimergekitchen.activity.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.extensions.showUpdateVersionDialog
import com.cyrivia.ads.utils.SharePref
import com.cyrivia.ads.utils.Utils
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.BaseActivity
import com.cyrivia.emojimergekitchen.activity.home.HomeActivity
import com.cyrivia.emojimergekitchen.activity.language.LanguageActivity
import com.cyrivia.emojimergekitchen.utils.Constants
import com.cyrivia.emojimergekitchen.utils.RemoteConfig

@SuppressLint("CustomSplashScreen")
class SplashActivity() : BaseActivity() {
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is called before setContentView, so the layout is inflated after the app's language
        // has been applied.
        Utils.setLanguageForApp(this)
        setContentView(R.layout.activity_splash)

        initView()
        // Remote config setup happens only inside the consent callback, so nothing below runs
        // until the consent flow reports back.
        AdsManager.requestConsentForm(this, application) {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // With a 10-second minimum fetch interval, a launch within 10 seconds of the last
            // fetch gets cached values instead of a new fetch.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build()

            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            // The XML defaults back every key read in loadDataRemoteConfig when no fetched value
            // exists.
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

            // The listener runs on success or failure; on failure the getters return the last
            // activated values or the XML defaults. It is not bound to this activity, so a fetch
            // that ends while the app is in the background still moves on.
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
                // If the activity is already finishing, the rest is skipped, so no dialog or
                // navigation starts from a closed screen.
                if (isFinishing) return@addOnCompleteListener
                AdsManager.loadAdsRemoteConfig()
                loadDataRemoteConfig()

                // Navigation onward starts only from this dialog's callback.
                showUpdateVersionDialog(this, 21) {
                    gotoNextScreenDelayed()
                }
            }
        }
    }

    private fun initView() {
        Glide.with(this)
            .load(R.drawable.gif_emoji_splash)
            .into(findViewById<ImageView>(R.id.ivGif))
    }

    /**
     * Fetched values are copied into process-wide holders that other screens read. For example,
     * privacy_policy_link ends up in Constants.LINK_PRIVACY, which the settings screen opens. Long
     * values are narrowed with toInt, so a value outside Int range wraps.
     */
    private fun loadDataRemoteConfig() {
        RemoteConfig.isShowInterHomeAds = mFirebaseRemoteConfig.getBoolean("is_show_inter_home_ads")
        RemoteConfig.isShowNativeHomeAds =
            mFirebaseRemoteConfig.getBoolean("is_show_native_home_ads")
        RemoteConfig.nativeListGamePosition =
            mFirebaseRemoteConfig.getLong("native_list_game_pos").toInt()
        Constants.LINK_PRIVACY = mFirebaseRemoteConfig.getString("privacy_policy_link")
        RemoteConfig.mergeScreenOption = mFirebaseRemoteConfig.getLong("merge_screen_option").toInt()
        RemoteConfig.isShowCollapBannerHomeAds =
            mFirebaseRemoteConfig.getBoolean("is_show_collap_banner_home_ads")
        RemoteConfig.isNewWayShowDialog =
            mFirebaseRemoteConfig.getBoolean("is_new_way_show_dialog")
        RemoteConfig.isShowNewMergeSuccessScreen =
            mFirebaseRemoteConfig.getBoolean("is_show_new_merge_success_screen")
        RemoteConfig.isShowNewMergeScreen =
            mFirebaseRemoteConfig.getBoolean("is_show_new_merge_screen")

        RemoteConfig.optionScreenGuessEmojiSuccess =
            mFirebaseRemoteConfig.getLong("emoji_guess_success_screen_option").toInt()

        RemoteConfig.introPageCount =
            mFirebaseRemoteConfig.getLong("intro_page_count").toInt()
        RemoteConfig.isShowNativeIntroAds =
            mFirebaseRemoteConfig.getBoolean("is_show_native_intro_ads")

    }

    internal fun gotoNextScreenDelayed() {
        // The runnable is posted to the main looper with a 1000 ms delay, so the splash stays
        // visible for one more second after the update check.
        Handler(Looper.getMainLooper()).postDelayed({
            gotoNextScreen()
        }, 1000)

    }

    private fun gotoNextScreen() {
        // isGetLanguage returns false when no language has been picked yet, for example on first
        // launch, so the picker is shown; otherwise the app goes home.
        val intent = if (!SharePref.isGetLanguage(this)) {
            Intent(this, LanguageActivity::class.java)
        } else Intent(this, HomeActivity::class.java)

        // CLEAR_TASK with NEW_TASK empties the current task first, so Back from the new screen
        // does not return to the splash.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /**
     * This override goes straight to the next screen, without the one-second delay used after the
     * update check.
     */
    override fun onAdDismissed() {
        gotoNextScreen()
    }

    override fun onWaitAds() {
    }
}
