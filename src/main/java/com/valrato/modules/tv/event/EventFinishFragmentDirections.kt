/*
 * Gives the event finish screen the same three navigation actions, each delegating unchanged to
 * EventDetailNavDirections.
 */
package com.valrato.modules.tv.event

import androidx.navigation.NavDirections
import com.valrato.modules.tv.EventDetailNavDirections

/**
 * Cannot be instantiated, so callers use the companion functions directly.
 */
class EventFinishFragmentDirections private constructor() {
    companion object {
        /**
         * An omitted id is passed on as an empty string.
         */
        fun actionGlobalToEventPlayer(id: String = ""): NavDirections {
            return EventDetailNavDirections.actionGlobalToEventPlayer(id)
        }

        fun actionGlobalToEventFinishDialog(): NavDirections {
            return EventDetailNavDirections.actionGlobalToEventFinishDialog()
        }

        fun actionGlobalToVodDescriptionDialog(title: String = "", des: String = ""): NavDirections {
            return EventDetailNavDirections.actionGlobalToVodDescriptionDialog(title, des)
        }
    }
}
