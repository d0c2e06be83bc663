/*
 * Implements DrmDao on Room for two parallel key tables, DrmKeyLive and DrmKeyVod, each holding a
 * text id and a text key. The init block builds one insert adapter per table. Every public method
 * then runs its SQL through performSuspending on the stored __db. Reads open read-only outside a
 * transaction, while inserts and deletes run read-write inside one. The live and VOD halves mirror
 * each other, so a change to one table's columns has to be repeated in its adapter and in its
 * queries.
 */
package com.valrato.modules.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.valrato.modules.data.model.drm.DrmKeyLive
import com.valrato.modules.data.model.drm.DrmKeyVod

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class DrmDao_Impl(
    __db: RoomDatabase,
) : DrmDao() {
    private val __db: RoomDatabase

    private val __insertAdapterOfDrmKeyLive: EntityInsertAdapter<DrmKeyLive>

    private val __insertAdapterOfDrmKeyVod: EntityInsertAdapter<DrmKeyVod>
    init {
        this.__db = __db
        this.__insertAdapterOfDrmKeyLive = object : EntityInsertAdapter<DrmKeyLive>() {
            // OR REPLACE means that saving a key whose row conflicts with an existing one
            // overwrites that row instead of failing.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `DrmKeyLive` (`id`,`key`) VALUES (?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DrmKeyLive) {
                // Bind positions are 1-based and follow the column list in the query: 1 is id and
                // 2 is key.
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.key)
            }
        }
        this.__insertAdapterOfDrmKeyVod = object : EntityInsertAdapter<DrmKeyVod>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `DrmKeyVod` (`id`,`key`) VALUES (?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DrmKeyVod) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.key)
            }
        }
    }

    /**
     * insertAndReturnId yields SQLite's rowid for the new row, not the text id.
     */
    public override suspend fun insertDrmKeyLive(drmKeyLive: DrmKeyLive): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfDrmKeyLive.insertAndReturnId(_connection, drmKeyLive)
    }

    public override suspend fun insertDrmKeyVod(drmKeyVod: DrmKeyVod): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfDrmKeyVod.insertAndReturnId(_connection, drmKeyVod)
    }

    public override suspend fun loadDrmKeyLive(id: String): DrmKeyLive? = performSuspending(__db, true, false) { _connection ->
        _connection.prepare("SELECT * FROM DrmKeyLive WHERE id = ?").use { _stmt ->
            _stmt.bindText(1, id)
            // Column positions are looked up by name and throw if the result lacks that column. A
            // step that finds no row gives null, and only the first matching row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
            if (_stmt.step()) DrmKeyLive(_stmt.getText(_columnIndexOfId), _stmt.getText(_columnIndexOfKey)) else null
        }
    }

    public override suspend fun loadDrmKeyVod(id: String): DrmKeyVod? = performSuspending(__db, true, false) { _connection ->
        _connection.prepare("SELECT * FROM DrmKeyVod WHERE id = ?").use { _stmt ->
            _stmt.bindText(1, id)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
            if (_stmt.step()) DrmKeyVod(_stmt.getText(_columnIndexOfId), _stmt.getText(_columnIndexOfKey)) else null
        }
    }

    public override suspend fun deleteDrmKeyLive(id: String): Int = performSuspending(__db, false, true) { _connection ->
        _connection.prepare("DELETE FROM DrmKeyLive WHERE id = ?").use { _stmt ->
            _stmt.bindText(1, id)
            // step runs the delete, and getTotalChangedRows then reports how many rows it removed,
            // which is 0 when the id is absent.
            _stmt.step()
            getTotalChangedRows(_connection)
        }
    }

    public override suspend fun deleteDrmKeyVod(id: String): Int = performSuspending(__db, false, true) { _connection ->
        _connection.prepare("DELETE FROM DrmKeyVod WHERE id = ?").use { _stmt ->
            _stmt.bindText(1, id)
            _stmt.step()
            getTotalChangedRows(_connection)
        }
    }

    public companion object {
        /**
         * The list is empty because both columns are plain text and need no type converter.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
