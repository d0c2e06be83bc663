/*
 * Carries the single pageId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "pageId". When the key is missing, pageId defaults to an empty
 * string. When the key is present but holds null, an IllegalArgumentException is thrown.
 */
package com.valrato.modules.tv.features.v2.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchV2FragmentArgs(
  val pageId: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("pageId", this.pageId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("pageId", this.pageId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchV2FragmentArgs {
      // Sets the class loader before reading, since the bundle may need it to unparcel its
      // contents.
      bundle.setClassLoader(SearchV2FragmentArgs::class.java.classLoader)
      val __pageId : String?
      if (bundle.containsKey("pageId")) {
        __pageId = bundle.getString("pageId")
        if (__pageId == null) {
          // Being present with a null value is rejected, unlike a missing key, which falls back to
          // "".
          throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __pageId = ""
      }
      return SearchV2FragmentArgs(__pageId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchV2FragmentArgs {
      val __pageId : String?
      if (savedStateHandle.contains("pageId")) {
        // Same rule as fromBundle: a missing key gives "" and a stored null throws.
        __pageId = savedStateHandle["pageId"]
        if (__pageId == null) {
          throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
        }
      } else {
        __pageId = ""
      }
      return SearchV2FragmentArgs(__pageId)
    }
  }
}
