/*
 * Implements SportDao over Room for six tables, each with the same four operations: a list insert,
 * a delete of either the whole table or the rows matching one key, a replace that runs the
 * interface's default body, and a LiveData query. Each insert and delete wraps its statement in
 * its own transaction. Each replace opens an outer transaction, so all writes made during it
 * commit or roll back together. Writes bind entity getters to SQL parameters, and nested objects
 * go through the shared converter as JSON; reads walk a cursor back into entities using the paired
 * converter methods. Delete and insert statements are built once in the constructor and reused,
 * while each query is pooled per LiveData.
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
import com.talmeza.modules.core.model.SportLive;
import com.talmeza.modules.core.model.SportNew;
import com.talmeza.modules.core.model.SportSchedule;
import com.talmeza.modules.core.model.SportTeamInRank;
import com.talmeza.modules.core.model.SportTeamInRankGroup;
import com.talmeza.modules.core.model.SportTournament;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the six sport tables (missing from the first commit, written in the form of this version's other
 * DAO _Impls and against the tables RenreTiaRoomDatabase_Impl creates). Nested objects are stored as JSON through
 * Converter; SportNew's league id (extra) is kept in structureIdFromLeague and SportSchedule's label, position and
 * timestamp in seasonId, stt and startTimeByMillis, as their column names say.
 */
public final class SportDao_Impl implements SportDao {
    /**
     * The database every statement and transaction here runs against; it also supplies the
     * invalidation tracker that drives the LiveData queries.
     */
    private final RoomDatabase __db;

