/*
 * Carries the preview-package screen's arguments and converts them to and from a Bundle and a
 * SavedStateHandle under the same nine string keys. toBundle and toSavedStateHandle write every
 * property. fromBundle and fromSavedStateHandle read each key back and use the constructor's
 * default for any key that is absent, so a round trip gives back an equal instance. The key
 * strings in the writers and the readers must match exactly, or a value is silently replaced by
 * its default when read back.
 */
package com.valrato.modules.tv.features.payment.preview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Each default here is repeated by hand as the fallback in both readers below, so changing one
 * default means changing all three places, or an absent key decodes differently from a freshly
 * constructed instance.
 */
data class PreviewPackageFragmentArgs(
    val packageId: String = "",
    val fromSource: String = "main",
    val dcbPackageType: String = "svod",
    val idToPlay: String? = "",
    val popupToId: Int = -1,
    val popUpToInclusive: Boolean = true,
    val requirePopupToIdWhenPressNegative: Boolean = false,
    val refId: String? = "",
    val navigationPayment: String = "",
) : NavArgs {
    /**
     * Writes all nine keys, even a null idToPlay or refId, so fromBundle finds the key present and
     * keeps the null instead of falling back to the empty-string default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("packageId", this.packageId)
        result.putString("fromSource", this.fromSource)
        result.putString("dcbPackageType", this.dcbPackageType)
        result.putString("idToPlay", this.idToPlay)
        result.putInt("popupToId", this.popupToId)
        result.putBoolean("popUpToInclusive", this.popUpToInclusive)
        result.putBoolean(
            "requirePopupToIdWhenPressNegative",
            this.requirePopupToIdWhenPressNegative
        )
        result.putString("refId", this.refId)
        result.putString("navigationPayment", this.navigationPayment)
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle restores the same values, including a
     * null idToPlay or refId.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("packageId", this.packageId)
        result.set("fromSource", this.fromSource)
        result.set("dcbPackageType", this.dcbPackageType)
        result.set("idToPlay", this.idToPlay)
        result.set("popupToId", this.popupToId)
        result.set("popUpToInclusive", this.popUpToInclusive)
        result.set("requirePopupToIdWhenPressNegative", this.requirePopupToIdWhenPressNegative)
        result.set("refId", this.refId)
        result.set("navigationPayment", this.navigationPayment)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewPackageFragmentArgs {
            val packageId: String
            var fromSource: String
            val dcbPackageType: String
            var idToPlay: String?
            var popupToId: Int
            val popUpToInclusive: Boolean
            var requirePopupToIdWhenPressNegative: Boolean
            val refId: String?
            val navigationPayment: String
            // Sets the class loader on the bundle before any value is read, so unparcelling uses
            // this class's loader.
            bundle.classLoader = PreviewPackageFragmentArgs::class.java.classLoader
            // For non-nullable strings, a missing key falls back to the default but a key present
            // with a null value is rejected. For example, a bundle without packageId gives "",
            // while one mapping packageId to null throws IllegalArgumentException.
            if (bundle.containsKey("packageId")) {
                packageId = if (bundle.getString("packageId") != null) {
                    bundle.getString("packageId")!!
                } else {
                    throw IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                packageId = ""
            }
            if (bundle.containsKey("fromSource")) {
                val fromSource2 = bundle.getString("fromSource")
                fromSource = if (fromSource2 != null) {
                    fromSource2
                } else {
                    throw IllegalArgumentException("Argument \"fromSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                fromSource = "main"
            }
            if (bundle.containsKey("dcbPackageType")) {
                val dcbPackageType2 = bundle.getString("dcbPackageType")
                dcbPackageType = if (dcbPackageType2 != null) {
                    dcbPackageType2
                } else {
                    throw IllegalArgumentException("Argument \"dcbPackageType\" is marked as non-null but was passed a null value.")
                }
            } else {
                dcbPackageType = "svod"
            }
            // idToPlay is nullable, so a present key holding null stays null; only an absent key
            // gives "".
            idToPlay = if (bundle.containsKey("idToPlay")) {
                bundle.getString("idToPlay")
            } else {
                ""
            }
            // Bundle.getInt returns 0, not -1, when the key exists but holds a value of another
            // type, so -1 appears only when the key is absent.
            popupToId = if (bundle.containsKey("popupToId")) {
                bundle.getInt("popupToId")
            } else {
                -1
            }
            popUpToInclusive = if (bundle.containsKey("popUpToInclusive")) {
                bundle.getBoolean("popUpToInclusive")
            } else {
                true
            }
            requirePopupToIdWhenPressNegative = if (bundle.containsKey("requirePopupToIdWhenPressNegative")) {
                bundle.getBoolean("requirePopupToIdWhenPressNegative")
            } else {
                false
            }
            // Same rule as idToPlay: a stored null is kept, and an absent key becomes "".
            refId = if (bundle.containsKey("refId")) {
                bundle.getString("refId")
            } else {
                ""
            }
            // navigationPayment follows the non-null rule: a missing key gives "", but a present
            // null throws.
            if (bundle.containsKey("navigationPayment")) {
                val navigationPayment2 = bundle.getString("navigationPayment")
                navigationPayment = if (navigationPayment2 != null) {
                    navigationPayment2
                } else {
                    throw IllegalArgumentException("Argument \"navigationPayment\" is marked as non-null but was passed a null value.")
                }
            } else {
                navigationPayment = ""
            }
            // Arguments are passed by position, so this order must match the constructor's
            // parameter order exactly.
            return PreviewPackageFragmentArgs(
                packageId,
                fromSource,
                dcbPackageType,
                idToPlay,
                popupToId,
                popUpToInclusive,
                requirePopupToIdWhenPressNegative,
                refId,
                navigationPayment
            )
        }

        /**
         * Follows the same default-on-missing rules as fromBundle. The explicit casts throw
         * ClassCastException if a key holds a value of another type.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PreviewPackageFragmentArgs {
            val packageId: String
            var fromSource: String
            val dcbPackageType: String
            var idToPlay: String?
            var popupToId: Int
            val popUpToInclusive: Boolean
            var requirePopupToIdWhenPressNegative: Boolean
            val refId: String?
            val navigationPayment: String
            if (savedStateHandle.contains("packageId")) {
                packageId = savedStateHandle.get<String>("packageId") as String? ?: throw IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value")
            } else {
                packageId = ""
            }
            if (savedStateHandle.contains("fromSource")) {
                fromSource = savedStateHandle.get<String>("fromSource") as String? ?: throw IllegalArgumentException("Argument \"fromSource\" is marked as non-null but was passed a null value")
            } else {
                fromSource = "main"
            }
            if (savedStateHandle.contains("dcbPackageType")) {
                dcbPackageType = savedStateHandle.get<String>("dcbPackageType") as String? ?: throw IllegalArgumentException("Argument \"dcbPackageType\" is marked as non-null but was passed a null value")
            } else {
                dcbPackageType = "svod"
            }
            if (savedStateHandle.contains("idToPlay")) {
                // No cast or null check, since idToPlay may be null; a stored null passes through
                // unchanged.
                idToPlay = savedStateHandle.get<String>("idToPlay")
            } else {
                idToPlay = ""
            }
            // Unlike a Bundle, a SavedStateHandle can hold null for an Int or Boolean key, so
            // popupToId and the two flags throw on a stored null instead of using their defaults.
            if (savedStateHandle.contains("popupToId")) {
                popupToId = savedStateHandle.get<Int>("popupToId") as Int? ?: throw IllegalArgumentException("Argument \"popupToId\" of type integer does not support null values")
            } else {
                popupToId = -1
            }
            if (savedStateHandle.contains("popUpToInclusive")) {
                popUpToInclusive = savedStateHandle.get<Boolean>("popUpToInclusive") as Boolean? ?: throw IllegalArgumentException("Argument \"popUpToInclusive\" of type boolean does not support null values")
            } else {
                popUpToInclusive = true
            }
            if (savedStateHandle.contains("requirePopupToIdWhenPressNegative")) {
                requirePopupToIdWhenPressNegative = savedStateHandle.get<Boolean>("requirePopupToIdWhenPressNegative") as Boolean? ?: throw IllegalArgumentException("Argument \"requirePopupToIdWhenPressNegative\" of type boolean does not support null values")
            } else {
                requirePopupToIdWhenPressNegative = false
            }
            if (savedStateHandle.contains("refId")) {
                refId = savedStateHandle.get<String>("refId")
            } else {
                refId = ""
            }
            if (savedStateHandle.contains("navigationPayment")) {
                navigationPayment = savedStateHandle.get<String>("navigationPayment") as String? ?: throw IllegalArgumentException("Argument \"navigationPayment\" is marked as non-null but was passed a null value")
            } else {
                navigationPayment = ""
            }
            // Same positional order as the constructor and as fromBundle's return.
            return PreviewPackageFragmentArgs(packageId, fromSource, dcbPackageType, idToPlay, popupToId, popUpToInclusive, requirePopupToIdWhenPressNegative, refId, navigationPayment)
        }
    }
}
