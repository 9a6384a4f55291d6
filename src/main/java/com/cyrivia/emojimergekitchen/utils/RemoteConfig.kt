package com.cyrivia.emojimergekitchen.utils

/**
 * These defaults apply until other code overwrites the mutable fields.
 */
object RemoteConfig {
    var IsShowInterHomeAds = true
    var IsNewWayShowDialog = false
    var IsShowNewMergeSuccessScreen = false

    var MergeScreenOption = 1
    var IsShowNewMergeScreen = true

    var IsShowNativeHomeAds = true
    var IsShowCollapBannerHomeAds = false
    var IsShowNativeIntroAds = true
    var IntroPageCount = 3
    var NativeListGamePosition = 2

    var OptionScreenGuessEmojiSuccess = 1

}
