package com.valrato.modules.domain.model.movie

/**
 * Every field defaults to an empty string, so absent values are "" rather than null.
 */
data class People(
    val id: String = "",
    val ribbonPayment: String = "",
    val ribbonNew: String = "",
    val horizontalImage: String = "",
    val titleVietnam: String = "",
    val isNew: String = "",
    val releaseDate: String = "",
    val minAge: String = "",
    val avgDuration: String = "",
    val genre: String = "",
    val nation: String = ""
)
