/*
 * Reads navigation arguments from a Bundle by overriding contains and decodeValue of
 * CoroutineIntrinsicsKt.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavType
import androidx.savedstate.read

class BundleArgReader(private val savedState: Bundle, private val typeMap: Map<String, NavType<*>>): CoroutineIntrinsicsKt() {

    override fun contains(key: String): Boolean {
        return savedState.read { contains(key) }
    }

    override fun decodeValue(key: String): Any? {
        // A key missing from typeMap makes decodeValue return null rather than fail.
        val navType = typeMap[key]
        return navType?.get(savedState, key)
    }

}
