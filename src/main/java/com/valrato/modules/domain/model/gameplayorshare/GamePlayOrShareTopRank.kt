/*
 * Holds a top-ranking response: a result, a message, award text and one TopUser group that lists
 * the ranked users, with every field defaulting to empty.
 */
package com.valrato.modules.domain.model.gameplayorshare

data class GamePlayOrShareTopRank(
    val result: String = "",
    val msg: String = "",
    val award: String = "",
    val awardHeader: String = "",
    val topUsers: TopUser = TopUser()
) {

    data class TopUser(
        val gameId: String = "",
        val gameBegin: String = "",
        val title1: String = "",
        val title2: String = "",
        val userList: List<User> = emptyList()
    ) {
        data class User(
            val no: String = "",
            val user: String = "",
            val contract: String = "",
            @Transient
            val type: Int = 0,
            @Transient
            var selected: Boolean = false
        )
    }
}
