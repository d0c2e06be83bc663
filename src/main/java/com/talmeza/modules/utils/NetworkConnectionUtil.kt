package com.talmeza.modules.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * The active network as the repositories and the tracking see it.
 */
object NetworkConnectionUtil {

    private fun activeNetwork(context: Context): NetworkInfo? =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo

    fun isConnected(context: Context): Boolean = activeNetwork(context)?.isConnected == true

    // WIFI, ETHERNET, MOBILE...; empty when offline
    fun getConnectionType(context: Context): String = activeNetwork(context)?.typeName ?: ""

    // the network's own name (the access point or the carrier's APN) where the system gives one
    fun getNetworkName(context: Context): String = activeNetwork(context)?.extraInfo ?: ""
}
