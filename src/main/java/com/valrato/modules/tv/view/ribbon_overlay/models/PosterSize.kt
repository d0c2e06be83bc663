package com.valrato.modules.tv.view.ribbon_overlay.models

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
}
