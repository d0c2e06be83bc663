/*
 * Reports whether the given category ids are locked for child supervision, querying the users
 * repository only when two stored supervision settings are both on, all on the injected
 * dispatcher.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.util.fplay.SharedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class HasLockCategoryUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
    private val dispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences,
) {
    suspend operator fun invoke(ids: List<String>): Result<Boolean> {
        return withContext(dispatcher) {
            // With either setting off, no request is made.
            if (sharedPreferences.settingSuperVisionOfChildren() && sharedPreferences.settingSuperVisionOfChildrenCategoryLock()) {
                val response = usersRepository.getLockChildrenById(id = ids, type = "LockChildrenCategory")
                // Only a successful, non-empty response means locked; otherwise an error is
                // returned, never Success(false).
                if (response.isSuccess && !response.data.isNullOrEmpty()) {
                    Result.Success(true)
                } else {
                    Result.Error.General(message = "No lock this category")
                }
            } else {
                Result.Error.General(message = "No lock this category")
            }
        }
    }
}
