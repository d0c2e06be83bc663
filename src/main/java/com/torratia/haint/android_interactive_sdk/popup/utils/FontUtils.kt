package com.torratia.haint.android_interactive_sdk.popup.utils

import android.content.res.AssetManager
import android.graphics.Typeface

/**
 * The SF faces of the SDK's text fields, from the app's font assets, each loaded once. The assets
 * hold the light, regular and medium faces; the heavy, semi-bold and italic ones are those faces
 * drawn bold or italic.
 */
object FontUtils {
    private val cache = HashMap<String, Typeface>()

    private fun font(assets: AssetManager, path: String): Typeface =
        synchronized(cache) { cache.getOrPut(path) { Typeface.createFromAsset(assets, path) } }

    @JvmStatic
    fun getFontSFLight(assets: AssetManager): Typeface = font(assets, "font/SFDisplay-Light.ttf")

    @JvmStatic
    fun getFontSFRegular(assets: AssetManager): Typeface = font(assets, "font/SFDisplay-Regular.ttf")

    @JvmStatic
    fun getFontSFMedium(assets: AssetManager): Typeface = font(assets, "font/SFDisplay-Medium.ttf")

    @JvmStatic
    fun getFontSFHeavy(assets: AssetManager): Typeface = Typeface.create(getFontSFMedium(assets), Typeface.BOLD)

    @JvmStatic
    fun getFontSFSemiBolt(assets: AssetManager): Typeface = Typeface.create(getFontSFRegular(assets), Typeface.BOLD)

    @JvmStatic
    fun getFontSFItalic(assets: AssetManager): Typeface = Typeface.create(getFontSFRegular(assets), Typeface.ITALIC)
}
