/*
 * Loads watch history for one VOD id through getHistoryVodByIndex and maps the response to
 * HistoryVod using the same id.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.HistoryVod
import com.valrato.modules.domain.model.user.toHistoryVod
import javax.inject.Inject

class GetHistoryVodByIdUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    suspend operator fun invoke(id: String): Result<HistoryVod?> {
        // Only the id changes between calls; the index argument is always the fixed string "-1"
        // here.
        return usersRepository.getHistoryVodByIndex(id, "-1").toResult { toHistoryVod(id) }
    }
}
