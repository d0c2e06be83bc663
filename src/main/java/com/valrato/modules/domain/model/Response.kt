/*
 * Status, error code and message, each with a default so any field may be left out.
 */
package com.valrato.modules.domain.model

data class Response(
    val status: Int = 0,
    val errorCode: Int = 0,
    val errorMessage: String = ""
)
