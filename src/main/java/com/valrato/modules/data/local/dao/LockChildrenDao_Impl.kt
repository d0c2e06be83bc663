/*
 * Implements LockChildrenDao on Room for a LockChildren table of text id and type pairs. Inserts
 * replace on conflict, and deletes go through an adapter that matches both columns. The two
 * queries share readLockChildren, which turns every remaining result row into a LockChildren.
 * getLockChildren builds its SQL on each call, sizing the IN list to the ids it is given.
 */
package com.valrato.modules.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.valrato.modules.data.model.entity.LockChildren

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class LockChildrenDao_Impl(
    __db: RoomDatabase,
) : LockChildrenDao() {
    private val __db: RoomDatabase

    private val __insertAdapterOfLockChildren: EntityInsertAdapter<LockChildren>

    private val __deleteAdapterOfLockChildren: EntityDeleteOrUpdateAdapter<LockChildren>
    init {
        this.__db = __db
        this.__insertAdapterOfLockChildren = object : EntityInsertAdapter<LockChildren>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `LockChildren` (`id`,`type`) VALUES (?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: LockChildren) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.type)
            }
        }
        this.__deleteAdapterOfLockChildren = object : EntityDeleteOrUpdateAdapter<LockChildren>() {
            // A row is removed only when both id and type match, so an entity with the right id
            // but another type deletes nothing.
            protected override fun createQuery(): String = "DELETE FROM `LockChildren` WHERE `id` = ? AND `type` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: LockChildren) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.type)
            }
        }
    }

    public override suspend fun insertLockChildren(lc: LockChildren): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfLockChildren.insert(_connection, lc)
    }

    /**
     * handle returns the affected-row count, but this method returns Unit, so callers cannot tell
     * whether a row was deleted.
     */
    public override suspend fun deleteLockChildren(lc: LockChildren): Unit = performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfLockChildren.handle(_connection, lc)
    }

    public override suspend fun getAllLockChildrenByType(type: String): List<LockChildren> = performSuspending(__db, true, false) { _connection ->
        _connection.prepare("SELECT * FROM LockChildren WHERE type = ?").use { _stmt ->
            _stmt.bindText(1, type)
            readLockChildren(_stmt)
        }
    }

    public override suspend fun getLockChildren(type: String, ids: List<String>): List<LockChildren> = performSuspending(__db, true, false) { _connection ->
        val _sql: String = buildString {
            // For example, type "a" and ids ["x","y"] give type = ? AND id IN(?,?), bound as
            // 1="a", 2="x" and 3="y". An empty list leaves IN(), which SQLite treats as matching
            // nothing.
            append("SELECT * FROM LockChildren WHERE type = ? AND id IN(")
            appendPlaceholders(this, ids.size)
            append(")")
        }
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            // type takes index 1 and the index is bumped before each id, so the ids land on 2
            // through size+1 in list order, matching the placeholders.
            _stmt.bindText(_argIndex, type)
            for (_item: String in ids) {
                _argIndex++
                _stmt.bindText(_argIndex, _item)
            }
            readLockChildren(_stmt)
        }
    }

    /**
     * Resolves column positions by name once, then steps until the rows run out. No rows give an
     * empty list.
     */
    private fun readLockChildren(_stmt: SQLiteStatement): List<LockChildren> {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<LockChildren> = mutableListOf()
        while (_stmt.step()) {
            _result.add(LockChildren(_stmt.getText(_columnIndexOfId), _stmt.getText(_columnIndexOfType)))
        }
        return _result
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
