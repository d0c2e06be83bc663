/*
 * Reads and writes rows of the EventTriggersHistory table for a Room database, converting each row
 * to and from EventTriggerLocalHistory. Every write runs through performSuspending with isReadOnly
 * false and inTransaction true, so it gets its own transaction; the two readers pass true and
 * false instead. The text column convert_data is turned into an EventTriggerDetail and back by one
 * shared Converters instance. The is_finish and is_skip columns act as a small state machine:
 * updateIncreaseHistory sets is_finish to 1, updateEventToFinish sets it to 2, and
 * getEventTriggerUnfinished only returns rows with is_finish 0 or 1 and is_skip 0.
 */
package com.valrato.modules.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.valrato.modules.data.model.Converters
import com.valrato.modules.data.model.entity.event_trigger.EventTriggerLocalHistory
import com.valrato.modules.data.model.entity.event_trigger.EventTriggerLocalHistory.EventTriggerDetail

import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class EventTriggerLocalHistoryDao_Impl(
  private val db: RoomDatabase,
) : EventTriggerLocalHistoryDao {
  /**
   * Used by both adapters when binding and by both readers when mapping rows, so the text written
   * to convert_data must parse back through toEventTriggerDetail.
   */
  private val converters: Converters = Converters()

  /**
   * With INSERT OR REPLACE, a row that breaks a unique or primary key constraint is deleted and
   * the new row is written in its place, so inserting an existing key overwrites it instead of
   * failing.
   */
  private val __insertAdapterOfEventTriggerLocalHistory: EntityInsertAdapter<EventTriggerLocalHistory> = object :
      EntityInsertAdapter<EventTriggerLocalHistory>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `EventTriggersHistory` (`event_id`,`type`,`history`,`is_finish`,`is_skip`,`convert_data`) VALUES (?,?,?,?,?,?)"

    // Bind indexes 1 to 6 follow the column list in createQuery; isFinish and isSkip are Int
    // values widened to Long for bindLong.
    protected override fun bind(statement: SQLiteStatement, entity: EventTriggerLocalHistory) {
      statement.bindText(1, entity.eventId)
      statement.bindText(2, entity.type)
      statement.bindLong(3, entity.history)
      statement.bindLong(4, entity.isFinish.toLong())
      statement.bindLong(5, entity.isSkip.toLong())
      val _tmp: String = converters.fromEventTriggerDetail(entity.convertData)
      statement.bindText(6, _tmp)
    }
  }

  /**
   * Finds the row by event_id and rewrites every column; OR ABORT makes a constraint violation
   * fail the statement instead of replacing rows.
   */
  private val __updateAdapterOfEventTriggerLocalHistory: EntityDeleteOrUpdateAdapter<EventTriggerLocalHistory> = object
      : EntityDeleteOrUpdateAdapter<EventTriggerLocalHistory>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `EventTriggersHistory` SET `event_id` = ?,`type` = ?,`history` = ?,`is_finish` = ?,`is_skip` = ?,`convert_data` = ? WHERE `event_id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: EventTriggerLocalHistory) {
      statement.bindText(1, entity.eventId)
      statement.bindText(2, entity.type)
      statement.bindLong(3, entity.history)
      statement.bindLong(4, entity.isFinish.toLong())
      statement.bindLong(5, entity.isSkip.toLong())
      val _tmp: String = converters.fromEventTriggerDetail(entity.convertData)
      statement.bindText(6, _tmp)
      // event_id is bound twice, as the new value at 1 and the WHERE key at 7, so an entity only
      // updates the row that already has its own id and never renames it.
      statement.bindText(7, entity.eventId)
    }
  }

  /**
   * The whole list is inserted in one transaction, so a failure part way through rolls back the
   * earlier rows too.
   */
  public override suspend fun insertAll(triggers: List<EventTriggerLocalHistory>): Unit = performSuspending(db, false,
      true) { _connection ->
    __insertAdapterOfEventTriggerLocalHistory.insert(_connection, triggers)
  }

  /**
   * Runs one UPDATE per entity; an entity whose event_id has no row changes nothing and raises no
   * error.
   */
  public override suspend fun updateItems(histories: List<EventTriggerLocalHistory>): Unit =
      performSuspending(db, false, true) { _connection ->
        __updateAdapterOfEventTriggerLocalHistory.handleMultiple(_connection, histories)
      }

  /**
   * Builds one placeholder per id, so three ids give "IN (?,?,?)", then binds them in list order
   * from index 1.
   */
  public override suspend fun deleteItems(eventIds: List<String>): Int = performSuspending(db, false, true) { _connection ->
    val _sql: String = buildString {
      append("DELETE FROM EventTriggersHistory WHERE event_id IN (")
      appendPlaceholders(this, eventIds.size)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: String in eventIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
      // The count of rows this statement deleted becomes the return value.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Setting is_finish to 2 takes the row outside the (0, 1) filter of getEventTriggerUnfinished,
   * so it is never returned as unfinished again.
   */
  public override suspend fun updateEventToFinish(eventId: String): Int = performSuspending(db, false, true) { _connection ->
    val _sql: String = "UPDATE EventTriggersHistory SET is_finish = 2 WHERE event_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, eventId)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * history is replaced by value, not added to, so any increase must already be applied by the
   * caller; is_finish 1 keeps the row eligible as unfinished.
   */
  public override suspend fun updateIncreaseHistory(eventId: String, value: Long): Int = performSuspending(db, false, true) { _connection ->
    val _sql: String = "UPDATE EventTriggersHistory SET history = ?, is_finish = 1 WHERE event_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, value)
      _argIndex = 2
      _stmt.bindText(_argIndex, eventId)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Any nonzero isSkip hides the row from getEventTriggerUnfinished, which requires is_skip = 0,
   * until resetSkipInBlock runs.
   */
  public override suspend fun updateEventToSkipInBlock(eventId: String, isSkip: Int): Int =
      performSuspending(db, false, true) { _connection ->
        val _sql: String = "UPDATE EventTriggersHistory SET is_skip = ? WHERE event_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, isSkip.toLong())
          _argIndex = 2
          _stmt.bindText(_argIndex, eventId)
          _stmt.step()
          getTotalChangedRows(_connection)
        } finally {
          _stmt.close()
        }
      }

  /**
   * Clears is_skip on every row, so all rows with is_finish 0 or 1 become eligible again; returns
   * how many rows were touched.
   */
  public override suspend fun resetSkipInBlock(): Int = performSuspending(db, false, true) { _connection ->
    val _sql: String = "UPDATE EventTriggersHistory SET is_skip = 0"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * The query has no ORDER BY, so when several rows match, which one is returned is not fixed;
   * null means none match.
   */
  public override suspend fun getEventTriggerUnfinished(type: String): EventTriggerLocalHistory? = performSuspending(db, true,
      false) { _connection ->
    val _sql: String = "SELECT * FROM EventTriggersHistory WHERE type = ? and is_finish IN (0, 1) and is_skip = 0 LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, type)
      // Indexes are looked up by name because the query uses SELECT *, and a missing column throws
      // before any row is read.
      val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfHistory: Int = getColumnIndexOrThrow(_stmt, "history")
      val _columnIndexOfIsFinish: Int = getColumnIndexOrThrow(_stmt, "is_finish")
      val _columnIndexOfIsSkip: Int = getColumnIndexOrThrow(_stmt, "is_skip")
      val _columnIndexOfConvertData: Int = getColumnIndexOrThrow(_stmt, "convert_data")
      val _result: EventTriggerLocalHistory?
      if (_stmt.step()) {
        val _tmpEventId: String
        _tmpEventId = _stmt.getText(_columnIndexOfEventId)
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpHistory: Long
        _tmpHistory = _stmt.getLong(_columnIndexOfHistory)
        val _tmpIsFinish: Int
        _tmpIsFinish = _stmt.getLong(_columnIndexOfIsFinish).toInt()
        val _tmpIsSkip: Int
        _tmpIsSkip = _stmt.getLong(_columnIndexOfIsSkip).toInt()
        val _tmpConvertData: EventTriggerDetail
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfConvertData)
        // If the converter yields null for the stored text, error() throws IllegalStateException
        // and the whole read fails rather than returning a partial row.
        _tmpConvertData = converters.toEventTriggerDetail(_tmp) ?: error("Expected NON-NULL 'com.valrato.modules.`data`.model.entity.event_trigger.EventTriggerLocalHistory.EventTriggerDetail', but it was NULL.")
        _result = EventTriggerLocalHistory(_tmpEventId,_tmpType,_tmpHistory,_tmpIsFinish,_tmpIsSkip,_tmpConvertData)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns an empty list for an empty table; one row whose convert_data fails to convert aborts
   * the whole call.
   */
  public override suspend fun getAllHistories(): List<EventTriggerLocalHistory> = performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM EventTriggersHistory"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfHistory: Int = getColumnIndexOrThrow(_stmt, "history")
      val _columnIndexOfIsFinish: Int = getColumnIndexOrThrow(_stmt, "is_finish")
      val _columnIndexOfIsSkip: Int = getColumnIndexOrThrow(_stmt, "is_skip")
      val _columnIndexOfConvertData: Int = getColumnIndexOrThrow(_stmt, "convert_data")
      val _result: MutableList<EventTriggerLocalHistory> = mutableListOf()
      while (_stmt.step()) {
        val _item: EventTriggerLocalHistory
        val _tmpEventId: String
        _tmpEventId = _stmt.getText(_columnIndexOfEventId)
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpHistory: Long
        _tmpHistory = _stmt.getLong(_columnIndexOfHistory)
        val _tmpIsFinish: Int
        _tmpIsFinish = _stmt.getLong(_columnIndexOfIsFinish).toInt()
        val _tmpIsSkip: Int
        _tmpIsSkip = _stmt.getLong(_columnIndexOfIsSkip).toInt()
        val _tmpConvertData: EventTriggerDetail
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfConvertData)
        _tmpConvertData = converters.toEventTriggerDetail(_tmp) ?: error("Expected NON-NULL 'com.valrato.modules.`data`.model.entity.event_trigger.EventTriggerLocalHistory.EventTriggerDetail', but it was NULL.")
        _item = EventTriggerLocalHistory(_tmpEventId,_tmpType,_tmpHistory,_tmpIsFinish,_tmpIsSkip,_tmpConvertData)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every row and returns how many were deleted, 0 for an empty table.
   */
  public override suspend fun deleteAll(): Int = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM EventTriggersHistory"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empty because the Converters instance is built directly in this class, not taken from the
   * database.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
