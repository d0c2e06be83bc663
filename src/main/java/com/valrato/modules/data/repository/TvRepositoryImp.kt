/*
 * Implements TvRepository by forwarding each call to the injected remoteDataSource and returning
 * its Result unchanged. No method here adds caching, mapping or error handling, so exceptions from
 * the remote layer reach the caller.
 */
package com.valrato.modules.data.repository

import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.remote.DetailEventResponse
import com.valrato.modules.data.model.remote.StreamResponse
import com.valrato.modules.data.model.remote.TvChannelDetailResponse
import com.valrato.modules.data.model.remote.TvChannelRecommendationResponse
import com.valrato.modules.data.model.remote.TvChannelVersion2Response
import com.valrato.modules.data.model.remote.TvScheduleResponse
import com.valrato.modules.data.source.TvLocalDataSource
import com.valrato.modules.data.source.TvRemoteDataSource

import javax.inject.Inject

class TvRepositoryImp @Inject constructor(
    private val remoteDataSource: TvRemoteDataSource,
    private val localDataSource: TvLocalDataSource
) : TvRepository {
    override suspend fun getDetailEvent(id: String, vip: String): Result<DetailEventResponse> {
        return remoteDataSource.getDetailEvent(id, vip)
    }

    override suspend fun getTvChannel(): Result<TvChannelVersion2Response> {
        return remoteDataSource.getTvChannel()
    }

    override suspend fun getTvChannelDetail(id: String, vip: String): Result<TvChannelDetailResponse> {
        return remoteDataSource.getTvChannelDetail(id, vip)
    }

    override suspend fun getTvChannelRecommendation(id: String, vip: String): Result<TvChannelRecommendationResponse> {
        return remoteDataSource.getTvChannelRecommendation(id, vip)
    }

    /**
     * The seven options go through in the same order, including the Int drm, the device id and the
     * two Boolean flags; this layer supplies no defaults.
     */
    override suspend fun getTvChannelStream(
        id: String,
        vip: String,
        drm: Int,
        did: String,
        doCountClustering: Boolean,
        qualityStream: Boolean,
        background: String
    ): Result<StreamResponse> {
        return remoteDataSource.getTvChannelStream(id, vip, drm, did, doCountClustering, qualityStream, background)
    }

    /**
     * page and perPage are forwarded with no bounds check, so zero or negative values reach the
     * remote call as they are.
     */
    override suspend fun getTvSchedule(id: String, page: Int, perPage: Int, did: String): Result<TvScheduleResponse> {
        return remoteDataSource.getTvSchedule(id, page, perPage, did)
    }

    /**
     * Returns the same StreamResponse type as getTvChannelStream but takes only id and vip, so no
     * device or quality options reach this remote call.
     */
    override suspend fun getTvScheduleStream(id: String, vip: String): Result<StreamResponse> {
        return remoteDataSource.getTvScheduleStream(id, vip)
    }
}
