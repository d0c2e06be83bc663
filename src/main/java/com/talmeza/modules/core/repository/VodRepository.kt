/*
 * Serves video lists, category structures, item details, game details and stream data to callers
 * as LiveData of Resource. Each public method builds a one-off anonymous NetworkBoundResource
 * subclass, calls execute() and returns getResult(). The overrides supply the Retrofit call, how
 * to pull the payload from the response, and, for most of them, how to write it to and read it
 * from the Room database. Refetches are throttled by rateLimiter keys built from the request
 * arguments: clearCache resets a key and onNotModified records one. The init block wires the
 * shared-preferences and Retrofit proxies, which every createApiCall needs.
 */
package com.talmeza.modules.core.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.talmeza.modules.core.NetworkBoundResource
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.local.room.RenreTiaRoomDatabase
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.GameDetail
import com.talmeza.modules.core.model.Vod
import com.talmeza.modules.core.model.VodDetails
import com.talmeza.modules.core.model.VodStructure
import com.talmeza.modules.core.remote.response.GameDetailResponse
import com.talmeza.modules.core.remote.response.StreamResponse
import com.talmeza.modules.core.remote.response.VodDetailResponse
import com.talmeza.modules.core.remote.response.VodResponse
import com.talmeza.modules.core.remote.response.VodStructureResponse
import com.talmeza.modules.core.remote.retrofit.ApiResponse
import com.talmeza.modules.core.remote.retrofit.RetrofitProxy
import kotlinx.coroutines.CoroutineScope

/**
 * Two instances are equal when they hold an equal Context and CoroutineScope, so equals, hashCode
 * and toString all depend on these two constructor properties only.
 */
