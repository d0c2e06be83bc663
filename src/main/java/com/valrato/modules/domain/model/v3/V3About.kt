/*
 * Holds an about-page result; all fields default to empty, so V3About() builds a blank instance.
 */
package com.valrato.modules.domain.model.v3

data class V3About(
    val msg: String = "",
    val code: String = "",
    val status: String = "",
    val data: Data = Data()
) {
    data class Data(
        val title: String = "",
        val text: String = "",
        val textHtml: String = ""
    )
}
