/*
 * Fetches block, search, highlight, people, history, VOD and stream data through the Retrofit API,
 * running each request inside tryCatchAnyErrors so callers get a Result. Two block feeds are also
 * cached in Room: ranking responses for 30 minutes, and recommended highlight items for a time
 * read from configuration. Both caches are keyed by a page or block id, plus the user id, profile
 * id and profile type when signed in. Each cached read returns a fresh, valid entry or deletes it.
 * After the network call, valid data is stored and anything else clears the key. Stream requests
 * may carry an integrity token, and clearUser resets the stored session.
 */
package com.valrato.modules.data.source

import android.content.Context
import android.os.Build
import com.valrato.modules.data.integrity.IntegrityProxy
import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.entity.BlockRankingCacheEntity
import com.valrato.modules.data.model.entity.History
import com.valrato.modules.data.model.entity.playos.BlockItem
import com.valrato.modules.data.model.entity.recommend.HighlightRecommendBlock
import com.valrato.modules.data.model.remote.HighlightItemResponse
import com.valrato.modules.data.model.remote.HighlightResponse
import com.valrato.modules.data.model.remote.PeopleInfoResponse
import com.valrato.modules.data.model.remote.PlaylistResponse
import com.valrato.modules.data.model.remote.RemovePersonalContentResponse
import com.valrato.modules.data.model.remote.SearchResponse
import com.valrato.modules.data.model.remote.SearchSuggestKeywordResponse
import com.valrato.modules.data.model.remote.SearchSuggestResponse
import com.valrato.modules.data.model.remote.SearchTopResponse
import com.valrato.modules.data.model.remote.SearchTrendingResponse
import com.valrato.modules.data.model.remote.StreamResponse
import com.valrato.modules.data.model.remote.VodDetailResponse
import com.valrato.modules.data.model.remote.VodHighlightItemResponse
import com.valrato.modules.data.model.remote.VodHighlightResponse
import com.valrato.modules.data.model.remote.VodPeopleResponse
import com.valrato.modules.data.model.remote.VodRatingResponse
import com.valrato.modules.data.model.remote.body.user.Items
import com.valrato.modules.data.model.remote.body.user.RemovePersonalContentBody
import com.valrato.modules.data.model.remote.playos.BlockItemResponse
import com.valrato.modules.data.model.remote.playos.BlockRankingResponse
import com.valrato.modules.data.model.remote.playos.BlockResponse
import com.valrato.modules.data.model.remote.playos.BlockSportItemResponse
import com.valrato.modules.data.model.remote.user.FollowResponse
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.security_key.SecurityKeyLib
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Injected with the API, platform URLs, preferences and the Room database; context, dispatcher and
 * preferences are also passed to RemoteDataSource, whose tryCatchAnyErrors every request method
 * uses.
 */
