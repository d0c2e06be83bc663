/*
 * Reads device identity and hardware facts from secure settings, Build constants, the
 * SystemProperties class reached by reflection, and network interfaces. The object keeps no state,
 * and every getter reads afresh on each access. Errors are swallowed: the Build getters and
 * getSystemProperty fall back to "###", while the serial, model-name and MAC lookups fall back to
 * "".
 */
package com.talmeza.modules.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.net.NetworkInterface
import java.util.Collections

object AndroidDevice {
    @SuppressLint
    fun getAndroidId(context: Context): String {
        // Reads ANDROID_ID from secure settings through the context's content resolver.
        return Settings.Secure.getString(context.contentResolver,
                Settings.Secure.ANDROID_ID)
    }

    // Mã serial thiết bị
    @SuppressLint
    fun getSerialNumber(context: Context): String {
        return try {
            Build.SERIAL ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * get the model name (only for SVP box)
     */
    @get:SuppressLint
    val systemModelName: String
        get() {
            try {
                // SystemProperties is not public SDK API, so it is reached by reflection. The
                // static get(String) is invoked with the class object as receiver, and
                // Method.invoke ignores the receiver for static methods.
                val c = Class.forName("android.os.SystemProperties")
                val get = c.getMethod("get", String::class.java)
                return get.invoke(c, "ro.svp.modelname") as String
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
            return ""
        }

    /// Gets a system property.
    @SuppressLint
    fun getSystemProperty(propertyName: String): String {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            val method = clazz.getMethod("get", String::class.java)
            // A null result becomes "###", as does any reflection failure below.
            method.invoke(null, propertyName) as String? ?: "###"
        } catch (e: Exception) {
            e.printStackTrace()
            "###"
        }
    }

    //Get Version android
    val osVersion: String
        get() {
            return try {
                Build.VERSION.RELEASE
            } catch (e: Exception) {
                e.printStackTrace()
                "###"
            }
        }

    //Get model device
    val model: String
        get() {
            return try {
                Build.MODEL
            } catch (e: Exception) {
                e.printStackTrace()
                "###"
            }
        }

    val manufacturer: String
        get() {
            return try {
                Build.MANUFACTURER
            } catch (e: Exception) {
                e.printStackTrace()
                "###"
            }
        }

    val brand: String
        get() {
            return try {
                Build.BRAND
            } catch (e: Exception) {
                e.printStackTrace()
                "###"
            }
        }


    /// Gets the MAC address of the eth0 interface.
    val macAddress: String
        get() {
            try {
                val all: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (nif in all) {
                    if (nif.name != "eth0")
                        continue
                    // If eth0 has no hardware address, the search ends with "" and other
                    // interfaces are not checked.
                    val macBytes = nif.hardwareAddress ?: return ""
                    val mac = StringBuilder()
                    for (b in macBytes) {
                        // Each byte becomes two uppercase hex digits plus a colon, so 0x0A, 0xFF
                        // gives "0A:FF:" before the trailing colon is removed.
                        mac.append(String.format("%02X:", b))
                    }

                    if (mac.isNotEmpty()) mac.deleteCharAt(mac.length - 1)
                    return mac.toString()
                }
            } catch (ex: Exception) {
            }
            // Reached when no interface is named eth0 or when enumeration throws.
            return ""
        }

    //get client infor (user agent)
    fun getClientInfo(currentFlavor: String): String {
        // The checks run in order, so a flavor containing both "mobile" and "smarttv" gets the
        // mobile string. Any other flavor gets the box string.
        return if (currentFlavor.contains("mobile")) {
            "FPT Play Mobile (version:" + osVersion + ",model:" + model + ")"
        } else if (currentFlavor.contains("smarttv")) {
            "FPT Play Smart TV Android (version:" + osVersion + ",model:" + model + ")"
        } else { // BOX
            "FPT Play Box (version:" + osVersion + ",model:" + model + ")"
        }
    }
}
