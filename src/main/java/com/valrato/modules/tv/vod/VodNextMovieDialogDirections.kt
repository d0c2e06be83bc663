/*
 * Gives the next-movie dialog its navigation actions by handing them to VodDetailNavDirections.
 * actionVodToCategoryNavigation passes its nine string arguments through unchanged, and each one
 * defaults to "".
 */
package com.valrato.modules.tv.vod

import androidx.navigation.NavDirections
import com.valrato.modules.tv.VodDetailNavDirections

/**
 * The private constructor leaves the companion object as the only way to use this class.
 */
class VodNextMovieDialogDirections private constructor() {
    companion object {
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
        ): NavDirections =
            VodDetailNavDirections.actionVodToCategoryNavigation(
                title = title,
                structureId = structureId,
                structureType = structureType,
                blockType = blockType,
                blockTypeContent = blockTypeContent,
                pageId = pageId,
                customData = customData,
                searchQuery = searchQuery,
                searchType = searchType
            )
    }
}
