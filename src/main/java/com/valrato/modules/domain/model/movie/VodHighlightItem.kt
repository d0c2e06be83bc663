/*
 * Holds one highlight entry: Vietnamese and English titles, content type, a top-pin flag, three
 * ribbon labels and two image strings, all defaulting to empty or false.
 */
package com.valrato.modules.domain.model.movie

data class VodHighlightItem(
    val id: String = "",
    val titleVietnam: String = "",
    val titleEnglish: String = "",
    val contentType: String = "",
    val pinTop: Boolean = false,
    val ribbonPartner: String = "",
    val ribbonPayment: String = "",
    val ribbonAge: String = "",
    val horizontalImage: String = "",
    val verticalImage: String = ""
)
