/*
 * Checks ButtonCoin, a compound view built from an AttributeSet. The coin_title and icon
 * attributes set its title text and icon. Its coin, enable and isLoading properties drive the coin
 * text, the enabled state of its inner views and the progress indicator's visibility. A click on
 * the inner btnCoin reaches the listener set on the ButtonCoin itself.
 */
package com.cyrivia.emojimergekitchen.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.cyrivia.emojimergekitchen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ButtonCoinTest {
    /**
     * Views are built with the app's theme applied.
     */
    private val context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_EmojiMergeKitchen)

    private fun button(vararg attrs: Pair<Int, String>): ButtonCoin {
        // Builds an AttributeSet from (attribute id, string value) pairs, as if the button were
        // declared in XML with those attributes.
        val set = Robolectric.buildAttributeSet()
        attrs.forEach { (id, value) -> set.addAttribute(id, value) }
        return ButtonCoin(context, set.build())
    }

    private fun ButtonCoin.iconRes() =
        shadowOf(findViewById<ImageView>(R.id.ivIcon).drawable).createdFromResId

    @Test
    fun titleAndIconComeFromXml() {
        val button = button(R.attr.coin_title to "Watch", R.attr.icon to "@drawable/ic_back")
        assertEquals("Watch", button.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Watch", button.title)
        assertEquals(R.drawable.ic_back, button.iconRes())
        // Without the icon attribute the layout's own icon stays.
        assertEquals(R.drawable.ic_coin, button(R.attr.coin_title to "Watch").iconRes())
    }

    @Test
    fun coinTextEnableAndLoadingStates() {
        val button = button()
        val progress = button.findViewById<View>(R.id.progressIndicator)
        assertEquals(View.GONE, progress.visibility)

        button.coin = "50"
        assertEquals("50", button.findViewById<TextView>(R.id.tvCoin).text.toString())
        // Disabling reaches the button and each of its coin child views, not just the outer view.
        button.enable = false
        for (id in listOf(R.id.btnCoin, R.id.llCoin, R.id.tvCoin, R.id.ivCoin)) {
            assertFalse(button.findViewById<View>(id).isEnabled)
        }
        button.isLoading = true
        assertEquals(View.VISIBLE, progress.visibility)
        button.isLoading = false
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun clickOnTheButtonRunsTheAction() {
        val button = button()
        var clicks = 0
        button.setOnClickListener { clicks++ }
        // performClick returns true only when a listener ran, so this also shows the inner button
        // carries the listener.
        assertTrue(button.findViewById<View>(R.id.btnCoin).performClick())
        assertEquals(1, clicks)
    }
}
