/*
 * Stores and reads a user's watch history in two Room tables: HistoryVod holds per-title progress
 * and HistoryVodAll holds richer per-title rows, and queries filter on userId and, in most
 * methods, vodId. Writes go through insertion adapters or shared compiled statements, each wrapped
 * in begin, mark-successful and end transaction calls, so an exception rolls the change back.
 * Blocking reads bind arguments into a pooled RoomSQLiteQuery, map cursor columns by name into
 * model objects, and release the query in a finally block. Observable reads hand the bound query
 * to the invalidation tracker, which re-runs it after each write to the watched table and keeps it
 * until the callable is collected. Two methods wrap the interface's default bodies in a
 * transaction, so whatever those bodies do on this DAO commits or rolls back as one unit.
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

import com.talmeza.modules.core.model.HistoryVod;
import com.talmeza.modules.core.model.HistoryVodAll;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over one RoomDatabase. The insertion adapters and shared statements are built once in
 * the constructor and reused by every call on this instance.
 */
public final class HistoryDao_Impl implements HistoryDao {
    /**
     * Supplies transactions, the invalidation tracker used by the LiveData queries, and the
     * connection every statement here runs on.
     */
    private final RoomDatabase database;

    /**
     * Holds the INSERT OR REPLACE for one HistoryVod. Room compiles it once and rebinds it for
     * each insert instead of preparing it again.
     */
    private final EntityInsertionAdapter<HistoryVod> historyVodInsertAdapter;

    /**
     * Same role as historyVodInsertAdapter, but for HistoryVodAll rows. Both the single insert and
     * the list insert go through it.
     */
    private final EntityInsertionAdapter<HistoryVodAll> historyVodAllInsertAdapter;

    /**
     * Shared compiled statement that trims old history. Each use wraps it in acquire and release,
     * so the compiled form is reused across calls rather than re-prepared.
     */
    private final SharedSQLiteStatement deleteOldStatement;

    /**
     * Shared compiled statement that flips the sync flag on one row. updateSyncToServer acquires
     * it and releases it once per call.
     */
    private final SharedSQLiteStatement updateSyncStatement;

    /**
     * Shared compiled statement that deletes a single history row. removeHistoryVod is its only
     * user.
     */
    private final SharedSQLiteStatement removeStatement;

