/*
 * After a successful history sync response, deletes the matching local history row for the stored
 * user and video ids; failures and unsuccessful responses leave the row in place.
 */
package com.talmeza.modules.core.repository

import com.talmeza.modules.core.remote.response.SyncHistoryVodResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SyncHistoryVodCallback : Callback<SyncHistoryVodResponse> {
    /**
     * All three properties must be set before the response arrives, or reading them throws.
     */
    lateinit var repository: UserRepository
    lateinit var userId: String
    lateinit var vodId: String

    override fun onResponse(
        call: Call<SyncHistoryVodResponse>,
        response: Response<SyncHistoryVodResponse>
    ) {
        if (response.isSuccessful) {
            repository.removeHistoryVod(userId, vodId)
        }
    }

    override fun onFailure(call: Call<SyncHistoryVodResponse>, t: Throwable) {}
}
