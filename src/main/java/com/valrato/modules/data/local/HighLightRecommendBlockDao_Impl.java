package com.valrato.modules.data.local;

import D0.h_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import com.valrato.modules.data.model.entity.recommend.HighlightRecommendBlock;

import ed.p_2;

import fd.m_2;

import id.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.G_2;

import wd.E_2;

public final class HighLightRecommendBlockDao_Impl implements HighLightRecommendBlockDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HighlightRecommendBlock> __insertionAdapterOfHighlightRecommendBlock;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHighLightRecommendBlock;

  public HighLightRecommendBlockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHighlightRecommendBlock = new EntityInsertionAdapter<HighlightRecommendBlock>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a key conflict overwrite the old row instead of failing, so
        // inserting an existing block refreshes its timestamp.
        return "INSERT OR REPLACE INTO `HighlightRecommendBlock` (`id`,`timestamp`) VALUES (?,?)";
      }

      @Override
      public void bind(h_2 stmt, HighlightRecommendBlock value) {
        if (value.getId() == null) {
          stmt.v0(1);
        } else {
          stmt.q(1, value.getId());
        }
        // Parameter indexes follow the column list above: 1 is id, 2 is timestamp.
        stmt.Q(2, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteHighLightRecommendBlock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HighlightRecommendBlock WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertHighLightRecommendBlock(final HighlightRecommendBlock highlightRecommendBlock,
      e_2<? super p_2> continuation) {
    return m_2.L(__db, new Callable<p_2>() {
      @Override
      public p_2 call() throws Exception {
        // The insert only commits if setTransactionSuccessful is reached; an exception skips it
        // and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfHighlightRecommendBlock.insert(highlightRecommendBlock);
          __db.setTransactionSuccessful();
          return p_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getHighLightRecommendBlock(final String id,
      e_2<? super List<HighlightRecommendBlock>> continuation) {
    final String _sql = "SELECT * FROM HighlightRecommendBlock WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
    int _argIndex = 1;
    if (id == null) {
      _statement.v0(_argIndex);
    } else {
      _statement.q(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return m_2.K(__db, _cancellationSignal, new Callable<List<HighlightRecommendBlock>>() {
      @Override
      public List<HighlightRecommendBlock> call() throws Exception {
        final Cursor _cursor = G_2.C(__db, _statement, false);
        try {
          final int _cursorIndexOfId = E_2.s(_cursor, "id");
          final int _cursorIndexOfTimestamp = E_2.s(_cursor, "timestamp");
          // The list is sized from the row count, and with no matching rows an empty list is
          // returned, never null.
          final List<HighlightRecommendBlock> _result = new ArrayList<HighlightRecommendBlock>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HighlightRecommendBlock _item;
            final String _tmpId;
            // A NULL id column stays null instead of being read as a string.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new HighlightRecommendBlock(_tmpId,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteHighLightRecommendBlock(final String id, e_2<? super p_2> continuation) {
    return m_2.L(__db, new Callable<p_2>() {
      @Override
      public p_2 call() throws Exception {
        // The shared delete statement is acquired per call and released in the finally block,
        // after the transaction ends, so the next call can reuse it.
        final h_2 _stmt = __preparedStmtOfDeleteHighLightRecommendBlock.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.v0(_argIndex);
        } else {
          _stmt.q(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.w();
          __db.setTransactionSuccessful();
          return p_2.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteHighLightRecommendBlock.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * This DAO uses no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
