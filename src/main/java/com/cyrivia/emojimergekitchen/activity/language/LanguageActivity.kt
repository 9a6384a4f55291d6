/*
 * Lets the user pick an app language from a fixed list of eight, then saves the choice and moves
 * on to the next screen. onCreate requests a native ad, builds the list, then wires the confirm
 * button; initData must run before any click because the click handlers index mLanguages. The list
 * is reordered so the device language sits third, mPosCheck starts at the saved locale's index,
 * and adapter clicks update it. The tick button stores the chosen locale, then opens home or
 * intro.
 */
package com.cyrivia.emojimergekitchen.activity.language

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.nativead.TemplateView
import com.cyrivia.ads.utils.SharePref
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.home.HomeActivity
import com.cyrivia.emojimergekitchen.activity.intro.IntroActivity
import com.cyrivia.emojimergekitchen.model.Country
import com.cyrivia.emojimergekitchen.utils.Constants

class LanguageActivity : AppCompatActivity(), LanguageAdapter.OnItemLanguageListener {

    private lateinit var mLanguages: ArrayList<Country>
    private lateinit var mItemLanguageAdapter: LanguageAdapter
    /**
     * Index into mLanguages after initData's reordering, not into the order the entries were added
     * in.
     */
    var mPosCheck = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)

        loadAds()
        initData()
        handleEvents()
    }

    private fun loadAds() {
        AdsManager.loadNativeAds(
            this,
            findViewById<TemplateView>(R.id.my_template),
            com.cyrivia.ads.R.string.emoji_native_language_id,
            AdsManager.isShowNativeLanguageAds
        )
    }

    /**
     * LanguageAdapter calls this through OnItemLanguageListener with the clicked row's position,
     * and every row is then rebound.
     */
    override fun onItemLanguageClick(position: Int) {
        mPosCheck = position
        mItemLanguageAdapter.notifyDataSetChanged()
    }


    /**
     * hàm này thực hiện việc khởi tạo data
     */
    private fun initData() {
        mLanguages = ArrayList()

        mLanguages.add(Country(com.cyrivia.ads.R.drawable.ic_flag_english, getString(com.cyrivia.ads.R.string.english), "en"))
        mLanguages.add(Country(com.cyrivia.ads.R.drawable.ic_flag_spain, getString(com.cyrivia.ads.R.string.spain), "es"))
        mLanguages.add(Country(com.cyrivia.ads.R.drawable.ic_flag_france, getString(com.cyrivia.ads.R.string.french), "fr"))
        mLanguages.add(Country(com.cyrivia.ads.R.drawable.ic_flag_india, getString(com.cyrivia.ads.R.string.india), "hi"))
        mLanguages.add(Country(com.cyrivia.ads.R.drawable.ic_flag_vietnam, getString(com.cyrivia.ads.R.string.vietnamese), "vi"))
        mLanguages.add(Country(com.cyrivia.ads.R.drawable.ic_flag_germany, getString(com.cyrivia.ads.R.string.germany), "de"))
        mLanguages.add(Country(com.cyrivia.ads.R.drawable.ic_flag_italy, getString(com.cyrivia.ads.R.string.italy), "it"))
        // The third Country argument is the locale code that gets matched and saved.
        mLanguages.add(Country(com.cyrivia.ads.R.drawable.ic_flag_japan, getString(com.cyrivia.ads.R.string.japan), "ja"))

        // move the phone's language to the third place of the list
        val deviceCountryCode = Resources.getSystem().configuration.locale.toString()
        // Locale.toString gives forms like "vi_VN", so contains matches on the code, and the first
        // match in list order wins.
        val defaultCountry: Country? = mLanguages.firstOrNull { country -> deviceCountryCode.contains(country.locale) }

        defaultCountry?.let {
            Log.d("113333", "${defaultCountry.locale}")
            // English stays at index 0. Any other match is moved to index 2: for "vi", en, es, fr,
            // hi, vi becomes en, es, vi, fr, hi.
            if (it.locale != "en") {
                mLanguages.remove(it)
                mLanguages.add(2, it)
            }

        }

        // This is looked up after the reorder so the index fits the shown order; indexOfFirst
        // gives -1 when the saved code matches no entry.
        mPosCheck = mLanguages.indexOfFirst { country -> country.locale == SharePref.getIOSCountryData(applicationContext) }

        Log.d("23333333", "$mPosCheck")
        // The activity serves both as context and as the click listener.
        mItemLanguageAdapter = LanguageAdapter(this, mLanguages, this)
        findViewById<RecyclerView>(R.id.rvLanguage).adapter = mItemLanguageAdapter

    }

    /**
     * hàm này thực hiện việc set sự kiên cho các view trong activity
     */
    private fun handleEvents() {

        val btnTick: ImageView = findViewById(R.id.btnTickLanguage)

        btnTick.setOnClickListener {

            SharePref.isSetLanguage(this)
            // The locale code is saved, not the display name.
            SharePref.setIOSCountryData(mLanguages[mPosCheck].locale, this)

            // go to home when opened from settings, otherwise to intro
            if (intent.getBooleanExtra(Constants.FROM_SETTINGS, false)) {
                startActivity(Intent(this, HomeActivity::class.java))
            } else {
                startActivity(Intent(this, IntroActivity::class.java))
            }

            // Finishing removes this screen, so Back from the next screen does not return here.
            finish()
        }
    }
}
