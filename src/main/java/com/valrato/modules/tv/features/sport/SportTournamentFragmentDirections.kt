/*
 * Lists the global navigation actions reachable from the sport tournament screen. Each function
 * passes its arguments to the matching HomeNavDirections function and returns that NavDirections.
 * The private constructor prevents instances, so callers use only the companion functions.
 */
package com.valrato.modules.tv.features.sport

import androidx.navigation.NavDirections
import com.valrato.modules.tv.HomeNavDirections

class SportTournamentFragmentDirections private constructor() {
    companion object {
        /**
         * Two parameters change name on the way through: isSearchEnable is passed as isCheckedMode
         * and isShowBackEnable as isNavigateFromItself, so the target screen reads them under
         * those names.
         */
        public fun actionGlobalToCategoryNavigation(
            title: String = "",
            structureId: String = "",
            structureType: String = "",
            blockType: String = "",
            blockTypeContent: String = "",
            pageId: String = "",
            customData: String = "",
            searchQuery: String = "",
            searchType: String = "",
            isSearchEnable: Boolean = false,
            isShowBackEnable: Boolean = false,
        ): NavDirections = HomeNavDirections.actionGlobalToCategoryNavigation(
            title = title,
            structureId = structureId,
            structureType = structureType,
            blockType = blockType,
            blockTypeContent = blockTypeContent,
            pageId = pageId,
            customData = customData,
            searchQuery = searchQuery,
            searchType = searchType,
            isCheckedMode = isSearchEnable,
            isNavigateFromItself = isShowBackEnable,
        )

        public fun actionGlobalToGoogleSearch(): NavDirections =
                HomeNavDirections.actionGlobalToGoogleSearch()

        public fun actionGlobalToNotification(): NavDirections =
                HomeNavDirections.actionGlobalToNotification()

        /**
         * If the caller gives no text, the search opens with an empty textToSearch.
         */
        public fun actionGlobalToSearch(textToSearch: String = ""): NavDirections =
                HomeNavDirections.actionGlobalToSearch(textToSearch = textToSearch)

        public fun actionGlobalToSettingNav(): NavDirections =
                HomeNavDirections.actionGlobalToSettingNav()

        /**
         * Both arguments default to empty strings, so a call with no arguments still builds a
         * valid action.
         */
        public fun actionGlobalToSportDetailNavigation(pageId: String = "", title: String = ""):
                NavDirections = HomeNavDirections.actionGlobalToSportDetailNavigation(pageId =
                pageId, title = title)

        /**
         * These defaults repeat those of SportTournamentFragmentArgs, but pageId comes second here
         * and last in the args class, so a positional call must follow this order.
         */
        public fun actionGlobalToSportTournament(
            id: String = "63",
            pageId: String = "",
            title: String = "Premier league",
            isRankGroup: Boolean = false,
            type: String = "table_league_detail",
            blockType: String = "sport_sidebyside",
            selectedFocus: Int = 0,
            customData: String = "",
        ): NavDirections = HomeNavDirections.actionGlobalToSportTournament(
            id = id,
            pageId = pageId,
            title = title,
            isRankGroup = isRankGroup,
            type = type,
            blockType = blockType,
            selectedFocus = selectedFocus,
            customData = customData,
        )

        /**
         * Takes no arguments, like the search, notification and settings actions above, and only
         * forwards the shared action.
         */
        public fun actionGlobalToUserControlPanel(): NavDirections =
                HomeNavDirections.actionGlobalToUserControlPanel()
    }
}
