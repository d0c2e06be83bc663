/*
 * Debounces changes of the default network so that processNetworkChange runs after connectivity
 * settles. init registers a callback with the system ConnectivityManager, and both onAvailable and
 * onLost call restartDelay. restartDelay resets a shared, lazily created IDelayHandler and starts
 * it again with 5000, so each new event restarts the wait. As a lifecycle observer, onStop stops
 * any pending delay and onDestroy unregisters the callback that init created.
 */
package com.valrato.modules.tv.handler

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.annotation.RequiresApi
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class NetworkHandler(
    private val context: Context?,
    var processNetworkChange: (() -> Unit)? = null
) : DefaultLifecycleObserver {

    /**
     * Ensures that repeated init calls register only one callback per instance.
     */
    private var initialized = false
    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private val delayHandlerLazy = lazy {
        IDelayHandler()
    }

    private fun restartDelay() {
        getDelayHandler().reset() // Reset delay each time received callback

        // The callback reads processNetworkChange only when it fires, so a lambda assigned after
        // init is still used.
        getDelayHandler().setCallback(object : IDelayHandler.Callback {
            override fun onSuccess() {
                processNetworkChange?.invoke()
            }
        })
        getDelayHandler().start(5000)
    }

    private fun getDelayHandler(): IDelayHandler {
        return delayHandlerLazy.value
    }

    @RequiresApi(android.os.Build.VERSION_CODES.N)
    fun init() {
        if (initialized) {
            return
        }
        initialized = true
        // If the context or the service is null, the manager stays null and the register call
        // below is skipped.
        connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        val callback = object : ConnectivityManager.NetworkCallback() {
            // network is available for use
            override fun onAvailable(network: Network) {
                restartDelay()
            }

            // lost network connection
            override fun onLost(network: Network) {
                restartDelay()
            }
        }
        networkCallback = callback

        // register network callback to monitor network change
        connectivityManager?.registerDefaultNetworkCallback(callback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Unregisters only when init has created a callback; otherwise nothing happens.
        networkCallback?.let {
            connectivityManager?.unregisterNetworkCallback(it)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        getDelayHandler().stop()
    }
}
