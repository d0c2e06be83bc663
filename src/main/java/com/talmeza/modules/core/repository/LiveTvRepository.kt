/*
 * Serves live-TV data (channel lists, per-group providers, channel details, streams, schedules and
 * stream pings) as LiveData of Resource. Each load method builds one anonymous
 * NetworkBoundResource, calls execute() and then returns getResult(). The init block fills the
 * preferences, Retrofit and database fields, and every hook later dereferences them with `!!`, so
 * init must complete before any load runs. Cached loads pair a DAO observer for reading, a DAO
 * insert or replace for writing, and a rateLimiter key built from the request arguments. Stream,
 * stream-schedule and ping loads override no DAO hooks and pass false as the second constructor
 * argument.
 */
package com.talmeza.modules.core.repository

import android.content.Context
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call

class LiveTvRepository(
    override val applicationContext: Context,
    override val coroutineScope: CoroutineScope
) : BaseRepository() {

    /**
     * Assigned only in init; the private setter keeps it read-only outside this class. Every hook
     * reaches the DAO through `database?.liveTvDao()!!`, so a null database throws at the first DB
     * access rather than being skipped.
     */
    var database: com.talmeza.modules.core.local.room.RenreTiaRoomDatabase? = null
        private set

    /**
     * Order matters: sharedPreferencesProxy must be assigned before the Retrofit proxy is created,
     * because that creation reads sharedPreferencesProxy's preferences.
     */
    init {
        val preferencesProxy: com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy =
            com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy.getInstance(
                applicationContext
            )
        this.sharedPreferencesProxy = preferencesProxy

        val retrofitProxy: com.talmeza.modules.core.remote.retrofit.RetrofitProxy =
            com.talmeza.modules.core.remote.retrofit.RetrofitProxy.getOrCreateInstance(
                applicationContext,
                sharedPreferencesProxy?.preferences!!
            )

        this.retrofitProxy = retrofitProxy

        this.database = com.talmeza.modules.core.local.room.RenreTiaRoomDatabase.getDatabase(
            applicationContext
        )
    }

    /**
     * Satisfies BaseRepository's context by returning the same application context that was passed
     * in, so both names refer to one object.
     */
    override val context: Context
        get() = applicationContext

    fun loadChannels(): LiveData<com.talmeza.modules.core.Resource<List<com.talmeza.modules.core.model.Channel>>> {

        val resource: com.talmeza.modules.core.NetworkBoundResource<List<com.talmeza.modules.core.model.Channel>, com.talmeza.modules.core.remote.response.ChannelsResponse> =
            object : com.talmeza.modules.core.NetworkBoundResource<List<com.talmeza.modules.core.model.Channel>, com.talmeza.modules.core.remote.response.ChannelsResponse>(
                this@LiveTvRepository,
                true
            ) {
                override fun processResponse(response: com.talmeza.modules.core.remote.retrofit.ApiResponse<com.talmeza.modules.core.remote.response.ChannelsResponse>): List<com.talmeza.modules.core.model.Channel>? {
                    return response.data?.channels
                }

                override fun shouldFetch(data: List<com.talmeza.modules.core.model.Channel>?): Boolean {
                    // A null or empty local list always fetches, and tryAcquire is then not called
                    // at all because of short-circuiting. A non-empty list fetches only when the
                    // rate limiter grants the shared "getChannels" key.
                    return data.isNullOrEmpty() || rateLimiter.tryAcquire("getChannels")
                }

                override fun loadFromDb(): LiveData<List<com.talmeza.modules.core.model.Channel>> {
                    return database?.liveTvDao()!!.observeChannels()
                }

                override fun createApiCall(): LiveData<com.talmeza.modules.core.remote.retrofit.ApiResponse<com.talmeza.modules.core.remote.response.ChannelsResponse>> {
                    return retrofitProxy?.retrofitService!!.getChannels()
                }

                override fun clearCache() {
                    // clearCache records the key and onNotModified resets it; the other cached
                    // loads use the same pairing.
                    rateLimiter.record("getChannels")
                }

                override fun onNotModified() {
                    rateLimiter.reset("getChannels")
                }

                override fun isDataEqual(
                    data: List<com.talmeza.modules.core.model.Channel>?,
                    fetchedData: List<com.talmeza.modules.core.model.Channel>?
                ): Boolean {
                    // Both lists must be non-null and not both empty, and every fetched channel
                    // must already be stored. The check runs one way only: stored [A, B, C] with
                    // fetched [A, B] counts as equal, but stored [A, B] with fetched [A, B, C]
                    // does not.
                    return data != null && fetchedData != null &&
                            !(data.isEmpty() && fetchedData.isEmpty()) && data.containsAll(
                        fetchedData
                    )
                }

                override fun onFetchSuccess(fetchedData: List<com.talmeza.modules.core.model.Channel>) {
                    database?.liveTvDao()!!.insertChannels(fetchedData)
                }
            }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Uses the same pattern as loadChannels, scoped to one group. The groupId feeds the DAO query,
     * the API path and the rate-limiter key.
     */
    fun loadChannelSourceProviders(
        groupId: String
    ): LiveData<com.talmeza.modules.core.Resource<List<com.talmeza.modules.core.model.ChannelSourceProvider>>> {

        val resource: com.talmeza.modules.core.NetworkBoundResource<List<com.talmeza.modules.core.model.ChannelSourceProvider>, com.talmeza.modules.core.remote.response.ChannelsSourceProviderResponse> =
            object : com.talmeza.modules.core.NetworkBoundResource<List<com.talmeza.modules.core.model.ChannelSourceProvider>, com.talmeza.modules.core.remote.response.ChannelsSourceProviderResponse>(
                this@LiveTvRepository,
                true
            ) {
                override fun processResponse(response: com.talmeza.modules.core.remote.retrofit.ApiResponse<com.talmeza.modules.core.remote.response.ChannelsSourceProviderResponse>): List<com.talmeza.modules.core.model.ChannelSourceProvider>? {
                    return response.data?.channels
                }

                override fun shouldFetch(data: List<com.talmeza.modules.core.model.ChannelSourceProvider>?): Boolean {
                    // The key includes the group, so each group is limited separately; groupId
                    // "sports" gives "getChannels/sports", which is a different key from
                    // loadChannels' plain "getChannels".
                    return data.isNullOrEmpty() || rateLimiter.tryAcquire("getChannels/$groupId")
                }

                override fun loadFromDb(): LiveData<List<com.talmeza.modules.core.model.ChannelSourceProvider>> {
                    return database?.liveTvDao()!!.observeChannelSourceProviders(groupId)
                }

                override fun createApiCall(): LiveData<com.talmeza.modules.core.remote.retrofit.ApiResponse<com.talmeza.modules.core.remote.response.ChannelsSourceProviderResponse>> {
                    return retrofitProxy?.retrofitService!!.getChannelsByGroup(
                        groupId
                    )
                }

                override fun clearCache() {
                    rateLimiter.record("getChannels/$groupId")
                }

                override fun onNotModified() {
                    rateLimiter.reset("getChannels/$groupId")
                }

                override fun isDataEqual(
                    data: List<com.talmeza.modules.core.model.ChannelSourceProvider>?,
                    fetchedData: List<com.talmeza.modules.core.model.ChannelSourceProvider>?
                ): Boolean {
                    // Unlike loadChannels, this uses list ==, which is order-sensitive and
                    // requires identical contents: [A, B] vs [B, A] counts as not equal.
                    return data != null && fetchedData != null &&
                            !(data.isEmpty() && fetchedData.isEmpty()) && data == fetchedData
                }

                override fun onFetchSuccess(fetchedData: List<com.talmeza.modules.core.model.ChannelSourceProvider>) {
                    database?.liveTvDao()!!.insertChannelSourceProviders(fetchedData)
                }
            }

        resource.execute()
        return resource.getResult()
    }

    fun loadChannelDetail(channelId: String): LiveData<com.talmeza.modules.core.Resource<com.talmeza.modules.core.model.ChannelDetail>> {

        val resource: com.talmeza.modules.core.NetworkBoundResource<com.talmeza.modules.core.model.ChannelDetail, com.talmeza.modules.core.remote.response.ChannelDetailResponse> =
            object : com.talmeza.modules.core.NetworkBoundResource<com.talmeza.modules.core.model.ChannelDetail, com.talmeza.modules.core.remote.response.ChannelDetailResponse>(
                this@LiveTvRepository,
                true
            ) {
                override fun processResponse(response: com.talmeza.modules.core.remote.retrofit.ApiResponse<com.talmeza.modules.core.remote.response.ChannelDetailResponse>): com.talmeza.modules.core.model.ChannelDetail? {
                    // The detail object taken from the response is modified in place and then
                    // returned, so the extra stream added below is part of what gets cached.
                    val channelDetail =
                        response.data?.channelDetail
                    val urlMulticast = channelDetail?.multicast
                    // Channels with a multicast URL get an extra multicast stream appended after the regular ones
                    if (!urlMulticast.isNullOrEmpty() && channelDetail != null) {
                        val streamList =
                            channelDetail.streams
                        // If streams is null or empty, no multicast entry is added even when a
                        // multicast URL is present.
                        if (!streamList.isNullOrEmpty()) {
                            val newStreamList =
                                streamList.toMutableList()
                            val newStreamMulticast =
                                com.talmeza.modules.core.model.ChannelDetail.Stream()
                            // The new id is a fixed prefix followed by the first stream's id;
                            // first stream id "a" gives the prefix plus "a".
                            newStreamMulticast.id = "xxhbadxx/multicast/" + streamList[0].id
                            newStreamMulticast.name = "Mạng Acme (Khuyên dùng)"
                            // Inserting at index streamList.size appends at the end: streams [s1,
                            // s2] become [s1, s2, multicast].
                            newStreamList.add(streamList.size, newStreamMulticast)
                            channelDetail.streams = newStreamList
                        }
                    }
                    return channelDetail
                }

                override fun shouldFetch(data: com.talmeza.modules.core.model.ChannelDetail?): Boolean {
                    // A missing cached detail always triggers a fetch; otherwise the per-channel
                    // key "getChannelDetails/<channelId>" decides.
                    return data == null || rateLimiter.tryAcquire("getChannelDetails/$channelId")
                }

                override fun loadFromDb(): LiveData<com.talmeza.modules.core.model.ChannelDetail> {
                    return database?.liveTvDao()!!.observeChannelDetail(
                        channelId
                    )
                }

                override fun createApiCall(): LiveData<com.talmeza.modules.core.remote.retrofit.ApiResponse<com.talmeza.modules.core.remote.response.ChannelDetailResponse>> {
                    return retrofitProxy?.retrofitService!!.getChannelDetail(
                        channelId
                    )
                }

                override fun clearCache() {
                    rateLimiter.record("getChannelDetails/$channelId")
                }

                override fun onNotModified() {
                    rateLimiter.reset("getChannelDetails/$channelId")
                }

                override fun isDataEqual(
                    data: com.talmeza.modules.core.model.ChannelDetail?,
                    fetchedData: com.talmeza.modules.core.model.ChannelDetail?
                ): Boolean {
                    // A null on either side always counts as different, so a null cached detail is
                    // never treated as unchanged.
                    return if (data == null || fetchedData == null)
                        false
                    else
                        data == fetchedData
                }

                override fun onFetchSuccess(fetchedData: com.talmeza.modules.core.model.ChannelDetail) {
                    database?.liveTvDao()!!.insertChannelDetail(
                        fetchedData
                    )
                }
            }
        resource.execute()
        return resource.getResult()
    }

    /**
     * No loadFromDb, shouldFetch or onFetchSuccess is overridden, and false is passed as the
     * second constructor argument. Both clearCache and onNotModified record the per-stream key
     * rather than resetting it.
     */
    fun loadStream(
        channelId: String,
        streamId: String
    ): LiveData<com.talmeza.modules.core.Resource<com.talmeza.modules.core.remote.response.StreamResponse>> {

        val resource: com.talmeza.modules.core.NetworkBoundResource<com.talmeza.modules.core.remote.response.StreamResponse, com.talmeza.modules.core.remote.response.StreamResponse> =
            object : com.talmeza.modules.core.NetworkBoundResource<com.talmeza.modules.core.remote.response.StreamResponse, com.talmeza.modules.core.remote.response.StreamResponse>(
                this@LiveTvRepository,
                false
            ) {
                override fun processResponse(response: com.talmeza.modules.core.remote.retrofit.ApiResponse<com.talmeza.modules.core.remote.response.StreamResponse>): com.talmeza.modules.core.remote.response.StreamResponse? {
                    return response.data
                }

                override fun clearCache() {
                    rateLimiter.record("getChannelStream/$channelId/$streamId")
                }

                override fun onNotModified() {
                    rateLimiter.record("getChannelStream/$channelId/$streamId")
                }

                override fun createApiCall(): LiveData<com.talmeza.modules.core.remote.retrofit.ApiResponse<com.talmeza.modules.core.remote.response.StreamResponse>> {
                    return retrofitProxy?.retrofitService!!.getTvStream(
                        channelId,
                        streamId
                    )
                }
            }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Its rate-limiter key has the same "getChannelStream/<channel>/<stream>" form as
     * loadStream's, so for the same ids both loads record into one entry.
     */
    fun loadScheduleOfStream(
        scheduleOfChannelId: String,
        scheduleOfChannelStreamId: String
    ): LiveData<com.talmeza.modules.core.Resource<com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse.Data>> {

        val resource: com.talmeza.modules.core.NetworkBoundResource<com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse.Data, com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse> =
            object : com.talmeza.modules.core.NetworkBoundResource<com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse.Data, com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse>(
                this@LiveTvRepository,
                false
            ) {
                override fun clearCache() {
                    rateLimiter.record(
                        "getChannelStream/$scheduleOfChannelId/$scheduleOfChannelStreamId"
                    )
                }

                override fun onNotModified() {
                    rateLimiter.record(
                        "getChannelStream/$scheduleOfChannelId/$scheduleOfChannelStreamId"
                    )
                }

                override fun processResponse(response: com.talmeza.modules.core.remote.retrofit.ApiResponse<com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse>): com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse.Data? {
                    // Returns the nested data object rather than the outer response, matching the
                    // Resource type this method declares.
                    return response.data?.data
                }

                override fun createApiCall(): LiveData<com.talmeza.modules.core.remote.retrofit.ApiResponse<com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse>> {
                    return retrofitProxy?.retrofitService!!.getScheduleOfStream(
                        scheduleOfChannelId,
                        scheduleOfChannelStreamId
                    )
                }
            }
        resource.execute()
        return resource.getResult()
    }

    fun loadScheduleOfChannel(
        channelId: String,
        day: String
    ): LiveData<com.talmeza.modules.core.Resource<List<com.talmeza.modules.core.model.ScheduleOfChannel>>> {

        val resource: com.talmeza.modules.core.NetworkBoundResource<List<com.talmeza.modules.core.model.ScheduleOfChannel>, com.talmeza.modules.core.remote.response.ScheduleOfChannelResponse> =
            object : com.talmeza.modules.core.NetworkBoundResource<List<com.talmeza.modules.core.model.ScheduleOfChannel>, com.talmeza.modules.core.remote.response.ScheduleOfChannelResponse>(
                this@LiveTvRepository,
                true
            ) {
                override fun processResponse(response: com.talmeza.modules.core.remote.retrofit.ApiResponse<com.talmeza.modules.core.remote.response.ScheduleOfChannelResponse>): List<com.talmeza.modules.core.model.ScheduleOfChannel>? {
                    // Each item is stamped with the requested day, matching the day argument that
                    // observeSchedule and replaceSchedule use for this channel.
                    val scheduleOfChannelList =
                        response.data?.data?.scheduleList?.toMutableList()
                    scheduleOfChannelList?.forEach { scheduleOfChannel ->
                        scheduleOfChannel.day = day
                    }
                    return scheduleOfChannelList
                }

                override fun shouldFetch(data: List<com.talmeza.modules.core.model.ScheduleOfChannel>?): Boolean {
                    return data.isNullOrEmpty() || rateLimiter.tryAcquire(
                        "getScheduleOfChannel/$channelId/$day"
                    )
                }

                override fun loadFromDb(): LiveData<List<com.talmeza.modules.core.model.ScheduleOfChannel>> {
                    return database?.liveTvDao()!!.observeSchedule(
                        channelId, day
                    )
                }

                override fun createApiCall(): LiveData<com.talmeza.modules.core.remote.retrofit.ApiResponse<com.talmeza.modules.core.remote.response.ScheduleOfChannelResponse>> {
                    // The arguments 1 and 100 are passed unchanged on every call, whatever the
                    // channel or day.
                    return retrofitProxy?.retrofitService!!.getScheduleOfChannel(
                        channelId,
                        1,
                        100,
                        day
                    )
                }

                override fun clearCache() {
                    rateLimiter.record("getScheduleOfChannel/$channelId/$day")
                }

                override fun onNotModified() {
                    rateLimiter.reset("getScheduleOfChannel/$channelId/$day")
                }

                override fun isDataEqual(
                    data: List<com.talmeza.modules.core.model.ScheduleOfChannel>?,
                    fetchedData: List<com.talmeza.modules.core.model.ScheduleOfChannel>?
                ): Boolean {

                    return data != null && fetchedData != null &&
                            !(data.isEmpty() && fetchedData.isEmpty()) && data == fetchedData
                }

                override fun onFetchSuccess(fetchedData: List<com.talmeza.modules.core.model.ScheduleOfChannel>) {
                    // toMutableList copies the list but not its items, so setting day mutates the
                    // same objects. The day is set again so every saved item carries the requested
                    // day before replaceSchedule writes it under channelId and day.
                    val scheduleOfChannelList = fetchedData.toMutableList()
                    scheduleOfChannelList.forEach { scheduleOfChannel ->
                        scheduleOfChannel.day = day
                    }
                    database?.liveTvDao()!!.replaceSchedule(
                        channelId,
                        day,
                        scheduleOfChannelList
                    )
                }
            }
        resource.execute()
        return resource.getResult()
    }

    /**
     * This is a network-only call: both cache hooks are empty and no DB hooks are overridden, so
     * each call goes to getPingStream.
     */
    fun pingStream(channelId: String): LiveData<com.talmeza.modules.core.Resource<com.talmeza.modules.core.remote.response.PingStreamResponse>> {

        val resource: com.talmeza.modules.core.NetworkBoundResource<com.talmeza.modules.core.remote.response.PingStreamResponse, com.talmeza.modules.core.remote.response.PingStreamResponse> =
            object : com.talmeza.modules.core.NetworkBoundResource<com.talmeza.modules.core.remote.response.PingStreamResponse, com.talmeza.modules.core.remote.response.PingStreamResponse>(
                this@LiveTvRepository,
                false
            ) {
                override fun clearCache() {}
                override fun onNotModified() {}
                override fun createApiCall(): LiveData<com.talmeza.modules.core.remote.retrofit.ApiResponse<com.talmeza.modules.core.remote.response.PingStreamResponse>> {
                    return retrofitProxy?.retrofitService!!.getPingStream(
                        channelId
                    )
                }

                override fun processResponse(response: com.talmeza.modules.core.remote.retrofit.ApiResponse<com.talmeza.modules.core.remote.response.PingStreamResponse>): com.talmeza.modules.core.remote.response.PingStreamResponse? {
                    return response.data
                }
            }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Returns an unexecuted Retrofit Call and bypasses NetworkBoundResource, so the caller must
     * execute or enqueue it for the delete to be sent.
     */
    fun deletePingStream(channelId: String): Call<com.talmeza.modules.core.remote.response.PingStreamResponse> {
        return retrofitProxy?.retrofitService!!.deletePingStream(
            channelId
        )
    }
}
