/*
 * Stores and reads App rows through Room. The constructor builds one reusable insert adapter and
 * one shared delete statement from the given RoomDatabase, and the write methods wrap them in
 * explicit transactions on the caller's thread. insertAll and deleteAll run blocking statements
 * directly, and replaceAll runs the interface's default body inside one transaction. getAll
 * returns a LiveData that re-runs the table query whenever Room's invalidation tracker reports a
 * change to App, so writes made through this class reach its observers with no extra notification
 * step.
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

import com.talmeza.modules.core.model.App;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the App table. Each write below has the same shape: __db.setTransactionSuccessful() is reached only if
 * the body returns normally, while __db.endTransaction() in finally runs on success and on exception alike.
 */
public final class AppDao_Impl implements AppDao {
    private final RoomDatabase __db;

    /**
     * Built once per DAO and reused for every insert; bind() maps one App onto the ten
     * placeholders of its compiled statement.
     */
    private final EntityInsertionAdapter<App> __insertionAdapterOfApp;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AppDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfApp = new EntityInsertionAdapter<App>(__db) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that conflicts on a unique or primary key is
                // deleted and the new one is written, so re-inserting an app with the same key
                // overwrites it instead of throwing.
                return "INSERT OR REPLACE INTO `App` (`appId`,`image`,`thumb_image`,`horizontal_image`,`forceUpdate`,`latestVersion`,`upgradeFile`,`name`,`category`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, App value) {
                if (value.getAppId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAppId());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getImage());
                }
                if (value.getThumbImage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getThumbImage());
                }
                if (value.getHorizontalImage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getHorizontalImage());
                }
                // forceUpdate is an int, so it has no null branch; it is widened to long for
                // SQLite's INTEGER binding.
                stmt.bindLong(5, value.getForceUpdate());
                if (value.getLatestVersion() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLatestVersion());
                }
                if (value.getUpgradeFile() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUpgradeFile());
                }
                if (value.getName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getName());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCategory());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDescription());
                }
            }
        };
        // The shared statement caches one compiled DELETE. acquire hands out the cached copy when
        // it is free and a new one otherwise, so every acquire must be matched by a release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM App";
                return _query;
            }
        };
    }

    /**
     * Returns one row id per input, in input order: inserting three apps yields a list of three
     * ids. An empty list inserts nothing and returns an empty list. This call blocks the calling
     * thread.
     */
    @Override
    public List<Long> insertAll(final List<App> listApp) {
        // Room's guard against calling this blocking write while a suspending transaction is open.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is inserted inside one try block, so a failure on any item leaves
            // __db.setTransactionSuccessful() unreached for the entire batch.
            List<Long> _result = __insertionAdapterOfApp.insertAndReturnIdsList(listApp);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Whatever writes the default body makes share this transaction, so they are committed
     * together or not at all.
     */
    @Override
    public void replaceAll(final List<App> listApp) {
        __db.beginTransaction();
        try {
            // runs the interface's default body inside one transaction
            AppDao.DefaultImpls.replaceAll(AppDao_Impl.this, listApp);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows removed, for example 5 when the table held five apps and 0 when
     * it was already empty.
     */
    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement taken here is handed back in finally, after __db.endTransaction(), so it is
        // returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public LiveData<List<App>> getAll() {
        // Columns are read by name below, so the order in which SELECT * returns them does not
        // matter.
        final String _sql = "SELECT * FROM App";
        // The query takes zero bind arguments. The pooled object stays tied to this LiveData and
        // goes back to the pool only when finalize runs after the callable is collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData re-runs call() whenever the App table is invalidated, for example after
        // insertAll or deleteAll. Passing false means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"App"}, false, new Callable<List<App>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<App> call() throws Exception {
                // Passing false means the cursor is used as returned, without being copied into
                // memory first.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent,
                    // so a schema that lacks any of these ten columns fails here, before any row
                    // is read.
                    final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_image");
                    final int _cursorIndexOfHorizontalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontal_image");
                    final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
                    final int _cursorIndexOfLatestVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "latestVersion");
                    final int _cursorIndexOfUpgradeFile = CursorUtil.getColumnIndexOrThrow(_cursor, "upgradeFile");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    // The list is pre-sized to the row count; an empty table yields an empty list,
                    // never null.
                    final List<App> _result = new ArrayList<App>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final App _item;
                        final String _tmpAppId;
                        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                        final String _tmpImage;
                        _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        final String _tmpThumbImage;
                        _tmpThumbImage = _cursor.getString(_cursorIndexOfThumbImage);
                        final String _tmpHorizontalImage;
                        _tmpHorizontalImage = _cursor.getString(_cursorIndexOfHorizontalImage);
                        final int _tmpForceUpdate;
                        _tmpForceUpdate = _cursor.getInt(_cursorIndexOfForceUpdate);
                        final String _tmpLatestVersion;
                        _tmpLatestVersion = _cursor.getString(_cursorIndexOfLatestVersion);
                        final String _tmpUpgradeFile;
                        _tmpUpgradeFile = _cursor.getString(_cursorIndexOfUpgradeFile);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        // The arguments are positional and must follow App's constructor order.
                        // Swapping two of these String values would still compile but would store
                        // them in the wrong fields.
                        _item = new App(_tmpAppId,_tmpImage,_tmpThumbImage,_tmpHorizontalImage,_tmpForceUpdate,_tmpLatestVersion,_tmpUpgradeFile,_tmpName,_tmpCategory,_tmpDescription);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally, so the cursor is released even when a column lookup or
                    // the constructor throws.
                    _cursor.close();
                }
            }
        });
    }
}
