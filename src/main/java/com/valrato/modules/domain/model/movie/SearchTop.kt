/*
 * Holds one top-search result, and every field defaults to an empty string.
 */
package com.valrato.modules.domain.model.movie

data class SearchTop(
    val id: String = "",
    val title: String = "",
    val releaseDate: String = "",
    val minAge: String = "",
    val duration: String = "",
    val category: String = "",
    val nation: String = "",
    val horizontalImage: String = "",
    val ribbonPayment : String = "",
)
