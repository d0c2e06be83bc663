/*
 * Carries the arguments for a warning or login dialog destination and moves them into and out of
 * an Android Bundle or a SavedStateHandle. The four conversions all use the same twenty-one string
 * keys, each equal to the matching property name, so data written by toBundle is read back by
 * fromBundle, and data written by toSavedStateHandle is read back by fromSavedStateHandle. Both
 * readers apply one rule to every field. A missing key yields the same default the constructor
 * declares. A key that is present is read as stored, and a null there is either kept or rejected
 * depending on the field's type.
 */
package com.valrato.modules.tv.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Most String fields are nullable but default to "", so null only appears when a caller passes it
 * or a stored value is null. The four non-null Strings (idOfSchedules, refId, navigationPayment,
 * loginPhoneDescription) make both readers throw if their key holds null. navigationId and
 * popupToId default to -1. canBack, popUpToInclusive and loginInputPhoneMode default to true, and
 * the other Booleans default to false.
 */
data class WarningLoginDialogArgs(
    val title: String? = "",
    val playDirect: Boolean = false,
    val resultKey: String? = "",
    val message: String? = "",
    val titlePosition: String? = "",
    val titleNegation: String? = "",
    val requestKey: String? = "",
    val oneButton: Boolean = false,
    val canBack: Boolean = true,
    val idToPlay: String? = "",
    val navigationId: Int = -1,
    val popupToId: Int = -1,
    val popUpToInclusive: Boolean = true,
    val typeOfIdPlay: String? = "",
    val blockTypeOfIdPlay: String? = "",
    val isPlaySchedules: Boolean = false,
    val idOfSchedules: String = "",
    val refId: String = "",
    val navigationPayment: String = "",
    val loginPhoneDescription: String = "",
    val loginInputPhoneMode: Boolean = true,
) : NavArgs {
    /**
     * Writes every field, even one that is null or still at its default, so the resulting Bundle
     * always contains all twenty-one keys. For example, title = null becomes putString("title",
     * null). fromBundle then finds the key present, reads null and returns title = null rather
     * than "". The defaults only apply when a key is absent, so a round trip keeps a null instead
     * of turning it into "".
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putBoolean("playDirect", this.playDirect)
        result.putString("resultKey", this.resultKey)
        result.putString("message", this.message)
        result.putString("titlePosition", this.titlePosition)
        result.putString("titleNegation", this.titleNegation)
        result.putString("requestKey", this.requestKey)
        result.putBoolean("oneButton", this.oneButton)
        result.putBoolean("canBack", this.canBack)
        result.putString("idToPlay", this.idToPlay)
        result.putInt("navigationId", this.navigationId)
        result.putInt("popupToId", this.popupToId)
        result.putBoolean("popUpToInclusive", this.popUpToInclusive)
        result.putString("typeOfIdPlay", this.typeOfIdPlay)
        result.putString("blockTypeOfIdPlay", this.blockTypeOfIdPlay)
        result.putBoolean("isPlaySchedules", this.isPlaySchedules)
        result.putString("idOfSchedules", this.idOfSchedules)
        result.putString("refId", this.refId)
        result.putString("navigationPayment", this.navigationPayment)
        result.putString("loginPhoneDescription", this.loginPhoneDescription)
        result.putBoolean("loginInputPhoneMode", this.loginInputPhoneMode)
        return result
    }

    /**
     * Uses the same keys as toBundle and stores each value unchanged, nulls included, through
     * SavedStateHandle's set operator. This lets fromSavedStateHandle restore an equal object.
     * Because every key is written, a handle built here never falls back to a default on read.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["title"] = this.title
        result["playDirect"] = this.playDirect
        result["resultKey"] = this.resultKey
        result["message"] = this.message
        result["titlePosition"] = this.titlePosition
        result["titleNegation"] = this.titleNegation
        result["requestKey"] = this.requestKey
        result["oneButton"] = this.oneButton
        result["canBack"] = this.canBack
        result["idToPlay"] = this.idToPlay
        result["navigationId"] = this.navigationId
        result["popupToId"] = this.popupToId
        result["popUpToInclusive"] = this.popUpToInclusive
        result["typeOfIdPlay"] = this.typeOfIdPlay
        result["blockTypeOfIdPlay"] = this.blockTypeOfIdPlay
        result["isPlaySchedules"] = this.isPlaySchedules
        result["idOfSchedules"] = this.idOfSchedules
        result["refId"] = this.refId
        result["navigationPayment"] = this.navigationPayment
        result["loginPhoneDescription"] = this.loginPhoneDescription
        result["loginInputPhoneMode"] = this.loginInputPhoneMode
        return result
    }

    companion object {
        /**
         * Exposed as a static method for Java callers.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WarningLoginDialogArgs {
            // The class loader is set before any get call, because Bundle unparcels its contents
            // lazily on first access.
            bundle.classLoader = WarningLoginDialogArgs::class.java.classLoader
            // Each argument tests containsKey first. This separates "not supplied", which takes
            // the constructor default, from "supplied as null", which keeps null for nullable
            // Strings and throws for non-null ones.
            val result = WarningLoginDialogArgs(
                title = if (bundle.containsKey("title")) {
                    bundle.getString("title")
                } else {
                    ""
                },
                playDirect = if (bundle.containsKey("playDirect")) {
                    // Bundle.getBoolean returns a primitive, so a present Boolean key can never
                    // produce null here, unlike in fromSavedStateHandle.
                    bundle.getBoolean("playDirect")
                } else {
                    false
                },
                resultKey = if (bundle.containsKey("resultKey")) {
                    bundle.getString("resultKey")
                } else {
                    ""
                },
                message = if (bundle.containsKey("message")) {
                    bundle.getString("message")
                } else {
                    ""
                },
                titlePosition = if (bundle.containsKey("titlePosition")) {
                    bundle.getString("titlePosition")
                } else {
                    ""
                },
                titleNegation = if (bundle.containsKey("titleNegation")) {
                    bundle.getString("titleNegation")
                } else {
                    ""
                },
                requestKey = if (bundle.containsKey("requestKey")) {
                    bundle.getString("requestKey")
                } else {
                    ""
                },
                oneButton = if (bundle.containsKey("oneButton")) {
                    bundle.getBoolean("oneButton")
                } else {
                    false
                },
                canBack = if (bundle.containsKey("canBack")) {
                    // The absent-key default is true, matching the constructor, so a Bundle
                    // without "canBack" still allows backing out.
                    bundle.getBoolean("canBack")
                } else {
                    true
                },
                idToPlay = if (bundle.containsKey("idToPlay")) {
                    bundle.getString("idToPlay")
                } else {
                    ""
                },
                navigationId = if (bundle.containsKey("navigationId")) {
                    // A present key is read with getInt, so -1 is used only when the key is
                    // missing entirely, not when some other value was stored.
                    bundle.getInt("navigationId")
                } else {
                    -1
                },
                popupToId = if (bundle.containsKey("popupToId")) {
                    bundle.getInt("popupToId")
                } else {
                    -1
                },
                popUpToInclusive = if (bundle.containsKey("popUpToInclusive")) {
                    bundle.getBoolean("popUpToInclusive")
                } else {
                    // Like canBack, this field falls back to true rather than false when absent.
                    true
                },
                typeOfIdPlay = if (bundle.containsKey("typeOfIdPlay")) {
                    bundle.getString("typeOfIdPlay")
                } else {
                    ""
                },
                blockTypeOfIdPlay = if (bundle.containsKey("blockTypeOfIdPlay")) {
                    bundle.getString("blockTypeOfIdPlay")
                } else {
                    ""
                },
                isPlaySchedules = if (bundle.containsKey("isPlaySchedules")) {
                    bundle.getBoolean("isPlaySchedules")
                } else {
                    false
                },
                idOfSchedules = if (bundle.containsKey("idOfSchedules")) {
                    // A present key holding null is rejected with IllegalArgumentException, while
                    // a missing key gives "". For example, a Bundle with
                    // putString("idOfSchedules", null) throws here, but a Bundle lacking that key
                    // yields idOfSchedules = "".
                    bundle.getString("idOfSchedules") ?: throw IllegalArgumentException(
                        "Argument \"idOfSchedules\" is marked as non-null but was passed a null value."
                    )
                } else {
                    ""
                },
                refId = if (bundle.containsKey("refId")) {
                    // refId follows the same rule as idOfSchedules: null under a present key
                    // throws, and an absent key gives "".
                    bundle.getString("refId") ?: throw IllegalArgumentException(
                        "Argument \"refId\" is marked as non-null but was passed a null value."
                    )
                } else {
                    ""
                },
                navigationPayment = if (bundle.containsKey("navigationPayment")) {
                    // navigationPayment follows the same rule: a null under a present key throws,
                    // and a missing key gives "".
                    bundle.getString("navigationPayment") ?: throw IllegalArgumentException(
                        "Argument \"navigationPayment\" is marked as non-null but was passed a null value."
                    )
                } else {
                    ""
                },
                loginPhoneDescription = if (bundle.containsKey("loginPhoneDescription")) {
                    // This is the last non-null String, checked the same way as the three before
                    // it.
                    bundle.getString("loginPhoneDescription") ?: throw IllegalArgumentException(
                        "Argument \"loginPhoneDescription\" is marked as non-null but was passed a null value."
                    )
                } else {
                    ""
                },
                loginInputPhoneMode = if (bundle.containsKey("loginInputPhoneMode")) {
                    bundle.getBoolean("loginInputPhoneMode")
                } else {
                    // The absent-key default is true, matching the constructor.
                    true
                },
            )
            // No cross-field checks are made. For example, navigationId and popupToId can both
            // stay -1, and the object is still returned.
            return result
        }

        /**
         * This mirrors fromBundle but reads through SavedStateHandle.contains and get, with the
         * type taken from each constructor parameter. Unlike a Bundle, a handle can hold null
         * under any key, so Boolean and Int fields also need explicit null checks here.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                WarningLoginDialogArgs {
            val result = WarningLoginDialogArgs(
                title = if (savedStateHandle.contains("title")) {
                    // Nullable String fields accept a stored null directly, so a present "title"
                    // key holding null yields title = null, not "".
                    savedStateHandle["title"]
                } else {
                    ""
                },
                playDirect = if (savedStateHandle.contains("playDirect")) {
                    // A handle can store null for a Boolean key, so a present key with a null
                    // value throws instead of falling back to false.
                    savedStateHandle["playDirect"] ?:
                    throw IllegalArgumentException(
                        "Argument \"playDirect\" of type boolean does not support null values"
                    )
                } else {
                    // The false default applies only when the key is absent.
                    false
                },
                resultKey = if (savedStateHandle.contains("resultKey")) {
                    savedStateHandle["resultKey"]
                } else {
                    ""
                },
                message = if (savedStateHandle.contains("message")) {
                    savedStateHandle["message"]
                } else {
                    ""
                },
                titlePosition = if (savedStateHandle.contains("titlePosition")) {
                    savedStateHandle["titlePosition"]
                } else {
                    ""
                },
                titleNegation = if (savedStateHandle.contains("titleNegation")) {
                    savedStateHandle["titleNegation"]
                } else {
                    ""
                },
                requestKey = if (savedStateHandle.contains("requestKey")) {
                    savedStateHandle["requestKey"]
                } else {
                    ""
                },
                oneButton = if (savedStateHandle.contains("oneButton")) {
                    // oneButton uses the same null rejection as playDirect; only a missing key
                    // gives false.
                    savedStateHandle["oneButton"] ?:
                    throw IllegalArgumentException(
                        "Argument \"oneButton\" of type boolean does not support null values"
                    )
                } else {
                    false
                },
                canBack = if (savedStateHandle.contains("canBack")) {
                    // A present null throws, while a missing key gives true, matching the
                    // constructor.
                    savedStateHandle["canBack"] ?:
                    throw IllegalArgumentException(
                        "Argument \"canBack\" of type boolean does not support null values"
                    )
                } else {
                    true
                },
                idToPlay = if (savedStateHandle.contains("idToPlay")) {
                    savedStateHandle["idToPlay"]
                } else {
                    ""
                },
                navigationId = if (savedStateHandle.contains("navigationId")) {
                    // Int fields reject a stored null in the same way, so -1 comes only from a
                    // missing key.
                    savedStateHandle["navigationId"] ?:
                    throw IllegalArgumentException(
                        "Argument \"navigationId\" of type integer does not support null values"
                    )
                } else {
                    -1
                },
                popupToId = if (savedStateHandle.contains("popupToId")) {
                    // popupToId follows the same rule as navigationId: a null under a present key
                    // throws, and an absent key gives -1.
                    savedStateHandle["popupToId"] ?:
                    throw IllegalArgumentException(
                        "Argument \"popupToId\" of type integer does not support null values"
                    )
                } else {
                    -1
                },
                popUpToInclusive = if (savedStateHandle.contains("popUpToInclusive")) {
                    // A present null throws, while an absent key gives true.
                    savedStateHandle["popUpToInclusive"] ?:
                    throw IllegalArgumentException(
                        "Argument \"popUpToInclusive\" of type boolean does not support null values"
                    )
                } else {
                    true
                },
                typeOfIdPlay = if (savedStateHandle.contains("typeOfIdPlay")) {
                    savedStateHandle["typeOfIdPlay"]
                } else {
                    ""
                },
                blockTypeOfIdPlay = if (savedStateHandle.contains("blockTypeOfIdPlay")) {
                    savedStateHandle["blockTypeOfIdPlay"]
                } else {
                    ""
                },
                isPlaySchedules = if (savedStateHandle.contains("isPlaySchedules")) {
                    // isPlaySchedules rejects a stored null, and a missing key gives false.
                    savedStateHandle["isPlaySchedules"] ?:
                    throw IllegalArgumentException(
                        "Argument \"isPlaySchedules\" of type boolean does not support null values"
                    )
                } else {
                    false
                },
                idOfSchedules = if (savedStateHandle.contains("idOfSchedules")) {
                    // A non-null String present as null throws, while an absent key gives "". This
                    // matches fromBundle apart from the message text.
                    savedStateHandle["idOfSchedules"] ?:
                    throw IllegalArgumentException(
                        "Argument \"idOfSchedules\" is marked as non-null but was passed a null value"
                    )
                } else {
                    ""
                },
                refId = if (savedStateHandle.contains("refId")) {
                    // refId is checked the same way as idOfSchedules.
                    savedStateHandle["refId"] ?:
                    throw IllegalArgumentException(
                        "Argument \"refId\" is marked as non-null but was passed a null value"
                    )
                } else {
                    ""
                },
                navigationPayment = if (savedStateHandle.contains("navigationPayment")) {
                    // navigationPayment throws on a stored null and defaults to "" when absent.
                    savedStateHandle["navigationPayment"] ?:
                    throw IllegalArgumentException(
                        "Argument \"navigationPayment\" is marked as non-null but was passed a null value"
                    )
                } else {
                    ""
                },
                loginPhoneDescription = if (savedStateHandle.contains("loginPhoneDescription")) {
                    // loginPhoneDescription follows the same non-null String rule.
                    savedStateHandle["loginPhoneDescription"] ?:
                    throw IllegalArgumentException(
                        "Argument \"loginPhoneDescription\" is marked as non-null but was passed a null value"
                    )
                } else {
                    ""
                },
                loginInputPhoneMode = if (savedStateHandle.contains("loginInputPhoneMode")) {
                    // This is the last Boolean check: a stored null throws, and a missing key
                    // gives true.
                    savedStateHandle["loginInputPhoneMode"] ?:
                    throw IllegalArgumentException(
                        "Argument \"loginInputPhoneMode\" of type boolean does not support null values"
                    )
                } else {
                    true
                },
            )
            // Every field now holds either its stored value or its default, so an empty handle
            // yields an object equal to WarningLoginDialogArgs().
            return result
        }
    }
}
