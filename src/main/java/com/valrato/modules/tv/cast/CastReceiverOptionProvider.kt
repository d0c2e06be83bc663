/*
 * Builds the Cast receiver options this receiver reports: a fixed status text and one custom
 * message namespace, made fresh from the given context on each call.
 */
package com.valrato.modules.tv.cast

import android.content.Context
import com.google.android.gms.cast.tv.CastReceiverOptions
import com.google.android.gms.cast.tv.ReceiverOptionsProvider

class CastReceiverOptionProvider : ReceiverOptionsProvider {
    override fun getOptions(context: Context): CastReceiverOptions {
        return CastReceiverOptions.Builder(context)
            .setStatusText("DemoPlay Android Tv Receiver")
            .setCustomNamespaces(listOf("urn:x-cast:com.example.cast.renretia"))
            .build()
    }
}
