/*
 * Login response fields held as non-null strings, each defaulting to empty.
 */
package com.valrato.modules.domain.model.gameplayorshare

data class GamePlayOrShareLogin(
    val result: String = "",
    val msg: String = "",
    val channelStream: String = "",
    val channelUrl: String = "",
    val room: String = ""
)
