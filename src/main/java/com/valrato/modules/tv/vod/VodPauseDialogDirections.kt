/*
 * VodPauseDialogDirections exposes one navigation action that passes nine string arguments, each
 * defaulting to "", unchanged to VodDetailNavDirections.actionVodToCategoryNavigation and returns
 * the NavDirections it builds.
 */
package com.valrato.modules.tv.vod

import androidx.navigation.NavDirections
import com.valrato.modules.tv.VodDetailNavDirections

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class VodPauseDialogDirections private constructor() {
    companion object {
        /**
         * Arguments are forwarded by name, so the parameter order here does not need to match the
         * target's.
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
            searchType: String = "",
        ): NavDirections =
            VodDetailNavDirections
                .actionVodToCategoryNavigation(
                    title = title,
                    structureId = structureId,
                    structureType = structureType,
                    blockType = blockType,
                    blockTypeContent = blockTypeContent,
                    pageId = pageId,
                    customData = customData,
                    searchQuery = searchQuery,
                    searchType = searchType,
                )
    }
}
