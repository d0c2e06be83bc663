package com.renretia.shop.custome

import android.annotation.SuppressLint
import android.os.Build
import android.os.Process
import android.util.Log

/**
 * Lets a WebView be made in a system-uid process (an app preinstalled on the box), where the framework's
 * hidden WebViewFactory refuses to load its provider: the provider is made here, through the factory's own
 * getProviderClass and a WebViewDelegate, and set as the factory's instance. In any other process it does nothing.
 */
object HookWebView {

    @JvmStatic
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun hookWebView() {
        if (Process.myUid() != Process.SYSTEM_UID) return
        try {
            val factory = Class.forName("android.webkit.WebViewFactory")
            val instance = factory.getDeclaredField("sProviderInstance").apply { isAccessible = true }
            if (instance.get(null) != null) return
            val providerClass = factory.getDeclaredMethod("getProviderClass")
                .apply { isAccessible = true }.invoke(null) as Class<*>
            val delegateClass = Class.forName("android.webkit.WebViewDelegate")
            val delegate = delegateClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            val provider = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                providerClass.getDeclaredMethod("create", delegateClass).invoke(null, delegate)
            } else {
                providerClass.getConstructor(delegateClass).newInstance(delegate)
            }
            instance.set(null, provider)
        } catch (e: Exception) {
            // The framework's WebView then refuses as it would without the hook.
            Log.w("HookWebView", "WebView provider not set", e)
        }
    }
}
