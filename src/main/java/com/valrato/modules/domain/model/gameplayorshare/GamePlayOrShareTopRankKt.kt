/*
 * Maps the nullable top-rank entity into the domain model level by level: users inside the
 * top-user block inside the rank result. Missing strings become empty and a missing user list
 * becomes an empty list.
 */
package com.valrato.modules.domain.model.gameplayorshare

import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareTopRank as GamePlayOrShareTopRankEntity

private fun GamePlayOrShareTopRankEntity.TopUser.User.toUserDomain() = GamePlayOrShareTopRank.TopUser.User(
    no = no.orEmpty(),
    user = user.orEmpty(),
    contract = contract.orEmpty()
)

private fun GamePlayOrShareTopRankEntity.TopUser.toTopUserDomain() = GamePlayOrShareTopRank.TopUser(
    gameId = gameId.orEmpty(),
    gameBegin = gameBegin.orEmpty(),
    title1 = title1.orEmpty(),
    title2 = title2.orEmpty(),
    userList = userList?.map { it.toUserDomain() }.orEmpty()
)

/**
 * A null topUsers block yields a TopUser with every field empty instead of null.
 */
fun GamePlayOrShareTopRankEntity.toTopRankDomain() = GamePlayOrShareTopRank(
    result = result.orEmpty(),
    msg = msg.orEmpty(),
    award = award.orEmpty(),
    awardHeader = awardHeader.orEmpty(),
    topUsers = topUsers?.toTopUserDomain() ?: GamePlayOrShareTopRank.TopUser("", "", "", "", emptyList())
)
