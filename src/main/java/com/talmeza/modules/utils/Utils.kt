/*
 * Parses an HTML string into a Spanned. It uses FROM_HTML_MODE_LEGACY on API 24 and newer, and the
 * deprecated single-argument call on older versions.
 */
package com.talmeza.modules.utils

import android.os.Build
import android.text.Html
import android.text.Spanned

object Utils {
    fun toSpanned(text:String):Spanned{
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(text)
        }
    }
}
