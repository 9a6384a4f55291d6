// Stand-in for the maker's ads library (com.cyrivia.ads), not served by any registry: no ad SDK
// runs here, so consent is taken as given and native-ad slots stay without an ad.
package com.cyrivia.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import com.cyrivia.ads.nativead.TemplateView

object AdsManager {
    var isShowAdsWhenClickButtonBack = false
    var isShowNativeLanguageAds = true

    /** No consent form exists without the ad SDK: the callback runs at once. */
    fun requestConsentForm(activity: Activity, application: Application, onDone: () -> Unit) {
        onDone()
    }

    /** The ad flags keep their defaults: there is no ad configuration to load. */
    fun loadAdsRemoteConfig() {
    }

    /** No ad loads, so the slot is left empty. */
    fun loadNativeAds(
        context: Context,
        frameLayout: TemplateView,
        idRes: Int,
        isShow: Boolean = true,
        isShowPlaceholder: Boolean = false,
        disableIfNoAds: Boolean = false
    ) {
        frameLayout.removeAllViews()
    }
}
