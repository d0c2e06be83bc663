/*
 * Builds the navigation requests that the app's global actions use: each request pairs a fixed
 * action id with a Bundle of arguments. Requests that carry arguments are data classes, and their
 * `arguments` getter copies each property into a Bundle under a key equal to the property name.
 * Companion factory functions are the entry point. They return the `NavDirections` interface, so
 * callers never depend on the concrete classes. Actions with no arguments use
 * `ActionOnlyNavDirections`, which carries only the id.
 */
package com.valrato.modules.tv

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Holds no state of its own; it only groups the request types and the factories.
 */
class HomeNavDirections {
    /**
     * Every parameter is optional: strings default to empty and flags to false, so a caller sets
     * only the fields it needs and the rest still reach the Bundle.
     */
    data class ActionGlobalToCategoryNavigation(
        val title: String = "", val structureId: String = "", val structureType: String = "",
        val blockType: String = "", val blockTypeContent: String = "", val pageId: String = "",
        val customData: String = "", val searchQuery: String = "", val searchType: String = "",
        val isCheckedMode: Boolean = false, val isNavigateFromItself: Boolean = false,
    ) : NavDirections {
        /**
         * The id is fixed per class and does not depend on any argument.
         */
        override val actionId: Int = R.id.action_global_to_category_navigation

        /**
         * A new Bundle is built on every read, so changing one returned Bundle never affects a
         * later read or the properties. It holds eleven entries: nine strings and two booleans.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The labelled `this` points at the request object rather than the Bundle that
                // `apply` makes the receiver.
                putString("title", this@ActionGlobalToCategoryNavigation.title)
                putString("structureId", this@ActionGlobalToCategoryNavigation.structureId)
                putString("structureType", this@ActionGlobalToCategoryNavigation.structureType)
                putString("blockType", this@ActionGlobalToCategoryNavigation.blockType)
                putString("blockTypeContent", this@ActionGlobalToCategoryNavigation.blockTypeContent)
                putString("pageId", this@ActionGlobalToCategoryNavigation.pageId)
                putString("customData", this@ActionGlobalToCategoryNavigation.customData)
                putString("searchQuery", this@ActionGlobalToCategoryNavigation.searchQuery)
                putString("searchType", this@ActionGlobalToCategoryNavigation.searchType)
                putBoolean("isCheckedMode", this@ActionGlobalToCategoryNavigation.isCheckedMode)
                putBoolean("isNavigateFromItself", this@ActionGlobalToCategoryNavigation.isNavigateFromItself)
            }
    }

    /**
     * Carries one string, which is written under the key `textToSearch`.
     */
    data class ActionGlobalToSearch(val textToSearch: String = "") : NavDirections {
        override val actionId: Int = R.id.action_global_to_search

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("textToSearch", this@ActionGlobalToSearch.textToSearch)
            }
    }

    /**
     * Constructor order is pageId then title, and the factory below passes them in that same
     * order.
     */
    data class ActionGlobalToSportDetailNavigation(
        val pageId: String = "", val title: String = "", ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_sport_detail_navigation

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("pageId", this@ActionGlobalToSportDetailNavigation.pageId)
                putString("title", this@ActionGlobalToSportDetailNavigation.title)
            }
    }

    /**
     * Unlike the other requests, most defaults here are non-empty, so an omitted argument still
     * sends a concrete value rather than a blank one.
     */
    data class ActionGlobalToSportTournament(
        val id: String = "63", val pageId: String = "", val title: String = "Premier league",
        val isRankGroup: Boolean = false, val type: String = "table_league_detail",
        val blockType: String = "sport_sidebyside", val selectedFocus: Int = 0, val customData: String = "",
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_sport_tournament

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("id", this@ActionGlobalToSportTournament.id)
                putString("pageId", this@ActionGlobalToSportTournament.pageId)
                putString("title", this@ActionGlobalToSportTournament.title)
                putBoolean("isRankGroup", this@ActionGlobalToSportTournament.isRankGroup)
                putString("type", this@ActionGlobalToSportTournament.type)
                putString("blockType", this@ActionGlobalToSportTournament.blockType)
                // This is the only integer argument, so the reader must fetch it as an Int, not a
                // String.
                putInt("selectedFocus", this@ActionGlobalToSportTournament.selectedFocus)
                putString("customData", this@ActionGlobalToSportTournament.customData)
            }
    }

    companion object {
        /**
         * Arguments are forwarded by position, so the order here must stay identical to the
         * constructor's or values land under the wrong keys.
         */
        fun actionGlobalToCategoryNavigation(title: String = "", structureId: String = "",
                                             structureType: String = "", blockType: String = "", blockTypeContent: String = "",
                                             pageId: String = "", customData: String = "", searchQuery: String = "",
                                             searchType: String = "", isCheckedMode: Boolean = false,
                                             isNavigateFromItself: Boolean = false,
        ): NavDirections = ActionGlobalToCategoryNavigation(title, structureId, structureType, blockType,
            blockTypeContent, pageId, customData, searchQuery, searchType, isCheckedMode, isNavigateFromItself)

        /**
         * `ActionOnlyNavDirections` supplies an empty argument Bundle, so the destination receives
         * nothing beyond the action.
         */
        fun actionGlobalToGoogleSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_google_search)

        fun actionGlobalToNotification(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_notification)

        fun actionGlobalToSearch(textToSearch: String = ""): NavDirections = ActionGlobalToSearch(textToSearch)

        fun actionGlobalToSettingNav(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_setting_nav)

        fun actionGlobalToSportDetailNavigation(pageId: String = "",
                                                title: String = ""): NavDirections = ActionGlobalToSportDetailNavigation(pageId, title)

        /**
         * These defaults repeat the ones on the data class, so changing a default means editing
         * both places or callers of the two paths will diverge.
         */
        fun actionGlobalToSportTournament(id: String = "63", pageId: String = "",
                                          title: String = "Premier league", isRankGroup: Boolean = false, type: String = "table_league_detail",
                                          blockType: String = "sport_sidebyside", selectedFocus: Int = 0, customData: String = "",
        ): NavDirections = ActionGlobalToSportTournament(id, pageId, title, isRankGroup, type, blockType, selectedFocus, customData)

        fun actionGlobalToUserControlPanel(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_user_control_panel)
    }
}
