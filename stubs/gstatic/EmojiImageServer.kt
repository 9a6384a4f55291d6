// Stand-in for the two image servers the app loads its emoji art from, which can't be had here:
// fonts.gstatic.com (one SVG per emoji) and www.gstatic.com (the Emoji Kitchen mix PNGs). It
// serves both on 127.0.0.1, and https requests for those two hosts are pointed at it; any other
// https request fails, so nothing leaves the machine. The host (the start command, the tests)
// starts it. An emoji SVG is a placeholder circle whose colour follows the code; a mix PNG is a
// placeholder, served only where the app's own pair data (raw/points, raw/pairs, raw/date) lists
// that pair at that date, in either order, and 404 otherwise, as the real server holds only the
// mixes that exist.
package gstatic

import android.content.Context
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.extension.convertBaseToInt
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

object EmojiImageServer {
    private const val PORT = "emojiimageserver.port"
    private var server: HttpServer? = null

    /** Starts the server once, on the pair data of [context]'s app. */
    @Synchronized
    fun start(context: Context) {
        if (server != null) return
        val res = context.resources
        val gson = Gson()
        val points = res.openRawResource(R.raw.points).reader().use { gson.fromJson(it, Array<String>::class.java) }
        val dates = res.openRawResource(R.raw.date).reader().use { gson.fromJson(it, Array<Long>::class.java) }
        val pairs = res.openRawResource(R.raw.pairs).reader().use { gson.fromJson(it, String::class.java) }
        // each line is <id>.<left>.<right>.<date>, the last three base-64 indexes into points and dates
        val mixes = pairs.lines().flatMap { line ->
            val (left, right, date) = line.split(".").drop(1).map { it.convertBaseToInt(64, 10) }
            listOf("${dates[date]}/${points[left]}/${points[right]}", "${dates[date]}/${points[right]}/${points[left]}")
        }.toSet()
        val png = res.openRawResource(R.drawable.ic_emoji_example).use { it.readBytes() }

        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // /s/e/notoemoji/latest/<code>/emoji.svg
            createContext("/s/e/notoemoji/latest/") { answer(it, "image/svg+xml", placeholderSvg(it.requestURI.path.split("/")[5])) }
            // /android/keyboard/emojikitchen/<date>/u<left>/u<left>_u<right>.png
            createContext("/android/keyboard/emojikitchen/") { exchange ->
                val path = exchange.requestURI.path.split("/")
                val codes = path.last().removeSuffix(".png").split("_").map { code ->
                    code.split("-").joinToString("-") { it.removePrefix("u") }
                }
                answer(exchange, "image/png", png.takeIf { "${path[4]}/${codes.joinToString("/")}" in mixes })
            }
            start()
        }
        System.setProperty(PORT, server!!.address.port.toString())
        try {
            URL.setURLStreamHandlerFactory { if (it == "https") ToLocal else null }
        } catch (e: Error) {
            // already set in this JVM, by a start in another class loader: it reads the new port
        }
    }

    private fun placeholderSvg(code: String): ByteArray {
        val hash = code.hashCode()
        val colour = (0..2).joinToString("") { "%02x".format(0x40 + ((hash shr 8 * it) and 0xff) % 0xa0) }
        return ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"128\" height=\"128\" viewBox=\"0 0 128 128\">" +
            "<circle cx=\"64\" cy=\"64\" r=\"60\" fill=\"#$colour\"/></svg>").toByteArray()
    }

    private fun answer(exchange: HttpExchange, type: String, body: ByteArray?) {
        exchange.responseHeaders.add("Content-Type", type)
        val sent = body.takeIf { exchange.requestMethod != "HEAD" }
        exchange.sendResponseHeaders(if (body != null) 200 else 404, sent?.size?.toLong() ?: -1)
        sent?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    private object ToLocal : URLStreamHandler() {
        override fun openConnection(u: URL): URLConnection {
            if (u.host != "fonts.gstatic.com" && u.host != "www.gstatic.com") throw IOException("no network here: $u")
            return URL("http://127.0.0.1:${System.getProperty(PORT)}${u.file}").openConnection()
        }
    }
}
