/*
 * Declares the suspending calls for live TV: the channel list, an event's detail, a channel's
 * paged schedule, its stream, its detail and recommendations, and the stream of a schedule item.
 * Every call returns its response wrapped in the module's Result type.
 */
package com.valrato.modules.data.repository

import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.remote.DetailEventResponse
import com.valrato.modules.data.model.remote.StreamResponse
import com.valrato.modules.data.model.remote.TvChannelDetailResponse
import com.valrato.modules.data.model.remote.TvChannelRecommendationResponse
import com.valrato.modules.data.model.remote.TvChannelVersion2Response
import com.valrato.modules.data.model.remote.TvScheduleResponse

interface TvRepository {
    suspend fun getTvChannel(): Result<TvChannelVersion2Response>

    suspend fun getDetailEvent(id: String, vip: String): Result<DetailEventResponse>

    suspend fun getTvSchedule(id: String, page: Int, perPage: Int, did: String): Result<TvScheduleResponse>

    /**
     * Both this and getTvScheduleStream give a StreamResponse, so one handler can take either
     * result; only this one carries the drm, did and quality options.
     */
    suspend fun getTvChannelStream(
        id: String,
        vip: String,
        drm: Int,
        did: String,
        doCountClustering: Boolean,
        qualityStream: Boolean,
        background: String
    ): Result<StreamResponse>

    suspend fun getTvChannelDetail(id: String, vip: String): Result<TvChannelDetailResponse>

    suspend fun getTvChannelRecommendation(id: String, vip: String): Result<TvChannelRecommendationResponse>

    suspend fun getTvScheduleStream(id: String, vip: String): Result<StreamResponse>
}

