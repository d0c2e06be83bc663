/*
 * Carries the account-info screen's two navigation arguments to and from a Bundle or a
 * SavedStateHandle. The writers and the readers use the same key strings, so a key renamed on one
 * side only is silently read back as its default. A missing key falls back to the constructor
 * default (false, or the empty string). A key that is present but holds null is rejected with
 * IllegalArgumentException.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccountInforFragmentArgs(
    val requireStartSettingWhenBack: Boolean = false,
    val idRequireSelected: String = ""
) : NavArgs {
    /**
     * Every field is written, defaults included, so fromBundle on this Bundle gives back an equal
     * instance.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("requireStartSettingWhenBack", this.requireStartSettingWhenBack)
        bundle.putString("idRequireSelected", this.idRequireSelected)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle["requireStartSettingWhenBack"] = this.requireStartSettingWhenBack
        savedStateHandle["idRequireSelected"] = this.idRequireSelected
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountInforFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel its contents with
            // this app's classes.
            bundle.classLoader = AccountInforFragmentArgs::class.java.classLoader
            val __requireStartSettingWhenBack: Boolean
            if (bundle.containsKey("requireStartSettingWhenBack")) {
                __requireStartSettingWhenBack = bundle.getBoolean("requireStartSettingWhenBack")
            } else {
                __requireStartSettingWhenBack = false
            }
            val __idRequireSelected: String
            if (bundle.containsKey("idRequireSelected")) {
                // A present key with a null value throws here, while an absent key quietly becomes
                // the empty string below.
                __idRequireSelected = bundle.getString("idRequireSelected") ?: throw IllegalArgumentException("Argument \"idRequireSelected\" is marked as non-null but was passed a null value.")
            } else {
                __idRequireSelected = ""
            }
            return AccountInforFragmentArgs(__requireStartSettingWhenBack, __idRequireSelected)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountInforFragmentArgs {
            val __requireStartSettingWhenBack: Boolean?
            if (savedStateHandle.contains("requireStartSettingWhenBack")) {
                __requireStartSettingWhenBack = savedStateHandle.get("requireStartSettingWhenBack")
                // contains was true, so null here means the key was stored with an explicit null,
                // which a non-null Boolean cannot hold.
                if (__requireStartSettingWhenBack == null) {
                    throw IllegalArgumentException("Argument \"requireStartSettingWhenBack\" of type boolean does not support null values")
                }
            } else {
                __requireStartSettingWhenBack = false
            }
            val __idRequireSelected: String?
            if (savedStateHandle.contains("idRequireSelected")) {
                __idRequireSelected = savedStateHandle.get("idRequireSelected")
                if (__idRequireSelected == null) {
                    throw IllegalArgumentException("Argument \"idRequireSelected\" is marked as non-null but was passed a null value")
                }
            } else {
                __idRequireSelected = ""
            }
            return AccountInforFragmentArgs(__requireStartSettingWhenBack, __idRequireSelected)
        }
    }
}
