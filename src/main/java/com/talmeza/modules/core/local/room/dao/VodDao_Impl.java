/*
 * Stores and reads Vod rows through Room, grouped by a structure id and a page number. insertVods
 * binds each Vod into an INSERT OR REPLACE by column position, turning the nullable pinTop flag
 * into 1, 0 or NULL. getVodsByStructureAndPage reverses that mapping into a LiveData list that
 * refreshes when the Vod table changes. deleteVods acts on one structureId and page pair, and
 * replaceVods runs the interface's default body for such a pair inside a single transaction.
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

import com.talmeza.modules.core.model.Vod;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for Vod rows, keyed for reads and deletes by structureId together with page. Writes run
 * between database.beginTransaction() and database.endTransaction(), and n() is reached only when the work returns without
 * throwing.
 */
public final class VodDao_Impl implements VodDao {
  /**
   * All statements, adapters and the LiveData query run against this database.
   */
  private final RoomDatabase database;

  /**
   * Reused by every insertVods call; it binds one Vod per row across 13 positions.
   */
  private final EntityInsertionAdapter<Vod> vodInsertionAdapter;

  /**
   * A shared compiled DELETE with two placeholders, structureId then page, bound again on each
   * deleteVods call.
   */
  private final SharedSQLiteStatement deleteVodsStatement;

