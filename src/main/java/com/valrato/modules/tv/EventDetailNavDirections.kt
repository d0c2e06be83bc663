/*
 * Navigation directions for the event detail screen. Two data-class actions carry string arguments
 * in a Bundle under the keys "id", "title" and "des", and one action carries no arguments. The
 * companion functions build these actions and return them as NavDirections.
 */
package com.valrato.modules.tv

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class EventDetailNavDirections private constructor() {
    /**
     * The id defaults to "", so the player destination receives an empty string rather than a
     * missing key when no id is given.
     */
    data class GlobalToEventPlayerAction(val id: String = "") : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_event_player

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("id", id)
            }
        }
    }

    /**
     * The description is passed under the key "des", so the dialog must read that exact key.
     */
    data class GlobalToVodDescriptionDialogAction(val title: String = "", val des: String = "") : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_vod_description_dialog

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("title", title)
                putString("des", des)
            }
        }
    }

    companion object {
        public fun actionGlobalToEventPlayer(id: String = ""): NavDirections = GlobalToEventPlayerAction(id)

        public fun actionGlobalToVodDescriptionDialog(title: String = "", des: String = ""): NavDirections = GlobalToVodDescriptionDialogAction(title, des)

        /**
         * This action has no argument Bundle content, so the finish dialog receives no arguments.
         */
        public fun actionGlobalToEventFinishDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_event_finish_dialog)
    }
}
