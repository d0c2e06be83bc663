package com.pelrovik.ads.logo_instream.utils.callback

/**
 * Told by LogoInStreamContainer when its laid-out size changes.
 */
interface OnContainerSizeChangedListener {
    fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int)
}
