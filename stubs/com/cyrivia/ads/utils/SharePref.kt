// Replacement for the ads library's preferences (not served): whether a language was chosen and
// which one (English until then).
package com.cyrivia.ads.utils

import android.content.Context
import android.content.SharedPreferences

object SharePref {
    private const val LANGUAGE_SET = "LANGUAGE_SET"
    private const val LANGUAGE_CODE = "LANGUAGE_CODE"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("ads_pref", Context.MODE_PRIVATE)

    fun isGetLanguage(context: Context): Boolean = prefs(context).getBoolean(LANGUAGE_SET, false)

    fun isSetLanguage(context: Context) {
        prefs(context).edit().putBoolean(LANGUAGE_SET, true).apply()
    }

    fun getIOSCountryData(context: Context): String = prefs(context).getString(LANGUAGE_CODE, "en")!!

    fun setIOSCountryData(code: String, context: Context) {
        prefs(context).edit().putString(LANGUAGE_CODE, code).apply()
    }
}
