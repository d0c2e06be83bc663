/*
 * Names the overlay kinds by their text codes and marks which kinds may stack on top of each
 * other.
 */
package com.valrato.modules.tv.view.ribbon_overlay.models

sealed class Type(val value: String) {
    /* Simple overlays, which don't stack upon another */
    object BANNER_OVERLAY: Type("banner_overlay")

    object GENERAL_OVERLAY: Type("general_overlay")
    object BADGE_OVERLAY: Type("badge_overlay")
    object RIBBON_OVERLAY: Type("ribbon_overlay")

    override fun toString() = value

    companion object {
        /**
         * Any code that does not match exactly, or null, gives null.
         */
        fun fromString(string: String?) = when (string) {
            BANNER_OVERLAY.value -> BANNER_OVERLAY
            GENERAL_OVERLAY.value -> GENERAL_OVERLAY
            BADGE_OVERLAY.value -> BADGE_OVERLAY
            RIBBON_OVERLAY.value -> RIBBON_OVERLAY
            else -> null
        }
    }

    /**
     * Only GENERAL_OVERLAY and BADGE_OVERLAY stack; BANNER_OVERLAY and RIBBON_OVERLAY count as
     * simple.
     */
    val isStackable get() = this == GENERAL_OVERLAY || this == BADGE_OVERLAY
    val isSimple get() = !isStackable
}
