/*
 * Stores and reads VodStructure rows in SQLite through Room. Writes go through an INSERT OR
 * REPLACE adapter that binds all eight columns. The nested activeChildren list is turned into one
 * text column by a Converter on the way in and parsed back on the way out. Reads by owner type or
 * by parent return LiveData that re-runs its query whenever the VodStructure table changes.
 * Deletes by parent or owner type reuse shared compiled statements, and the two replace methods
 * run the interface's default implementations inside one outer transaction.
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

import com.talmeza.modules.core.local.room.Converter;
import com.talmeza.modules.core.model.VodStructure;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Built around a single RoomDatabase; every statement, query and transaction below runs against
 * that one instance.
 */
@SuppressWarnings("unchecked")
public final class VodStructureDao_Impl implements VodStructureDao {
    private final RoomDatabase database;

    /**
     * The column list in createQuery and the bind indices 1 to 8 in bind must stay in the same
     * order, or values land in the wrong columns.
     */
    private final EntityInsertionAdapter<VodStructure> insertionAdapter;

    /**
     * One instance serves both directions: list to text when inserting, and text to list when
     * reading, so stored rows read back only while these two methods agree.
     */
    private final Converter converter = new Converter();

    /**
     * Acquired and released on each call to deleteVodStructuresByReferStructure, so the compiled
     * SQL is reused rather than rebuilt.
     */
    private final SharedSQLiteStatement deleteByParentStatement;

    /**
     * Acquired and released on each call to deleteVodStructuresByOwnerType, in the same way.
     */
    private final SharedSQLiteStatement deleteByOwnerTypeStatement;

    public VodStructureDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<VodStructure>(database) {
            @Override
            public String createQuery() {
                // A row that breaks a unique constraint replaces the existing row instead of
                // aborting the insert.
                return "INSERT OR REPLACE INTO `VodStructure` (`id`,`activeChildren`,`contentImageType`,`name`,`parent`,`priority`,`type`,`ownerType`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VodStructure entity) {
                // Every nullable field is bound as SQL NULL when it is null, because binding a
                // null String with bindString would throw.
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getId());
                }

