/*
 * Holds a list of typed entries, each with desktop and plain-text HTML, and defaults that leave no
 * field null.
 */
package com.valrato.modules.domain.model.util

data class Infor(
    val data: List<Data> = emptyList()
) {
    data class Data(
        val type: String = "",
        val html: Html = Html()
    )

    data class Html(
        val desktop: String = "",
        val plainText: String = ""
    )
}
