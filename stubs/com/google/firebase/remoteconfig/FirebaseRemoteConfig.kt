// Replacement for Firebase Remote Config (not served). There is no config server here: the values
// are the in-app defaults, read from the defaults XML (<entry><key/><value/></entry>), kept per
// application as the real store is, and fetchAndActivate completes on a later turn of the main
// looper, as a fetch does, with nothing new activated.
package com.google.firebase.remoteconfig

import android.app.ActivityThread
import android.app.Application
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = ActivityThread.currentApplication().resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> values[key!!] = parser.text
                }
                XmlPullParser.END_TAG -> tag = null
            }
        }
        parser.close()
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> {
        val fetch = TaskCompletionSource<Boolean>()
        Handler(Looper.getMainLooper()).post { fetch.setResult(false) }
        return fetch.task
    }

    fun getValue(key: String) = FirebaseRemoteConfigValue(values[key])

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    fun getLong(key: String): Long = getValue(key).asLong()

    fun getString(key: String): String = getValue(key).asString()

    companion object {
        private var instance = FirebaseRemoteConfig()
        private var application: Application? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig {
            if (application !== ActivityThread.currentApplication()) {
                application = ActivityThread.currentApplication()
                instance = FirebaseRemoteConfig()
            }
            return instance
        }
    }
}

/** A value as stored; a missing key reads as "", false or 0. */
class FirebaseRemoteConfigValue(private val value: String?) {
    fun asString(): String = value ?: ""
    fun asBoolean(): Boolean = value?.trim().equals("true", ignoreCase = true)
    fun asLong(): Long = value?.trim()?.toLongOrNull() ?: 0L
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 0L
        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder {
            interval = seconds
            return this
        }

        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}
