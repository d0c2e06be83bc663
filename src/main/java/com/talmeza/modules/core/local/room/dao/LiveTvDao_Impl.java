/*
 * Stores and reads live-TV data in a Room database: channel lists, channel details,
 * source-provider channels, stream records, per-channel day schedules and error reports. Each
 * table has an INSERT OR REPLACE adapter that binds an object's fields to numbered placeholders,
 * and each clear operation has a reusable delete statement. Every write runs inside a database
 * transaction that commits only when no exception is thrown. Reads return LiveData built on Room's
 * invalidation tracker, so a query reruns and maps cursor rows back into model objects whenever
 * its table changes while it is observed. The replace methods wrap the interface's default bodies
 * in one outer transaction, so the writes those bodies make through this object commit or roll
 * back together.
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
import com.talmeza.modules.core.model.Channel;
import com.talmeza.modules.core.model.ChannelDetail;
import com.talmeza.modules.core.model.ChannelSourceProvider;
import com.talmeza.modules.core.model.ReportError;
import com.talmeza.modules.core.model.ScheduleOfChannel;
import com.talmeza.modules.core.remote.response.StreamResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class LiveTvDao_Impl implements LiveTvDao {
  /**
   * The database that every adapter and statement below is built on. It opens and ends each
   * transaction and supplies the invalidation tracker behind every observe method.
   */
  private final RoomDatabase database;

  /**
   * Writes Channel rows with INSERT OR REPLACE. A row that conflicts with an existing key replaces
   * the stored row instead of making the insert fail.
   */
  private final EntityInsertionAdapter<Channel> channelInsertionAdapter;

  private final EntityInsertionAdapter<ChannelDetail> channelDetailInsertionAdapter;

  private final EntityInsertionAdapter<ChannelSourceProvider> channelSourceProviderInsertionAdapter;

  /**
   * Writes StreamResponse.Data objects into the ChannelStream table, which observeStreamData reads
   * back by streamId.
   */
  private final EntityInsertionAdapter<StreamResponse.Data> chanStreamInsertionAdapter;

  private final EntityInsertionAdapter<ScheduleOfChannel> scheduleOfChannelInsertionAdapter;

  private final EntityInsertionAdapter<ReportError> reportErrorInsertionAdapter;

  /**
   * Shared by the ChannelDetail and ScheduleOfChannel adapters and readers. It turns each stream
   * list into one text column on write and back into a list on read.
   */
  private final Converter converter = new Converter();

  /**
   * Reusable compiled statements. Each clear method acquires one, runs it and releases it in a
   * finally block, so the next call can reuse the same compiled SQL.
   */
  private final SharedSQLiteStatement deleteAllChannelsStatement;

  private final SharedSQLiteStatement deleteAllChannelSourceProvidersStatement;

  /**
   * Takes two placeholders that deleteScheduleOfChannel binds by position: channelId first, then
   * day.
   */
  private final SharedSQLiteStatement deleteSchedulesStatement;

  private final SharedSQLiteStatement deleteReportErrorsStatement;

  /**
   * Only builds the adapters and statement holders. Their SQL comes from createQuery, and Room
   * compiles it when a statement is first acquired, so this constructor does no database work.
   */
  public LiveTvDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.channelInsertionAdapter = new EntityInsertionAdapter<Channel>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions follow this column list, from id at 1 to groupPriority at 14. The
        // bind method below must use the same numbers, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `Channel` (`id`,`aliasName`,`channelNumber`,`enableAds`,`name`,`overlayLogo`,`timeshift`,`verimatrix`,`vipPlan`,`indexChannel`,`pinTop`,`groupName`,`groupId`,`groupPriority`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Channel value) {
        // A nullable field binds an explicit NULL instead of being skipped. The compiled statement
        // is reused for every entity in a batch, and a slot left unbound would keep the previous
        // entity's value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAliasName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAliasName());
        }
        if (value.getChannelNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getChannelNumber());
        }
        if (value.getEnableAds() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEnableAds());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getOverlayLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOverlayLogo());
        }
        if (value.getTimeshift() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTimeshift());
        }
        // A Boolean is stored as an integer with three states: null becomes NULL, true becomes 1
        // and false becomes 0. For example, if getVerimatrix() returns false, 0 is bound at slot
        // 8.
        final Integer _tmp;
        if (value.getVerimatrix() == null) {
          _tmp = null;
        } else {
          _tmp = value.getVerimatrix() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getVipPlan() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVipPlan());
        }
        // indexChannel is a primitive int, so it always binds a number and has no NULL branch.
        stmt.bindLong(10, value.getIndexChannel());
        // pinTop uses the same three-state mapping: true is 1, false is 0, null is NULL.
        // observeChannels sorts on this value.
        final Integer _tmp_1;
        if (value.getPinTop() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getPinTop() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGroupName());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGroupId());
        }
        if (value.getGroupPriority() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getGroupPriority());
        }
      }
    };
    this.channelDetailInsertionAdapter = new EntityInsertionAdapter<ChannelDetail>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns. The streams column at slot 10 holds a string produced by the converter,
        // because SQLite has no list type.
        return "INSERT OR REPLACE INTO `ChannelDetail` (`id`,`aliasName`,`channelNumber`,`description`,`enableAds`,`name`,`overlayLogo`,`enableP2P`,`sourceProvider`,`streams`,`timeshift`,`verimatrix`,`vipPlan`,`multicast`,`websiteUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          ChannelDetail value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAliasName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAliasName());
        }
        if (value.getChannelNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getChannelNumber());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getEnableAds() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEnableAds());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getOverlayLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOverlayLogo());
        }
        // enableP2P uses the same null/1/0 mapping as verimatrix, here at slot 8. In this table
        // verimatrix moves to slot 12.
        final Integer _tmp;
        if (value.getEnableP2P() == null) {
          _tmp = null;
        } else {
          _tmp = value.getEnableP2P() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getSourceProvider() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSourceProvider());
        }
        // The converter's output is bound as text, and a null result is stored as NULL.
        // observeChannelDetail turns this column back into a list with
        // converter.fromStringToStream.
        final String _tmp_1;
        _tmp_1 =  converter.toJsonChannelStreams(value.getStreams());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.getTimeshift() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTimeshift());
        }
        final Integer _tmp_2;
        if (value.getVerimatrix() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getVerimatrix() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        if (value.getVipPlan() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVipPlan());
        }
        if (value.getMulticast() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMulticast());
        }
        if (value.getWebsiteUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWebsiteUrl());
        }
      }
    };
    // Uses the same columns and slot numbers as the Channel adapter, plus thumb at slot 15. When a
    // shared field changes, keep the two bind methods in step.
    this.channelSourceProviderInsertionAdapter = new EntityInsertionAdapter<ChannelSourceProvider>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ChannelSourceProvider` (`id`,`aliasName`,`channelNumber`,`enableAds`,`name`,`overlayLogo`,`timeshift`,`verimatrix`,`vipPlan`,`indexChannel`,`pinTop`,`groupName`,`groupId`,`groupPriority`,`thumb`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelSourceProvider value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAliasName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAliasName());
        }
        if (value.getChannelNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getChannelNumber());
        }
        if (value.getEnableAds() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEnableAds());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getOverlayLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOverlayLogo());
        }
        if (value.getTimeshift() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTimeshift());
        }
        final Integer _tmp;
        if (value.getVerimatrix() == null) {
          _tmp = null;
        } else {
          _tmp = value.getVerimatrix() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getVipPlan() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVipPlan());
        }
        // The same primitive indexChannel slot as in the Channel adapter. It always binds a
        // number.
        stmt.bindLong(10, value.getIndexChannel());
        final Integer _tmp_1;
        if (value.getPinTop() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getPinTop() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGroupName());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGroupId());
        }
        if (value.getGroupPriority() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getGroupPriority());
        }
        // thumb is the only column this table has beyond the Channel column set. Its read
        // counterpart is in observeChannelSourceProviders.
        if (value.getThumb() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getThumb());
        }
      }
    };
    // The table name ChannelStream differs from the element type StreamResponse.Data.
    // observeStreamData queries this same table by its streamId column at slot 16.
    this.chanStreamInsertionAdapter = new EntityInsertionAdapter<StreamResponse.Data>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ChannelStream` (`inforFrom`,`startContent`,`endContent`,`url`,`urlSub`,`dashUrl`,`trailerUrl`,`enableSeek`,`mustRevalidate`,`revalidateSpan`,`requireVipPlan`,`seesionId`,`merchant`,`ping_net`,`operatorId`,`streamId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamResponse.Data value) {
        // inforFrom, startContent and endContent come from primitive getters. They bind directly
        // with no null branch, because the model cannot supply null for them.
        stmt.bindLong(1, value.getInforFrom());
        stmt.bindLong(2, value.getStartContent());
        stmt.bindLong(3, value.getEndContent());
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getUrlSub() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrlSub());
        }
        if (value.getDashUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDashUrl());
        }
        if (value.getTrailerUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTrailerUrl());
        }
        // enableSeek is a primitive boolean, so it maps only to 1 or 0. Unlike verimatrix, it has
        // no NULL state.
        final int _tmp;
        _tmp = value.getEnableSeek() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // mustRevalidate and revalidateSpan bind as 64-bit values at slots 9 and 10, and
        // observeStreamData reads them back with getLong.
        stmt.bindLong(9, value.getMustRevalidate());
        stmt.bindLong(10, value.getRevalidateSpan());
        if (value.getRequireVipPlan() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRequireVipPlan());
        }
        if (value.getSeesionId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSeesionId());
        }
        if (value.getMerchant() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMerchant());
        }
        // ping_net is another primitive value that always binds a number, at slot 14.
        stmt.bindLong(14, value.getPing_net());
        if (value.getOperatorId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOperatorId());
        }
        if (value.getStreamId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStreamId());
        }
      }
    };
    // Each schedule row carries both channelId and day, the two values that
    // deleteScheduleOfChannel and observeSchedule filter on.
    this.scheduleOfChannelInsertionAdapter = new EntityInsertionAdapter<ScheduleOfChannel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ScheduleOfChannel` (`id`,`channelId`,`title`,`startTime`,`endTime`,`streams`,`day`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleOfChannel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // startTime and endTime are primitive, so they always bind a number. observeSchedule reads
        // them back with getInt.
        stmt.bindLong(4, value.getStartTime());
        stmt.bindLong(5, value.getEndTime());
        final String _tmp;
        // The converter turns the schedule's stream list into one string, and a null result is
        // stored as NULL. fromStringToStreamScheduleOfChannel reverses this on read.
        _tmp =  converter.toJsonScheduleOfChannelStreams(value.getStreams());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getDay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDay());
        }
      }
    };
    this.reportErrorInsertionAdapter = new EntityInsertionAdapter<ReportError>(__db) {
      @Override
      public String createQuery() {
        // Only three nullable text fields are written, and each binds NULL when absent.
        return "INSERT OR REPLACE INTO `ReportError` (`description`,`reportType`,`type`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportError value) {
        if (value.getDescription() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDescription());
        }
        if (value.getReportType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReportType());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
      }
    };
    // Removes every Channel row, with no filter. deleteChannels returns the number of rows this
    // removes.
    this.deleteAllChannelsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Channel";
        return _query;
      }
    };
    // Removes every ChannelSourceProvider row, regardless of groupId.
    this.deleteAllChannelSourceProvidersStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChannelSourceProvider";
        return _query;
      }
    };
    // The named placeholders :channelId and :day are bound as positions 1 and 2, in the order they
    // appear in the text.
    this.deleteSchedulesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ScheduleOfChannel WHERE channelId = :channelId AND day = :day";
        return _query;
      }
    };
    // Deletes only the reports whose type column equals the bound value. Other types are kept.
    this.deleteReportErrorsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReportError WHERE type = :type";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. Either every row is written, or, if any insert
   * throws, endTransaction rolls all of them back because setTransactionSuccessful was never
   * reached.
   */
  @Override
  public void insertChannels(final List<Channel> channels) {
    // Room's guard that throws if this blocking call is made from the context of a coroutine-based
    // transaction, instead of letting it wait on the database.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The cast selects the Iterable overload, which binds and executes the shared insert
      // statement once per element. An empty list writes nothing and still commits.
      channelInsertionAdapter.insert((Iterable<? extends Channel>)channels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Unlike the plain insert and delete methods, this makes no suspending-transaction check before
   * it begins.
   */
  @Override
  public void replaceChannels(final List<Channel> channels) {
    database.beginTransaction();
    try {
      // Runs the interface's own default replaceChannels body while this transaction is open. Any
      // transactions that body's calls begin on this DAO nest inside it, and only the outermost
      // endTransaction commits.
      LiveTvDao.DefaultImpls.replaceChannels(LiveTvDao_Impl.this, channels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Writes one ChannelDetail and returns the SQLite row id that insertAndReturnId reports for it.
   * Under INSERT OR REPLACE a conflicting row is removed first, so the id refers to the newly
   * written row.
   */
  @Override
  public long insertChannelDetail(final ChannelDetail channel) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    long _result;
    try {
      // The id is kept in a local and returned only after endTransaction, so an exception skips
      // the return and the insert is rolled back.
      _result = channelDetailInsertionAdapter.insertAndReturnId(channel);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return _result;
  }

  /**
   * Clears the Channel table and returns how many rows were deleted. For example, it returns 40
   * when 40 channels were stored and 0 on an empty table.
   */
  @Override
  public int deleteChannels() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllChannelsStatement.acquire();
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteAllChannelsStatement.release(_stmt);
    }
  }

  /**
   * Each call acquires its own query. The returned LiveData reruns that query on Room's background
   * executor whenever the Channel table is invalidated while the LiveData has observers.
   */
  @Override
  public LiveData<List<Channel>> observeChannels() {
    // GROUP BY yields one row per distinct (groupId, id) pair. Rows are then ordered by lower
    // groupPriority first, pinned (1) before unpinned (0), then lower channelNumber. Example:
    // (priority 2, pin 0, #5), (1, 0, #3), (1, 1, #9) come out as #9, #3, #5. In SQLite, NULL
    // sorts first under ASC and last under DESC.
    final String _sql = "SELECT * FROM Channel GROUP BY groupId, id ORDER BY groupPriority ASC, pinTop DESC, channelNumber ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the query is not wrapped in a transaction. Only changes to the
    // Channel table trigger a rerun.
    return database.getInvalidationTracker().createLiveData(new String[]{"Channel"}, false, new Callable<List<Channel>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Channel> call() throws Exception {
        // The cursor is closed in finally, so it is released even if a column lookup or row
        // mapping throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // Column indexes are looked up once per run rather than once per row.
          // getColumnIndexOrThrow throws if the result lacks a column that the mapping needs.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAliasName = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasName");
          final int _cursorIndexOfChannelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "channelNumber");
          final int _cursorIndexOfEnableAds = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAds");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOverlayLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayLogo");
          final int _cursorIndexOfTimeshift = CursorUtil.getColumnIndexOrThrow(_cursor, "timeshift");
          final int _cursorIndexOfVerimatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "verimatrix");
          final int _cursorIndexOfVipPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "vipPlan");
          final int _cursorIndexOfIndexChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "indexChannel");
          final int _cursorIndexOfPinTop = CursorUtil.getColumnIndexOrThrow(_cursor, "pinTop");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "groupPriority");
          // The list is sized from the cursor's row count. An empty table yields an empty list,
          // never null.
          final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Channel _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAliasName;
            _tmpAliasName = _cursor.getString(_cursorIndexOfAliasName);
            final Integer _tmpChannelNumber;
            if (_cursor.isNull(_cursorIndexOfChannelNumber)) {
              _tmpChannelNumber = null;
            } else {
              _tmpChannelNumber = _cursor.getInt(_cursorIndexOfChannelNumber);
            }
            final Integer _tmpEnableAds;
            if (_cursor.isNull(_cursorIndexOfEnableAds)) {
              _tmpEnableAds = null;
            } else {
              _tmpEnableAds = _cursor.getInt(_cursorIndexOfEnableAds);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpOverlayLogo;
            _tmpOverlayLogo = _cursor.getString(_cursorIndexOfOverlayLogo);
            final Integer _tmpTimeshift;
            if (_cursor.isNull(_cursorIndexOfTimeshift)) {
              _tmpTimeshift = null;
            } else {
              _tmpTimeshift = _cursor.getInt(_cursorIndexOfTimeshift);
            }
            final Integer _tmp;
            // This reverses the write mapping: NULL gives null, 0 gives false and any other
            // integer gives true, so a stored 2 reads as true.
            if (_cursor.isNull(_cursorIndexOfVerimatrix)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfVerimatrix);
            }
            final Boolean _tmpVerimatrix;
            if(_tmp == null) {
              _tmpVerimatrix = null;
            } else {
              _tmpVerimatrix = _tmp != 0;
            }
            final String _tmpVipPlan;
            _tmpVipPlan = _cursor.getString(_cursorIndexOfVipPlan);
            final int _tmpIndexChannel;
            _tmpIndexChannel = _cursor.getInt(_cursorIndexOfIndexChannel);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPinTop)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPinTop);
            }
            final Boolean _tmpPinTop;
            if(_tmp_1 == null) {
              _tmpPinTop = null;
            } else {
              _tmpPinTop = _tmp_1 != 0;
            }
            final String _tmpGroupName;
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final Integer _tmpGroupPriority;
            if (_cursor.isNull(_cursorIndexOfGroupPriority)) {
              _tmpGroupPriority = null;
            } else {
              _tmpGroupPriority = _cursor.getInt(_cursorIndexOfGroupPriority);
            }
            // Arguments are passed in the same column order the insert adapter writes. The Channel
            // constructor's parameter order must match this sequence.
            _item = new Channel(_tmpId,_tmpAliasName,_tmpChannelNumber,_tmpEnableAds,_tmpName,_tmpOverlayLogo,_tmpTimeshift,_tmpVerimatrix,_tmpVipPlan,_tmpIndexChannel,_tmpPinTop,_tmpGroupName,_tmpGroupId,_tmpGroupPriority);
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
   * Emits the stored detail for one id, or null when no row matches. A null channelId binds NULL,
   * and because id = NULL is never true in SQL, it always emits null.
   */
  @Override
  public LiveData<ChannelDetail> observeChannelDetail(final String channelId) {
    final String _sql = "SELECT * FROM ChannelDetail WHERE id = :channelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // Only writes to ChannelDetail trigger a rerun. Changes to the Channel table do not refresh
    // this LiveData.
    return database.getInvalidationTracker().createLiveData(new String[]{"ChannelDetail"}, false, new Callable<ChannelDetail>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public ChannelDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAliasName = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasName");
          final int _cursorIndexOfChannelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "channelNumber");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEnableAds = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAds");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOverlayLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayLogo");
          final int _cursorIndexOfEnableP2P = CursorUtil.getColumnIndexOrThrow(_cursor, "enableP2P");
          final int _cursorIndexOfSourceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceProvider");
          final int _cursorIndexOfStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "streams");
          final int _cursorIndexOfTimeshift = CursorUtil.getColumnIndexOrThrow(_cursor, "timeshift");
          final int _cursorIndexOfVerimatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "verimatrix");
          final int _cursorIndexOfVipPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "vipPlan");
          final int _cursorIndexOfMulticast = CursorUtil.getColumnIndexOrThrow(_cursor, "multicast");
          final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
          final ChannelDetail _result;
          // Only the first matching row is mapped, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAliasName;
            _tmpAliasName = _cursor.getString(_cursorIndexOfAliasName);
            final Integer _tmpChannelNumber;
            if (_cursor.isNull(_cursorIndexOfChannelNumber)) {
              _tmpChannelNumber = null;
            } else {
              _tmpChannelNumber = _cursor.getInt(_cursorIndexOfChannelNumber);
            }
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Integer _tmpEnableAds;
            if (_cursor.isNull(_cursorIndexOfEnableAds)) {
              _tmpEnableAds = null;
            } else {
              _tmpEnableAds = _cursor.getInt(_cursorIndexOfEnableAds);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpOverlayLogo;
            _tmpOverlayLogo = _cursor.getString(_cursorIndexOfOverlayLogo);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnableP2P)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnableP2P);
            }
            final Boolean _tmpEnableP2P;
            if(_tmp == null) {
              _tmpEnableP2P = null;
            } else {
              _tmpEnableP2P = _tmp != 0;
            }
            final String _tmpSourceProvider;
            _tmpSourceProvider = _cursor.getString(_cursorIndexOfSourceProvider);
            final List<ChannelDetail.Stream> _tmpStreams;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStreams);
            // The stored string is turned back into a stream list by the converter. For a NULL
            // column the converter receives null, and its own code decides the result.
            _tmpStreams =  converter.fromStringToStream(_tmp_1);
            final Integer _tmpTimeshift;
            if (_cursor.isNull(_cursorIndexOfTimeshift)) {
              _tmpTimeshift = null;
            } else {
              _tmpTimeshift = _cursor.getInt(_cursorIndexOfTimeshift);
            }
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVerimatrix)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfVerimatrix);
            }
            final Boolean _tmpVerimatrix;
            if(_tmp_2 == null) {
              _tmpVerimatrix = null;
            } else {
              _tmpVerimatrix = _tmp_2 != 0;
            }
            final String _tmpVipPlan;
            _tmpVipPlan = _cursor.getString(_cursorIndexOfVipPlan);
            final String _tmpMulticast;
            _tmpMulticast = _cursor.getString(_cursorIndexOfMulticast);
            final String _tmpWebsiteUrl;
            _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
            _result = new ChannelDetail(_tmpId,_tmpAliasName,_tmpChannelNumber,_tmpDescription,_tmpEnableAds,_tmpName,_tmpOverlayLogo,_tmpEnableP2P,_tmpSourceProvider,_tmpStreams,_tmpTimeshift,_tmpVerimatrix,_tmpVipPlan,_tmpMulticast,_tmpWebsiteUrl);
          } else {
            // With no matching row the LiveData emits null, so observers must handle a missing
            // detail.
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
   * Lists the reports of one type in whatever order SQLite returns them, because the query has no
   * ORDER BY. A null type matches no row.
   */
  @Override
  public LiveData<List<ReportError>> observeReportErrors(final String type) {
    final String _sql = "SELECT * FROM ReportError WHERE type = :type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"ReportError"}, false, new Callable<List<ReportError>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ReportError> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfReportType = CursorUtil.getColumnIndexOrThrow(_cursor, "reportType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // No matching rows gives an empty list rather than null.
          final List<ReportError> _result = new ArrayList<ReportError>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReportError _item;
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpReportType;
            _tmpReportType = _cursor.getString(_cursorIndexOfReportType);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item = new ReportError(_tmpDescription,_tmpReportType,_tmpType);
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
   * Writes a single stream record in its own transaction. A conflict on the table's key replaces
   * the stored record, and the commit invalidates observers of ChannelStream.
   */
  @Override
  public void insertStreamData(final StreamResponse.Data streams) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      chanStreamInsertionAdapter.insert(streams);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Filters ChannelSourceProvider rows by groupId, with no ordering. A null groupId binds NULL,
   * matches nothing and gives an empty list.
   */
  @Override
  public LiveData<List<ChannelSourceProvider>> observeChannelSourceProviders(final String groupId) {
    final String _sql = "SELECT * FROM ChannelSourceProvider WHERE groupId = :groupId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"ChannelSourceProvider"}, false, new Callable<List<ChannelSourceProvider>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ChannelSourceProvider> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAliasName = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasName");
          final int _cursorIndexOfChannelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "channelNumber");
          final int _cursorIndexOfEnableAds = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAds");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOverlayLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayLogo");
          final int _cursorIndexOfTimeshift = CursorUtil.getColumnIndexOrThrow(_cursor, "timeshift");
          final int _cursorIndexOfVerimatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "verimatrix");
          final int _cursorIndexOfVipPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "vipPlan");
          final int _cursorIndexOfIndexChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "indexChannel");
          final int _cursorIndexOfPinTop = CursorUtil.getColumnIndexOrThrow(_cursor, "pinTop");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "groupPriority");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          // Like observeChannels, this returns an empty list rather than null when no rows match.
          final List<ChannelSourceProvider> _result = new ArrayList<ChannelSourceProvider>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelSourceProvider _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAliasName;
            _tmpAliasName = _cursor.getString(_cursorIndexOfAliasName);
            final Integer _tmpChannelNumber;
            if (_cursor.isNull(_cursorIndexOfChannelNumber)) {
              _tmpChannelNumber = null;
            } else {
              _tmpChannelNumber = _cursor.getInt(_cursorIndexOfChannelNumber);
            }
            final Integer _tmpEnableAds;
            if (_cursor.isNull(_cursorIndexOfEnableAds)) {
              _tmpEnableAds = null;
            } else {
              _tmpEnableAds = _cursor.getInt(_cursorIndexOfEnableAds);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpOverlayLogo;
            _tmpOverlayLogo = _cursor.getString(_cursorIndexOfOverlayLogo);
            final Integer _tmpTimeshift;
            if (_cursor.isNull(_cursorIndexOfTimeshift)) {
              _tmpTimeshift = null;
            } else {
              _tmpTimeshift = _cursor.getInt(_cursorIndexOfTimeshift);
            }
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfVerimatrix)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfVerimatrix);
            }
            final Boolean _tmpVerimatrix;
            if(_tmp == null) {
              _tmpVerimatrix = null;
            } else {
              _tmpVerimatrix = _tmp != 0;
            }
            final String _tmpVipPlan;
            _tmpVipPlan = _cursor.getString(_cursorIndexOfVipPlan);
            final int _tmpIndexChannel;
            _tmpIndexChannel = _cursor.getInt(_cursorIndexOfIndexChannel);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPinTop)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPinTop);
            }
            final Boolean _tmpPinTop;
            if(_tmp_1 == null) {
              _tmpPinTop = null;
            } else {
              _tmpPinTop = _tmp_1 != 0;
            }
            final String _tmpGroupName;
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final Integer _tmpGroupPriority;
            if (_cursor.isNull(_cursorIndexOfGroupPriority)) {
              _tmpGroupPriority = null;
            } else {
              _tmpGroupPriority = _cursor.getInt(_cursorIndexOfGroupPriority);
            }
            final String _tmpThumb;
            _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            // Apart from the extra thumb field, the mapping matches observeChannels field for
            // field, including the null/0/nonzero rule for verimatrix and pinTop.
            _item = new ChannelSourceProvider(_tmpId,_tmpAliasName,_tmpChannelNumber,_tmpEnableAds,_tmpName,_tmpOverlayLogo,_tmpTimeshift,_tmpVerimatrix,_tmpVipPlan,_tmpIndexChannel,_tmpPinTop,_tmpGroupName,_tmpGroupId,_tmpGroupPriority,_tmpThumb);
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
   * Batch insert of source-provider rows in one transaction. One failing element rolls back the
   * whole list.
   */
  @Override
  public void insertChannelSourceProviders(final List<ChannelSourceProvider> channels) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The Iterable overload executes the shared statement once per element, in list order. A
      // later element that conflicts with an earlier one on the key replaces it.
      channelSourceProviderInsertionAdapter.insert((Iterable<? extends ChannelSourceProvider>)channels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void replaceChannelSourceProviders(final List<ChannelSourceProvider> channels) {
    database.beginTransaction();
    try {
      // Same pattern as replaceChannels: the default body runs inside one transaction, and a throw
      // rolls back every write it made through this DAO.
      LiveTvDao.DefaultImpls.replaceChannelSourceProviders(LiveTvDao_Impl.this, channels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Clears the ChannelSourceProvider table for every group and returns the number of rows removed.
   */
  @Override
  public int deleteChannelSourceProviders() {
    database.assertNotSuspendingTransaction();
    // Acquire and release bracket the transaction, as in deleteChannels, so the statement is
    // handed back even after a failure.
    final SupportSQLiteStatement _stmt = deleteAllChannelSourceProvidersStatement.acquire();
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteAllChannelSourceProvidersStatement.release(_stmt);
    }
  }

  /**
   * Looks up one stream record by streamId and emits null when none exists. A null streamId always
   * emits null, because streamId = NULL never matches.
   */
  @Override
  public LiveData<StreamResponse.Data> observeStreamData(final String streamId) {
    final String _sql = "SELECT * FROM ChannelStream WHERE streamId = :streamId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (streamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, streamId);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"ChannelStream"}, false, new Callable<StreamResponse.Data>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public StreamResponse.Data call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfInforFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "inforFrom");
          final int _cursorIndexOfStartContent = CursorUtil.getColumnIndexOrThrow(_cursor, "startContent");
          final int _cursorIndexOfEndContent = CursorUtil.getColumnIndexOrThrow(_cursor, "endContent");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUrlSub = CursorUtil.getColumnIndexOrThrow(_cursor, "urlSub");
          final int _cursorIndexOfDashUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dashUrl");
          final int _cursorIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerUrl");
          final int _cursorIndexOfEnableSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "enableSeek");
          final int _cursorIndexOfMustRevalidate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustRevalidate");
          final int _cursorIndexOfRevalidateSpan = CursorUtil.getColumnIndexOrThrow(_cursor, "revalidateSpan");
          final int _cursorIndexOfRequireVipPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "requireVipPlan");
          final int _cursorIndexOfSeesionId = CursorUtil.getColumnIndexOrThrow(_cursor, "seesionId");
          final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
          final int _cursorIndexOfPingNet = CursorUtil.getColumnIndexOrThrow(_cursor, "ping_net");
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final StreamResponse.Data _result;
          // If several rows share the streamId, only the first one returned is mapped.
          if(_cursor.moveToFirst()) {
            final int _tmpInforFrom;
            _tmpInforFrom = _cursor.getInt(_cursorIndexOfInforFrom);
            final int _tmpStartContent;
            _tmpStartContent = _cursor.getInt(_cursorIndexOfStartContent);
            final int _tmpEndContent;
            _tmpEndContent = _cursor.getInt(_cursorIndexOfEndContent);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpUrlSub;
            _tmpUrlSub = _cursor.getString(_cursorIndexOfUrlSub);
            final String _tmpDashUrl;
            _tmpDashUrl = _cursor.getString(_cursorIndexOfDashUrl);
            final String _tmpTrailerUrl;
            _tmpTrailerUrl = _cursor.getString(_cursorIndexOfTrailerUrl);
            // enableSeek reads back as true for any nonzero integer and false for 0. With no null
            // state it has no third case.
            final boolean _tmpEnableSeek;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnableSeek);
            _tmpEnableSeek = _tmp != 0;
            final long _tmpMustRevalidate;
            _tmpMustRevalidate = _cursor.getLong(_cursorIndexOfMustRevalidate);
            final long _tmpRevalidateSpan;
            _tmpRevalidateSpan = _cursor.getLong(_cursorIndexOfRevalidateSpan);
            final String _tmpRequireVipPlan;
            _tmpRequireVipPlan = _cursor.getString(_cursorIndexOfRequireVipPlan);
            final String _tmpSeesionId;
            _tmpSeesionId = _cursor.getString(_cursorIndexOfSeesionId);
            final String _tmpMerchant;
            _tmpMerchant = _cursor.getString(_cursorIndexOfMerchant);
            final int _tmpPingNet;
            _tmpPingNet = _cursor.getInt(_cursorIndexOfPingNet);
            final String _tmpOperatorId;
            _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
            final String _tmpStreamId;
            _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
            // The constructor takes fields in the same order the adapter writes its sixteen
            // columns.
            _result = new StreamResponse.Data(_tmpInforFrom,_tmpStartContent,_tmpEndContent,_tmpUrl,_tmpUrlSub,_tmpDashUrl,_tmpTrailerUrl,_tmpEnableSeek,_tmpMustRevalidate,_tmpRevalidateSpan,_tmpRequireVipPlan,_tmpSeesionId,_tmpMerchant,_tmpPingNet,_tmpOperatorId,_tmpStreamId);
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
   * Deletes one channel's schedule for one day and returns the count removed. A null in either
   * argument binds NULL, which matches no row, so nothing is deleted and 0 is returned.
   */
  @Override
  public int deleteScheduleOfChannel(final String channelId, final String day) {
    database.assertNotSuspendingTransaction();
    // Both arguments are bound before the transaction begins. The binding stays on the shared
    // statement until the next acquire rebinds it.
    final SupportSQLiteStatement _stmt = deleteSchedulesStatement.acquire();
    int _argIndex = 1;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (day == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, day);
    }
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // The statement is released after endTransaction, so a failed delete still returns it for
      // reuse.
      deleteSchedulesStatement.release(_stmt);
    }
  }

  /**
   * Uses the same WHERE clause as deleteScheduleOfChannel, so that delete clears exactly the rows
   * this query returns for a given channelId and day.
   */
  @Override
  public LiveData<List<ScheduleOfChannel>> observeSchedule(final String channelId, final String day) {
    final String _sql = "SELECT * FROM ScheduleOfChannel WHERE channelId = :channelId AND day = :day";
    // Two arguments: slot 1 takes channelId and slot 2 takes day, in the order they appear in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"ScheduleOfChannel"}, false, new Callable<List<ScheduleOfChannel>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ScheduleOfChannel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "streams");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final List<ScheduleOfChannel> _result = new ArrayList<ScheduleOfChannel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScheduleOfChannel _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpStartTime;
            // startTime and endTime are read as int, matching the primitive fields the adapter
            // binds.
            _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
            final int _tmpEndTime;
            _tmpEndTime = _cursor.getInt(_cursorIndexOfEndTime);
            final List<ScheduleOfChannel.Stream> _tmpStreams;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStreams);
            // Each row's stream string is converted back by the schedule-specific converter
            // method, the read counterpart of toJsonScheduleOfChannelStreams.
            _tmpStreams =  converter.fromStringToStreamScheduleOfChannel(_tmp);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            _item = new ScheduleOfChannel(_tmpId,_tmpChannelId,_tmpTitle,_tmpStartTime,_tmpEndTime,_tmpStreams,_tmpDay);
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
   * Batch insert of schedule rows in one transaction. An empty list writes nothing and still
   * commits.
   */
  @Override
  public void insertSchedule(final List<ScheduleOfChannel> schedule) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      scheduleOfChannelInsertionAdapter.insert((Iterable<? extends ScheduleOfChannel>)schedule);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Hands channelId, day and the new list to the interface's default body inside one transaction.
   * If that body throws, none of its writes through this DAO persist.
   */
  @Override
  public void replaceSchedule(final String channelId, final String day, final List<ScheduleOfChannel> schedule) {
    database.beginTransaction();
    try {
      LiveTvDao.DefaultImpls.replaceSchedule(LiveTvDao_Impl.this, channelId, day, schedule);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Batch insert of reports in one transaction. Every element is written, or none are if one
   * insert throws.
   */
  @Override
  public void insertReportErrors(final List<ReportError> reportError) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      reportErrorInsertionAdapter.insert((Iterable<? extends ReportError>)reportError);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void replaceReportErrors(final String type, final List<ReportError> reportErrors) {
    database.beginTransaction();
    try {
      // Runs the interface's default replaceReportErrors body for the given type while this
      // transaction is open, so its writes commit together only after it returns normally.
      LiveTvDao.DefaultImpls.replaceReportErrors(LiveTvDao_Impl.this, type, reportErrors);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes the reports of one type and returns the number removed. Other types are untouched.
   */
  @Override
  public int deleteReportErrors(final String type) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteReportErrorsStatement.acquire();
    int _argIndex = 1;
    // A null type binds NULL, and because type = NULL is never true in SQL, nothing is deleted and
    // 0 is returned.
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // Released only after the transaction ends, in the same finally block, so every exit path
      // returns the statement.
      deleteReportErrorsStatement.release(_stmt);
    }
  }
}
