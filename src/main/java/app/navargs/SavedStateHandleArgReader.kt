/*
 * Reads navigation arguments from a SavedStateHandle by overriding contains and decodeValue of
 * CoroutineIntrinsicsKt, using typeMap for the NavType of each key.
 */
package app.navargs

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.savedstate.savedState

class SavedStateHandleArgReader(private val handle: SavedStateHandle, private val typeMap: Map<String, NavType<*>>): CoroutineIntrinsicsKt() {

    override fun contains(key: String): Boolean {
        return handle.contains(key)
    }

    override fun decodeValue(key: String): Any? {
        // The raw handle value is wrapped in a one-entry saved state so the NavType can read it by
        // key, as it would from a Bundle.
        val bundle = savedState(mapOf(key to handle.get<Any?>(key)))
        // A key with no registered type throws IllegalStateException, unlike BundleArgReader,
        // which returns null.
        val navType = typeMap[key]
            ?: error("Failed to find type for $key when decoding $handle")
        return navType.get(bundle, key)
    }

}
