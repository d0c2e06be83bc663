/*
 * Provides three navigation actions for the event detail screen. Each one forwards its arguments
 * unchanged to EventDetailNavDirections and returns the NavDirections it produces.
 */
package com.valrato.modules.tv.event

import androidx.navigation.NavDirections
import com.valrato.modules.tv.EventDetailNavDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class EventDetailFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToEventPlayer(id: String = ""): NavDirections {
            return EventDetailNavDirections.actionGlobalToEventPlayer(id)
        }

        fun actionGlobalToEventFinishDialog(): NavDirections {
            return EventDetailNavDirections.actionGlobalToEventFinishDialog()
        }

        /**
         * Both strings default to empty when the caller omits them.
         */
        fun actionGlobalToVodDescriptionDialog(title: String = "", des: String = ""): NavDirections {
            return EventDetailNavDirections.actionGlobalToVodDescriptionDialog(title, des)
        }
    }
}
