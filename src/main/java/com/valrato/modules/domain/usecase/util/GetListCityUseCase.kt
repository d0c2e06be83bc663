/*
 * Fetches the city list from the utils repository and maps it into a Result holding a list of City
 * models.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.City
import com.valrato.modules.domain.model.util.toListCity
import javax.inject.Inject

class GetListCityUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
) {
    /**
     * No dispatcher is injected, so this runs in the caller's coroutine context.
     */
    suspend operator fun invoke(): Result<List<City>> {
        return utilsRepository.getListCity().toResult {
            it.toListCity()
        }
    }
}
