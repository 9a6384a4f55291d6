// Replacement for the ads library's connectivity receiver (not served): on each connectivity
// broadcast it asks ConnectivityManager whether the device is online and tells the listener.
package com.cyrivia.ads.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class NetworkChangeReceiver(private val listener: NetworkStateListener) : BroadcastReceiver() {

    interface NetworkStateListener {
        fun onInternetAvailable()
        fun onOffline()
    }

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (manager.activeNetworkInfo?.isConnected == true) listener.onInternetAvailable() else listener.onOffline()
    }
}
