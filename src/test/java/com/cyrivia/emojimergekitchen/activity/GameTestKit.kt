package com.cyrivia.emojimergekitchen.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.extension.getEmojiUrlFromCode
import com.cyrivia.emojimergekitchen.model.EmojiEvolution
import com.cyrivia.emojimergekitchen.model.WordPictograms
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The games' levels as the app reads them from the remote config defaults. */
object GameData {
    private fun json(key: String): String {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        return FirebaseRemoteConfig.getInstance().getValue(key).asString()
    }

    fun evolution(level: Int): EmojiEvolution =
        Gson().fromJson(json("evolution"), Array<EmojiEvolution>::class.java)[level - 1]

    fun pictograms(level: Int): WordPictograms =
        Gson().fromJson(json("pictograms"), Array<WordPictograms>::class.java)[level - 1]
}

fun idle(millis: Long = 0) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** The emoji images an answer list shows, in order. */
fun RecyclerView.shownUrls(): List<String> = (0 until childCount).map { getChildAt(it).imageUri() }

fun View.imageUri(): String = (findViewById<ImageView>(R.id.ivEmoji) ?: this as ImageView).tag.toString()

/** Taps the cell that shows the emoji [code]. */
fun RecyclerView.pick(code: String) {
    val url = code.getEmojiUrlFromCode()
    (0 until childCount).map { getChildAt(it) }.first { it.imageUri() == url }.performClick()
    idle()
}

fun <T : View> Activity.view(id: Int): T = findViewById(id)

fun Activity.text(id: Int) = view<TextView>(id).text.toString()

/** The image a view was last asked to load. */
fun Activity.image(id: Int) = view<View>(id).tag.toString()

/** Clicks the view and tells which screen that started, if any. */
fun Activity.click(id: Int): String? {
    view<View>(id).performClick()
    idle()
    return nextStarted()?.component?.className
}
