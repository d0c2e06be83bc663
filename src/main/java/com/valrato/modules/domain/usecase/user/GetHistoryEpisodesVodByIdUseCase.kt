/*
 * Loads watch history for one VOD id through getHistoryVodById and maps it to HistoryVod, passing
 * the same id to the mapper.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.HistoryVod
import com.valrato.modules.domain.model.user.toHistoryVod
import javax.inject.Inject

class GetHistoryEpisodesVodByIdUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    suspend operator fun invoke(id: String): Result<HistoryVod?> {
        // The mapped value is nullable, so callers need a branch for no history.
        return usersRepository.getHistoryVodById(id).toResult { toHistoryVod(id) }
    }
}