    /**
     * Only creates the SQL holders. Room compiles each statement when it is first acquired or used
     * for an insert, not here.
     */
    public HistoryDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.historyVodInsertAdapter = new EntityInsertionAdapter<HistoryVod>(roomDatabase) {
            @Override
            public String createQuery() {
                // On a clash with an existing row over a primary key or unique column, OR REPLACE
                // makes SQLite delete the old row and insert this one, so saving the same title
                // again overwrites it instead of failing. The 13 placeholders are filled by
                // position in bind, in the column order listed here.
                return "INSERT OR REPLACE INTO `HistoryVod` (`vodId`,`titleOrigin`,`titleVietnam`,`horizontalImage`,`verticalImage`,`episode`,`episodeName`,`currentDuration`,`duration`,`timestamp`,`syncToServer`,`userId`,`sourceProvider`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 13 in the exact column order of the INSERT, so any change to
            // that list must be mirrored here. Each nullable string binds SQL NULL when its getter
            // returns null.
            @Override
            public void bind(SupportSQLiteStatement statement, HistoryVod value) {
                if (value.getVodId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getVodId());
                }
                if (value.getTitleOrigin() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitleOrigin());
                }
                if (value.getTitleVietnam() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTitleVietnam());
                }
                if (value.getHorizontalImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getHorizontalImage());
                }
                if (value.getVerticalImage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getVerticalImage());
                }
                // The int episode is bound as a 64-bit integer, and the readers below take it back
                // with getInt.
                statement.bindLong(6, value.getEpisode());
                if (value.getEpisodeName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getEpisodeName());
                }
                // The current position, the total duration and the timestamp are longs bound
                // unchanged. Readers order and trim rows by timestamp, so its unit must stay the
                // same across writers.
                statement.bindLong(8, value.getCurrentDuration());
                statement.bindLong(9, value.getDuration());
                statement.bindLong(10, value.getTimestamp());
                // The boolean is stored as integer 1 or 0. Readers turn it back with getInt(...)
                // != 0, so any nonzero stored value reads as true.
                statement.bindLong(11, value.getSyncToServer() ? 1L : 0L);
                if (value.getUserId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getUserId());
                }
                if (value.getSourceProvider() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getSourceProvider());
                }
            }
        };
        this.historyVodAllInsertAdapter = new EntityInsertionAdapter<HistoryVodAll>(roomDatabase) {
            @Override
            public String createQuery() {
                // Has 18 placeholders. The column name epStanding_img keeps its underscore and
                // must match the entity's column exactly, or the insert fails.
                return "INSERT OR REPLACE INTO `HistoryVodAll` (`vodId`,`episodeIndex`,`episodeLabel`,`episodeDuration`,`second`,`titleVietNam`,`titleOrigin`,`slugTitle`,`sourceProvider`,`standingImg`,`smallImg`,`epImg`,`epStanding_img`,`ribbonPartner`,`ribbonPayment`,`ribbonAge`,`syncToServer`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Every column except syncToServer is bound as a string, including episodeIndex,
            // episodeDuration and second, so those values are stored and read back as text. A null
            // getter result binds SQL NULL.
            @Override
            public void bind(SupportSQLiteStatement statement, HistoryVodAll value) {
                if (value.getVodId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getVodId());
                }
                if (value.getEpisodeIndex() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getEpisodeIndex());
                }
                if (value.getEpisodeLabel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getEpisodeLabel());
                }
                if (value.getEpisodeDuration() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getEpisodeDuration());
                }
                if (value.getSecond() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getSecond());
                }
                if (value.getTitleVietNam() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTitleVietNam());
                }
                if (value.getTitleOrigin() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getTitleOrigin());
                }
                if (value.getSlugTitle() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getSlugTitle());
                }
                if (value.getSourceProvider() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getSourceProvider());
                }
                if (value.getStandingImg() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getStandingImg());
                }
                if (value.getSmallImg() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getSmallImg());
                }
                if (value.getEpImg() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getEpImg());
                }
                if (value.getEpStanding_img() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getEpStanding_img());
                }
                if (value.getRibbonPartner() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getRibbonPartner());
                }
                if (value.getRibbonPayment() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getRibbonPayment());
                }
                if (value.getRibbonAge() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getRibbonAge());
                }
                // Position 17 is the only value that is not a string: true binds 1 and false binds
                // 0.
                statement.bindLong(17, value.getSyncToServer() ? 1L : 0L);
                if (value.getUserId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getUserId());
                }
            }
        };
        this.deleteOldStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The subquery picks this user's rows with a timestamp at or before the cutoff,
                // oldest first, and keeps at most amountItemsToDelete vodIds. The outer DELETE
                // then removes the HistoryVod rows whose vodId is in that set. Example: with
                // cutoff 1000, rows at 200, 500, 900 and 1200, and an amount of 2, the rows at 200
                // and 500 are deleted. An amount of 0 deletes nothing, and SQLite treats a
                // negative LIMIT as no limit.
                return "DELETE FROM HistoryVod WHERE vodId IN (SELECT vodId FROM HistoryVod WHERE userId = :userId AND timestamp <= :timestamp ORDER BY timestamp ASC LIMIT :amountItemsToDelete)";
            }
        };
        this.updateSyncStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Sets the flag to 1 on the row matching both ids. The named placeholders are
                // bound by position, vodId first and userId second.
                return "UPDATE HistoryVod Set syncToServer = 1 WHERE vodId = :vodId AND userId = :userId";
            }
        };
        this.removeStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Placeholder 1 is userId and placeholder 2 is vodId, which is the order
                // removeHistoryVod binds them in.
                return "DELETE FROM HistoryVod WHERE userId = ? AND vodId = ?";
            }
        };
    }

    /**
     * Returns the SQLite rowid of the written row. With REPLACE this is the id of the new row that
     * took the place of any old one.
     */
    @Override
    public long insertHistoryVod(HistoryVod historyVod) {
        // Room's check that this blocking call is not made while a suspending Room transaction
        // holds the database. It throws before anything is written.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Binds the entity through the adapter's bind method and executes the shared insert
            // statement.
            long l = this.historyVodInsertAdapter.insertAndReturnId(historyVod);
            // Reached only if the insert returned normally. If the insert throws, this line is
            // skipped and endTransaction rolls back.
            this.database.setTransactionSuccessful();
            return l;
        } finally {
            // Runs on every path: it commits when the transaction was marked successful and rolls
            // back otherwise. When nested inside an outer transaction, the real commit waits for
            // the outermost end.
            this.database.endTransaction();
        }
    }

    /**
     * Writes every element in one transaction, so an exception partway leaves none of them stored.
     * The returned ids follow the list order, one per element, and an empty list returns an empty
     * list.
     */
    @Override
    public List<Long> insertHistoryVodAllList(List<HistoryVodAll> list) {
        List<Long> list1;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // One compiled statement is rebound and executed for each element in turn, rather than
            // one statement per row.
            list1 = this.historyVodAllInsertAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return list1;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insertHistoryVodAll(HistoryVodAll historyVodAll) {
        // Same guard as insertHistoryVod: it throws when called from within a suspending Room
        // transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same pattern as `insertHistoryVod`, for the `HistoryVodAll` table.
            long l = this.historyVodAllInsertAdapter.insertAndReturnId(historyVodAll);
            // Skipped if the insert throws, which makes the finally block roll the single row
            // back.
            this.database.setTransactionSuccessful();
            return l;
        } finally {
            this.database.endTransaction();
        }
    }

    // Runs the interface's default implementation inside a transaction
    @Override
    public void replaceHistoryVods(List<HistoryVod> list, String userId) {
        // DAO methods that the default body calls on this instance open their own transactions,
        // which nest inside this one. Their writes therefore commit together at the outer end, or
        // all roll back if anything throws.
        this.database.beginTransaction();
        try {
            // Passes this instance, so the calls inside the default body dispatch back to the
            // methods of this class.
            HistoryDao.DefaultImpls.replaceHistoryVods(this, list, userId);
            // Reached only when the default body returned without throwing.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Runs the interface's default implementation inside a transaction
    @Override
    public long saveHistoryVod(HistoryVod historyVod, String userId) {
        // As with `replaceHistoryVods`, the default body runs in one transaction, and its return value is
        // passed through only after the work is marked successful.
        this.database.beginTransaction();
        // The try begins right after the transaction opens, so endTransaction in finally is paired
        // with it on every exit.
        try {
            long l = HistoryDao.DefaultImpls.saveHistoryVod(this, historyVod, userId);
            this.database.setTransactionSuccessful();
            return l;
        } finally {
            // If the default body throws, setTransactionSuccessful is skipped, so this end rolls
            // back every nested write and the exception reaches the caller.
            this.database.endTransaction();
        }
    }

    /**
     * Returns the number of rows whose flag was set, or 0 when nothing matched. The first argument
     * fills the userId placeholder and the second the vodId placeholder, matching the (userId,
     * vodId) order of the other methods here.
     */
    public int updateSyncToServer(String str, String str1) {
        this.database.assertNotSuspendingTransaction();
        // The acquired statement must be handed back with release. That happens in the finally
        // block after endTransaction, so it is returned even if the update throws.
        SupportSQLiteStatement supportSQLiteStatement = this.updateSyncStatement.acquire();
        // The second argument goes to placeholder 1 because vodId comes first in the SQL. A null
        // id binds SQL NULL, and NULL = NULL is not true, so the update then changes no rows.
        if (str1 == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str1);
        }
        // The first argument fills placeholder 2, the userId in the WHERE clause.
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        // The transaction opens only after binding, so a failure while binding leaves nothing to
        // roll back.
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the count of rows the UPDATE changed. Rows that already
            // held 1 still count when they match.
            int _result = supportSQLiteStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            // Returned after the transaction ends, so the next caller can acquire the same
            // compiled statement.
            this.updateSyncStatement.release(supportSQLiteStatement);
        }
    }

    /**
     * Returns a LiveData of one page of the user's history, newest timestamp first. Room first
     * runs the query when an observer becomes active, and runs it again each time a write
     * invalidates the HistoryVod table.
     */
    @Override
    public LiveData<List<HistoryVod>> observeHistoryVods(int page, int perPage, String userId) {
        // The page argument is bound as the OFFSET, a count of rows to skip. For example, perPage
        // 20 with page 40 returns rows 41 to 60 of the newest-first order. The 3 passed to acquire
        // is the number of placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryVod WHERE userId = :userId ORDER BY timestamp DESC LIMIT :perPage OFFSET :page", 3);
        // A null userId binds SQL NULL, which matches no row, so the LiveData then emits an empty
        // list.
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        // A perPage of 0 yields no rows, and SQLite treats a negative LIMIT as unbounded.
        _statement.bindLong(2, perPage);
        _statement.bindLong(3, page);
        // Watches only the HistoryVod table. The false means the callable runs outside a
        // transaction, and Room runs it on its query executor rather than the caller's thread.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"HistoryVod"}, false, new Callable<List<HistoryVod>>() {
            // The query must outlive this method because each invalidation runs it again. It goes
            // back to Room's pool only when the callable itself is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<HistoryVod> call() {
                // The same bound statement is executed again on every refresh. The false asks for
                // the cursor as is, without copying it into memory first.
                Cursor _cursor = DBUtil.query(HistoryDao_Impl.this.database, _statement, false);
                try {
                    // Columns are found by name rather than position, so the mapping survives a
                    // change in the table's column order. A missing column throws here instead of
                    // returning wrong data.
                    int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vodId");
                    int _cursorIndexOfTitleOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "titleOrigin");
                    int _cursorIndexOfTitleVietnam = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVietnam");
                    int _cursorIndexOfHorizontalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalImage");
                    int _cursorIndexOfVerticalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalImage");
                    int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
                    int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeName");
                    int _cursorIndexOfCurrentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDuration");
                    int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    int _cursorIndexOfSyncToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncToServer");
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfSourceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceProvider");
                    // The list is sized to the row count, so it never grows while filling. An
                    // empty result gives an empty list, never null.
                    List<HistoryVod> list1 = new ArrayList<>(_cursor.getCount());
                    // Each pass turns one row into one HistoryVod, so the list keeps the query's
                    // newest-first order.
                    while (_cursor.moveToNext()) {
                        String _tmpVodId;
                        _tmpVodId = _cursor.getString(_cursorIndexOfVodId);
                        String _tmpTitleOrigin;
                        _tmpTitleOrigin = _cursor.getString(_cursorIndexOfTitleOrigin);
                        String _tmpTitleVietnam;
                        _tmpTitleVietnam = _cursor.getString(_cursorIndexOfTitleVietnam);
                        String _tmpHorizontalImage;
                        _tmpHorizontalImage = _cursor.getString(_cursorIndexOfHorizontalImage);
                        String _tmpVerticalImage;
                        _tmpVerticalImage = _cursor.getString(_cursorIndexOfVerticalImage);
                        int _tmpEpisode;
                        _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                        String _tmpEpisodeName;
                        _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
                        long _tmpCurrentDuration;
                        _tmpCurrentDuration = _cursor.getLong(_cursorIndexOfCurrentDuration);
                        long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        boolean _tmpSyncToServer;
                        // The value is stored as 1 or 0, and any nonzero integer reads back as
                        // true.
                        _tmpSyncToServer = (_cursor.getInt(_cursorIndexOfSyncToServer) != 0);
                        String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        String _tmpSourceProvider;
                        _tmpSourceProvider = _cursor.getString(_cursorIndexOfSourceProvider);
                        // The arguments must follow the HistoryVod constructor's parameter order.
                        // Two Strings or two longs swapped here would compile and silently store
                        // the wrong fields.
                        HistoryVod _item = new HistoryVod(_tmpVodId, _tmpTitleOrigin, _tmpTitleVietnam, _tmpHorizontalImage, _tmpVerticalImage, _tmpEpisode, _tmpEpisodeName, _tmpCurrentDuration, _tmpDuration, _tmpTimestamp, _tmpSyncToServer, _tmpUserId, _tmpSourceProvider);
                        list1.add(_item);
                    }
                    return list1;
                } finally {
                    // The cursor is closed on every refresh, while the query object stays alive
                    // for the next run.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Returns the number of HistoryVod rows the trimming statement removed, or 0 when nothing for
     * this user lies at or before the cutoff.
     */
    @Override
    public int deleteOldHistoryVods(int amountItemsToDelete, long timestamp, String userId) {
        this.database.assertNotSuspendingTransaction();
        // Acquires the shared trimming statement, which the finally block releases after the
        // transaction ends.
        SupportSQLiteStatement supportSQLiteStatement = this.deleteOldStatement.acquire();
        // A null userId binds NULL, so the subquery selects nothing and no row is deleted.
        if (userId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, userId);
        }
        // Positions follow the placeholder order in the SQL: userId, then the timestamp cutoff,
        // then the LIMIT count.
        supportSQLiteStatement.bindLong(2, timestamp);
        supportSQLiteStatement.bindLong(3, amountItemsToDelete);
        this.database.beginTransaction();
        try {
            // A single statement does both the subquery selection and the deletion, so the rows
            // chosen and the rows removed come from the same snapshot.
            int _result = supportSQLiteStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            // Returned after the transaction ends, so the compiled statement is free for the next
            // call even when the delete throws.
            this.deleteOldStatement.release(supportSQLiteStatement);
        }
    }

    /**
     * Returns how many rows belong to this user and title. The result is 0 when none match or when
     * either id is null.
     */
    @Override
    public int countHistoryVod(String userId, String vodId) {
        // The SQL names vodId first, so the arguments are bound in the opposite order from the
        // method's parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM HistoryVod WHERE vodId = ? AND userId = ?", 2);
        if (vodId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, vodId);
        }
        if (userId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, userId);
        }
        this.database.assertNotSuspendingTransaction();
        // This read runs outside any transaction opened here and sees whatever is committed at
        // that moment.
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // COUNT(*) yields exactly one row, so moveToFirst succeeds and column 0 holds the
            // count. The 0 fallback covers an empty cursor.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            // A blocking query is used once, so it goes back to the pool right after its cursor
            // closes, unlike the LiveData queries.
            _statement.release();
        }
    }

    /**
     * Deletes this user's row for the title and returns the number of rows removed, or 0 when none
     * matched.
     */
    @Override
    public int removeHistoryVod(String userId, String vodId) {
        this.database.assertNotSuspendingTransaction();
        // Acquires the shared delete statement, which the finally block releases after the
        // transaction ends.
        SupportSQLiteStatement _stmt = this.removeStatement.acquire();
        // A null id binds SQL NULL, which matches no row, so the call deletes nothing and returns
        // 0.
        if (userId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, userId);
        }
        if (vodId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, vodId);
        }
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the count of deleted rows. That count becomes the
            // method's result only after the transaction is marked successful.
            int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.removeStatement.release(_stmt);
        }
    }

    /**
     * Returns every vodId stored for the user, in whatever order SQLite yields because the query
     * has no ORDER BY. An unknown or null userId gives an empty list.
     */
    @Override
    public List<String> listHistoryVodIds(String userId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT vodId FROM HistoryVod WHERE userId = :userId", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // The list is sized to the row count, so no resizing happens while it fills.
            List<String> list1 = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _item;
                // The result has a single column, so index 0 is the vodId.
                _item = _cursor.getString(0);
                list1.add(_item);
            }
            return list1;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the matching row, or null when none exists. If several rows match, which one comes
     * back is undefined because the query has no ORDER BY.
     */
    @Override
    public HistoryVod findHistoryVod(String userId, String vodId) {
        // The SQL names userId first, which matches the parameter order, so binding follows the
        // arguments directly.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryVod WHERE userId = :userId AND vodId = :vodId", 2);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        if (vodId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, vodId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // Columns are found by name rather than position, so this read does not depend on the
            // column order that SELECT * returns.
            int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vodId");
            int _cursorIndexOfTitleOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "titleOrigin");
            int _cursorIndexOfTitleVietnam = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVietnam");
            int _cursorIndexOfHorizontalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalImage");
            int _cursorIndexOfVerticalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalImage");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeName");
            int _cursorIndexOfCurrentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDuration");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfSyncToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncToServer");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfSourceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceProvider");
            // Stays null unless moveToFirst finds a row, so any rows after the first are ignored.
            HistoryVod _result = null;
            if (_cursor.moveToFirst()) {
                String _tmpVodId;
                _tmpVodId = _cursor.getString(_cursorIndexOfVodId);
                String _tmpTitleOrigin;
                _tmpTitleOrigin = _cursor.getString(_cursorIndexOfTitleOrigin);
                String _tmpTitleVietnam;
                _tmpTitleVietnam = _cursor.getString(_cursorIndexOfTitleVietnam);
                String _tmpHorizontalImage;
                _tmpHorizontalImage = _cursor.getString(_cursorIndexOfHorizontalImage);
                String _tmpVerticalImage;
                _tmpVerticalImage = _cursor.getString(_cursorIndexOfVerticalImage);
                int _tmpEpisode;
                _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                String _tmpEpisodeName;
                _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
                long _tmpCurrentDuration;
                _tmpCurrentDuration = _cursor.getLong(_cursorIndexOfCurrentDuration);
                long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                boolean _tmpSyncToServer;
                // The flag is stored as 1 or 0, and any nonzero value maps to true.
                _tmpSyncToServer = (_cursor.getInt(_cursorIndexOfSyncToServer) != 0);
                String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                String _tmpSourceProvider;
                _tmpSourceProvider = _cursor.getString(_cursorIndexOfSourceProvider);
                // The arguments must follow the HistoryVod constructor's order, the same order
                // used in observeHistoryVods.
                _result = new HistoryVod(_tmpVodId, _tmpTitleOrigin, _tmpTitleVietnam, _tmpHorizontalImage, _tmpVerticalImage, _tmpEpisode, _tmpEpisodeName, _tmpCurrentDuration, _tmpDuration, _tmpTimestamp, _tmpSyncToServer, _tmpUserId, _tmpSourceProvider);
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor closes before the pooled query is released, and both steps run even if
            // mapping throws.
            _statement.release();
        }
    }

    /**
     * LiveData of one row that runs its query again on every HistoryVod change. It emits null
     * while no row matches, for example before the first save or after removeHistoryVod.
     */
    @Override
    public LiveData<HistoryVod> observeHistoryVod(String userId, String vodId) {
        // The SQL is the same as in findHistoryVod, but the bound query is kept for repeated runs
        // instead of being released at once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryVod WHERE userId = :userId AND vodId = :vodId", 2);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        if (vodId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, vodId);
        }
        // Watches only HistoryVod, so writes made through historyVodInsertAdapter,
        // deleteOldStatement, updateSyncStatement and removeStatement all trigger a refresh.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"HistoryVod"}, false, new Callable<HistoryVod>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public HistoryVod call() {
                // Executes the retained statement anew on each refresh, so the emitted value
                // reflects the latest committed row.
                Cursor _cursor = DBUtil.query(HistoryDao_Impl.this.database, _statement, false);
                try {
                    int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vodId");
                    int _cursorIndexOfTitleOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "titleOrigin");
                    int _cursorIndexOfTitleVietnam = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVietnam");
                    int _cursorIndexOfHorizontalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalImage");
                    int _cursorIndexOfVerticalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalImage");
                    int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
                    int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeName");
                    int _cursorIndexOfCurrentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDuration");
                    int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    int _cursorIndexOfSyncToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncToServer");
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfSourceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceProvider");
                    // Null is emitted as a real value, so observers must handle a missing row.
                    HistoryVod _result = null;
                    if (_cursor.moveToFirst()) {
                        String _tmpVodId;
                        _tmpVodId = _cursor.getString(_cursorIndexOfVodId);
                        String _tmpTitleOrigin;
                        _tmpTitleOrigin = _cursor.getString(_cursorIndexOfTitleOrigin);
                        String _tmpTitleVietnam;
                        _tmpTitleVietnam = _cursor.getString(_cursorIndexOfTitleVietnam);
                        String _tmpHorizontalImage;
                        _tmpHorizontalImage = _cursor.getString(_cursorIndexOfHorizontalImage);
                        String _tmpVerticalImage;
                        _tmpVerticalImage = _cursor.getString(_cursorIndexOfVerticalImage);
                        int _tmpEpisode;
                        _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                        String _tmpEpisodeName;
                        _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
                        long _tmpCurrentDuration;
                        _tmpCurrentDuration = _cursor.getLong(_cursorIndexOfCurrentDuration);
                        long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        boolean _tmpSyncToServer;
                        _tmpSyncToServer = (_cursor.getInt(_cursorIndexOfSyncToServer) != 0);
                        String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        String _tmpSourceProvider;
                        _tmpSourceProvider = _cursor.getString(_cursorIndexOfSourceProvider);
                        _result = new HistoryVod(_tmpVodId, _tmpTitleOrigin, _tmpTitleVietnam, _tmpHorizontalImage, _tmpVerticalImage, _tmpEpisode, _tmpEpisodeName, _tmpCurrentDuration, _tmpDuration, _tmpTimestamp, _tmpSyncToServer, _tmpUserId, _tmpSourceProvider);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every refresh, while the query itself stays bound.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Observes all of this user's HistoryVodAll rows in SQLite's unspecified order, because the
     * query has no ORDER BY. It runs again when the HistoryVodAll table changes, and HistoryVod
     * writes do not trigger it.
     */
    @Override
    public LiveData<List<HistoryVodAll>> observeHistoryVodAll(String userId) {
        // A null userId binds NULL, so the LiveData emits an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryVodAll WHERE userId = :userId", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        // Watching HistoryVodAll means inserts through historyVodAllInsertAdapter, single or list,
        // refresh this LiveData.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"HistoryVodAll"}, false, new Callable<List<HistoryVodAll>>() {
            @Override
            protected void finalize() {
                // Kept until garbage collection because each invalidation runs this query again.
                _statement.release();
            }

            @Override
            public List<HistoryVodAll> call() {
                // A new cursor opens on each refresh and closes in the finally block below.
                Cursor _cursor = DBUtil.query(HistoryDao_Impl.this.database, _statement, false);
                try {
                    int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vodId");
                    int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
                    int _cursorIndexOfEpisodeLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeLabel");
                    int _cursorIndexOfEpisodeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeDuration");
                    int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
                    int _cursorIndexOfTitleVietNam = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVietNam");
                    int _cursorIndexOfTitleOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "titleOrigin");
                    int _cursorIndexOfSlugTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "slugTitle");
                    int _cursorIndexOfSourceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceProvider");
                    int _cursorIndexOfStandingImg = CursorUtil.getColumnIndexOrThrow(_cursor, "standingImg");
                    int _cursorIndexOfSmallImg = CursorUtil.getColumnIndexOrThrow(_cursor, "smallImg");
                    int _cursorIndexOfEpImg = CursorUtil.getColumnIndexOrThrow(_cursor, "epImg");
                    // The column name keeps its underscore, epStanding_img, and must match the
                    // name used in the INSERT.
                    int _cursorIndexOfEpStandingImg = CursorUtil.getColumnIndexOrThrow(_cursor, "epStanding_img");
                    int _cursorIndexOfRibbonPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "ribbonPartner");
                    int _cursorIndexOfRibbonPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ribbonPayment");
                    int _cursorIndexOfRibbonAge = CursorUtil.getColumnIndexOrThrow(_cursor, "ribbonAge");
                    int _cursorIndexOfSyncToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncToServer");
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    // The list is sized to the row count, and an empty table gives an empty list
                    // rather than null.
                    List<HistoryVodAll> list1 = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpVodId;
                        _tmpVodId = _cursor.getString(_cursorIndexOfVodId);
                        String _tmpEpisodeIndex;
                        // episodeIndex, episodeDuration and second are read with getString,
                        // matching how bind stores them as text.
                        _tmpEpisodeIndex = _cursor.getString(_cursorIndexOfEpisodeIndex);
                        String _tmpEpisodeLabel;
                        _tmpEpisodeLabel = _cursor.getString(_cursorIndexOfEpisodeLabel);
                        String _tmpEpisodeDuration;
                        _tmpEpisodeDuration = _cursor.getString(_cursorIndexOfEpisodeDuration);
                        String _tmpSecond;
                        _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
                        String _tmpTitleVietNam;
                        _tmpTitleVietNam = _cursor.getString(_cursorIndexOfTitleVietNam);
                        String _tmpTitleOrigin;
                        _tmpTitleOrigin = _cursor.getString(_cursorIndexOfTitleOrigin);
                        String _tmpSlugTitle;
                        _tmpSlugTitle = _cursor.getString(_cursorIndexOfSlugTitle);
                        String _tmpSourceProvider;
                        _tmpSourceProvider = _cursor.getString(_cursorIndexOfSourceProvider);
                        String _tmpStandingImg;
                        _tmpStandingImg = _cursor.getString(_cursorIndexOfStandingImg);
                        String _tmpSmallImg;
                        _tmpSmallImg = _cursor.getString(_cursorIndexOfSmallImg);
                        String _tmpEpImg;
                        _tmpEpImg = _cursor.getString(_cursorIndexOfEpImg);
                        String _tmpEpStandingImg;
                        _tmpEpStandingImg = _cursor.getString(_cursorIndexOfEpStandingImg);
                        String _tmpRibbonPartner;
                        _tmpRibbonPartner = _cursor.getString(_cursorIndexOfRibbonPartner);
                        String _tmpRibbonPayment;
                        _tmpRibbonPayment = _cursor.getString(_cursorIndexOfRibbonPayment);
                        String _tmpRibbonAge;
                        _tmpRibbonAge = _cursor.getString(_cursorIndexOfRibbonAge);
                        boolean _tmpSyncToServer;
                        // The only value read as a number: 1 or 0 becomes the boolean, and any
                        // nonzero value is true.
                        _tmpSyncToServer = (_cursor.getInt(_cursorIndexOfSyncToServer) != 0);
                        String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        // The arguments follow the HistoryVodAll constructor's order, which is
                        // also the column order of the INSERT above.
                        HistoryVodAll _item = new HistoryVodAll(_tmpVodId, _tmpEpisodeIndex, _tmpEpisodeLabel, _tmpEpisodeDuration, _tmpSecond, _tmpTitleVietNam, _tmpTitleOrigin, _tmpSlugTitle, _tmpSourceProvider, _tmpStandingImg, _tmpSmallImg, _tmpEpImg, _tmpEpStandingImg, _tmpRibbonPartner, _tmpRibbonPayment, _tmpRibbonAge, _tmpSyncToServer, _tmpUserId);
                        list1.add(_item);
                    }
                    return list1;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Observes one HistoryVodAll row for the user and title. It emits null while no row matches
     * and refreshes on any HistoryVodAll write.
     */
    @Override
    public LiveData<HistoryVodAll> observeHistoryVodAllById(String userId, String vodId) {
        // Both ids are bound in parameter order. If either is null, nothing matches and the
        // LiveData emits null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryVodAll WHERE userId = :userId AND vodId = :vodId", 2);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        if (vodId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, vodId);
        }
        // Watches HistoryVodAll only, like observeHistoryVodAll.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"HistoryVodAll"}, false, new Callable<HistoryVodAll>() {
            @Override
            protected void finalize() {
                // Released only when the callable is collected, because each refresh reuses this
                // bound query.
                _statement.release();
            }

            @Override
            public HistoryVodAll call() {
                Cursor _cursor = DBUtil.query(HistoryDao_Impl.this.database, _statement, false);
                try {
                    // Same column-by-name mapping as `observeHistoryVodAll`, but only the first row is
                    // read.
                    int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vodId");
                    int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
                    int _cursorIndexOfEpisodeLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeLabel");
                    int _cursorIndexOfEpisodeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeDuration");
                    int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
                    int _cursorIndexOfTitleVietNam = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVietNam");
                    int _cursorIndexOfTitleOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "titleOrigin");
                    int _cursorIndexOfSlugTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "slugTitle");
                    int _cursorIndexOfSourceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceProvider");
                    int _cursorIndexOfStandingImg = CursorUtil.getColumnIndexOrThrow(_cursor, "standingImg");
                    int _cursorIndexOfSmallImg = CursorUtil.getColumnIndexOrThrow(_cursor, "smallImg");
                    int _cursorIndexOfEpImg = CursorUtil.getColumnIndexOrThrow(_cursor, "epImg");
                    int _cursorIndexOfEpStandingImg = CursorUtil.getColumnIndexOrThrow(_cursor, "epStanding_img");
                    int _cursorIndexOfRibbonPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "ribbonPartner");
                    int _cursorIndexOfRibbonPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ribbonPayment");
                    int _cursorIndexOfRibbonAge = CursorUtil.getColumnIndexOrThrow(_cursor, "ribbonAge");
                    int _cursorIndexOfSyncToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncToServer");
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    // Null until moveToFirst finds a row. Any further matching rows are ignored,
                    // and which row comes first is not defined.
                    HistoryVodAll _result = null;
                    if (_cursor.moveToFirst()) {
                        String _tmpVodId;
                        _tmpVodId = _cursor.getString(_cursorIndexOfVodId);
                        String _tmpEpisodeIndex;
                        _tmpEpisodeIndex = _cursor.getString(_cursorIndexOfEpisodeIndex);
                        String _tmpEpisodeLabel;
                        _tmpEpisodeLabel = _cursor.getString(_cursorIndexOfEpisodeLabel);
                        String _tmpEpisodeDuration;
                        _tmpEpisodeDuration = _cursor.getString(_cursorIndexOfEpisodeDuration);
                        String _tmpSecond;
                        _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
                        String _tmpTitleVietNam;
                        _tmpTitleVietNam = _cursor.getString(_cursorIndexOfTitleVietNam);
                        String _tmpTitleOrigin;
                        _tmpTitleOrigin = _cursor.getString(_cursorIndexOfTitleOrigin);
                        String _tmpSlugTitle;
                        _tmpSlugTitle = _cursor.getString(_cursorIndexOfSlugTitle);
                        String _tmpSourceProvider;
                        _tmpSourceProvider = _cursor.getString(_cursorIndexOfSourceProvider);
                        String _tmpStandingImg;
                        _tmpStandingImg = _cursor.getString(_cursorIndexOfStandingImg);
                        String _tmpSmallImg;
                        _tmpSmallImg = _cursor.getString(_cursorIndexOfSmallImg);
                        String _tmpEpImg;
                        _tmpEpImg = _cursor.getString(_cursorIndexOfEpImg);
                        String _tmpEpStandingImg;
                        _tmpEpStandingImg = _cursor.getString(_cursorIndexOfEpStandingImg);
                        String _tmpRibbonPartner;
                        _tmpRibbonPartner = _cursor.getString(_cursorIndexOfRibbonPartner);
                        String _tmpRibbonPayment;
                        _tmpRibbonPayment = _cursor.getString(_cursorIndexOfRibbonPayment);
                        String _tmpRibbonAge;
                        _tmpRibbonAge = _cursor.getString(_cursorIndexOfRibbonAge);
                        boolean _tmpSyncToServer;
                        _tmpSyncToServer = (_cursor.getInt(_cursorIndexOfSyncToServer) != 0);
                        String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        // The arguments must stay in the HistoryVodAll constructor's order.
                        // Because nearly all of them are Strings, a swap would compile and
                        // silently shift the fields.
                        _result = new HistoryVodAll(_tmpVodId, _tmpEpisodeIndex, _tmpEpisodeLabel, _tmpEpisodeDuration, _tmpSecond, _tmpTitleVietNam, _tmpTitleOrigin, _tmpSlugTitle, _tmpSourceProvider, _tmpStandingImg, _tmpSmallImg, _tmpEpImg, _tmpEpStandingImg, _tmpRibbonPartner, _tmpRibbonPayment, _tmpRibbonAge, _tmpSyncToServer, _tmpUserId);
                    }
                    return _result;
                } finally {
                    // The cursor closes on every refresh, and the bound query stays alive for the
                    // next one.
                    _cursor.close();
                }
            }
        });
    }
}
