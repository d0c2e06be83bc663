/*
 * Watches connectivity and stores the current transport (Wifi, Ethernet or Other) in shared
 * preferences. It calls postEventNetworkChange only when the transport differs from the stored
 * value. start re-registers one lazily built callback and stop removes it; both catch exceptions
 * and print their message.
 */
package com.valrato.modules.tv.handler

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.valrato.modules.util.fplay.SharedPreferences

class NetworkChangeHandler(
    val context: Context,
    val sharedPreferences: SharedPreferences
) {

    //Network change
    var postEventNetworkChange: (networkType: String) -> Unit = ::ignoreNetworkType

    inner class NetworkCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Reads the active network rather than the one passed in; if it has no capabilities,
            // nothing is recorded.
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities != null) {
                when {
                    // Wi-Fi is tested first, so a network reporting both Wi-Fi and Ethernet counts
                    // as Wifi.
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        updateNetworkType("Wifi")
                    }
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        updateNetworkType("Ethernet")
                    }
                    else -> {
                        updateNetworkType("Other")
                    }
                }
            }
        }
    }

    fun updateNetworkType(networkType: String) {
        // Example: with Wifi stored, Ethernet fires the event with Ethernet, while a repeated Wifi
        // fires nothing; the value is saved in both cases.
        if (sharedPreferences.trackingNetworkType() != networkType)
            postEventNetworkChange(networkType)
        sharedPreferences.setTrackingNetworkType(networkType)
    }

    val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    val networkCallback by lazy {
        NetworkCallback()
    }

    fun registerNetworkCallback2() {
        try {
            // From API 24 the default-network callback is used; older versions listen to any
            // network with internet capability.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            } else {
                val networkRequest = NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build()
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
            }
        } catch (e: Exception) {
            System.out.print(e.message)
        }
    }

    fun unregisterNetworkCallback3() {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            System.out.print(e.message)
        }
    }

    fun start() {
        // Unregistering first keeps a second start from registering the same callback twice; the
        // error thrown when it was never registered is caught and printed.
        unregisterNetworkCallback3() //unregister Lần 1
        registerNetworkCallback2() //register lần 1
    }
    fun stop() {
        unregisterNetworkCallback3()
    }

}

private fun ignoreNetworkType(networkType: String) {}
