/*
 * Stores DrmKey rows, each an id with its key string, and looks them up by id through Room. insert
 * writes one row with INSERT OR REPLACE, and deleteDrmById removes the rows that match an id.
 * getDrmById returns a LiveData that re-reads the matching row whenever the DrmKey table changes.
 * Each write runs in its own transaction, which is marked successful only if the statement returns
 * normally.
 */
package com.talmeza.modules.core.local.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talmeza.modules.core.model.DrmKey;

import java.util.concurrent.Callable;

public final class DrmDao_Impl implements DrmDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DrmKey> __insertionAdapterOfDrmKey;

    /**
     * Holds the compiled delete-by-id statement. The id is rebound on every call, so each acquire
     * is paired with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteDrmById;

    public DrmDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDrmKey = new EntityInsertionAdapter<DrmKey>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DrmKey` (`id`,`key`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DrmKey value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKey());
                }
            }
        };
        this.__preparedStmtOfDeleteDrmById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM DrmKey WHERE id = :id";
                return _query;
            }
        };
    }

    /**
     * Returns the number of rows deleted. A null id binds NULL, and id = NULL is never true in
     * SQL, so that call deletes 0 rows.
     */
    @Override
    public int deleteDrmById(final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDrmById.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // The transaction ends before the statement is returned to the shared slot, and
            // release runs even when the delete throws.
            __db.endTransaction();
            __preparedStmtOfDeleteDrmById.release(_stmt);
        }
    }

    /**
     * Returns the row id of the written row; with OR REPLACE, a conflicting row is removed before
     * the new one is written.
     */
    @Override
    public long insert(final DrmKey drmKey) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfDrmKey.insertAndReturnId(drmKey);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<DrmKey> getDrmById(final String id) {
        final String _sql = "SELECT * FROM DrmKey WHERE id = :id";
        // There is one bind slot for :id. The value bound here stays fixed for the life of this
        // LiveData, so observing another id needs a new call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Any change to the DrmKey table re-runs call(), not only a change to this id.
        return __db.getInvalidationTracker().createLiveData(new String[]{"DrmKey"}, false, new Callable<DrmKey>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public DrmKey call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final DrmKey _result;
                    // Only the first matching row is read. When nothing matches, call() returns
                    // null and the LiveData takes null as its value.
                    if(_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        _result = new DrmKey(_tmpId,_tmpKey);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in finally, so the cursor is freed on both the found and the
                    // not-found paths.
                    _cursor.close();
                }
            }
        });
    }
}
