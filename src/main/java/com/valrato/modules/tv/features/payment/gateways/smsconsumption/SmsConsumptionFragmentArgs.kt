/*
 * Holds the SMS consumption screen's five arguments and converts them to and from a Bundle and a
 * SavedStateHandle. Two of them, planType and consumptionBackground, are stored under snake_case
 * keys ("plan_type", "consumption_background"), while the other three use their property names.
 * Each reader falls back to the constructor default for a missing key: "" for planType and
 * consumptionBackground, "main" for fromSource, and 0 for both Ints. A null stored under a present
 * key throws IllegalArgumentException.
 */
package com.valrato.modules.tv.features.payment.gateways.smsconsumption

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SmsConsumptionFragmentArgs(
  public val planType: String = "",
  public val consumptionBackground: String = "",
  public val launchFromId: Int = 0,
  public val isPreview: Int = 0,
  public val fromSource: String = "main"
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The key differs from the property name, so any code that writes or reads this value by hand
    // must use "plan_type".
    result.putString("plan_type", this.planType)
    result.putString("consumption_background", this.consumptionBackground)
    result.putInt("launchFromId", this.launchFromId)
    result.putInt("isPreview", this.isPreview)
    result.putString("fromSource", this.fromSource)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("plan_type", this.planType)
    result.set("consumption_background", this.consumptionBackground)
    result.set("launchFromId", this.launchFromId)
    result.set("isPreview", this.isPreview)
    result.set("fromSource", this.fromSource)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SmsConsumptionFragmentArgs {
      bundle.setClassLoader(SmsConsumptionFragmentArgs::class.java.classLoader)
      val __planType : String?
      if (bundle.containsKey("plan_type")) {
        __planType = bundle.getString("plan_type")
        if (__planType == null) {
          throw IllegalArgumentException("Argument \"plan_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        __planType = ""
      }
      val __consumptionBackground : String?
      if (bundle.containsKey("consumption_background")) {
        __consumptionBackground = bundle.getString("consumption_background")
        if (__consumptionBackground == null) {
          throw IllegalArgumentException("Argument \"consumption_background\" is marked as non-null but was passed a null value.")
        }
      } else {
        __consumptionBackground = ""
      }
      val __launchFromId : Int
      // Bundle.getInt cannot return null, so only the missing-key case is handled here; its 0 is
      // also what getInt itself returns for an absent key.
      if (bundle.containsKey("launchFromId")) {
        __launchFromId = bundle.getInt("launchFromId")
      } else {
        __launchFromId = 0
      }
      val __isPreview : Int
      if (bundle.containsKey("isPreview")) {
        __isPreview = bundle.getInt("isPreview")
      } else {
        __isPreview = 0
      }
      val __fromSource : String?
      if (bundle.containsKey("fromSource")) {
        __fromSource = bundle.getString("fromSource")
        if (__fromSource == null) {
          throw IllegalArgumentException("Argument \"fromSource\" is marked as non-null but was passed a null value.")
        }
      } else {
        // This default differs from the other strings: fromBundle(Bundle()).fromSource is "main",
        // not "".
        __fromSource = "main"
      }
      // Arguments are passed by position in declaration order. Swapping launchFromId and isPreview
      // would still compile, because both are Int, but it would silently exchange their values.
      return SmsConsumptionFragmentArgs(__planType, __consumptionBackground, __launchFromId,
          __isPreview, __fromSource)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SmsConsumptionFragmentArgs {
      val __planType : String?
      if (savedStateHandle.contains("plan_type")) {
        __planType = savedStateHandle["plan_type"]
        if (__planType == null) {
          throw IllegalArgumentException("Argument \"plan_type\" is marked as non-null but was passed a null value")
        }
      } else {
        __planType = ""
      }
      val __consumptionBackground : String?
      if (savedStateHandle.contains("consumption_background")) {
        __consumptionBackground = savedStateHandle["consumption_background"]
        if (__consumptionBackground == null) {
          throw IllegalArgumentException("Argument \"consumption_background\" is marked as non-null but was passed a null value")
        }
      } else {
        __consumptionBackground = ""
      }
      // Unlike fromBundle, the Int is read as nullable because the handle can hold null under this
      // key, and a stored null throws here.
      val __launchFromId : Int?
      if (savedStateHandle.contains("launchFromId")) {
        __launchFromId = savedStateHandle["launchFromId"]
        if (__launchFromId == null) {
          throw IllegalArgumentException("Argument \"launchFromId\" of type integer does not support null values")
        }
      } else {
        __launchFromId = 0
      }
      val __isPreview : Int?
      if (savedStateHandle.contains("isPreview")) {
        __isPreview = savedStateHandle["isPreview"]
        if (__isPreview == null) {
          throw IllegalArgumentException("Argument \"isPreview\" of type integer does not support null values")
        }
      } else {
        __isPreview = 0
      }
      val __fromSource : String?
      if (savedStateHandle.contains("fromSource")) {
        __fromSource = savedStateHandle["fromSource"]
        if (__fromSource == null) {
          throw IllegalArgumentException("Argument \"fromSource\" is marked as non-null but was passed a null value")
        }
      } else {
        // This matches the constructor default and the fallback in fromBundle, so both readers
        // agree on a missing fromSource.
        __fromSource = "main"
      }
      return SmsConsumptionFragmentArgs(__planType, __consumptionBackground, __launchFromId,
          __isPreview, __fromSource)
    }
  }
}
