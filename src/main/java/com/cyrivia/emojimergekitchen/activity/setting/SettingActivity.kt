/*
 * Settings screen. On creation it inflates the layout and requests a native ad into the template
 * view. It then wires each row to an action: going back, opening the language picker marked as
 * coming from settings, sharing, rating, feedback and the privacy link.
 */
package com.cyrivia.emojimergekitchen.activity.setting

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.extensions.gotoPolicyLink
import com.cyrivia.ads.extensions.sendFeedback
import com.cyrivia.ads.extensions.shareApp
import com.cyrivia.ads.nativead.TemplateView
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.BaseActivity
import com.cyrivia.emojimergekitchen.activity.language.LanguageActivity
import com.cyrivia.emojimergekitchen.dialog.RatingDialog
import com.cyrivia.emojimergekitchen.utils.Constants

class SettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        // The ad load starts before the click handlers are attached, and its placement id comes
        // from the ads module's own string resources rather than this app's R.
        AdsManager.loadNativeAds(
            context = this,
            frameLayout = findViewById<TemplateView>(R.id.myTemplate),
            idRes = com.cyrivia.ads.R.string.emoji_native_settings_id
        )
        initView()
        handleEvents()
    }

    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(R.id.btnLanguage).setOnClickListener {
            val intent = Intent(this, LanguageActivity::class.java)
            // The extra marks the launch as coming from settings, and the intent is handed to
            // showAds from BaseActivity instead of being started here.
            intent.putExtra(Constants.FROM_SETTINGS,true)
            showAds(intent)
        }

        findViewById<AppCompatTextView>(R.id.btnShareApp).setOnClickListener {
            shareApp(this,this)
        }

        findViewById<AppCompatTextView>(R.id.btnRateApp).setOnClickListener {
            RatingDialog.newInstance().show(supportFragmentManager, "RatingDialog")
        }

        findViewById<AppCompatTextView>(R.id.btnFeedback).setOnClickListener {
            sendFeedback()
        }

        findViewById<AppCompatTextView>(R.id.btnPolicy).setOnClickListener {
            // LINK_PRIVACY is a mutable value that SplashActivity overwrites from remote config,
            // so this opens whatever link was loaded there.
            gotoPolicyLink(this, Constants.LINK_PRIVACY)
        }
    }

    private fun initView() {
    }
}
