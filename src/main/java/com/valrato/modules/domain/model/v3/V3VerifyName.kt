/*
 * Non-null name-verification result, each field defaulting to an empty string.
 */
package com.valrato.modules.domain.model.v3

data class V3VerifyName(
    val msg: String = "",
    val code: String = "",
    val status: String = ""
)
