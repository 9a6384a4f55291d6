// Stand-in for the ads library's interstitial manager: there is never an ad to show, so each
// request reports the ad dismissed at once and navigation goes on.
package com.cyrivia.ads.interstitial

import android.app.Activity

interface AdsListener {
    fun onAdShowed()
    fun onAdDismissed()
    fun onWaitAds()
}

object InterstitialAdsManager {
    fun showAds(activity: Activity, listener: AdsListener) {
        listener.onAdDismissed()
    }
}
