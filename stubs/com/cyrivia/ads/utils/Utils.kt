// Replacement for the ads library's utilities (not served): applies the saved language and opens
// the app's store page.
package com.cyrivia.ads.utils

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import java.util.Locale

object Utils {
    fun setLanguageForApp(context: Context) {
        val locale = Locale(SharePref.getIOSCountryData(context))
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    fun goToCHPlay(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
