/*
 * Stores, reads and removes HighlightRecommendBlock rows, each an id and a timestamp, through
 * suspend-style methods that take a Continuation and return Object. Every method wraps its
 * database work in a Callable that CoroutinesRoom.execute runs on the given database. The two
 * writes pass true and run inside an explicit transaction. The read passes false and a
 * CancellationSignal. The constructor builds the insert adapter and the shared delete statement
 * once, and later calls reuse them.
 */
package com.valrato.modules.data.local;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import com.valrato.modules.data.model.entity.recommend.HighlightRecommendBlock;

import kotlin.Unit;

import androidx.room.util.CursorUtil;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class HighLightRecommendBlockDao_Impl implements com.valrato.modules.data.local.dao.HighLightRecommendBlockDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HighlightRecommendBlock> __insertionAdapterOfHighlightRecommendBlock;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHighLightRecommendBlock;

  public HighLightRecommendBlockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because of INSERT OR REPLACE, a row that clashes on a unique column such as the key is
    // replaced instead of raising an error.
    this.__insertionAdapterOfHighlightRecommendBlock = new EntityInsertionAdapter<HighlightRecommendBlock>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HighlightRecommendBlock` (`id`,`timestamp`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HighlightRecommendBlock value) {
        // Position 1 takes the id, or SQL NULL when it is null, and position 2 always takes the
        // timestamp as a long.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getTimestamp());
      }
    };
    // This one compiled DELETE is shared between calls, so each call must acquire it and hand it
    // back through release.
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
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
          // finally block rolls the write back.
          __insertionAdapterOfHighlightRecommendBlock.insert(highlightRecommendBlock);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getHighLightRecommendBlock(final String id,
      Continuation<? super List<HighlightRecommendBlock>> continuation) {
    final String _sql = "SELECT * FROM HighlightRecommendBlock WHERE id = ?";
    // The pooled query is acquired with room for one bind argument and is released in the reader's
    // finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, id = NULL is never true, so a null id yields an empty list rather than rows with a
    // null id.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HighlightRecommendBlock>>() {
      @Override
      public List<HighlightRecommendBlock> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // The cursor's row count sizes the list, and a query with no matches returns an empty
          // list, never null.
          final List<HighlightRecommendBlock> _result = new ArrayList<HighlightRecommendBlock>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HighlightRecommendBlock _item;
            final String _tmpId;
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
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteHighLightRecommendBlock(final String id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The id is bound before the transaction opens, and the finally block returns the
        // statement even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHighLightRecommendBlock.acquire();
        int _argIndex = 1;
        // As with the query, binding NULL here matches no row, so the delete removes nothing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // The number of deleted rows is discarded, so deleting an id that is not present still
          // completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteHighLightRecommendBlock.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * The entity's columns need no type converters, so this list is always empty.
   */
  public static List<kotlin.reflect.KClass<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
