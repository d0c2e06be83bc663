/*
 * Holds a notification detail result: a status, message and error code, plus an optional Data
 * payload that can carry an optional Preview. Every field has a default, so an instance can be
 * built with no arguments, and only data and preview can be null.
 */
package com.valrato.modules.domain.model.util

data class NotificationDetail(
    val status: Int = 0,
    val message: String = "",
    val errorCode: Int = 0,
    val data: Data? = null,
) {
    data class Data(
        val body: String = "",
        val messageId: String = "",
        val title: String = "",
        val type: String = "",
        val typeId: String = "",
        val url: String = "",
        val category: String = "",
        val image: String = "",
        val priorityTag: String = "",
        val ribbonPayment: String = "",
        val metaData: ArrayList<String> = arrayListOf(),
        val preview: Preview? = null,
    ) {
        /**
         * Preview has its own title, image and body, separate from the fields of the same names on
         * the enclosing Data.
         */
        data class Preview(
            val icon: String = "",
            val des: String = "",
            val image: String = "",
            val title: String = "",
            val body: String = "",
        )
    }
}
