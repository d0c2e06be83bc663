/*
 * Maps Structure and StructureHighlight objects to and from their SQLite tables through Room.
 * Writes bind each field into an INSERT OR REPLACE statement by column position, with nulls bound
 * as SQL NULL and the highlights list folded into one string by the shared converter. The two
 * getters return LiveData whose query the invalidation tracker reruns when the watched table
 * changes, rebuilding each object column by column from a cursor. Each delete reuses one compiled
 * statement, acquired before its transaction and released after it. The two replace methods wrap a
 * default interface body in a single transaction so that its work commits or rolls back together.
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
import com.talmeza.modules.core.model.Structure;
import com.talmeza.modules.core.model.StructureHighlight;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for Structure rows and for the StructureHighlight rows whose parent column holds a
 * structure id. Each write runs its work between database.beginTransaction() and database.endTransaction(), and n() is reached
 * only when that work returns without throwing.
 */
public final class StructureDao_Impl implements StructureDao {
  /**
   * Every adapter, shared statement and query below is built on or run against this one database,
   * and its begin and end transaction calls are what group each write.
   */
  private final RoomDatabase database;

  /**
   * Built once in the constructor and reused by every insertStructures call; it binds one
   * Structure per inserted row.
   */
  private final EntityInsertionAdapter<Structure> structureInsertionAdapter;

  /**
   * Used in both directions: bind() turns the highlights list into a string, and getStructures()
   * turns that string back into an ArrayList, so both sides depend on the same format.
   */
  private final Converter converter = new Converter();

  /**
   * Writes rows for insertStructureHighlights; the parent column it fills is the value the
   * highlight select and delete filter on.
   */
  private final EntityInsertionAdapter<StructureHighlight> highlightInsertionAdapter;

  /**
   * Compiled once and handed out through acquire() and release(); it has no WHERE clause and so
   * removes every Structure row.
   */
  private final SharedSQLiteStatement deleteAllStructuresStatement;

  /**
   * Its single placeholder is bound on each call to the structure id whose highlights are removed.
   */
  private final SharedSQLiteStatement deleteHighlightsStatement;