                // The whole child list becomes one string, so children are never rows of their own
                // here; a null result from the converter is stored as NULL.
                final String tmp = converter.toJsonVodStructures(entity.getActiveChildren());
                if (tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, tmp);
                }

                if (entity.getContentImageType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getContentImageType());
                }

                if (entity.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getName());
                }

                if (entity.getParent() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getParent());
                }

                if (entity.getPriority() == null) {
                    stmt.bindNull(6);
                } else {
                    // The boxed Integer is unboxed and widened to long, since SQLite statements
                    // bind integers only as long.
                    stmt.bindLong(6, entity.getPriority().intValue());
                }

                if (entity.getType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getType());
                }

                if (entity.getOwnerType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getOwnerType());
                }
            }
        };
        this.deleteByParentStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The named parameter is the only placeholder in this statement, so the caller
                // binds it by index 1.
                final String _query = "DELETE FROM VodStructure WHERE parent = :referStructureId";
                return _query;
            }
        };
        this.deleteByOwnerTypeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM VodStructure WHERE ownerType = :ownerType";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insertVodStructures(final List<VodStructure> vodStructureList) {
        // Room check that throws when this blocking call is made from inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // setTransactionSuccessful() is reached only when insertAndReturnIdsList returns without throwing. endTransaction() sits in
        // finally and runs on every path.
        try {
            // Yields one row id per entity, in list order; an empty input list gives an empty
            // result without writing anything.
            final List<Long> _result = insertionAdapter.insertAndReturnIdsList(vodStructureList);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void replaceVodStructuresByReferStructure(final String key, final List<VodStructure> vodStructureList) {
        // Runs the interface's default implementation inside one transaction
        database.beginTransaction();
        // If the default implementation throws, setTransactionSuccessful() is skipped and endTransaction() still runs.
        try {
            // The default implementation is handed this DAO, so the transactions it opens through
            // these methods nest inside this one, and all of its writes commit together or not at
            // all.
            VodStructureDao.DefaultImpls.replaceVodStructuresByReferStructure(this, key, vodStructureList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void replaceVodStructuresByOwnerType(final String key, final List<VodStructure> vodStructureList) {
        // Runs the interface's default implementation inside one transaction
        database.beginTransaction();
        try {
            VodStructureDao.DefaultImpls.replaceVodStructuresByOwnerType(this, key, vodStructureList);
            // Skipped if the default implementation throws, in which case endTransaction rolls
            // back all of that implementation's writes, including deletes made before the failure.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int deleteVodStructuresByOwnerType(final String ownerType) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement must go back through release, which the finally block does even
        // when the delete throws.
        final SupportSQLiteStatement _stmt = deleteByOwnerTypeStatement.acquire();
        int _argIndex = 1;
        // In SQL, ownerType = NULL is never true, so a null argument deletes nothing and the
        // method returns 0.
        if (ownerType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, ownerType);
        }
        this.database.beginTransaction();
        try {
            // Number of rows removed; for example, three rows with a matching ownerType give 3.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            // Released only after endTransaction, so the statement is not handed to another caller
            // while this transaction is still open.
            deleteByOwnerTypeStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<VodStructure>> getVodStructuresByOwnerType(final String ownerType) {
        final String _sql = "SELECT * FROM VodStructure WHERE ownerType = :ownerType";
        // The 1 is the number of bind arguments. The query object stays in use for the life of the
        // callable below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null owner type matches no rows, so observers receive an empty list.
        if (ownerType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ownerType);
        }
        // Passing the table name makes the LiveData re-run call() after any write to VodStructure.
        // The false flag means the query is not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"VodStructure"}, false, new Callable<List<VodStructure>>() {
            @Override
            public List<VodStructure> call() throws Exception {
                // The cursor is read directly rather than copied first, so it must be closed in
                // the finally block below.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up once per run. A missing column throws at this
                    // point instead of producing wrong values later.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfActiveChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "activeChildren");
                    final int _cursorIndexOfContentImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentImageType");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerType");
                    // Presized to the row count, so adding rows never grows the list.
                    final List<VodStructure> _result = new ArrayList<VodStructure>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VodStructure _item;
                        final String _tmpId;
                      _tmpId = _cursor.getString(_cursorIndexOfId);
                        final List<VodStructure> _tmpActiveChildren;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfActiveChildren);
                        // The stored text is parsed back into the child list; what a NULL column
                        // yields is up to the converter.
                        _tmpActiveChildren = converter.fromStringToVodStructures(_tmp);
                        final String _tmpContentImageType;
                      _tmpContentImageType = _cursor.getString(_cursorIndexOfContentImageType);
                        final String _tmpName;
                      _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpParent;
                      _tmpParent = _cursor.getString(_cursorIndexOfParent);
                        final Integer _tmpPriority;
                        // getInt returns 0 for NULL, so the isNull check is what keeps a missing
                        // priority as null instead of 0.
                        if (_cursor.isNull(_cursorIndexOfPriority)) {
                            _tmpPriority = null;
                        } else {
                            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        }
                        final String _tmpType;
                      _tmpType = _cursor.getString(_cursorIndexOfType);
                        final String _tmpOwnerType;
                      _tmpOwnerType = _cursor.getString(_cursorIndexOfOwnerType);
                        // Arguments follow the constructor's parameter order, which matches the
                        // column order used for inserts.
                        _item = new VodStructure(_tmpId,_tmpActiveChildren,_tmpContentImageType,_tmpName,_tmpParent,_tmpPriority,_tmpType,_tmpOwnerType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs even if a conversion throws, so no cursor stays open.
                    _cursor.close();
                }
            }

            // finalize runs only when the garbage collector reclaims this callable, so the release()
            // call on the query is not tied to observers detaching.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public int deleteVodStructuresByReferStructure(final String referStructureId) {
        this.database.assertNotSuspendingTransaction();
        // The same acquire and release pairing as the owner-type delete; release happens after
        // endTransaction in the finally block.
        final SupportSQLiteStatement _stmt = deleteByParentStatement.acquire();
        int _argIndex = 1;
        // parent = NULL is never true in SQL, so a null id removes no rows and returns 0.
        if (referStructureId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, referStructureId);
        }
        this.database.beginTransaction();
        try {
            // Number of child rows removed under the given parent id.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            deleteByParentStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<VodStructure>> getVodStructuresByReferStructure(final String referStructureId) {
        // Uses the same row mapping as getVodStructuresByOwnerType; only the filter column
        // differs.
        final String _sql = "SELECT * FROM VodStructure WHERE parent = :referStructureId";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id returns no rows, not the rows whose parent is NULL.
        if (referStructureId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, referStructureId);
        }
        // Any write to VodStructure, including writes that change other parents, triggers a
        // re-query here.
        return database.getInvalidationTracker().createLiveData(new String[]{"VodStructure"}, false, new Callable<List<VodStructure>>() {
            @Override
            public List<VodStructure> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfActiveChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "activeChildren");
                    final int _cursorIndexOfContentImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentImageType");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerType");
                    final List<VodStructure> _result = new ArrayList<VodStructure>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VodStructure _item;
                        final String _tmpId;
                      _tmpId = _cursor.getString(_cursorIndexOfId);
                        final List<VodStructure> _tmpActiveChildren;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfActiveChildren);
                        _tmpActiveChildren = converter.fromStringToVodStructures(_tmp);
                        final String _tmpContentImageType;
                      _tmpContentImageType = _cursor.getString(_cursorIndexOfContentImageType);
                        final String _tmpName;
                      _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpParent;
                      _tmpParent = _cursor.getString(_cursorIndexOfParent);
                        final Integer _tmpPriority;
                        // The null check again keeps a NULL priority from becoming 0.
                        if (_cursor.isNull(_cursorIndexOfPriority)) {
                            _tmpPriority = null;
                        } else {
                            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        }
                        final String _tmpType;
                      _tmpType = _cursor.getString(_cursorIndexOfType);
                        final String _tmpOwnerType;
                      _tmpOwnerType = _cursor.getString(_cursorIndexOfOwnerType);
                        _item = new VodStructure(_tmpId,_tmpActiveChildren,_tmpContentImageType,_tmpName,_tmpParent,_tmpPriority,_tmpType,_tmpOwnerType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // As in the owner-type query, the query object is released only when this callable
                // is garbage collected.
                _statement.release();
            }
        });
    }
}
