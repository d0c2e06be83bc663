/*
 * Implements ILocal by passing each call straight to the database's download DAO, with no
 * dispatcher switch, logging or error handling, so DAO exceptions reach the caller unchanged.
 */
package com.renretia.xhbadx.projects.modules.idownload.ilocal

import com.renretia.xhbadx.projects.modules.idownload.ilocal.entity.DownloadEntity

class IRoomLocal(private val database: DownloadDatabase) : ILocal {

    override suspend fun findDownloadEntity(id: String): DownloadEntity? {
        return database.downloadDao().findDownloadEntity(id)
    }

    override suspend fun insertDownloadEntities(vararg entities: DownloadEntity) {
        database.downloadDao().insertDownloadEntities(entities)
    }

    /**
     * The single-entry name maps to the DAO's plural removeDownloadEntities, called with the given
     * id.
     */
    override suspend fun removeDownloadEntity(id: String) {
        database.downloadDao().removeDownloadEntities(id)
    }

    override suspend fun updateDownloadEntity(entity: DownloadEntity) {
        database.downloadDao().updateDownloadEntity(entity)
    }
}
