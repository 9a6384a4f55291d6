/*
 * In-memory switches and counts for ads and screen variants, with built-in defaults; nothing here
 * saves or loads them, so each process starts from these values until other code reassigns them.
 */
package com.cyrivia.emojimergekitchen.utils

object RemoteConfig {
    var isShowInterHomeAds = true
    var isNewWayShowDialog = false
    var isShowNewMergeSuccessScreen = false

    var mergeScreenOption = 1
    var isShowNewMergeScreen = true

    var isShowNativeHomeAds = true
    var isShowCollapBannerHomeAds = false
    var isShowNativeIntroAds = true
    var introPageCount = 3
    var nativeListGamePosition = 2

    var optionScreenGuessEmojiSuccess = 1

}
