/*
 * Fetches one watch-history entry for an id and index from the user repository and maps the raw
 * response to the domain HistoryVod, wrapped in the shared Result type.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.HistoryVod
import com.valrato.modules.domain.model.user.toHistoryVod

import javax.inject.Inject

class GetHistoryVodByIndexUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    suspend operator fun invoke(id: String, index: String): Result<HistoryVod?> {
        val result = usersRepository.getHistoryVodByIndex(id, index)
        return result.toResult {
            // The caller's id is handed to the mapper along with the response.
            it.toHistoryVod(id)
        }
    }
}
