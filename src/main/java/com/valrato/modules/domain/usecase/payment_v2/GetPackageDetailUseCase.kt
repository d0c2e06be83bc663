/*
 * Fetches the detail of the packages in packageIds for a device and locale, and maps the
 * repository response to a PackageDetail Result through toResult.
 */
package com.valrato.modules.domain.usecase.payment_v2

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment_v2.PackageDetail
import com.valrato.modules.domain.model.payment_v2.toPackageDetail
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GetPackageDetailUseCase @Inject constructor(private val paymentRepository: PaymentRepository){
    suspend operator fun invoke(packageIds: String, deviceId: String, locale: String

    ): Result<PackageDetail> {
        // Named arguments here keep the three Strings from being mixed up by position when handed
        // to the repository.
        return paymentRepository.getPackageDetail(packageIds= packageIds, deviceId= deviceId, locale = locale).toResult { it.toPackageDetail() }
    }
}
