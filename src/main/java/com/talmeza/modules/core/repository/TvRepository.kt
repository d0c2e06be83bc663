/*
 * Serves content lists and service calls through anonymous NetworkBoundResource subclasses, each
 * built, executed and returned as its getResult() LiveData. Cached lists (highlights, structure
 * highlights, apps, background images, structures, report errors) read a Room table in loadFromDb,
 * refetch when the cache is null or empty or when the inherited rateLimiter grants a per-endpoint
 * key, map the response in processResponse and write it back in onFetchSuccess; clearCache resets
 * and onNotModified records that same key. The other methods only call the network, and three
 * return raw Retrofit Calls. The init block must have set retrofitProxy and database before any
 * method is used.
 */
package com.talmeza.modules.core.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.talmeza.modules.core.NetworkBoundResource
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.local.room.RenreTiaRoomDatabase
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.App
import com.talmeza.modules.core.model.BackgroundImage
import com.talmeza.modules.core.model.Highlight
import com.talmeza.modules.core.model.ReportError
import com.talmeza.modules.core.model.Structure
import com.talmeza.modules.core.model.StructureHighlight
import com.talmeza.modules.core.remote.body.ActiveMarketingPlanBody
import com.talmeza.modules.core.remote.body.CreateReportErrorBody
import com.talmeza.modules.core.remote.response.ActiveMarketingPlanResponse
import com.talmeza.modules.core.remote.response.BackgroundImageResponse
import com.talmeza.modules.core.remote.response.CheckAppVersionResponse
import com.talmeza.modules.core.remote.response.CheckMarketingPlanResponse
import com.talmeza.modules.core.remote.response.CreateReportErrorResponse
import com.talmeza.modules.core.remote.response.GetAppResponse
import com.talmeza.modules.core.remote.response.GetLandingPageResponse
import com.talmeza.modules.core.remote.response.HighlightResponse
import com.talmeza.modules.core.remote.response.PingStreamHBOResponse
import com.talmeza.modules.core.remote.response.ReportErrorResponse
import com.talmeza.modules.core.remote.response.StructureHighlightsResponse
import com.talmeza.modules.core.remote.response.StructureResponse
import com.talmeza.modules.core.remote.retrofit.ApiResponse
import com.talmeza.modules.core.remote.retrofit.RetrofitProxy
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Equality and hashing use only applicationContext and coroutineScope, so two instances built from
 * the same pair are equal whatever their database or proxies hold.
 */
