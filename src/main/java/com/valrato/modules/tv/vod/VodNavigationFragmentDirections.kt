/*
 * Exposes navigation actions for the VOD navigation fragment by forwarding each call to the
 * matching HomeNavDirections factory and returning its NavDirections unchanged. Everything is
 * reached through the companion object, and nothing is stored between calls. Parameters declare
 * their own defaults and are always passed on explicitly, so the defaults written here, not those
 * of HomeNavDirections, are what a caller gets when omitting an argument.
 */
package com.valrato.modules.tv.vod

import androidx.navigation.NavDirections
import com.valrato.modules.tv.HomeNavDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class VodNavigationFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToNotification(): NavDirections = HomeNavDirections.actionGlobalToNotification()

        fun actionGlobalToSettingNav(): NavDirections = HomeNavDirections.actionGlobalToSettingNav()

        fun actionGlobalToUserControlPanel(): NavDirections = HomeNavDirections.actionGlobalToUserControlPanel()

        /**
         * Arguments are forwarded by position, so the order must match HomeNavDirections exactly;
         * most are Strings, and swapping two would compile but send values to the wrong
         * destination arguments.
         */
        fun actionGlobalToCategoryNavigation(
            title: String = "",
            structureId: String = "",
            structureType: String = "",
            blockType: String = "",
            blockTypeContent: String = "",
            pageId: String = "",
            customData: String = "",
            searchQuery: String = "",
            searchType: String = "",
            isSearchBar: Boolean = false,
            isBackVisible: Boolean = false
        ): NavDirections = HomeNavDirections.actionGlobalToCategoryNavigation(
            title,
            structureId,
            structureType,
            blockType,
            blockTypeContent,
            pageId,
            customData,
            searchQuery,
            searchType,
            isSearchBar,
            isBackVisible
        )

        fun actionGlobalToSearch(textToSearch: String = ""): NavDirections = HomeNavDirections.actionGlobalToSearch(
            textToSearch
        )

        fun actionGlobalToSportDetailNavigation(pageId: String = "", title: String = ""): NavDirections =
            HomeNavDirections.actionGlobalToSportDetailNavigation(pageId, title)

        /**
         * Omitting every argument still yields a populated action: id "63", title "Premier
         * league", type "table_league_detail", blockType "sport_sidebyside", position 0 and isLive
         * false are applied here before forwarding.
         */
        fun actionGlobalToSportTournament(
            id: String = "63",
            pageId: String = "",
            title: String = "Premier league",
            isLive: Boolean = false,
            type: String = "table_league_detail",
            blockType: String = "sport_sidebyside",
            position: Int = 0,
            customData: String = ""
        ): NavDirections = HomeNavDirections.actionGlobalToSportTournament(
            id, pageId, title, isLive, type, blockType, position, customData
        )

        fun actionGlobalToGoogleSearch(): NavDirections = HomeNavDirections.actionGlobalToGoogleSearch()
    }
}
