/*
 * Loads mailbox category data from the utils repository on an injected dispatcher and returns it
 * as a Result of MailboxCategoryData.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.MailboxCategoryData
import com.valrato.modules.domain.model.util.toMailboxCategoryData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetMailboxCategoryUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * The dispatcher is supplied by injection, and withContext suspends the caller until both the
     * call and the mapping to MailboxCategoryData complete.
     */
    suspend operator fun invoke(): Result<MailboxCategoryData> = withContext(dispatcher) {
        utilsRepository.getMailboxCategory().toResult {
            it.toMailboxCategoryData()
        }
    }
}
