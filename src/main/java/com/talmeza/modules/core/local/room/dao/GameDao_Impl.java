/*
 * Caches GameDetail records, each an id plus image, title, description and link strings, and
 * serves them one at a time through Room. insertGameDetail writes a single record with INSERT OR
 * REPLACE inside a transaction. observeGameDetail returns a LiveData bound to one game id that
 * re-reads the row each time the GameDetail table is invalidated, so a later insert for the same
 * id reaches its observers.
 */
package com.talmeza.modules.core.local.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talmeza.modules.core.model.GameDetail;

import java.util.concurrent.Callable;

public final class GameDao_Impl implements GameDao {
    private final RoomDatabase __db;

    /**
     * Built once; bind() maps one GameDetail onto the seven placeholders of the compiled insert.
     */
    private final EntityInsertionAdapter<GameDetail> __insertionAdapterOfGameDetail;

    public GameDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGameDetail = new EntityInsertionAdapter<GameDetail>(__db) {
            @Override
            public String createQuery() {
                // A conflict on a unique key replaces the existing row instead of failing.
                return "INSERT OR REPLACE INTO `GameDetail` (`id`,`horizontalImage`,`standingImage`,`title`,`titleOrigin`,`description`,`link`) VALUES (?,?,?,?,?,?,?)";
            }

            // Positions follow the column list: id 1, horizontalImage 2, standingImage 3, title 4,
            // titleOrigin 5, description 6 and link 7. Every field is a String, and nulls are
            // bound as SQL NULL so each value keeps its position.
            @Override
            public void bind(SupportSQLiteStatement stmt,
                           GameDetail value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getHorizontalImage() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getHorizontalImage());
                }
                if (value.getStandingImage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStandingImage());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getTitleOrigin() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitleOrigin());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDescription());
                }
                if (value.getLink() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLink());
                }
            }
        };
    }

    /**
     * A null gameId binds NULL. Because id = NULL never matches, the LiveData then yields null.
     */
    @Override
    public LiveData<GameDetail> observeGameDetail(final String gameId) {
        final String _sql = "SELECT * FROM GameDetail WHERE id = :gameId";
        // There is one argument slot. The id is bound once here and kept for every re-query until
        // finalize releases the pooled statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (gameId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, gameId);
        }
        // Invalidation works per table, so inserting any game re-runs this query, even when the
        // new row has a different id.
        return __db.getInvalidationTracker().createLiveData(new String[]{"GameDetail"}, false, new Callable<GameDetail>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public GameDetail call() throws Exception {
                // No cancellation signal is passed, and the cursor is used without being copied.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Missing columns throw here, before the row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHorizontalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalImage");
                    final int _cursorIndexOfStandingImage = CursorUtil.getColumnIndexOrThrow(_cursor, "standingImage");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfTitleOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "titleOrigin");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final GameDetail _result;
                    // Only the first row is used; zero rows give null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpHorizontalImage;
                        _tmpHorizontalImage = _cursor.getString(_cursorIndexOfHorizontalImage);
                        final String _tmpStandingImage;
                        _tmpStandingImage = _cursor.getString(_cursorIndexOfStandingImage);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpTitleOrigin;
                        _tmpTitleOrigin = _cursor.getString(_cursorIndexOfTitleOrigin);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpLink;
                        _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        // The arguments are positional and must follow GameDetail's constructor
                        // order. Swapping two of these Strings would still compile but would store
                        // the values in the wrong fields.
                        _result = new GameDetail(_tmpId,_tmpHorizontalImage,_tmpStandingImage,_tmpTitle,_tmpTitleOrigin,_tmpDescription,_tmpLink);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Returns nothing, so unlike the insert methods of the other DAOs here, callers get no row id
     * back.
     */
    @Override
    public void insertGameDetail(final GameDetail gameDetail) {
        // Room's guard against running this blocking write while a suspending transaction is open.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If this insert throws, __db.setTransactionSuccessful() is never reached, while __db.endTransaction() still runs in
            // finally.
            __insertionAdapterOfGameDetail.insert(gameDetail);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
