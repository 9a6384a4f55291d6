// Stand-in for the ads library's banner plug-in: keeps its configuration, shows no banner.
package com.cyrivia.ads.banner;

import android.app.Activity;
import android.view.ViewGroup;

public class BannerPlugin {
    public enum BannerType { Adaptive, CollapsibleTop, CollapsibleBottom }

    public static class Config {
        private String defaultAdUnitId;
        private BannerType defaultBannerType;
        private int defaultRefreshRateSec;
        private int defaultCBFetchIntervalSec;

        public String getDefaultAdUnitId() { return defaultAdUnitId; }
        public void setDefaultAdUnitId(String id) { defaultAdUnitId = id; }
        public BannerType getDefaultBannerType() { return defaultBannerType; }
        public void setDefaultBannerType(BannerType type) { defaultBannerType = type; }
        public int getDefaultRefreshRateSec() { return defaultRefreshRateSec; }
        public void setDefaultRefreshRateSec(int sec) { defaultRefreshRateSec = sec; }
        public int getDefaultCBFetchIntervalSec() { return defaultCBFetchIntervalSec; }
        public void setDefaultCBFetchIntervalSec(int sec) { defaultCBFetchIntervalSec = sec; }
    }

    public BannerPlugin(Activity activity, ViewGroup adContainer, Config config) {
    }
}
