/*
 * Loads a TV channel's detail from TvRepository by id and type, and maps it through
 * toTvChannelDetail into a Result whose value may be null.
 */
package com.valrato.modules.domain.usecase.tv

import com.valrato.modules.data.repository.TvRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.tv.TvChannelDetail
import com.valrato.modules.domain.model.tv.toTvChannelDetail
import javax.inject.Inject

class GetTvChannelDetailUseCase @Inject constructor(private val tvRepository: TvRepository) {
    /**
     * flag defaults to true and reaches only toTvChannelDetail, never the repository request.
     */
    suspend operator fun invoke(id: String, type: String, flag: Boolean = true): Result<TvChannelDetail?> =
        tvRepository.getTvChannelDetail(id, type).toResult { listResponseTvChannelDetail ->
            listResponseTvChannelDetail.toTvChannelDetail(flag)
        }
}
