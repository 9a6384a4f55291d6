/*
 * Small helpers: setTrackEvent logs a Firebase Analytics event named by key, carrying value under
 * that same key as its only parameter.
 */
package com.cyrivia.emojimergekitchen.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object Utils {

    fun setTrackEvent(context: Context, key: String, value: String) {
        val bundle = Bundle()
        bundle.putString(key, value)
        FirebaseAnalytics.getInstance(context).logEvent(key, bundle)
    }

    fun removeSpace(inputString: String): String {
        // Drops whitespace and every character that is not a Unicode letter or digit, e.g. "Hot
        // Dog!" becomes "HotDog".
        val regex = Regex("\\s|[^\\p{L}\\p{N}]")
        return inputString.replace(regex, "")
    }
}
