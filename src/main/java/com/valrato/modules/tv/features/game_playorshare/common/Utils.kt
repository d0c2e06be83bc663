/*
 * Small helpers: one sets a view group's descendant focus mode, and the other parses text to an
 * Int.
 */
package com.valrato.modules.tv.features.game_playorshare.common

import android.view.ViewGroup

object Utils {
    fun changeFocusModeViewGroup(viewGroup: ViewGroup, mode: Int) {
        viewGroup.descendantFocusability = mode
    }

    /**
     * Any parse failure returns 0: "42" -> 42, while "abc", "" and the out-of-range "3000000000"
     * all give 0.
     */
    fun makeSafeStringToInt(valueData: String): Int {
        return try {
            valueData.toInt()
        } catch (e: Exception) {
            0
        }
    }
}
