/*
 * Holds the eight string arguments of the payment success screen and converts them to and from a
 * Bundle or a SavedStateHandle, using keys spelled the same as the property names. toBundle pairs
 * with fromBundle and toSavedStateHandle pairs with fromSavedStateHandle. On read, a missing key
 * falls back to "", but a key that is present with a null value throws IllegalArgumentException.
 * The key strings must stay identical across all four methods, because a key misspelled in one
 * place is read back silently as "".
 */
package com.valrato.modules.tv.features.payment_v2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Every property defaults to "", so a caller can set only some arguments and the rest still come
 * back as "".
 */
data class PaymentSuccessFragmentArgs(
    val gatewayName: String = "",
    val transactionId: String = "",
    val serviceName: String = "",
    val duration: String = "",
    val nextPaymentDate: String = "",
    val price: String = "",
    val contract: String = "",
    val total: String = ""
) : NavArgs {
  /**
   * Writes all eight keys even when their values are "", so fromBundle finds every key present and
   * never takes its fallback branch for a Bundle built here.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("gatewayName", this.gatewayName)
    result.putString("transactionId", this.transactionId)
    result.putString("serviceName", this.serviceName)
    result.putString("duration", this.duration)
    result.putString("nextPaymentDate", this.nextPaymentDate)
    result.putString("price", this.price)
    result.putString("contract", this.contract)
    result.putString("total", this.total)
    return result
  }

  /**
   * Stores the same eight keys as toBundle, for screens that read their arguments through a
   * SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("gatewayName", this.gatewayName)
    result.set("transactionId", this.transactionId)
    result.set("serviceName", this.serviceName)
    result.set("duration", this.duration)
    result.set("nextPaymentDate", this.nextPaymentDate)
    result.set("price", this.price)
    result.set("contract", this.contract)
    result.set("total", this.total)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentSuccessFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any read, so unparcelling
      // uses it; this changes the caller's Bundle as well.
      bundle.classLoader = PaymentSuccessFragmentArgs::class.java.classLoader
      val _gatewayName: String
      if (bundle.containsKey("gatewayName")) {
        // Bundle.getString also returns null when the key holds a value that is not a String, so a
        // wrongly typed value throws here as well as an explicit null.
        _gatewayName = bundle.getString("gatewayName") ?: throw IllegalArgumentException("Argument \"gatewayName\" is marked as non-null but was passed a null value.")
      } else {
        // An absent key is not an error. For example, a Bundle that holds only "price" gives ""
        // for the other seven arguments.
        _gatewayName = ""
      }
      val _transactionId: String
      if (bundle.containsKey("transactionId")) {
        _transactionId = bundle.getString("transactionId") ?: throw IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.")
      } else {
        _transactionId = ""
      }
      val _serviceName: String
      if (bundle.containsKey("serviceName")) {
        _serviceName = bundle.getString("serviceName") ?: throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
      } else {
        _serviceName = ""
      }
      val _duration: String
      if (bundle.containsKey("duration")) {
        _duration = bundle.getString("duration") ?: throw IllegalArgumentException("Argument \"duration\" is marked as non-null but was passed a null value.")
      } else {
        _duration = ""
      }
      val _nextPaymentDate: String
      if (bundle.containsKey("nextPaymentDate")) {
        _nextPaymentDate = bundle.getString("nextPaymentDate") ?: throw IllegalArgumentException("Argument \"nextPaymentDate\" is marked as non-null but was passed a null value.")
      } else {
        _nextPaymentDate = ""
      }
      val _price: String
      if (bundle.containsKey("price")) {
        _price = bundle.getString("price") ?: throw IllegalArgumentException("Argument \"price\" is marked as non-null but was passed a null value.")
      } else {
        _price = ""
      }
      val _contract: String
      if (bundle.containsKey("contract")) {
        _contract = bundle.getString("contract") ?: throw IllegalArgumentException("Argument \"contract\" is marked as non-null but was passed a null value.")
      } else {
        _contract = ""
      }
      val _total: String
      if (bundle.containsKey("total")) {
        _total = bundle.getString("total") ?: throw IllegalArgumentException("Argument \"total\" is marked as non-null but was passed a null value.")
      } else {
        _total = ""
      }
      // The values are passed by position, so their order must match the constructor's parameter
      // order; swapping two of them would silently exchange fields.
      return PaymentSuccessFragmentArgs(_gatewayName, _transactionId, _serviceName, _duration, _nextPaymentDate, _price, _contract, _total)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentSuccessFragmentArgs {
      // The variable is declared nullable so it can take the handle's raw value; the null check
      // and the "" branch let it smart-cast to String at the constructor call.
      val _gatewayName : String?
      if (savedStateHandle.contains("gatewayName")) {
        _gatewayName = savedStateHandle["gatewayName"]
        if (_gatewayName == null) {
          throw IllegalArgumentException("Argument \"gatewayName\" is marked as non-null but was passed a null value")
        }
      } else {
        _gatewayName = ""
      }
      val _transactionId : String?
      if (savedStateHandle.contains("transactionId")) {
        _transactionId = savedStateHandle["transactionId"]
        if (_transactionId == null) {
          throw IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value")
        }
      } else {
        _transactionId = ""
      }
      val _serviceName : String?
      if (savedStateHandle.contains("serviceName")) {
        _serviceName = savedStateHandle["serviceName"]
        if (_serviceName == null) {
          throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value")
        }
      } else {
        _serviceName = ""
      }
      val _duration : String?
      if (savedStateHandle.contains("duration")) {
        _duration = savedStateHandle["duration"]
        if (_duration == null) {
          throw IllegalArgumentException("Argument \"duration\" is marked as non-null but was passed a null value")
        }
      } else {
        _duration = ""
      }
      val _nextPaymentDate : String?
      if (savedStateHandle.contains("nextPaymentDate")) {
        _nextPaymentDate = savedStateHandle["nextPaymentDate"]
        if (_nextPaymentDate == null) {
          throw IllegalArgumentException("Argument \"nextPaymentDate\" is marked as non-null but was passed a null value")
        }
      } else {
        _nextPaymentDate = ""
      }
      val _price : String?
      if (savedStateHandle.contains("price")) {
        _price = savedStateHandle["price"]
        if (_price == null) {
          throw IllegalArgumentException("Argument \"price\" is marked as non-null but was passed a null value")
        }
      } else {
        _price = ""
      }
      val _contract : String?
      if (savedStateHandle.contains("contract")) {
        _contract = savedStateHandle["contract"]
        if (_contract == null) {
          throw IllegalArgumentException("Argument \"contract\" is marked as non-null but was passed a null value")
        }
      } else {
        _contract = ""
      }
      val _total : String?
      if (savedStateHandle.contains("total")) {
        _total = savedStateHandle["total"]
        if (_total == null) {
          throw IllegalArgumentException("Argument \"total\" is marked as non-null but was passed a null value")
        }
      } else {
        _total = ""
      }
      // The order here matches the constructor, the same as in fromBundle.
      return PaymentSuccessFragmentArgs(_gatewayName, _transactionId, _serviceName, _duration, _nextPaymentDate, _price, _contract, _total)
    }
  }
}
