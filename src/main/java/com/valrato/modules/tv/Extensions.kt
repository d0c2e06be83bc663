package com.valrato.modules.tv

import android.content.Context
import android.content.pm.PackageManager
import org.json.JSONObject

/** A missing or null key gives null instead of a JSONException. */
fun JSONObject.getSafeString(name: String): String? = if (has(name) && !isNull(name)) optString(name) else null

fun JSONObject.getSafeLong(name: String): Long? = if (has(name) && !isNull(name)) optLong(name) else null

fun appInstalled(context: Context, packageName: String): Boolean = try {
    context.packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
