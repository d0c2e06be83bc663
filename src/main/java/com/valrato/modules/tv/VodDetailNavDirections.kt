/*
 * Builds the navigation step from the VOD screen to the category screen, carrying nine string
 * arguments. Callers use the companion factory, which wraps its parameters in the data class. The
 * navigation library then reads actionId to pick the action and arguments to get a Bundle keyed by
 * the property names.
 */
package com.valrato.modules.tv

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor means the outer class is never instantiated; only its nested type and
 * companion are used.
 */
class VodDetailNavDirections private constructor() {
    data class ActionVodToCategoryNavigation(
        val title: String = "",
        val structureId: String = "",
        val structureType: String = "",
        val blockType: String = "",
        val blockTypeContent: String = "",
        val pageId: String = "",
        val customData: String = "",
        val searchQuery: String = "",
        val searchType: String = "",
    ) : NavDirections {
        override val actionId = R.id.action_vod_to_category_navigation

        /**
         * Builds a fresh Bundle on each read. Every key is always written, as "" when the caller
         * passed nothing, so the receiving screen never finds a key missing.
         */
        override val arguments
            get() = Bundle().apply {
                putString("title", title)
                putString("structureId", structureId)
                putString("structureType", structureType)
                putString("blockType", blockType)
                putString("blockTypeContent", blockTypeContent)
                putString("pageId", pageId)
                putString("customData", customData)
                putString("searchQuery", searchQuery)
                putString("searchType", searchType)
            }
    }

    companion object {
        /**
         * Arguments are passed by position, so their order must match the constructor's.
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
        ): NavDirections = ActionVodToCategoryNavigation(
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
