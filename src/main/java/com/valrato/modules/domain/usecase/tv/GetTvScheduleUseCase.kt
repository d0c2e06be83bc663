/*
 * Fetches one page of a channel's schedule and maps it to a list of TvSchedule.
 */
package com.valrato.modules.domain.usecase.tv

import com.valrato.modules.data.repository.TvRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.tv.TvSchedule
import com.valrato.modules.domain.model.tv.toTvSchedule
import javax.inject.Inject

class GetTvScheduleUseCase @Inject constructor(
    private val tvRepository: TvRepository
) {
    suspend operator fun invoke(channelId: String, offset: Int, limit: Int, date: String)
    : Result<List<TvSchedule>> {
        // The offset, limit and date are passed through unchecked, so paging bounds and the date
        // format are left to the repository.
        val result = tvRepository.getTvSchedule(channelId, offset, limit, date)
        return result.toResult { it.toTvSchedule() }
    }
}
