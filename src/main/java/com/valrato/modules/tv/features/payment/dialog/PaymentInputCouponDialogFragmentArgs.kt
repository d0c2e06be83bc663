/*
 * Carries the arguments for a coupon-input dialog and converts them to and from a Bundle and a
 * SavedStateHandle, using each property's name as its key. Both writers store every field, and
 * both readers rebuild an instance from the same keys, so a write followed by a read gives back an
 * equal object. When a reader finds a key missing, it substitutes the constructor default for that
 * field. A String key that is present but holds null makes the reader throw
 * IllegalArgumentException. Key names, defaults and constructor parameter order must stay in step
 * across all four methods.
 */
package com.valrato.modules.tv.features.payment.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Each default below is repeated as the missing-key fallback in fromBundle and
 * fromSavedStateHandle, so a changed default must be changed in both readers as well.
 */
data class PaymentInputCouponDialogFragmentArgs(
    val title: String = "",
    val message: String = "",
    val buttonText: String = "",
    val edittextText: String = "",
    val edittextHint: String = "",
    val edittextType: String = "",
    val edittextInputType: Int = -1,
    val edittextMaxLength: Int = 0,
    val keyboardType: Int = 2,
    val canBack: Boolean = true,
    val requestKey: String = "",
    val planId: String = "") : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Every field is written unconditionally, so fromBundle on this result never takes a
        // default branch; for example, PaymentInputCouponDialogFragmentArgs(planId =
        // "p1").toBundle() read back gives planId "p1" and title "".
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("message", this.message)
        result.putString("buttonText", this.buttonText)
        result.putString("edittextText", this.edittextText)
        result.putString("edittextHint", this.edittextHint)
        result.putString("edittextType", this.edittextType)
        // The three Int fields and canBack go in as primitives, which is why fromBundle reads them
        // with getInt and getBoolean and needs no null check.
        result.putInt("edittextInputType", this.edittextInputType)
        result.putInt("edittextMaxLength", this.edittextMaxLength)
        result.putInt("keyboardType", this.keyboardType)
        result.putBoolean("canBack", this.canBack)
        result.putString("requestKey", this.requestKey)
        result.putString("planId", this.planId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys as toBundle; values are stored boxed, which is why
        // fromSavedStateHandle reads them back as nullable types and checks for null.
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("message", this.message)
        result.set("buttonText", this.buttonText)
        result.set("edittextText", this.edittextText)
        result.set("edittextHint", this.edittextHint)
        result.set("edittextType", this.edittextType)
        result.set("edittextInputType", this.edittextInputType)
        result.set("edittextMaxLength", this.edittextMaxLength)
        result.set("keyboardType", this.keyboardType)
        result.set("canBack", this.canBack)
        result.set("requestKey", this.requestKey)
        result.set("planId", this.planId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentInputCouponDialogFragmentArgs {
            // Sets the class loader the Bundle uses when unparcelling its contents, before any key
            // is read.
            bundle.classLoader = PaymentInputCouponDialogFragmentArgs::class.java.classLoader
            val __title : String
            // containsKey separates a missing key from a present null: a Bundle without "title"
            // yields "", while putString("title", null) makes this reader throw.
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            val __message : String
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message") ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
            } else {
                __message = ""
            }
            val __buttonText : String
            if (bundle.containsKey("buttonText")) {
                __buttonText = bundle.getString("buttonText") ?: throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value.")
            } else {
                __buttonText = ""
            }
            val __edittextText : String
            if (bundle.containsKey("edittextText")) {
                __edittextText = bundle.getString("edittextText") ?: throw IllegalArgumentException("Argument \"edittextText\" is marked as non-null but was passed a null value.")
            } else {
                __edittextText = ""
            }
            val __edittextHint : String
            if (bundle.containsKey("edittextHint")) {
                __edittextHint = bundle.getString("edittextHint") ?: throw IllegalArgumentException("Argument \"edittextHint\" is marked as non-null but was passed a null value.")
            } else {
                __edittextHint = ""
            }
            val __edittextType : String
            if (bundle.containsKey("edittextType")) {
                __edittextType = bundle.getString("edittextType") ?: throw IllegalArgumentException("Argument \"edittextType\" is marked as non-null but was passed a null value.")
            } else {
                __edittextType = ""
            }
            val __edittextInputType : Int
            if (bundle.containsKey("edittextInputType")) {
                 // Bundle.getInt returns 0, not an error, if the stored value is not an Int, so a
                 // mistyped caller value silently becomes 0 here.
                 __edittextInputType = bundle.getInt("edittextInputType")
            } else {
                 // An absent key falls back to -1, matching the constructor default.
                 __edittextInputType = -1
            }
            val __edittextMaxLength : Int
            if (bundle.containsKey("edittextMaxLength")) {
                 __edittextMaxLength = bundle.getInt("edittextMaxLength")
            } else {
                 __edittextMaxLength = 0
            }
            val __keyboardType : Int
            if (bundle.containsKey("keyboardType")) {
                 __keyboardType = bundle.getInt("keyboardType")
            } else {
                 // An absent key falls back to 2, matching the constructor default; a present key
                 // keeps whatever Int the caller stored.
                 __keyboardType = 2
            }
            val __canBack : Boolean
            if (bundle.containsKey("canBack")) {
                 // getBoolean returns a primitive, so unlike the String fields there is no null
                 // case to reject.
                 __canBack = bundle.getBoolean("canBack")
            } else {
                 __canBack = true
            }
            val __requestKey : String
            if (bundle.containsKey("requestKey")) {
                __requestKey = bundle.getString("requestKey") ?: throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
            } else {
                __requestKey = ""
            }
            val __planId : String
            if (bundle.containsKey("planId")) {
                __planId = bundle.getString("planId") ?: throw IllegalArgumentException("Argument \"planId\" is marked as non-null but was passed a null value.")
            } else {
                __planId = ""
            }
            // Arguments are positional and must follow the constructor order; swapping two String
            // locals would still compile but put values in the wrong fields.
            return PaymentInputCouponDialogFragmentArgs(__title, __message, __buttonText, __edittextText, __edittextHint, __edittextType, __edittextInputType, __edittextMaxLength, __keyboardType, __canBack, __requestKey, __planId)
        }

        @Suppress("CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentInputCouponDialogFragmentArgs {
            // The locals are declared nullable, but every branch either assigns a non-null value
            // or throws, so the final constructor call receives non-null values.
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle.get<String?>("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
            } else {
                __title = ""
            }
            val __message : String?
            if (savedStateHandle.contains("message")) {
                __message = savedStateHandle.get<String?>("message") ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
            } else {
                __message = ""
            }
            val __buttonText : String?
            if (savedStateHandle.contains("buttonText")) {
                __buttonText = savedStateHandle.get<String?>("buttonText") ?: throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value")
            } else {
                __buttonText = ""
            }
            val __edittextText : String?
            if (savedStateHandle.contains("edittextText")) {
                __edittextText = savedStateHandle.get<String?>("edittextText") ?: throw IllegalArgumentException("Argument \"edittextText\" is marked as non-null but was passed a null value")
            } else {
                __edittextText = ""
            }
            val __edittextHint : String?
            if (savedStateHandle.contains("edittextHint")) {
                __edittextHint = savedStateHandle.get<String?>("edittextHint") ?: throw IllegalArgumentException("Argument \"edittextHint\" is marked as non-null but was passed a null value")
            } else {
                __edittextHint = ""
            }
            val __edittextType : String?
            if (savedStateHandle.contains("edittextType")) {
                __edittextType = savedStateHandle.get<String?>("edittextType") ?: throw IllegalArgumentException("Argument \"edittextType\" is marked as non-null but was passed a null value")
            } else {
                __edittextType = ""
            }
            val __edittextInputType : Int?
            if (savedStateHandle.contains("edittextInputType")) {
                 // Unlike fromBundle, a present Int key holding null is rejected here instead of
                 // being read as a primitive.
                 __edittextInputType = savedStateHandle.get<Int?>("edittextInputType") ?: throw IllegalArgumentException("Argument \"edittextInputType\" of type integer does not support null values")
            } else {
                 __edittextInputType = -1
            }
            val __edittextMaxLength : Int?
            if (savedStateHandle.contains("edittextMaxLength")) {
                 __edittextMaxLength = savedStateHandle.get<Int?>("edittextMaxLength") ?: throw IllegalArgumentException("Argument \"edittextMaxLength\" of type integer does not support null values")
            } else {
                 // An absent key falls back to 0, matching the constructor default.
                 __edittextMaxLength = 0
            }
            val __keyboardType : Int?
            if (savedStateHandle.contains("keyboardType")) {
                 __keyboardType = savedStateHandle.get<Int?>("keyboardType") ?: throw IllegalArgumentException("Argument \"keyboardType\" of type integer does not support null values")
            } else {
                 __keyboardType = 2
            }
            val __canBack : Boolean?
            if (savedStateHandle.contains("canBack")) {
                 // A null Boolean under "canBack" throws; only a missing key falls back to true.
                 __canBack = savedStateHandle.get<Boolean?>("canBack") ?: throw IllegalArgumentException("Argument \"canBack\" of type boolean does not support null values")
            } else {
                 __canBack = true
            }
            val __requestKey : String?
            if (savedStateHandle.contains("requestKey")) {
                __requestKey = savedStateHandle.get<String?>("requestKey") ?: throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
            } else {
                __requestKey = ""
            }
            val __planId : String?
            if (savedStateHandle.contains("planId")) {
                __planId = savedStateHandle.get<String?>("planId") ?: throw IllegalArgumentException("Argument \"planId\" is marked as non-null but was passed a null value")
            } else {
                __planId = ""
            }
            // Same positional order as in fromBundle, so both readers build identical instances
            // from identical keys and values.
            return PaymentInputCouponDialogFragmentArgs(__title, __message, __buttonText, __edittextText, __edittextHint, __edittextType, __edittextInputType, __edittextMaxLength, __keyboardType, __canBack, __requestKey, __planId)
        }
    }
}
