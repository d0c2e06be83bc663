/*
 * Implements DownloadDao on a RoomDatabase: insert-or-replace, delete by id, update by id, and
 * lookups by id or by file name. Each row maps to DownloadEntity through a fixed column order.
 * State is stored as its Converter ordinal, and the two flags are stored as 0 or 1. Writes run
 * through performSuspending with isReadOnly false and inTransaction true. The id lookup suspends
 * on a read-only connection, while the file-name lookup blocks the calling thread.
 */
package com.renretia.xhbadx.projects.modules.idownload.ilocal

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.renretia.xhbadx.projects.modules.idownload.ilocal.entity.DownloadEntity
import com.renretia.xhbadx.projects.modules.idownload.ilocal.entity.DownloadEntityState
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class DownloadDao_Impl(
  database: RoomDatabase,
) : DownloadDao() {
  private val __db: RoomDatabase

  /**
   * The one Converter instance, used to write state in both adapters and to read it back in both
   * lookups.
   */
  private val __converter: Converter

  private val __insertAdapter:
      EntityInsertAdapter<DownloadEntity>

  private val __deleteOrUpdateAdapter:
      EntityDeleteOrUpdateAdapter<DownloadEntity>
  init {
    this.__db = database
    this.__converter = Converter()
    this.__insertAdapter = object : EntityInsertAdapter<DownloadEntity>() {
      // OR REPLACE means a row that clashes on a unique key, such as the id used as the update
      // key, is deleted and rewritten, so inserting a known id overwrites it instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `DownloadEntity` (`id`,`urlToDownload`,`version`,`fileName`,`folderName`,`state`,`sizeFile`,`extras`,`enableResume`,`enableCheckMd5`,`md5`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers 1 to 11 follow the column list in the query, so adding or moving a
      // column means changing the SQL and these binds together.
      protected override fun bind(statement: SQLiteStatement, entity: DownloadEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.urlToDownload)
        statement.bindText(3, entity.version)
        statement.bindText(4, entity.fileName)
        statement.bindText(5, entity.folderName)
        // For example, the third enum constant is stored as 2.
        val _tmp: Int = __converter.fromDonwloadEntityState(entity.state)
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.sizeFile)
        statement.bindText(8, entity.extras)
        // SQLite has no boolean type, so true is written as 1 and false as 0; the read path treats
        // any nonzero value as true.
        val _tmp_1: Int = if (entity.enableResume) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.enableCheckMd5) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        statement.bindText(11, entity.md5)
      }
    }
    this.__deleteOrUpdateAdapter = object : EntityDeleteOrUpdateAdapter<DownloadEntity>() {
      // OR ABORT rolls back only this statement if a constraint fails. If no row has the given id,
      // nothing changes and no error is raised.
      protected override fun createQuery(): String = "UPDATE OR ABORT `DownloadEntity` SET `id` = ?,`urlToDownload` = ?,`version` = ?,`fileName` = ?,`folderName` = ?,`state` = ?,`sizeFile` = ?,`extras` = ?,`enableResume` = ?,`enableCheckMd5` = ?,`md5` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DownloadEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.urlToDownload)
        statement.bindText(3, entity.version)
        statement.bindText(4, entity.fileName)
        statement.bindText(5, entity.folderName)
        val _tmp: Int = __converter.fromDonwloadEntityState(entity.state)
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.sizeFile)
        statement.bindText(8, entity.extras)
        val _tmp_1: Int = if (entity.enableResume) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.enableCheckMd5) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        statement.bindText(11, entity.md5)
        // Parameter 12 feeds the WHERE clause with the same id bound at 1, so this update can
        // never change a row's id.
        statement.bindText(12, entity.id)
      }
    }
  }

  /**
   * All entities in the array are written in one write transaction; an empty array writes nothing.
   */
  public override suspend fun insertDownloadEntities(downloadEntities: Array<DownloadEntity>):
      Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapter.insert(_connection, downloadEntities)
  }

  /**
   * Deleting an id that is not stored removes nothing and raises no error.
   */
  public override suspend fun removeDownloadEntities(id: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM DownloadEntity WHERE id = ?"
    // use closes the prepared statement even if binding or stepping throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * The count of changed rows returned by handle is dropped, so callers cannot tell whether any
   * row matched.
   */
  public override suspend fun updateDownloadEntity(entity: DownloadEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteOrUpdateAdapter.handle(_connection, entity)
  }

  /**
   * Returns null when no row has this id.
   */
  public override suspend fun findDownloadEntity(id: String): DownloadEntity? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM DownloadEntity WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      // Column positions are looked up by name before the first step; a missing column throws here
      // instead of returning a partial entity.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfUrlToDownload: Int = getColumnIndexOrThrow(_stmt, "urlToDownload")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
      val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
      val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
      val _columnIndexOfSizeFile: Int = getColumnIndexOrThrow(_stmt, "sizeFile")
      val _columnIndexOfExtras: Int = getColumnIndexOrThrow(_stmt, "extras")
      val _columnIndexOfEnableResume: Int = getColumnIndexOrThrow(_stmt, "enableResume")
      val _columnIndexOfEnableCheckMd5: Int = getColumnIndexOrThrow(_stmt, "enableCheckMd5")
      val _columnIndexOfMd5: Int = getColumnIndexOrThrow(_stmt, "md5")
      val _result: DownloadEntity?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpUrlToDownload: String
        _tmpUrlToDownload = _stmt.getText(_columnIndexOfUrlToDownload)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpFileName: String
        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
        val _tmpFolderName: String
        _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
        val _tmpState: DownloadEntityState
        val _tmp: Int
        // The stored integer is read as Long, narrowed to Int, then mapped through Converter,
        // which throws if the value is out of range.
        _tmp = _stmt.getLong(_columnIndexOfState).toInt()
        _tmpState = __converter.toDownloadEntityState(_tmp)
        val _tmpSizeFile: Long
        _tmpSizeFile = _stmt.getLong(_columnIndexOfSizeFile)
        val _tmpExtras: String
        _tmpExtras = _stmt.getText(_columnIndexOfExtras)
        val _tmpEnableResume: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfEnableResume).toInt()
        _tmpEnableResume = _tmp_1 != 0
        val _tmpEnableCheckMd5: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfEnableCheckMd5).toInt()
        _tmpEnableCheckMd5 = _tmp_2 != 0
        val _tmpMd5: String
        _tmpMd5 = _stmt.getText(_columnIndexOfMd5)
        _result =
            DownloadEntity(_tmpId,_tmpUrlToDownload,_tmpVersion,_tmpFileName,_tmpFolderName,_tmpState,_tmpSizeFile,_tmpExtras,_tmpEnableResume,_tmpEnableCheckMd5,_tmpMd5)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * The parameter named id is matched against fileName. The call blocks the calling thread, and if
   * several rows share a file name, only the first one SQLite returns is used, since the query has
   * no ORDER BY.
   */
  public override fun findDownloadEntityByFileName(id: String): DownloadEntity? =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM DownloadEntity WHERE fileName = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfUrlToDownload: Int = getColumnIndexOrThrow(_stmt, "urlToDownload")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
      val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
      val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
      val _columnIndexOfSizeFile: Int = getColumnIndexOrThrow(_stmt, "sizeFile")
      val _columnIndexOfExtras: Int = getColumnIndexOrThrow(_stmt, "extras")
      val _columnIndexOfEnableResume: Int = getColumnIndexOrThrow(_stmt, "enableResume")
      val _columnIndexOfEnableCheckMd5: Int = getColumnIndexOrThrow(_stmt, "enableCheckMd5")
      val _columnIndexOfMd5: Int = getColumnIndexOrThrow(_stmt, "md5")
      val _result: DownloadEntity?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpUrlToDownload: String
        _tmpUrlToDownload = _stmt.getText(_columnIndexOfUrlToDownload)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpFileName: String
        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
        val _tmpFolderName: String
        _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
        val _tmpState: DownloadEntityState
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfState).toInt()
        _tmpState = __converter.toDownloadEntityState(_tmp)
        val _tmpSizeFile: Long
        _tmpSizeFile = _stmt.getLong(_columnIndexOfSizeFile)
        val _tmpExtras: String
        _tmpExtras = _stmt.getText(_columnIndexOfExtras)
        val _tmpEnableResume: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfEnableResume).toInt()
        _tmpEnableResume = _tmp_1 != 0
        val _tmpEnableCheckMd5: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfEnableCheckMd5).toInt()
        _tmpEnableCheckMd5 = _tmp_2 != 0
        val _tmpMd5: String
        _tmpMd5 = _stmt.getText(_columnIndexOfMd5)
        _result =
            DownloadEntity(_tmpId,_tmpUrlToDownload,_tmpVersion,_tmpFileName,_tmpFolderName,_tmpState,_tmpSizeFile,_tmpExtras,_tmpEnableResume,_tmpEnableCheckMd5,_tmpMd5)
      } else {
        _result = null
      }
      _result
    }
  }

  public companion object {
    /**
     * Converter is built directly in init, so no converter instance has to be supplied from
     * outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
