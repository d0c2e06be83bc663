/*
 * Provides the category navigation action for the people dialog by passing every argument
 * unchanged to VodDetailNavDirections.actionVodToCategoryNavigation. All nine string arguments
 * default to empty.
 */
package com.valrato.modules.tv.vod

import androidx.navigation.NavDirections
import com.valrato.modules.tv.VodDetailNavDirections

/**
 * The constructor is private, so the class is used only through its companion.
 */
class VodPeopleDialogDirections private constructor() {
  companion object {
    public fun actionVodToCategoryNavigation(
      title: String = "",
      structureId: String = "",
      structureType: String = "",
      blockType: String = "",
      blockTypeContent: String = "",
      pageId: String = "",
      customData: String = "",
      searchQuery: String = "",
      searchType: String = ""
    ): NavDirections = VodDetailNavDirections.actionVodToCategoryNavigation(title = title,
        structureId = structureId, structureType = structureType, blockType = blockType,
        blockTypeContent = blockTypeContent, pageId = pageId, customData = customData,
        searchQuery = searchQuery, searchType = searchType)
  }
}
