/*
 * Carries the single textToSearch navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the same key. Reading treats a missing key as the empty default but
 * rejects a key that is present with a null value.
 */
package com.valrato.modules.tv.features.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class SearchFragmentArgs(
  public val textToSearch: String = ""
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("textToSearch", this.textToSearch)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["textToSearch"] = this.textToSearch
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      bundle.classLoader = SearchFragmentArgs::class.java.classLoader
      val __textToSearch : String?
      if (bundle.containsKey("textToSearch")) {
        __textToSearch = bundle.getString("textToSearch")
        if (__textToSearch == null) {
          throw IllegalArgumentException("Argument \"textToSearch\" is marked as non-null but was passed a null value.")
        }
      } else {
        __textToSearch = ""
      }
      return SearchFragmentArgs(__textToSearch)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentArgs {
      // Same rule as fromBundle: contains checks only that the key exists, so a key set to null
      // still throws.
      val __textToSearch : String?
      if (savedStateHandle.contains("textToSearch")) {
        __textToSearch = savedStateHandle["textToSearch"]
        if (__textToSearch == null) {
          throw IllegalArgumentException("Argument \"textToSearch\" is marked as non-null but was passed a null value")
        }
      } else {
        __textToSearch = ""
      }
      return SearchFragmentArgs(__textToSearch)
    }
  }
}
