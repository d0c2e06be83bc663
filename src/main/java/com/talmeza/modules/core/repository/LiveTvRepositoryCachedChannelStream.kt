/*
 * Fetches one channel stream and caches it in the database under the key "<channelId>/<streamId>".
 * repository, channelId and streamId must be set before any hook runs, because every hook
 * dereferences repository with `!!`. Unlike LiveTvRepository, clearCache resets the rate-limiter
 * key here and onNotModified records it.
 */
package com.talmeza.modules.core.repository

import androidx.lifecycle.LiveData
import com.talmeza.modules.core.NetworkBoundResource

/**
 * The parent receives null instead of a repository, so this class reaches the DAO, Retrofit and
 * the rate limiter only through the repository field.
 */
class LiveTvRepositoryCachedChannelStream protected constructor() :
    NetworkBoundResource<com.talmeza.modules.core.remote.response.StreamResponse.Data, com.talmeza.modules.core.remote.response.StreamResponse>(
        null, false, false, false
    ) {

    var repository: LiveTvRepository? = null

    var channelId: String? = null

    var streamId: String? = null

    override fun shouldFetch(data: com.talmeza.modules.core.remote.response.StreamResponse.Data?): Boolean {
        return data == null || repository!!.rateLimiter.tryAcquire("getChannelStream/$channelId/$streamId")
    }

    override fun loadFromDb(): LiveData<com.talmeza.modules.core.remote.response.StreamResponse.Data> {
        return repository!!.database?.liveTvDao()!!.getStreamData("$channelId/$streamId")
    }

    override fun createApiCall(): LiveData<com.talmeza.modules.core.remote.retrofit.ApiResponse<com.talmeza.modules.core.remote.response.StreamResponse>> {
        return repository!!.retrofitProxy?.retrofitService!!.getTvStream(channelId, streamId)
    }

    override fun clearCache() {
        repository!!.rateLimiter.reset("getChannelStream/$channelId/$streamId")
    }

    override fun onNotModified() {
        repository!!.rateLimiter.record("getChannelStream/$channelId/$streamId")
    }

    override fun isDataEqual(
        data: com.talmeza.modules.core.remote.response.StreamResponse.Data?,
        fetchedData: com.talmeza.modules.core.remote.response.StreamResponse.Data?
    ): Boolean {
        return data != null && fetchedData != null && data == fetchedData
    }

    override fun onFetchSuccess(fetchedData: com.talmeza.modules.core.remote.response.StreamResponse.Data) {
        repository!!.database?.liveTvDao()!!.insertStreamData(
            fetchedData
        )
    }

    /**
     * The server's status, message and errorCode are copied onto the inner data object, which is
     * tagged with "<channelId>/<streamId>" (for example "5/2"), the same key that getStreamData
     * reads.
     */
    override fun processResponse(response: com.talmeza.modules.core.remote.retrofit.ApiResponse<com.talmeza.modules.core.remote.response.StreamResponse>): com.talmeza.modules.core.remote.response.StreamResponse.Data? {

        val temp =
            (response).data

        val streamDetail =
            temp?.data

        streamDetail?.streamId = "$channelId/$streamId"

        streamDetail?.startContent = response.data?.status

        streamDetail?.sessionId = response.data?.message

        streamDetail?.inforFrom = response.data?.errorCode

        return streamDetail
    }
}
