/*
 * Carries the navigation arguments of a login screen and converts them to and from a Bundle and a
 * SavedStateHandle. toBundle and toSavedStateHandle write every property under a key spelled like
 * the property. fromBundle and fromSavedStateHandle read the same keys back. When a key is absent,
 * they fall back to the same default the constructor uses, so writing and then reading gives an
 * equal object. The key strings are repeated as literals in all four methods, so a rename must be
 * made in every one of them or that value silently reverts to its default.
 */
package com.valrato.modules.tv.features.login.v2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * idToPlay and resultKey are the only nullable properties. Every other String rejects null when
 * read back from a Bundle or handle. navigationId and popupToId default to -1 and popUpToInclusive
 * to true, and each reader uses exactly these defaults for a missing key. Keep the constructor and
 * reader defaults identical.
 */
data class LoginV2FragmentArgs(
    val idToPlay: String? = "",
    val playDirect: Boolean = false,
    val resultKey: String? = "",
    val navigationId: Int = -1,
    val popupToId: Int = -1,
    val popUpToInclusive: Boolean = true,
    val packageName: String = "",
    val packageNameInHouse: String = "",
    val typeOfIdPlay: String = "",
    val blockTypeOfIdPlay: String = "",
    val isPlaySchedules: Boolean = false,
    val idOfSchedules: String = "",
    val navigationPayment: String = "",
    val deepLinkBuyNoAds: String = "",
    val loginInputPhoneMode: Boolean = false,
    val loginInputPhoneDescription: String = "",
    val loginInputPhoneVerifyToken: String = "",
) : NavArgs {
    /**
     * Puts all seventeen properties into a new Bundle, one entry each, so every key is present
     * afterwards. A null idToPlay or resultKey is stored as a null entry, not left out. fromBundle
     * then sees the key and returns null rather than "": for example, LoginV2FragmentArgs(idToPlay
     * = null).toBundle() read back gives idToPlay == null.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    fun toBundle(): Bundle {
        // A fresh Bundle per call, so changes made by the caller do not touch this instance or
        // earlier results.
        val result = Bundle()
        result.putString("idToPlay", this.idToPlay)
        result.putBoolean("playDirect", this.playDirect)
        result.putString("resultKey", this.resultKey)
        // The -1 default is written like any other value, so reading it back takes the containsKey
        // branch and still yields -1.
        result.putInt("navigationId", this.navigationId)
        result.putInt("popupToId", this.popupToId)
        result.putBoolean("popUpToInclusive", this.popUpToInclusive)
        result.putString("packageName", this.packageName)
        result.putString("packageNameInHouse", this.packageNameInHouse)
        result.putString("typeOfIdPlay", this.typeOfIdPlay)
        result.putString("blockTypeOfIdPlay", this.blockTypeOfIdPlay)
        result.putBoolean("isPlaySchedules", this.isPlaySchedules)
        result.putString("idOfSchedules", this.idOfSchedules)
        result.putString("navigationPayment", this.navigationPayment)
        result.putString("deepLinkBuyNoAds", this.deepLinkBuyNoAds)
        result.putBoolean("loginInputPhoneMode", this.loginInputPhoneMode)
        result.putString("loginInputPhoneDescription", this.loginInputPhoneDescription)
        result.putString("loginInputPhoneVerifyToken", this.loginInputPhoneVerifyToken)
        return result
    }

    /**
     * Same keys and values as toBundle, but stored in a new SavedStateHandle. fromSavedStateHandle
     * reads this back into an equal object.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        // The indexed set operator on SavedStateHandle stores each value under its key. A null
        // stored this way still makes contains return true.
        val result = SavedStateHandle()
        result["idToPlay"] = this.idToPlay
        result["playDirect"] = this.playDirect
        result["resultKey"] = this.resultKey
        result["navigationId"] = this.navigationId
        result["popupToId"] = this.popupToId
        result["popUpToInclusive"] = this.popUpToInclusive
        result["packageName"] = this.packageName
        result["packageNameInHouse"] = this.packageNameInHouse
        result["typeOfIdPlay"] = this.typeOfIdPlay
        result["blockTypeOfIdPlay"] = this.blockTypeOfIdPlay
        result["isPlaySchedules"] = this.isPlaySchedules
        result["idOfSchedules"] = this.idOfSchedules
        result["navigationPayment"] = this.navigationPayment
        result["deepLinkBuyNoAds"] = this.deepLinkBuyNoAds
        result["loginInputPhoneMode"] = this.loginInputPhoneMode
        result["loginInputPhoneDescription"] = this.loginInputPhoneDescription
        result["loginInputPhoneVerifyToken"] = this.loginInputPhoneVerifyToken
        return result
    }

    /**
     * Factories that rebuild the arguments from either container, applying per-key defaults and
     * null checks.
     */
    companion object {
        @JvmStatic
        @Suppress("CyclomaticComplexMethod", "LongMethod")
        fun fromBundle(bundle: Bundle): LoginV2FragmentArgs {
            // Sets the class loader before any value is read, so entries that were unparcelled are
            // resolved with this class's loader.
            bundle.classLoader = LoginV2FragmentArgs::class.java.classLoader
            val variableIdToPlay : String?
            if (bundle.containsKey("idToPlay")) {
                // getString can return null here; the nullable local type lets that null pass into
                // the result unchanged.
                variableIdToPlay = bundle.getString("idToPlay")
            } else {
                variableIdToPlay = ""
            }
            val variablePlayDirect : Boolean
            if (bundle.containsKey("playDirect")) {
                variablePlayDirect = bundle.getBoolean("playDirect")
            } else {
                variablePlayDirect = false
            }
            val variableResultKey : String?
            if (bundle.containsKey("resultKey")) {
                variableResultKey = bundle.getString("resultKey")
            } else {
                variableResultKey = ""
            }
            val navigationId : Int
            if (bundle.containsKey("navigationId")) {
                navigationId = bundle.getInt("navigationId")
            } else {
                navigationId = -1
            }
            val popupToId : Int
            if (bundle.containsKey("popupToId")) {
                popupToId = bundle.getInt("popupToId")
            } else {
                popupToId = -1
            }
            val popUpToInclusive : Boolean
            if (bundle.containsKey("popUpToInclusive")) {
                popUpToInclusive = bundle.getBoolean("popUpToInclusive")
            } else {
                // The only Boolean whose missing-key default is true. The others default to false.
                popUpToInclusive = true
            }
            val variablePackageName : String
            if (bundle.containsKey("packageName")) {
                // The key being present is not enough: a null value fails here with a message
                // naming the key. An absent key gives "" instead.
                variablePackageName = bundle.getString("packageName") ?: throw IllegalArgumentException("Argument \"packageName\" is marked as non-null but was passed a null value.")
            } else {
                variablePackageName = ""
            }
            val variablePackageNameInHouse : String
            if (bundle.containsKey("packageNameInHouse")) {
                variablePackageNameInHouse = bundle.getString("packageNameInHouse") ?: throw IllegalArgumentException("Argument \"packageNameInHouse\" is marked as non-null but was passed a null value.")
            } else {
                variablePackageNameInHouse = ""
            }
            val variableTypeOfIdPlay : String
            if (bundle.containsKey("typeOfIdPlay")) {
                variableTypeOfIdPlay = bundle.getString("typeOfIdPlay") ?: throw IllegalArgumentException("Argument \"typeOfIdPlay\" is marked as non-null but was passed a null value.")
            } else {
                variableTypeOfIdPlay = ""
            }
            val variableBlockTypeOfIdPlay : String
            if (bundle.containsKey("blockTypeOfIdPlay")) {
                variableBlockTypeOfIdPlay = bundle.getString("blockTypeOfIdPlay") ?: throw IllegalArgumentException("Argument \"blockTypeOfIdPlay\" is marked as non-null but was passed a null value.")
            } else {
                variableBlockTypeOfIdPlay = ""
            }
            val variableIsPlaySchedules : Boolean
            if (bundle.containsKey("isPlaySchedules")) {
                variableIsPlaySchedules = bundle.getBoolean("isPlaySchedules")
            } else {
                variableIsPlaySchedules = false
            }
            val variableIdOfSchedules : String
            if (bundle.containsKey("idOfSchedules")) {
                variableIdOfSchedules = bundle.getString("idOfSchedules") ?: throw IllegalArgumentException("Argument \"idOfSchedules\" is marked as non-null but was passed a null value.")
            } else {
                variableIdOfSchedules = ""
            }
            val variableNavigationPayment : String
            if (bundle.containsKey("navigationPayment")) {
                variableNavigationPayment = bundle.getString("navigationPayment") ?: throw IllegalArgumentException("Argument \"navigationPayment\" is marked as non-null but was passed a null value.")
            } else {
                variableNavigationPayment = ""
            }
            val variableDeepLinkBuyNoAds : String
            if (bundle.containsKey("deepLinkBuyNoAds")) {
                variableDeepLinkBuyNoAds = bundle.getString("deepLinkBuyNoAds") ?: throw IllegalArgumentException("Argument \"deepLinkBuyNoAds\" is marked as non-null but was passed a null value.")
            } else {
                variableDeepLinkBuyNoAds = ""
            }
            val variableLoginInputPhoneMode : Boolean
            if (bundle.containsKey("loginInputPhoneMode")) {
                variableLoginInputPhoneMode = bundle.getBoolean("loginInputPhoneMode")
            } else {
                variableLoginInputPhoneMode = false
            }
            val variableLoginInputPhoneDescription : String
            if (bundle.containsKey("loginInputPhoneDescription")) {
                variableLoginInputPhoneDescription = bundle.getString("loginInputPhoneDescription") ?: throw IllegalArgumentException("Argument \"loginInputPhoneDescription\" is marked as non-null but was passed a null value.")
            } else {
                variableLoginInputPhoneDescription = ""
            }
            val variableLoginInputPhoneVerifyToken : String
            if (bundle.containsKey("loginInputPhoneVerifyToken")) {
                variableLoginInputPhoneVerifyToken = bundle.getString("loginInputPhoneVerifyToken") ?: throw IllegalArgumentException("Argument \"loginInputPhoneVerifyToken\" is marked as non-null but was passed a null value.")
            } else {
                variableLoginInputPhoneVerifyToken = ""
            }
            // Arguments are passed by position, so their order must follow the constructor's
            // parameter order exactly. Several neighbours are all String or all Boolean, so a swap
            // would still compile and quietly mix up values.
            return LoginV2FragmentArgs(
                variableIdToPlay,
                variablePlayDirect,
                variableResultKey,
                navigationId,
                popupToId,
                popUpToInclusive,
                variablePackageName,
                variablePackageNameInHouse,
                variableTypeOfIdPlay,
                variableBlockTypeOfIdPlay,
                variableIsPlaySchedules,
                variableIdOfSchedules,
                variableNavigationPayment,
                variableDeepLinkBuyNoAds,
                variableLoginInputPhoneMode,
                variableLoginInputPhoneDescription,
                variableLoginInputPhoneVerifyToken
            )
        }

        @JvmStatic
        @Suppress("CyclomaticComplexMethod", "LongMethod")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginV2FragmentArgs {
            val variableIdToPlay : String?
            if (savedStateHandle.contains("idToPlay")) {
                // The String? target type lets a stored null through, matching fromBundle for this
                // key.
                variableIdToPlay = savedStateHandle["idToPlay"]
            } else {
                variableIdToPlay = ""
            }
            val variablePlayDirect : Boolean
            if (savedStateHandle.contains("playDirect")) {
                // Boolean cannot hold null, so a present null entry is rejected here. In
                // fromBundle, getBoolean would have returned false for it.
                variablePlayDirect = savedStateHandle["playDirect"] ?: throw IllegalArgumentException("Argument \"playDirect\" of type boolean does not support null values")
            } else {
                variablePlayDirect = false
            }
            val variableResultKey : String?
            if (savedStateHandle.contains("resultKey")) {
                variableResultKey = savedStateHandle["resultKey"]
            } else {
                variableResultKey = ""
            }
            val navigationId : Int
            if (savedStateHandle.contains("navigationId")) {
                // A null entry under navigationId throws here; only a missing key gives -1.
                navigationId = savedStateHandle["navigationId"] ?: throw IllegalArgumentException("Argument \"navigationId\" of type integer does not support null values")
            } else {
                navigationId = -1
            }
            val popupToId : Int
            if (savedStateHandle.contains("popupToId")) {
                popupToId = savedStateHandle["popupToId"] ?: throw IllegalArgumentException("Argument \"popupToId\" of type integer does not support null values")
            } else {
                popupToId = -1
            }
            val popUpToInclusive : Boolean
            if (savedStateHandle.contains("popUpToInclusive")) {
                // As in fromBundle, an absent key gives true, but a present null throws rather
                // than becoming false.
                popUpToInclusive = savedStateHandle["popUpToInclusive"] ?: throw IllegalArgumentException("Argument \"popUpToInclusive\" of type boolean does not support null values")
            } else {
                popUpToInclusive = true
            }
            val variablePackageName : String
            if (savedStateHandle.contains("packageName")) {
                // Same rule as the Bundle reader: a present null is an error, and an absent key
                // gives "".
                variablePackageName = savedStateHandle["packageName"] ?: throw IllegalArgumentException("Argument \"packageName\" is marked as non-null but was passed a null value")
            } else {
                variablePackageName = ""
            }
            val variablePackageNameInHouse : String
            if (savedStateHandle.contains("packageNameInHouse")) {
                variablePackageNameInHouse = savedStateHandle["packageNameInHouse"] ?: throw IllegalArgumentException("Argument \"packageNameInHouse\" is marked as non-null but was passed a null value")
            } else {
                variablePackageNameInHouse = ""
            }
            val variableTypeOfIdPlay : String
            if (savedStateHandle.contains("typeOfIdPlay")) {
                variableTypeOfIdPlay = savedStateHandle["typeOfIdPlay"] ?: throw IllegalArgumentException("Argument \"typeOfIdPlay\" is marked as non-null but was passed a null value")
            } else {
                variableTypeOfIdPlay = ""
            }
            val variableBlockTypeOfIdPlay : String
            if (savedStateHandle.contains("blockTypeOfIdPlay")) {
                variableBlockTypeOfIdPlay = savedStateHandle["blockTypeOfIdPlay"] ?: throw IllegalArgumentException("Argument \"blockTypeOfIdPlay\" is marked as non-null but was passed a null value")
            } else {
                variableBlockTypeOfIdPlay = ""
            }
            val variableIsPlaySchedules : Boolean
            if (savedStateHandle.contains("isPlaySchedules")) {
                variableIsPlaySchedules = savedStateHandle["isPlaySchedules"] ?: throw IllegalArgumentException("Argument \"isPlaySchedules\" of type boolean does not support null values")
            } else {
                variableIsPlaySchedules = false
            }
            val variableIdOfSchedules : String
            if (savedStateHandle.contains("idOfSchedules")) {
                variableIdOfSchedules = savedStateHandle["idOfSchedules"] ?: throw IllegalArgumentException("Argument \"idOfSchedules\" is marked as non-null but was passed a null value")
            } else {
                variableIdOfSchedules = ""
            }
            val variableNavigationPayment : String
            if (savedStateHandle.contains("navigationPayment")) {
                variableNavigationPayment = savedStateHandle["navigationPayment"] ?: throw IllegalArgumentException("Argument \"navigationPayment\" is marked as non-null but was passed a null value")
            } else {
                variableNavigationPayment = ""
            }
            val variableDeepLinkBuyNoAds : String
            if (savedStateHandle.contains("deepLinkBuyNoAds")) {
                variableDeepLinkBuyNoAds = savedStateHandle["deepLinkBuyNoAds"] ?: throw IllegalArgumentException("Argument \"deepLinkBuyNoAds\" is marked as non-null but was passed a null value")
            } else {
                variableDeepLinkBuyNoAds = ""
            }
            val variableLoginInputPhoneMode : Boolean
            if (savedStateHandle.contains("loginInputPhoneMode")) {
                variableLoginInputPhoneMode = savedStateHandle["loginInputPhoneMode"] ?: throw IllegalArgumentException("Argument \"loginInputPhoneMode\" of type boolean does not support null values")
            } else {
                variableLoginInputPhoneMode = false
            }
            val variableLoginInputPhoneDescription : String
            if (savedStateHandle.contains("loginInputPhoneDescription")) {
                variableLoginInputPhoneDescription = savedStateHandle["loginInputPhoneDescription"] ?: throw IllegalArgumentException("Argument \"loginInputPhoneDescription\" is marked as non-null but was passed a null value")
            } else {
                variableLoginInputPhoneDescription = ""
            }
            val variableLoginInputPhoneVerifyToken : String
            if (savedStateHandle.contains("loginInputPhoneVerifyToken")) {
                variableLoginInputPhoneVerifyToken = savedStateHandle["loginInputPhoneVerifyToken"] ?: throw IllegalArgumentException("Argument \"loginInputPhoneVerifyToken\" is marked as non-null but was passed a null value")
            } else {
                variableLoginInputPhoneVerifyToken = ""
            }
            // Same positional order as the Bundle factory and the constructor. Both factories must
            // change together whenever a property is added, removed or reordered.
            return LoginV2FragmentArgs(
                variableIdToPlay,
                variablePlayDirect,
                variableResultKey,
                navigationId,
                popupToId,
                popUpToInclusive,
                variablePackageName,
                variablePackageNameInHouse,
                variableTypeOfIdPlay,
                variableBlockTypeOfIdPlay,
                variableIsPlaySchedules,
                variableIdOfSchedules,
                variableNavigationPayment,
                variableDeepLinkBuyNoAds,
                variableLoginInputPhoneMode,
                variableLoginInputPhoneDescription,
                variableLoginInputPhoneVerifyToken
            )
        }
    }
}
