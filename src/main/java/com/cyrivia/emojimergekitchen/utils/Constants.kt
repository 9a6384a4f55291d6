/*
 * Shared string keys and fixed numbers: many of the keys name entries that SharePref stores, and
 * the Int constants fix coin rewards and cup ranks.
 */
package com.cyrivia.emojimergekitchen.utils

object Constants {
    /**
     * Keys used by SharePref name data already saved on devices, so changing one of their values
     * makes the stored value unreachable and the getter fall back to its default.
     */
    const val DATE: String = "DATE"
    const val RESULT_URL: String = "RESULT_URL"
    const val LEFT_CODE: String = "LEFT_CODE"
    const val RIGHT_CODE: String = "RIGHT_CODE"
    const val EMOJI_EVOLUTION_LEVEL: String = "EMOJI_EVOLUTION_LEVEL"
    const val WORD_PICTOGRAMS_LEVEL: String = "WORD_PICTOGRAMS_LEVEL"
    const val NUMBER_COIN: String = "NUMBER_COIN"
    const val NAME: String = "NAME"
    const val ID: String = "ID"
    const val MUSIC: String = "MUSIC"
    const val SOUND: String = "SOUND"
    const val VIBRATION: String = "VIBRATION"
    const val LAST_POSITION: String = "LAST_POSITION"
    const val PATH: String = "PATH"
    const val EMOJI_EVOLUTION: String = "EMOJI_EVOLUTION"
    const val WORD_PICTOGRAMS: String = "WORD_PICTOGRAMS"

    const val TIME_OUT: String = "TIME_OUT"
    const val FIRST_TIME_PLAY_EE: String = "FIRST_TIME_PLAY_EE"
    const val FIRST_TIME_PLAY_WP: String = "FIRST_TIME_PLAY_WP"

    const val APP_NAME = "BROKEN_WALLPAPER"

    /**
     * A var rather than const, so it is a plain static field that can be reassigned at run time.
     */
    var LINK_PRIVACY: String = "http://google.com"

    const val FROM_SETTINGS: String = "FROM_SETTINGS"

    // nguồn thưởng coin
    const val NumberCoinRating: Int = 50
    const val NumberCoinShareApp: Int = 25
    const val NumberCoinDailyGift: Int = 100
    const val NumberCoinWatchVideo: Int = 45
    const val NumberCoinRewardedInterstitial: Int = 80
    const val NumberCoin200: Int = 200
    const val NumberCoin500: Int = 500
    const val NumberCoin1000: Int = 1000

    /**
     * Cup ranks rise from 1 to 3, so a higher number means a better cup.
     */
    const val BRONZE = 1
    const val SILVER = 2
    const val GOLD = 3

    /**
     * Coin amount tied to merging; for comparison SharePref.coin starts at 100 when nothing has
     * been saved.
     */
    const val NUMBER_COIN_TO_MERGE = 50

    /**
     * TYPE_CUP2 is also the preference key behind SharePref.isHasCup2.
     */
    const val TYPE_CUP2 = "TYPE_CUP2"
    const val TYPE_CUP1 = "TYPE_CUP1"
}
