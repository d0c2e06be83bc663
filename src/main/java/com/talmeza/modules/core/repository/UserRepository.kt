/*
 * Gives callers LiveData for user account, watch-history, device-token and follow requests. Each
 * call builds a one-off NetworkBoundResource, calls execute, then returns getResult. Construction
 * sets up shared state in a fixed order: the shared-preferences proxy, then the Retrofit proxy
 * built from its preferences, then the shared and private Room databases. Most methods only supply
 * createApiCall and processResponse, with empty clearCache and onNotModified and no local storage.
 * Three history methods also read from and write to the private database and gate refetching with
 * rateLimiter keys. saveHistoryVod and removeHistoryVod write straight to that database on the
 * disk executor, and SyncHistoryVodCallback calls removeHistoryVod.
 */
package com.talmeza.modules.core.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.talmeza.modules.core.NetworkBoundResource
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.local.room.RenreTiaRoomDatabase
import com.talmeza.modules.core.local.room.RenreTiaRoomPrivateDatabase
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.DeviceToken
import com.talmeza.modules.core.model.FollowObject
import com.talmeza.modules.core.model.HistoryVod
import com.talmeza.modules.core.model.HistoryVodAll
import com.talmeza.modules.core.model.User
import com.talmeza.modules.core.remote.body.ChangePasswordBody
import com.talmeza.modules.core.remote.body.ConvertUserTokenBody
import com.talmeza.modules.core.remote.body.DeleteDeviceTokenBody
import com.talmeza.modules.core.remote.body.DeleteFollowBody
import com.talmeza.modules.core.remote.body.SyncFollowBody
import com.talmeza.modules.core.remote.response.ChangePasswordResponse
import com.talmeza.modules.core.remote.response.CheckHasFollowVodResponse
import com.talmeza.modules.core.remote.response.ConvertTokenUserResponse
import com.talmeza.modules.core.remote.response.DeleteDeviceTokenResponse
import com.talmeza.modules.core.remote.response.DeleteFollowResponse
import com.talmeza.modules.core.remote.response.DeviceTokenResponse
import com.talmeza.modules.core.remote.response.GetFollowsResponse
import com.talmeza.modules.core.remote.response.GetHistoryVodResponse
import com.talmeza.modules.core.remote.response.LogOutResponse
import com.talmeza.modules.core.remote.response.SyncFollowResponse
import com.talmeza.modules.core.remote.retrofit.ApiResponse
import com.talmeza.modules.core.remote.retrofit.RetrofitProxy
import kotlinx.coroutines.CoroutineScope

/**
 * As a data class, its equality and hashCode use only applicationContext and coroutineScope.
 * copy() calls the primary constructor, so the init block runs again for each copy.
 */
