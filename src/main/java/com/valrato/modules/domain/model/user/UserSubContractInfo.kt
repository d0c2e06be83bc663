/*
 * Holds subcontract details as plain strings, each defaulting to empty.
 */
package com.valrato.modules.domain.model.user

data class UserSubContractInfo(
    val name: String = "",
    val contract: String = "",
    val phone: String = "",
    val payment_package: String = "",
    val address: String = ""
)
