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

    // Set when the process creates the application, so code that runs before onCreate, such as a
    // content provider starting up, already gets this instance.
    init {
        myApplication = this
    }

    override fun onCreate() {
        super.onCreate()
        AdjustManager.init(this, "YOUR_ADJUST_APP_TOKEN")
    }
}
