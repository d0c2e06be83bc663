/*
 * Navigation arguments for the PIN confirmation dialog: three strings, each empty by default,
 * converted to and from a Bundle or a SavedStateHandle under the keys "id", "fromScreen" and
 * "data". Both readers follow the same rule for every key: a missing key yields the empty default,
 * and a key that is present with a null value throws IllegalArgumentException. Since both writers
 * always store all three keys, writing the arguments and reading them back returns equal values.
 */
package com.valrato.modules.tv.user_profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UserProfileConfirmPinDialogArgs(
    val id: String = "",
    val fromScreen: String = "",
    val data: String = ""
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("fromScreen", this.fromScreen)
        result.putString("data", this.data)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["id"] = this.id
        result["fromScreen"] = this.fromScreen
        result["data"] = this.data
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): UserProfileConfirmPinDialogArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(UserProfileConfirmPinDialogArgs::class.java.getClassLoader())
            val id : String
            if (bundle.containsKey("id")) {
                // For example, a bundle where "id" maps to null throws, while a bundle without
                // "id" gives "".
                id = bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                id = ""
            }
            val fromScreen : String
            if (bundle.containsKey("fromScreen")) {
                fromScreen = bundle.getString("fromScreen") ?: throw
                        IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
            } else {
                fromScreen = ""
            }
            val data : String
            if (bundle.containsKey("data")) {
                data = bundle.getString("data") ?: throw
                        IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            } else {
                data = ""
            }
            return UserProfileConfirmPinDialogArgs(id, fromScreen, data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserProfileConfirmPinDialogArgs {
            // Declared nullable because the handle returns a nullable value; the null check below
            // lets the compiler treat it as String when it is passed to the constructor.
            val id : String?
            if (savedStateHandle.contains("id")) {
                id = savedStateHandle["id"]
                if (id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                }
            } else {
                id = ""
            }
            val fromScreen : String?
            if (savedStateHandle.contains("fromScreen")) {
                fromScreen = savedStateHandle["fromScreen"]
                if (fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
                }
            } else {
                fromScreen = ""
            }
            val data : String?
            if (savedStateHandle.contains("data")) {
                data = savedStateHandle["data"]
                if (data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                data = ""
            }
            // Reached only when every key present held a non-null value, so all three are non-null
            // here.
            return UserProfileConfirmPinDialogArgs(id, fromScreen, data)
        }
    }
}
