/*
 * Posts one product event, identified by device, chapter, product and movie ids plus a duration
 * and a session, through the utilities repository and maps the reply into a Result<Response>.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResponse
import com.valrato.modules.domain.model.toResult

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PostShoppertainmentProductUseCase @Inject constructor (
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher
) {

    suspend operator fun invoke(
        deviceId: String,
        chapterId: String,
        productId: String,
        duration: Int,
        session: String,
        movieId: String
    ): Result<Response> {
        // The repository call and the toResponse mapping both run on the injected dispatcher, and
        // the arguments are passed through unchanged in the order they are declared.
        return withContext(dispatcher) {
            utilsRepository.postShoppertainmentProduct(
                deviceId,
                chapterId,
                productId,
                duration,
                session,
                movieId
            ).toResult {
                toResponse()
            }
        }
    }

}
