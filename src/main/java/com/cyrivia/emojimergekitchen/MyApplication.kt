package com.cyrivia.emojimergekitchen

import android.app.Application
import com.cyrivia.ads.AdjustManager

class MyApplication : Application() {

    companion object {
        var myApplication: MyApplication? = null
        val context: MyApplication
            get() {
                if (myApplication == null) {
                    return MyApplication()
                }
                return myApplication as MyApplication
            }

    }

    override fun onCreate() {
        super.onCreate()
        // Set on process start; the context getter only returns this instance after this
        // assignment has run.
        myApplication = this
        AdjustManager.init(this, "YOUR_ADJUST_APP_TOKEN")
    }
}
