/*
 * Carries seven arguments of a full-screen confirm-password dialog and moves them through a Bundle
 * or a SavedStateHandle, using one string key per property. toBundle and toSavedStateHandle write
 * every field. fromBundle and fromSavedStateHandle rebuild an instance key by key, using the
 * constructor default when a key is absent and throwing IllegalArgumentException when a present
 * key holds null. The readers pass values to the constructor by position, so the property order
 * here and in both readers must stay in step.
 */
package com.valrato.modules.tv.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Defaults are empty strings, false for both flags and -1 for popUpId, so an empty Bundle or
 * SavedStateHandle yields the same instance as the no-argument constructor.
 */
data class ConfirmPasswordFullDialogArgs(
    val title: String = "",
    val des: String = "",
    val hasLogout:Boolean = false,
    val titleButtonNegative: String = "",
    val newUI: Boolean = false,
    val checkPassType: String = "",
    val popUpId: Int = -1,
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // All seven keys are written unconditionally, so a round trip through fromBundle restores
        // every field, including ones left at their defaults.
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("des", this.des)
        result.putBoolean("hasLogout", this.hasLogout)
        result.putString("titleButtonNegative", this.titleButtonNegative)
        result.putBoolean("newUI", this.newUI)
        result.putString("checkPassType", this.checkPassType)
        // popUpId is stored as an Int, matching the getInt read in fromBundle.
        result.putInt("popUpId", this.popUpId)

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // Each assignment uses the same key string that fromSavedStateHandle checks with contains.
        val result = SavedStateHandle()
        result["title"] = this.title
        result["des"] = this.des
        result["hasLogout"] = this.hasLogout
        result["titleButtonNegative"] = this.titleButtonNegative
        result["newUI"] = this.newUI
        result["checkPassType"] = this.checkPassType
        result["popUpId"] = this.popUpId

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmPasswordFullDialogArgs {
            // The class loader is assigned before the first get call, so unparcelling the bundle
            // uses this class's loader.
            bundle.classLoader = ConfirmPasswordFullDialogArgs::class.java.classLoader
            val __title : String
            // An absent "title" gives "", while a "title" key mapped to null throws, so callers
            // cannot turn null into an empty title.
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            val __des : String
            if (bundle.containsKey("des")) {
                __des = bundle.getString("des") ?: throw IllegalArgumentException("Argument \"des\" is marked as non-null but was passed a null value.")
            } else {
                __des = ""
            }
            val __hasLogout : Boolean
            if (bundle.containsKey("hasLogout")) {
                // getBoolean returns false for a key whose value is not a Boolean, which is the
                // same as the absent-key default.
                __hasLogout = bundle.getBoolean("hasLogout")
            } else {
                __hasLogout = false
            }
            val __titleButtonNegative : String
            if (bundle.containsKey("titleButtonNegative")) {
                __titleButtonNegative = bundle.getString("titleButtonNegative") ?: throw IllegalArgumentException("Argument \"titleButtonNegative\" is marked as non-null but was passed a null value.")
            } else {
                __titleButtonNegative = ""
            }
            val __newUI : Boolean
            if (bundle.containsKey("newUI")) {
                // newUI follows the same rule as hasLogout: a missing key and a non-Boolean value
                // both end up false.
                __newUI = bundle.getBoolean("newUI")
            } else {
                __newUI = false
            }
            val __checkPassType : String
            if (bundle.containsKey("checkPassType")) {
                __checkPassType = bundle.getString("checkPassType") ?: throw IllegalArgumentException("Argument \"checkPassType\" is marked as non-null but was passed a null value.")
            } else {
                __checkPassType = ""
            }
            val __popUpId : Int
            if (bundle.containsKey("popUpId")) {
                // The absent-key default is -1, but getInt returns 0 when the key holds a non-Int
                // value; a bundle without the key gives -1, and putInt("popUpId", 5) gives 5.
                __popUpId = bundle.getInt("popUpId")
            } else {
                __popUpId = -1
            }
            // Arguments are positional, so swapping hasLogout and newUI here, or two of the String
            // values, would compile and silently mix up fields.
            return ConfirmPasswordFullDialogArgs(__title, __des, __hasLogout, __titleButtonNegative, __newUI, __checkPassType, __popUpId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmPasswordFullDialogArgs {
            val __title : String
            // contains separates a missing key, which takes the default, from a stored null, which
            // throws below.
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"] ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
            } else {
                __title = ""
            }
            val __des : String
            if (savedStateHandle.contains("des")) {
                __des = savedStateHandle["des"] ?: throw IllegalArgumentException("Argument \"des\" is marked as non-null but was passed a null value")
            } else {
                __des = ""
            }
            val __hasLogout : Boolean
            if (savedStateHandle.contains("hasLogout")) {
                __hasLogout = savedStateHandle["hasLogout"] ?: throw IllegalArgumentException("Argument \"hasLogout\" of type boolean does not support null values")
            } else {
                __hasLogout = false
            }
            val __titleButtonNegative : String
            if (savedStateHandle.contains("titleButtonNegative")) {
                __titleButtonNegative = savedStateHandle["titleButtonNegative"] ?: throw IllegalArgumentException("Argument \"titleButtonNegative\" is marked as non-null but was passed a null value")
            } else {
                __titleButtonNegative = ""
            }
            val __newUI : Boolean
            if (savedStateHandle.contains("newUI")) {
                // A stored null for newUI throws rather than defaulting to false.
                __newUI = savedStateHandle["newUI"] ?: throw IllegalArgumentException("Argument \"newUI\" of type boolean does not support null values")
            } else {
                __newUI = false
            }
            val __checkPassType : String
            if (savedStateHandle.contains("checkPassType")) {
                __checkPassType = savedStateHandle["checkPassType"] ?: throw IllegalArgumentException("Argument \"checkPassType\" is marked as non-null but was passed a null value")
            } else {
                __checkPassType = ""
            }
            val __popUpId : Int
            if (savedStateHandle.contains("popUpId")) {
                // The Int type is inferred from the local, and a stored null throws instead of
                // producing -1.
                __popUpId = savedStateHandle["popUpId"] ?: throw IllegalArgumentException("Argument \"popUpId\" of type integer does not support null values")
            } else {
                __popUpId = -1
            }
            // The constructor order matches fromBundle and the property order of the class.
            return ConfirmPasswordFullDialogArgs(__title, __des, __hasLogout, __titleButtonNegative, __newUI, __checkPassType, __popUpId)
        }
    }
}
