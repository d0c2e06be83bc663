/*
 * Loads one page of package history from the payment repository, given a page and a size, and maps
 * the reply to a list of PackageHistory via toResult.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.PackageHistory
import com.valrato.modules.domain.model.payment.toPackageHistory
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GetPackageHistoryUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    /**
     * Page and size are not checked here, so zero or negative values pass through to
     * getPackageHistory unchanged.
     */
    suspend operator fun invoke(page: Int, size: Int): Result<List<PackageHistory>> {
        return paymentRepository.getPackageHistory(page, size)
            .toResult { it.toPackageHistory() }
    }
}