  public VodDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.vodInsertionAdapter = new EntityInsertionAdapter<Vod>(__db) {
      @Override
      public String createQuery() {
        // Bind positions follow this column list: 1 is id, 3 is pinTop, 8 is structureId and 13 is
        // page, so reordering columns means changing every index in bind() to match.
        return "INSERT OR REPLACE INTO `Vod` (`id`,`contentImageType`,`pinTop`,`ribbonPartner`,`ribbonPayment`,`ribbonAge`,`standingThumb`,`structureId`,`structureName`,`thumb`,`titleOrigin`,`titleVie`,`page`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vod value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getContentImageType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContentImageType());
        }
        // pinTop is stored as 1/0, or NULL when unset
        final Integer _tmp;
        // Null is checked first so that an unset flag is never unboxed; the next branch then binds
        // either NULL or the 1 or 0 value.
        if (value.getPinTop() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPinTop() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getRibbonPartner() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRibbonPartner());
        }
        if (value.getRibbonPayment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRibbonPayment());
        }
        if (value.getRibbonAge() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRibbonAge());
        }
        if (value.getStandingThumb() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStandingThumb());
        }
        if (value.getStructureId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStructureId());
        }
        if (value.getStructureName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStructureName());
        }
        if (value.getThumb() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getThumb());
        }
        if (value.getTitleOrigin() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitleOrigin());
        }
        if (value.getTitleVie() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitleVie());
        }
        // page is bound without a null check, and it is one half of the pair that reads and
        // deletes filter on.
        stmt.bindLong(13, value.getPage());
      }
    };
    this.deleteVodsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Vod WHERE structureId = :structureId AND page = :page";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<Vod>> getVodsByStructureAndPage(String structureId, int page) {
    // Only rows matching both values are returned; for structureId "a" and page 2, rows for page 1
    // or for any other structure are left out.
    final String _sql = "SELECT * FROM Vod WHERE structureId = :structureId AND page = :page";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null structureId binds NULL, which never equals a column value in SQL, so the list is then
    // empty.
    if (structureId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, structureId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, page);
    // Any write to the Vod table reruns the query, including writes for other structures or pages.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"Vod"}, false, new Callable<List<Vod>>() {
      @Override
      public List<Vod> call() throws Exception {
        // This overload takes no cancellation signal; the cursor is still closed in finally even
        // if mapping throws.
        final Cursor _cursor = DBUtil.query(VodDao_Impl.this.database, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContentImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentImageType");
          final int _cursorIndexOfPinTop = CursorUtil.getColumnIndexOrThrow(_cursor, "pinTop");
          final int _cursorIndexOfRibbonPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "ribbonPartner");
          final int _cursorIndexOfRibbonPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ribbonPayment");
          final int _cursorIndexOfRibbonAge = CursorUtil.getColumnIndexOrThrow(_cursor, "ribbonAge");
          final int _cursorIndexOfStandingThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "standingThumb");
          final int _cursorIndexOfStructureId = CursorUtil.getColumnIndexOrThrow(_cursor, "structureId");
          final int _cursorIndexOfStructureName = CursorUtil.getColumnIndexOrThrow(_cursor, "structureName");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfTitleOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "titleOrigin");
          final int _cursorIndexOfTitleVie = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVie");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final List<Vod> _result = new ArrayList<Vod>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Vod _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpContentImageType;
            _tmpContentImageType = _cursor.getString(_cursorIndexOfContentImageType);
            final Boolean _tmpPinTop;
            final Integer _tmp;
            // isNull is checked first because getInt returns a plain int and cannot carry null:
            // NULL stays null, 0 becomes false and any other number becomes true, so a stored 5
            // also reads as true.
            if (_cursor.isNull(_cursorIndexOfPinTop)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfPinTop);
            }
            if (_tmp == null) {
              _tmpPinTop = null;
            } else {
              _tmpPinTop = _tmp != 0;
            }
            final String _tmpRibbonPartner;
            _tmpRibbonPartner = _cursor.getString(_cursorIndexOfRibbonPartner);
            final String _tmpRibbonPayment;
            _tmpRibbonPayment = _cursor.getString(_cursorIndexOfRibbonPayment);
            final String _tmpRibbonAge;
            _tmpRibbonAge = _cursor.getString(_cursorIndexOfRibbonAge);
            final String _tmpStandingThumb;
            _tmpStandingThumb = _cursor.getString(_cursorIndexOfStandingThumb);
            final String _tmpStructureId;
            _tmpStructureId = _cursor.getString(_cursorIndexOfStructureId);
            final String _tmpStructureName;
            _tmpStructureName = _cursor.getString(_cursorIndexOfStructureName);
            final String _tmpThumb;
            _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            final String _tmpTitleOrigin;
            _tmpTitleOrigin = _cursor.getString(_cursorIndexOfTitleOrigin);
            final String _tmpTitleVie;
            _tmpTitleVie = _cursor.getString(_cursorIndexOfTitleVie);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            // Arguments are positional and must stay in the Vod constructor's parameter order.
            _item = new Vod(_tmpId,_tmpContentImageType,_tmpPinTop,_tmpRibbonPartner,_tmpRibbonPayment,_tmpRibbonAge,_tmpStandingThumb,_tmpStructureId,_tmpStructureName,_tmpThumb,_tmpTitleOrigin,_tmpTitleVie,_tmpPage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled two-argument query to Room's pool once this callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns one row id per Vod, in input order; a Vod that conflicts with an existing row on a
   * unique key replaces that row.
   */
  @Override
  public List<Long> insertVods(List<Vod> vods) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      List<Long> __result = this.vodInsertionAdapter.insertAndReturnIdsList(vods);
      this.database.setTransactionSuccessful();
      return __result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Runs the interface's default body for one structureId and page inside a single transaction, so
   * whatever it writes commits or rolls back together.
   */
  @Override
  public void replaceVods(String structureId, int page, List<Vod> vods) {
    this.database.beginTransaction();
    try {
      VodDao.DefaultImpls.replaceVods(VodDao_Impl.this, structureId, page, vods);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns the count of rows removed for the pair; the result is zero when none match or when
   * structureId is null.
   */
  @Override
  public int deleteVods(String structureId, int page) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteVodsStatement.acquire();
    int _argIndex = 1;
    if (structureId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, structureId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, page);
    this.database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      this.deleteVodsStatement.release(_stmt);
    }
  }
}
