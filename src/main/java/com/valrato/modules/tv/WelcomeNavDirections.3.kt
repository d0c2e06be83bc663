package com.valrato.modules.tv

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor means this class is only a holder for the nested directions.
 */
class WelcomeNavDirections private constructor() {

    /**
     * Because listImage is an Array, the generated equals compares it by reference, so two
     * instances with equal contents in different arrays are unequal.
     */
    data class ActionGlobalToIntroFragment(
        val listImage: Array<String>?,
        val eventId: String = "",
        val type: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_intro_fragment

        /**
         * Each read builds a fresh Bundle from the current field values.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // A null listImage is stored as a null entry, not omitted.
                putStringArray("listImage", listImage)
                putString("eventId", eventId)
                putString("type", type)
            }
    }

    data class ActionGlobalToInteractionFragment(
        val eventId: String = "",
        val type: String = "",
        val background: String = "",
        val image: String = "",
        val headTitle: String = "",
        val title: String = "",
        val description: String = "",
        val buttonString: String = "",
        val deeplink: String = "",
        val launchFromHome: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_interaction_fragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("eventId", eventId)
                putString("type", type)
                putString("background", background)
                putString("image", image)
                putString("headTitle", headTitle)
                putString("title", title)
                putString("description", description)
                putString("buttonString", buttonString)
                putString("deeplink", deeplink)
                putBoolean("launchFromHome", launchFromHome)
            }
    }

    data class ActionGlobalToLive(
        val id: String = "",
        val name: String = "",
        val isClickLiveTv: Boolean = false,
        val enableLiveChat: Boolean = false,
        val idLiveChat: String = "",
        val endTimeEvent: Long = 0L,
        val blockType: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_live

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("id", id)
                putString("name", name)
                putBoolean("isClickLiveTv", isClickLiveTv)
                // These keys are snake_case while the property names are camelCase, so the
                // receiving destination must read "enable_live_chat" and "id_live_chat" exactly;
                // renaming either side breaks the lookup.
                putBoolean("enable_live_chat", enableLiveChat)
                putString("id_live_chat", idLiveChat)
                putLong("endTimeEvent", endTimeEvent)
                putString("blockType", blockType)
            }
    }
}
