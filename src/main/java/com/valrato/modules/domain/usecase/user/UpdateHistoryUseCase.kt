/*
 * Converts a HistoryVod with toHistory and sends it to the repository's history update, returning
 * a Result with no value.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.HistoryVod
import com.valrato.modules.domain.model.user.toHistory
import javax.inject.Inject

class UpdateHistoryUseCase @Inject constructor(private val usersRepository: UsersRepository) {
    suspend operator fun invoke(vod: HistoryVod): Result<Unit> {
        vod.toHistory().also {
            // The return inside also exits invoke directly, and the empty lambda discards the
            // reply, leaving Unit.
            return usersRepository.updateHistory(it).toResult { }
        }
    }
}
