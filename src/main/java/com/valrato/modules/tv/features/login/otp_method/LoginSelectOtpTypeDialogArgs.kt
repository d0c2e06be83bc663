/*
 * Holds the dialog's navigation arguments: a required array of LoginOtpType plus a title and a
 * message that default to an empty string. The arguments convert to and from both a Bundle and a
 * SavedStateHandle under the keys "title", "message" and "otpTypes". The readers fill a missing
 * string key with the default. They throw IllegalArgumentException when a present key holds null
 * or when otpTypes is absent. They cast every array element back to LoginOtpType.
 */
package com.valrato.modules.tv.features.login.otp_method

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valrato.modules.tv.features.login.otp_method.model.LoginOtpType

/**
 * Because otpTypes is an Array, the generated equals and hashCode compare it by identity, not by
 * contents.
 */
data class LoginSelectOtpTypeDialogArgs(
    val otpTypes: Array<LoginOtpType>,
    val title: String = "",
    val message: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("message", this.message)
        // This cast works at runtime only if the elements are Parcelable; otherwise toBundle
        // throws ClassCastException.
        result.putParcelableArray("otpTypes", this.otpTypes as Array<out Parcelable>)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("message", this.message)
        // The array is stored as it is, with no Parcelable cast, so fromSavedStateHandle must
        // accept it through its Array<Parcelable> read.
        result.set("otpTypes", this.otpTypes)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginSelectOtpTypeDialogArgs {
            // Setting this module's class loader lets the Parcelable elements of otpTypes be
            // unmarshalled into their own class.
            bundle.classLoader = LoginSelectOtpTypeDialogArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                val title = bundle.getString("title")
                // A key that is present but null is rejected instead of defaulted; only an absent
                // key gets the default.
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                } else {
                    __title = title
                }
            } else {
                __title = ""
            }
            val __message : String?
            if (bundle.containsKey("message")) {
                val message = bundle.getString("message")
                if (message == null) {
                    throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
                } else {
                    __message = message
                }
            } else {
                __message = ""
            }
            val __otpTypes : Array<LoginOtpType>?
            if (bundle.containsKey("otpTypes")) {
                val otpTypes =
                    bundle.getParcelableArray("otpTypes")
                if (otpTypes == null) {
                    throw IllegalArgumentException("Argument \"otpTypes\" is marked as non-null but was passed a null value.")
                } else {
                    // Each element is cast into a new array, so any element that is not a
                    // LoginOtpType throws ClassCastException here.
                    __otpTypes = otpTypes.map { it as LoginOtpType } .toTypedArray()
                }
            } else {
                // otpTypes is the only required argument; title and message may be left out.
                throw IllegalArgumentException("Required argument \"otpTypes\" is missing and does not have an android:defaultValue")
            }
            return LoginSelectOtpTypeDialogArgs(__otpTypes, __title, __message)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LoginSelectOtpTypeDialogArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                __title = ""
            }
            val __message : String?
            if (savedStateHandle.contains("message")) {
                __message = savedStateHandle["message"]
                if (__message == null) {
                    throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
                }
            } else {
                __message = ""
            }
            val __otpTypes : Array<LoginOtpType>?
            if (savedStateHandle.contains("otpTypes")) {
                // A stored null makes the safe-call chain yield null, which the check below turns
                // into IllegalArgumentException.
                __otpTypes = savedStateHandle.get<Array<Parcelable>>("otpTypes")
                    ?.map { it as LoginOtpType }?.toTypedArray()
                if (__otpTypes == null) {
                    throw IllegalArgumentException("Argument \"otpTypes\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otpTypes\" is missing and does not have an android:defaultValue")
            }
            return LoginSelectOtpTypeDialogArgs(__otpTypes, __title, __message)
        }
    }
}
