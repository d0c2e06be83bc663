/*
 * Plain record of a followed entry's id, two titles and image.
 */
package com.valrato.modules.domain.model.movie

data class Follow(
    val id: String = "",
    val titleEnglish: String = "",
    val titleVietnam: String = "",
    val horizontalImage: String = ""
)
