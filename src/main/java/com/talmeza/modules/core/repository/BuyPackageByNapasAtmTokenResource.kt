/*
 * Sends one purchase request built from its string fields and passes the reply's data straight
 * through as the result. All six lateinit properties, repository3 included, must be assigned
 * before createApiCall runs, or Kotlin throws UninitializedPropertyAccessException. clearCache and
 * onNotModified do nothing.
 */
package com.talmeza.modules.core.repository

import androidx.lifecycle.LiveData
import com.talmeza.modules.core.NetworkBoundResource
import com.talmeza.modules.core.remote.body.BuyPackageByNapasAtmTokenBody
import com.talmeza.modules.core.remote.response.BuyPackageByNapasAtmTokenResponse
import com.talmeza.modules.core.remote.retrofit.ApiResponse

/**
 * createApiCall reaches the service through repository3.
 */
class BuyPackageByNapasAtmTokenResource protected constructor(baseRepository: BaseRepository) :
        NetworkBoundResource<BuyPackageByNapasAtmTokenResponse, BuyPackageByNapasAtmTokenResponse>(baseRepository, false, false, false) {

    lateinit var repository3: PaymentRepository

    lateinit var planId: String

    lateinit var amount: String

    lateinit var description: String

    lateinit var couponCode: String

    lateinit var autoPay: String

    override fun processResponse(response: ApiResponse<BuyPackageByNapasAtmTokenResponse>): BuyPackageByNapasAtmTokenResponse? {
        return response.data
    }

    override fun createApiCall(): LiveData<ApiResponse<BuyPackageByNapasAtmTokenResponse>> {
        // If repository3 has no proxy, the safe call yields null and the !! throws
        // NullPointerException. The body takes the fields positionally, in this fixed order.
        return repository3.retrofitProxy?.retrofitService!!.buyPackageByNapasAtmToken(BuyPackageByNapasAtmTokenBody(planId, amount, description, couponCode, autoPay))
    }

    override fun clearCache() {}

    override fun onNotModified() {}
}
