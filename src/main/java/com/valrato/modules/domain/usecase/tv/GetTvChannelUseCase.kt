/*
 * Fetches the TV channel data from the repository and converts its reply into a domain Result of
 * TvData, with no arguments and no state kept between calls.
 */
package com.valrato.modules.domain.usecase.tv

import com.valrato.modules.data.repository.TvRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.tv.TvData
import com.valrato.modules.domain.model.tv.toTvChannel
import javax.inject.Inject

class GetTvChannelUseCase @Inject constructor(
    private val tvRepository: TvRepository
) {
    suspend operator fun invoke()
    : Result<TvData> {
        val result = tvRepository.getTvChannel()
        return result.toResult { it.toTvChannel() }
    }
}