data class UserRepository(
    override val applicationContext: Context,
    override val coroutineScope: CoroutineScope
) : BaseRepository() {

    /**
     * Set once in init and read by the local history methods below; other code can read it through
     * the public getter, but only this class can assign it.
     */
    var privateDatabase: RenreTiaRoomPrivateDatabase? = null
        private set

    init {
        // Assigned before the Retrofit proxy because that proxy is built from these preferences.
        sharedPreferencesProxy = SharedPreferencesProxy.getInstance(
            applicationContext
        )
        // If the proxy or its preferences are null, construction stops here with a
        // NullPointerException.
        retrofitProxy = RetrofitProxy.getOrCreateInstance(
            applicationContext, sharedPreferencesProxy?.preferences ?: throw NullPointerException()
        )
        // Makes sure the shared database is created before the private one
        RenreTiaRoomDatabase.getDatabase(applicationContext)
        // Every local history query and write below goes through this database's historyDao.
        privateDatabase = RenreTiaRoomPrivateDatabase.getDatabase(applicationContext)
    }

    /**
     * Network-only lookup: createApiCall asks the service for the user info, and processResponse
     * hands the reply data back unchanged. Because loadFromDb and onLoadSuccess are not
     * overridden, the user is not stored locally here. execute is called before getResult is
     * returned.
     */
    fun getUser(): LiveData<Resource<User>> {
        val getUserResource = object :
            NetworkBoundResource<User, User>(this, false) {
            // A reply without data yields null.
            override fun processResponse(response: ApiResponse<User>): User? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<User>> {
                // Throws NullPointerException when retrofitProxy or its retrofitService is null;
                // every createApiCall in this class follows the same rule.
                return retrofitProxy?.retrofitService?.getUserInfo() ?: throw NullPointerException()
            }

            // Nothing is kept locally and no limiter key exists for this call, so these hooks have
            // nothing to reset or record.
            override fun clearCache() {}

            override fun onNotModified() {}
        }
        getUserResource.execute()
        return getUserResource.getResult()
    }

    /**
     * Sends only the log-out request; this method clears no shared preferences or database rows
     * itself.
     */
    fun logOut(): LiveData<Resource<LogOutResponse>> {
        val logOutResource = object :
            NetworkBoundResource<LogOutResponse, LogOutResponse>(this, false) {
            override fun processResponse(response: ApiResponse<LogOutResponse>): LogOutResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<LogOutResponse>> {
                return retrofitProxy?.retrofitService?.logOut() ?: throw NullPointerException()
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        logOutResource.execute()
        return logOutResource.getResult()
    }

    /**
     * Server-only lookup of the history for one episode of a video. Both ids are sent as the
     * strings given, and nothing here reads from or writes to the private database.
     */
    fun getEpisodeHistoryVod(
        vodId: String,
        episodeIndex: String
    ): LiveData<Resource<HistoryVodAll>> {
        val historyVodAllResource = object :
            NetworkBoundResource<HistoryVodAll, HistoryVodAll>(this, false) {
            override fun processResponse(response: ApiResponse<HistoryVodAll>): HistoryVodAll? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<HistoryVodAll>> {
                return retrofitProxy?.retrofitService?.getHistoryVodsAllByVodIdAndEpisodeIndex(
                    vodId = vodId,
                    episodeIndex = episodeIndex
                ) ?: throw NullPointerException()
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        historyVodAllResource.execute()
        return historyVodAllResource.getResult()
    }

    /**
     * Observes one history row directly from the private database with no network call; the value
     * type is nullable. Throws NullPointerException if privateDatabase is null.
     */
    fun getLocalHistoryVod(
        userId: String,
        vodId: String
    ): LiveData<HistoryVod?> {
        return (privateDatabase?.historyDao()
            ?: throw NullPointerException()).observeHistoryVod(
            userId,
            vodId
        )
    }

    /**
     * Cached lookup of the combined history for one video. loadFromDb observes the row keyed by
     * user and video, createApiCall asks the server by video id only, and onLoadSuccess stores the
     * reply under this user.
     */
    fun getHistoryVodAll(
        userId: String,
        vodId: String
    ): LiveData<Resource<HistoryVodAll>> {
        // Called without the second argument that the network-only calls set to false.
        val getHistoryVodAllResource =
            object : NetworkBoundResource<HistoryVodAll, HistoryVodAll>(this) {

                override fun shouldFetch(item: HistoryVodAll?): Boolean {
                    // A missing row always leads to a fetch; otherwise the limiter decides. The
                    // key, for example getHistoryVodsAll/u1/v9 for user u1 and video v9, must be
                    // spelled the same here, in clearCache and in onNotModified, or they act on
                    // different entries.
                    return item == null || rateLimiter.tryAcquire("getHistoryVodsAll/${userId}/${vodId}")
                }

                override fun isDataEqual(
                    oldItem: HistoryVodAll?,
                    newItem: HistoryVodAll?
                ): Boolean {
                    // Null on either side returns false, so a first load or a missing row never
                    // counts as equal; otherwise HistoryVodAll.equals decides.
                    if (oldItem == null || newItem == null) return false
                    return oldItem == newItem
                }

                override fun clearCache() {
                    rateLimiter.reset("getHistoryVodsAll/${userId}/${vodId}")
                }

                override fun loadFromDb(): LiveData<HistoryVodAll> {
                    // Throws NullPointerException if privateDatabase is null, unlike
                    // saveHistoryVod and removeHistoryVod, which skip silently.
                    return (privateDatabase?.historyDao()
                        ?: throw NullPointerException()).observeHistoryVodAllById(
                        userId,
                        vodId
                    )
                }

                override fun createApiCall(): LiveData<ApiResponse<HistoryVodAll>> {
                    // The server is asked by video id alone; the user comes in only through
                    // userId, which onLoadSuccess sets on the item.
                    return retrofitProxy?.retrofitService?.getHistoryVodsAllByVodId(
                        vodId = vodId
                    ) ?: throw NullPointerException()
                }

                override fun onNotModified() {
                    rateLimiter.record("getHistoryVodsAll/${userId}/${vodId}")
                }

                override fun onLoadSuccess(item: HistoryVodAll) {
                    // The item is changed in place before it is inserted. The reply was requested
                    // by vodId alone, so userId is filled in here to match the userId that
                    // loadFromDb queries, and syncToServer is set true.
                    item.syncToServer = true
                    item.userId = userId
                    (privateDatabase?.historyDao()
                        ?: throw NullPointerException()).insertHistoryVodAll(item)
                }

                // Returns the reply data as is; both fields are set later in onLoadSuccess, not
                // here.
                override fun processResponse(response: ApiResponse<HistoryVodAll>): HistoryVodAll? {
                    return response.data
                }
            }
        getHistoryVodAllResource.execute()
        return getHistoryVodAllResource.getResult()
    }

    /**
     * Fire-and-forget write on the disk executor; nothing is returned. If privateDatabase or its
     * historyDao is null, the write is skipped without error. The DAO takes the item before the
     * user id.
     */
    fun saveHistoryVod(userId: String, historyVod: HistoryVod) {
        appExecutors.diskIO.execute {
            privateDatabase?.historyDao()?.saveHistoryVod(historyVod, userId)
        }
    }

    /**
     * Paged history list for one user. The limiter key holds userId and page but not pageSize, so
     * two calls for the same page with different sizes share one limiter entry.
     */
    fun getHistoryVods(
        userId: String,
        page: Int,
        pageSize: Int
    ): LiveData<Resource<List<HistoryVod>>> {
        // Passes false like the network-only calls, yet still overrides loadFromDb and
        // onLoadSuccess.
        val getHistoryVodsResource =
            object : NetworkBoundResource<List<HistoryVod>, GetHistoryVodResponse>(this, false) {

                override fun shouldFetch(item: List<HistoryVod>?): Boolean {
                    // An empty or missing local page always returns true, so a page the server
                    // also leaves empty is fetched again each time shouldFetch runs.
                    return item == null || item.isEmpty() || rateLimiter.tryAcquire("getHistoryVods/${userId}/${page}")
                }

                override fun isDataEqual(
                    oldItem: List<HistoryVod>?,
                    newItem: List<HistoryVod>?
                ): Boolean {
                    if (oldItem == null || newItem == null) return false
                    // Two empty lists count as different, as do nulls: an old [] and a new [] give
                    // false.
                    if (oldItem.isEmpty() && newItem.isEmpty()) return false
                    return oldItem == newItem
                }

                override fun clearCache() {
                    rateLimiter.reset("getHistoryVods/${userId}/${page}")
                }

                override fun loadFromDb(): LiveData<List<HistoryVod>> {
                    // Pages are 1-based; the query skips the earlier pages: page 3 with pageSize
                    // 20 gives offset 40 and rows 40 to 59. Page 0 would give a negative offset.
                    return (privateDatabase?.historyDao()
                        ?: throw NullPointerException()).observeHistoryVods(
                        page,
                        pageSize,
                        userId
                    )
                }

                override fun createApiCall(): LiveData<ApiResponse<GetHistoryVodResponse>> {
                    // The server and the local query both take the 1-based page, so both describe
                    // the same rows.
                    return retrofitProxy?.retrofitService?.getHistoryVods(
                        "vod",
                        page,
                        pageSize
                    ) ?: throw NullPointerException()
                }

                override fun onNotModified() {
                    rateLimiter.record("getHistoryVods/${userId}/${page}")
                }

                override fun onLoadSuccess(item: List<HistoryVod>) {
                    // toMutableList copies only the list, and map returns the same HistoryVod
                    // objects after setting their fields, so the items in the incoming list are
                    // changed too. Each item gets syncToServer true and this userId before the
                    // page is passed to replaceHistoryVods together with the userId.
                    val listToSave = item.toMutableList().map {
                        it.syncToServer = true
                        it.userId = userId
                        it
                    }
                    (privateDatabase?.historyDao() ?: throw NullPointerException()).replaceHistoryVods(
                        listToSave,
                        userId
                    )
                }

                override fun processResponse(response: ApiResponse<GetHistoryVodResponse>): List<HistoryVod>? {
                    // Null at any level of data.data.vod.vods yields null; otherwise each item
                    // gets the same two fields that onLoadSuccess sets.
                    return response.data?.data?.vod?.vods?.toMutableList()?.map {
                        it.syncToServer = true
                        it.userId = userId
                        it
                    }
                }
            }
        getHistoryVodsResource.execute()
        return getHistoryVodsResource.getResult()
    }

    /**
     * Cached list of every combined history entry for one user. Its key, getHistoryVodsAll/u1 for
     * user u1, is a different string from the per-video key getHistoryVodsAll/u1/v9 used by
     * getHistoryVodAll.
     */
    fun getHistoryVodsAll(userId: String): LiveData<Resource<List<HistoryVodAll>>> {
        val getHistoryVodsAllResource = object :
            NetworkBoundResource<List<HistoryVodAll>, List<HistoryVodAll>>(this) {

            override fun shouldFetch(item: List<HistoryVodAll>?): Boolean {
                return item == null || item.isEmpty() || rateLimiter.tryAcquire("getHistoryVodsAll/${userId}")
            }

            override fun isDataEqual(
                oldItem: List<HistoryVodAll>?,
                newItem: List<HistoryVodAll>?
            ): Boolean {
                // Same rule as getHistoryVods: nulls, and two empty lists, compare as different.
                if (oldItem == null || newItem == null) return false
                if (oldItem.isEmpty() && newItem.isEmpty()) return false
                return oldItem == newItem
            }

            override fun clearCache() {
                rateLimiter.reset("getHistoryVodsAll/${userId}")
            }

            override fun loadFromDb(): LiveData<List<HistoryVodAll>> {
                return (privateDatabase?.historyDao()
                    ?: throw NullPointerException()).observeHistoryVodAll(userId)
            }

            override fun createApiCall(): LiveData<ApiResponse<List<HistoryVodAll>>> {
                // Takes no user argument; the user comes in only through the userId set in
                // onLoadSuccess.
                return retrofitProxy?.retrofitService?.getHistoryVodsAll()
                    ?: throw NullPointerException()
            }

            override fun onNotModified() {
                rateLimiter.record("getHistoryVodsAll/${userId}")
            }

            override fun onLoadSuccess(item: List<HistoryVodAll>) {
                // Items get syncToServer true and this userId, then go to insertHistoryVodAllList,
                // whereas getHistoryVods calls replaceHistoryVods.
                val list = item.toMutableList().map {
                    it.syncToServer = true
                    it.userId = userId
                    it
                }
                (privateDatabase?.historyDao() ?: throw NullPointerException()).insertHistoryVodAllList(
                    list
                )
            }

            override fun processResponse(response: ApiResponse<List<HistoryVodAll>>): List<HistoryVodAll>? {
                // Sets the same fields as onLoadSuccess; null reply data gives null.
                return response.data?.toMutableList()?.map {
                    it.syncToServer = true
                    it.userId = userId
                    it
                }
            }
        }
        getHistoryVodsAllResource.execute()
        return getHistoryVodsAllResource.getResult()
    }

    /**
     * Runs on the disk executor and returns at once; SyncHistoryVodCallback calls it after a
     * successful sync. A null database or DAO skips the delete silently.
     */
    fun removeHistoryVod(userId: String, vodId: String) {
        appExecutors.diskIO.execute {
            privateDatabase?.historyDao()?.removeHistoryVod(
                userId,
                vodId
            )
        }
    }

    /**
     * The token ids and verifyToken go together in one body; an empty tokenIds list is sent as it
     * is, with no check here.
     */
    fun deleteDeviceTokens(
        tokenIds: List<String>,
        verifyToken: String
    ): LiveData<Resource<DeleteDeviceTokenResponse>> {
        val deleteDeviceTokensResource =
            object : NetworkBoundResource<DeleteDeviceTokenResponse, DeleteDeviceTokenResponse>(
                this, false
            ) {
                override fun processResponse(response: ApiResponse<DeleteDeviceTokenResponse>): DeleteDeviceTokenResponse? {
                    return response.data
                }

                override fun createApiCall(): LiveData<ApiResponse<DeleteDeviceTokenResponse>> {
                    return retrofitProxy?.retrofitService?.deleteDeviceTokens(
                        DeleteDeviceTokenBody(
                            tokenIds,
                            verifyToken
                        )
                    ) ?: throw NullPointerException()
                }

                override fun clearCache() {}

                override fun onNotModified() {}
            }
        deleteDeviceTokensResource.execute()
        return deleteDeviceTokensResource.getResult()
    }

    /**
     * Returns data.data.deviceToken from the reply, or null if any level is missing.
     */
    fun getDeviceTokens(): LiveData<Resource<List<DeviceToken>>> {
        val getDeviceTokensResource =
            object : NetworkBoundResource<List<DeviceToken>, DeviceTokenResponse>(this, false) {
                override fun processResponse(response: ApiResponse<DeviceTokenResponse>): List<DeviceToken>? {
                    return response.data?.data?.deviceToken
                }

                override fun createApiCall(): LiveData<ApiResponse<DeviceTokenResponse>> {
                    return retrofitProxy?.retrofitService?.getDeviceTokens()
                        ?: throw NullPointerException()
                }

                override fun clearCache() {}

                override fun onNotModified() {}
            }
        getDeviceTokensResource.execute()
        return getDeviceTokensResource.getResult()
    }

    /**
     * The access token is read from shared preferences under "AccessToken" when createApiCall
     * runs, not when this method is called. If the proxy or the lookup gives null, an empty string
     * is sent instead.
     */
    fun convertUserToken(): LiveData<Resource<ConvertTokenUserResponse>> {
        val convertUserTokenResource = object :
            NetworkBoundResource<ConvertTokenUserResponse, ConvertTokenUserResponse>(this, false) {
            override fun processResponse(response: ApiResponse<ConvertTokenUserResponse>): ConvertTokenUserResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<ConvertTokenUserResponse>> {
                return retrofitProxy?.retrofitService?.convertUserToken(
                    ConvertUserTokenBody(
                        sharedPreferencesProxy?.getString(
                            "AccessToken"
                        ) ?: ""
                    )
                ) ?: throw NullPointerException()
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        convertUserTokenResource.execute()
        return convertUserTokenResource.getResult()
    }

    /**
     * Follows a live TV room by sending type "livetv" and the id through followRoom; syncFollowVod
     * uses subscribeRoom for "vod" instead.
     */
    fun syncLiveTvFollow(
        tvId: String
    ): LiveData<Resource<SyncFollowResponse>> {
        val syncLiveTvFollowResource =
            object : NetworkBoundResource<SyncFollowResponse, SyncFollowResponse>(this, false) {
                override fun processResponse(response: ApiResponse<SyncFollowResponse>): SyncFollowResponse? {
                    return response.data
                }

                override fun createApiCall(): LiveData<ApiResponse<SyncFollowResponse>> {
                    return retrofitProxy?.retrofitService?.followRoom(
                        SyncFollowBody(
                            "livetv",
                            tvId
                        )
                    ) ?: throw NullPointerException()
                }

                override fun clearCache() {}

                override fun onNotModified() {}
            }
        syncLiveTvFollowResource.execute()
        return syncLiveTvFollowResource.getResult()
    }

    /**
     * Unfollows with type "livetv" through unsubscribeRoom, while deleteFollowVod uses
     * deleteFollow for "vod".
     */
    fun deleteFollowLiveTv(tvId: String): LiveData<Resource<DeleteFollowResponse>> {
        val deleteFollowLiveTvResource =
            object : NetworkBoundResource<DeleteFollowResponse, DeleteFollowResponse>(this, false) {
                override fun processResponse(response: ApiResponse<DeleteFollowResponse>): DeleteFollowResponse? {
                    return response.data
                }

                override fun createApiCall(): LiveData<ApiResponse<DeleteFollowResponse>> {
                    return retrofitProxy?.retrofitService?.unsubscribeRoom(
                        DeleteFollowBody(
                            "livetv",
                            tvId
                        )
                    ) ?: throw NullPointerException()
                }

                override fun clearCache() {}

                override fun onNotModified() {}
            }
        deleteFollowLiveTvResource.execute()
        return deleteFollowLiveTvResource.getResult()
    }

    /**
     * Reuses the service's checkHasFollowVod call and its response type, with type "livetv"
     * selecting live TV.
     */
    fun checkHasFollowLiveTv(tvId: String): LiveData<Resource<CheckHasFollowVodResponse>> {
        val checkHasFollowLiveTvResource = object :
            NetworkBoundResource<CheckHasFollowVodResponse, CheckHasFollowVodResponse>(this, false) {
            override fun processResponse(response: ApiResponse<CheckHasFollowVodResponse>): CheckHasFollowVodResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<CheckHasFollowVodResponse>> {
                return retrofitProxy?.retrofitService?.checkHasFollowVod(
                    type = "livetv",
                    id = tvId
                ) ?: throw NullPointerException()
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        checkHasFollowLiveTvResource.execute()
        return checkHasFollowLiveTvResource.getResult()
    }

    fun getFollowLiveTvs(
        page: Int,
        pageSize: Int
    ): LiveData<Resource<List<FollowObject>>> {
        val getFollowLiveTvsResource =
            object : NetworkBoundResource<List<FollowObject>, GetFollowsResponse>(this, false) {
                override fun processResponse(response: ApiResponse<GetFollowsResponse>): List<FollowObject>? {
                    return response.data?.data
                }

                override fun createApiCall(): LiveData<ApiResponse<GetFollowsResponse>> {
                    // skip counts the items before the page. Page 3 with pageSize 20 gives skip 40
                    // and limit 20, and page 1 gives 0. Page 0 would give -20, so pages start at
                    // 1.
                    return retrofitProxy?.retrofitService?.getRoomFollows(
                        roomType = "livetv",
                        skip = (page - 1) * pageSize,
                        limit = pageSize
                    ) ?: throw NullPointerException()
                }

                override fun clearCache() {}

                override fun onNotModified() {}
            }
        getFollowLiveTvsResource.execute()
        return getFollowLiveTvsResource.getResult()
    }

    /**
     * Sends type "vod" through subscribeRoom; the reply is returned without any local follow state
     * being updated.
     */
    fun syncFollowVod(
        vodId: String
    ): LiveData<Resource<SyncFollowResponse>> {
        val syncFollowVodResource =
            object : NetworkBoundResource<SyncFollowResponse, SyncFollowResponse>(this, false) {
                override fun processResponse(response: ApiResponse<SyncFollowResponse>): SyncFollowResponse? {
                    return response.data
                }

                override fun createApiCall(): LiveData<ApiResponse<SyncFollowResponse>> {
                    return retrofitProxy?.retrofitService?.subscribeRoom(
                        SyncFollowBody(
                            "vod",
                            vodId
                        )
                    ) ?: throw NullPointerException()
                }

                override fun clearCache() {}

                override fun onNotModified() {}
            }
        syncFollowVodResource.execute()
        return syncFollowVodResource.getResult()
    }

    fun deleteFollowVod(vodId: String): LiveData<Resource<DeleteFollowResponse>> {
        val deleteFollowVodResource =
            object : NetworkBoundResource<DeleteFollowResponse, DeleteFollowResponse>(this, false) {
                override fun processResponse(response: ApiResponse<DeleteFollowResponse>): DeleteFollowResponse? {
                    return response.data
                }

                override fun createApiCall(): LiveData<ApiResponse<DeleteFollowResponse>> {
                    return retrofitProxy?.retrofitService?.deleteFollow(
                        DeleteFollowBody(
                            "vod",
                            vodId
                        )
                    ) ?: throw NullPointerException()
                }

                override fun clearCache() {}

                override fun onNotModified() {}
            }
        deleteFollowVodResource.execute()
        return deleteFollowVodResource.getResult()
    }

    /**
     * Same check as checkHasFollowLiveTv, with type "vod".
     */
    fun checkHasFollowVod(vodId: String): LiveData<Resource<CheckHasFollowVodResponse>> {
        val checkHasFollowVodResource = object :
            NetworkBoundResource<CheckHasFollowVodResponse, CheckHasFollowVodResponse>(this, false) {
            override fun processResponse(response: ApiResponse<CheckHasFollowVodResponse>): CheckHasFollowVodResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<CheckHasFollowVodResponse>> {
                return retrofitProxy?.retrofitService?.checkHasFollowVod(
                    type = "vod",
                    id = vodId
                ) ?: throw NullPointerException()
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        checkHasFollowVodResource.execute()
        return checkHasFollowVodResource.getResult()
    }

    fun getFollowVods(
        page: Int,
        pageSize: Int
    ): LiveData<Resource<MutableList<FollowObject>>> {
        val getFollowVodsResource =
            object : NetworkBoundResource<MutableList<FollowObject>, GetFollowsResponse>(this, false) {
                override fun processResponse(response: ApiResponse<GetFollowsResponse>): MutableList<FollowObject>? {
                    // The returned list is a separate copy of the reply's list; a null reply or
                    // null data yields null.
                    return response.data?.data?.toMutableList()
                }

                override fun createApiCall(): LiveData<ApiResponse<GetFollowsResponse>> {
                    // Uses getFollowsByRoomType rather than the getRoomFollows call of
                    // getFollowLiveTvs, with the same skip formula: page 2 with pageSize 10 gives
                    // skip 10.
                    return retrofitProxy?.retrofitService?.getFollowsByRoomType(
                        roomType = "vod",
                        skip = (page - 1) * pageSize,
                        limit = pageSize
                    ) ?: throw NullPointerException()
                }

                override fun clearCache() {}

                override fun onNotModified() {}
            }
        getFollowVodsResource.execute()
        return getFollowVodsResource.getResult()
    }

    /**
     * All four strings go to the server unchanged in one body; this method does not compare
     * newPassword with newPasswordAgain.
     */
    fun changePassword(
        phone: String,
        currentPassword: String,
        newPassword: String,
        newPasswordAgain: String
    ): LiveData<Resource<ChangePasswordResponse>> {
        val changePasswordResource = object :
            NetworkBoundResource<ChangePasswordResponse, ChangePasswordResponse>(this, false) {
            override fun processResponse(response: ApiResponse<ChangePasswordResponse>): ChangePasswordResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<ChangePasswordResponse>> {
                return retrofitProxy?.retrofitService?.changePassword(
                    ChangePasswordBody(
                        phone,
                        currentPassword,
                        newPassword,
                        newPasswordAgain
                    )
                ) ?: throw NullPointerException()
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        changePasswordResource.execute()
        return changePasswordResource.getResult()
    }
}
