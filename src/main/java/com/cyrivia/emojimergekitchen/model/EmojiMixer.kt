package com.cyrivia.emojimergekitchen.model

import android.content.Context
import android.os.Handler
import java.net.HttpURLConnection
import java.net.URL

/**
 * Looks up the mix image of two emojis for one date. The codes come u-prefixed and joined with
 * "-u", as the image paths name them. run() blocks on the request, so it runs off the main
 * thread; the listener is called on the main thread, since it touches views.
 */
class EmojiMixer(
    private val left: String,
    private val right: String,
    private val date: String,
    private val context: Context,
    private val listener: EmojiListener
) : Runnable {

    interface EmojiListener {
        fun onSuccess(emojiUrl: String, date: String)
        fun onFailure(failureReason: String)
    }

    override fun run() {
        val url = "https://www.gstatic.com/android/keyboard/emojikitchen/$date/$left/${left}_$right.png"
        val failure = try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "HEAD"
            val code = connection.responseCode
            connection.disconnect()
            if (code == HttpURLConnection.HTTP_OK) null else "HTTP $code for $url"
        } catch (e: Exception) {
            "${e.javaClass.simpleName} for $url"
        }
        Handler(context.mainLooper).post {
            if (failure == null) listener.onSuccess(url, date) else listener.onFailure(failure)
        }
    }
}
