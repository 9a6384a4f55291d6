/*
 * Holds one word-pictogram puzzle (level, key word, correct answers, offered answers and a time)
 * and lets it cross process or component boundaries as a Parcelable. writeToParcel writes the
 * fields in a fixed order and Creator.createFromParcel reads them back in exactly that order, so
 * the two must always change together.
 */
package com.cyrivia.emojimergekitchen.model

import android.os.Parcel
import android.os.Parcelable

data class WordPictograms(
    val level: Int,
    val keyWord: String,
    val listCorrectAnswer: List<String>,
    val listAnswer: List<String>,
    val time: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(level)
        out.writeString(keyWord)
        out.writeStringList(listCorrectAnswer)
        out.writeStringList(listAnswer)
        out.writeLong(time)
    }

    class Creator : Parcelable.Creator<WordPictograms> {
        override fun createFromParcel(parcel: Parcel): WordPictograms {
            // Each read pulls the next value written by writeToParcel, so the argument order here
            // mirrors the write order; the !! holds because non-null fields were written.
            return WordPictograms(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<WordPictograms?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WordPictograms> = Creator()
    }
}
