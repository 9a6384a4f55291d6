package com.cyrivia.emojimergekitchen

import androidx.core.content.FileProvider
import com.cyrivia.emojimergekitchen.database.dao.EmojiDao
import com.cyrivia.emojimergekitchen.database.db.EmojiDatabase
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** FileProvider keeps its roots for the JVM, but each Robolectric test has its own cache dir. */
fun freshFileProvider() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}

/** Runs the main looper until [done] holds (work on other threads posts back to it). */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }
}

/** EmojiDatabase keeps one instance per JVM: each test starts on a fresh, empty database. */
fun freshEmojiDao(): EmojiDao {
    val field = EmojiDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as EmojiDatabase?)?.close()
    field.set(null, null)
    return EmojiDatabase.getInstance(RuntimeEnvironment.getApplication()).emojiDao().also { it.deleteAll() }
}
