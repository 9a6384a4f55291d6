/*
 * Runs the app's main menu: it requests a native ad when a RemoteConfig flag allows it, shows the
 * coin balance on every resume, and routes the menu buttons to their screens. All navigation
 * except the coin button goes through showInterAds, so RemoteConfig decides whether the inherited
 * ad flow is used. Back is intercepted to show an exit dialog.
 */
package com.cyrivia.emojimergekitchen.activity.home

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyrivia.ads.AdsManager
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.BaseActivity
import com.cyrivia.emojimergekitchen.activity.coin.CoinActivity
import com.cyrivia.emojimergekitchen.activity.collection.CollectionActivity
import com.cyrivia.emojimergekitchen.activity.game.ListGameActivity
import com.cyrivia.emojimergekitchen.activity.merge.MergeActivity
import com.cyrivia.emojimergekitchen.activity.setting.SettingActivity
import com.cyrivia.emojimergekitchen.dialog.ExitDialog
import com.cyrivia.emojimergekitchen.utils.RemoteConfig
import com.cyrivia.emojimergekitchen.utils.SharePref

class HomeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // The fourth argument, RemoteConfig.isShowNativeHomeAds, is passed through to AdsManager
        // along with the home ad unit resource.
        AdsManager.loadNativeAds(
            this, findViewById(R.id.myTemplate), com.cyrivia.ads.R.string.emoji_native_home_id,
            RemoteConfig.isShowNativeHomeAds
        )

        initView()
        handleEvents()
    }

    /**
     * super is not called, so back does not finish this activity by default; what happens next is
     * left to ExitDialog.
     */
    override fun onBackPressed() {
        val exitDialog = ExitDialog.newInstance()
        exitDialog.show(supportFragmentManager, "ExitDialog")
    }

    override fun onResume() {
        super.onResume()
        // The balance is read on every resume, so coin changes made on other screens appear when
        // the user comes back.
        findViewById<TextView>(R.id.tvCurrentCoin).text = SharePref.coin.toString()
    }

    private fun initView() {
    }

    /**
     * When isShowInterHomeAds is true, the intent goes to the inherited showAds; otherwise the
     * target starts at once with no ad step.
     */
    private fun showInterAds(intent: Intent) {
        if (RemoteConfig.isShowInterHomeAds) {
            showAds(intent)
        } else {
            startActivity(intent)
        }
    }

    private fun handleEvents() {
        // The coin screen always opens directly and never goes through the ad check.
        findViewById<LinearLayout>(R.id.btnCoin).setOnClickListener {
            startActivity(Intent(this, CoinActivity::class.java))
        }

        findViewById<ConstraintLayout>(R.id.btnMerge).setOnClickListener {
            val intent = Intent(this, MergeActivity::class.java)
            showInterAds(intent)
        }

        findViewById<ConstraintLayout>(R.id.btnGame).setOnClickListener {
            val intent = Intent(this, ListGameActivity::class.java)
            showInterAds(intent)
        }

        findViewById<ImageView>(R.id.btnSetting).setOnClickListener {
            val intent = Intent(this, SettingActivity::class.java)
            showInterAds(intent)
        }

        findViewById<ConstraintLayout>(R.id.btnCollection).setOnClickListener {
            val intent = Intent(this, CollectionActivity::class.java)
            showInterAds(intent)
        }

    }
}
