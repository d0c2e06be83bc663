/*
 * Marks the mailbox entries with the given ids as read through the utils repository and wraps the
 * reply in a Result of MailBoxMarkReadResult. All of this runs on the injected dispatcher.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.MailBoxMarkReadResult
import com.valrato.modules.domain.model.util.toMarkReadResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MarkReadAllMailBoxUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(ids: List<String>): Result<MailBoxMarkReadResult> {
        return withContext(dispatcher) {
            // The ids list is passed on unchanged; this class makes no check for an empty list.
            val response = utilsRepository.markReadAllMailBox(ids)
            response.toResult {
                toMarkReadResult()
            }
        }
    }
}