class MoviesRemoteDataSource @Inject constructor(
    @ApplicationContext val context: Context,
    ioDispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences,
    private val apis: RetrofitApi,
    private val platform: Platform,
    private val room: RoomLocal,
    val integrityProxy: IntegrityProxy,
) : RemoteDataSource(context, ioDispatcher, sharedPreferences) {

    val securityLib: SecurityKeyLib by lazy {
        SecurityKeyLib()
    }

    /**
     * Built once, on the first getHistory call, from the platform's base URL, UX sub-path and UX
     * version; later changes to those platform values are not picked up.
     */
    private val apiUx: String by lazy {
        "${platform.apiUrl}/${platform.subApiUrlUx}/${platform.apiVersionUx}me/watching"
    }

    /**
     * Returns every stored session field to its signed-out value. Strings become empty, the
     * session becomes 0, login becomes false and debug view and login-queue data are reset. The
     * filter-label group is set to a one-item list rather than emptied, so label filtering still
     * has a group to match.
     */
    override fun clearUser() {
        sharedPreferences.apply {
            saveUserSession(0L)
            saveUserId("")
            saveUserPhone("")
            saveUserPhoneMask("")
            saveUserProfileInformation("")
            saveUserName("")
            saveUserLogin(false)
            saveAccessToken("")
            saveAccessTokenType("")
            updateRevision("")
            resetEnableDebugView()
            saveSubContract("")
            saveUserContractSessionType("")
            saveUserAllowPin("")
            saveUserInfoGroupForFilterLabel(listOf("anonymous"))
            resetLoginQueueInformation()
        }
    }

    /**
     * Page blocks are always requested with block type "1" and the "livetv:v1" feature flag,
     * whatever the page.
     */
    suspend fun getBlock(pageId: String): Result<BlockResponse> {
        return tryCatchAnyErrors({
            apis.getBlock(
                pageId = pageId,
                blockType = "1",
                features = "livetv:v1"
            )
        })
    }

    suspend fun getBlockItem(
        type: String,
        blockId: String,
        blockType: String,
        customData: String,
        pageIndex: String,
        pageSize: String,
        handleEvent: String,
        pageId: String?,
    ): Result<BlockItemResponse> {
        // The feature flag is only sent on Android N (API 24) and above; older devices send an
        // empty string.
        val features = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) "fptplayshop:v1" else ""
        return tryCatchAnyErrors({
            apis.getBlockItem(
                type,
                blockId,
                blockType,
                customData,
                pageIndex,
                pageSize,
                platform.blockItemWatchingVersion,
                handleEvent,
                features,
                pageId ?: "",
            )
        })
    }

    private val apiBlockRanking: String by lazy {
        "https://dev-remote.example/search-engine/api/v1/ott/search/home-page-recommendation"
    }

    suspend fun getBlockRanking(pageId: String): Result<BlockRankingResponse> {
        Logger.debug("getBlockRanking --> pageId: $pageId")
        // Signed-in users get a cache entry scoped to their profile
        val idCache = if (sharedPreferences.userLogin()) {
            "${pageId}${sharedPreferences.userId()}${sharedPreferences.userProfileId()}${sharedPreferences.userProfileType()}"
        } else pageId
        Logger.debug("getBlockRanking --> idCache: $idCache")
        // Any exception while reading or deleting the cache is swallowed, and the method falls
        // through to the network request.
        try {
            val blockRanking = room.blockRankingDao().getBlockRanking(idCache).firstOrNull()
            Logger.debug("getBlockRanking --> idCache: $idCache, cacheData: $blockRanking")
            // A hit needs an entry that is both unexpired and valid. An expired or invalid entry
            // is deleted before fetching, so a failed fetch never leaves stale data behind.
            if (blockRanking != null && isCacheExpired(blockRanking.timestamp).not()) {
                if (blockRanking.response.isValid()) {
                    Logger.debug("getBlockRanking --> get by cache")
                    return Result.Success(blockRanking.response)
                } else {
                    Logger.debug("getBlockRanking --> remove cache")
                    room.blockRankingDao().deleteBlockRanking(idCache)
                }
            } else {
                Logger.debug("getBlockRanking --> remove cache")
                room.blockRankingDao().deleteBlockRanking(idCache)
            }
        } catch (ignore: Exception) {
        }

        // The second lambda runs with the response data, which may be null. Only valid data is
        // stored, stamped with the current time, which starts a new 30-minute window. Null or
        // invalid data removes the key.
        return tryCatchAnyErrors({
            apis.getBlockRanking(
                pageId = pageId,
                features = "livetv:v1"
            )
        }, { data ->
            Logger.debug("getBlockRanking --> processBeforeReturn data: $data")
            if (data != null && data.isValid()) {
                Logger.debug("getBlockRanking --> processBeforeReturn Insert data: $data")
                room.blockRankingDao().insertBlockRanking(
                    BlockRankingCacheEntity(idCache, data, System.currentTimeMillis())
                )
            } else {
                Logger.debug("getBlockRanking --> remove cache")
                room.blockRankingDao().deleteBlockRanking(idCache)
            }
        })
    }

    /**
     * Expiry is strict: an entry stored at time T expires only once now minus T exceeds 1,800,000
     * ms. At T+1,800,000 it is still fresh; at T+1,800,001 it is expired. The log prints the
     * remaining milliseconds, which go negative once expired.
     */
    private fun isCacheExpired(timestamp: Long): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val expiredTime = TimeUnit.MINUTES.toMillis(30)
        Logger.debug("getBlockRanking --> expired cache in ${expiredTime - currentTimeMillis + timestamp}")
        return currentTimeMillis - timestamp > expiredTime
    }

    suspend fun getBlockRecommendHighlight(blockId: String, type: String): Result<BlockItemResponse> {
        Logger.debug("HighlightRecommend -> ---------------------------------------------------------------")
        Logger.debug("HighlightRecommend -> Block -> blockId: $blockId")
        // Unlike the ranking key, the block id comes last here: signed-in user "12", profile "3",
        // type "kid" and block "b9" give "123kidb9". Signed-out users use the block id alone.
        val idCache = if (sharedPreferences.userLogin()) sharedPreferences.userId() + sharedPreferences.userProfileId() + sharedPreferences.userProfileType() + blockId else blockId
        Logger.debug("HighlightRecommend -> Block -> getBlockHighlight --> idCache: $idCache")
        try {
            // Null DAO results become empty lists, so a missing cache reads as "not present"
            // rather than throwing.
            val cachedBlock = room.highLightRecommendBlockDao().getHighLightRecommendBlock(idCache) ?: listOf()
            val cachedItem = room.highLightRecommendDao().getListHighLightRecommendItem(idCache) ?: listOf()

            // Both the block row and its items must exist. The block row carries the timestamp
            // used for expiry, and the items are the payload returned. A half-written cache is
            // treated as a miss and deleted.
            if (isCacheExist(cachedBlock, cachedItem) && !isCacheExpired(cachedBlock)) {
                if (cachedItem.isNotEmpty()) {
                    Logger.debug("HighlightRecommend -> getRecommend --> SOURCE: From Cache -> $cachedItem")
                    Logger.debug("HighlightRecommend -> -----------------------------")
                    return Result.Success(BlockItemResponse(data = cachedItem))
                } else deleteAllDataByBlockId(idCache)
            } else {
                deleteAllDataByBlockId(idCache)
            }
        } catch (ignore: Exception) {
            Logger.debug("HighlightRecommend -> Process Cache -> $ignore")
        }
        // Reached on a miss, an expired or partial cache, or a cache error. The server Result is
        // returned as is, whether or not it was cached.
        val getDataFromServer = tryCatchAnyErrors({
            apis.getHighlightRecommend(type, blockId)
        })
        val serverData = getDataFromServer.data
        if (serverData != null) {
            // Every returned item is flagged as recommended before the validity check. The flag is
            // set on the objects the caller receives even when the data is not cached.
            serverData.data?.forEach { it.isRecommendData = "1" }
            if (serverData.isValid()) {
                insertDataFromServerToCache(idCache, serverData)
            }
        }
        return getDataFromServer
    }

    /**
     * True only when both lists have at least one row.
     */
    private fun isCacheExist(cachedBlock: List<HighlightRecommendBlock>, cachedItem: List<BlockItem>): Boolean {
        Logger.debug("HighlightRecommend -> block not empty --> ${cachedBlock.isNotEmpty()}")
        Logger.debug("HighlightRecommend -> block item not empty --> ${cachedItem.isNotEmpty()}")
        return cachedBlock.isNotEmpty() && cachedItem.isNotEmpty()
    }

    /**
     * An empty list counts as not expired. Only the first block row's timestamp is compared. The
     * configured value is multiplied by 1000, so it is handled as seconds: a setting of 600
     * expires rows older than 600,000 ms. As with the ranking cache, the comparison is strict.
     */
    private fun isCacheExpired(cachedBlock: List<HighlightRecommendBlock>): Boolean {
        if (cachedBlock.isEmpty()) return false
        cachedBlock.firstOrNull()?.let { data ->
            val currentTime = System.currentTimeMillis()
            val expiredTime = sharedPreferences.configTimeExpiredCacheRecommendHighlight()
            val isCacheExpired = (currentTime - data.timestamp) > (expiredTime.times(1000L))
            Logger.debug("HighlightRecommend -> timeCache --> $expiredTime")
            Logger.debug("HighlightRecommend -> isCacheExpired --> value = ${(currentTime - data.timestamp) > (expiredTime.times(1000L))}")

            return isCacheExpired
        } ?: run { return false }
    }

    /**
     * Each item is tagged with the cache key, so the per-key item query and delete can find it.
     * The tag is set in place on the response objects. Old rows are cleared first so new items
     * never mix with an earlier set. Then one block row and the items are inserted.
     */
    private suspend fun insertDataFromServerToCache(idCache: String, data: BlockItemResponse) {
        Logger.debug("HighlightRecommend -> Insert data from server to cache")
        Logger.debug("HighlightRecommend -> -----------------------------")
        data.data?.forEach { item ->
            item.highlightBlockId = idCache
        }
        deleteAllDataByBlockId(idCache)
        room.highLightRecommendBlockDao().insertHighLightRecommendBlock(HighlightRecommendBlock(idCache))
        room.highLightRecommendDao().insertListHighLightRecommendItem(data.data ?: listOf())
    }

    /**
     * Removes both the block row and its items for the key. Because a cache hit needs both,
     * removing only one would still force a refetch but leave orphan rows.
     */
    private suspend fun deleteAllDataByBlockId(idCache: String) {
        Logger.debug("HighlightRecommend -> getRecommend --> Remove Cache")
        room.highLightRecommendBlockDao().deleteHighLightRecommendBlock(idCache)
        room.highLightRecommendDao().deleteListHighLightRecommendItem(idCache)
    }

    /**
     * Same fixed block type and feature flag as getBlock, with the search query and search type
     * added.
     */
    suspend fun getBlockSearch(pageId: String, query: String, type: String): Result<BlockResponse> {
        return tryCatchAnyErrors({
            apis.getBlockSearch(
                pageId = pageId,
                blockType = "1",
                features = "livetv:v1",
                queryStr = query,
                typeSearch = type
            )
        })
    }

    suspend fun getBlockSearchItem(
        type: String,
        blockId: String,
        blockType: String,
        customData: String,
        pageIndex: String,
        pageSize: String,
        handleEvent: String,
        pageId: String?,
        query: String,
        typeSearch: String,
    ): Result<BlockItemResponse> {
        // Same rule as getBlockItem: the feature flag is sent only on API 24 and above. A null
        // pageId becomes an empty string below.
        val features = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) "fptplayshop:v1" else ""
        return tryCatchAnyErrors({
            apis.getBlockSearchItem(
                type,
                blockId,
                blockType,
                customData,
                pageIndex,
                pageSize,
                platform.blockItemWatchingVersion,
                handleEvent,
                features,
                pageId ?: "",
                query,
                typeSearch
            )
        })
    }

    /**
     * Unlike the other block-item calls, sport items take a non-null pageId and send no event or
     * feature parameters.
     */
    suspend fun getBlockSportItem(
        type: String,
        blockId: String,
        blockType: String,
        customData: String,
        pageIndex: String,
        pageSize: String,
        pageId: String,
    ): Result<BlockSportItemResponse> {
        return tryCatchAnyErrors({
            apis.getBlockSportItem(
                type,
                blockId,
                blockType,
                customData,
                pageIndex,
                pageSize,
                platform.blockItemWatchingVersion,
                pageId,
            )
        })
    }

    /**
     * skip and limit are passed through unchanged, so paging is controlled entirely by the caller.
     */
    suspend fun getFollow(type: String, skip: Int, limit: Int): Result<FollowResponse> {
        return tryCatchAnyErrors({
            apis.getFollow(type, skip, limit)
        })
    }

    suspend fun getHighlight(structureId: String): Result<HighlightResponse> {
        return tryCatchAnyErrors({
            apis.getHighlight(structureId)
        })
    }

    suspend fun getHighlightItem(structureId: String, page: Int, perPage: Int): Result<HighlightItemResponse> {
        return tryCatchAnyErrors({
            apis.getHighlightStructureItem(
                structureId = structureId,
                page = page,
                perPage = perPage
            )
        })
    }

    /**
     * The watching-history URL is passed whole as the request target rather than built from the
     * API's base URL.
     */
    suspend fun getHistory(): Result<List<History>> {
        return tryCatchAnyErrors({
            apis.getHistoryVod(apiUx)
        })
    }

    suspend fun getNextVideoItems(
        structureId: String,
        vodId: String,
        pageSize: Int,
        isPlaylist: Int,
    ): Result<BlockItemResponse> {
        // The API takes vodId before structureId, so the argument order here differs from this
        // method's parameter order.
        return tryCatchAnyErrors({
            apis.getNextVideoItems(vodId, structureId, pageSize, isPlaylist)
        })
    }

    suspend fun getPeopleInfo(id: String): Result<PeopleInfoResponse> {
        return tryCatchAnyErrors({
            apis.getPeopleInfo(id)
        })
    }

    suspend fun getPlaylist(id: String, dataType: String): Result<PlaylistResponse> {
        return tryCatchAnyErrors({
            apis.getPlaylist(id = id, dataType = dataType)
        })
    }

    /**
     * page and perPage map to the API's pageIndex and pageSize; type selects which kind of result
     * is searched.
     */
    suspend fun getSearch(query: String, page: Int, perPage: Int, type: String): Result<SearchResponse> {
        return tryCatchAnyErrors({
            apis.getSearch(
                queryStr = query,
                pageIndex = page,
                pageSize = perPage,
                type = type
            )
        })
    }

    suspend fun getSearchSuggest(query: String, page: Int, perPage: Int): Result<SearchSuggestResponse> {
        return tryCatchAnyErrors({
            apis.getSearchSuggest(
                pageIndex = page,
                pageSize = perPage,
                queryStr = query
            )
        })
    }

    suspend fun getSearchSuggestKeyword(query: String): Result<SearchSuggestKeywordResponse> {
        return tryCatchAnyErrors({
            apis.getSearchSuggestKeyword(queryStr = query)
        })
    }

    suspend fun getSearchTop(page: Int, perPage: Int): Result<SearchTopResponse> {
        return tryCatchAnyErrors({
            apis.getSearchTop(
                pageIndex = page,
                pageSize = perPage
            )
        })
    }

    suspend fun getSearchTrending(page: Int, perPage: Int): Result<SearchTrendingResponse> {
        return tryCatchAnyErrors({
            apis.getSearchTrending(
                pageIndex = page,
                pageSize = perPage
            )
        })
    }

    suspend fun getVodDetail(id: String, dataType: String): Result<VodDetailResponse> {
        return tryCatchAnyErrors({
            apis.getVodDetail(id, dataType)
        })
    }

    suspend fun getVodHighlight(structureId: String): Result<VodHighlightResponse> {
        return tryCatchAnyErrors({
            apis.getVodHighlight(structureId)
        })
    }

    suspend fun getVodHighlightItem(structureId: String, page: Int, perPage: Int): Result<VodHighlightItemResponse> {
        return tryCatchAnyErrors({
            apis.getVodHighlightItem(
                structureId = structureId,
                page = page,
                perPage = perPage
            )
        })
    }

    /**
     * sort is passed as sortLastUpdated, so it orders the person's VODs by last-update time as the
     * API defines it.
     */
    suspend fun getVodPeople(id: String, page: Int, perPage: Int, sort: Int): Result<VodPeopleResponse> {
        return tryCatchAnyErrors({
            apis.getVodOfPeople(
                peopleId = id,
                page = page,
                perPage = perPage,
                sortLastUpdated = sort
            )
        })
    }

    suspend fun getVodRating(vodId: String): Result<VodRatingResponse> {
        return tryCatchAnyErrors({
            apis.getVodRating(vodId)
        })
    }

    /**
     * All stream parameters are passed through unchanged, with the optional integrity token as the
     * last argument.
     */
    suspend fun getVodStream(
        id: String,
        episodeId: String,
        bitrateId: String,
        dataType: String,
        eventId: String,
    ): Result<StreamResponse> {
        return tryCatchAnyErrors({
            // Integrity token is optional; the request goes on without it after the timeout
            val xt = if (sharedPreferences.configEnableIntegrity()) withTimeoutOrNull(300L) { generateVodStreamToken() } else null
            apis.getVodStream(id, episodeId, bitrateId, dataType, eventId, xt)
        })
    }

    /**
     * The profile id and items go into the request body while the type is a separate parameter, so
     * removal applies to one profile's listed items.
     */
    suspend fun removePersonalContent(type: String, profileId: String, items: List<Items>): Result<RemovePersonalContentResponse> {
        return tryCatchAnyErrors({
            apis.removePersonalContent(
                type = type,
                body = RemovePersonalContentBody(
                    profileId = profileId,
                    items = items
                )
            )
        })
    }
}
