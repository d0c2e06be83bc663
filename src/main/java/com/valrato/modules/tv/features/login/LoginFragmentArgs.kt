/*
 * Converts the login screen's navigation arguments between a typed data class and the two
 * key-value forms used by the navigation and lifecycle libraries: a Bundle and a SavedStateHandle.
 * toBundle and toSavedStateHandle write every property under a key equal to the property's name.
 * fromBundle and fromSavedStateHandle read each key back. A missing key gets the constructor
 * default, and a non-nullable string whose key is present but holds null throws
 * IllegalArgumentException. Because key strings and defaults are repeated in all four methods, a
 * new or renamed property has to change the constructor, both writers and both readers together.
 */
package com.valrato.modules.tv.features.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Defaults are -1 for navigationId and popupToId, true for popUpToInclusive and
 * loginInputPhoneMode, false for the other booleans and "" for every string. idToPlay and
 * resultKey default to "" even though they are the only properties typed to accept null. Both
 * readers repeat these defaults literally, so changing one here alone would make a missing key
 * decode differently from a constructor call that leaves out the same argument.
 */
data class LoginFragmentArgs(
    val idToPlay: String? = "",
    val playDirect: Boolean = false,
    val resultKey: String? = "",
    val navigationId: Int = -1,
    val popupToId: Int = -1,
    val popUpToInclusive: Boolean = true,
    val packageName:String = "",
    val packageNameInHouse:String = "",
    val typeOfIdPlay:String = "",
    val blockTypeOfIdPlay:String = "",
    val isPlaySchedules:Boolean = false,
    val idOfSchedules :String = "",
    val navigationPayment:String = "",
    val deepLinkBuyNoAds:String = "",
    val loginInputPhoneMode:Boolean = true,
    val loginInputPhoneDescription:String = "",
) : NavArgs {
    /**
     * Writes every property, including ones still at their defaults, so fromBundle(toBundle())
     * always takes the containsKey branch and gives back an equal object. For example,
     * navigationId -1 is stored and read back as -1. A null idToPlay is stored as a present key
     * with a null value, which fromBundle returns as null rather than "".
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("idToPlay", this.idToPlay)
        result.putBoolean("playDirect", this.playDirect)
        result.putString("resultKey", this.resultKey)
        result.putInt("navigationId", this.navigationId)
        result.putInt("popupToId", this.popupToId)
        result.putBoolean("popUpToInclusive", this.popUpToInclusive)
        result.putString("packageName",this.packageName)
        result.putString("packageNameInHouse",this.packageNameInHouse)
        result.putString("typeOfIdPlay",this.typeOfIdPlay)
        result.putString("blockTypeOfIdPlay",this.blockTypeOfIdPlay)
        result.putBoolean("isPlaySchedules",this.isPlaySchedules)
        result.putString("idOfSchedules",this.idOfSchedules)
        result.putString("navigationPayment",this.navigationPayment)
        result.putString("deepLinkBuyNoAds",this.deepLinkBuyNoAds)
        result.putBoolean("loginInputPhoneMode",this.loginInputPhoneMode)
        result.putString("loginInputPhoneDescription",this.loginInputPhoneDescription)

        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle(toSavedStateHandle()) also
     * round-trips. A null idToPlay or resultKey becomes a present key holding null, and the reader
     * passes that through unchanged. A null in any other key would make the reader throw, but the
     * non-null property types here prevent that.
     */
    fun toSavedStateHandle(): SavedStateHandle {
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
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // The class loader is assigned before the first get call, because a Bundle unparcels
            // its contents lazily on first access and uses whatever loader is set at that point.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            // idToPlay has three outcomes. An absent key gives "", a key holding a string gives
            // that string, and a key explicitly holding null gives null. This is one of only two
            // properties with no null check.
            val idToPlay: String?
            if (bundle.containsKey("idToPlay")) {
                idToPlay = bundle.getString("idToPlay")
            } else {
                idToPlay = ""
            }
            val playDirect: Boolean
            // getBoolean returns a primitive, so this branch cannot see a null and has no null
            // check. This differs from fromSavedStateHandle, which rejects a null playDirect.
            if (bundle.containsKey("playDirect")) {
                playDirect = bundle.getBoolean("playDirect")

            } else {
                playDirect = false
            }
            // resultKey follows the same rules as idToPlay: an absent key gives "" and a stored
            // null passes through as null.
            val resultKey: String?
            if (bundle.containsKey("resultKey")) {
                resultKey = bundle.getString("resultKey")
            } else {
                resultKey = ""
            }
            val navigationId: Int
            if (bundle.containsKey("navigationId")) {
                // getInt likewise returns a primitive. A present navigationId is taken as is,
                // including -1, which is indistinguishable from the absent-key default.
                navigationId = bundle.getInt("navigationId")

            } else {
                navigationId = -1
            }
            val popupToId: Int
            if (bundle.containsKey("popupToId")) {
                popupToId = bundle.getInt("popupToId")

            } else {
                popupToId = -1
            }
            val popUpToInclusive: Boolean
            if (bundle.containsKey("popUpToInclusive")) {
                popUpToInclusive = bundle.getBoolean("popUpToInclusive")

            } else {
                // An absent popUpToInclusive key means true, the opposite of the false default
                // used by the other two booleans.
                popUpToInclusive = true
            }
            val packageName:String
            if (bundle.containsKey("packageName")) {
                // For non-null strings a missing key and a null value are handled differently.
                // Omitting "packageName" yields "", while putString("packageName", null) makes
                // containsKey true, getString return null, and the elvis throw fire.
                packageName = bundle.getString("packageName")
                    ?: throw IllegalArgumentException("Argument \"packageName\" is marked as non-null but was passed a null value.")

            }else{
                packageName = ""
            }
            val packageNameInHouse:String
            if (bundle.containsKey("packageNameInHouse")) {
                packageNameInHouse = bundle.getString("packageNameInHouse")
                    ?: throw IllegalArgumentException("Argument \"packageNameInHouse\" is marked as non-null but was passed a null value.")

            }else{
                packageNameInHouse = ""
            }
            val typeOfIdPlay:String
            if (bundle.containsKey("typeOfIdPlay")) {
                typeOfIdPlay = bundle.getString("typeOfIdPlay")
                    ?: throw IllegalArgumentException("Argument \"typeOfIdPlay\" is marked as non-null but was passed a null value.")

            }else{
                typeOfIdPlay = ""
            }
            val blockTypeOfIdPlay:String
            if (bundle.containsKey("blockTypeOfIdPlay")) {
                blockTypeOfIdPlay = bundle.getString("blockTypeOfIdPlay")
                    ?: throw IllegalArgumentException("Argument \"blockTypeOfIdPlay\" is marked as non-null but was passed a null value.")

            }else{
                blockTypeOfIdPlay = ""
            }
            val isPlaySchedules:Boolean
            // isPlaySchedules reads a primitive like playDirect, so only presence matters and an
            // absent key gives false.
            if (bundle.containsKey("isPlaySchedules")) {
                isPlaySchedules = bundle.getBoolean("isPlaySchedules")

            }else{
                isPlaySchedules = false
            }
            val idOfSchedules:String
            // The same present-but-null throw guards idOfSchedules, navigationPayment,
            // deepLinkBuyNoAds and loginInputPhoneDescription below, each with "" when absent.
            if (bundle.containsKey("idOfSchedules")) {
                idOfSchedules = bundle.getString("idOfSchedules")
                    ?: throw IllegalArgumentException("Argument \"idOfSchedules\" is marked as non-null but was passed a null value.")

            }else{
                idOfSchedules = ""
            }

            val navigationPayment:String
            if (bundle.containsKey("navigationPayment")) {
                navigationPayment = bundle.getString("navigationPayment")
                    ?: throw IllegalArgumentException("Argument \"navigationPayment\" is marked as non-null but was passed a null value.")

            }else{
                navigationPayment = ""
            }
            val deepLinkBuyNoAds:String
            if (bundle.containsKey("deepLinkBuyNoAds")) {
                deepLinkBuyNoAds = bundle.getString("deepLinkBuyNoAds")
                    ?: throw IllegalArgumentException("Argument \"deepLinkBuyNoAds\" is marked as non-null but was passed a null value.")

            }else{
                deepLinkBuyNoAds = ""
            }

            val loginInputPhoneMode:Boolean
            if (bundle.containsKey("loginInputPhoneMode")) {
                loginInputPhoneMode = bundle.getBoolean("loginInputPhoneMode")
            }else{
                // loginInputPhoneMode defaults to true when absent, matching the constructor;
                // changing one without the other splits the behaviour.
                loginInputPhoneMode = true
            }

            val loginInputPhoneDescription:String
            if (bundle.containsKey("loginInputPhoneDescription")) {
                loginInputPhoneDescription = bundle.getString("loginInputPhoneDescription")
                    ?: throw IllegalArgumentException("Argument \"loginInputPhoneDescription\" is marked as non-null but was passed a null value.")
            }else{
                loginInputPhoneDescription = ""
            }

            // Arguments are passed by position, so their order must match the constructor's
            // declaration order. Swapping two adjacent strings such as typeOfIdPlay and
            // blockTypeOfIdPlay would still compile but put each value into the other property.
            return LoginFragmentArgs(
                idToPlay,
                playDirect,
                resultKey,
                navigationId,
                popupToId,
                popUpToInclusive,
                packageName,
                packageNameInHouse,
                typeOfIdPlay,
                blockTypeOfIdPlay,
                isPlaySchedules,
                idOfSchedules,
                navigationPayment,
                deepLinkBuyNoAds,
                loginInputPhoneMode,
                loginInputPhoneDescription
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
            val idToPlay: String?
            if (savedStateHandle.contains("idToPlay")) {
                // As in fromBundle, a stored null idToPlay survives as null while a missing key
                // gives "".
                idToPlay = savedStateHandle["idToPlay"]
            } else {
                idToPlay = ""
            }
            // The local is declared Boolean? because the handle's get returns a nullable value.
            // The check below turns a present null into IllegalArgumentException instead of a
            // silent false.
            val playDirect: Boolean?
            if (savedStateHandle.contains("playDirect")) {
                playDirect = savedStateHandle["playDirect"]
                if (playDirect == null) {
                    throw IllegalArgumentException("Argument \"playDirect\" of type boolean does not support null values")
                }
            } else {
                playDirect = false
            }
            val resultKey: String?
            if (savedStateHandle.contains("resultKey")) {
                // resultKey has no null check, so a present null passes straight into the
                // constructor.
                resultKey = savedStateHandle["resultKey"]
            } else {
                resultKey = ""
            }
            val navigationId: Int?
            if (savedStateHandle.contains("navigationId")) {
                // A present null for navigationId throws. A present -1 is accepted and looks the
                // same as an absent key.
                navigationId = savedStateHandle["navigationId"]
                if (navigationId == null) {
                    throw IllegalArgumentException("Argument \"navigationId\" of type integer does not support null values")
                }
            } else {
                navigationId = -1
            }
            val popupToId: Int?
            if (savedStateHandle.contains("popupToId")) {
                popupToId = savedStateHandle["popupToId"]
                if (popupToId == null) {
                    throw IllegalArgumentException("Argument \"popupToId\" of type integer does not support null values")
                }
            } else {
                popupToId = -1
            }
            val popUpToInclusive: Boolean?
            if (savedStateHandle.contains("popUpToInclusive")) {
                // A missing popUpToInclusive falls back to true here as well, keeping both readers
                // consistent with the constructor.
                popUpToInclusive = savedStateHandle["popUpToInclusive"]
                if (popUpToInclusive == null) {
                    throw IllegalArgumentException("Argument \"popUpToInclusive\" of type boolean does not support null values")
                }
            } else {
                popUpToInclusive = true
            }
            val packageName:String?
            if (savedStateHandle.contains("packageName")) {
                // Non-null strings in this reader throw on a present null and use "" when absent,
                // the same contract fromBundle enforces with its elvis throws.
                packageName = savedStateHandle["packageName"]
                if (packageName == null) {
                    throw IllegalArgumentException("Argument \"packageName\" is marked as non-null but was passed a null value")
                }
            } else {
                packageName = ""
            }
            val packageNameInHouse:String?
            if (savedStateHandle.contains("packageNameInHouse")) {
                packageNameInHouse = savedStateHandle["packageNameInHouse"]
                if (packageNameInHouse == null) {
                    throw IllegalArgumentException("Argument \"packageNameInHouse\" is marked as non-null but was passed a null value")
                }
            } else {
                packageNameInHouse = ""
            }
            val typeOfIdPlay:String?
            if (savedStateHandle.contains("typeOfIdPlay")) {
                typeOfIdPlay = savedStateHandle["typeOfIdPlay"]
                if (typeOfIdPlay == null) {
                    throw IllegalArgumentException("Argument \"typeOfIdPlay\" is marked as non-null but was passed a null value")
                }
            } else {
                typeOfIdPlay = ""
            }
            val blockTypeOfIdPlay:String?
            if (savedStateHandle.contains("blockTypeOfIdPlay")) {
                blockTypeOfIdPlay = savedStateHandle["blockTypeOfIdPlay"]
                if (blockTypeOfIdPlay == null) {
                    throw IllegalArgumentException("Argument \"blockTypeOfIdPlay\" is marked as non-null but was passed a null value")
                }
            } else {
                blockTypeOfIdPlay = ""
            }
            val isPlaySchedules:Boolean?
            if (savedStateHandle.contains("isPlaySchedules")) {
                // isPlaySchedules gets the boolean null check, with false when absent.
                isPlaySchedules = savedStateHandle["isPlaySchedules"]
                if (isPlaySchedules == null) {
                    throw IllegalArgumentException("Argument \"isPlaySchedules\" of type boolean does not support null values")
                }
            } else {
                isPlaySchedules = false
            }
            val idOfSchedules:String?
            if (savedStateHandle.contains("idOfSchedules")) {
                idOfSchedules = savedStateHandle["idOfSchedules"]
                if (idOfSchedules == null) {
                    throw IllegalArgumentException("Argument \"idOfSchedules\" is marked as non-null but was passed a null value")
                }
            } else {
                idOfSchedules = ""
            }
            val navigationPayment:String?
            if (savedStateHandle.contains("navigationPayment")) {
                // navigationPayment and deepLinkBuyNoAds keep their else branches on one line but
                // have the same null check and "" default as the other strings.
                navigationPayment = savedStateHandle["navigationPayment"]
                if (navigationPayment == null) {
                    throw IllegalArgumentException("Argument \"navigationPayment\" is marked as non-null but was passed a null value")
                }
            } else { navigationPayment = "" }
            val deepLinkBuyNoAds:String?
            if (savedStateHandle.contains("deepLinkBuyNoAds")) {
                deepLinkBuyNoAds = savedStateHandle["deepLinkBuyNoAds"]
                if (deepLinkBuyNoAds == null) {
                    throw IllegalArgumentException("Argument \"deepLinkBuyNoAds\" is marked as non-null but was passed a null value")
                }
            } else { deepLinkBuyNoAds = "" }
            val loginInputPhoneMode:Boolean?
            if (savedStateHandle.contains("loginInputPhoneMode")) {
                // A present null loginInputPhoneMode throws, and a missing one gives true.
                loginInputPhoneMode = savedStateHandle["loginInputPhoneMode"]
                if (loginInputPhoneMode == null) {
                    throw IllegalArgumentException("Argument \"loginInputPhoneMode\" of type boolean does not support null values")
                }
            } else { loginInputPhoneMode = true }

            val loginInputPhoneDescription:String?
            if (savedStateHandle.contains("loginInputPhoneDescription")) {
                // loginInputPhoneDescription is the last property and follows the same string
                // rule. A new property would need its own block here, in fromBundle and in both
                // writers.
                loginInputPhoneDescription = savedStateHandle["loginInputPhoneDescription"]
                if (loginInputPhoneDescription == null) {
                    throw IllegalArgumentException("Argument \"loginInputPhoneDescription\" is marked as non-null but was passed a null value")
                }
            } else { loginInputPhoneDescription = "" }

            // Each branch above either assigns a non-null default or throws on null, so the !!
            // operators never throw here; they only convert the nullable locals to the
            // constructor's non-null types. The argument order must match the constructor, as in
            // fromBundle.
            return LoginFragmentArgs(
                idToPlay,
                playDirect,
                resultKey,
                navigationId,
                popupToId,
                popUpToInclusive!!,
                packageName!!,
                packageNameInHouse!!,
                typeOfIdPlay!!,
                blockTypeOfIdPlay!!,
                isPlaySchedules!!,
                idOfSchedules!!,
                navigationPayment!!,
                deepLinkBuyNoAds!!,
                loginInputPhoneMode!!,
                loginInputPhoneDescription!!
            )
        }
    }
}
