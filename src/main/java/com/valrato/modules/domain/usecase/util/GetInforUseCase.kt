package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.Infor
import com.valrato.modules.domain.model.util.toInfor
import javax.inject.Inject

class GetInforUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
) {
    /**
     * The pageName is passed to the repository as given. No empty or blank check happens here.
     */
    suspend operator fun invoke(pageName: String): Result<Infor> {
        return utilsRepository.getInfor(pageName).toResult {
            it.toInfor()
        }
    }
}
