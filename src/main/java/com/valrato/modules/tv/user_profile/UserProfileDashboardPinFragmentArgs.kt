/*
 * Holds the permission navigation argument for the PIN dashboard screen and converts it to and
 * from a Bundle or SavedStateHandle under the key "permission". A missing key yields the
 * constructor default. A key that is present but holds null throws IllegalArgumentException, so
 * absence and an explicit null are handled differently.
 */
package com.valrato.modules.tv.user_profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UserProfileDashboardPinFragmentArgs(
  val permission: String = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The key is always written, so reading this Bundle back with fromBundle never takes the
    // default branch.
    result.putString("permission", this.permission)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("permission", this.permission)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): UserProfileDashboardPinFragmentArgs {
      // The class loader is set before any read, so the bundle unparcels its contents with this
      // class's loader.
      bundle.setClassLoader(UserProfileDashboardPinFragmentArgs::class.java.classLoader)
      val __permission : String?
      if (bundle.containsKey("permission")) {
        __permission = bundle.getString("permission")
        if (__permission == null) {
          throw IllegalArgumentException("Argument \"permission\" is marked as non-null but was passed a null value.")
        }
      } else {
        __permission = ""
      }
      return UserProfileDashboardPinFragmentArgs(__permission)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        UserProfileDashboardPinFragmentArgs {
      val __permission : String?
      if (savedStateHandle.contains("permission")) {
        // This reads with the type inferred from the String? declaration; the null check below
        // still rejects a key stored with a null value.
        __permission = savedStateHandle["permission"]
        if (__permission == null) {
          throw IllegalArgumentException("Argument \"permission\" is marked as non-null but was passed a null value")
        }
      } else {
        __permission = ""
      }
      return UserProfileDashboardPinFragmentArgs(__permission)
    }
  }
}
