/*
 * Holds the eight navigation arguments for a create-password screen and converts them to and from
 * a Bundle and a SavedStateHandle. Both readers use the same key strings as their writers, so a
 * value written by toBundle and read back by fromBundle gives an equal object, and the same holds
 * for the SavedStateHandle pair. When a key is absent, the readers fall back to the constructor
 * defaults: empty string, -1 or false. A key that is present but mapped to null makes the readers
 * throw IllegalArgumentException. equals and hashCode cover all eight fields.
 */
package com.valrato.modules.tv.features.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * The defaults here must match the fallbacks in fromBundle and fromSavedStateHandle; otherwise an
 * instance built with defaults and one read from an empty Bundle would not be equal.
 */
data class LoginCreatePasswordFragmentArgs(
  val countryCode: String = "",
  val phoneNumber: String = "",
  val verifyToken: String = "",
  val passwordType: String = "",
  val popUpId: Int = -1,
  val popUpToInclusive: Boolean = false,
  val newUI: Boolean = false,
  val requireResultCreatePassword: Boolean = false,
) : NavArgs {
  /**
   * Writes every field, defaults included, so that fromBundle on the result always takes the
   * key-present branch.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("countryCode", this.countryCode)
    result.putString("phoneNumber", this.phoneNumber)
    result.putString("verifyToken", this.verifyToken)
    result.putString("passwordType", this.passwordType)
    result.putInt("popUpId", this.popUpId)
    result.putBoolean("popUpToInclusive", this.popUpToInclusive)
    result.putBoolean("newUI", this.newUI)
    result.putBoolean("requireResultCreatePassword", this.requireResultCreatePassword)
    return result
  }

  /**
   * Uses exactly the key strings of toBundle, so either storage form can be read back by its
   * matching factory.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("countryCode", this.countryCode)
    result.set("phoneNumber", this.phoneNumber)
    result.set("verifyToken", this.verifyToken)
    result.set("passwordType", this.passwordType)
    result.set("popUpId", this.popUpId)
    result.set("popUpToInclusive", this.popUpToInclusive)
    result.set("newUI", this.newUI)
    result.set("requireResultCreatePassword", this.requireResultCreatePassword)
    return result
  }

  /**
   * A field added to the class must also be added here and in hashCode, or two objects differing
   * only in that field will compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoginCreatePasswordFragmentArgs) return false
    if (countryCode != other.countryCode) return false
    if (phoneNumber != other.phoneNumber) return false
    if (verifyToken != other.verifyToken) return false
    if (passwordType != other.passwordType) return false
    if (popUpId != other.popUpId) return false
    if (popUpToInclusive != other.popUpToInclusive) return false
    if (newUI != other.newUI) return false
    if (requireResultCreatePassword != other.requireResultCreatePassword) return false
    return true
  }

  /**
   * Combines the fields in declaration order with the usual multiply-by-31 scheme, and Int
   * overflow simply wraps. popUpId enters as its raw value, so changing it from -1 to 5 shifts the
   * result by 6 × 31³ = 178746, before wrapping.
   */
  override fun hashCode(): Int {
    var result = countryCode.hashCode()
    result = 31 * result + phoneNumber.hashCode()
    result = 31 * result + verifyToken.hashCode()
    result = 31 * result + passwordType.hashCode()
    result = 31 * result + popUpId
    result = 31 * result + popUpToInclusive.hashCode()
    result = 31 * result + newUI.hashCode()
    result = 31 * result + requireResultCreatePassword.hashCode()
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginCreatePasswordFragmentArgs {
      // Points the Bundle at this class's loader so that any unparcelling done by the reads below
      // resolves classes through it.
      bundle.classLoader = LoginCreatePasswordFragmentArgs::class.java.classLoader
      val __countryCode : String
      // containsKey separates a missing key, which falls back to "", from a key stored with null,
      // which throws. For example, a Bundle holding countryCode=null fails here instead of
      // yielding "".
      if (bundle.containsKey("countryCode")) {
        __countryCode = bundle.getString("countryCode") ?: throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.")
      } else {
        __countryCode = ""
      }
      val __phoneNumber : String
      if (bundle.containsKey("phoneNumber")) {
        __phoneNumber = bundle.getString("phoneNumber") ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
      } else {
        __phoneNumber = ""
      }
      val __verifyToken : String
      if (bundle.containsKey("verifyToken")) {
        __verifyToken = bundle.getString("verifyToken") ?: throw IllegalArgumentException("Argument \"verifyToken\" is marked as non-null but was passed a null value.")
      } else {
        __verifyToken = ""
      }
      val __passwordType : String
      if (bundle.containsKey("passwordType")) {
        __passwordType = bundle.getString("passwordType") ?: throw IllegalArgumentException("Argument \"passwordType\" is marked as non-null but was passed a null value.")
      } else {
        __passwordType = ""
      }
      val __popUpId : Int
      // The key check matters here because getInt returns 0 for a missing key. Without it, an
      // absent popUpId would become 0 instead of the -1 default.
      if (bundle.containsKey("popUpId")) {
        __popUpId = bundle.getInt("popUpId")
      } else {
        __popUpId = -1
      }
      val __popUpToInclusive : Boolean
      // getBoolean would also give false for a missing key, but the check is kept so that every
      // argument follows the same present-or-default pattern.
      if (bundle.containsKey("popUpToInclusive")) {
        __popUpToInclusive = bundle.getBoolean("popUpToInclusive")
      } else {
        __popUpToInclusive = false
      }
      val __newUI : Boolean
      if (bundle.containsKey("newUI")) {
        __newUI = bundle.getBoolean("newUI")
      } else {
        __newUI = false
      }
      val __requireResultCreatePassword : Boolean
      if (bundle.containsKey("requireResultCreatePassword")) {
        __requireResultCreatePassword = bundle.getBoolean("requireResultCreatePassword")
      } else {
        __requireResultCreatePassword = false
      }
      // The arguments are positional and must follow the constructor's declaration order; swapping
      // two of the same type, such as the strings, would compile but misassign them.
      return LoginCreatePasswordFragmentArgs(__countryCode, __phoneNumber, __verifyToken, __passwordType, __popUpId, __popUpToInclusive, __newUI, __requireResultCreatePassword)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginCreatePasswordFragmentArgs {
      // The local is declared nullable because the SavedStateHandle lookup can return null. After
      // the null check throws, smart casting lets the value pass to the non-null constructor
      // parameter.
      val __countryCode : String?
      if (savedStateHandle.contains("countryCode")) {
        __countryCode = savedStateHandle["countryCode"]
        if (__countryCode == null) {
          throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value")
        }
      } else {
        __countryCode = ""
      }
      val __phoneNumber : String?
      if (savedStateHandle.contains("phoneNumber")) {
        __phoneNumber = savedStateHandle["phoneNumber"]
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        __phoneNumber = ""
      }
      val __verifyToken : String?
      if (savedStateHandle.contains("verifyToken")) {
        __verifyToken = savedStateHandle["verifyToken"]
        if (__verifyToken == null) {
          throw IllegalArgumentException("Argument \"verifyToken\" is marked as non-null but was passed a null value")
        }
      } else {
        __verifyToken = ""
      }
      val __passwordType : String?
      if (savedStateHandle.contains("passwordType")) {
        __passwordType = savedStateHandle["passwordType"]
        if (__passwordType == null) {
          throw IllegalArgumentException("Argument \"passwordType\" is marked as non-null but was passed a null value")
        }
      } else {
        __passwordType = ""
      }
      val __popUpId : Int?
      if (savedStateHandle.contains("popUpId")) {
        // Unlike the Bundle path, a stored null can reach an Int argument here, so it is rejected
        // explicitly instead of being unboxed.
        __popUpId = savedStateHandle["popUpId"]
        if (__popUpId == null) {
          throw IllegalArgumentException("Argument \"popUpId\" of type integer does not support null values")
        }
      } else {
        __popUpId = -1
      }
      val __popUpToInclusive : Boolean?
      if (savedStateHandle.contains("popUpToInclusive")) {
        __popUpToInclusive = savedStateHandle["popUpToInclusive"]
        if (__popUpToInclusive == null) {
          throw IllegalArgumentException("Argument \"popUpToInclusive\" of type boolean does not support null values")
        }
      } else {
        __popUpToInclusive = false
      }
      val __newUI : Boolean?
      if (savedStateHandle.contains("newUI")) {
        __newUI = savedStateHandle["newUI"]
        if (__newUI == null) {
          throw IllegalArgumentException("Argument \"newUI\" of type boolean does not support null values")
        }
      } else {
        __newUI = false
      }
      val __requireResultCreatePassword : Boolean?
      if (savedStateHandle.contains("requireResultCreatePassword")) {
        __requireResultCreatePassword = savedStateHandle["requireResultCreatePassword"]
        if (__requireResultCreatePassword == null) {
          throw IllegalArgumentException("Argument \"requireResultCreatePassword\" of type boolean does not support null values")
        }
      } else {
        __requireResultCreatePassword = false
      }
      // Every local has now passed its null check or taken a non-null default, so all of them are
      // smart-cast to non-null types for the constructor.
      return LoginCreatePasswordFragmentArgs(__countryCode, __phoneNumber, __verifyToken, __passwordType, __popUpId, __popUpToInclusive, __newUI, __requireResultCreatePassword)
    }
  }
}
