/*
 * Asks UtilsRepository for a backup ping message for one item, chapter, episode and playlist on
 * the injected dispatcher, and maps the response to SubscribeMessageModel inside a Result.
 */
package com.valrato.modules.domain.usecase.mqtt

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.util.fplay.ping_ccu.SubscribeMessageModel
import com.valrato.modules.util.fplay.ping_ccu.toSubscribeMessageModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PingCcuBackupUseCase @Inject internal constructor(
    private val dispatcher: CoroutineDispatcher,
    private val utilsRepository: UtilsRepository,
) {
    suspend operator fun invoke(
        itemId: String,
        chapterId: String,
        episodeId: String,
        playlistId: String
    ): Result<SubscribeMessageModel> = withContext(dispatcher) {
        // The four String ids are passed by position, so swapping two of them would still compile
        // but would send them in the wrong order.
        utilsRepository.getPingCcuBackupMessage(itemId, chapterId, episodeId, playlistId).toResult { response ->
            return@toResult response.toSubscribeMessageModel()
        }
    }
}
