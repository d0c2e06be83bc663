/*
 * Holds the ten arguments of the payment input dialog as one immutable value and converts them to
 * and from the two carriers that navigation uses: a Bundle and a SavedStateHandle. toBundle and
 * toSavedStateHandle write every field under a key equal to its property name. fromBundle and
 * fromSavedStateHandle read the same keys back and fall back to the constructor defaults for any
 * key that is absent. A key that is present but holds null is rejected with
 * IllegalArgumentException rather than defaulted. The key names and defaults are repeated in every
 * converter, so a renamed field or changed default must be edited in the constructor and all four
 * converters together.
 */
package com.valrato.modules.tv.features.payment.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every property has a default, so an instance can be built with no arguments. The defaults are
 * empty strings, edittextMaxLength 0, keyboardType 2 and canBack true, and the same values
 * reappear as fallbacks in fromBundle and fromSavedStateHandle.
 */
data class PaymentInputEditTextDialogFragmentArgs(
    val title: String = "",
    val message: String = "",
    val buttonText: String = "",
    val edittextText: String = "",
    val edittextHint: String = "",
    val edittextType: String = "",
    val edittextMaxLength: Int = 0,
    val keyboardType: Int = 2,
    val canBack: Boolean = true,
    val requestKey: String = ""
) : NavArgs {
    /**
     * Writes all ten keys unconditionally, so a Bundle produced here always takes the containsKey
     * branch for every field in fromBundle. It therefore round-trips to an equal instance, since
     * data class equality compares all ten properties.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("message", this.message)
        result.putString("buttonText", this.buttonText)
        result.putString("edittextText", this.edittextText)
        result.putString("edittextHint", this.edittextHint)
        result.putString("edittextType", this.edittextType)
        result.putInt("edittextMaxLength", this.edittextMaxLength)
        result.putInt("keyboardType", this.keyboardType)
        result.putBoolean("canBack", this.canBack)
        result.putString("requestKey", this.requestKey)
        return result
    }

    companion object {
        /**
         * Rebuilds the arguments from a Bundle key by key, and each missing key yields the
         * constructor's default. Example: a Bundle holding only title = "Pay" gives title "Pay",
         * empty strings for the other five strings, edittextMaxLength 0, keyboardType 2 and
         * canBack true.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentInputEditTextDialogFragmentArgs {
            var title: String
            var message: String
            var buttonText: String
            var edittextText: String
            var edittextHint: String
            var edittextType: String
            var edittextMaxLength: Int
            var keyboardType: Int
            var canBack: Boolean
            var requestKey: String
            // The class loader is set before any value is read, so the Bundle resolves its
            // parceled contents with this class's loader.
            bundle.classLoader = PaymentInputEditTextDialogFragmentArgs::class.java.classLoader
            // For String keys, presence and value are checked separately. An absent key falls back
            // to an empty string, while a key that exists but maps to null throws
            // IllegalArgumentException, so a field cannot be cleared by storing null. The same
            // pattern repeats for the other five strings and requestKey.
            if (bundle.containsKey("title")) {
                title = bundle.getString("title") ?: throw IllegalArgumentException(
                    "Argument \"title\" is marked as non-null but was passed a null value."
                )
            } else {
                title = ""
            }
            if (bundle.containsKey("message")) {
                message = bundle.getString("message") ?: throw IllegalArgumentException(
                    "Argument \"message\" is marked as non-null but was passed a null value."
                )
            } else {
                message = ""
            }
            if (bundle.containsKey("buttonText")) {
                buttonText = bundle.getString("buttonText") ?: throw IllegalArgumentException(
                    "Argument \"buttonText\" is marked as non-null but was passed a null value."
                )
            } else {
                buttonText = ""
            }
            if (bundle.containsKey("edittextText")) {
                edittextText = bundle.getString("edittextText") ?: throw IllegalArgumentException(
                    "Argument \"edittextText\" is marked as non-null but was passed a null value."
                )
            } else {
                edittextText = ""
            }
            if (bundle.containsKey("edittextHint")) {
                edittextHint = bundle.getString("edittextHint") ?: throw IllegalArgumentException(
                    "Argument \"edittextHint\" is marked as non-null but was passed a null value."
                )
            } else {
                edittextHint = ""
            }
            if (bundle.containsKey("edittextType")) {
                edittextType = bundle.getString("edittextType") ?: throw IllegalArgumentException(
                    "Argument \"edittextType\" is marked as non-null but was passed a null value."
                )
            } else {
                edittextType = ""
            }
            // Int and Boolean keys have no null check here, because Bundle.getInt and getBoolean
            // return primitives. Only absence selects the default, so an explicit 0 stored for
            // keyboardType stays 0 instead of becoming 2.
            edittextMaxLength =
                if (!bundle.containsKey("edittextMaxLength")) 0 else bundle.getInt("edittextMaxLength")
            keyboardType =
                if (!bundle.containsKey("keyboardType")) 2 else bundle.getInt("keyboardType")
            canBack = if (!bundle.containsKey("canBack")) true else bundle.getBoolean("canBack")
            if (bundle.containsKey("requestKey")) {
                requestKey = bundle.getString("requestKey") ?: throw IllegalArgumentException(
                    "Argument \"requestKey\" is marked as non-null but was passed a null value."
                )
            } else {
                requestKey = ""
            }
            // Arguments are passed positionally, so this order must follow the constructor's
            // parameter order. Swapping two String values would still compile but would mix up the
            // fields.
            return PaymentInputEditTextDialogFragmentArgs(
                title,
                message,
                buttonText,
                edittextText,
                edittextHint,
                edittextType,
                edittextMaxLength,
                keyboardType,
                canBack,
                requestKey
            )
        }

        /**
         * Mirrors fromBundle over a SavedStateHandle, using the same keys and defaults; contains
         * is what separates an absent key from one stored as null.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentInputEditTextDialogFragmentArgs {
            var title: String
            var message: String
            var buttonText: String
            var edittextText: String
            var edittextHint: String
            var edittextType: String
            var edittextMaxLength: Int
            var keyboardType: Int
            var canBack: Boolean
            var requestKey: String
            if (savedStateHandle.contains("title")) {
                title = savedStateHandle.get<String?>("title") ?: throw IllegalArgumentException(
                    "Argument \"title\" is marked as non-null but was passed a null value"
                )
            } else {
                title = ""
            }
            if (savedStateHandle.contains("message")) {
                message = savedStateHandle.get<String?>("message") ?: throw IllegalArgumentException(
                    "Argument \"message\" is marked as non-null but was passed a null value"
                )
            } else {
                message = ""
            }
            if (savedStateHandle.contains("buttonText")) {
                buttonText = savedStateHandle.get<String?>("buttonText")
                    ?: throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value")
            } else {
                buttonText = ""
            }
            if (savedStateHandle.contains("edittextText")) {
                edittextText = savedStateHandle.get<String?>("edittextText")
                    ?: throw IllegalArgumentException("Argument \"edittextText\" is marked as non-null but was passed a null value")
            } else {
                edittextText = ""
            }
            if (savedStateHandle.contains("edittextHint")) {
                edittextHint = savedStateHandle.get<String?>("edittextHint")
                    ?: throw IllegalArgumentException("Argument \"edittextHint\" is marked as non-null but was passed a null value")
            } else {
                edittextHint = ""
            }
            if (savedStateHandle.contains("edittextType")) {
                edittextType = savedStateHandle.get<String?>("edittextType")
                    ?: throw IllegalArgumentException("Argument \"edittextType\" is marked as non-null but was passed a null value")
            } else {
                edittextType = ""
            }
            // Unlike fromBundle, numeric values are read as nullable boxed types, so a key present
            // with a null value throws here instead of reading as 0. An absent key still gives 0.
            if (savedStateHandle.contains("edittextMaxLength")) {
                edittextMaxLength = savedStateHandle.get<Int?>("edittextMaxLength")
                    ?: throw IllegalArgumentException("Argument \"edittextMaxLength\" of type integer does not support null values")
            } else {
                edittextMaxLength = 0
            }
            if (savedStateHandle.contains("keyboardType")) {
                keyboardType = savedStateHandle.get<Int?>("keyboardType")
                    ?: throw IllegalArgumentException("Argument \"keyboardType\" of type integer does not support null values")
            } else {
                keyboardType = 2
            }
            // canBack defaults to true when absent, matching the constructor, while a stored null
            // throws.
            if (savedStateHandle.contains("canBack")) {
                canBack = savedStateHandle.get<Boolean?>("canBack") ?: throw IllegalArgumentException(
                    "Argument \"canBack\" of type boolean does not support null values"
                )
            } else {
                canBack = true
            }
            if (savedStateHandle.contains("requestKey")) {
                requestKey = savedStateHandle.get<String?>("requestKey")
                    ?: throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
            } else {
                requestKey = ""
            }
            return PaymentInputEditTextDialogFragmentArgs(
                title,
                message,
                buttonText,
                edittextText,
                edittextHint,
                edittextType,
                edittextMaxLength,
                keyboardType,
                canBack,
                requestKey
            )
        }
    }

    /**
     * Stores every field under the key that fromSavedStateHandle reads, so
     * fromSavedStateHandle(args.toSavedStateHandle()) equals args. No key is ever skipped, so the
     * defaults there apply only to handles filled some other way.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["title"] = this.title
        result["message"] = this.message
        result["buttonText"] = this.buttonText
        result["edittextText"] = this.edittextText
        result["edittextHint"] = this.edittextHint
        result["edittextType"] = this.edittextType
        result["edittextMaxLength"] = this.edittextMaxLength
        result["keyboardType"] = this.keyboardType
        result["canBack"] = this.canBack
        result["requestKey"] = this.requestKey
        return result
    }
}
