/*
 * Holds the navigation arguments for a payment package plan screen and converts them to and from a
 * Bundle and a SavedStateHandle under the same string keys. toBundle and toSavedStateHandle write
 * every property. fromBundle and fromSavedStateHandle read them back, using the constructor
 * defaults when a key is absent and throwing IllegalArgumentException when packageId is missing or
 * when a non-null argument holds null. The key strings must match exactly across all four methods,
 * or a round trip falls back to the defaults without any error.
 */
package com.valrato.modules.tv.features.payment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * packageId is the only property without a default. The nullable String properties default to an
 * empty string, not null, so null only appears when a caller passes it explicitly or a stored key
 * holds it.
 */
data class PaymentPackagePlanFragmentArgs(
    val packageId: String,
    val fromSource: String = "main",
    val dcbPackageType: String = "svod",
    val idToPlay: String? = "",
    val popupToId: Int = -1,
    val popUpToInclusive: Boolean = true,

    val dataType: String? = "",
    val eventType: String? = "",
    val isPlaySchedules: Boolean = false,
    val idOfSchedules: String = "",

    val playFromVideo: Boolean = false,
    val refId: String? = "",
    val launchFromId: Int = 0,

    val isPreview: Int = 0
) : NavArgs {

    /**
     * Writes all fourteen properties, including nullable ones. A null idToPlay, dataType,
     * eventType or refId is stored as a present key with a null value, so fromBundle sees the key
     * and returns null rather than the empty-string default.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("packageId", packageId)
            putString("fromSource", fromSource)
            putString("dcbPackageType", dcbPackageType)
            putString("idToPlay", idToPlay)

            // The Int and Boolean values are stored with typed puts so that fromBundle's getInt
            // and getBoolean read them back as the same types.
            putInt("popupToId", popupToId)
            putBoolean("popUpToInclusive", popUpToInclusive)

            putString("dataType", dataType)
            putString("eventType", eventType)
            putBoolean("isPlaySchedules", isPlaySchedules)
            putString("idOfSchedules", idOfSchedules)

            putBoolean("playFromVideo", playFromVideo)
            putString("refId", refId)
            putInt("launchFromId", launchFromId)

            putInt("isPreview", isPreview)
        }
    }

    /**
     * Uses the same keys as toBundle. Setting a null value still registers the key, so
     * fromSavedStateHandle treats it as present.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("packageId", packageId)
            set("fromSource", fromSource)
            set("dcbPackageType", dcbPackageType)
            set("idToPlay", idToPlay)

            set("popupToId", popupToId)
            set("popUpToInclusive", popUpToInclusive)

            set("dataType", dataType)
            set("eventType", eventType)
            set("isPlaySchedules", isPlaySchedules)
            set("idOfSchedules", idOfSchedules)

            set("playFromVideo", playFromVideo)
            set("refId", refId)
            set("launchFromId", launchFromId)

            set("isPreview", isPreview)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentPackagePlanFragmentArgs {
            // Bundle uses its class loader when it unparcels stored values, so this is set before
            // any of the reads below.
            bundle.classLoader = PaymentPackagePlanFragmentArgs::class.java.classLoader
            // There are two distinct failures: a missing key and a key present with a null value
            // each throw their own message.
            val packageId = if (bundle.containsKey("packageId")) {
                bundle.getString("packageId")
                    ?: throw IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"packageId\" is missing and does not have an android:defaultValue")
            }

            // A present key holding null throws instead of falling back to "main". Only absence
            // yields the default.
            val fromSource = if (bundle.containsKey("fromSource")) {
                bundle.getString("fromSource")
                    ?: throw IllegalArgumentException("Argument \"fromSource\" is marked as non-null but was passed a null value.")
            } else {
                "main"
            }

            val dcbPackageType = if (bundle.containsKey("dcbPackageType")) {
                bundle.getString("dcbPackageType")
                    ?: throw IllegalArgumentException("Argument \"dcbPackageType\" is marked as non-null but was passed a null value.")
            } else {
                "svod"
            }

            // When the key is present, null passes through. For example, toBundle with idToPlay =
            // null gives back null here, not "".
            val idToPlay = if (bundle.containsKey("idToPlay")) {
                bundle.getString("idToPlay")
            } else {
                ""
            }

            // Bundle.getInt returns 0 when the key holds a non-Int value, so a wrongly typed entry
            // gives 0 rather than the -1 default.
            val popupToId = if (bundle.containsKey("popupToId")) {
                bundle.getInt("popupToId")
            } else {
                -1
            }

            // getBoolean returns false for a key holding a non-Boolean value, so such an entry
            // overrides the true default with false.
            val popUpToInclusive = if (bundle.containsKey("popUpToInclusive")) {
                bundle.getBoolean("popUpToInclusive")
            } else {
                true
            }

            val dataType = if (bundle.containsKey("dataType")) {
                bundle.getString("dataType")
            } else {
                ""
            }

            val eventType = if (bundle.containsKey("eventType")) {
                bundle.getString("eventType")
            } else {
                ""
            }

            val isPlaySchedules = if (bundle.containsKey("isPlaySchedules")) {
                bundle.getBoolean("isPlaySchedules")
            } else {
                false
            }

            // Unlike the other optional strings, idOfSchedules is non-null, so a stored null
            // throws instead of passing through.
            val idOfSchedules = if (bundle.containsKey("idOfSchedules")) {
                bundle.getString("idOfSchedules")
                    ?: throw IllegalArgumentException("Argument \"idOfSchedules\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            val playFromVideo = if (bundle.containsKey("playFromVideo")) {
                bundle.getBoolean("playFromVideo")
            } else {
                false
            }

            val refId = if (bundle.containsKey("refId")) {
                bundle.getString("refId")
            } else {
                ""
            }

            // An absent key gives 0, the same value the constructor default uses.
            val launchFromId = if (bundle.containsKey("launchFromId")) {
                bundle.getInt("launchFromId")
            } else {
                0
            }

            // isPreview is read as an Int, not a Boolean, with 0 when the key is absent.
            val isPreview = if (bundle.containsKey("isPreview")) {
                bundle.getInt("isPreview")
            } else {
                0
            }

            // Arguments are passed by position, so their order must match the constructor.
            // Swapping two same-typed neighbours such as dataType and eventType would still
            // compile.
            return PaymentPackagePlanFragmentArgs(
                packageId,
                fromSource,
                dcbPackageType,
                idToPlay,
                popupToId,
                popUpToInclusive,
                dataType,
                eventType,
                isPlaySchedules,
                idOfSchedules,
                playFromVideo,
                refId,
                launchFromId,
                isPreview
            )
        }

        /**
         * Mirrors fromBundle's defaults and null rules for Strings. Because get returns null
         * instead of a primitive default, a null stored for an Int or Boolean key throws here,
         * where fromBundle would read 0 or false.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentPackagePlanFragmentArgs {

            // packageId has no default in this path either: a missing key throws.
            val packageId = if (savedStateHandle.contains("packageId")) {
                savedStateHandle.get<String>("packageId")
                    ?: throw IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"packageId\" is missing and does not have an android:defaultValue")
            }

            val fromSource = if (savedStateHandle.contains("fromSource")) {
                savedStateHandle.get<String>("fromSource")
                    ?: throw IllegalArgumentException("Argument \"fromSource\" is marked as non-null but was passed a null value")
            } else {
                "main"
            }

            val dcbPackageType = if (savedStateHandle.contains("dcbPackageType")) {
                savedStateHandle.get<String>("dcbPackageType")
                    ?: throw IllegalArgumentException("Argument \"dcbPackageType\" is marked as non-null but was passed a null value")
            } else {
                "svod"
            }

            val idToPlay = if (savedStateHandle.contains("idToPlay")) {
                savedStateHandle.get<String>("idToPlay")
            } else {
                ""
            }

            val popupToId = if (savedStateHandle.contains("popupToId")) {
                // A stored null throws. Only an absent key gives the -1 default.
                savedStateHandle.get<Int>("popupToId") ?: throw IllegalArgumentException("Argument \"popupToId\" of type integer does not support null values")
            } else {
                -1
            }

            val popUpToInclusive = if (savedStateHandle.contains("popUpToInclusive")) {
                // Null throws here. Only an absent key falls back to true.
                savedStateHandle.get<Boolean>("popUpToInclusive") ?: throw java.lang.IllegalArgumentException("Argument \"popUpToInclusive\" of type boolean does not support null values")
            } else {
                true
            }

            // dataType stays nullable: a present key with null returns null. Only absence gives
            // "".
            val dataType = if (savedStateHandle.contains("dataType")) {
                savedStateHandle.get<String>("dataType")
            } else {
                ""
            }

            val eventType = if (savedStateHandle.contains("eventType")) {
                savedStateHandle.get<String>("eventType")
            } else {
                ""
            }

            val isPlaySchedules = if (savedStateHandle.contains("isPlaySchedules")) {
                // A present key with null throws, unlike fromBundle, which would read false.
                savedStateHandle.get<Boolean>("isPlaySchedules") ?: throw java.lang.IllegalArgumentException("Argument \"isPlaySchedules\" of type boolean does not support null values")
            } else {
                false
            }

            // Same non-null rule as in fromBundle: a present key with null throws.
            val idOfSchedules = if (savedStateHandle.contains("idOfSchedules")) {
                savedStateHandle.get<String>("idOfSchedules")
                    ?: throw IllegalArgumentException("Argument \"idOfSchedules\" is marked as non-null but was passed a null value")
            } else {
                ""
            }

            // A stored null for playFromVideo throws. An absent key gives false.
            val playFromVideo = if (savedStateHandle.contains("playFromVideo")) {
                savedStateHandle.get<Boolean>("playFromVideo") ?: throw IllegalArgumentException("Argument \"playFromVideo\" of type boolean does not support null values")
            } else {
                false
            }

            // refId is nullable, so a stored null passes through unchanged.
            val refId = if (savedStateHandle.contains("refId")) {
                savedStateHandle.get<String>("refId")
            } else {
                ""
            }

            val launchFromId = if (savedStateHandle.contains("launchFromId")) {
                // launchFromId rejects null like the other Int keys. An absent key gives 0.
                savedStateHandle.get<Int>("launchFromId") ?: throw IllegalArgumentException("Argument \"launchFromId\" of type integer does not support null values")
            } else {
                0
            }

            // Same Int handling as launchFromId: null throws, and absence gives 0.
            val isPreview = if (savedStateHandle.contains("isPreview")) {
                savedStateHandle.get<Int>("isPreview") ?: throw IllegalArgumentException("Argument \"isPreview\" of type integer does not support null values")
            } else {
                0
            }

            // Same positional order as the constructor call in fromBundle, and it must stay in
            // step with the property declarations.
            return PaymentPackagePlanFragmentArgs(
                packageId,
                fromSource,
                dcbPackageType,
                idToPlay,
                popupToId,
                popUpToInclusive,
                dataType,
                eventType,
                isPlaySchedules,
                idOfSchedules,
                playFromVideo,
                refId,
                launchFromId,
                isPreview
            )
        }
    }
}
