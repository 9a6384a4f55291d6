package com.cyrivia.emojimergekitchen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * id defaults to 0 when not given.
 */
@Parcelize
data class EmojiMix(
    val id: Int = 0,
    val left: String,
    val right: String,
    val date: String,
    val mixerUrl: String
) : Parcelable
