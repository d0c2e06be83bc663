/*
 * Defines and checks the on-disk schema of two watch-history tables and hands out their shared
 * DAO. createOpenHelper gives RoomOpenHelper a delegate that creates or drops HistoryVod and
 * HistoryVodAll and runs the registered callbacks. On open, the delegate compares each table's
 * real columns with the expected ones and reports a mismatch as invalid. Both tables key on vodId
 * and userId, so each user holds one row per VOD in each. historyDao builds its DAO once, on first
 * use, and the invalidation tracker watches both tables so observers of either are notified.
 */
package com.talmeza.modules.core.local.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talmeza.modules.core.local.room.dao.HistoryDao;
import com.talmeza.modules.core.local.room.dao.HistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database behind RenreTiaRoomPrivateDatabase (missing from the first commit, written in the form of
 * RenreTiaRoomDatabase_Impl): the two history tables with the columns HistoryDao_Impl writes and reads, one row per
 * user and VOD, and the shared HistoryDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RenreTiaRoomPrivateDatabase_Impl extends RenreTiaRoomPrivateDatabase {
    // volatile, so a DAO written inside the synchronized block is seen fully built by threads that
    // read it outside the lock.
    private volatile HistoryDao historyDao;

    @Override
    public HistoryDao historyDao() {
        // A fast path without locking. The second check under the lock stops two threads that both
        // saw null from building two DAOs.
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized (this) {
                if(historyDao == null) {
                    historyDao = new HistoryDao_Impl(this);
                }
                return historyDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // false means there are no foreign keys whose checks must be deferred. Both table names
        // must be listed here, or one table would keep its rows after a clear.
        super.performClear(false, "HistoryVod", "HistoryVodAll");
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty maps mean there are no FTS shadow tables and no views, so only the two tables' own
        // names are tracked.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "HistoryVod","HistoryVodAll");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 9, the version RenreTiaRoomPrivateDatabase declares, so that its 8 to 9 migration applies.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // These column names and types must match the validation maps below exactly,
                // including titleVietnam here and titleVietNam in the other table, or opening
                // fails. PRIMARY KEY(vodId, userId) makes a second row for the same pair collide
                // instead of being added.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryVod` (`vodId` TEXT NOT NULL, `titleOrigin` TEXT NOT NULL, `titleVietnam` TEXT NOT NULL, `horizontalImage` TEXT NOT NULL, `verticalImage` TEXT NOT NULL, `episode` INTEGER NOT NULL, `episodeName` TEXT NOT NULL, `currentDuration` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `syncToServer` INTEGER NOT NULL, `userId` TEXT NOT NULL, `sourceProvider` TEXT NOT NULL, PRIMARY KEY(`vodId`, `userId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryVodAll` (`vodId` TEXT NOT NULL, `episodeIndex` TEXT NOT NULL, `episodeLabel` TEXT NOT NULL, `episodeDuration` TEXT NOT NULL, `second` TEXT NOT NULL, `titleVietNam` TEXT NOT NULL, `titleOrigin` TEXT NOT NULL, `slugTitle` TEXT NOT NULL, `sourceProvider` TEXT NOT NULL, `standingImg` TEXT NOT NULL, `smallImg` TEXT NOT NULL, `epImg` TEXT NOT NULL, `epStanding_img` TEXT NOT NULL, `ribbonPartner` TEXT NOT NULL, `ribbonPayment` TEXT NOT NULL, `ribbonAge` TEXT NOT NULL, `syncToServer` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`vodId`, `userId`))");
                // The fixed id 42 with INSERT OR REPLACE keeps a single row holding the identity
                // hash. RoomOpenHelper compares that row with the hash passed to it when it opens
                // the database.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '28a9bb407978c235d027a85dbc9bbdc4')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used when Room rebuilds the schema from nothing, for example on a destructive
                // fallback. Both tables must be dropped so that createAllTables starts clean.
                _db.execSQL("DROP TABLE IF EXISTS `HistoryVod`");
                _db.execSQL("DROP TABLE IF EXISTS `HistoryVodAll`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when none were registered; otherwise each callback gets the
                // new database in list order.
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open database and starts the tracker before the registered callbacks
                // run, so any writes they make are tracked.
                mDatabase = _db;
                RenreTiaRoomPrivateDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity of 13 matches the 13 columns. The Column arguments are: name,
                // affinity, not null, position in the primary key (0 for none, vodId 1, userId 2,
                // following the PRIMARY KEY order), no default, and 1 for a column defined by the
                // entity.
                final HashMap<String, TableInfo.Column> _columnsHistoryVod = new HashMap<String, TableInfo.Column>(13);
                _columnsHistoryVod.put("vodId", new TableInfo.Column("vodId", "TEXT", true, 1, null, 1));
                _columnsHistoryVod.put("titleOrigin", new TableInfo.Column("titleOrigin", "TEXT", true, 0, null, 1));
                _columnsHistoryVod.put("titleVietnam", new TableInfo.Column("titleVietnam", "TEXT", true, 0, null, 1));
                _columnsHistoryVod.put("horizontalImage", new TableInfo.Column("horizontalImage", "TEXT", true, 0, null, 1));
                _columnsHistoryVod.put("verticalImage", new TableInfo.Column("verticalImage", "TEXT", true, 0, null, 1));
                _columnsHistoryVod.put("episode", new TableInfo.Column("episode", "INTEGER", true, 0, null, 1));
                _columnsHistoryVod.put("episodeName", new TableInfo.Column("episodeName", "TEXT", true, 0, null, 1));
                _columnsHistoryVod.put("currentDuration", new TableInfo.Column("currentDuration", "INTEGER", true, 0, null, 1));
                _columnsHistoryVod.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsHistoryVod.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsHistoryVod.put("syncToServer", new TableInfo.Column("syncToServer", "INTEGER", true, 0, null, 1));
                _columnsHistoryVod.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, 1));
                _columnsHistoryVod.put("sourceProvider", new TableInfo.Column("sourceProvider", "TEXT", true, 0, null, 1));
                final TableInfo _infoHistoryVod = new TableInfo("HistoryVod", _columnsHistoryVod, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // Reads the table as it exists on disk. Equality covers columns, foreign keys and
                // indices, so an extra index or a changed type also fails.
                final TableInfo _existingHistoryVod = TableInfo.read(_db, "HistoryVod");
                if (! _infoHistoryVod.equals(_existingHistoryVod)) {
                    // An invalid result makes RoomOpenHelper throw, carrying this
                    // expected-and-found text in its message.
                    return new RoomOpenHelper.ValidationResult(false, "HistoryVod(com.talmeza.modules.core.model.HistoryVod).\n"
                            + " Expected:\n" + _infoHistoryVod + "\n"
                            + " Found:\n" + _existingHistoryVod);
                }
                // The capacity of 18 matches its 18 columns. Here every column but syncToServer is
                // TEXT, the episode index and duration included.
                final HashMap<String, TableInfo.Column> _columnsHistoryVodAll = new HashMap<String, TableInfo.Column>(18);
                _columnsHistoryVodAll.put("vodId", new TableInfo.Column("vodId", "TEXT", true, 1, null, 1));
                _columnsHistoryVodAll.put("episodeIndex", new TableInfo.Column("episodeIndex", "TEXT", true, 0, null, 1));
                _columnsHistoryVodAll.put("episodeLabel", new TableInfo.Column("episodeLabel", "TEXT", true, 0, null, 1));
                _columnsHistoryVodAll.put("episodeDuration", new TableInfo.Column("episodeDuration", "TEXT", true, 0, null, 1));
                _columnsHistoryVodAll.put("second", new TableInfo.Column("second", "TEXT", true, 0, null, 1));
                _columnsHistoryVodAll.put("titleVietNam", new TableInfo.Column("titleVietNam", "TEXT", true, 0, null, 1));
                _columnsHistoryVodAll.put("titleOrigin", new TableInfo.Column("titleOrigin", "TEXT", true, 0, null, 1));
                _columnsHistoryVodAll.put("slugTitle", new TableInfo.Column("slugTitle", "TEXT", true, 0, null, 1));
                _columnsHistoryVodAll.put("sourceProvider", new TableInfo.Column("sourceProvider", "TEXT", true, 0, null, 1));
                _columnsHistoryVodAll.put("standingImg", new TableInfo.Column("standingImg", "TEXT", true, 0, null, 1));
                _columnsHistoryVodAll.put("smallImg", new TableInfo.Column("smallImg", "TEXT", true, 0, null, 1));
                _columnsHistoryVodAll.put("epImg", new TableInfo.Column("epImg", "TEXT", true, 0, null, 1));
                _columnsHistoryVodAll.put("epStanding_img", new TableInfo.Column("epStanding_img", "TEXT", true, 0, null, 1));
                _columnsHistoryVodAll.put("ribbonPartner", new TableInfo.Column("ribbonPartner", "TEXT", true, 0, null, 1));
                _columnsHistoryVodAll.put("ribbonPayment", new TableInfo.Column("ribbonPayment", "TEXT", true, 0, null, 1));
                _columnsHistoryVodAll.put("ribbonAge", new TableInfo.Column("ribbonAge", "TEXT", true, 0, null, 1));
                _columnsHistoryVodAll.put("syncToServer", new TableInfo.Column("syncToServer", "INTEGER", true, 0, null, 1));
                _columnsHistoryVodAll.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, 1));
                final TableInfo _infoHistoryVodAll = new TableInfo("HistoryVodAll", _columnsHistoryVodAll, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingHistoryVodAll = TableInfo.read(_db, "HistoryVodAll");
                if (! _infoHistoryVodAll.equals(_existingHistoryVodAll)) {
                    return new RoomOpenHelper.ValidationResult(false, "HistoryVodAll(com.talmeza.modules.core.model.HistoryVodAll).\n"
                            + " Expected:\n" + _infoHistoryVodAll + "\n"
                            + " Found:\n" + _existingHistoryVodAll);
                }
                // Both tables matched their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "28a9bb407978c235d027a85dbc9bbdc4", "28a9bb407978c235d027a85dbc9bbdc4");
        // The helper takes its database name from the configuration; a null name gives an
        // in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory supplied through the configuration decides which concrete helper opens the
        // database.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
