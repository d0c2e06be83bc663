/*
 * Loads one page of mailbox entries for a category from UtilsRepository on the injected
 * dispatcher, then maps the response into a Result of MailboxList through toResult.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.MailboxList
import com.valrato.modules.domain.model.util.toMailboxList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetMailboxListUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(
        categoryId: String,
        page: Int,
        limit: Int
    ): Result<MailboxList> {
        return withContext(dispatcher) {
            val res = utilsRepository.getMailboxList(categoryId, page, limit)
            // toMailboxList also receives categoryId, so the mapper can use the category that was
            // requested, not only what the repository returned.
            res.toResult { toMailboxList(categoryId) }
        }
    }
}
