// Stand-in for the ads library's rewarded-ad manager: no ad loads, so each request reports a
// load failure and no reward is ever earned.
package com.cyrivia.ads.reward

import android.app.Activity

interface RewardAdsListener {
    fun onRewardDismissed()
    fun onLoadFailOrShowFail()
}

object RewardAdsManager {
    var mIsUserEarnedReward = false
        private set

    fun showAds(activity: Activity, listener: RewardAdsListener) {
        mIsUserEarnedReward = false
        listener.onLoadFailOrShowFail()
    }
}