class VodRepository constructor(
    override val applicationContext: Context,
    override val coroutineScope: CoroutineScope
) : BaseRepository() {

    /**
     * This order matters: the Retrofit proxy is built from sharedPreferencesProxy.preferences, so
     * that proxy must be assigned first.
     */
    init {
        sharedPreferencesProxy =
            SharedPreferencesProxy.getInstance(applicationContext)

        // The !! throws a NullPointerException if the proxy or its preferences are null, so
        // construction fails there, not on the first API call.
        retrofitProxy =
            RetrofitProxy.getOrCreateInstance(
                applicationContext,
                sharedPreferencesProxy?.preferences!!
            )
    }

    /**
     * Properties initialise in declaration order, so this runs after the init block. The value is
     * nullable: save paths skip writing silently when it is null, but every loadFromDb uses !! and
     * throws.
     */
    val database = RenreTiaRoomDatabase.getDatabase(applicationContext)

    /**
     * Returns one page of videos for a structure. The cached rows for (structureId, page) are the
     * local copy, and the network list is stamped and sorted before it is stored.
     */
    fun getVods(
        structureId: String,
        referStructureType: String,
        page: Int,
        limit: Int
    ): LiveData<Resource<List<Vod>>> {
        // useCache is set to true here, unlike getGameDetails and getStream.
        val networkBoundResource =
            object : NetworkBoundResource<List<Vod>, VodResponse>(
                this@VodRepository,
                useCache = true
            ) {
                override fun clearCache() {
                    // For structureId "s1" and page 2 the key is "getVods/s1/2". loadMoreVods
                    // builds the same key, so the two share one throttle. The key leaves out limit
                    // and referStructureType, so calls that differ only in those also share it.
                    rateLimiter.reset("getVods/$structureId/$page")
                }

                override fun onNotModified() {
                    rateLimiter.record("getVods/$structureId/$page")
                }

                override fun createApiCall(): LiveData<ApiResponse<VodResponse>> {
                    return retrofitProxy!!.retrofitService!!.run {
                        // Only the exact lowercase literal "game" picks the game endpoint; any
                        // other value, including an empty one, falls back to the video endpoint.
                        if (referStructureType == "game") {
                            getGamesByStructure(structureId, page, limit)
                        } else {
                            getVodsByStructure(structureId, page, limit)
                        }
                    }
                }

                // Returns true only when the stored list equals the new one after it is shaped the
                // way onFetchSuccess stores it. Null on either side, or two
                // empty lists, counts as changed.
                override fun isDataEqual(oldData: List<Vod>?, newData: List<Vod>?): Boolean {
                    if (oldData == null || newData == null) return false
                    if (oldData.isEmpty() && newData.isEmpty()) return false

                    // toMutableList copies the list but not the Vod objects, so the stamping below
                    // also changes the fields of the items in newData.
                    val tempNew = newData.toMutableList().apply {
                        forEach { element ->
                            element.structureId = structureId
                            element.page = page
                        }

                        if (size > 1) {
                            // Items with sortOrder 1, 3, 2 end up as 3, 2, 1. Kotlin's sort is
                            // stable, so items with equal sortOrder keep their received order.
                            sortByDescending { it.sortOrder }
                        }
                    }

                    // List equality compares element by element with Vod.equals, so the same items
                    // in a different order count as changed.
                    return oldData == tempNew
                }

                override fun shouldFetch(data: List<Vod>?): Boolean {
                    // An empty or missing cache always fetches without touching the limiter.
                    // Because || short-circuits, tryAcquire is only asked when cached rows exist.
                    return data == null ||
                            data.isEmpty() ||
                            rateLimiter.tryAcquire("getVods/$structureId/$page")
                }

                override fun processResponse(response: ApiResponse<VodResponse>): List<Vod>? {
                    // Yields null when the response has no body or the body has no videos list.
                    return response.data?.videos
                }

                override fun onFetchSuccess(item: List<Vod>) {
                    val tempItem = item.toMutableList().apply {
                        forEach { vod ->
                            vod.structureId = structureId
                            vod.page = page
                        }

                        if (size > 1) {
                            sortByDescending { it.sortOrder }
                        }
                    }

                    // Stored rows are keyed by structureId and page, so writing one page leaves
                    // other pages of the same structure as they are.
                    database?.vodDao()?.replaceVods(structureId, page, tempItem)
                }

                override fun loadFromDb(): LiveData<List<Vod>> {
                    return database!!.vodDao().getVodsByStructureAndPage(structureId, page)
                }
            }

        // execute() is called before getResult(), and the same instance is used for both.
        return networkBoundResource.run {
            execute()
            getResult()
        }
    }

    /**
     * This follows the same fetch-and-store path as getVods for a later page, but is built with
     * loadMore = true and adds a shouldLoadMore check.
     */
    fun loadMoreVods(
        structureId: String,
        referStructureType: String,
        page: Int,
        limit: Int
    ): LiveData<Resource<List<Vod>>> {
        // No useCache argument is passed here, so the base class default applies.
        val networkBoundResource =
            object :
                NetworkBoundResource<List<Vod>, VodResponse>(
                    this@VodRepository,
                    loadMore = true
                ) {
                override fun clearCache() {
                    rateLimiter.reset("getVods/$structureId/$page")
                }

                override fun onNotModified() {
                    rateLimiter.record("getVods/$structureId/$page")
                }

                override fun shouldLoadMore(data: List<Vod>?): Boolean {
                    // True only when nothing is stored yet for this structure and page.
                    return data == null || data.isEmpty()
                }

                override fun shouldFetch(data: List<Vod>?): Boolean {
                    return data == null ||
                            data.isEmpty() ||
                            rateLimiter.tryAcquire("getVods/$structureId/$page")
                }

                override fun createApiCall(): LiveData<ApiResponse<VodResponse>> {
                    return retrofitProxy!!.retrofitService!!.run {
                        if (referStructureType == "game") {
                            getGamesByStructure(structureId, page, limit)
                        } else {
                            getVodsByStructure(structureId, page, limit)
                        }
                    }
                }

                // This must shape items exactly as isDataEqual does (stamp structureId and page,
                // then sort by descending sortOrder), or equal data would compare as changed.
                override fun onLoadSuccess(item: List<Vod>) {
                    val tempItem = item.toMutableList().apply {
                        forEach { vod ->
                            vod.structureId = structureId
                            vod.page = page
                        }

                        if (size > 1) {
                            sortByDescending { it.sortOrder }
                        }
                    }

                    database?.vodDao()?.replaceVods(structureId, page, tempItem)
                }

                override fun isDataEqual(oldData: List<Vod>?, newData: List<Vod>?): Boolean {
                    if (oldData == null || newData == null) return false
                    if (oldData.isEmpty() && newData.isEmpty()) return false

                    val tempNew = newData.toMutableList().apply {
                        forEach { element ->
                            element.structureId = structureId
                            element.page = page
                        }

                        if (size > 1) {
                            sortByDescending { it.sortOrder }
                        }
                    }

                    return oldData == tempNew
                }

                override fun processResponse(response: ApiResponse<VodResponse>): List<Vod>? {
                    // Unlike getVods, this returns a mutable copy of the videos list, or null when
                    // the body or list is missing.
                    return response.data?.videos?.toMutableList()
                }

                override fun loadFromDb(): LiveData<List<Vod>> {
                    return database!!.vodDao().getVodsByStructureAndPage(structureId, page)
                }
            }

        return networkBoundResource.run {
            execute()
            getResult()
        }
    }

    /**
     * Returns the category structures under a structure id. One special id literal is read and
     * written by owner type; all other ids are read and written by refer structure.
     */
    fun getVodStructures(
        structureId: String,
        referStructureType: String
    ): LiveData<Resource<List<VodStructure>>> {
        val networkBoundResource =
            object :
                NetworkBoundResource<List<VodStructure>, VodStructureResponse>(
                    this@VodRepository,
                    useCache = true
                ) {
                override fun clearCache() {
                    rateLimiter.reset("getStructures/$structureId")
                }

                override fun onNotModified() {
                    rateLimiter.record("getStructures/$structureId")
                }

                override fun createApiCall(): LiveData<ApiResponse<VodStructureResponse>> {
                    return retrofitProxy!!.retrofitService!!.run {
                        // The first matching branch wins, so the special id uses getVodStructure
                        // even when referStructureType is "game".
                        when {
                            structureId == "hbo" -> getVodStructure(structureId)
                            referStructureType == "game" -> getGameStructure(structureId)
                            else -> getVodStructureByStructureId(structureId)
                        }
                    }
                }

                override fun isDataEqual(
                    oldData: List<VodStructure>?,
                    newData: List<VodStructure>?
                ): Boolean {
                    if (oldData == null || newData == null) return false
                    if (oldData.isEmpty() && newData.isEmpty()) return false

                    val tempNew = newData.toMutableList().apply {
                        // Entries named exactly "banner" are dropped here as in onFetchSuccess, so
                        // a response that differs from the stored list only by banners compares
                        // equal.
                        removeAll { it.name == "banner" }
                    }

                    return oldData == tempNew
                }

                override fun shouldFetch(data: List<VodStructure>?): Boolean {
                    return data == null ||
                            data.isEmpty() ||
                            rateLimiter.tryAcquire("getStructures/$structureId")
                }

                override fun processResponse(response: ApiResponse<VodStructureResponse>): List<VodStructure>? {
                    return response.data?.resultList
                }

                override fun onFetchSuccess(item: List<VodStructure>) {
                    val tempItem = item.toMutableList().apply {
                        removeAll { it.name == "banner" }
                    }

                    // This split must match loadFromDb, or rows written under one key would be
                    // read back under the other and never appear.
                    if (structureId == "hbo") {
                        database?.vodStructureDao()
                            ?.replaceVodStructuresByOwnerType(structureId, tempItem)
                    } else {
                        database?.vodStructureDao()
                            ?.replaceVodStructuresByReferStructure(structureId, tempItem)
                    }
                }

                override fun loadFromDb(): LiveData<List<VodStructure>> {
                    return if (structureId == "hbo") {
                        database!!.vodStructureDao().getVodStructuresByOwnerType(structureId)
                    } else {
                        database!!.vodStructureDao().getVodStructuresByReferStructure(structureId)
                    }
                }
            }

        return networkBoundResource.run {
            execute()
            getResult()
        }
    }

    /**
     * Returns the details for one video id, cached by vodId in the vodDetails table.
     */
    fun getVodDetails(
        vodId: String
    ): LiveData<Resource<VodDetails>> {
        val networkBoundResource =
            object : NetworkBoundResource<VodDetails, VodDetailResponse>(
                this@VodRepository,
                useCache = true
            ) {
                override fun clearCache() {
                    rateLimiter.reset("getVodDetails/$vodId")
                }

                override fun onNotModified() {
                    rateLimiter.record("getVodDetails/$vodId")
                }

                override fun createApiCall(): LiveData<ApiResponse<VodDetailResponse>> {
                    return retrofitProxy!!.retrofitService!!.run {
                        getVodDetail(vodId)
                    }
                }

                override fun isDataEqual(oldData: VodDetails?, newData: VodDetails?): Boolean {
                    // Unlike the list methods, there is no empty case: two non-null details are
                    // compared with VodDetails.equals.
                    if (oldData == null || newData == null) return false

                    return oldData == newData
                }

                override fun shouldFetch(details: VodDetails?): Boolean {
                    // With no empty check, any stored details row lets the limiter decide whether
                    // to refetch.
                    return details == null || rateLimiter.tryAcquire("getVodDetails/$vodId")
                }

                override fun processResponse(response: ApiResponse<VodDetailResponse>): VodDetails? {
                    return response.data?.vodDetails
                }

                override fun onFetchSuccess(item: VodDetails) {
                    // The fetched object is inserted as is, with no reshaping before it is stored.
                    database?.vodDetailsDao()?.insertVodDetails(item)
                }

                override fun loadFromDb(): LiveData<VodDetails> {
                    return database!!.vodDetailsDao().getVodDetails(vodId)
                }
            }

        return networkBoundResource.run {
            execute()
            getResult()
        }
    }

    fun getGameDetails(
        gameId: String
    ): LiveData<Resource<GameDetail>> {
        // useCache is false for game details, although a save override is still given
        // below.
        val networkBoundResource =
            object : NetworkBoundResource<GameDetail, GameDetailResponse>(
                this@VodRepository,
                useCache = false
            ) {
                override fun clearCache() {
                    rateLimiter.reset("getGameDetails/$gameId")
                }

                override fun onNotModified() {
                    rateLimiter.record("getGameDetails/$gameId")
                }

                override fun createApiCall(): LiveData<ApiResponse<GameDetailResponse>> {
                    return retrofitProxy!!.retrofitService!!.run {
                        getGameDetail(gameId)
                    }
                }

                override fun isDataEqual(oldData: GameDetail?, newData: GameDetail?): Boolean {
                    if (oldData == null || newData == null) return false

                    return oldData == newData
                }

                override fun shouldFetch(detail: GameDetail?): Boolean {
                    // A missing row always fetches; otherwise the "getGameDetails/<gameId>" key
                    // decides.
                    return detail == null || rateLimiter.tryAcquire("getGameDetails/$gameId")
                }

                override fun processResponse(response: ApiResponse<GameDetailResponse>): GameDetail? {
                    // The payload is nested one level down, as data.data of the response body.
                    return response.data?.data
                }

                override fun onFetchSuccess(item: GameDetail) {
                    database?.gameDao()?.insertGameDetail(item)
                }

                override fun loadFromDb(): LiveData<GameDetail> {
                    return database!!.gameDao().observeGameDetail(gameId)
                }
            }

        return networkBoundResource.run {
            execute()
            getResult()
        }
    }

    /**
     * Fetches stream info for one episode of a video. Result and response types are the same, so
     * the body is passed through unchanged.
     */
    fun getStream(
        vodId: String,
        episodeId: String,
        streamId: String
    ): LiveData<Resource<StreamResponse>> {
        val networkBoundResource =
            object :
                NetworkBoundResource<StreamResponse, StreamResponse>(
                    this@VodRepository,
                    useCache = false
                ) {
                override fun clearCache() {
                    rateLimiter.reset("getStream/$vodId/$episodeId/$streamId")
                }

                override fun onNotModified() {
                    rateLimiter.record("getStream/$vodId/$episodeId/$streamId")
                }

                override fun createApiCall(): LiveData<ApiResponse<StreamResponse>> {
                    return retrofitProxy!!.retrofitService!!.run {
                        getVodStream(vodId, episodeId, streamId)
                    }
                }

                // No loadFromDb or onFetchSuccess is given here, so this result is never read from
                // or written to Room by this class.
                override fun processResponse(response: ApiResponse<StreamResponse>): StreamResponse? {
                    return response.data
                }
            }

        return networkBoundResource.run {
            execute()
            getResult()
        }
    }

    /**
     * Reference equality is checked first, and any other value must be a VodRepository with equal
     * context and scope.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is VodRepository &&
                applicationContext == other.applicationContext &&
                coroutineScope == other.coroutineScope
    }

    override fun hashCode(): Int {
        // Combines the two hashes as 31 times the context hash plus the scope hash; with hashes 2
        // and 5 that gives 67, and it stays consistent with equals.
        return 31 * applicationContext.hashCode() + coroutineScope.hashCode()
    }

    override fun toString(): String {
        // The output includes the context's and scope's own toString text.
        return "VodRepository(applicationContext=$applicationContext, coroutineScope=$coroutineScope)"
    }
}
