/*
 * Domain model for a version-two ping reply; every field has a default, so an instance can be
 * built with no arguments.
 */
package com.valrato.modules.domain.model.util

data class PingStreamV2(
    val status: Int = 0,
    val message: String = "",
    val errorCode: Int = 0,
    val code: Int = 200,
    val data: Data = Data()
) {
    data class Data(
        val delayTimeToPing: Long = 0,
        val session: String = "",
        val actions: List<Action> = emptyList()
    )

    data class Action(
        val type: String = "",
        val duration: Long = 0,
        val x: Int = 0,
        val y: Int = 0
    )
}
