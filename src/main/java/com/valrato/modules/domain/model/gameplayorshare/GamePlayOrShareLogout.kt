/*
 * Logout response fields held as non-null strings, defaulting to empty.
 */
package com.valrato.modules.domain.model.gameplayorshare

data class GamePlayOrShareLogout(
    val result: String = "",
    val msg: String = ""
) {
    /**
     * Exact string match, so an empty result or "01" gives false.
     */
    fun isSuccess() = result == "1"
}
