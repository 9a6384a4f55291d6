/*
 * Room entity in table "collection" that is also Parcelable; an id of 0 lets Room generate the key
 * on insert.
 */
package com.cyrivia.emojimergekitchen.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "collection")
data class EmojiMix(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val left: String,
    val right: String,
    val date: String,
    val mixerUrl: String
) : Parcelable
