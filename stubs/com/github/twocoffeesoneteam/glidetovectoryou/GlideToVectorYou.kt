// Replacement for the GlideToVectorYou library (not served): fetches the SVG at the URI, parses
// it with androidsvg and shows it in the ImageView, reporting ready or failed on the main thread.
package com.github.twocoffeesoneteam.glidetovectoryou

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.caverock.androidsvg.SVG
import java.net.URL
import java.util.concurrent.Executors

interface GlideToVectorYouListener {
    fun onLoadFailed()
    fun onResourceReady()
}

class GlideToVectorYou private constructor() {
    private var listener: GlideToVectorYouListener? = null

    fun with(context: Context): GlideToVectorYou = this

    fun withListener(listener: GlideToVectorYouListener): GlideToVectorYou {
        this.listener = listener
        return this
    }

    fun load(uri: Uri, imageView: ImageView) {
        // A recycled view may be asked for another image before this one arrives.
        imageView.tag = uri
        executor.execute {
            val drawable = runCatching {
                URL(uri.toString()).openStream().use { PictureDrawable(SVG.getFromInputStream(it).renderToPicture()) }
            }.getOrNull()
            main.post {
                if (drawable == null) {
                    listener?.onLoadFailed()
                } else if (imageView.tag == uri) {
                    imageView.setImageDrawable(drawable)
                    listener?.onResourceReady()
                }
            }
        }
    }

    companion object {
        private val executor = Executors.newFixedThreadPool(4)
        private val main = Handler(Looper.getMainLooper())

        @JvmStatic
        fun init(): GlideToVectorYou = GlideToVectorYou()
    }
}
