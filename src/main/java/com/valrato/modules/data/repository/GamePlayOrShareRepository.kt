/*
 * Contract for the play-or-share game: login by userName, logout, answer submission, and fetches
 * of the tutorial, rules, information, ranking and customer data. Every method suspends and
 * returns a typed Result. Apart from login and answer submission, no method takes an argument, so
 * which user or round a call refers to is not visible in these signatures.
 */
package com.valrato.modules.data.repository

import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareCustomerInfo
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareInfo
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareLogin
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareLogout
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareRank
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareRules
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareTopRank
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareTutorial
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareUserAnswer

interface GamePlayOrShareRepository {
    /**
     * userName is the only input to login.
     */
    suspend fun gamePlayOrShareLogin(userName: String): Result<GamePlayOrShareLogin>

    /**
     * Unlike login, logout takes no deviceId.
     */
    suspend fun gamePlayOrShareLogOut(): Result<GamePlayOrShareLogout>

    /**
     * All six identifiers are non-null Strings of the same type. Swapping roundId, typeId or
     * answerId still compiles, so keep the argument order exact.
     */
    suspend fun gamePlayOrShareSubmitAnswer(
        roundId: String,
        typeId: String,
        answerId: String,
        detail: String,
        value: String,
        status: String
    ): Result<GamePlayOrShareUserAnswer>

    suspend fun gamePlayOrShareTutorial(): Result<GamePlayOrShareTutorial>

    suspend fun gamePlayOrShareRules(): Result<GamePlayOrShareRules>

    suspend fun gamePlayOrShareInformation(): Result<GamePlayOrShareInfo>

    /**
     * gamePlayOrShareRank and gamePlayOrShareTopRank return different types, so their results
     * cannot be used in place of each other.
     */
    suspend fun gamePlayOrShareRank(): Result<GamePlayOrShareRank>

    suspend fun gamePlayOrShareTopRank(): Result<GamePlayOrShareTopRank>

    /**
     * Like the other fetches after submission, this takes no user identifier.
     */
    suspend fun gamePlayOrShareCustomerInfo(): Result<GamePlayOrShareCustomerInfo>
}

