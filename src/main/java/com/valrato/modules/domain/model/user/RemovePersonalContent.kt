/*
 * Domain result of a remove-personal-content request; every field is a string that defaults to
 * empty.
 */
package com.valrato.modules.domain.model.user

data class RemovePersonalContent(
    val status: String = "",
    val errorCode: String = "",
    val title: String = "",
    val content: String = "",
    val timeToDelay: String = ""
)
