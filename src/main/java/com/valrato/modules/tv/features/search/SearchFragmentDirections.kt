/*
 * Lists the navigation actions available from the search screen. It offers the same global actions
 * as GoogleSearchFragmentDirections, each forwarding its arguments unchanged to HomeNavDirections,
 * plus one local action that opens the voice dialog. All functions live on the companion and
 * return NavDirections without keeping state.
 */
package com.valrato.modules.tv.features.search

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.HomeNavDirections
import com.valrato.modules.tv.R

/**
 * Not instantiable; callers use the companion functions.
 */
public class SearchFragmentDirections private constructor() {
  public companion object {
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

    /**
     * textToSearch defaults to the empty string, the same default SearchFragmentArgs applies when
     * the key is absent.
     */
    public fun actionGlobalToSearch(textToSearch: String = ""): NavDirections =
        HomeNavDirections.actionGlobalToSearch(textToSearch)

    public fun actionGlobalToSettingNav(): NavDirections = HomeNavDirections.actionGlobalToSettingNav()

    public fun actionGlobalToSportDetailNavigation(pageId: String = "", title: String = ""):
        NavDirections = HomeNavDirections.actionGlobalToSportDetailNavigation(pageId, title)

    /**
     * Defaults such as id "63" and type "table_league_detail" are sent as they are when the caller
     * omits them.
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

    /**
     * ActionOnlyNavDirections carries only the action id, so its arguments Bundle is empty and the
     * dialog receives no values from this call.
     */
    public fun actionSearchFragmentToSearchVoiceDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchFragment_to_searchVoiceDialog)
  }
}
