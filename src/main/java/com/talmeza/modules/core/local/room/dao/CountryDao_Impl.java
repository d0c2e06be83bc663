/*
 * Keeps the Country table (code, name, prefixCode) through Room. insertCountries writes with
 * INSERT OR REPLACE and deleteCountries clears the whole table, each in its own transaction whose
 * success flag is set only when the statement returns. replaceCountries runs the interface's
 * default body inside one transaction. observeCountries returns a LiveData that re-runs its query
 * after any write to Country and builds each entity through a no-argument constructor and setters.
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

import com.talmeza.modules.core.model.Country;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CountryDao_Impl implements CountryDao {
    private final RoomDatabase __db;

    /**
     * Compiled once and reused; bind() fills one row for each Country passed in.
     */
    private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CountryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
            @Override
            public String createQuery() {
                // A row that conflicts on a unique key is replaced rather than raising a
                // constraint error.
                return "INSERT OR REPLACE INTO `Country` (`code`,`name`,`prefixCode`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Country value) {
                if (value.getCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCode());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getPrefixCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPrefixCode());
                }
            }
        };
        // Holds the compiled whole-table delete; deleteCountries pairs each acquire with a
        // release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Country";
                return _query;
            }
        };
    }

    /**
     * Writes done by the default body share this transaction, so they take effect together or not
     * at all.
     */
    @Override
    public void replaceCountries(final List<Country> list) {
        __db.beginTransaction();
        try {
            // runs the interface's default body inside one transaction
            CountryDao.DefaultImpls.replaceCountries(CountryDao_Impl.this, list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns one id per country in input order, so a list of 3 gives 3 ids. An empty list gives
     * an empty result.
     */
    @Override
    public List<Long> insertCountries(final List<Country> countryList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is inserted inside one try block, so an exception on any entry skips
            // __db.setTransactionSuccessful() for all of them.
            List<Long> _result = __insertionAdapterOfCountry.insertAndReturnIdsList(countryList);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<Country>> observeCountries() {
        final String _sql = "SELECT * FROM Country";
        // The query has no arguments; it goes back to the pool only through finalize, once the
        // callable is collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Re-queried whenever the Country table is invalidated, for example after insertCountries,
        // replaceCountries or deleteCountries.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Country"}, false, new Callable<List<Country>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<Country> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each name is resolved once per query, before the loop; a missing column
                    // throws here.
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPrefixCode = CursorUtil.getColumnIndexOrThrow(_cursor, "prefixCode");
                    // An empty table produces an empty list, not null.
                    final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Country _item;
                        // Unlike the other entities in these DAOs, Country is created empty and
                        // filled through setters. It therefore needs an accessible no-argument
                        // constructor and one setter per column.
                        _item = new Country();
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item.setCode(_tmpCode);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpPrefixCode;
                        _tmpPrefixCode = _cursor.getString(_cursorIndexOfPrefixCode);
                        _item.setPrefixCode(_tmpPrefixCode);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Returns the number of rows removed, or 0 when the table was already empty.
     */
    @Override
    public int deleteCountries() {
        __db.assertNotSuspendingTransaction();
        // The statement is taken before the try and returned after __db.endTransaction() in finally, so it goes
        // back even if the delete fails.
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
}
