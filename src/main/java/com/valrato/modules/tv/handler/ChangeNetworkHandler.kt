/*
 * Watches the device's network and reports its transport as a label through the
 * postEventNetworkChange lambda. start unregisters and then registers one lazily created callback,
 * so repeated start calls keep a single registration. stop only unregisters. The inner callback
 * maps Wi-Fi, Ethernet or anything else to "Wifi", "Ethernet" or "Other", and a lost network to
 * "Disconnected".
 */
package com.valrato.modules.tv.handler

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

class ChangeNetworkHandler(val context: Context) {
    private val connectivityManager: ConnectivityManager by lazy { context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
    private val networkCallback: NetworkCallback by lazy { NetworkCallback() }

    /**
     * Defaults to a no-op, so events that arrive before a listener is assigned are dropped.
     */
    var postEventNetworkChange: (status: String) -> Unit = {}

    private fun postNetworkChange(status: String) {
        postEventNetworkChange.invoke(status)
    }

    fun registerCallback() {
        try {
            // From API 24 the default-network callback is used. Older versions listen to any
            // network that has internet capability.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            } else {
                val requestBuilder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                connectivityManager.registerNetworkCallback(requestBuilder.build(), networkCallback)
            }
        } catch (ex: Exception) {
            print(ex.message)
        }
    }

    private fun unregisterCallback() {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (ex: Exception) {
            print(ex.message)
        }
    }

    fun start() {
        // Unregistering first keeps the same callback from being registered twice. On the first
        // start the callback is not yet registered, and the exception from unregistering is caught
        // and printed.
        unregisterCallback()
        registerCallback()
    }

    fun stop() {
        unregisterCallback()
    }

    inner class NetworkCallback : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            try {
                // Reads the capabilities of the currently active network rather than the one
                // passed in. A null result posts nothing.
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.let {
                    if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        postNetworkChange("Wifi")
                    } else if (it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        postNetworkChange("Ethernet")
                    } else {
                        postNetworkChange("Other")
                    }
                }
            } catch (ex: Exception) {
            }
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            try {
                // Uses the same order as onAvailable, so a network with both Wi-Fi and Ethernet
                // transports posts "Wifi".
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    postNetworkChange("Wifi")
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    postNetworkChange("Ethernet")
                } else {
                    postNetworkChange("Other")
                }
            } catch (ex: Exception) {
            }
        }

        override fun onLost(network: Network) {
            postNetworkChange("Disconnected")
        }
    }
}
