/*
 * Holds a purchase result where only the exact, case-sensitive status "success" counts as success.
 */
package com.valrato.modules.domain.model.payment

data class BuyPackageByFoxPayV2(
    val status: String = "",
    val msg: String = ""
) {
    val isSuccess: Boolean
        get() = status == "success"
}
