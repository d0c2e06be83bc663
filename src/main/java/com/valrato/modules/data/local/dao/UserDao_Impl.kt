/*
 * Reads and writes rows of the History table through Room's SQLite driver API, turning each row
 * into a History object and back. Every query runs in a block that performSuspending hands a
 * connection to; the block prepares a statement, binds arguments by 1-based position, looks up
 * column indexes by name once, then steps through the result rows. All inserts go through one
 * shared adapter that replaces rows which collide on a key. The only state shared across calls is
 * the database and that adapter. refreshHistory runs the parent class's own logic inside one
 * transaction, so any calls it makes to the methods here commit or roll back together.
 */
package com.valrato.modules.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.valrato.modules.data.model.entity.History

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class UserDao_Impl(private val __db: RoomDatabase) : UserDao() {
  /**
   * Built once per instance and reused by every insertHistory call; it owns the SQL text and the
   * mapping from History fields to statement parameters.
   */
  private val __insertAdapterOfHistory: EntityInsertAdapter<History> = object :
      EntityInsertAdapter<History>() {
    // With OR REPLACE, an incoming row that breaks a primary-key or unique constraint makes SQLite
    // delete the existing row and write the new one, so inserting the same key twice leaves one
    // row holding the latest values rather than failing.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `History` (`id`,`episodeIndex`,`episodeLabel`,`episodeDuration`,`second`,`titleVietNam`,`titleEnglish`,`horizontalImage`,`userId`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    // Parameter positions must match the column order in createQuery exactly: id is 1,
    // episodeIndex is 2, and so on up to timestamp at 10; reordering either side silently stores
    // values in the wrong columns.
    protected override fun bind(statement: SQLiteStatement, entity: History) {
      // id and episodeIndex are bound without a null check because their History properties are
      // non-null Strings.
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.episodeIndex)
      val _tmpEpisodeLabel: String? = entity.episodeLabel
      // The nullable text fields each get an explicit bindNull, so a null property is stored as
      // SQL NULL rather than as the text "null".
      if (_tmpEpisodeLabel == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpEpisodeLabel)
      }
      val _tmpEpisodeDuration: String? = entity.episodeDuration
      if (_tmpEpisodeDuration == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpEpisodeDuration)
      }
      val _tmpSecond: String? = entity.second
      if (_tmpSecond == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpSecond)
      }
      val _tmpTitleVietNam: String? = entity.titleVietNam
      if (_tmpTitleVietNam == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpTitleVietNam)
      }
      val _tmpTitleEnglish: String? = entity.titleEnglish
      if (_tmpTitleEnglish == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpTitleEnglish)
      }
      val _tmpHorizontalImage: String? = entity.horizontalImage
      if (_tmpHorizontalImage == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpHorizontalImage)
      }
      val _tmpUserId: String? = entity.userId
      if (_tmpUserId == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpUserId)
      }
      // timestamp is a non-null Long, bound as an integer, which is what the ORDER BY timestamp
      // clauses below sort on.
      statement.bindLong(10, entity.timestamp)
    }
  }

  /**
   * Returns every row in the table as a list, not a count; an empty table gives an empty list. The
   * true and false arguments ask for a read-only connection and no transaction.
   */
  public override suspend fun amountHistory(): List<History> = performSuspending(__db, true,
      false) { _connection ->
    val _sql: String = "SELECT * FROM History"
    // use closes the prepared statement when the block ends, including when getColumnIndexOrThrow
    // or a read throws.
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfEpisodeIndex: Int = getColumnIndexOrThrow(_stmt, "episodeIndex")
      val _columnIndexOfEpisodeLabel: Int = getColumnIndexOrThrow(_stmt, "episodeLabel")
      val _columnIndexOfEpisodeDuration: Int = getColumnIndexOrThrow(_stmt, "episodeDuration")
      val _columnIndexOfSecond: Int = getColumnIndexOrThrow(_stmt, "second")
      val _columnIndexOfTitleVietNam: Int = getColumnIndexOrThrow(_stmt, "titleVietNam")
      val _columnIndexOfTitleEnglish: Int = getColumnIndexOrThrow(_stmt, "titleEnglish")
      val _columnIndexOfHorizontalImage: Int = getColumnIndexOrThrow(_stmt, "horizontalImage")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _result: MutableList<History> = mutableListOf()
      // step returns true while a row is available, so the loop reads each row once and stops
      // after the last.
      while (_stmt.step()) {
        val _item: History
        val _tmpId: String
        // getText is called without an isNull check for id and episodeIndex, matching their
        // non-null types in History.
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpEpisodeIndex: String
        _tmpEpisodeIndex = _stmt.getText(_columnIndexOfEpisodeIndex)
        val _tmpEpisodeLabel: String?
        if (_stmt.isNull(_columnIndexOfEpisodeLabel)) {
          _tmpEpisodeLabel = null
        } else {
          _tmpEpisodeLabel = _stmt.getText(_columnIndexOfEpisodeLabel)
        }
        val _tmpEpisodeDuration: String?
        if (_stmt.isNull(_columnIndexOfEpisodeDuration)) {
          _tmpEpisodeDuration = null
        } else {
          _tmpEpisodeDuration = _stmt.getText(_columnIndexOfEpisodeDuration)
        }
        val _tmpSecond: String?
        if (_stmt.isNull(_columnIndexOfSecond)) {
          _tmpSecond = null
        } else {
          _tmpSecond = _stmt.getText(_columnIndexOfSecond)
        }
        val _tmpTitleVietNam: String?
        if (_stmt.isNull(_columnIndexOfTitleVietNam)) {
          _tmpTitleVietNam = null
        } else {
          _tmpTitleVietNam = _stmt.getText(_columnIndexOfTitleVietNam)
        }
        val _tmpTitleEnglish: String?
        if (_stmt.isNull(_columnIndexOfTitleEnglish)) {
          _tmpTitleEnglish = null
        } else {
          _tmpTitleEnglish = _stmt.getText(_columnIndexOfTitleEnglish)
        }
        val _tmpHorizontalImage: String?
        if (_stmt.isNull(_columnIndexOfHorizontalImage)) {
          _tmpHorizontalImage = null
        } else {
          _tmpHorizontalImage = _stmt.getText(_columnIndexOfHorizontalImage)
        }
        val _tmpUserId: String?
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        }
        val _tmpTimestamp: Long
        // Read as a Long, the same type that bindLong wrote in the insert adapter.
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        // Constructor arguments are passed by position in the same order as the columns, so this
        // call must change whenever History's parameter order does.
        _item = History(_tmpId,_tmpEpisodeIndex,_tmpEpisodeLabel,_tmpEpisodeDuration,_tmpSecond,_tmpTitleVietNam,_tmpTitleEnglish,_tmpHorizontalImage,_tmpUserId,_tmpTimestamp)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Opens a writable connection inside a transaction (false, true). Returns how many rows were
   * deleted: with 30 rows in the table all 30 go and 30 is returned, with 120 rows the 50 oldest
   * go and 50 is returned.
   */
  public override suspend fun deleteHistory(): Int = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String =
        "DELETE FROM History WHERE id IN (SELECT id FROM History ORDER BY timestamp ASC LIMIT 50)"
    // The subquery selects the 50 smallest timestamps across all users, not per user; among rows
    // with equal timestamps, which ones fall inside the 50 is left to SQLite.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
      // getTotalChangedRows asks the connection how many rows the last statement changed, so it
      // has to run right after step and on the same connection.
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Returns up to limit rows for one user, newest timestamp first; for example a limit of 20 on a
   * user with 35 rows gives their 20 latest.
   */
  public override suspend fun getHistory(userId: String, limit: Int): List<History> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM History WHERE userId = ? ORDER BY timestamp DESC LIMIT ?"
    // Rows whose userId is NULL never match userId = ?, because a comparison with NULL is not true
    // in SQL.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // userId is bound to the first ? and limit to the second, matching their order in the SQL
      // text.
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      // limit is widened to Long for bindLong; a limit of 0 returns an empty list, and in SQLite a
      // negative LIMIT means no limit at all.
      _stmt.bindLong(_argIndex, limit.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfEpisodeIndex: Int = getColumnIndexOrThrow(_stmt, "episodeIndex")
      val _columnIndexOfEpisodeLabel: Int = getColumnIndexOrThrow(_stmt, "episodeLabel")
      val _columnIndexOfEpisodeDuration: Int = getColumnIndexOrThrow(_stmt, "episodeDuration")
      val _columnIndexOfSecond: Int = getColumnIndexOrThrow(_stmt, "second")
      val _columnIndexOfTitleVietNam: Int = getColumnIndexOrThrow(_stmt, "titleVietNam")
      val _columnIndexOfTitleEnglish: Int = getColumnIndexOrThrow(_stmt, "titleEnglish")
      val _columnIndexOfHorizontalImage: Int = getColumnIndexOrThrow(_stmt, "horizontalImage")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _result: MutableList<History> = mutableListOf()
      while (_stmt.step()) {
        val _item: History
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpEpisodeIndex: String
        _tmpEpisodeIndex = _stmt.getText(_columnIndexOfEpisodeIndex)
        val _tmpEpisodeLabel: String?
        if (_stmt.isNull(_columnIndexOfEpisodeLabel)) {
          _tmpEpisodeLabel = null
        } else {
          _tmpEpisodeLabel = _stmt.getText(_columnIndexOfEpisodeLabel)
        }
        val _tmpEpisodeDuration: String?
        if (_stmt.isNull(_columnIndexOfEpisodeDuration)) {
          _tmpEpisodeDuration = null
        } else {
          _tmpEpisodeDuration = _stmt.getText(_columnIndexOfEpisodeDuration)
        }
        val _tmpSecond: String?
        if (_stmt.isNull(_columnIndexOfSecond)) {
          _tmpSecond = null
        } else {
          _tmpSecond = _stmt.getText(_columnIndexOfSecond)
        }
        val _tmpTitleVietNam: String?
        if (_stmt.isNull(_columnIndexOfTitleVietNam)) {
          _tmpTitleVietNam = null
        } else {
          _tmpTitleVietNam = _stmt.getText(_columnIndexOfTitleVietNam)
        }
        val _tmpTitleEnglish: String?
        if (_stmt.isNull(_columnIndexOfTitleEnglish)) {
          _tmpTitleEnglish = null
        } else {
          _tmpTitleEnglish = _stmt.getText(_columnIndexOfTitleEnglish)
        }
        val _tmpHorizontalImage: String?
        if (_stmt.isNull(_columnIndexOfHorizontalImage)) {
          _tmpHorizontalImage = null
        } else {
          _tmpHorizontalImage = _stmt.getText(_columnIndexOfHorizontalImage)
        }
        val _tmpUserId: String?
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        }
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        _item = History(_tmpId,_tmpEpisodeIndex,_tmpEpisodeLabel,_tmpEpisodeDuration,_tmpSecond,_tmpTitleVietNam,_tmpTitleEnglish,_tmpHorizontalImage,_tmpUserId,_tmpTimestamp)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * The return type is non-null, so a missing row is reported by throwing rather than by returning
   * null; callers must be ready for an IllegalStateException.
   */
  public override suspend fun getHistoryById(userId: String, id: String): History =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "SELECT * FROM History WHERE userId = ? AND id = ? ORDER BY timestamp DESC LIMIT 1"
    // ORDER BY timestamp DESC with LIMIT 1 means that if several rows share this userId and id,
    // the one with the newest timestamp is returned.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfEpisodeIndex: Int = getColumnIndexOrThrow(_stmt, "episodeIndex")
      val _columnIndexOfEpisodeLabel: Int = getColumnIndexOrThrow(_stmt, "episodeLabel")
      val _columnIndexOfEpisodeDuration: Int = getColumnIndexOrThrow(_stmt, "episodeDuration")
      val _columnIndexOfSecond: Int = getColumnIndexOrThrow(_stmt, "second")
      val _columnIndexOfTitleVietNam: Int = getColumnIndexOrThrow(_stmt, "titleVietNam")
      val _columnIndexOfTitleEnglish: Int = getColumnIndexOrThrow(_stmt, "titleEnglish")
      val _columnIndexOfHorizontalImage: Int = getColumnIndexOrThrow(_stmt, "horizontalImage")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _result: History
      // Only one step is taken; a false result means no row matched and control goes to the error
      // branch.
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpEpisodeIndex: String
        _tmpEpisodeIndex = _stmt.getText(_columnIndexOfEpisodeIndex)
        val _tmpEpisodeLabel: String?
        if (_stmt.isNull(_columnIndexOfEpisodeLabel)) {
          _tmpEpisodeLabel = null
        } else {
          _tmpEpisodeLabel = _stmt.getText(_columnIndexOfEpisodeLabel)
        }
        val _tmpEpisodeDuration: String?
        if (_stmt.isNull(_columnIndexOfEpisodeDuration)) {
          _tmpEpisodeDuration = null
        } else {
          _tmpEpisodeDuration = _stmt.getText(_columnIndexOfEpisodeDuration)
        }
        val _tmpSecond: String?
        if (_stmt.isNull(_columnIndexOfSecond)) {
          _tmpSecond = null
        } else {
          _tmpSecond = _stmt.getText(_columnIndexOfSecond)
        }
        val _tmpTitleVietNam: String?
        if (_stmt.isNull(_columnIndexOfTitleVietNam)) {
          _tmpTitleVietNam = null
        } else {
          _tmpTitleVietNam = _stmt.getText(_columnIndexOfTitleVietNam)
        }
        val _tmpTitleEnglish: String?
        if (_stmt.isNull(_columnIndexOfTitleEnglish)) {
          _tmpTitleEnglish = null
        } else {
          _tmpTitleEnglish = _stmt.getText(_columnIndexOfTitleEnglish)
        }
        val _tmpHorizontalImage: String?
        if (_stmt.isNull(_columnIndexOfHorizontalImage)) {
          _tmpHorizontalImage = null
        } else {
          _tmpHorizontalImage = _stmt.getText(_columnIndexOfHorizontalImage)
        }
        val _tmpUserId: String?
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        }
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        _result =
            History(_tmpId,_tmpEpisodeIndex,_tmpEpisodeLabel,_tmpEpisodeDuration,_tmpSecond,_tmpTitleVietNam,_tmpTitleEnglish,_tmpHorizontalImage,_tmpUserId,_tmpTimestamp)
      } else {
        // error throws IllegalStateException with this message, so no partly built History is ever
        // returned.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.valrato.modules.`data`.model.entity.History>.")
      }
      _result
    }
  }

  /**
   * Looks up one row by user, id and episode index, and throws when none matches.
   */
  public override suspend fun getHistoryByIndex(
    userId: String,
    id: String,
    episodeIndex: String,
  ): History = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM History WHERE userId = ? AND id = ? AND episodeIndex = ?"
    // The query has no ORDER BY or LIMIT, so if more than one row matches, only the first one
    // SQLite returns is read and which one that is goes unspecified.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _argIndex = 3
      _stmt.bindText(_argIndex, episodeIndex)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfEpisodeIndex: Int = getColumnIndexOrThrow(_stmt, "episodeIndex")
      val _columnIndexOfEpisodeLabel: Int = getColumnIndexOrThrow(_stmt, "episodeLabel")
      val _columnIndexOfEpisodeDuration: Int = getColumnIndexOrThrow(_stmt, "episodeDuration")
      val _columnIndexOfSecond: Int = getColumnIndexOrThrow(_stmt, "second")
      val _columnIndexOfTitleVietNam: Int = getColumnIndexOrThrow(_stmt, "titleVietNam")
      val _columnIndexOfTitleEnglish: Int = getColumnIndexOrThrow(_stmt, "titleEnglish")
      val _columnIndexOfHorizontalImage: Int = getColumnIndexOrThrow(_stmt, "horizontalImage")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _result: History
      // A single step reads at most one row; any other matching rows are left unread when the
      // statement closes.
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpEpisodeIndex: String
        _tmpEpisodeIndex = _stmt.getText(_columnIndexOfEpisodeIndex)
        val _tmpEpisodeLabel: String?
        if (_stmt.isNull(_columnIndexOfEpisodeLabel)) {
          _tmpEpisodeLabel = null
        } else {
          _tmpEpisodeLabel = _stmt.getText(_columnIndexOfEpisodeLabel)
        }
        val _tmpEpisodeDuration: String?
        if (_stmt.isNull(_columnIndexOfEpisodeDuration)) {
          _tmpEpisodeDuration = null
        } else {
          _tmpEpisodeDuration = _stmt.getText(_columnIndexOfEpisodeDuration)
        }
        val _tmpSecond: String?
        if (_stmt.isNull(_columnIndexOfSecond)) {
          _tmpSecond = null
        } else {
          _tmpSecond = _stmt.getText(_columnIndexOfSecond)
        }
        val _tmpTitleVietNam: String?
        if (_stmt.isNull(_columnIndexOfTitleVietNam)) {
          _tmpTitleVietNam = null
        } else {
          _tmpTitleVietNam = _stmt.getText(_columnIndexOfTitleVietNam)
        }
        val _tmpTitleEnglish: String?
        if (_stmt.isNull(_columnIndexOfTitleEnglish)) {
          _tmpTitleEnglish = null
        } else {
          _tmpTitleEnglish = _stmt.getText(_columnIndexOfTitleEnglish)
        }
        val _tmpHorizontalImage: String?
        if (_stmt.isNull(_columnIndexOfHorizontalImage)) {
          _tmpHorizontalImage = null
        } else {
          _tmpHorizontalImage = _stmt.getText(_columnIndexOfHorizontalImage)
        }
        val _tmpUserId: String?
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        }
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        _result =
            History(_tmpId,_tmpEpisodeIndex,_tmpEpisodeLabel,_tmpEpisodeDuration,_tmpSecond,_tmpTitleVietNam,_tmpTitleEnglish,_tmpHorizontalImage,_tmpUserId,_tmpTimestamp)
      } else {
        // Same failure path as getHistoryById: an empty result throws IllegalStateException
        // instead of yielding null.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.valrato.modules.`data`.model.entity.History>.")
      }
      _result
    }
  }

  /**
   * Writes every History in value through the shared adapter on a writable connection inside a
   * transaction, so rows that collide on a key replace what was stored. An empty list writes
   * nothing.
   */
  public override suspend fun insertHistory(value: List<History>) {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfHistory.insert(_connection, value)
    }
  }

  /**
   * Wraps the parent's refreshHistory in a transaction; if that body throws, everything it changed
   * is rolled back.
   */
  public override suspend fun refreshHistory(list: List<History>): Unit = performInTransactionSuspending(__db) {
      // Calls the UserDao implementation explicitly through super, so the override adds only the
      // transaction around it and not any logic of its own.
      super@UserDao_Impl.refreshHistory(list)
  }

  /**
   * Reports the type converters these mappings need.
   */
  public companion object {
    /**
     * Empty because every column maps directly to a String or Long, which SQLite binding handles
     * without a converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
