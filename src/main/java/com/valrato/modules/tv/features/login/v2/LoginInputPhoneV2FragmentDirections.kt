/*
 * Builds the navigation requests that leave the phone-input screen. Each nested data class pairs
 * one action id with a set of string arguments, and the companion functions construct them. A
 * caller hands the returned NavDirections to a NavController, which uses actionId to choose the
 * destination and arguments to fill its Bundle. Every argument defaults to an empty string, so an
 * omitted value arrives as "" rather than being absent.
 */
package com.valrato.modules.tv.features.login.v2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

/**
 * The private constructor keeps this class from being instantiated, so only its nested types and
 * companion functions are used.
 */
class LoginInputPhoneV2FragmentDirections private constructor() {
  data class ActionLoginInputPhoneV2FragmentToLoginQueueInformationFragment(
    val title: String = "",
    val message: String = "",
    val userPhone: String = "",
    val userPhoneInQueue: String = "",
    val positionInQueue: String = "",
    val timeWaitInQueue: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_loginInputPhoneV2Fragment_to_loginQueueInformationFragment

    /**
     * A new Bundle is built on every read, so a copy made with changed fields yields a matching
     * Bundle. Each key must equal the argument name that the destination reads back.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("message", this.message)
        result.putString("userPhone", this.userPhone)
        result.putString("userPhoneInQueue", this.userPhoneInQueue)
        result.putString("positionInQueue", this.positionInQueue)
        result.putString("timeWaitInQueue", this.timeWaitInQueue)
        return result
      }
  }

  data class ActionLoginInputPhoneV2FragmentToLoginVerifyOtpV2Fragment(
    val verifyToken: String = "",
    val phoneNumber: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_loginInputPhoneV2Fragment_to_loginVerifyOtpV2Fragment

    public override val arguments: Bundle
      get() {
        // Both values are always written, even when they are still the empty-string defaults.
        val result = Bundle()
        result.putString("verifyToken", this.verifyToken)
        result.putString("phoneNumber", this.phoneNumber)
        return result
      }
  }

  companion object {
    /**
     * The return type is NavDirections, so callers do not depend on the concrete class. Named
     * arguments keep the six same-typed strings from being swapped in order.
     */
    public fun actionLoginInputPhoneV2FragmentToLoginQueueInformationFragment(
      title: String = "",
      message: String = "",
      userPhone: String = "",
      userPhoneInQueue: String = "",
      positionInQueue: String = "",
      timeWaitInQueue: String = "",
    ): NavDirections =
        ActionLoginInputPhoneV2FragmentToLoginQueueInformationFragment(title = title,
            message = message, userPhone = userPhone, userPhoneInQueue = userPhoneInQueue,
            positionInQueue = positionInQueue, timeWaitInQueue = timeWaitInQueue)

    public fun actionLoginInputPhoneV2FragmentToLoginVerifyOtpV2Fragment(
      verifyToken: String = "",
      phoneNumber: String = "",
    ): NavDirections =
        ActionLoginInputPhoneV2FragmentToLoginVerifyOtpV2Fragment(verifyToken = verifyToken,
            phoneNumber = phoneNumber)
  }
}
