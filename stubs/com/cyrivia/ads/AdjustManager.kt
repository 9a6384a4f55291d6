// Stand-in for the maker's attribution wrapper (Adjust SDK), not served: nothing is tracked here.
package com.cyrivia.ads

import android.app.Application

object AdjustManager {
    fun init(application: Application, appToken: String) {
    }
}
