/*
 * Gives this fragment access to the app-wide navigation actions. Each companion function forwards
 * its arguments unchanged and in the same order to the matching HomeNavDirections function, and
 * returns the NavDirections that call builds. Nothing here holds state.
 */
package com.valrato.modules.tv.features.search

import androidx.navigation.NavDirections
import com.valrato.modules.tv.HomeNavDirections

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
public class GoogleSearchFragmentDirections private constructor() {
  public companion object {
    /**
     * Every parameter defaults to an empty string or false, so a caller names only the fields it
     * needs and the rest are forwarded as those defaults.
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
      toBackLogin: Boolean = false,
      allowBackExit: Boolean = false
    ): NavDirections = HomeNavDirections.actionGlobalToCategoryNavigation(title, structureId,
        structureType, blockType, blockTypeContent, pageId, customData, searchQuery, searchType,
        toBackLogin, allowBackExit)

    public fun actionGlobalToGoogleSearch(): NavDirections =
        HomeNavDirections.actionGlobalToGoogleSearch()

    public fun actionGlobalToNotification(): NavDirections =
        HomeNavDirections.actionGlobalToNotification()

    public fun actionGlobalToSearch(textToSearch: String = ""): NavDirections =
        HomeNavDirections.actionGlobalToSearch(textToSearch)

    public fun actionGlobalToSettingNav(): NavDirections = HomeNavDirections.actionGlobalToSettingNav()

    public fun actionGlobalToSportDetailNavigation(pageId: String = "", title: String = ""):
        NavDirections = HomeNavDirections.actionGlobalToSportDetailNavigation(pageId, title)

    /**
     * Unlike the other actions, several defaults here are non-empty, so omitting id, title, type
     * or blockType still sends those fixed values rather than blanks.
     */
    public fun actionGlobalToSportTournament(
      id: String = "63",
      pageId: String = "",
      title: String = "Premier league",
      pageDetail: Boolean = false,
      type: String = "table_league_detail",
      blockType: String = "sport_sidebyside",
      index: Int = 0,
      customData: String = ""
    ): NavDirections = HomeNavDirections.actionGlobalToSportTournament(id, pageId, title, pageDetail,
        type, blockType, index, customData)

    public fun actionGlobalToUserControlPanel(): NavDirections =
        HomeNavDirections.actionGlobalToUserControlPanel()
  }
}
