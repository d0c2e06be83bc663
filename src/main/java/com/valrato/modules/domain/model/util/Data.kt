/*
 * Groups a chapter id, a time range, product images, an id, a title, a description and a QR code
 * image as strings, each empty by default.
 */
package com.valrato.modules.domain.model.util

data class Data(
    val chapterId: String = "",
    val fromTime: String = "",
    val toTime: String = "",
    val productImages: String = "",
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val imageQrCode: String = ""
)
