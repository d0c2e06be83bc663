/*
 * Offers the single navigation action from the next-episode dialog, forwarding its nine String
 * arguments in order to VodDetailNavDirections.actionVodToCategoryNavigation.
 */
package com.valrato.modules.tv.vod

import androidx.navigation.NavDirections
import com.valrato.modules.tv.VodDetailNavDirections

class VodNextEpisodeDialogDirections private constructor() {
	companion object {
		/**
		 * Unlike the global category action, this one takes no search-bar or back-button flags.
		 */
		fun actionVodToCategoryNavigation(
			title: String = "",
			structureId: String = "",
			structureType: String = "",
			blockType: String = "",
			blockTypeContent: String = "",
			pageId: String = "",
			customData: String = "",
			searchQuery: String = "",
			searchType: String = ""
		): NavDirections = VodDetailNavDirections.actionVodToCategoryNavigation(
			title,
			structureId,
			structureType,
			blockType,
			blockTypeContent,
			pageId,
			customData,
			searchQuery,
			searchType
		)
	}
}
