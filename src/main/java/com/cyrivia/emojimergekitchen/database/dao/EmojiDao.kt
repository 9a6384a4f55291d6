/*
 * Room access to the collection table of EmojiMix rows: read every row, insert one or many, delete
 * one or all, and update one.
 */
package com.cyrivia.emojimergekitchen.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cyrivia.emojimergekitchen.model.EmojiMix

@Dao
interface EmojiDao {
    @Query("SELECT * FROM collection")
    fun getCollections(): List<EmojiMix>

    /**
     * REPLACE overwrites a row whose key already exists instead of failing; insertAll does the
     * same for each item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(emoji: EmojiMix)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(emojis: List<EmojiMix>)

    @Delete
    fun delete(emoji: EmojiMix)

    @Query("DELETE FROM collection")
    fun deleteAll()

    @Update
    fun update(emoji: EmojiMix)
}
