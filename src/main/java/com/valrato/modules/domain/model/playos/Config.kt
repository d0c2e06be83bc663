/*
 * Holds a configuration as a tree of immutable data classes whose defaults let an instance be
 * built with no arguments. Missing values become nulls, empty strings, false or an empty list.
 */
package com.valrato.modules.domain.model.playos

/**
 * isSetupChannel and shoppertainment are nullable but default to non-null values, so they are null
 * only when a caller passes null.
 */
data class Config(
    val emailSupport: String? = null,
    val textLogin: String? = null,
    val images: Image? = null,
    val isSetupChannel: Boolean? = false,
    val configMessage: ConfigMessage = ConfigMessage(),
    val replaceAudioNames: List<ReplaceAudioName> = listOf(),
    val shoppertainment: Shoppertainment? = Shoppertainment()
) {
    /**
     * Every field is nullable and defaults to null, so readers must null-check each one.
     */
    data class Image(
        val iconLive: String? = null,
        val iconNew: String? = null,
        val iconShowTime: IconShowTime? = null,
        val backgroundSignIn: String? = null,
    ) {
        data class IconShowTime(
            val large: String? = null,
            val medium: String? = null,
            val small: String? = null,
        )
    }

    data class ConfigMessage(
        val version: String = "",
        val link: String = ""
    )

    data class ReplaceAudioName(
        val patternReplaceThumb: String = "",
        val thumb: String = ""
    )

    /**
     * Every text field defaults to an empty string, and enableShopContent defaults to false.
     */
    data class Shoppertainment(
        val iconShopFocus: String = "",
        val iconShop: String = "",

        val qrTitle: String = "",
        val qrDes: String = "",
        val qrButtonText: String = "",
        val timeCountDown: String = "",
        val textCountDown: String = "",
        val textAfterCountDown: String = "",

        val enableShopContent: Boolean = false
    )
}
