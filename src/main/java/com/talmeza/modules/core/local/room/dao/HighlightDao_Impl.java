/*
 * Implements the HighlightDao queries against the Highlight table: writing a list of Highlight
 * rows, deleting and observing the rows that share one structureId, and running the interface's
 * replace logic inside one transaction. Writes go through an insertion adapter that binds the 27
 * Highlight properties to numbered statement slots in a fixed column order. Reads map each cursor
 * row back through the matching setters, so both sides must list the same columns. One shared
 * Converter turns the two channel lists to and from a single text column. Reads are exposed as
 * LiveData that re-runs its query whenever the table changes.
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
import com.talmeza.modules.core.model.Highlight;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds the database and two reusable statements built once in the constructor and reused by every
 * call of the methods that need them.
 */
public final class HighlightDao_Impl implements HighlightDao {
  /**
   * Database every statement here runs on; its beginTransaction and endTransaction pairs give each
   * write its all-or-nothing behavior.
   */
  private final RoomDatabase __db;

  /**
   * Prepares the insert once and binds one Highlight per row; only insertHighlights uses it.
   */
  private final EntityInsertionAdapter<Highlight> __insertionAdapterOfHighlight;

  /**
   * Shared by the insert bind and the read mapping, so the channel lists are encoded and decoded
   * by the same instance.
   */
  private final Converter __converter = new Converter();

