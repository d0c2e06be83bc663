/*
 * Triggers the IPv6 check log request through the utils repository; callers get no value back.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import javax.inject.Inject

class LogCheckIpv6UseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
) {
    suspend operator fun invoke() {
        utilsRepository.logCheckIpv6()
    }
}
