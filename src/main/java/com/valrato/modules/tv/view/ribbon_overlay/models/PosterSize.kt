package com.valrato.modules.tv.view.ribbon_overlay.models

import com.valrato.modules.tv.adapter.ItemAdapter

/**
 * The poster sizes an overlay is drawn on; BannerOverlay picks the banner width and the portrait or
 * landscape image from it.
 */
enum class PosterSize {
    SMALL_VERTICAL,
    MEDIUM_VERTICAL,
    LIVE_SMALL_HORIZONTAL,
    SMALL_HORIZONTAL,
    MEDIUM_HORIZONTAL;

    val isVertical get() = this == SMALL_VERTICAL || this == MEDIUM_VERTICAL
    val isHorizontal get() = !isVertical

    companion object {
        /** The poster an item row of the given style shows. */
        fun fromType(type: ItemAdapter.Type): PosterSize = when (type) {
            ItemAdapter.Type.Vertical, ItemAdapter.Type.VerticalRank, ItemAdapter.Type.VerticalComing -> SMALL_VERTICAL
            ItemAdapter.Type.VerticalMedium -> MEDIUM_VERTICAL
            ItemAdapter.Type.HorizontalHighlightLiveTv -> LIVE_SMALL_HORIZONTAL
            ItemAdapter.Type.HorizontalHot, ItemAdapter.Type.HorizontalNew, ItemAdapter.Type.HorizontalHighlight -> MEDIUM_HORIZONTAL
            else -> SMALL_HORIZONTAL
        }
    }
}
