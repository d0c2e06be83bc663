/*
 * Holds a status, message, error code and list of id and type entries, each defaulting to zero or
 * empty.
 */
package com.valrato.modules.domain.model.util

data class NotificationRoom(
    val status: Int = 0,
    val message: String = "",
    val errorCode: Int = 0,
    val data: List<Data> = emptyList()
) {
    data class Data(
        val id: String = "",
        val type: String = "",
    )
}
