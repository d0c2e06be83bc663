/*
 * Loads the app list from the utils repository as items, optionally adding an extra app entry
 * using a package-name filter list. When both child-supervision settings are on, it marks each
 * item whose id appears in the locked-children lookup as locked, then returns the same list.
 */
package com.valrato.modules.domain.usecase.util

import android.content.Context
import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.general.addCHPlayApp
import com.valrato.modules.domain.model.toResultWithSuspend
import com.valrato.modules.domain.model.util.toItems
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetAppsInformationUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    @ApplicationContext private val appContext: Context,
    private val usersRepository: UsersRepository,
    private val sharedPreferences: SharedPreferences,
    private val coroutineDispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(addCHPlayApp: Boolean = false): Result<List<Item>> =
        utilsRepository.getAppsInformation().toResultWithSuspend { response ->
            val dataWithAllApps =
                if (addCHPlayApp) {
                    response.run {
                        toItems().addCHPlayApp(appContext, Utils.getLIST_PACKAGE_NAME_FILTER())
                    }
                } else {
                    response.toItems()
                }
            // Both preferences must be true, or no lock lookup is made and items keep the isLock
            // value they were mapped with.
            if (sharedPreferences.settingSuperVisionOfChildren() && sharedPreferences.settingSuperVisionOfChildrenAppLock()) {
                // The lookup and the marking run on the injected dispatcher, mutating the list
                // objects that are returned below.
                withContext(coroutineDispatcher) {
                    val ids = dataWithAllApps.map { it.id }
                    val result =
                        usersRepository.getLockChildrenById(
                            ids,
                            "LockChildrenApplication",
                        )
                    // A failed lookup or a null or empty result leaves items unmarked, and this
                    // step only ever sets locks, never clears them.
                    if (result.isSuccess && !result.data.isNullOrEmpty()) {
                        val appLocks = result.data
                        dataWithAllApps.forEach { application ->
                            val locked = appLocks?.find { it.id == application.id }
                            if (locked != null) {
                                application.isLock = true
                            }
                        }
                    }
                }
            }
            dataWithAllApps
        }
}
