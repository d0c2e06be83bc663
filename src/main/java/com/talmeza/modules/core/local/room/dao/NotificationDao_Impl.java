/*
 * Stores and reads Notification rows in a Room database, one user at a time. Writes go through a
 * reusable INSERT OR REPLACE adapter and a shared DELETE statement, and each runs in its own
 * transaction. observeNotifications returns LiveData that re-runs its SELECT whenever the
 * Notification table changes, while listNotificationIds reads ids once and returns. Every query
 * filters on the userId column, which the write side fills from getLabel and the read side
 * restores through setLabel. replaceNotifications holds one outer transaction open while the
 * interface's steps run.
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

import com.talmeza.modules.core.model.Notification;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NotificationDao_Impl implements NotificationDao {
  /**
   * The database that every statement here runs against; transactions begun on it also cover the
   * adapter and the shared statement below.
   */
  private final RoomDatabase __db;

  /**
   * Holds one compiled insert statement, which is reused for each item of the list passed to
   * insertNotifications.
   */
  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  /**
   * Shared so that repeated calls to deleteNotifications reuse one compiled statement; it must be
   * acquired before binding and released after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotifications;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind positions 1 to 14 in bind below. A row that clashes on
        // a unique or primary key is replaced instead of raising an error, so inserting the same
        // notification twice leaves one row.
        return "INSERT OR REPLACE INTO `Notification` (`userId`,`timestamp`,`date`,`isDisplayHeader`,`id`,`body`,`title`,`status`,`inboxType`,`createdAt`,`type`,`inboxId`,`url`,`typeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // Position 1 is the userId column, filled from getLabel; observeNotifications reads it
        // back through setLabel, so both sides must change together.
        if (value.getLabel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabel());
        }
        stmt.bindLong(2, value.getTimestamp());
        // getCaption fills the date column, which the read side restores with setCaption.
        if (value.getCaption() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCaption());
        }
        final int _tmp;
        // SQLite has no boolean type, so getRead is stored as 1 or 0 in the isDisplayHeader
        // column; the read side treats any non-zero value as true.
        _tmp = value.getRead() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        if (value.getBody() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBody());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getInboxType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInboxType());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedAt());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        if (value.getInboxId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInboxId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUrl());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTypeId());
        }
      }
    };
    this.__preparedStmtOfDeleteNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This deletes the oldest rows first (timestamp ascending), while observeNotifications pages
        // newest first. For example, skip 20 and limit 10 delete the user's 21st to 30th oldest
        // notifications. In SQLite a negative limit means no cap, so limit -1 with skip 20 keeps
        // only the 20 oldest.
        final String _query = "DELETE FROM Notification WHERE id IN (SELECT id FROM Notification WHERE userId = :userId ORDER BY timestamp ASC LIMIT :limit OFFSET :skip)";
        return _query;
      }
    };
  }

  @Override
  public void insertNotifications(final List<Notification> notifications) {
    // Rejects the call when the thread is inside a suspending transaction, because this method
    // blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any row fails, endTransaction runs without
    // setTransactionSuccessful and every row of this call is rolled back. An empty list commits
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification.insert(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default implementation inside a single transaction.
  @Override
  public void replaceNotifications(final String userId, final int skip, final int limit,
      final List<Notification> notifications) {
    // Writes that the interface's steps make open nested transactions that join this outer one.
    // Nothing they change is committed until this method ends, and an exception skips
    // setTransactionSuccessful, so all of it rolls back together.
    __db.beginTransaction();
    try {
      NotificationDao.DefaultImpls.replaceNotifications(this, userId, skip, limit, notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteNotifications(final String userId, final int skip, final int limit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotifications.acquire();
    // The placeholders appear in the SQL as userId, limit, skip, so limit binds at 2 and skip at
    // 3, even though the parameters arrive as skip then limit. Swapping them would delete a
    // different range. A null userId binds NULL, and userId = NULL matches no row, so nothing is
    // deleted and 0 is returned.
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, limit);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, skip);
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, or 0 when skip is past the user's last notification.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement is handed back
      // even when the delete throws.
      __preparedStmtOfDeleteNotifications.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Notification>> observeNotifications(final String userId, final int skip,
      final int limit) {
    // Newest first. With skip 0 and limit 20 this yields the user's 20 most recent notifications,
    // and skip 20 gives the next 20.
    final String _sql = "SELECT * FROM Notification WHERE userId = :userId ORDER BY timestamp DESC LIMIT :limit OFFSET :skip";
    // Arguments are bound once here, and the same statement is re-run each time the LiveData
    // refreshes, so they stay fixed for this LiveData's lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, skip);
    // Room re-runs the callable whenever a write touches the Notification table, such as the
    // inserts and deletes here, while the LiveData has active observers. The false flag means the
    // query does not get its own transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Notification"}, false, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        // The cursor is closed in finally even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in the table does not matter, and a missing
          // column throws.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayHeader");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfInboxType = CursorUtil.getColumnIndexOrThrow(_cursor, "inboxType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInboxId = CursorUtil.getColumnIndexOrThrow(_cursor, "inboxId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          // getCount sizes the list up front. With no matching rows the result is an empty list,
          // never null.
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Notification _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpInboxType;
            _tmpInboxType = _cursor.getString(_cursorIndexOfInboxType);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpInboxId;
            _tmpInboxId = _cursor.getString(_cursorIndexOfInboxId);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpTypeId;
            _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
            // The constructor takes only the ten text columns. userId, timestamp, date and
            // isDisplayHeader are applied afterwards through setLabel, setTimestamp, setCaption
            // and setRead.
            _item = new Notification(_tmpId,_tmpBody,_tmpTitle,_tmpStatus,_tmpInboxType,_tmpCreatedAt,_tmpType,_tmpInboxId,_tmpUrl,_tmpTypeId);
            _item.setLabel(_cursor.getString(_cursorIndexOfUserId));
            _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
            _item.setCaption(_cursor.getString(_cursorIndexOfCaption));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _item.setRead(_tmp != 0);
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

  @Override
  public List<String> listNotificationIds(final String userId) {
    // A one-shot read that is not observed, so later changes are not reflected in the returned
    // list.
    final String _sql = "SELECT id FROM Notification WHERE userId = :userId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Blocks the caller until the query finishes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Index 0 is right because the SELECT names only the id column.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally because, unlike the LiveData queries, this statement is not used again
      // after the method returns.
      _statement.release();
    }
  }
}
