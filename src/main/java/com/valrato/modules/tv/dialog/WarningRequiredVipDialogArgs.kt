/*
 * Holds the dialog's nine navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle, using each property's name as its key. The defaults are "" for strings, false
 * for oneButton and true for canBack. Both readers fall back to these same defaults when a key is
 * missing, so writing with toBundle or toSavedStateHandle and reading back with the matching from
 * method returns equal values. The six nullable strings can carry an explicit null. The two
 * booleans and deeplink cannot, and the readers throw IllegalArgumentException when null appears
 * under those keys.
 */
package com.valrato.modules.tv.dialog

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * These constructor defaults have to match the fallbacks in fromBundle and fromSavedStateHandle;
 * if one side changes and the other does not, missing arguments will no longer behave the same
 * way.
 */
data class WarningRequiredVipDialogArgs(
    val title: String? = "",
    val requireVipImage: String? = "",
    val message: String? = "",
    val titlePosition: String? = "",
    val titleNegation: String? = "",
    val requestKey: String? = "",
    val oneButton: Boolean = false,
    val canBack: Boolean = true,
    val deeplink : String = "") : NavArgs {
    /**
     * Writes every field, including nulls, so a later read finds each key present and keeps the
     * stored null instead of the "" default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("requireVipImage", this.requireVipImage)
        result.putString("message", this.message)
        result.putString("titlePosition", this.titlePosition)
        result.putString("titleNegation", this.titleNegation)
        result.putString("requestKey", this.requestKey)
        result.putBoolean("oneButton", this.oneButton)
        result.putBoolean("canBack", this.canBack)
        result.putString("deeplink", this.deeplink)
        return result
    }

    /**
     * Uses the same keys as toBundle, so either container can be read back with the matching from
     * method.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("requireVipImage", this.requireVipImage)
        result.set("message", this.message)
        result.set("titlePosition", this.titlePosition)
        result.set("titleNegation", this.titleNegation)
        result.set("requestKey", this.requestKey)
        result.set("oneButton", this.oneButton)
        result.set("canBack", this.canBack)
        result.set("deeplink", this.deeplink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle):  WarningRequiredVipDialogArgs {
            // The class loader is set before any read so that the bundle uses this class's loader
            // when it unparcels its contents.
            bundle.classLoader = WarningRequiredVipDialogArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = ""
            }
             val __requireVipImage : String?
            if (bundle.containsKey("requireVipImage")) {
                __requireVipImage = bundle.getString("requireVipImage")
            } else {
                __requireVipImage = ""
            }
            val __message : String?
            if (bundle.containsKey("message")) {
                __message= bundle.getString("message")
            } else {
                __message = ""
            }
            val __titlePosition : String?
            if (bundle.containsKey("titlePosition")) {
                __titlePosition = bundle.getString("titlePosition")
            } else {
                __titlePosition = ""
            }
            val __titleNegation : String?
            if (bundle.containsKey("titleNegation")) {
                __titleNegation = bundle.getString("titleNegation")
            } else {
                __titleNegation = ""
            }
            val __requestKey : String?
            if (bundle.containsKey("requestKey")) {
                __requestKey = bundle.getString("requestKey")
            } else {
                __requestKey = ""
            }
            val __oneButton : Boolean
            // getBoolean would return false for a missing key anyway, but the check is the same
            // pattern that gives canBack its default of true.
            if (bundle.containsKey("oneButton")) {
                __oneButton = bundle.getBoolean("oneButton")
            } else {
                __oneButton = false
            }
            val __canBack : Boolean
            if (bundle.containsKey("canBack")) {
                __canBack = bundle.getBoolean("canBack")
            } else {
                // An empty bundle therefore gives canBack true, so by default a back release
                // closes the dialog.
                __canBack = true
            }
            val __deeplink : String
            if (bundle.containsKey("deeplink")) {
                // deeplink is non-null, so a null stored under its key is rejected rather than
                // replaced with "".
                __deeplink = bundle.getString("deeplink")
                    ?: throw IllegalArgumentException("Argument \"deeplink\" is marked as non-null but was passed a null value.")
            } else {
                __deeplink = ""
            }
            return WarningRequiredVipDialogArgs(__title, __requireVipImage, __message, __titlePosition, __titleNegation, __requestKey, __oneButton, __canBack, __deeplink)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):  WarningRequiredVipDialogArgs {
            // Follows the same steps as fromBundle, but without setting a class loader, because
            // values are read straight from the handle.
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle.get<String?>("title")
            } else {
                __title = ""
            }
            val __requireVipImage : String?
            if (savedStateHandle.contains("requireVipImage")) {
                __requireVipImage = savedStateHandle.get<String?>("requireVipImage")
            } else {
                __requireVipImage = ""
            }
            val __message : String?
            if (savedStateHandle.contains("message")) {
                __message = savedStateHandle.get<String?>("message")
            } else {
                __message = ""
            }
            val __titlePosition : String?
            if (savedStateHandle.contains("titlePosition")) {
                __titlePosition = savedStateHandle.get<String?>("titlePosition")
            } else {
                __titlePosition = ""
            }
            val __titleNegation : String?
            if (savedStateHandle.contains("titleNegation")) {
                __titleNegation = savedStateHandle.get<String?>("titleNegation")
            } else {
                __titleNegation = ""
            }
            val __requestKey : String?
            if (savedStateHandle.contains("requestKey")) {
                __requestKey = savedStateHandle.get<String?>("requestKey")
            } else {
                __requestKey = ""
            }
            // This is declared nullable because get can return null; a stored null is rejected
            // rather than replaced by the default false.
            val __oneButton : Boolean?
            if (savedStateHandle.contains("oneButton")) {
                __oneButton = savedStateHandle.get<Boolean?>("oneButton")
                if (__oneButton == null) {
                    throw IllegalArgumentException("Argument \"oneButton\" of type boolean does not support null values")
                }
            } else {
                __oneButton = false
            }
            val __canBack : Boolean?
            if (savedStateHandle.contains("canBack")) {
                __canBack = savedStateHandle.get<Boolean?>("canBack")
                // A null under canBack throws here instead of falling back to true, the same rule
                // that oneButton follows.
                if (__canBack == null) {
                    throw IllegalArgumentException("Argument \"canBack\" of type boolean does not support null values")
                }
            } else {
                __canBack = true
            }
            val __deeplink : String?
            if (savedStateHandle.contains("deeplink")) {
                __deeplink = savedStateHandle.get<String?>("deeplink")
                if (__deeplink == null) {
                    throw IllegalArgumentException("Argument \"deeplink\" is marked as non-null but was passed a null value")
                }
            } else {
                __deeplink = ""
            }
            // The arguments are positional, so their order has to match the constructor's
            // parameter order.
            return WarningRequiredVipDialogArgs(__title, __requireVipImage, __message, __titlePosition, __titleNegation, __requestKey, __oneButton, __canBack, __deeplink)
        }
    }

}