  /**
   * Only stores the database and builds the adapters and shared statements; it runs no query
   * itself.
   */
  public StructureDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.structureInsertionAdapter = new EntityInsertionAdapter<Structure>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions follow this column list, so bind index 1 is id and 11 is slug.
        // Adding or reordering a column means changing both this string and every index in bind()
        // below.
        return "INSERT OR REPLACE INTO `Structure` (`id`,`appId`,`highlights`,`image`,`layoutType`,`name`,`referStructureId`,`type`,`referStructureType`,`ownerType`,`slug`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Structure value) {
        // Every nullable field follows the same pattern: null binds SQL NULL, otherwise the string
        // goes to its fixed position.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppId());
        }
        // highlights are stored as a single serialized string column
        final String _tmp = converter.stringArrayListToJson(value.getHighlights());
        // A null result from the converter is stored as NULL rather than as a string.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        // layoutType is bound with no null check, so a number is always written at position 5.
        stmt.bindLong(5, value.getLayoutType());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getReferStructureId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReferStructureId());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getReferStructureType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReferStructureType());
        }
        if (value.getOwnerType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOwnerType());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSlug());
        }
      }
    };
    this.highlightInsertionAdapter = new EntityInsertionAdapter<StructureHighlight>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts on a unique key replaces the old row
        // instead of being rejected, so re-inserting a highlight overwrites its earlier values.
        // Column 12 is named stt but is filled from getStt.
        return "INSERT OR REPLACE INTO `StructureHighlight` (`id`,`name`,`parent`,`slug`,`priority`,`ownerType`,`contentImageType`,`icon`,`nameEn`,`type`,`description`,`stt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 12 match the column list above; priority at 5 and stt at 12 are bound as
      // numbers with no null check, and every other field may be NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, StructureHighlight value) {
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
        if (value.getParent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParent());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlug());
        }
        stmt.bindLong(5, value.getPriority());
        if (value.getOwnerType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerType());
        }
        if (value.getContentImageType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContentImageType());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIcon());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNameEn());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        stmt.bindLong(12, value.getStt());
      }
    };
    this.deleteAllStructuresStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Structure";
        return _query;
      }
    };
    this.deleteHighlightsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The :structureId name is only a placeholder; deleteStructureHighlights binds it by
        // position as argument 1.
        final String _query = "DELETE FROM StructureHighlight WHERE parent = :structureId";
        return _query;
      }
    };
  }

  /**
   * Returns one row id per input structure, in input order; an empty list inserts nothing and
   * returns an empty list.
   */
  @Override
  public List<Long> insertStructures(List<Structure> structures) {
    // The adapter result is returned only after setTransactionSuccessful() has run. If the insert throws, it is skipped
    // and endTransaction() still runs in finally.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      List<Long> __result = this.structureInsertionAdapter.insertAndReturnIdsList(structures);
      this.database.setTransactionSuccessful();
      return __result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertStructures; a highlight that conflicts on a unique key
   * replaces the stored row instead of failing the batch.
   */
  @Override
  public List<Long> insertStructureHighlights(List<StructureHighlight> highlights) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws if it is.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      List<Long> __result = this.highlightInsertionAdapter.insertAndReturnIdsList(highlights);
      this.database.setTransactionSuccessful();
      return __result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Wraps the interface's default body in one transaction, so any DAO calls it makes on this
   * instance join it and commit or roll back together.
   */
  @Override
  public void replaceStructures(List<Structure> structures) {
    this.database.beginTransaction();
    try {
      // The default implementation's body runs between beginTransaction() and endTransaction(). Any exception it throws skips
      // setTransactionSuccessful() and propagates after endTransaction().
      StructureDao.DefaultImpls.replaceStructures(StructureDao_Impl.this, structures);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns the number of Structure rows removed, as reported by executeUpdateDelete(); the result
   * is zero when the table was already empty.
   */
  @Override
  public int deleteStructures() {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins; it has no arguments, so nothing
    // is bound.
    final SupportSQLiteStatement _stmt = this.deleteAllStructuresStatement.acquire();
    this.database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      // The statement from acquire() is handed back here after endTransaction(), whether or not the delete threw, so
      // it must not be used past this point.
      this.deleteAllStructuresStatement.release(_stmt);
    }
  }

  /**
   * Same wrapping as replaceStructures: whatever the default body does with structureId and
   * highlights commits or rolls back as one unit.
   */
  @Override
  public void replaceStructureHighlights(String structureId, List<StructureHighlight> highlights) {
    this.database.beginTransaction();
    try {
      StructureDao.DefaultImpls.replaceStructureHighlights(StructureDao_Impl.this, structureId, highlights);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * The returned LiveData runs the query when observed and reruns it each time the Structure table
   * is invalidated, emitting a fresh list each time.
   */
  @Override
  public LiveData<List<Structure>> getStructures() {
    final String _sql = "SELECT * FROM Structure";
    // Takes zero bind arguments; the pooled query object is held by the callable below and goes
    // back to Room's pool only in finalize().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to the Structure table trigger a rerun, so writes that touch StructureHighlight
    // alone do not refresh this list.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"Structure"}, false, new Callable<List<Structure>>() {
      @Override
      public List<Structure> call() throws Exception {
        // Each run opens a new cursor on the same prepared query; the finally block closes it even
        // if a column lookup or conversion throws.
        final Cursor _cursor = DBUtil.query(StructureDao_Impl.this.database, _statement, false, null);
        try {
          // Column indexes are resolved by name once before the loop, so the order of SELECT *
          // columns does not matter, and a missing column throws here instead of reading the wrong
          // field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
          final int _cursorIndexOfHighlights = CursorUtil.getColumnIndexOrThrow(_cursor, "highlights");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutType");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfReferStructureId = CursorUtil.getColumnIndexOrThrow(_cursor, "referStructureId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfReferStructureType = CursorUtil.getColumnIndexOrThrow(_cursor, "referStructureType");
          final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerType");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<Structure> _result = new ArrayList<Structure>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Structure _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAppId;
            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfHighlights);
            // The stored string becomes the highlights list again through the same converter used
            // in bind().
            final ArrayList<String> _tmpHighlights = converter.fromStringToArrayList(_tmp);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final int _tmpLayoutType;
            _tmpLayoutType = _cursor.getInt(_cursorIndexOfLayoutType);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpReferStructureId;
            _tmpReferStructureId = _cursor.getString(_cursorIndexOfReferStructureId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpReferStructureType;
            _tmpReferStructureType = _cursor.getString(_cursorIndexOfReferStructureType);
            final String _tmpOwnerType;
            _tmpOwnerType = _cursor.getString(_cursorIndexOfOwnerType);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            // Arguments are passed by position, so they must stay in the Structure constructor's
            // parameter order.
            _item = new Structure(_tmpId,_tmpAppId,_tmpHighlights,_tmpImage,_tmpLayoutType,_tmpName,_tmpReferStructureId,_tmpType,_tmpReferStructureType,_tmpOwnerType,_tmpSlug);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is garbage-collected, which can only happen
      // once nothing holds the LiveData that owns it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<StructureHighlight>> getStructureHighlights(String structureId) {
    // Rows come back lowest stt first; for example, stt values 3, 1 and 2 are returned as 1, 2, 3,
    // and rows with equal stt have no guaranteed order.
    final String _sql = "SELECT * FROM StructureHighlight WHERE parent = :structureId ORDER BY stt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null structureId binds NULL, and parent = NULL is never true in SQL, so the list is then
    // empty rather than listing the highlights that have no parent.
    if (structureId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, structureId);
    }
    // The tracker watches the whole StructureHighlight table, so a change under any parent reruns
    // this query.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"StructureHighlight"}, false, new Callable<List<StructureHighlight>>() {
      @Override
      public List<StructureHighlight> call() throws Exception {
        final Cursor _cursor = DBUtil.query(StructureDao_Impl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerType");
          final int _cursorIndexOfContentImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentImageType");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // The stt column is read into the sortOrder constructor argument, the same value the
          // adapter wrote from getStt.
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stt");
          // The parent filter and the ordering are already applied by SQL, so the loop only maps
          // rows and does no filtering.
          final List<StructureHighlight> _result = new ArrayList<StructureHighlight>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StructureHighlight _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpOwnerType;
            _tmpOwnerType = _cursor.getString(_cursorIndexOfOwnerType);
            final String _tmpContentImageType;
            _tmpContentImageType = _cursor.getString(_cursorIndexOfContentImageType);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final String _tmpNameEn;
            _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item = new StructureHighlight(_tmpId,_tmpName,_tmpParent,_tmpSlug,_tmpPriority,_tmpOwnerType,_tmpContentImageType,_tmpIcon,_tmpNameEn,_tmpType,_tmpDescription,_tmpSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes only the rows whose parent equals structureId and returns how many were removed; a
   * null id matches nothing and returns 0, for the same reason as in getStructureHighlights.
   */
  @Override
  public int deleteStructureHighlights(String structureId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteHighlightsStatement.acquire();
    // The argument is bound before the transaction starts; the single placeholder is index 1.
    int _argIndex = 1;
    if (structureId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, structureId);
    }
    this.database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      this.deleteHighlightsStatement.release(_stmt);
    }
  }
}
