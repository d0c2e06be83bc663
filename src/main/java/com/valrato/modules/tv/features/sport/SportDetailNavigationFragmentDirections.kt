/*
 * Gives the sport detail screen its set of navigation actions. Each function only forwards its
 * arguments, in the same order, to the matching HomeNavDirections function and returns that
 * NavDirections, so the actions behave exactly as the global ones in the home graph. The defaults
 * declared here are the ones a caller gets when it omits an argument, so they must be kept in line
 * with the home graph if either side changes.
 */
package com.valrato.modules.tv.features.sport

import androidx.navigation.NavDirections
import com.valrato.modules.tv.HomeNavDirections

/**
 * The private constructor leaves only the companion functions for callers to use.
 */
class SportDetailNavigationFragmentDirections private constructor() {
    companion object {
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
            isFirst: Boolean = false,
            isSecond: Boolean = false
        ): NavDirections {
            // The eleven values are passed by position, so their order must match the parameter
            // order of HomeNavDirections.actionGlobalToCategoryNavigation.
            return HomeNavDirections.actionGlobalToCategoryNavigation(
                title,
                structureId,
                structureType,
                blockType,
                blockTypeContent,
                pageId,
                customData,
                searchQuery,
                searchType,
                isFirst,
                isSecond
            )
        }

        fun actionGlobalToGoogleSearch(): NavDirections {
            return HomeNavDirections.actionGlobalToGoogleSearch()
        }

        fun actionGlobalToNotification(): NavDirections {
            return HomeNavDirections.actionGlobalToNotification()
        }

        fun actionGlobalToSearch(textToSearch: String = ""): NavDirections {
            return HomeNavDirections.actionGlobalToSearch(textToSearch)
        }

        fun actionGlobalToSettingNav(): NavDirections {
            return HomeNavDirections.actionGlobalToSettingNav()
        }

        /**
         * Opens another sport detail screen with a new pageId and title, which
         * SportDetailNavigationFragmentArgs then reads back from the arguments.
         */
        fun actionGlobalToSportDetailNavigation(
            pageId: String = "",
            title: String = ""
        ): NavDirections {
            return HomeNavDirections.actionGlobalToSportDetailNavigation(pageId, title)
        }

        /**
         * A caller that omits every argument gets these literal defaults (id "63", title "Premier
         * league", type "table_league_detail", position 0) passed through unchanged.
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
        ): NavDirections {
            return HomeNavDirections.actionGlobalToSportTournament(
                id,
                pageId,
                title,
                isLive,
                type,
                blockType,
                position,
                customData
            )
        }

        fun actionGlobalToUserControlPanel(): NavDirections {
            return HomeNavDirections.actionGlobalToUserControlPanel()
        }
    }
}
