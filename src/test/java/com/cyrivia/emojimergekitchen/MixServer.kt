package com.cyrivia.emojimergekitchen

import androidx.core.content.FileProvider
import com.cyrivia.emojimergekitchen.database.dao.EmojiDao
import com.cyrivia.emojimergekitchen.database.db.EmojiDatabase
import com.sun.net.httpserver.HttpServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.util.Collections

/**
 * Serves the mix images on 127.0.0.1: https://www.gstatic.com/... is sent here, answered 200 (a PNG)
 * for the dates in [okDates] and 404 otherwise. Any other https URL fails at once, so no request
 * leaves the machine. The URL handler factory can be set once per JVM; it reads the port from a
 * system property, so a server started in a later Robolectric class loader is found too.
 */
object MixServer {
    @Volatile
    var okDates: Set<String> = emptySet()
    val paths: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val png = File("src/main/res/drawable/ic_emoji_example.png").readBytes()

    init {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            paths += ex.requestURI.path
            val ok = ex.requestURI.path.split("/").getOrNull(4) in okDates
            val body = if (ok && ex.requestMethod != "HEAD") png else null
            ex.sendResponseHeaders(if (ok) 200 else 404, body?.size?.toLong() ?: -1)
            body?.let { ex.responseBody.write(it) }
            ex.close()
        }
        server.start()
        System.setProperty("mixserver.port", server.address.port.toString())
        try {
            URL.setURLStreamHandlerFactory { if (it == "https") Local else null }
        } catch (e: Error) {
            // already set in this JVM
        }
    }

    fun reset(vararg dates: String) {
        okDates = dates.toSet()
        paths.clear()
        // FileProvider keeps its roots for the JVM, but each Robolectric test has its own cache dir
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    private object Local : URLStreamHandler() {
        override fun openConnection(u: URL): URLConnection {
            if (u.host != "www.gstatic.com") throw IOException("no network in tests: $u")
            return URL("http://127.0.0.1:${System.getProperty("mixserver.port")}${u.file}").openConnection()
        }
    }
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
