/*
 * Exposes the global navigation actions to the notification dialog by forwarding each call, with
 * its arguments unchanged and in the same order, to the matching HomeNavDirections function and
 * returning its NavDirections. The class holds no state and all functions sit in the companion
 * object, so callers use them without an instance.
 */
package com.valrato.modules.tv.features.notification

import androidx.navigation.NavDirections
import com.valrato.modules.tv.HomeNavDirections

class NotificationDialogDirections {
    companion object {
        /**
         * Defaults are applied here, before the call, so a caller that omits an argument sends
         * these values, empty strings and false for both flags, not any defaults HomeNavDirections
         * itself declares.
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
            firstFlag: Boolean = false,
            secondFlag: Boolean = false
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
            firstFlag,
            secondFlag
        )

        fun actionGlobalToSettingNav(): NavDirections = HomeNavDirections.actionGlobalToSettingNav()

        /**
         * Unlike the other actions, most defaults here are non-empty values, and they are
         * forwarded unchanged whenever the caller omits them; number defaults to 0 and pageId and
         * customData to empty strings.
         */
        fun actionGlobalToSportTournament(
            id: String = "63",
            pageId: String = "",
            title: String = "Premier league",
            isEnabled: Boolean = false,
            type: String = "table_league_detail",
            blockType: String = "sport_sidebyside",
            number: Int = 0,
            customData: String = ""
        ): NavDirections = HomeNavDirections.actionGlobalToSportTournament(
            id,
            pageId,
            title,
            isEnabled,
            type,
            blockType,
            number,
            customData
        )

        fun actionGlobalToSportDetailNavigation(pageId: String = "", title: String = ""):
            NavDirections = HomeNavDirections.actionGlobalToSportDetailNavigation(pageId, title)

        fun actionGlobalToSearch(textToSearch: String = ""): NavDirections =
                HomeNavDirections.actionGlobalToSearch(textToSearch)

        fun actionGlobalToGoogleSearch(): NavDirections =
                HomeNavDirections.actionGlobalToGoogleSearch()

        fun actionGlobalToNotification(): NavDirections =
                HomeNavDirections.actionGlobalToNotification()

        fun actionGlobalToUserControlPanel(): NavDirections =
                HomeNavDirections.actionGlobalToUserControlPanel()
    }
}
