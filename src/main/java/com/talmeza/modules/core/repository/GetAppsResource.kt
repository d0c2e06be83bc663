/*
 * Fetches the app list straight from the network: createApiCall goes through tvRepository's
 * Retrofit service, processResponse returns the payload unchanged, and clearCache and
 * onNotModified do nothing.
 */
package com.talmeza.modules.core.repository

import androidx.lifecycle.LiveData
import com.talmeza.modules.core.NetworkBoundResource
import com.talmeza.modules.core.remote.response.GetAppResponse
import com.talmeza.modules.core.remote.retrofit.ApiResponse

/**
 * The data and response types are the same.
 */
class GetAppsResource protected constructor(baseRepository: BaseRepository) :
    NetworkBoundResource<GetAppResponse, GetAppResponse>(baseRepository, false, false, false) {

    /**
     * Must be assigned before createApiCall runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvRepository: TvRepository

    override fun createApiCall(): LiveData<ApiResponse<GetAppResponse>> {
        return tvRepository.retrofitProxy!!.retrofitService!!.getApps()
    }

    override fun processResponse(response: ApiResponse<GetAppResponse>): GetAppResponse? {
        return response.data
    }

    override fun clearCache() {
    }

    override fun onNotModified() {

    }

}
