/*
 * Holds the dashboard fragment's two string arguments, title and permission, and converts them to
 * and from Bundle and SavedStateHandle. The from methods read the same keys the to methods write,
 * so a round trip returns an equal object. A missing key falls back to the empty string. A key
 * that is present but holds null throws IllegalArgumentException.
 */
package com.valrato.modules.tv.user_profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class UserProfileDashboardFragmentArgs(
  public val title: String = "",
  public val permission: String = "",
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("permission", this.permission)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // These keys must match the ones fromSavedStateHandle checks with contains, or the values
    // would read back as "".
    result.set("title", this.title)
    result.set("permission", this.permission)
    return result
  }

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): UserProfileDashboardFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.setClassLoader(UserProfileDashboardFragmentArgs::class.java.classLoader)
      var __title : String
      // Example: a bundle holding only "permission" = "edit" yields title "" and permission
      // "edit". A bundle where "title" was put with a null value throws instead of defaulting.
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
      } else {
        __title = ""
      }
      var __permission : String
      if (bundle.containsKey("permission")) {
        __permission = bundle.getString("permission") ?: throw IllegalArgumentException("Argument \"permission\" is marked as non-null but was passed a null value.")
      } else {
        __permission = ""
      }
      return UserProfileDashboardFragmentArgs(__title, __permission)
    }

    @JvmStatic
    @JvmName("fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserProfileDashboardFragmentArgs {
      var __title : String
      // This follows the same rules as fromBundle: an absent key gives "" and a stored null
      // throws. No class loader is set on this path.
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"] ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
      } else {
        __title = ""
      }
      var __permission : String
      if (savedStateHandle.contains("permission")) {
        __permission = savedStateHandle["permission"] ?: throw IllegalArgumentException("Argument \"permission\" is marked as non-null but was passed a null value")
      } else {
        __permission = ""
      }
      return UserProfileDashboardFragmentArgs(__title, __permission)
    }
  }
}
