/*
 * Provides Activity and String helpers: a DAO accessor, two builders that turn a dash-separated
 * emoji code into an image URL, two base converters and a full-screen toggle. The URL builders
 * share one normalization and differ only in host and format. The converters share one parse step
 * and differ only in how they write the result.
 */
package com.cyrivia.emojimergekitchen.extension

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cyrivia.emojimergekitchen.database.dao.EmojiDao
import com.cyrivia.emojimergekitchen.database.db.EmojiDatabase
import kotlin.math.pow

val AppCompatActivity.emojiDao: EmojiDao
    get() = EmojiDatabase.getInstance(this).emojiDao()

fun String.getEmojiUrlFromCode(): String {
    // Drops the fe0f variation selector, pads each code point to four hex digits and joins the
    // parts with underscores. For example, 'a9-fe0f' becomes '00a9' in the SVG path.
    return "https://fonts.gstatic.com/s/e/notoemoji/latest/${split("-")
            .filter { it != "fe0f" }
            .joinToString(separator = "_") {
                it.padStart(4, '0')
            }}/emoji.svg"
}

fun String.getEmojiUrl(): String {
    // Uses the same normalization but names a 512-pixel PNG. For example, '1f600-1f3fb' gives
    // emoji_u1f600_1f3fb.png.
    return "https://raw.githubusercontent.com/googlefonts/noto-emoji/main/png/512/emoji_u${
            split("-")
                .filter { it != "fe0f" }
                .joinToString(separator = "_") {
                    it.padStart(4, '0')
                }
        }.png"
}



/**
 * Digits are read from toString() and are case-sensitive: lowercase letters come before uppercase,
 * so base 16 accepts "ff" but rejects "FF" with IllegalArgumentException. fromBase must be at most
 * 64, and toBase at most 10, since the result is written as decimal-looking digits. For example,
 * "1a" from 16 to 8 gives 26, which becomes 32.
 */
fun Any.convertBaseToInt(fromBase: Int, toBase: Int): Int {
    val value = toString()

    val chars: List<Char> =
        "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ+/".toList()

    val baseDigits = chars.subList(0, fromBase)
    val toBaseDigits = chars.subList(0, toBase)

    // Walks the reversed string so the fold's second value is the digit's power: '1a' in base 16
    // is a*16^0 + 1*16^1 = 26.
    val fromValue = value.reversed().fold(0 to 0) { acc, c ->
        require(c in baseDigits) {
            "Invalid digit `$c` for base $fromBase."
        }
        (acc.first + baseDigits.indexOf(c) * fromBase.toDouble().pow(acc.second)
            .toInt()) to acc.second + 1
    }.first

    var newValue = 0
    var placeValue = 1
    var remaining = fromValue
    while (remaining > 0) {
        // Each remainder is written as a decimal digit at place 10^k, so 26 to base 8 gives 2*1 +
        // 3*10 = 32.
        newValue += toBaseDigits[remaining % toBase].toString().toInt() * placeValue
        remaining /= toBase
        placeValue *= 10
    }

    return newValue
}

/**
 * Parses like convertBaseToInt but returns the digits as text, so toBase may use letters up to
 * base 64. For example, 'ff' from 16 to 2 gives '11111111'.
 */
fun Any.convertBaseToString(fromBase: Int, toBase: Int): String {
    val value = toString()

    val chars: List<Char> =
        "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ+/".toList()

    val baseDigits = chars.subList(0, fromBase)
    val toBaseDigits = chars.subList(0, toBase)

    val fromValue = value.reversed().fold(0 to 0) { acc, c ->
        require(c in baseDigits) {
            "Invalid digit `$c` for base $fromBase."
        }
        (acc.first + baseDigits.indexOf(c) * fromBase.toDouble().pow(acc.second)
            .toInt()) to acc.second + 1
    }.first

    var newValue = ""
    var remaining = fromValue
    while (remaining > 0) {
        newValue = toBaseDigits[remaining % toBase].toString() + newValue
        remaining /= toBase
    }

    Log.d("4444444444444", "newValue: $newValue")

    // An empty or all-zero input never enters the loop, so '0' is returned instead of an empty
    // string.
    return newValue.ifEmpty { "0" }

}

fun AppCompatActivity.setFullScreen() {
    // Hides the navigation bar in sticky immersive mode, so it reappears only briefly after a
    // swipe.
    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
            or View.SYSTEM_UI_FLAG_IMMERSIVE
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

    window.decorView.setOnSystemUiVisibilityChangeListener {
        // When a visibility change arrives without the fullscreen bit, the hide-navigation flags
        // are applied again.
        if (it and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }
}
