package com.cyrivia.emojimergekitchen.activity.merge

import android.view.View
import com.cyrivia.emojimergekitchen.MixServer
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.model.EmojiIdea
import com.cyrivia.emojimergekitchen.waitFor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MergeIdeaActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun applyOpensResultWithTheShownIdeaAndRandomPicksAgain() {
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(R.xml.remote_config_defaults)
        val ideas = Gson().fromJson(config.getValue("idea").asString(), Array<EmojiIdea>::class.java).toList()
        MixServer.reset(*ideas.map { it.date }.toTypedArray())
        val activity = Robolectric.buildActivity(MergeIdeaActivity::class.java).setup().get()
        val shown = mutableSetOf<EmojiIdea>()
        repeat(20) {
            activity.findViewById<View>(R.id.btnApply).performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(MergeSuccessfullyActivity::class.java.name, intent.component!!.className)
            val idea = ideas.single { it.left == intent.getStringExtra("LEFT_CODE") && it.right == intent.getStringExtra("RIGHT_CODE") }
            // the result image shown is the applied idea's mix
            waitFor { "/android/keyboard/emojikitchen/${idea.date}/u${idea.left}/u${idea.left}_u${idea.right}.png" in MixServer.paths }
            shown += idea
            activity.findViewById<View>(R.id.btnRandom).performClick()
        }
        assertTrue(shown.size > 1)
    }
}
