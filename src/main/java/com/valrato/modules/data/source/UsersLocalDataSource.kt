/*
 * Wraps Room DAO calls for watch history and lock-children records, each inside tryCatchAnyErrors,
 * so a thrown exception or a null DAO result reaches the caller as a Result error. History lookups
 * and updates use the user id held in sharedPreferences, which is read each time a call runs.
 */
package com.valrato.modules.data.source

import android.content.Context
import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.model.entity.History
import com.valrato.modules.data.model.entity.LockChildren
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Class to manage interactions with user local storage.
 */
class UsersLocalDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val room: RoomLocal
) : LocalDataSource(context) {

    suspend fun getHistoryVodById(id: String) =
        tryCatchAnyErrors {
            room.userDao().getHistoryById(sharedPreferences.userId(), id)
        }

    suspend fun getHistoryVodByIndex(id: String, episodeIndex: String) =
        tryCatchAnyErrors {
            room.userDao().getHistoryByIndex(sharedPreferences.userId(), id, episodeIndex)
        }


    suspend fun updateHistory(history: History) =
        tryCatchAnyErrors {
            var newHistory = history
            // The userId the caller set is always replaced with the current preference value, so
            // the record is stored under the active user.
            newHistory = newHistory.copy(userId = sharedPreferences.userId())
            var histories = listOf(newHistory)
            // refreshHistory takes a list, so the single record is wrapped in one; its return
            // value becomes the Result payload.
            room.userDao().refreshHistory(histories)
        }

    suspend fun insertLockChildren(lockChildren: LockChildren) =
        tryCatchAnyErrors {
            room.lockChildrenDao().insertLockChildren(lockChildren)
        }

    suspend fun deleteLockChildren(lockChildren: LockChildren) =
        tryCatchAnyErrors {
            room.lockChildrenDao().deleteLockChildren(lockChildren)
        }

    /**
     * The DAO takes the type first and then the ids, the reverse of this method's parameter order.
     */
    suspend fun getLockChildrenById(ids: List<String>, type: String) =
        tryCatchAnyErrors {
            room.lockChildrenDao().getLockChildren(type, ids)
        }

    suspend fun getAllLockChildrenByType(type: String) =
        tryCatchAnyErrors {
            room.lockChildrenDao().getAllLockChildrenByType(type)
        }
}
