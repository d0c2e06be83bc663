/*
 * Sends a list of devices, together with a name, device id, chapter id and movie name, to the
 * utilities repository and turns the reply into a domain Result<Response>. Both the repository
 * call and the mapping run on the injected dispatcher rather than the caller's.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.model.remote.body.shoppertainment.Device
import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResponse
import com.valrato.modules.domain.model.toResult

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PostShoppertainmentListDeviceUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(
        name: String,
        deviceId: String,
        chapterId: String,
        movieName: String,
        listDevices: List<Device>
    ): Result<Response> {
        // withContext suspends the caller until the block finishes and hands back the block's last
        // value, the mapped Result, as the return value.
        return withContext(dispatcher) {
            utilsRepository.postShoppertainmentListDevice(
                name,
                deviceId,
                chapterId,
                movieName,
                listDevices
            ).toResult {
                toResponse()
            }
        }
    }
}