class TvRepository(override val applicationContext: Context, override val coroutineScope: CoroutineScope) :
    BaseRepository() {

    /**
     * Assigned once in init and read-only from outside. Reads use `!!` and throw if it is null,
     * while most onFetchSuccess writes use `?.` and are then skipped without error.
     */
    var database: RenreTiaRoomDatabase? = null
        private set

    /**
     * Returns the constructor's applicationContext, so both context properties always refer to the
     * same object.
     */
    override val context: Context
        get() = applicationContext

    /**
     * sharedPreferencesProxy must be set first, because RetrofitProxy is built from its preferences.
     * Either `!!` throws if that proxy or its preferences are null.
     */
    init {
        sharedPreferencesProxy = SharedPreferencesProxy.getInstance(applicationContext)
        retrofitProxy =
            RetrofitProxy.getOrCreateInstance(applicationContext, sharedPreferencesProxy!!.preferences)
        database = RenreTiaRoomDatabase.getDatabase(applicationContext)
    }

    /**
     * Caches highlights per structureId. The limiter key holds structureId but not page or limit,
     * so all pages of one structure share one limiter entry, and each fetched page is handed to
     * replaceHighlights for the whole structureId.
     */
    fun getHighlights(
        structureId: String,
        page: Int,
        limit: Int
    ): LiveData<Resource<List<Highlight>>> {
        return object : NetworkBoundResource<List<Highlight>, HighlightResponse>(this, true) {
            /**
             * Null on either side gives false, and so do two empty lists, so an empty result is
             * never reported equal; otherwise List equality compares element by element with
             * Highlight.equals. Example: [] and [] give false, [a, b] and [a, b] give true, [a, b]
             * and [b, a] give false.
             */
            override fun isDataEqual(
                localData: List<Highlight>?,
                remoteData: List<Highlight>?
            ): Boolean {
                return if (localData != null && remoteData != null) {
                    if (localData.isEmpty() && remoteData.isEmpty()) false else localData == remoteData
                } else false
            }

            /**
             * A null or empty cache fetches at once; because || short-circuits, tryAcquire runs
             * only for a non-empty cache, so empty caches do not touch the limiter.
             */
            override fun shouldFetch(data: List<Highlight>?): Boolean {
                return data == null || data.isEmpty() || rateLimiter.tryAcquire("getHighlights/$structureId")
            }

            /**
             * With a null database, `?.` skips the write and the fetched page is not stored.
             */
            override fun onFetchSuccess(item: List<Highlight>) {
                database?.highlightDao()?.replaceHighlights(structureId, item)
            }

            override fun loadFromDb(): LiveData<List<Highlight>> {
                // Throws if database is null, unlike the write above.
                return database!!.highlightDao().observeHighlights(structureId)
            }

            override fun createApiCall(): LiveData<ApiResponse<HighlightResponse>> {
                return retrofitProxy!!.retrofitService!!.getHighlights(structureId, page, limit)
            }

            /**
             * A missing body or resultList gives null, not an empty list.
             */
            override fun processResponse(response: ApiResponse<HighlightResponse>): List<Highlight>? {
                return response.data?.resultList
            }

            /**
             * Resets, and onNotModified records, the same key string that shouldFetch passes to
             * tryAcquire; the three must match exactly to act on one limiter entry.
             */
            override fun clearCache() {
                rateLimiter.reset("getHighlights/$structureId")
            }

            override fun onNotModified() {
                rateLimiter.record("getHighlights/$structureId")
            }

        }.execute().getResult()
    }

    /**
     * Same cache rules as getHighlights without paging; the key prefix getStructureHighlights/
     * keeps its limiter entry apart from getHighlights for the same structureId, and the network
     * call is getStructureHighlightsDetail while the DAO read is getStructureHighlights.
     */
    fun getStructureHighlights(structureId: String): LiveData<Resource<List<StructureHighlight>>> {
        return object : NetworkBoundResource<List<StructureHighlight>, StructureHighlightsResponse>(this, true) {
            override fun isDataEqual(
                localData: List<StructureHighlight>?,
                remoteData: List<StructureHighlight>?
            ): Boolean {
                // Same rule as in getHighlights: null or two empty lists give false, else
                // element-wise equality.
                return if (localData != null && remoteData != null) {
                    if (localData.isEmpty() && remoteData.isEmpty()) false else localData == remoteData
                } else false
            }

            override fun shouldFetch(data: List<StructureHighlight>?): Boolean {
                // tryAcquire is reached only when the cache already has rows.
                return data == null || data.isEmpty() || rateLimiter.tryAcquire("getStructureHighlights/$structureId")
            }

            override fun onFetchSuccess(item: List<StructureHighlight>) {
                database?.structureDao()?.replaceStructureHighlights(structureId, item)
            }

            override fun loadFromDb(): LiveData<List<StructureHighlight>> {
                return database!!.structureDao().getStructureHighlights(structureId)
            }

            override fun createApiCall(): LiveData<ApiResponse<StructureHighlightsResponse>> {
                return retrofitProxy!!.retrofitService!!.getStructureHighlightsDetail(structureId)
            }

            override fun processResponse(response: ApiResponse<StructureHighlightsResponse>): List<StructureHighlight>? {
                // Missing response data gives an empty list rather than null. Each item's
                // stt records its position in the response. For example, the third item gets
                // 2.
                val list = response.data?.resultList?.toMutableList() ?: mutableListOf()
                // toMutableList copies the list but not its items, so setting stt also changes the
                // objects inside the response.
                for ((index, highlight) in list.withIndex()) {
                    highlight.stt = index
                }
                return list
            }

            override fun clearCache() {
                rateLimiter.reset("getStructureHighlights/$structureId")
            }

            override fun onNotModified() {
                rateLimiter.record("getStructureHighlights/$structureId")
            }

        }.execute().getResult()
    }

    /**
     * Returns an unsent Retrofit Call; the caller must execute or enqueue it, and nothing is
     * cached or rate-limited.
     */
    fun pingEndStream(token: String): Call<PingStreamHBOResponse> {
        return retrofitProxy!!.retrofitService!!.pingEndStreamHBO(
            token = token
        )
    }

    /**
     * Network-only: no cache hooks are overridden and the response payload is the result; it uses
     * the one-argument constructor, unlike most methods here.
     */
    fun checkAppVersion(): LiveData<Resource<CheckAppVersionResponse>> {
        return object : NetworkBoundResource<CheckAppVersionResponse, CheckAppVersionResponse>(this) {
            override fun createApiCall(): LiveData<ApiResponse<CheckAppVersionResponse>> {
                return retrofitProxy!!.retrofitService!!.getAppVersion()
            }

            override fun processResponse(response: ApiResponse<CheckAppVersionResponse>): CheckAppVersionResponse? {
                return response.data
            }

            override fun clearCache() {
            }

            override fun onNotModified() {

            }
        }.execute().getResult()
    }

    /**
     * The limiter key is the fixed string getAppFromCached, with no parameter in it, and
     * onFetchSuccess uses `!!`, so a null database throws on write as well as on read.
     */
    fun getApps(): LiveData<Resource<List<App>>> {
        return object : NetworkBoundResource<List<App>, GetAppResponse>(this, true) {

            override fun isDataEqual(
                localData: List<App>?,
                remoteData: List<App>?
            ): Boolean {
                // Same null and empty rule as the other cached lists.
                return if (localData != null && remoteData != null) {
                    if (localData.isEmpty() && remoteData.isEmpty()) false else localData == remoteData
                } else false
            }

            override fun shouldFetch(data: List<App>?): Boolean {
                return data == null || data.isEmpty() || rateLimiter.tryAcquire("getAppFromCached")
            }

            override fun onFetchSuccess(item: List<App>) {
                database!!.appDao().insertAll(item)
            }

            override fun loadFromDb(): LiveData<List<App>> {
                return database!!.appDao().getAll()
            }

            override fun createApiCall(): LiveData<ApiResponse<GetAppResponse>> {
                return retrofitProxy!!.retrofitService!!.getApps()
            }

            override fun processResponse(response: ApiResponse<GetAppResponse>): List<App>? {
                // The payload nests the list two levels deep, body data then apps; a null at any
                // step yields null.
                return response.data?.data?.apps
            }

            override fun clearCache() {
                rateLimiter.reset("getAppFromCached")
            }

            override fun onNotModified() {
                rateLimiter.record("getAppFromCached")
            }

        }.execute().getResult()
    }

    /**
     * Caches background images under the single key getBackgroundImages; a null database skips the
     * insert but makes loadFromDb throw.
     */
    fun getBackgroundImages(): LiveData<Resource<List<BackgroundImage>>> {
        return object : NetworkBoundResource<List<BackgroundImage>, BackgroundImageResponse>(this, true) {

            override fun isDataEqual(
                localData: List<BackgroundImage>?,
                remoteData: List<BackgroundImage>?
            ): Boolean {
                return if (localData != null && remoteData != null) {
                    if (localData.isEmpty() && remoteData.isEmpty()) false else localData == remoteData
                } else false
            }

            override fun shouldFetch(data: List<BackgroundImage>?): Boolean {
                return data == null || data.isEmpty() || rateLimiter.tryAcquire("getBackgroundImages")
            }

            override fun onFetchSuccess(item: List<BackgroundImage>) {
                database?.backgroundImageDao()?.insertBackgroundImages(item)
            }

            override fun loadFromDb(): LiveData<List<BackgroundImage>> {
                return database!!.backgroundImageDao().observeBackgroundImages()
            }

            override fun createApiCall(): LiveData<ApiResponse<BackgroundImageResponse>> {
                return retrofitProxy!!.retrofitService!!.getBackgroundImage()
            }

            override fun processResponse(response: ApiResponse<BackgroundImageResponse>): List<BackgroundImage>? {
                return response.data?.resultList
            }

            override fun clearCache() {
                rateLimiter.reset("getBackgroundImages")
            }

            override fun onNotModified() {
                rateLimiter.record("getBackgroundImages")
            }

        }.execute().getResult()
    }

    /**
     * Network-only like checkAppVersion, but passes false to the base constructor; the payload is
     * returned unchanged.
     */
    fun getLandingPages(): LiveData<Resource<GetLandingPageResponse>> {
        return object : NetworkBoundResource<GetLandingPageResponse, GetLandingPageResponse>(this, false) {
            override fun createApiCall(): LiveData<ApiResponse<GetLandingPageResponse>> {
                return retrofitProxy!!.retrofitService!!.getLandingPages()
            }

            override fun processResponse(response: ApiResponse<GetLandingPageResponse>): GetLandingPageResponse? {
                return response.data
            }

            override fun clearCache() {
            }

            override fun onNotModified() {

            }
        }.execute().getResult()
    }

    /**
     * Caches structures under the key getStructures; which endpoint is called and how items are
     * rewritten depend on the platform checks in createApiCall and processResponse, which test the
     * same string.
     */
    fun getStructures(): LiveData<Resource<List<Structure>>> {
        return object : NetworkBoundResource<List<Structure>, StructureResponse>(this, true) {
            override fun isDataEqual(
                localData: List<Structure>?,
                remoteData: List<Structure>?
            ): Boolean {
                return if (localData != null && remoteData != null) {
                    if (localData.isEmpty() && remoteData.isEmpty()) false else localData == remoteData
                } else false
            }

            /**
             * Same null or empty shortcut before tryAcquire as the other cached lists.
             */
            override fun shouldFetch(data: List<Structure>?): Boolean {
                return data == null || data.isEmpty() || rateLimiter.tryAcquire("getStructures")
            }

            override fun onFetchSuccess(item: List<Structure>) {
                database?.structureDao()?.replaceStructures(item)
            }

            override fun loadFromDb(): LiveData<List<Structure>> {
                return database!!.structureDao().getStructures()
            }

            override fun createApiCall(): LiveData<ApiResponse<StructureResponse>> {
                // "smartTV" is the platform name of this build
                return when {
                    "smartTV".contains("smarttv", true) -> {
                        // This branch reads structures from the highlights endpoint for one fixed
                        // structure id, with the result typed as StructureResponse.
                        retrofitProxy!!.retrofitService!!.getStructureHighlights("5578e93017dc134ad4a2178c")
                    }
                    "smartTV".contains("androidtv", true) -> {
                        retrofitProxy!!.retrofitService!!.getStructuresBox2019()
                    }
                    else -> {
                        retrofitProxy!!.retrofitService!!.getStructuresBox2018()
                    }
                }
            }

            /**
             * Mutates the items in place and returns the reordered list, or null when the body or
             * resultList is missing. In the first branch the type checks run in order, so a later
             * match overwrites an earlier one. Example: ownerType hbo with referStructureType game
             * ends as game, and the item with the fixed id but ownerType kplus ends as kplus yet
             * still moves to the front.
             */
            override fun processResponse(response: ApiResponse<StructureResponse>): List<Structure>? {
                val list = response.data?.resultList?.toMutableList()
                when {
                    "smartTV".contains("smarttv", true) -> {
                        // Filtering runs first, so position below is an index into the filtered
                        // list and removeAt hits the right item.
                        list?.removeAll { it.image.isEmpty() }
                        // -1 means no match; if several items carried that id, the last one's
                        // index would win.
                        var position = -1
                        list?.forEachIndexed { index, structure ->
                            structure.highlights.add(structure.id)
                            if (structure.id == "58a27cbc17dc1354be59b346") {
                                structure.type = "livetv"
                                position = index
                            }
                            if (structure.ownerType == "hbo") {
                                structure.type = "hbo"
                            }
                            if (structure.referStructureType == "game") {
                                structure.type = "game"
                            }
                            if (structure.ownerType == "kplus") {
                                structure.type = "kplus"
                            }
                        }
                        // Example: [A, B, L, C] with L at index 2 becomes [L, A, B, C]; the others
                        // keep their order.
                        if (position != -1) {
                            // position changes only inside forEachIndexed, which runs only for a
                            // non-null list, so list is non-null here.
                            val temp = list!!.removeAt(position)
                            list.add(0, temp)
                        }
                    }
                    else -> {
                        // This branch filters nothing and reorders nothing; it only marks one
                        // fixed id as hbo.
                        list?.forEach { structure ->
                            if (structure.id == "5d070d3a2089bd03a064796b") {
                                structure.type = "hbo"
                            }
                        }
                    }
                }
                return list
            }

            /**
             * Resets the key that shouldFetch and onNotModified use for structures.
             */
            override fun clearCache() {
                rateLimiter.reset("getStructures")
            }

            override fun onNotModified() {
                rateLimiter.record("getStructures")
            }

        }.execute().getResult()
    }

    /**
     * Fixed page 1 and limit 20, with a default structure id when none is given; returns an unsent
     * Call with no caching.
     */
    fun getHighlightsCall(structureId: String = "5677cc4a17dc1342ea2d9b48"): Call<HighlightResponse> {
        return retrofitProxy!!.retrofitService!!.getHighlightsCall(structureId, 1, 20)
    }

    /**
     * Caches report errors per type, with type in the limiter key, so each type is fetched and
     * throttled on its own.
     */
    fun getReportErrors(type: String): LiveData<Resource<List<ReportError>>> {
        return object : NetworkBoundResource<List<ReportError>, ReportErrorResponse>(this, true) {

            override fun isDataEqual(
                localData: List<ReportError>?,
                remoteData: List<ReportError>?
            ): Boolean {
                return if (localData != null && remoteData != null) {
                    if (localData.isEmpty() && remoteData.isEmpty()) false else localData == remoteData
                } else false
            }

            override fun shouldFetch(data: List<ReportError>?): Boolean {
                return data == null || data.isEmpty() || rateLimiter.tryAcquire("getReportError/$type")
            }

            /**
             * type is set on every item before the write, so the stored rows carry the same type
             * that replaceReportErrors and observeReportErrors are given; toMutableList copies
             * only the list, so the items themselves are changed.
             */
            override fun onFetchSuccess(item: List<ReportError>) {
                val reportErrors = item.toMutableList()
                reportErrors.forEach {
                    it.type = type
                }

                database!!.liveTvDao().replaceReportErrors(type, reportErrors)
            }

            override fun loadFromDb(): LiveData<List<ReportError>> {
                return database!!.liveTvDao().observeReportErrors(type)
            }

            override fun createApiCall(): LiveData<ApiResponse<ReportErrorResponse>> {
                return retrofitProxy!!.retrofitService!!.getReportErrors(type)
            }

            override fun processResponse(response: ApiResponse<ReportErrorResponse>): List<ReportError>? {
                // Stamps type here too; an absent body or list gives null.
                val list = response.data?.reportErrors?.toMutableList()
                list?.forEach {
                    it.type = type
                }
                return list
            }

            override fun clearCache() {
                rateLimiter.reset("getReportError/$type")
            }

            override fun onNotModified() {
                rateLimiter.record("getReportError/$type")
            }

        }.execute().getResult()
    }

    /**
     * Network-only check of a plan for a device model; the payload is returned unchanged.
     */
    fun checkMarketingPlan(
        plan: String,
        deviceModel: String
    ): LiveData<Resource<CheckMarketingPlanResponse>> {
        return object :
            NetworkBoundResource<CheckMarketingPlanResponse, CheckMarketingPlanResponse>(this, false) {
            override fun createApiCall(): LiveData<ApiResponse<CheckMarketingPlanResponse>> {
                return retrofitProxy!!.retrofitService!!.getMarketingPlanStatus(
                    plan,
                    deviceModel
                )
            }

            override fun processResponse(response: ApiResponse<CheckMarketingPlanResponse>): CheckMarketingPlanResponse? {
                return response.data
            }

            override fun clearCache() {

            }

            override fun onNotModified() {

            }
        }.execute().getResult()
    }

    /**
     * ifEmpty maps an empty argument to null before the call. Example: operatorId "" is sent as
     * null, while "abc" is sent unchanged.
     */
    fun pingPlayStream(
        operatorId: String,
        session: String,
        token: String
    ): LiveData<Resource<PingStreamHBOResponse>> {
        return object : NetworkBoundResource<PingStreamHBOResponse, PingStreamHBOResponse>(this, false) {
            override fun createApiCall(): LiveData<ApiResponse<PingStreamHBOResponse>> {
                return retrofitProxy!!.retrofitService!!.pingPlayStreamHBO(
                    operatorId = operatorId.ifEmpty { null },
                    session = session.ifEmpty { null },
                    token = token.ifEmpty { null }
                )
            }

            override fun processResponse(response: ApiResponse<PingStreamHBOResponse>): PingStreamHBOResponse? {
                return response.data
            }

            override fun clearCache() {
            }

            override fun onNotModified() {

            }

        }.execute().getResult()
    }

    /**
     * activePlan and deviceModel are passed as separate arguments, while marketingPlanType travels
     * inside an ActiveMarketingPlanBody.
     */
    fun activateMarketingPlan(
        activePlan: String,
        deviceModel: String,
        marketingPlanType: String
    ): LiveData<Resource<ActiveMarketingPlanResponse>> {
        return object :
            NetworkBoundResource<ActiveMarketingPlanResponse, ActiveMarketingPlanResponse>(this, false) {
            override fun createApiCall(): LiveData<ApiResponse<ActiveMarketingPlanResponse>> {
                return retrofitProxy!!.retrofitService!!.activateMarketingPlan(
                    activePlan,
                    deviceModel,
                    ActiveMarketingPlanBody(marketingPlanType)
                )
            }


            override fun processResponse(response: ApiResponse<ActiveMarketingPlanResponse>): ActiveMarketingPlanResponse? {
                return response.data
            }

            override fun clearCache() {
            }

            override fun onNotModified() {
            }

        }.execute().getResult()
    }

    /**
     * Unlike pingPlayStream, empty operatorId or session strings are sent as they are, not turned
     * into null.
     */
    fun refreshStreamToken(
        operatorId: String,
        session: String
    ): LiveData<Resource<PingStreamHBOResponse>> {
        return object : NetworkBoundResource<PingStreamHBOResponse, PingStreamHBOResponse>(this, false) {

            override fun createApiCall(): LiveData<ApiResponse<PingStreamHBOResponse>> {
                return retrofitProxy!!.retrofitService!!.refreshTokenStreamHBO(
                    operatorId = operatorId,
                    session = session
                )
            }

            override fun processResponse(response: ApiResponse<PingStreamHBOResponse>): PingStreamHBOResponse? {
                return response.data
            }

            override fun clearCache() {
            }

            override fun onNotModified() {
            }

        }.execute().getResult()
    }

    /**
     * Bundles the five arguments into one CreateReportErrorBody; nothing is written to Room and no
     * limiter key is touched.
     */
    fun createReportError(
        objectId: String,
        type: String,
        description: String,
        reportType: String,
        partnerCode: String,
    ): LiveData<Resource<CreateReportErrorResponse>> {
        return object :
            NetworkBoundResource<CreateReportErrorResponse, CreateReportErrorResponse>(this) {
            override fun createApiCall(): LiveData<ApiResponse<CreateReportErrorResponse>> {
                return retrofitProxy!!.retrofitService!!.createReportError(
                    CreateReportErrorBody(
                        objectId = objectId,
                        type = type,
                        description = description,
                        reportType = reportType,
                        partnerCode = partnerCode
                    )
                )
            }

            override fun processResponse(response: ApiResponse<CreateReportErrorResponse>): CreateReportErrorResponse? {
                return response.data
            }

            override fun clearCache() {
            }

            override fun onNotModified() {
            }

        }.execute().getResult()
    }

    /**
     * Returns an unsent Call for the given url with the body left raw; the caller owns executing
     * it and closing the ResponseBody.
     */
    fun fetchRawUrl(url: String): Call<ResponseBody> {
        return retrofitProxy!!.retrofitService!!.fetchRawUrl(url)
    }

    /**
     * Identity first, then the two constructor values; database and the proxies are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TvRepository) return false

        if (applicationContext != other.applicationContext) return false
        if (coroutineScope != other.coroutineScope) return false

        return true
    }

    /**
     * Combines the same two fields equals compares, with the usual 31 multiplier, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = applicationContext.hashCode()
        result = 31 * result + coroutineScope.hashCode()
        return result
    }

    /**
     * Prints only the two constructor values.
     */
    override fun toString(): String {
        return "TvRepository(applicationContext=$applicationContext, coroutineScope=$coroutineScope)"
    }

}
