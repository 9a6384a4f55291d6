/*
 * Checks MergeIdeaActivity under Robolectric. With the remote-config defaults set, tapping apply
 * starts MergeSuccessfullyActivity with the left and right codes of the idea on screen, and random
 * changes that idea. With nothing set, apply starts no screen. The first test parses the same
 * "idea" JSON the screen uses, so each started intent can be matched to one idea.
 */
package com.cyrivia.emojimergekitchen.activity.merge

import android.view.View
import android.widget.ImageView
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.model.EmojiIdea
import com.cyrivia.emojimergekitchen.waitFor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import gstatic.EmojiImageServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
        // single() below fails if a started pair matches no idea in this list or more than one.
        val ideas = Gson().fromJson(config.getValue("idea").asString(), Array<EmojiIdea>::class.java).toList()
        EmojiImageServer.start(app)
        val activity = Robolectric.buildActivity(MergeIdeaActivity::class.java).setup().get()
        // the idea's mix and both emojis show
        for (id in listOf(R.id.ivIconResult, R.id.ivIconLeft, R.id.ivIconRight)) {
            // Apply is first tapped only after all three image views have drawables.
            waitFor { activity.findViewById<ImageView>(id).drawable != null }
        }
        val shown = mutableSetOf<EmojiIdea>()
        // Twenty apply-then-random rounds. If random showed the same idea every time, the set
        // would stay at size 1 and the final check would fail.
        repeat(20) {
            activity.findViewById<View>(R.id.btnApply).performClick()
            // nextStartedActivity pops the queue, so each round reads only the intent its own
            // apply tap started.
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(MergeSuccessfullyActivity::class.java.name, intent.component!!.className)
            val idea = ideas.single { it.left == intent.getStringExtra("LEFT_CODE") && it.right == intent.getStringExtra("RIGHT_CODE") }
            shown += idea
            activity.findViewById<View>(R.id.btnRandom).performClick()
        }
        assertTrue(shown.size > 1)
    }

    @Test
    fun applyBeforeAnyIdeaIsLoadedDoesNothing() {
        // nothing has set the remote config's values yet
        val activity = Robolectric.buildActivity(MergeIdeaActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btnApply).performClick()
        // nextStartedActivity gives null when no screen was started, which is what apply must
        // produce with no idea loaded.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
