/*
 * Persists and observes BackgroundImage rows, each an id and an img string, through Room. The
 * constructor prepares an INSERT OR REPLACE adapter and a shared whole-table delete, which
 * insertBackgroundImages and deleteBackgroundImages run in blocking transactions.
 * replaceBackgroundImages runs the interface's default body inside one transaction.
 * observeBackgroundImages exposes a LiveData that Room re-queries after any change to the table.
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

import com.talmeza.modules.core.model.BackgroundImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for BackgroundImage rows. Writes use the same shape as the other DAOs here: __db.setTransactionSuccessful()
 * is reached only on success, and __db.endTransaction() always runs in finally.
 */
public final class BackgroundImageDao_Impl implements BackgroundImageDao {
    private final RoomDatabase __db;

    /**
     * Compiled once and reused; with OR REPLACE, an image whose unique key already exists
     * overwrites the stored row instead of failing.
     */
    private final EntityInsertionAdapter<BackgroundImage> __insertionAdapterOfBackgroundImage;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public BackgroundImageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBackgroundImage = new EntityInsertionAdapter<BackgroundImage>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `BackgroundImage` (`id`,`img`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BackgroundImage value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getImg() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getImg());
                }
            }
        };
        // The shared DELETE has no arguments; each acquire in deleteBackgroundImages must be
        // paired with a release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BackgroundImage";
                return _query;
            }
        };
    }

    /**
     * Any writes made by the default body are committed together or rolled back together.
     */
    @Override
    public void replaceBackgroundImages(final List<BackgroundImage> listBg) {
        __db.beginTransaction();
        try {
            // runs the interface's default body inside one transaction
            BackgroundImageDao.DefaultImpls.replaceBackgroundImages(BackgroundImageDao_Impl.this, listBg);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the new row ids in list order, so two images give two ids. An empty list gives an
     * empty result.
     */
    @Override
    public List<Long> insertBackgroundImages(final List<BackgroundImage> listBg) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All items go through one try block, so one failing item keeps __db.setTransactionSuccessful() from being
            // reached for the whole list.
            List<Long> _result = __insertionAdapterOfBackgroundImage.insertAndReturnIdsList(listBg);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns how many rows were removed, or 0 when the table was empty.
     */
    @Override
    public int deleteBackgroundImages() {
        __db.assertNotSuspendingTransaction();
        // The statement is taken before the try and handed back after __db.endTransaction() in finally, so it
        // is returned on every path.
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
    public LiveData<List<BackgroundImage>> observeBackgroundImages() {
        final String _sql = "SELECT * FROM BackgroundImage";
        // The pooled query has no arguments and lives until finalize releases it after the
        // callable is collected, so every refresh reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observers get a fresh list whenever Room marks BackgroundImage as changed, such as after
        // insertBackgroundImages or deleteBackgroundImages.
        return __db.getInvalidationTracker().createLiveData(new String[]{"BackgroundImage"}, false, new Callable<List<BackgroundImage>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<BackgroundImage> call() throws Exception {
                // No cancellation signal is passed, and false means the cursor is not copied
                // first.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Lookups by name throw if a column is missing, before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
                    // The list is sized to the row count; an empty table gives an empty list
                    // rather than null.
                    final List<BackgroundImage> _result = new ArrayList<BackgroundImage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BackgroundImage _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpImg;
                        _tmpImg = _cursor.getString(_cursorIndexOfImg);
                        // The constructor arguments are positional: id first, img second.
                        _item = new BackgroundImage(_tmpId,_tmpImg);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a lookup throws.
                    _cursor.close();
                }
            }
        });
    }
}
