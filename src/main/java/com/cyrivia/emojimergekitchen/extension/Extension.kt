/*
 * Provides Context and view helpers for loading, sharing and saving emoji images, plus small
 * formatting and animation utilities. shareImage and saveImageToGallery download a bitmap on a new
 * thread. They then hand it either to saveImage followed by openShare, or to saveBitmapToGallery.
 * Failures in those steps are caught and printed rather than thrown.
 */
package com.cyrivia.emojimergekitchen.extension

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

/**
 * T is reified so the anonymous TypeToken keeps the full generic type, letting Gson rebuild lists
 * and maps. use closes the reader even if parsing throws.
 */
inline fun <reified T> Context.readRawJson(rawResId: Int): T {
    return this.resources.openRawResource(rawResId)
        .bufferedReader().use {
            Gson().fromJson(it, object : TypeToken<T>() {}.type)
        }
}

fun ImageView.loadEmojiFromCode(emojiCode: String) {
    val url =
        "https://fonts.gstatic.com/s/e/notoemoji/latest/${emojiCode
            .split("-")
            .filter { it != "fe0f" }
            .joinToString(separator = "_") {
                it.padStart(4, '0')
            }}/emoji.svg"

    // The SVG is loaded through GlideToVectorYou, and the listener's callbacks do nothing.
    GlideToVectorYou
        .init()
        .with(context)
        .withListener(object : GlideToVectorYouListener {
            override fun onLoadFailed() {

            }

            override fun onResourceReady() {

            }
        })
        .load(Uri.parse(url), this)
}

fun ImageView.startAlphaAnim() {
    val animation = AlphaAnimation(1f, 0f)
    animation.duration = 800L
    // Each cycle fades from opaque to transparent over 800 ms.
    animation.repeatCount = Animation.INFINITE

    // With the default restart mode, each cycle jumps back to opaque.
    startAnimation(animation)
}

fun Int.formatLevel(): String {
    // Pads single digits only: 5 gives '05', while 12 and -3 stay '12' and '-3'.
    return if (this in 0..9) {
        "0${this}"
    } else this.toString()
}

fun TextView.setTextGradientColor() {
    try {

        // The gradient runs vertically from y 0 to textSize and repeats beyond that height.
        paint.shader = LinearGradient(
            0f , 0f , 0f,
            textSize, intArrayOf(Color.parseColor("#FED900"), Color.parseColor("#FFA200")),
            null, Shader.TileMode.REPEAT
        )

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.shareImage(url: String) {
    // Network access and decoding run on a new thread. A stream that does not decode to a bitmap
    // is ignored, and only IOException is caught.
    Thread(Runnable {
        try {
            val connection = URL(url).openConnection();
            val bitmap = connection.getInputStream().use { BitmapFactory.decodeStream(it) };
            if(bitmap != null){
                this.openShare(this.saveImage(bitmap))
            }
        } catch (e: IOException) {
            System.out.println(e);
        }
    }).start()
}

fun Context.openShare(uri: Uri?) {
    try {
        val intent = Intent(Intent.ACTION_SEND)
        // The read grant lets the chosen app open the FileProvider URI. NEW_TASK is needed when
        // this Context is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(Intent.createChooser(intent, "share.."))
    } catch (e: Exception) {
        Log.d("444444444", e.message.toString())
        e.printStackTrace()
    }
}

fun Context.saveImage(image: Bitmap): Uri? {
    val imagesFolder = File(this.cacheDir, "images")
    var uri: Uri? = null
    try {
        imagesFolder.mkdirs()
        // Files go under cache/images with a millisecond timestamp as the name, and PNG ignores
        // the quality value of 90. The authority must match a FileProvider declared for the app,
        // and null is returned if writing fails.
        val file = File(imagesFolder, "${System.currentTimeMillis()}.png")
        val stream = FileOutputStream(file)
        image.compress(Bitmap.CompressFormat.PNG, 90, stream)
        stream.flush()
        stream.close()
        uri = FileProvider.getUriForFile(this, "com.cyrivia.emojimergekitchen.provider", file)
    } catch (e: IOException) {
        Log.d("TAG", "IOException while trying to write file for sharing: " + e.message)
    }
    return uri
}

/**
 * The default name is computed on each call, so each save gets a new timestamp.
 */
fun Context.saveImageToGallery(imageUrl: String, name: String = (System.currentTimeMillis().toString() + ".png")) {
    Thread(Runnable {
        try {
            val connection = URL(imageUrl).openConnection()
            val bitmap = connection.getInputStream().use { BitmapFactory.decodeStream(it) }
            if (bitmap != null) {
                this.saveBitmapToGallery(bitmap, name)
            }
        } catch (e: IOException) {
            System.out.println(e)
        }
    }).start()
}

fun Context.saveBitmapToGallery(bitmap: Bitmap, name: String) {
    try {
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val file = File(path, name)
        val out = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        out.flush()
        out.close()
        // The media scan broadcast asks the system to index the new file so gallery apps list it.
        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        scanIntent.data = Uri.fromFile(file)
        this.sendBroadcast(scanIntent)
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

fun Long.convertTwoDigits(): String {
    // Values under 10 get a leading zero, so 7 becomes '07'.
    return if (this < 10) {
        "0$this"
    } else "$this"
}
