/*
 * Builds NavDirections for the navigation fragment: one local action to the VOD navigation screen,
 * which carries the title and structure id in a Bundle, plus factory methods that pass each global
 * action and its arguments straight to HomeNavDirections.
 */
package com.valrato.modules.tv.handler

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.HomeNavDirections
import com.valrato.modules.tv.R

class NavigationFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal title and structureId are equal; both default to an
   * empty string but also accept null.
   */
  public data class ActionNavigationFragmentToVodNavigationFragment(
    public val title: String? = "",
    public val structureId: String? = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigationFragment_to_vodNavigationFragment

    /**
     * A new Bundle is built on each read; a null title or structureId is stored as a null string
     * under its key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("structureId", this.structureId)
        return result
      }
  }
  /**
   * These are the entry points callers use; the private constructor means the outer class is never
   * instantiated.
   */
  public companion object {
    public fun actionNavigationFragmentToVodNavigationFragment(title: String? = "",
        structureId: String? = ""): NavDirections =
        ActionNavigationFragmentToVodNavigationFragment(title, structureId)

    public fun actionGlobalToGoogleSearch(): NavDirections = HomeNavDirections.actionGlobalToGoogleSearch()

    public fun actionGlobalToNotification(): NavDirections = HomeNavDirections.actionGlobalToNotification()

    public fun actionGlobalToSearch(textToSearch: String = ""): NavDirections =
        HomeNavDirections.actionGlobalToSearch(textToSearch)

    public fun actionGlobalToSportDetailNavigation(pageId: String = "", title: String = ""):
        NavDirections = HomeNavDirections.actionGlobalToSportDetailNavigation(pageId, title)

    /**
     * The defaults are passed through unchanged, so a call with no arguments yields id 63, type
     * table_league_detail, blockType sport_sidebyside and order 0.
     */
    public fun actionGlobalToSportTournament(id: String = "63", pageId: String = "", title: String =
        "Premier league", flag: Boolean = false, type: String = "table_league_detail", blockType:
        String = "sport_sidebyside", order: Int = 0, customData: String = ""): NavDirections =
        HomeNavDirections.actionGlobalToSportTournament(id, pageId, title, flag, type, blockType,
        order, customData)

    /**
     * The arguments are forwarded by position, so their order here must match
     * HomeNavDirections.actionGlobalToCategoryNavigation.
     */
    public fun actionGlobalToCategoryNavigation(title: String = "", structureId: String = "",
        structureType: String = "", blockType: String = "", blockTypeContent: String = "", pageId:
        String = "", customData: String = "", searchQuery: String = "", searchType: String = "",
        flag1: Boolean = false, flag2: Boolean = false): NavDirections =
        HomeNavDirections.actionGlobalToCategoryNavigation(title, structureId, structureType,
        blockType, blockTypeContent, pageId, customData, searchQuery, searchType, flag1, flag2)

    public fun actionGlobalToSettingNav(): NavDirections = HomeNavDirections.actionGlobalToSettingNav()

    public fun actionGlobalToUserControlPanel(): NavDirections =
        HomeNavDirections.actionGlobalToUserControlPanel()
  }
}
