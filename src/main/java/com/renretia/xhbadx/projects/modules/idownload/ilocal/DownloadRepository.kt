/*
 * Gives the app one shared access point to stored download entries: each suspend method makes a
 * single DAO call through runOnSmartIo, which moves it onto the smart IO dispatcher and signals
 * task completion afterwards. The lookup by file name does not suspend, so it runs on the caller's
 * thread and turns any exception into a logged null result instead.
 */
package com.renretia.xhbadx.projects.modules.idownload.ilocal

import com.renretia.xhbadx.projects.modules.idownload.ilocal.entity.DownloadEntity
import com.renretia.xhbadx.projects.modules.idownload.util.CoroutineDispatchers
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class DownloadRepository @Inject constructor(
    private val database: DownloadDatabase
) {
    /**
     * Fetched from the database on every read rather than held in a field.
     */
    private val currentDao: DownloadDao
        get() = database.downloadDao()

    // Runs the block on the smart IO dispatcher and always reports the task as completed.
    private suspend inline fun <T> runOnSmartIo(crossinline block: suspend CoroutineScope.() -> T): T {
        return try {
            withContext(CoroutineDispatchers.getSmartIO()) {
                block()
            }
        } finally {
            CoroutineDispatchers.taskCompleted()
        }
    }

    suspend fun findDownloadEntity(id: String): DownloadEntity? {
        return runOnSmartIo {
            currentDao.findDownloadEntity(id)
        }
    }

    fun findDownloadEntityByFileName(fileName: String): DownloadEntity? {
        return try {
            currentDao.findDownloadEntityByFileName(fileName)
        } catch (e: Exception) {
            Timber.e(e, "Error finding download entity by file name: $fileName")
            null
        }
    }

    suspend fun insertDownloadEntities(vararg entities: DownloadEntity) {
        runOnSmartIo {
            currentDao.insertDownloadEntities(entities)
        }
    }

    suspend fun updateDownloadEntity(entity: DownloadEntity) {
        runOnSmartIo {
            currentDao.updateDownloadEntity(entity)
        }
    }

    suspend fun removeDownloadEntities(id: String) {
        runOnSmartIo {
            currentDao.removeDownloadEntities(id)
        }
    }
}
