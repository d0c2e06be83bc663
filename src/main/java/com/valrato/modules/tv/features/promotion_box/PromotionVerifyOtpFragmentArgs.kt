/*
 * Carries three string navigation arguments (phone, name and address) and converts them to and
 * from a Bundle or a SavedStateHandle under the same three keys. Each reader falls back to an
 * empty string when a key is absent, but throws IllegalArgumentException when the key is present
 * with a null value, so whatever toBundle or toSavedStateHandle writes is read back unchanged.
 */
package com.valrato.modules.tv.features.promotion_box

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every field defaults to an empty string, so a destination reached without arguments still gets a
 * complete, non-null instance.
 */
data class PromotionVerifyOtpFragmentArgs(
    val userPhone: String = "",
    val userName: String = "",
    val userAddress: String = ""
) : NavArgs {

    // Convert Arguments to Bundle
    fun toBundle(): Bundle {
        // All three keys are always written, so fromBundle on this output takes the present-key
        // branch for every field and never substitutes a default.
        val result = Bundle()
        result.putString("userPhone",userPhone)
        result.putString("userName",userName)
        result.putString("userAddress",userAddress)
        return result
    }

    // Convert Arguments to SavedStateHandle
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same key strings as toBundle and fromSavedStateHandle; renaming a key in one
        // place alone would make the reader fall back to an empty string.
        val result = SavedStateHandle()
        result["userPhone"] = this.userPhone
        result["userName"] = this.userName
        result["userAddress"] = this.userAddress
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionVerifyOtpFragmentArgs {
            bundle.classLoader = PromotionVerifyOtpFragmentArgs::class.java.classLoader
          var __userPhone : String?
          if (bundle.containsKey("userPhone")) {
            __userPhone = bundle.getString("userPhone")
            if (__userPhone == null) {
              throw IllegalArgumentException("Argument \"userPhone\" is marked as non-null but was passed a null value.")
            }
          } else {
            __userPhone = ""
          }
          var __userName : String?
          if (bundle.containsKey("userName")) {
            __userName = bundle.getString("userName")
            if (__userName == null) {
              throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
            }
          } else {
            __userName = ""
          }
          var __userAddress : String?
          if (bundle.containsKey("userAddress")) {
            __userAddress = bundle.getString("userAddress")
            if (__userAddress == null) {
              throw IllegalArgumentException("Argument \"userAddress\" is marked as non-null but was passed a null value.")
            }
          } else {
            __userAddress = ""
          }
          // The local variables are smart-cast to non-null here, since every path above either
          // assigns a non-null value or throws.
          return PromotionVerifyOtpFragmentArgs(__userPhone,__userName,__userAddress)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            PromotionVerifyOtpFragmentArgs {
          var __userPhone : String?
          if (savedStateHandle.contains("userPhone")) {
            __userPhone = savedStateHandle["userPhone"]
            if (__userPhone == null) {
              throw IllegalArgumentException("Argument \"userPhone\" is marked as non-null but was passed a null value")
            }
          } else {
            __userPhone = ""
          }
          var __userName : String?
          if (savedStateHandle.contains("userName")) {
            __userName = savedStateHandle["userName"]
            if (__userName == null) {
              throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value")
            }
          } else {
            __userName = ""
          }
          var __userAddress : String?
          if (savedStateHandle.contains("userAddress")) {
            __userAddress = savedStateHandle["userAddress"]
            if (__userAddress == null) {
              throw IllegalArgumentException("Argument \"userAddress\" is marked as non-null but was passed a null value")
            }
          } else {
            __userAddress = ""
          }
          return PromotionVerifyOtpFragmentArgs(__userPhone,__userName,__userAddress)
        }
    }
}
