/*
 * Holds five launcher event strings, each defaulting to empty, as a GeneralBehavior value.
 */
package com.talmeza.modules.tracking.data

import com.talmeza.modules.tracking.face.GeneralBehavior

data class BoxLauncher(
        private val action: String = "",
        private val category: String = "",
        private val label: String = "",
        private val screenId: String = "",
        private val firmwareVersion: String = "") : GeneralBehavior {
    /**
     * Prints every field by name in declaration order, empty ones included.
     */
    override fun toString(): String {
        return "BoxLauncher(action=$action, category=$category, label=$label, screenId=$screenId, firmwareVersion=$firmwareVersion)"
    }
}
