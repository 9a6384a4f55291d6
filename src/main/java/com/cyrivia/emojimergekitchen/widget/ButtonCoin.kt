/*
 * Builds a coin button as a compound view that inflates its own layout and then reads the title
 * and icon from XML attributes. The title and coin text, the enabled state and the loading spinner
 * are kept on the inner child views rather than on this container. The title and coin getters read
 * the text back from those views, so they also show text that was set from XML.
 */
package com.cyrivia.emojimergekitchen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.cyrivia.emojimergekitchen.R

class ButtonCoin @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        init(attrs)
    }

    var title: String = ""
        get() = findViewById<TextView>(R.id.tvTitle).text.toString()
        set(value) {
            field = value
            findViewById<TextView>(R.id.tvTitle).text = value
        }

    var coin: String = ""
        get() = findViewById<TextView>(R.id.tvCoin).text.toString()
        set(value) {
            field = value
            findViewById<TextView>(R.id.tvCoin).text = value
        }

    /**
     * The initial value goes straight into the backing field without calling the setter, so the
     * child views keep the enabled state from the layout until this property is assigned.
     */
    var enable: Boolean = true
        set(value) {
            field = value
            findViewById<LinearLayout>(R.id.btnCoin).setEnabled(value)
            findViewById<LinearLayout>(R.id.llCoin).setEnabled(value)
            findViewById<TextView>(R.id.tvCoin).setEnabled(value)
            findViewById<ImageView>(R.id.ivCoin).setEnabled(value)
        }

    var isLoading: Boolean = false
        set(value) {
            field = value
            // GONE removes the spinner from layout measurement, whereas INVISIBLE would still
            // reserve its space.
            findViewById<CircularProgressIndicator>(R.id.progressIndicator).visibility =
                if (value) View.VISIBLE else View.GONE
        }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.layout_button_coin, this)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ButtonCoin)
        try {
            val title = typedArray.getString(R.styleable.ButtonCoin_coin_title)
            val iconResourceId =
                typedArray.getResourceId(R.styleable.ButtonCoin_icon, 0)
            // A resource id of 0 is the default returned when the icon attribute is absent, so the
            // layout's own image is left unchanged.
            if (iconResourceId != 0) {
                val icon = AppCompatResources.getDrawable(context, iconResourceId)
                findViewById<ImageView>(R.id.ivIcon).setImageDrawable(icon)
            }
            findViewById<TextView>(R.id.tvTitle).text = title
        } finally {
            // Recycling in finally returns the TypedArray even if a lookup throws.
            typedArray.recycle()
        }
    }

    fun setOnClickListener(onClick: () -> Unit) {
        // The listener is attached to the inner btnCoin view, not to this layout.
        findViewById<LinearLayout>(R.id.btnCoin).setOnClickListener {
            onClick.invoke()
        }
    }
}
