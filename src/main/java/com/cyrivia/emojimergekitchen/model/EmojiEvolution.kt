/*
 * Parcelable record for a level: an EmojiIdea question, two lists of answer strings and a time
 * value.
 */
package com.cyrivia.emojimergekitchen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmojiEvolution(
    val level: Int,
    val emojiQuestion: EmojiIdea,
    val listEmojiAnswer1: List<String>,
    val listEmojiAnswer2: List<String>,
    val time: Long,
) : Parcelable
