/*
 * Carries a customer's game round result as strings defaulting to empty, answering rank and status
 * questions by exact text match.
 */
package com.valrato.modules.domain.model.gameplayorshare

data class GamePlayOrShareCustomerInfo(
    val mac: String = "",
    val contract: String = "",
    val userName: String = "",
    val score: String = "",
    val totalPlayer: String = "",
    val rank: String = "",
    val top_score: String = "",
    val result: String = "",
    val round_id: String = "",
    val step: String = "",
    val status: String = "",// 0 tham gia game that bai, 1 tham gia game thanh cong
    val round_name: String = "",//tên phiên
    val title: String = "",//tiêu dề
    val msg: String = "",
    val msg1: String = "",
    val msg2: String = "",
    val msg3: String = "",
){
    /**
     * A rank of "01" would not count as top.
     */
    fun isTopRank() = rank == "1"
    fun statusTrue() = status == "1"
    /**
     * An empty status matches neither this nor statusTrue.
     */
    fun statusFail() = status == "0"
}
