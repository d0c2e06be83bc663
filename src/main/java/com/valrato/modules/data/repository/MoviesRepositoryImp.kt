/*
 * Implements MoviesRepository by forwarding each request to the injected remote data source. Most
 * methods return the remote result unchanged, so error handling for them is left to the remote
 * source and to callers. Only getBlockRanking and getHighlightRecommend add their own policy. They
 * apply a 3000 ms timeout, turn every outcome other than Result.Success into Result.Error.General,
 * and rethrow coroutine cancellation. Neither of them retries or caches.
 */
package com.valrato.modules.data.repository

import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.remote.body.user.Items
import com.valrato.modules.data.model.remote.playos.BlockItemResponse
import com.valrato.modules.data.model.remote.playos.BlockRankingResponse
import com.valrato.modules.data.source.MoviesLocalDataSource
import com.valrato.modules.data.source.MoviesRemoteDataSource
import com.valrato.modules.util.fplay.log.Logger
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Both data sources are supplied through constructor injection.
 */
class MoviesRepositoryImp @Inject constructor(
    private val remoteDataSource: MoviesRemoteDataSource,
    private val localDataSource: MoviesLocalDataSource
) : MoviesRepository {

    /**
     * Pass-through: the remote Result, whether success or error, reaches the caller unchanged.
     */
    override suspend fun getBlock(blockId: String) = remoteDataSource.getBlock(blockId)

    /**
     * device is nullable here, while getBlockSearchItem takes a nullable version and a non-null
     * device; each value is forwarded untouched.
     */
    override suspend fun getBlockItem(
        blockId: String,pageId: String,timestamp: String,signature: String,
        uid: String,version: String, os: String, device: String?
    ) = remoteDataSource.getBlockItem(blockId, pageId, timestamp, signature, uid, version, os, device)

    // Any non-success, timed-out or failed call is mapped to an error result; cancellation propagates
    override suspend fun getBlockRanking(pageId: String): Result<BlockRankingResponse> = try {
        // withTimeoutOrNull returns null instead of throwing once 3000 ms pass. A null result
        // fails the Success check on the next line, so a timeout here ends up as "Server error".
        val remoteResult = withTimeoutOrNull(3000) {
            remoteDataSource.getBlockRanking(pageId)
        }
        // Any Result that is not Success is replaced by a generic "Server error", including a
        // remote error that carried its own details, so those details do not reach the caller.
        if (remoteResult is Result.Success) remoteResult else Result.Error.General("Server error")
    } catch (e: TimeoutCancellationException) {
        Result.Error.General("Cancel Timeout Cancellation Exception")
    } catch (e: CancellationException) {
        // Rethrowing keeps structured concurrency intact: a caller's cancellation stops this
        // coroutine instead of becoming an error result.
        throw e
    } catch (e: Exception) {
        // Any other exception thrown by the remote call becomes an error result instead of
        // propagating to the caller.
        Result.Error.General("Runtime Exception")
    }


    override suspend fun getBlockSearch(
        blockId: String,
        keyword: String,
        defaultTab: String
    ) = remoteDataSource.getBlockSearch(blockId, keyword, defaultTab)

    override suspend fun getBlockSearchItem(
        blockId: String,
        keyword: String,
        region: String,
        pageId: String,
        timestamp: String,
        signature: String,
        uid: String,
        version: String?,
        os: String,
        device: String
    ) = remoteDataSource.getBlockSearchItem(
        blockId,
        keyword,
        region,
        pageId,
        timestamp,
        signature,
        uid,
        version,
        os,
        device
    )

    override suspend fun getBlockSportItem(
        blockId: String,
        pageId: String,
        timestamp: String,
        signature: String,
        uid: String,
        version: String,
        os: String
    ) = remoteDataSource.getBlockSportItem(blockId, pageId, timestamp, signature, uid, version, os)

    /**
     * offset and limit are forwarded as given; no range checks happen here.
     */
    override suspend fun getFollow(
        id: String,
        offset: Int,
        limit: Int
    ) = remoteDataSource.getFollow(id, offset, limit)

    override suspend fun getHighlight(id: String) = remoteDataSource.getHighlight(id)

    override suspend fun getHighlightItem(id: String, offset: Int, limit: Int) =
        remoteDataSource.getHighlightItem(id, offset, limit)

    // Same error mapping as getBlockRanking, plus a log of the total request time
    override suspend fun getHighlightRecommend(
        blockId: String,
        type: String
    ): Result<BlockItemResponse> = try {
        // Wall-clock start time. The elapsed value includes any wait for the timeout, so a call
        // cut off at 3000 ms logs about 3000.
        val startTime = System.currentTimeMillis()
        val remoteResult = withTimeoutOrNull(3000) {
            remoteDataSource.getBlockRecommendHighlight(blockId, type)
        }
        // This line is logged only when the timed block finishes without throwing, so the
        // exception paths produce no timing line.
        Logger.debug("HighlightRecommend -> TotalTime -> " + (System.currentTimeMillis() - startTime))
        if (remoteResult is Result.Success) remoteResult else Result.Error.General("Server error")
    } catch (e: TimeoutCancellationException) {
        Result.Error.General("Cancel Timeout Cancellation Exception")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Error.General("Runtime Exception")
    }

    override suspend fun getHistory() = remoteDataSource.getHistory()

    override suspend fun getNextVideoItems(
        id: String,
        type: String,
        offset: Int,
        limit: Int
    ) = remoteDataSource.getNextVideoItems(id, type, offset, limit)

    override suspend fun getPeopleInfo(id: String) = remoteDataSource.getPeopleInfo(id)

    override suspend fun getPlaylist(id: String, contentType: String) = remoteDataSource.getPlaylist(id, contentType)

    override suspend fun getSearch(query: String, limit: Int, offset: Int, contentType: String) =
        remoteDataSource.getSearch(query, limit, offset, contentType)

    override suspend fun getSearchSuggest(query: String, offset: Int, limit: Int) =
        remoteDataSource.getSearchSuggest(query, offset, limit)

    override suspend fun getSearchSuggestKeyword(query: String) =
        remoteDataSource.getSearchSuggestKeyword(query)

    override suspend fun getSearchTop(offset: Int, limit: Int) =
        remoteDataSource.getSearchTop(offset, limit)

    override suspend fun getSearchTrending(offset: Int, limit: Int) =
        remoteDataSource.getSearchTrending(offset, limit)

    override suspend fun getVodDetail(vId: String, pId: String) =
        remoteDataSource.getVodDetail(vId, pId)

    override suspend fun getVodHighlight(id: String) = remoteDataSource.getVodHighlight(id)

    override suspend fun getVodHighlightItem(id: String, offset: Int, limit: Int) =
        remoteDataSource.getVodHighlightItem(id, offset, limit)

    override suspend fun getVodPeople(id: String, offset: Int, limit: Int, role: Int) =
        remoteDataSource.getVodPeople(id, offset, limit, role)

    override suspend fun getVodRating(id: String) = remoteDataSource.getVodRating(id)

    override suspend fun getVodStream(vId: String, pId: String, quality: String, url: String, cpId: String) =
        remoteDataSource.getVodStream(vId, pId, quality, url, cpId)

    /**
     * Removal also only forwards; the items list goes to the remote source as received.
     */
    override suspend fun removePersonalContent(
        id: String,
        contentType: String,
        items: List<Items>
    ) = remoteDataSource.removePersonalContent(id, contentType, items)
}
