/*
 * Domain answer with result and msg strings, both defaulting empty.
 */
package com.valrato.modules.domain.model.gameplayorshare

data class GamePlayOrShareUserAnswer(
    val result: String = "",
    val msg: String = "",
)
