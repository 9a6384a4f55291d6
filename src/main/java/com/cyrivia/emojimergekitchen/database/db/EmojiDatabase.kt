/*
 * Room database over the single EmojiMix entity, kept as one lazily built instance that hands out
 * EmojiDao.
 */
package com.cyrivia.emojimergekitchen.database.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cyrivia.emojimergekitchen.database.dao.EmojiDao
import com.cyrivia.emojimergekitchen.model.EmojiMix

@Database(entities = [(EmojiMix::class)], version = 3)
abstract class EmojiDatabase : RoomDatabase() {

    abstract fun emojiDao(): EmojiDao

    companion object {
        @Volatile
        private var INSTANCE: EmojiDatabase? = null
        /**
         * Returns the stored instance when it is set; otherwise builds it inside the companion's
         * lock, so the Context of the first caller is the one Room keeps.
         */
        fun getInstance(context: Context): EmojiDatabase {
            if (INSTANCE != null) {
                return INSTANCE!!
            } else {
                synchronized(this) {
                    // With allowMainThreadQueries, the DAO's blocking calls may run on the UI
                    // thread. With destructive fallback, a version change drops and recreates the
                    // tables, losing saved rows.
                    INSTANCE = Room.databaseBuilder(
                        context,
                        EmojiDatabase::class.java,
                        "EMOJI_DATABASE"
                    ).allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build()
                    return INSTANCE!!
                }
            }
        }
    }
}
