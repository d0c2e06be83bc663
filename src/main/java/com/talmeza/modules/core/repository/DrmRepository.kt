/*
 * Keeps DRM keys by id in the Room database as Base64 text. Saving and deleting are queued on the
 * shared disk executor, and reading returns the DAO's LiveData for that id.
 */
package com.talmeza.modules.core.repository

import android.content.Context
import android.util.Base64
import androidx.lifecycle.LiveData
import com.talmeza.modules.core.local.room.RenreTiaRoomDatabase
import com.talmeza.modules.core.model.DrmKey
import kotlinx.coroutines.CoroutineScope

data class DrmRepository(
    override val applicationContext: Context,
    override val coroutineScope: CoroutineScope
) : BaseRepository() {
    val database: RenreTiaRoomDatabase? = RenreTiaRoomDatabase.getDatabase(applicationContext)

    fun saveDrmKey(id: String, key: ByteArray) {
        // Runs on the disk executor, so the insert finishes after saveDrmKey returns.
        appExecutors.diskIO.execute {
            // The bytes are stored as Base64 text with DEFAULT flags, which add line breaks to the
            // output.
            val encryptedKey = Base64.encodeToString(key, Base64.DEFAULT)
            database!!.drmDao().insert(DrmKey(id, encryptedKey))
        }
    }

    /**
     * As with saveDrmKey, the delete is queued and may finish after this returns.
     */
    fun deleteDrmKey(id: String) {
        appExecutors.diskIO.execute {
            database!!.drmDao().deleteDrmById(id)
        }
    }

    fun getDrmKey(id: String): LiveData<DrmKey> {
        return database!!.drmDao().getDrmById(id)
    }
}
