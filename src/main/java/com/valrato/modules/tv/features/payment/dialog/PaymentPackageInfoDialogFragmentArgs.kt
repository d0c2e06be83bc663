/*
 * Holds the four navigation arguments of the package-info dialog. It writes them into, and reads
 * them back from, a Bundle or a SavedStateHandle under keys equal to the field names. When a key
 * is missing, the value falls back to the same defaults the constructor uses. When a key is
 * present but its value is null, the factories throw IllegalArgumentException. The writers and
 * readers must use identical keys for a round trip to give back an equal object.
 */
package com.valrato.modules.tv.features.payment.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * With every default, a dialog reached with no arguments gets empty texts and isSub 0.
 */
data class PaymentPackageInfoDialogFragmentArgs(
  val fromDate: String = "",
  val toDate: String = "",
  val isSub: Int = 0,
  val message: String = "") : NavArgs {
  /**
   * fromBundle reads these exact keys, so Args("a", "b", 1, "c").toBundle() passed to fromBundle
   * yields an equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fromDate", this.fromDate)
    result.putString("toDate", this.toDate)
    result.putInt("isSub", this.isSub)
    result.putString("message", this.message)
    return result
  }

  /**
   * Stores the same keys and values as toBundle, which is what fromSavedStateHandle expects.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromDate", this.fromDate)
    result.set("toDate", this.toDate)
    result.set("isSub", this.isSub)
    result.set("message", this.message)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentPackageInfoDialogFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(PaymentPackageInfoDialogFragmentArgs::class.java.classLoader)
      val __fromDate : String?
      if (bundle.containsKey("fromDate")) {
        __fromDate = bundle.getString("fromDate")
        // containsKey is true here, yet getString gave null. This happens when the key was stored
        // with a null or a non-String value, and it is rejected rather than defaulted.
        if (__fromDate == null) {
          throw IllegalArgumentException("Argument \"fromDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        __fromDate = ""
      }
      val __toDate : String?
      if (bundle.containsKey("toDate")) {
        __toDate = bundle.getString("toDate")
        if (__toDate == null) {
          throw IllegalArgumentException("Argument \"toDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        __toDate = ""
      }
      val __isSub : Int
      if (bundle.containsKey("isSub")) {
        // getInt also returns 0 when the stored value is not an Int, so a wrong type reads as 0
        // rather than failing.
        __isSub = bundle.getInt("isSub")
      } else {
        __isSub = 0
      }
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
        }
      } else {
        __message = ""
      }
      return PaymentPackageInfoDialogFragmentArgs(__fromDate, __toDate, __isSub, __message)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PaymentPackageInfoDialogFragmentArgs {
      // Follows the same key, default and null rules as fromBundle, but reads values through the
      // handle's generic getter.
      val __fromDate : String?
      if (savedStateHandle.contains("fromDate")) {
        __fromDate = savedStateHandle["fromDate"]
        if (__fromDate == null) {
          throw IllegalArgumentException("Argument \"fromDate\" is marked as non-null but was passed a null value")
        }
      } else {
        __fromDate = ""
      }
      val __toDate : String?
      if (savedStateHandle.contains("toDate")) {
        __toDate = savedStateHandle["toDate"]
        if (__toDate == null) {
          throw IllegalArgumentException("Argument \"toDate\" is marked as non-null but was passed a null value")
        }
      } else {
        __toDate = ""
      }
      // isSub is nullable here, unlike in fromBundle. A stored null therefore throws instead of
      // becoming 0.
      val __isSub : Int?
      if (savedStateHandle.contains("isSub")) {
        __isSub = savedStateHandle["isSub"]
        if (__isSub == null) {
          throw IllegalArgumentException("Argument \"isSub\" of type integer does not support null values")
        }
      } else {
        __isSub = 0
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
      return PaymentPackageInfoDialogFragmentArgs(__fromDate, __toDate, __isSub, __message)
    }
  }
}
