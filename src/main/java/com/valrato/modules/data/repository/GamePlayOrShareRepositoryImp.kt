/*
 * Implements GamePlayOrShareRepository as a thin pass-through. Every method calls the matching
 * method of the single injected remote source with the same arguments, adding no caching,
 * transformation or state.
 */
package com.valrato.modules.data.repository

import com.valrato.modules.data.source.GamePlayOrShareRemoteDataSource
import javax.inject.Inject

class GamePlayOrShareRepositoryImp
@Inject constructor(
    private val gamePlayOrShareRemoteDataSource: GamePlayOrShareRemoteDataSource
) : GamePlayOrShareRepository {

    // Return types are inferred from the remote source, so changing its signatures changes these
    // overrides and must stay compatible with the repository interface.
    override suspend fun gamePlayOrShareCustomerInfo() =
        gamePlayOrShareRemoteDataSource.gamePlayOrShareCustomerInfo()

    override suspend fun gamePlayOrShareInformation() =
        gamePlayOrShareRemoteDataSource.gamePlayOrShareInformation()

    override suspend fun gamePlayOrShareLogOut() =
        gamePlayOrShareRemoteDataSource.gamePlayOrShareLogOut()

    override suspend fun gamePlayOrShareLogin(userName: String) =
        gamePlayOrShareRemoteDataSource.gamePlayOrShareLogin(userName)

    override suspend fun gamePlayOrShareRank() =
        gamePlayOrShareRemoteDataSource.gamePlayOrShareRank()

    override suspend fun gamePlayOrShareRules() =
        gamePlayOrShareRemoteDataSource.gamePlayOrShareRules()

    // All six parameters are Strings passed positionally. Reordering them here or in the source
    // would silently swap values rather than fail to compile.
    override suspend fun gamePlayOrShareSubmitAnswer(
        roundId: String,
        typeId: String,
        answerId: String,
        detail: String,
        value: String,
        status: String
    ) = gamePlayOrShareRemoteDataSource.gamePlayOrShareSubmitAnswer(
        roundId,
        typeId,
        answerId,
        detail,
        value,
        status
    )

    override suspend fun gamePlayOrShareTopRank() =
        gamePlayOrShareRemoteDataSource.gamePlayOrShareTopRank()

    override suspend fun gamePlayOrShareTutorial() =
        gamePlayOrShareRemoteDataSource.gamePlayOrShareTutorial()
}
