package com.valrato.modules.tv

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebView

/**
 * The web game screens run the game's own page: scripts, its storage and media that starts
 * without a tap (the remote has no touch).
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.applySettingForGame() {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.mediaPlaybackRequiresUserGesture = false
    isFocusable = true
    isFocusableInTouchMode = true
}

/**
 * Appends each parameter to [url]'s query; an empty or unparsable URL gives "".
 */
fun buildUriWithParameter(url: String, parameters: Map<String, String>): String {
    if (url.isBlank()) return ""
    return try {
        val builder = Uri.parse(url).buildUpon()
        parameters.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        builder.build().toString()
    } catch (e: Exception) {
        ""
    }
}
