/*
 * Exposes the navigation actions available from the user control panel screen. Each action
 * forwards its arguments unchanged and in the same order to the matching HomeNavDirections action,
 * then returns the NavDirections it builds. The class cannot be instantiated, so callers use the
 * companion functions. The defaults declared here are what a caller from this screen gets when it
 * omits an argument.
 */
package com.valrato.modules.tv.features.user_control_panel

import androidx.navigation.NavDirections

import com.valrato.modules.tv.HomeNavDirections

class UserControlPanelFragmentDirections private constructor() {
    companion object {
        /**
         * Eleven arguments are forwarded by position, so two String parameters swapped here would
         * still compile but would send values to the wrong fields.
         */
        fun actionGlobalToCategoryNavigation(title: String = "", structureId: String = "",
                structureType: String = "", blockType: String = "", blockTypeContent: String =
                "", pageId: String = "", customData: String = "", searchQuery: String = "",
                searchType: String = "", browserMode: Boolean = false, isFromTvGuide: Boolean =
                false): NavDirections = HomeNavDirections.actionGlobalToCategoryNavigation(title,
                structureId, structureType, blockType, blockTypeContent, pageId, customData,
                searchQuery, searchType, browserMode, isFromTvGuide)

        fun actionGlobalToGoogleSearch(): NavDirections = HomeNavDirections.actionGlobalToGoogleSearch()

        fun actionGlobalToSearch(textToSearch: String = ""): NavDirections =
                HomeNavDirections.actionGlobalToSearch(textToSearch)

        fun actionGlobalToSettingNav(): NavDirections = HomeNavDirections.actionGlobalToSettingNav()

        fun actionGlobalToUserControlPanel(): NavDirections =
                HomeNavDirections.actionGlobalToUserControlPanel()

        fun actionGlobalToSportDetailNavigation(pageId: String = "", title: String = ""): NavDirections =
                HomeNavDirections.actionGlobalToSportDetailNavigation(pageId, title)

        /**
         * All eight arguments pass through by position, so their order must match the
         * HomeNavDirections signature; an omitted argument takes the preset shown here.
         */
        fun actionGlobalToSportTournament(id: String = "63", pageId: String = "", title: String =
                "Premier league", isFromTime: Boolean = false, type: String =
                "table_league_detail", blockType: String = "sport_sidebyside", position: Int = 0,
                customData: String = ""): NavDirections =
                HomeNavDirections.actionGlobalToSportTournament(id, pageId, title, isFromTime,
                type, blockType, position, customData)

        fun actionGlobalToNotification(): NavDirections = HomeNavDirections.actionGlobalToNotification()
    }
}