    /**
     * One converter instance serves every bind and cursor read. Each nested field goes out through
     * a toJson method and comes back through the fromString method paired with it, so the two must
     * agree on the JSON shape.
     */
    private final Converter __converter = new Converter();
    /**
     * Each insertion adapter pairs an INSERT OR IGNORE statement with a bind method that maps one
     * entity's getters to the statement's placeholders by 1-based index. The column order in the
     * SQL and the bind indexes must therefore change together, or values land in the wrong
     * columns.
     */
    private final EntityInsertionAdapter<SportLive> __insertionAdapterOfSportLive;
    /**
     * Each SharedSQLiteStatement holds one delete statement that acquire and release lend out. The
     * filtered ones get their key bound on every call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteSportLives;
    private final EntityInsertionAdapter<SportTeamInRank> __insertionAdapterOfSportTeamInRank;
    private final SharedSQLiteStatement __preparedStmtOfDeleteTeamInRanks;
    private final EntityInsertionAdapter<SportTeamInRankGroup> __insertionAdapterOfSportTeamInRankGroup;
    private final SharedSQLiteStatement __preparedStmtOfDeleteTeamInRankGroups;
    private final EntityInsertionAdapter<SportSchedule> __insertionAdapterOfSportSchedule;
    private final SharedSQLiteStatement __preparedStmtOfDeleteSchedules;
    private final EntityInsertionAdapter<SportNew> __insertionAdapterOfSportNew;
    private final SharedSQLiteStatement __preparedStmtOfDeleteSportNews;
    private final EntityInsertionAdapter<SportTournament> __insertionAdapterOfSportTournament;
    private final SharedSQLiteStatement __preparedStmtOfDeleteSportTournaments;
    /**
     * Only wires up the twelve statement holders, one adapter and one delete per table; no SQL
     * runs here.
     */
    public SportDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // bind runs once per list element on the same compiled statement, overwriting the previous
        // element's values.
        this.__insertionAdapterOfSportLive = new EntityInsertionAdapter<SportLive>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips any row that would violate a key or unique constraint and leaves
                // the stored row as it was. Room reports -1 for such a row in the returned id
                // list. The statement has eighteen columns and eighteen placeholders, bound in
                // order below.
                return "INSERT OR IGNORE INTO `SportLive` (`id`,`startTime`,`endTime`,`isFinish`,`scoreTeamOne`,`scoreTeamTwo`,`matchDate`,`isLive`,`penaltyScoreTeamOne`,`penaltyScoreTeamTwo`,`channel`,`round`,`teamOne`,`teamTwo`,`season`,`seasonId`,`matchThumb`,`isHot`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SportLive value) {
                // Nullable fields bind NULL rather than an empty string or zero, so the read side
                // gets null back from getString.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getStartTime() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStartTime());
                }
                if (value.getEndTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEndTime());
                }
                // Integer flags and scores unbox to long for bindLong. The null check has to come
                // first, or unboxing a null would throw a NullPointerException in the middle of
                // the batch and roll it back.
                if (value.isFinish() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.isFinish());
                }
                if (value.getScoreTeamOne() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getScoreTeamOne());
                }
                if (value.getScoreTeamTwo() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getScoreTeamTwo());
                }
                if (value.getMatchDate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMatchDate());
                }
                if (value.isLive() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.isLive());
                }
                if (value.getPenaltyScoreTeamOne() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getPenaltyScoreTeamOne());
                }
                if (value.getPenaltyScoreTeamTwo() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getPenaltyScoreTeamTwo());
                }
                // A null from the converter is bound as NULL. The read side checks isNull before
                // converting, so it turns such a column back into a null field without calling the
                // converter.
                final String _tmp11 = __converter.toJsonLiveChannel(value.getChannel());
                if (_tmp11 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp11);
                }
                final String _tmp12 = __converter.toJsonLiveRound(value.getRound());
                if (_tmp12 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp12);
                }
                // Both teams go through the same converter method and share one JSON shape; only
                // the target column differs.
                final String _tmp13 = __converter.toJsonLiveTeam(value.getTeamOne());
                if (_tmp13 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp13);
                }
                final String _tmp14 = __converter.toJsonLiveTeam(value.getTeamTwo());
                if (_tmp14 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp14);
                }
                final String _tmp15 = __converter.toJsonLiveSeason(value.getSeason());
                if (_tmp15 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp15);
                }
                if (value.getSeasonId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSeasonId());
                }
                if (value.getMatchThumb() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getMatchThumb());
                }
                if (value.isHot() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.isHot());
                }
            }
        };
        // Has no WHERE clause, so it clears every SportLive row.
        this.__preparedStmtOfDeleteSportLives = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM SportLive";
            }
        };
        this.__insertionAdapterOfSportTeamInRank = new EntityInsertionAdapter<SportTeamInRank>(__db) {
            @Override
            public String createQuery() {
                // Seven columns. pos, amountMatchsHavePlayed, point and goalAfterCalculation come
                // from primitive getters and are bound without a null check.
                return "INSERT OR IGNORE INTO `SportTeamInRank` (`id`,`seasonId`,`pos`,`amountMatchsHavePlayed`,`point`,`goalAfterCalculation`,`team`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SportTeamInRank value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getSeasonId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSeasonId());
                }
                // Primitive ints widen to long directly, so this adapter never writes NULL into
                // these four columns.
                stmt.bindLong(3, value.getPos());
                stmt.bindLong(4, value.getAmountMatchsHavePlayed());
                stmt.bindLong(5, value.getPoint());
                stmt.bindLong(6, value.getGoalAfterCalculation());
                final String _tmp7 = __converter.toJsonSportTeamInRank(value.getTeam());
                if (_tmp7 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp7);
                }
            }
        };
        this.__preparedStmtOfDeleteTeamInRanks = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes only the standings of one season; deleteTeamInRanks binds the
                // placeholder on each call.
                return "DELETE FROM SportTeamInRank WHERE seasonId = ?";
            }
        };
        this.__insertionAdapterOfSportTeamInRankGroup = new EntityInsertionAdapter<SportTeamInRankGroup>(__db) {
            @Override
            public String createQuery() {
                // Nine columns: group and team hold JSON, while groupId and the four stat columns
                // are plain integers.
                return "INSERT OR IGNORE INTO `SportTeamInRankGroup` (`id`,`groupId`,`group`,`seasonId`,`pos`,`amountMatchsHavePlayed`,`point`,`goalAfterCalculation`,`team`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SportTeamInRankGroup value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // groupId is primitive and is always written as a number.
                stmt.bindLong(2, value.getGroupId());
                // group is serialized with its own converter method, separate from the one used
                // for team.
                final String _tmp3 = __converter.toJsonGroupInRankGroup(value.getGroup());
                if (_tmp3 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp3);
                }
                if (value.getSeasonId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSeasonId());
                }
                stmt.bindLong(5, value.getPos());
                stmt.bindLong(6, value.getAmountMatchsHavePlayed());
                stmt.bindLong(7, value.getPoint());
                stmt.bindLong(8, value.getGoalAfterCalculation());
                final String _tmp9 = __converter.toJsonTeamInRankGroup(value.getTeam());
                if (_tmp9 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp9);
                }
            }
        };
        this.__preparedStmtOfDeleteTeamInRankGroups = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Scoped to one season, like the delete for flat standings.
                return "DELETE FROM SportTeamInRankGroup WHERE seasonId = ?";
            }
        };
        this.__insertionAdapterOfSportSchedule = new EntityInsertionAdapter<SportSchedule>(__db) {
            @Override
            public String createQuery() {
                // Seventeen columns: seasonId, startTimeByMillis and stt come first, then the
                // fourteen match columns from id through teamTwo in the same order SportLive uses.
                return "INSERT OR IGNORE INTO `SportSchedule` (`seasonId`,`startTimeByMillis`,`stt`,`id`,`startTime`,`endTime`,`isFinish`,`scoreTeamOne`,`scoreTeamTwo`,`matchDate`,`isLive`,`penaltyScoreTeamOne`,`penaltyScoreTeamTwo`,`channel`,`round`,`teamOne`,`teamTwo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SportSchedule value) {
                // The label is the value that observeSchedules and deleteSchedules filter on. A
                // null label gives a row that no query on this DAO can match, because NULL = ? is
                // never true in SQL.
                if (value.getLabel() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLabel());
                }
                // timestamp and position are primitives, so they are always bound as numbers and
                // never as NULL.
                stmt.bindLong(2, value.getTimestamp());
                stmt.bindLong(3, value.getPosition());
                if (value.getId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getId());
                }
                if (value.getStartTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStartTime());
                }
                if (value.getEndTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEndTime());
                }
                if (value.isFinish() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.isFinish());
                }
                if (value.getScoreTeamOne() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getScoreTeamOne());
                }
                if (value.getScoreTeamTwo() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getScoreTeamTwo());
                }
                if (value.getMatchDate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMatchDate());
                }
                if (value.isLive() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.isLive());
                }
                if (value.getPenaltyScoreTeamOne() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getPenaltyScoreTeamOne());
                }
                if (value.getPenaltyScoreTeamTwo() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getPenaltyScoreTeamTwo());
                }
                // Schedules use the toJsonChannel, toJsonRound, toJsonTeamOne and toJsonTeamTwo
                // family rather than the Live variants used for SportLive. The read side pairs
                // them with fromStringToChannel and its siblings.
                final String _tmp14 = __converter.toJsonChannel(value.getChannel());
                if (_tmp14 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp14);
                }
                final String _tmp15 = __converter.toJsonRound(value.getRound());
                if (_tmp15 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp15);
                }
                final String _tmp16 = __converter.toJsonTeamOne(value.getTeamOne());
                if (_tmp16 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp16);
                }
                final String _tmp17 = __converter.toJsonTeamTwo(value.getTeamTwo());
                if (_tmp17 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp17);
                }
            }
        };
        this.__preparedStmtOfDeleteSchedules = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Filters on the same column that receives the label at bind index 1 of the
                // schedule insert.
                return "DELETE FROM SportSchedule WHERE seasonId = ?";
            }
        };
        this.__insertionAdapterOfSportNew = new EntityInsertionAdapter<SportNew>(__db) {
            @Override
            public String createQuery() {
                // structureIdFromLeague comes first, so bind index 1 takes the extra value and the
                // seven constructor fields follow at indexes 2 through 8.
                return "INSERT OR IGNORE INTO `SportNew` (`structureIdFromLeague`,`id`,`titleVietnam`,`titleEnglish`,`thumb`,`structureId`,`structureName`,`referStructureId`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SportNew value) {
                // extra is the only key that deleteSportNews and observeSportNews filter on. News
                // inserted with a null extra can't be found or deleted by them.
                if (value.getExtra() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getExtra());
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getTitleVietnam() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitleVietnam());
                }
                if (value.getTitleEnglish() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitleEnglish());
                }
                if (value.getThumb() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getThumb());
                }
                if (value.getStructureId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getStructureId());
                }
                if (value.getStructureName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getStructureName());
                }
                if (value.getReferStructureId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getReferStructureId());
                }
            }
        };
        this.__preparedStmtOfDeleteSportNews = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches structureIdFromLeague, not the structureId column, so callers pass the
                // league id that was stored as extra.
                return "DELETE FROM SportNew WHERE structureIdFromLeague = ?";
            }
        };
        this.__insertionAdapterOfSportTournament = new EntityInsertionAdapter<SportTournament>(__db) {
            @Override
            public String createQuery() {
                // Ten columns. isStage and isDrm are primitive and are bound as plain integers
                // without a null check.
                return "INSERT OR IGNORE INTO `SportTournament` (`id`,`name`,`thumb`,`background`,`season`,`isStage`,`des`,`structureIdForNews`,`isDrm`,`payment`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SportTournament value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getThumb() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getThumb());
                }
                if (value.getBackground() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBackground());
                }
                // season is the only nested object in a tournament row.
                final String _tmp5 = __converter.toJsonSeason(value.getSeason());
                if (_tmp5 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp5);
                }
                // isStage is a primitive int bound directly, so this adapter never writes NULL for
                // it.
                stmt.bindLong(6, value.isStage());
                if (value.getDes() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDes());
                }
                if (value.getStructureIdForNews() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStructureIdForNews());
                }
                // isDrm is bound the same way as isStage, always as a number.
                stmt.bindLong(9, value.isDrm());
                if (value.getPayment() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPayment());
                }
            }
        };
        this.__preparedStmtOfDeleteSportTournaments = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it clears the whole tournament table.
                return "DELETE FROM SportTournament";
            }
        };
    }

    /**
     * Runs the whole batch in one transaction. If binding or inserting any element throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back the rows already written.
     * For example, a list of three whose second row hits a conflict returns [id1, -1, id3]. An
     * empty list commits nothing and returns an empty list.
     */
    @Override
    public List<Long> insertSportLives(final List<SportLive> sportLives) {
        // Room's guard against calling this blocking method from inside a suspending transaction;
        // it throws instead of proceeding.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds and executes each element in turn on one statement and collects the row ids in
            // input order.
            List<Long> _result = __insertionAdapterOfSportLive.insertAndReturnIdsList(sportLives);
            // Reached only when every element was inserted without throwing.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Commits only if setTransactionSuccessful ran. Inside a replace transaction, an
            // unsuccessful end here makes the outer transaction roll back as well.
            __db.endTransaction();
        }
    }

    /**
     * Returns how many rows were removed: five stored lives give 5, and an empty table gives 0.
     */
    @Override
    public int deleteSportLives() {
        __db.assertNotSuspendingTransaction();
        // Borrows the shared statement. It must go back through release in the finally block,
        // after the transaction ends, so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSportLives.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete counts only the rows changed by this statement.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released in the finally block, so a failed delete still returns the statement to its
            // holder.
            __preparedStmtOfDeleteSportLives.release(_stmt);
        }
    }

    /**
     * Runs SportDao's default body with this DAO as the receiver inside one transaction. Room
     * refreshes its invalidation tracker only when the outermost transaction ends, so LiveData
     * observers are notified once after the commit and never see a half-written state.
     */
    @Override
    public void replaceSportLives(final List<SportLive> sportLives) {
        __db.beginTransaction();
        try {
            // runs the interface's default body inside one transaction
            SportDao.DefaultImpls.replaceSportLives(SportDao_Impl.this, sportLives);
            __db.setTransactionSuccessful();
        } finally {
            // If the body threw, there is no success mark, so this rolls back everything the body
            // wrote and the exception propagates to the caller.
            __db.endTransaction();
        }
    }

    /**
     * The query is acquired once, so the LiveData stays on it for its whole life. The first query
     * runs when the LiveData gains an active observer, and Room re-runs call() on its query
     * executor each time SportLive is invalidated.
     */
    @Override
    public LiveData<List<SportLive>> observeSportLives() {
        final String _sql = "SELECT * FROM SportLive";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only SportLive is watched, so writes to the other five tables never trigger a re-query
        // here. The false flag runs call() without wrapping it in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"SportLive"}, false, new Callable<List<SportLive>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<SportLive> call() throws Exception {
                // false skips copying the cursor into memory first, and null means no cancellation
                // signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up once per query rather than once per row. A
                    // missing column throws IllegalArgumentException, so a renamed column must
                    // also be renamed in these strings.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinish");
                    final int _cursorIndexOfScoreTeamOne = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreTeamOne");
                    final int _cursorIndexOfScoreTeamTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreTeamTwo");
                    final int _cursorIndexOfMatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "matchDate");
                    final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
                    final int _cursorIndexOfPenaltyScoreTeamOne = CursorUtil.getColumnIndexOrThrow(_cursor, "penaltyScoreTeamOne");
                    final int _cursorIndexOfPenaltyScoreTeamTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "penaltyScoreTeamTwo");
                    final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
                    final int _cursorIndexOfTeamOne = CursorUtil.getColumnIndexOrThrow(_cursor, "teamOne");
                    final int _cursorIndexOfTeamTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "teamTwo");
                    final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
                    final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
                    final int _cursorIndexOfMatchThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "matchThumb");
                    final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "isHot");
                    // Capacity is preset to the row count; an empty table yields an empty list,
                    // never null.
                    final List<SportLive> _result = new ArrayList<SportLive>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SportLive _item = new SportLive();
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setStartTime(_cursor.getString(_cursorIndexOfStartTime));
                        _item.setEndTime(_cursor.getString(_cursorIndexOfEndTime));
                        // Wrapper columns check isNull first because Android's cursor returns 0
                        // from getInt for NULL. For example, a NULL isFinish comes back as null,
                        // not as 0.
                        _item.setFinish(_cursor.isNull(_cursorIndexOfIsFinish) ? null : _cursor.getInt(_cursorIndexOfIsFinish));
                        _item.setScoreTeamOne(_cursor.isNull(_cursorIndexOfScoreTeamOne) ? null : _cursor.getInt(_cursorIndexOfScoreTeamOne));
                        _item.setScoreTeamTwo(_cursor.isNull(_cursorIndexOfScoreTeamTwo) ? null : _cursor.getInt(_cursorIndexOfScoreTeamTwo));
                        _item.setMatchDate(_cursor.getString(_cursorIndexOfMatchDate));
                        _item.setLive(_cursor.isNull(_cursorIndexOfIsLive) ? null : _cursor.getInt(_cursorIndexOfIsLive));
                        _item.setPenaltyScoreTeamOne(_cursor.isNull(_cursorIndexOfPenaltyScoreTeamOne) ? null : _cursor.getInt(_cursorIndexOfPenaltyScoreTeamOne));
                        _item.setPenaltyScoreTeamTwo(_cursor.isNull(_cursorIndexOfPenaltyScoreTeamTwo) ? null : _cursor.getInt(_cursorIndexOfPenaltyScoreTeamTwo));
                        // Converters are called only for non-NULL text, so they never receive null
                        // from this path.
                        _item.setChannel(_cursor.isNull(_cursorIndexOfChannel) ? null : __converter.fromStringToChannelInSportLive(_cursor.getString(_cursorIndexOfChannel)));
                        _item.setRound(_cursor.isNull(_cursorIndexOfRound) ? null : __converter.fromStringToRoundInSportLive(_cursor.getString(_cursorIndexOfRound)));
                        _item.setTeamOne(_cursor.isNull(_cursorIndexOfTeamOne) ? null : __converter.fromStringToTeamInSportLive(_cursor.getString(_cursorIndexOfTeamOne)));
                        _item.setTeamTwo(_cursor.isNull(_cursorIndexOfTeamTwo) ? null : __converter.fromStringToTeamInSportLive(_cursor.getString(_cursorIndexOfTeamTwo)));
                        _item.setSeason(_cursor.isNull(_cursorIndexOfSeason) ? null : __converter.fromStringToSeasonInSportLive(_cursor.getString(_cursorIndexOfSeason)));
                        // getString already returns null for NULL, so plain string columns need no
                        // isNull check.
                        _item.setSeasonId(_cursor.getString(_cursorIndexOfSeasonId));
                        _item.setMatchThumb(_cursor.getString(_cursorIndexOfMatchThumb));
                        _item.setHot(_cursor.isNull(_cursorIndexOfIsHot) ? null : _cursor.getInt(_cursorIndexOfIsHot));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in the finally block, so a converter exception in the middle of the
                    // loop doesn't leave the cursor open.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Same pattern as insertSportLives: one transaction for the batch, with -1 returned for each
     * row skipped by IGNORE.
     */
    @Override
    public List<Long> insertTeamInRanks(final List<SportTeamInRank> sportsTeamInRank) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfSportTeamInRank.insertAndReturnIdsList(sportsTeamInRank);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes one season's standings and returns the row count. A null seasonId binds NULL, which
     * matches no row, so the method returns 0.
     */
    @Override
    public int deleteTeamInRanks(final String seasonId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTeamInRanks.acquire();
        // The key is bound before the transaction opens, while this caller holds the statement on
        // its own.
        if (seasonId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, seasonId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released after endTransaction, even when the delete threw.
            __preparedStmtOfDeleteTeamInRanks.release(_stmt);
        }
    }

    /**
     * Same transactional wrapper as replaceSportLives, with seasonId passed through to the default
     * body.
     */
    @Override
    public void replaceTeamInRanks(final String seasonId, final List<SportTeamInRank> sportsTeamInRank) {
        __db.beginTransaction();
        try {
            // runs the interface's default body inside one transaction
            SportDao.DefaultImpls.replaceTeamInRanks(SportDao_Impl.this, seasonId, sportsTeamInRank);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Filtered by seasonId and bound once here, so the LiveData stays tied to that season; call
     * again to observe a different one. A null seasonId yields a LiveData of empty lists.
     */
    @Override
    public LiveData<List<SportTeamInRank>> observeTeamInRanks(final String seasonId) {
        final String _sql = "SELECT * FROM SportTeamInRank WHERE seasonId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (seasonId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, seasonId);
        }
        // Any write to SportTeamInRank, for any season, triggers a re-query; the WHERE clause then
        // narrows the result again.
        return __db.getInvalidationTracker().createLiveData(new String[]{"SportTeamInRank"}, false, new Callable<List<SportTeamInRank>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<SportTeamInRank> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
                    final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
                    final int _cursorIndexOfAmountMatchsHavePlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "amountMatchsHavePlayed");
                    final int _cursorIndexOfPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "point");
                    final int _cursorIndexOfGoalAfterCalculation = CursorUtil.getColumnIndexOrThrow(_cursor, "goalAfterCalculation");
                    final int _cursorIndexOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "team");
                    final List<SportTeamInRank> _result = new ArrayList<SportTeamInRank>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SportTeamInRank _item = new SportTeamInRank();
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setSeasonId(_cursor.getString(_cursorIndexOfSeasonId));
                        // pos and the stats are read with getInt and no isNull check. They are
                        // primitive fields, and a NULL would arrive as 0.
                        _item.setPos(_cursor.getInt(_cursorIndexOfPos));
                        _item.setAmountMatchsHavePlayed(_cursor.getInt(_cursorIndexOfAmountMatchsHavePlayed));
                        _item.setPoint(_cursor.getInt(_cursorIndexOfPoint));
                        _item.setGoalAfterCalculation(_cursor.getInt(_cursorIndexOfGoalAfterCalculation));
                        // A row without team JSON yields an item whose team is null.
                        _item.setTeam(_cursor.isNull(_cursorIndexOfTeam) ? null : __converter.fromStringToSportTeamInRank(_cursor.getString(_cursorIndexOfTeam)));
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
     * Batch insert of group standings in one transaction, with the same IGNORE behaviour and -1
     * ids as the other inserts.
     */
    @Override
    public List<Long> insertTeamInRankGroups(final List<SportTeamInRankGroup> sportTeamInRankGroup) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfSportTeamInRankGroup.insertAndReturnIdsList(sportTeamInRankGroup);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of group-standing rows removed for one season; a null seasonId matches
     * none and returns 0.
     */
    @Override
    public int deleteTeamInRankGroups(final String seasonId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTeamInRankGroups.acquire();
        if (seasonId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, seasonId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteTeamInRankGroups.release(_stmt);
        }
    }

    /**
     * Transactional wrapper around the default replace body for group standings of one season.
     */
    @Override
    public void replaceTeamInRankGroups(final String seasonId, final List<SportTeamInRankGroup> sportTeamInRankGroup) {
        __db.beginTransaction();
        try {
            // runs the interface's default body inside one transaction
            SportDao.DefaultImpls.replaceTeamInRankGroups(SportDao_Impl.this, seasonId, sportTeamInRankGroup);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Per-season LiveData like observeTeamInRanks, but over the group table and re-queried on any
     * write to it.
     */
    @Override
    public LiveData<List<SportTeamInRankGroup>> observeTeamInRankGroups(final String seasonId) {
        final String _sql = "SELECT * FROM SportTeamInRankGroup WHERE seasonId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (seasonId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, seasonId);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"SportTeamInRankGroup"}, false, new Callable<List<SportTeamInRankGroup>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<SportTeamInRankGroup> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
                    final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
                    final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
                    final int _cursorIndexOfAmountMatchsHavePlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "amountMatchsHavePlayed");
                    final int _cursorIndexOfPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "point");
                    final int _cursorIndexOfGoalAfterCalculation = CursorUtil.getColumnIndexOrThrow(_cursor, "goalAfterCalculation");
                    final int _cursorIndexOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "team");
                    final List<SportTeamInRankGroup> _result = new ArrayList<SportTeamInRankGroup>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SportTeamInRankGroup _item = new SportTeamInRankGroup();
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        // groupId is read as a plain int; group and team go through their own
                        // converters only when the column is non-NULL.
                        _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
                        _item.setGroup(_cursor.isNull(_cursorIndexOfGroup) ? null : __converter.fromStringToGroupInSportTeamInRankGroup(_cursor.getString(_cursorIndexOfGroup)));
                        _item.setSeasonId(_cursor.getString(_cursorIndexOfSeasonId));
                        _item.setPos(_cursor.getInt(_cursorIndexOfPos));
                        _item.setAmountMatchsHavePlayed(_cursor.getInt(_cursorIndexOfAmountMatchsHavePlayed));
                        _item.setPoint(_cursor.getInt(_cursorIndexOfPoint));
                        _item.setGoalAfterCalculation(_cursor.getInt(_cursorIndexOfGoalAfterCalculation));
                        _item.setTeam(_cursor.isNull(_cursorIndexOfTeam) ? null : __converter.fromStringToTeamInSportTeamInRankGroup(_cursor.getString(_cursorIndexOfTeam)));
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
     * Batch insert of schedules in one transaction. A row that hits a constraint is skipped, not
     * updated, so changed data only lands after its old row is deleted.
     */
    @Override
    public List<Long> insertSchedules(final List<SportSchedule> sportTournament) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfSportSchedule.insertAndReturnIdsList(sportTournament);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes the schedules stored under one label. For example, after two rows are inserted with
     * label S1 and one with S2, deleteSchedules("S1") returns 2 and leaves the S2 row.
     */
    @Override
    public int deleteSchedules(final String seasonId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSchedules.acquire();
        if (seasonId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, seasonId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteSchedules.release(_stmt);
        }
    }

    /**
     * Transactional wrapper around the default replace body for one label's schedules.
     */
    @Override
    public void replaceSchedules(final String seasonId, final List<SportSchedule> sportTournament) {
        __db.beginTransaction();
        try {
            // runs the interface's default body inside one transaction
            SportDao.DefaultImpls.replaceSchedules(SportDao_Impl.this, seasonId, sportTournament);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite returns; sorting by stt or
     * startTimeByMillis is left to the caller.
     */
    @Override
    public LiveData<List<SportSchedule>> observeSchedules(final String seasonId) {
        final String _sql = "SELECT * FROM SportSchedule WHERE seasonId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (seasonId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, seasonId);
        }
        // Re-queried on any SportSchedule write, for any label.
        return __db.getInvalidationTracker().createLiveData(new String[]{"SportSchedule"}, false, new Callable<List<SportSchedule>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<SportSchedule> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
                    final int _cursorIndexOfStartTimeByMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeByMillis");
                    final int _cursorIndexOfStt = CursorUtil.getColumnIndexOrThrow(_cursor, "stt");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinish");
                    final int _cursorIndexOfScoreTeamOne = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreTeamOne");
                    final int _cursorIndexOfScoreTeamTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreTeamTwo");
                    final int _cursorIndexOfMatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "matchDate");
                    final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
                    final int _cursorIndexOfPenaltyScoreTeamOne = CursorUtil.getColumnIndexOrThrow(_cursor, "penaltyScoreTeamOne");
                    final int _cursorIndexOfPenaltyScoreTeamTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "penaltyScoreTeamTwo");
                    final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
                    final int _cursorIndexOfTeamOne = CursorUtil.getColumnIndexOrThrow(_cursor, "teamOne");
                    final int _cursorIndexOfTeamTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "teamTwo");
                    final List<SportSchedule> _result = new ArrayList<SportSchedule>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SportSchedule _item = new SportSchedule();
                        _item.setLabel(_cursor.getString(_cursorIndexOfSeasonId));
                        // getLong keeps the full 64-bit millisecond timestamp, which getInt would
                        // truncate.
                        _item.setTimestamp(_cursor.getLong(_cursorIndexOfStartTimeByMillis));
                        _item.setPosition(_cursor.getInt(_cursorIndexOfStt));
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setStartTime(_cursor.getString(_cursorIndexOfStartTime));
                        _item.setEndTime(_cursor.getString(_cursorIndexOfEndTime));
                        _item.setFinish(_cursor.isNull(_cursorIndexOfIsFinish) ? null : _cursor.getInt(_cursorIndexOfIsFinish));
                        _item.setScoreTeamOne(_cursor.isNull(_cursorIndexOfScoreTeamOne) ? null : _cursor.getInt(_cursorIndexOfScoreTeamOne));
                        _item.setScoreTeamTwo(_cursor.isNull(_cursorIndexOfScoreTeamTwo) ? null : _cursor.getInt(_cursorIndexOfScoreTeamTwo));
                        _item.setMatchDate(_cursor.getString(_cursorIndexOfMatchDate));
                        _item.setLive(_cursor.isNull(_cursorIndexOfIsLive) ? null : _cursor.getInt(_cursorIndexOfIsLive));
                        _item.setPenaltyScoreTeamOne(_cursor.isNull(_cursorIndexOfPenaltyScoreTeamOne) ? null : _cursor.getInt(_cursorIndexOfPenaltyScoreTeamOne));
                        _item.setPenaltyScoreTeamTwo(_cursor.isNull(_cursorIndexOfPenaltyScoreTeamTwo) ? null : _cursor.getInt(_cursorIndexOfPenaltyScoreTeamTwo));
                        // Each nested field is parsed with the fromString method that pairs with
                        // the toJson method used at bind time.
                        _item.setChannel(_cursor.isNull(_cursorIndexOfChannel) ? null : __converter.fromStringToChannel(_cursor.getString(_cursorIndexOfChannel)));
                        _item.setRound(_cursor.isNull(_cursorIndexOfRound) ? null : __converter.fromStringToRound(_cursor.getString(_cursorIndexOfRound)));
                        _item.setTeamOne(_cursor.isNull(_cursorIndexOfTeamOne) ? null : __converter.fromStringToTeamOne(_cursor.getString(_cursorIndexOfTeamOne)));
                        _item.setTeamTwo(_cursor.isNull(_cursorIndexOfTeamTwo) ? null : __converter.fromStringToTeamTwo(_cursor.getString(_cursorIndexOfTeamTwo)));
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
     * Batch insert of news in one transaction. Each row's extra should already be set, since it is
     * the only column the delete and the query filter on.
     */
    @Override
    public List<Long> insertSportNews(final List<SportNew> sportNews) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfSportNew.insertAndReturnIdsList(sportNews);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The structureId parameter is compared with structureIdFromLeague, the column written from
     * extra, and the method returns how many rows matched. A null matches nothing.
     */
    @Override
    public int deleteSportNews(final String structureId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSportNews.acquire();
        if (structureId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, structureId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteSportNews.release(_stmt);
        }
    }

    /**
     * Transactional wrapper around the default replace body for one league's news.
     */
    @Override
    public void replaceSportNews(final String structureIdFromLeague, final List<SportNew> sportNews) {
        __db.beginTransaction();
        try {
            // runs the interface's default body inside one transaction
            SportDao.DefaultImpls.replaceSportNews(SportDao_Impl.this, structureIdFromLeague, sportNews);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Per-league LiveData keyed on structureIdFromLeague; a null id yields empty lists.
     */
    @Override
    public LiveData<List<SportNew>> observeSportNews(final String structureId) {
        final String _sql = "SELECT * FROM SportNew WHERE structureIdFromLeague = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (structureId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, structureId);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"SportNew"}, false, new Callable<List<SportNew>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<SportNew> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfStructureIdFromLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "structureIdFromLeague");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitleVietnam = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVietnam");
                    final int _cursorIndexOfTitleEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEnglish");
                    final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
                    final int _cursorIndexOfStructureId = CursorUtil.getColumnIndexOrThrow(_cursor, "structureId");
                    final int _cursorIndexOfStructureName = CursorUtil.getColumnIndexOrThrow(_cursor, "structureName");
                    final int _cursorIndexOfReferStructureId = CursorUtil.getColumnIndexOrThrow(_cursor, "referStructureId");
                    final List<SportNew> _result = new ArrayList<SportNew>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // SportNew takes its seven remaining fields through the constructor in
                        // this exact order. extra has no constructor slot and is set afterwards.
                        final SportNew _item = new SportNew(_cursor.getString(_cursorIndexOfId),
                                _cursor.getString(_cursorIndexOfTitleVietnam),
                                _cursor.getString(_cursorIndexOfTitleEnglish),
                                _cursor.getString(_cursorIndexOfThumb),
                                _cursor.getString(_cursorIndexOfStructureId),
                                _cursor.getString(_cursorIndexOfStructureName),
                                _cursor.getString(_cursorIndexOfReferStructureId));
                        // Without this call, read-back items would lose the league id even though
                        // the rows were selected by it.
                        _item.setExtra(_cursor.getString(_cursorIndexOfStructureIdFromLeague));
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
     * Batch insert of tournaments in one transaction, skipping conflicting rows with -1 in the
     * returned list.
     */
    @Override
    public List<Long> insertSportTournaments(final List<SportTournament> sportTournament) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfSportTournament.insertAndReturnIdsList(sportTournament);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Clears every tournament row and returns how many were removed, which is 0 for an empty
     * table.
     */
    @Override
    public int deleteSportTournaments() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSportTournaments.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteSportTournaments.release(_stmt);
        }
    }

    /**
     * Transactional wrapper around the default replace body for the tournament table.
     */
    @Override
    public void replaceSportTournaments(final List<SportTournament> sportTournament) {
        __db.beginTransaction();
        try {
            // runs the interface's default body inside one transaction
            SportDao.DefaultImpls.replaceSportTournaments(SportDao_Impl.this, sportTournament);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * LiveData over the whole tournament table, re-queried after any SportTournament write.
     */
    @Override
    public LiveData<List<SportTournament>> observeSportTournaments() {
        final String _sql = "SELECT * FROM SportTournament";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"SportTournament"}, false, new Callable<List<SportTournament>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<SportTournament> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
                    final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
                    final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
                    final int _cursorIndexOfIsStage = CursorUtil.getColumnIndexOrThrow(_cursor, "isStage");
                    final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
                    final int _cursorIndexOfStructureIdForNews = CursorUtil.getColumnIndexOrThrow(_cursor, "structureIdForNews");
                    final int _cursorIndexOfIsDrm = CursorUtil.getColumnIndexOrThrow(_cursor, "isDrm");
                    final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
                    // Capacity is preset to the row count; an empty table yields an empty list.
                    final List<SportTournament> _result = new ArrayList<SportTournament>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SportTournament _item = new SportTournament();
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        _item.setThumb(_cursor.getString(_cursorIndexOfThumb));
                        _item.setBackground(_cursor.getString(_cursorIndexOfBackground));
                        // season is the only converter-backed column. isStage and isDrm are read
                        // as ints, so a NULL in either would come back as 0.
                        _item.setSeason(_cursor.isNull(_cursorIndexOfSeason) ? null : __converter.fromStringToSeason(_cursor.getString(_cursorIndexOfSeason)));
                        _item.setStage(_cursor.getInt(_cursorIndexOfIsStage));
                        _item.setDes(_cursor.getString(_cursorIndexOfDes));
                        _item.setStructureIdForNews(_cursor.getString(_cursorIndexOfStructureIdForNews));
                        _item.setDrm(_cursor.getInt(_cursorIndexOfIsDrm));
                        _item.setPayment(_cursor.getString(_cursorIndexOfPayment));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
