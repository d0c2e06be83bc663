/*
 * Holds an overlay's optional kind and its optional placement on the poster.
 */
package com.valrato.modules.tv.view.ribbon_overlay.models

data class OverlayMetadata(
    var type: Type? = null,
    var stackPosition: Position? = null
)
