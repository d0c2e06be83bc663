package com.renretia.xhbadx.projects.modules.idownload.ilocal

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DownloadDatabase_Impl : DownloadDatabase() {
  private val _downloadDao: Lazy<DownloadDao> = lazy {
    DownloadDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4,
        "6af6f1c7e0cacc53fd4091bccfe3bfd7", "e0a86de5b85949ea2860ba77965e7ce3") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadEntity` (`id` TEXT NOT NULL, `urlToDownload` TEXT NOT NULL, `version` TEXT NOT NULL, `fileName` TEXT NOT NULL, `folderName` TEXT NOT NULL, `state` INTEGER NOT NULL, `sizeFile` INTEGER NOT NULL, `extras` TEXT NOT NULL, `enableResume` INTEGER NOT NULL, `enableCheckMd5` INTEGER NOT NULL, `md5` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6af6f1c7e0cacc53fd4091bccfe3bfd7')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `DownloadEntity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsDownloadEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDownloadEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadEntity.put("urlToDownload", TableInfo.Column("urlToDownload", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadEntity.put("version", TableInfo.Column("version", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadEntity.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadEntity.put("folderName", TableInfo.Column("folderName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadEntity.put("state", TableInfo.Column("state", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadEntity.put("sizeFile", TableInfo.Column("sizeFile", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadEntity.put("extras", TableInfo.Column("extras", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadEntity.put("enableResume", TableInfo.Column("enableResume", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadEntity.put("enableCheckMd5", TableInfo.Column("enableCheckMd5", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadEntity.put("md5", TableInfo.Column("md5", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDownloadEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDownloadEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDownloadEntity: TableInfo = TableInfo("DownloadEntity", _columnsDownloadEntity,
            _foreignKeysDownloadEntity, _indicesDownloadEntity)
        val _existingDownloadEntity: TableInfo = read(connection, "DownloadEntity")
        if (!_infoDownloadEntity.equals(_existingDownloadEntity)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |DownloadEntity(com.renretia.xhbadx.projects.modules.idownload.ilocal.entity.DownloadEntity).
              | Expected:
              |${_infoDownloadEntity}
              | Found:
              |${_existingDownloadEntity}
              """.trimMargin())
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "DownloadEntity")
  }

  public override fun clearAllTables() {
    super.performClear(false, "DownloadEntity")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DownloadDao::class, DownloadDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun downloadDao(): DownloadDao = _downloadDao.value
}
