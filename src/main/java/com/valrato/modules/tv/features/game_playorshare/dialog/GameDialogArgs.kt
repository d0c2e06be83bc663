/*
 * Holds the game dialog's four string arguments and converts them to and from a Bundle and a
 * SavedStateHandle under the same four keys. Every field defaults to the empty string. Both
 * readers apply one rule per key: an absent key gives "", and a key present with a null value
 * throws IllegalArgumentException, so a returned object never holds null. Calling toBundle and
 * then fromBundle gives back an equal object.
 */
package com.valrato.modules.tv.features.game_playorshare.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GameDialogArgs(
    val message: String = "",
    val titlePosition: String = "",
    val titleNegation: String = "",
    val requestKey: String = ""
) : NavArgs {
  /**
   * Writes every field, including empty ones, so a reader finds each key present.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("message", this.message)
    result.putString("titlePosition", this.titlePosition)
    result.putString("titleNegation", this.titleNegation)
    result.putString("requestKey", this.requestKey)
    return result
  }

  /**
   * Uses the same key names as toBundle, for code that reads arguments from a SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("message", this.message)
    result.set("titlePosition", this.titlePosition)
    result.set("titleNegation", this.titleNegation)
    result.set("requestKey", this.requestKey)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GameDialogArgs {
      // Sets the bundle's class loader to this class's own before any value is read.
      bundle.classLoader = GameDialogArgs::class.java.classLoader
      // Example: a bundle holding only "message" -> "Hi" gives GameDialogArgs("Hi", "", "", "").
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
        // containsKey is also true for a key stored with a null value. This check therefore
        // separates an explicit null, which is rejected, from absence, which falls back to "".
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
        }
      } else {
        __message = ""
      }
      val __titlePosition : String?
      if (bundle.containsKey("titlePosition")) {
        __titlePosition = bundle.getString("titlePosition")
        if (__titlePosition == null) {
          throw IllegalArgumentException("Argument \"titlePosition\" is marked as non-null but was passed a null value.")
        }
      } else {
        __titlePosition = ""
      }
      val __titleNegation : String?
      if (bundle.containsKey("titleNegation")) {
        __titleNegation = bundle.getString("titleNegation")
        if (__titleNegation == null) {
          throw IllegalArgumentException("Argument \"titleNegation\" is marked as non-null but was passed a null value.")
        }
      } else {
        __titleNegation = ""
      }
      val __requestKey : String?
      if (bundle.containsKey("requestKey")) {
        __requestKey = bundle.getString("requestKey")
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        __requestKey = ""
      }
      return GameDialogArgs(__message, __titlePosition, __titleNegation, __requestKey)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GameDialogArgs {
      val __message : String?
      if (savedStateHandle.contains("message")) {
        __message = savedStateHandle["message"]
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
        }
      } else {
        __message = ""
      }
      val __titlePosition : String?
      if (savedStateHandle.contains("titlePosition")) {
        __titlePosition = savedStateHandle["titlePosition"]
        if (__titlePosition == null) {
          throw IllegalArgumentException("Argument \"titlePosition\" is marked as non-null but was passed a null value")
        }
      } else {
        __titlePosition = ""
      }
      val __titleNegation : String?
      if (savedStateHandle.contains("titleNegation")) {
        __titleNegation = savedStateHandle["titleNegation"]
        if (__titleNegation == null) {
          throw IllegalArgumentException("Argument \"titleNegation\" is marked as non-null but was passed a null value")
        }
      } else {
        __titleNegation = ""
      }
      val __requestKey : String?
      if (savedStateHandle.contains("requestKey")) {
        __requestKey = savedStateHandle["requestKey"]
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
        }
      } else {
        __requestKey = ""
      }
      return GameDialogArgs(__message, __titlePosition, __titleNegation, __requestKey)
    }
  }
}
