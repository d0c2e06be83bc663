/*
 * Fetches the navigation menu on the injected dispatcher and converts it into a Menu wrapped in a
 * Result. When both child-supervision settings are on, it looks up locked categories and flags the
 * matching menu entries. The lookup can run inside the mapping lambda because toResultWithSuspend
 * lets that lambda suspend.
 */
package com.valrato.modules.domain.usecase.util

import android.util.Log
import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.playos.Menu
import com.valrato.modules.domain.model.playos.toMenu
import com.valrato.modules.domain.model.toResultWithSuspend
import com.valrato.modules.util.fplay.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetMenuUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val usersRepository: UsersRepository,
    private val dispatcher: CoroutineDispatcher,
    private val sharedPreferences: com.valrato.modules.util.fplay.SharedPreferences,
) {
    suspend operator fun invoke(): Result<Menu> =
        withContext(dispatcher) {
            usersRepository.v3GetMenNav().toResultWithSuspend { no ->
                val response = no.toMenu()
                android.util.Log.d("Testing", response.toString())
                // Both flags must be true; otherwise the menu is returned as converted, with no
                // lock lookup.
                if (sharedPreferences.settingSuperVisionOfChildren() && sharedPreferences.settingSuperVisionOfChildrenCategoryLock()) {
                    withContext(dispatcher) {
                        // One request covers the whole menu: every entry's pageId is sent together
                        // with the category key.
                        val result = usersRepository.getLockChildrenById(
                            response.data.map { it.pageId },
                            "LockChildrenCategory"
                        )
                        // A failed or empty lookup is not propagated, so the menu is still
                        // returned, only without lock flags.
                        if (result.isSuccess) {
                            val lockChildren = result.data
                            if (!lockChildren.isNullOrEmpty()) {
                                // Mark every menu entry whose page is in the locked categories
                                response.data.forEach { o ->
                                    if (lockChildren.firstOrNull { lo -> lo.id == o.pageId } != null) {
                                        // Entries are changed in place, so the returned response
                                        // carries the flags; for example, pages A, B and C with
                                        // lock ids [B] leave only B locked.
                                        o.isLock = true
                                    }
                                }
                            }
                        }
                        response
                    }
                } else response
            }
        }
}
