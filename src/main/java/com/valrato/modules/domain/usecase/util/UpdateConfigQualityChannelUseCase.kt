/*
 * Sends a chosen quality string to the utilities repository and maps the reply to
 * UpdateConfigQualityChannel.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.UpdateConfigQualityChannel
import com.valrato.modules.domain.model.util.toUpdateConfigQualityChannel

import javax.inject.Inject

class UpdateConfigQualityChannelUseCase @Inject constructor (
    private val utilsRepository: UtilsRepository
) {

    suspend operator fun invoke(quality: String): Result<UpdateConfigQualityChannel> {
        // The quality value is passed on as given, without checks, and with no dispatcher switch
        // the call runs in the caller's coroutine context.
        return utilsRepository.updateConfigQualityChannel(quality).toResult {
            toUpdateConfigQualityChannel()
        }
    }

}