  /**
   * One compiled DELETE reused across calls; acquire hands the statement out and release returns
   * it, so every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByStructureId;

  public HighlightDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHighlight = new EntityInsertionAdapter<Highlight>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting a row that clashes with an existing one on a primary or
        // unique key deletes the old row and writes the new one instead of failing. The 27
        // placeholders take their numbers from the column order listed, which bind must follow
        // exactly.
        return "INSERT OR REPLACE INTO `Highlight` (`id`,`description`,`duration`,`endTime`,`imageType`,`partnerIcon`,`pinTop`,`priority`,`referStructureId`,`referStructureType`,`referredObjectId`,`ribbonPartner`,`ribbonPayment`,`ribbonAge`,`smallImage`,`standingImage`,`startTime`,`structureId`,`structureName`,`title`,`titleOrigin`,`titleVie`,`tvchannelId`,`tvchannelName`,`type`,`updatingStatus`,`wideImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Slot numbers mirror the column list: endTime is the fourth column, so it goes to slot 4.
      // Nullable strings become SQL NULL, while the primitive fields endTime, pinTop, priority,
      // startTime and updatingStatus are always bound as integers with no null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, Highlight value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuration());
        }
        stmt.bindLong(4, value.getEndTime());
        if (value.getImageType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageType());
        }
        if (value.getPartnerIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPartnerIcon());
        }
        final int _tmp;
        // SQLite has no boolean type, so pinTop is stored as 1 for true and 0 for false.
        _tmp = value.getPinTop() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getPriority());
        if (value.getReferStructureId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReferStructureId());
        }
        if (value.getReferStructureType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReferStructureType());
        }
        if (value.getReferredObjectId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReferredObjectId());
        }
        if (value.getRibbonPartner() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRibbonPartner());
        }
        if (value.getRibbonPayment() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRibbonPayment());
        }
        if (value.getRibbonAge() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRibbonAge());
        }
        if (value.getSmallImage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSmallImage());
        }
        if (value.getStandingImage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStandingImage());
        }
        stmt.bindLong(17, value.getStartTime());
        if (value.getStructureId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStructureId());
        }
        if (value.getStructureName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStructureName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTitle());
        }
        if (value.getTitleOrigin() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTitleOrigin());
        }
        if (value.getTitleVie() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTitleVie());
        }
        // Each channel list is stored as one string produced by the Converter, and a null result
        // leaves the column NULL. Reading goes through fromStringToList, so the two conversions
        // must stay inverses of each other.
        final String _tmp_1;
        _tmp_1 = __converter.stringListToJson(value.getTvchannelId());
        if (_tmp_1 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converter.stringListToJson(value.getTvchannelName());
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_2);
        }
        if (value.getType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getType());
        }
        stmt.bindLong(26, value.getUpdatingStatus());
        if (value.getWideImage() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getWideImage());
        }
      }
    };
    this.__preparedStmtOfDeleteByStructureId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The named parameter takes slot 1 because it is the only one in the statement. In SQL,
        // comparing with = never matches NULL, so a null structureId deletes nothing.
        final String _query = "DELETE FROM Highlight WHERE structureId = :structureIds";
        return _query;
      }
    };
  }

  @Override
  public void insertHighlights(final List<Highlight> highlights) {
    // Room check that throws if this blocking call is made while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls every row back. An empty list commits a transaction with no
    // changes.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHighlight.insert(highlights);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHighlights(final String structureId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in the finally below, after
    // endTransaction, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStructureId.acquire();
    if (structureId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, structureId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting when nothing matches is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByStructureId.release(_stmt);
    }
  }

  @Override
  public void replaceHighlights(final String structureId, final List<Highlight> highlights) {
    // Runs the interface's default implementation inside one transaction.
    __db.beginTransaction();
    try {
      // The default body receives this DAO. Any call it makes back into this DAO opens a nested
      // transaction that joins this outer one, so a failure in any of them rolls back the whole
      // replacement.
      HighlightDao.DefaultImpls.replaceHighlights(this, structureId, highlights);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Highlight>> observeHighlights(final String structureId) {
    // The query is taken from Room's pool with one argument slot and bound once here. Every
    // re-query reuses this bound statement, so the structureId stays fixed for the life of the
    // returned LiveData.
    final String _sql = "SELECT * FROM Highlight WHERE structureId = :structureIds";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (structureId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, structureId);
    }
    // The tracker re-runs the callable on a background executor whenever the Highlight table is
    // invalidated while the LiveData has active observers. Any write to the table triggers a
    // re-query, even one for another structureId. The false flag means the query is not wrapped in
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Highlight"}, false, new Callable<List<Highlight>>() {
      @Override
      public List<Highlight> call() throws Exception {
        // Each run opens a fresh cursor and closes it in the finally, so an exception while
        // mapping does not leave it open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name, not by position, so the mapping does not rely on SELECT
          // * ordering. A missing column throws IllegalArgumentException instead of reading the
          // wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
          final int _cursorIndexOfPartnerIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerIcon");
          final int _cursorIndexOfPinTop = CursorUtil.getColumnIndexOrThrow(_cursor, "pinTop");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfReferStructureId = CursorUtil.getColumnIndexOrThrow(_cursor, "referStructureId");
          final int _cursorIndexOfReferStructureType = CursorUtil.getColumnIndexOrThrow(_cursor, "referStructureType");
          final int _cursorIndexOfReferredObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "referredObjectId");
          final int _cursorIndexOfRibbonPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "ribbonPartner");
          final int _cursorIndexOfRibbonPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ribbonPayment");
          final int _cursorIndexOfRibbonAge = CursorUtil.getColumnIndexOrThrow(_cursor, "ribbonAge");
          final int _cursorIndexOfSmallImage = CursorUtil.getColumnIndexOrThrow(_cursor, "smallImage");
          final int _cursorIndexOfStandingImage = CursorUtil.getColumnIndexOrThrow(_cursor, "standingImage");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfStructureId = CursorUtil.getColumnIndexOrThrow(_cursor, "structureId");
          final int _cursorIndexOfStructureName = CursorUtil.getColumnIndexOrThrow(_cursor, "structureName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTitleOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "titleOrigin");
          final int _cursorIndexOfTitleVie = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVie");
          final int _cursorIndexOfTvchannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "tvchannelId");
          final int _cursorIndexOfTvchannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "tvchannelName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "updatingStatus");
          final int _cursorIndexOfWideImage = CursorUtil.getColumnIndexOrThrow(_cursor, "wideImage");
          // Sized to the row count up front; no matching rows yields an empty list, never null.
          final List<Highlight> _result = new ArrayList<Highlight>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Highlight _item;
            // A fresh Highlight per row is filled through its setters, one column at a time.
            _item = new Highlight();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpDuration;
            _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            _item.setEndTime(_tmpEndTime);
            final String _tmpImageType;
            _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
            _item.setImageType(_tmpImageType);
            final String _tmpPartnerIcon;
            _tmpPartnerIcon = _cursor.getString(_cursorIndexOfPartnerIcon);
            _item.setPartnerIcon(_tmpPartnerIcon);
            final boolean _tmpPinTop;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPinTop);
            // Any stored non-zero value reads back as true, matching the 1 or 0 written in bind.
            _tmpPinTop = _tmp != 0;
            _item.setPinTop(_tmpPinTop);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final String _tmpReferStructureId;
            _tmpReferStructureId = _cursor.getString(_cursorIndexOfReferStructureId);
            _item.setReferStructureId(_tmpReferStructureId);
            final String _tmpReferStructureType;
            _tmpReferStructureType = _cursor.getString(_cursorIndexOfReferStructureType);
            _item.setReferStructureType(_tmpReferStructureType);
            final String _tmpReferredObjectId;
            _tmpReferredObjectId = _cursor.getString(_cursorIndexOfReferredObjectId);
            _item.setReferredObjectId(_tmpReferredObjectId);
            final String _tmpRibbonPartner;
            _tmpRibbonPartner = _cursor.getString(_cursorIndexOfRibbonPartner);
            _item.setRibbonPartner(_tmpRibbonPartner);
            final String _tmpRibbonPayment;
            _tmpRibbonPayment = _cursor.getString(_cursorIndexOfRibbonPayment);
            _item.setRibbonPayment(_tmpRibbonPayment);
            final String _tmpRibbonAge;
            _tmpRibbonAge = _cursor.getString(_cursorIndexOfRibbonAge);
            _item.setRibbonAge(_tmpRibbonAge);
            final String _tmpSmallImage;
            _tmpSmallImage = _cursor.getString(_cursorIndexOfSmallImage);
            _item.setSmallImage(_tmpSmallImage);
            final String _tmpStandingImage;
            _tmpStandingImage = _cursor.getString(_cursorIndexOfStandingImage);
            _item.setStandingImage(_tmpStandingImage);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final String _tmpStructureId;
            _tmpStructureId = _cursor.getString(_cursorIndexOfStructureId);
            _item.setStructureId(_tmpStructureId);
            final String _tmpStructureName;
            _tmpStructureName = _cursor.getString(_cursorIndexOfStructureName);
            _item.setStructureName(_tmpStructureName);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpTitleOrigin;
            _tmpTitleOrigin = _cursor.getString(_cursorIndexOfTitleOrigin);
            _item.setTitleOrigin(_tmpTitleOrigin);
            final String _tmpTitleVie;
            _tmpTitleVie = _cursor.getString(_cursorIndexOfTitleVie);
            _item.setTitleVie(_tmpTitleVie);
            final String _tmpTvchannelId;
            _tmpTvchannelId = _cursor.getString(_cursorIndexOfTvchannelId);
            // fromStringToList must accept whatever stringListToJson wrote, including a NULL
            // column, which getString returns as a null string.
            _item.setTvchannelId(__converter.fromStringToList(_tmpTvchannelId));
            final String _tmpTvchannelName;
            _tmpTvchannelName = _cursor.getString(_cursorIndexOfTvchannelName);
            _item.setTvchannelName(__converter.fromStringToList(_tmpTvchannelName));
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpUpdatingStatus;
            _tmpUpdatingStatus = _cursor.getInt(_cursorIndexOfUpdatingStatus);
            _item.setUpdatingStatus(_tmpUpdatingStatus);
            final String _tmpWideImage;
            _tmpWideImage = _cursor.getString(_cursorIndexOfWideImage);
            _item.setWideImage(_tmpWideImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query cannot be released after one run because every re-query reuses it. It
        // goes back to the pool only when the callable itself is garbage-collected.
        _statement.release();
      }
    });
  }
}
