/*
 * Carries ten navigation arguments for a login OTP verification screen and converts them to and
 * from the two containers the navigation library uses, a Bundle and a SavedStateHandle. Every
 * property is written and read under a key equal to its own name, so a value written by toBundle
 * or toSavedStateHandle comes back unchanged through the matching from method. When a key is
 * absent, the readers substitute the same defaults the constructor declares. When a String key is
 * present but holds null, they throw IllegalArgumentException instead. The SavedStateHandle reader
 * also throws for a present but null Int or Boolean.
 */
package com.valrato.modules.tv.features.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The constructor defaults are the values a reader substitutes for a missing key. Building this
 * class with no arguments therefore equals the result of reading an empty Bundle or an empty
 * SavedStateHandle. Being a data class, it also compares by value and supports copy for changing
 * one argument.
 */
data class LoginVerifyOtpFragmentArgs(
    val countryCode: String = "VN",
    val phoneNumber: String = "",
    val popUpId: Int = -1,
    val popUpToInclusive: Boolean = false,
    val otpType: String = "",
    val createPassTitle: String = "",
    val createPassDes: String = "",
    val otpDescription: String = "",
    val launchFrom: String = "",
    val newUI: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("countryCode", this.countryCode)
        result.putString("phoneNumber", this.phoneNumber)
        result.putInt("popUpId", this.popUpId)
        result.putBoolean("popUpToInclusive", this.popUpToInclusive)
        result.putString("otpType", this.otpType)
        result.putString("createPassTitle", this.createPassTitle)
        result.putString("createPassDes", this.createPassDes)
        result.putString("otpDescription", this.otpDescription)
        result.putString("launchFrom", this.launchFrom)
        result.putBoolean("newUI", this.newUI)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("countryCode", this.countryCode)
        result.set("phoneNumber", this.phoneNumber)
        result.set("popUpId", this.popUpId)
        result.set("popUpToInclusive", this.popUpToInclusive)
        result.set("otpType", this.otpType)
        result.set("createPassTitle", this.createPassTitle)
        result.set("createPassDes", this.createPassDes)
        result.set("otpDescription", this.otpDescription)
        result.set("launchFrom", this.launchFrom)
        result.set("newUI", this.newUI)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): LoginVerifyOtpFragmentArgs {
            // The class loader is set before any read, so values unparcelled from the bundle
            // resolve against the loader that loaded this class.
            bundle.setClassLoader(LoginVerifyOtpFragmentArgs::class.java.classLoader)
            val __countryCode : String?
            if (bundle.containsKey("countryCode")) {
                __countryCode = bundle.getString("countryCode")
                if (__countryCode == null) {
                    throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                __countryCode = "VN"
            }
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                __phoneNumber = ""
            }
            val __popUpId : Int
            // For Int and Boolean, containsKey alone picks between the stored value and the
            // default, because the primitive getters cannot return null. If the key holds a value
            // of another type, the Bundle getter returns its own fallback (0 or false) rather than
            // throwing.
            if (bundle.containsKey("popUpId")) {
                __popUpId = bundle.getInt("popUpId")
            } else {
                // A missing "popUpId" becomes -1, the same as the constructor default.
                __popUpId = -1
            }
            val __popUpToInclusive : Boolean
            if (bundle.containsKey("popUpToInclusive")) {
                __popUpToInclusive = bundle.getBoolean("popUpToInclusive")
            } else {
                __popUpToInclusive = false
            }
            val __otpType : String?
            if (bundle.containsKey("otpType")) {
                __otpType = bundle.getString("otpType")
                if (__otpType == null) {
                    throw IllegalArgumentException("Argument \"otpType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __otpType = ""
            }
            val __createPassTitle : String?
            if (bundle.containsKey("createPassTitle")) {
                __createPassTitle = bundle.getString("createPassTitle")
                if (__createPassTitle == null) {
                    throw IllegalArgumentException("Argument \"createPassTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                __createPassTitle = ""
            }
            val __createPassDes : String?
            if (bundle.containsKey("createPassDes")) {
                __createPassDes = bundle.getString("createPassDes")
                if (__createPassDes == null) {
                    throw IllegalArgumentException("Argument \"createPassDes\" is marked as non-null but was passed a null value.")
                }
            } else {
                __createPassDes = ""
            }
            val __otpDescription : String?
            if (bundle.containsKey("otpDescription")) {
                __otpDescription = bundle.getString("otpDescription")
                if (__otpDescription == null) {
                    throw IllegalArgumentException("Argument \"otpDescription\" is marked as non-null but was passed a null value.")
                }
            } else {
                __otpDescription = ""
            }
            val __launchFrom : String?
            if (bundle.containsKey("launchFrom")) {
                __launchFrom = bundle.getString("launchFrom")
                if (__launchFrom == null) {
                    throw IllegalArgumentException("Argument \"launchFrom\" is marked as non-null but was passed a null value.")
                }
            } else {
                __launchFrom = ""
            }
            val __newUI : Boolean
            // The last argument follows the same rule: with "newUI" absent the result is false,
            // and with it present the stored Boolean is used.
            if (bundle.containsKey("newUI")) {
                __newUI = bundle.getBoolean("newUI")
            } else {
                __newUI = false
            }
            // The constructor arguments are positional and must follow the declared property
            // order. Seven of the values are Strings, so swapping two of them would still compile
            // and would silently mix up fields such as createPassTitle and createPassDes.
            return LoginVerifyOtpFragmentArgs(__countryCode, __phoneNumber, __popUpId, __popUpToInclusive, __otpType, __createPassTitle, __createPassDes, __otpDescription, __launchFrom, __newUI)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginVerifyOtpFragmentArgs {
            // The order of checks matches fromBundle, and the defaults are the same, so both
            // readers give equal objects for equal contents. The difference is that every key, Int
            // and Boolean included, goes through a nullable get followed by a null check.
            val __countryCode : String?
            if (savedStateHandle.contains("countryCode")) {
                __countryCode = savedStateHandle.get<String?>("countryCode")
                if (__countryCode == null) {
                    throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value")
                }
            } else {
                __countryCode = "VN"
            }
            val __phoneNumber : String?
            if (savedStateHandle.contains("phoneNumber")) {
                __phoneNumber = savedStateHandle.get<String?>("phoneNumber")
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                __phoneNumber = ""
            }
            val __popUpId : Int?
            if (savedStateHandle.contains("popUpId")) {
                // A present "popUpId" holding null throws here. This differs from fromBundle,
                // where the primitive getter gives a fallback value instead of failing.
                __popUpId = savedStateHandle.get<Int?>("popUpId")
                if (__popUpId == null) {
                    throw IllegalArgumentException("Argument \"popUpId\" of type integer does not support null values")
                }
            } else {
                __popUpId = -1
            }
            val __popUpToInclusive : Boolean?
            if (savedStateHandle.contains("popUpToInclusive")) {
                // Same present-but-null rule as popUpId. A missing "popUpToInclusive" still
                // becomes false.
                __popUpToInclusive = savedStateHandle.get<Boolean?>("popUpToInclusive")
                if (__popUpToInclusive == null) {
                    throw IllegalArgumentException("Argument \"popUpToInclusive\" of type boolean does not support null values")
                }
            } else {
                __popUpToInclusive = false
            }
            val __otpType : String?
            if (savedStateHandle.contains("otpType")) {
                __otpType = savedStateHandle.get<String?>("otpType")
                if (__otpType == null) {
                    throw IllegalArgumentException("Argument \"otpType\" is marked as non-null but was passed a null value")
                }
            } else {
                __otpType = ""
            }
            val __createPassTitle : String?
            if (savedStateHandle.contains("createPassTitle")) {
                __createPassTitle = savedStateHandle.get<String?>("createPassTitle")
                if (__createPassTitle == null) {
                    throw IllegalArgumentException("Argument \"createPassTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                __createPassTitle = ""
            }
            val __createPassDes : String?
            if (savedStateHandle.contains("createPassDes")) {
                __createPassDes = savedStateHandle.get<String?>("createPassDes")
                if (__createPassDes == null) {
                    throw IllegalArgumentException("Argument \"createPassDes\" is marked as non-null but was passed a null value")
                }
            } else {
                __createPassDes = ""
            }
            val __otpDescription : String?
            if (savedStateHandle.contains("otpDescription")) {
                __otpDescription = savedStateHandle.get<String?>("otpDescription")
                if (__otpDescription == null) {
                    throw IllegalArgumentException("Argument \"otpDescription\" is marked as non-null but was passed a null value")
                }
            } else {
                __otpDescription = ""
            }
            // The String arguments repeat the countryCode pattern, except that each one falls back
            // to an empty string when its key is absent.
            val __launchFrom : String?
            if (savedStateHandle.contains("launchFrom")) {
                __launchFrom = savedStateHandle.get<String?>("launchFrom")
                if (__launchFrom == null) {
                    throw IllegalArgumentException("Argument \"launchFrom\" is marked as non-null but was passed a null value")
                }
            } else {
                __launchFrom = ""
            }
            val __newUI : Boolean?
            if (savedStateHandle.contains("newUI")) {
                __newUI = savedStateHandle.get<Boolean?>("newUI")
                if (__newUI == null) {
                    throw IllegalArgumentException("Argument \"newUI\" of type boolean does not support null values")
                }
            } else {
                __newUI = false
            }
            // The arguments again follow the constructor's declared order. Any new property must
            // be added in the same position here, in fromBundle and in both writer methods, or a
            // round trip will drop or misplace it.
            return LoginVerifyOtpFragmentArgs(__countryCode, __phoneNumber, __popUpId, __popUpToInclusive, __otpType, __createPassTitle, __createPassDes, __otpDescription, __launchFrom, __newUI)
        }
    }
}
