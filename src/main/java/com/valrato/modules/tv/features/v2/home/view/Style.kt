/*
 * Holds style color strings and turns each into an Android color int, falling back to a fixed
 * per-state default whenever a string is empty or cannot be parsed.
 */
package com.valrato.modules.tv.features.v2.home.view

import android.graphics.Color

data class Style(
    val backgroundFocusUrl: String = "",
    val colorNormal: String = "",
    val colorFocus: String = "",
    val colorSelected: String = ""
) {
    fun defaultColorFocus(): String {
        return "#242424"
    }

    fun defaultColorNormal(): String {
        return "#3DFFFFFF"
    }

    fun defaultColorFocusSubtitle(): String {
        return "#DE242424"
    }

    fun defaultColorNormalSubtitle(): String {
        return "#3DFFFFFF"
    }

    fun defaultColorSelected(): String {
        return "#DEFFFFFF"
    }

    /**
     * Color.parseColor throws on text it cannot read, so the fallback is parsed instead; the
     * fallback itself is not guarded, so it must be a valid color string like the defaults above.
     */
    fun parseColorWithFallback(colorString: String, fallback: String): Int {
        return try {
            Color.parseColor(colorString)
        } catch (e: Exception) {
            Color.parseColor(fallback)
        }
    }

    /**
     * An empty field goes straight to the default, while malformed text such as "red1" reaches the
     * catch and also ends at the default.
     */
    fun safeColorSelected(): Int = parseColorWithFallback(
        colorSelected.ifEmpty { defaultColorSelected() },
        defaultColorSelected()
    )

    fun safeColorFocus(): Int = parseColorWithFallback(
        colorFocus.ifEmpty { defaultColorFocus() },
        defaultColorFocus()
    )

    fun safeColorNormal(): Int = parseColorWithFallback(
        colorNormal.ifEmpty { defaultColorNormal() },
        defaultColorNormal()
    )


    /**
     * Subtitle colors read the same colorFocus and colorNormal fields as the title, so only their
     * defaults differ.
     */
    fun safeColorFocusSubtitle(): Int = parseColorWithFallback(
        colorFocus.ifEmpty { defaultColorFocusSubtitle() },
        defaultColorFocusSubtitle()
    )

    fun safeColorNormalSubtitle(): Int = parseColorWithFallback(
        colorNormal.ifEmpty { defaultColorNormalSubtitle() },
        defaultColorNormalSubtitle()
    )
}
