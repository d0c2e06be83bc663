/*
 * Holds the two string arguments for the payment package screen and converts them to and from a
 * Bundle or a SavedStateHandle. Both readers use the same rule for each key. A missing key falls
 * back to the constructor default ("main" or "svod"), while a key that is present but holds null
 * throws IllegalArgumentException. Because the writers always store both keys, a value written by
 * toBundle and read back by fromBundle gives an equal instance.
 */
package com.valrato.modules.tv.features.payment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PaymentPackageFragmentArgs(
    val fromSource: String = "main",
    val dcbPackageType: String = "svod"
) : NavArgs {
    /**
     * Both keys are written every time, so reading the result never takes the default branch.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fromSource", this.fromSource)
        result.putString("dcbPackageType", this.dcbPackageType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fromSource", this.fromSource)
        result.set("dcbPackageType", this.dcbPackageType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentPackageFragmentArgs {
            // The class loader is set before any read, so the Bundle unparcels with this class's
            // loader.
            bundle.setClassLoader(PaymentPackageFragmentArgs::class.java.classLoader)
            val fromSource: String?
            if (bundle.containsKey("fromSource")) {
                fromSource = bundle.getString("fromSource")
                // Only an absent key gets the default. For example, a Bundle holding
                // fromSource=null fails here rather than becoming "main".
                if (fromSource == null) {
                    throw IllegalArgumentException("Argument \"fromSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                fromSource = "main"
            }
            val dcbPackageType: String?
            if (bundle.containsKey("dcbPackageType")) {
                dcbPackageType = bundle.getString("dcbPackageType")
                if (dcbPackageType == null) {
                    throw IllegalArgumentException("Argument \"dcbPackageType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A Bundle without this key, such as one holding only fromSource="settings",
                // yields dcbPackageType "svod".
                dcbPackageType = "svod"
            }
            return PaymentPackageFragmentArgs(fromSource, dcbPackageType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentPackageFragmentArgs {
            val fromSource: String?
            if (savedStateHandle.contains("fromSource")) {
                fromSource = savedStateHandle.get<String>("fromSource")
                if (fromSource == null) {
                    throw IllegalArgumentException("Argument \"fromSource\" is marked as non-null but was passed a null value")
                }
            } else {
                fromSource = "main"
            }
            val dcbPackageType: String?
            if (savedStateHandle.contains("dcbPackageType")) {
                dcbPackageType = savedStateHandle.get<String>("dcbPackageType")
                if (dcbPackageType == null) {
                    // As in fromBundle, an explicitly stored null is rejected rather than replaced
                    // by "svod".
                    throw IllegalArgumentException("Argument \"dcbPackageType\" is marked as non-null but was passed a null value")
                }
            } else {
                dcbPackageType = "svod"
            }
            return PaymentPackageFragmentArgs(fromSource, dcbPackageType)
        }
    }
}
