/*
 * Parcelable pair of emoji codes with a date, plus two builders of gstatic emoji kitchen image
 * URLs.
 */
package com.cyrivia.emojimergekitchen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmojiIdea(
    val id: String,
    val left: String,
    val right: String,
    val date: String
) : Parcelable {
    /**
     * Uses the date argument and codePoints[0] and [1], not this object's fields.
     */
    fun mixmojiUrl(date: Long, codePoints: Array<String>): String {
        // Dates before 2022.05 use code points zero-padded to 4 digits.
        val zeroPad = date < 20220500
        // Each dash-separated part after the first gets a u prefix; with padding, "a9-fe0f"
        // becomes "00a9-ufe0f".
        val leftCode = codePoints[0].split("-").joinToString("-u") { if (zeroPad) it.padStart(4, '0') else it }
        val rightCode = codePoints[1].split("-").joinToString("-u") { if (zeroPad) it.padStart(4, '0') else it }
        return "https://www.gstatic.com/android/keyboard/emojikitchen/$date/u$leftCode/u${leftCode}_u$rightCode.png"
    }

    fun getEmojiMixUrlFromCode(): String {
        // Inserts the stored date and codes unchanged, with no padding.
        return "https://www.gstatic.com/android/keyboard/emojikitchen/$date/u$left/u${left}_u$right.png"
    }

}
