/*
 * Fetches one event's detail from TvRepository by type and id, and wraps it in a Result. The
 * lambda given to toResult builds the EventDetail through toEventDetail.
 */
package com.valrato.modules.domain.usecase.tv

import com.valrato.modules.data.repository.TvRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.event.EventDetail
import com.valrato.modules.domain.model.event.toEventDetail
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.util.fplay.SharedPreferences
import javax.inject.Inject

class GetDetailEventUseCase @Inject constructor(private val tvRepository: TvRepository, private val sharedPreferences: SharedPreferences) {
    /**
     * isTechnical and sharedPreferences go only to toEventDetail, and type and id only to
     * getDetailEvent, so isTechnical never changes which event is requested.
     */
    suspend operator fun invoke(type: String, id: String, isTechnical: Boolean): Result<EventDetail> =
        tvRepository.getDetailEvent(type, id).toResult { response ->
            response.toEventDetail(
                sharedPreferences, isTechnical
            )
        }
}
