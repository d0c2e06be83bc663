/*
 * Fetches one mailbox item for a category and inbox id from UtilsRepository and turns the response
 * into a Result of MailboxDetail through toResult with the toMailboxDetail mapper.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.MailboxDetail
import com.valrato.modules.domain.model.util.toMailboxDetail
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetMailboxDetailUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(
        categoryId: String,
        inboxId: String
    ): Result<MailboxDetail> {
        // withContext moves both the repository call and the mapping onto the injected dispatcher,
        // so the caller's coroutine context does not decide where this work runs.
        return withContext(dispatcher) {
            val res = utilsRepository.getMailboxDetail(categoryId, inboxId)
            res.toResult { toMailboxDetail() }
        }
    }
}
