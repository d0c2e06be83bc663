/*
 * Builds the Room database behind RoomLocal: it creates, validates, drops, clears and watches
 * eight tables, including History, LockChildren, DrmKeyLive and block_ranking_cache, and hands out
 * their DAO objects. When Room opens the file it uses the delegate from createOpenDelegate.
 * createAllTables builds a new schema, onValidateSchema checks an existing schema table by table,
 * and onOpen starts invalidation tracking. The same eight table names appear in creation,
 * dropping, validation, the invalidation tracker and clearAllTables, so any table that is added or
 * renamed must be changed in all five places. DAO implementations are built lazily, once each, and
 * all of them share this database instance.
 */
package com.valrato.modules.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.valrato.modules.data.local.dao.BlockRankingDao
import com.valrato.modules.data.local.dao.BlockRankingDao_Impl
import com.valrato.modules.data.local.dao.DrmDao
import com.valrato.modules.data.local.dao.DrmDao_Impl
import com.valrato.modules.data.local.dao.EventTriggerLocalHistoryDao
import com.valrato.modules.data.local.dao.EventTriggerLocalHistoryDao_Impl
import com.valrato.modules.data.local.dao.HighLightRecommendBlockDao

import com.valrato.modules.data.local.dao.HighLightRecommendDao
import com.valrato.modules.data.local.dao.HighLightRecommendDao_Impl
import com.valrato.modules.data.local.dao.LockChildrenDao
import com.valrato.modules.data.local.dao.LockChildrenDao_Impl
import com.valrato.modules.data.local.dao.UserDao
import com.valrato.modules.data.local.dao.UserDao_Impl

import kotlin.reflect.KClass

/**
 * This concrete database subclass supplies the schema callbacks, the table list and the DAO
 * objects. Its only state is the seven lazily built DAO holders.
 */
@Suppress("UNCHECKED_CAST")
public class RoomLocal_Impl : RoomLocal() {
  /**
   * Each DAO holder uses Kotlin's default synchronized lazy. The first call to the matching
   * accessor builds the implementation with this database, and every later call from any thread
   * gets that same instance.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  private val _lockChildrenDao: Lazy<LockChildrenDao> = lazy {
    LockChildrenDao_Impl(this)
  }

  private val _drmDao: Lazy<DrmDao> = lazy {
    DrmDao_Impl(this)
  }

  private val _blockRankingDao: Lazy<BlockRankingDao> = lazy {
    BlockRankingDao_Impl(this)
  }

  private val _highLightRecommendDao: Lazy<HighLightRecommendDao> = lazy {
    HighLightRecommendDao_Impl(this)
  }

  private val _highLightRecommendBlockDao: Lazy<HighLightRecommendBlockDao> = lazy {
    HighLightRecommendBlockDao_Impl(this)
  }

  private val _eventTriggerLocalHistoryDao: Lazy<EventTriggerLocalHistoryDao> = lazy {
    EventTriggerLocalHistoryDao_Impl(this)
  }

  /**
   * The first argument is schema version 15. The first string is the same hash that
   * createAllTables writes into room_master_table, which Room compares on open to tell whether the
   * on-disk schema matches this class.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(15,
        "5d73f1515fa92ddf2cac1b1b9c149bae", "136a7fc88919ed0badae29e1e331e50d") {
      // Creates every table in one pass. Because of IF NOT EXISTS, a table that already exists is
      // left as it is, so column changes to an existing table never take effect through this
      // method.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The key is the pair (id, episodeIndex). The same id with episodeIndex "1" and "2" makes
        // two rows, while writing the same pair twice hits one row. timestamp is the only NOT NULL
        // column outside the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `History` (`id` TEXT NOT NULL, `episodeIndex` TEXT NOT NULL, `episodeLabel` TEXT, `episodeDuration` TEXT, `second` TEXT, `titleVietNam` TEXT, `titleEnglish` TEXT, `horizontalImage` TEXT, `userId` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`, `episodeIndex`))")
        // The key (id, type) lets one id appear once per type. For example, ("a","x") and
        // ("a","y") are separate rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LockChildren` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`, `type`))")
        // DrmKeyLive and DrmKeyVod have the same layout but are separate tables, so one id can
        // hold a different key in each.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DrmKeyLive` (`id` TEXT NOT NULL, `key` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DrmKeyVod` (`id` TEXT NOT NULL, `key` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Both response and timestamp are NOT NULL, so every cached row must carry a text response
        // and an integer timestamp alongside its id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `block_ranking_cache` (`id` TEXT NOT NULL, `response` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The composite key (id, highlight_block_id) lets the same item id be stored once per
        // block. Apart from id, only highlight_block_id and is_recommend_data are NOT NULL, and
        // every other column is nullable TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HighLightRecommend` (`id` TEXT NOT NULL, `title` TEXT, `title_page` TEXT, `is_play` TEXT, `time_watched` TEXT, `begin_time` TEXT, `end_time` TEXT, `is_dynamic` TEXT, `type` TEXT, `is_new` TEXT, `image` TEXT, `detail` TEXT, `labels` TEXT, `refer_structure_type` TEXT, `comment_type` TEXT, `highlight_id` TEXT, `channel_name` TEXT, `show_icon_timeshift` TEXT, `timeshift_limit` TEXT, `id_trailer` TEXT, `profile_trailer` TEXT, `is_trailer` TEXT, `is_subscribed` TEXT, `playlist_total` TEXT, `is_premier` TEXT, `is_multicam` TEXT, `label_event` TEXT, `random_position` TEXT, `app_id` TEXT, `pin` TEXT, `livetv_info` TEXT, `poster_overlays` TEXT, `auto_profile` TEXT, `highlight_block_id` TEXT NOT NULL, `is_recommend_data` TEXT NOT NULL, `highlighted_info` TEXT, `trailer_info` TEXT, `itm` TEXT, `achievement_info` TEXT, PRIMARY KEY(`id`, `highlight_block_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HighlightRecommendBlock` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // event_id is the only key, so each event has at most one row. history, is_finish and
        // is_skip are stored as INTEGER NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `EventTriggersHistory` (`event_id` TEXT NOT NULL, `type` TEXT NOT NULL, `history` INTEGER NOT NULL, `is_finish` INTEGER NOT NULL, `is_skip` INTEGER NOT NULL, `convert_data` TEXT NOT NULL, PRIMARY KEY(`event_id`))")
        // Room's bookkeeping table is created after the eight user tables, so its hash row is
        // written only once every table statement above has run.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single row, so running this method again
        // overwrites the stored hash instead of adding a second row. The value must equal the
        // first hash passed to the delegate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d73f1515fa92ddf2cac1b1b9c149bae')")
      }

      // Drops the same eight tables that createAllTables makes but leaves room_master_table alone.
      // Because of IF EXISTS, it also runs without error on a partly built file.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `History`")
        connection.execSQL("DROP TABLE IF EXISTS `LockChildren`")
        connection.execSQL("DROP TABLE IF EXISTS `DrmKeyLive`")
        connection.execSQL("DROP TABLE IF EXISTS `DrmKeyVod`")
        connection.execSQL("DROP TABLE IF EXISTS `block_ranking_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `HighLightRecommend`")
        connection.execSQL("DROP TABLE IF EXISTS `HighlightRecommendBlock`")
        connection.execSQL("DROP TABLE IF EXISTS `EventTriggersHistory`")
      }

      // No extra work runs after the tables are first created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open, so observers of the tables registered in createInvalidationTracker
        // receive change notices from the start.
        internalInitInvalidationTracker(connection)
      }

      // Room's helper removes full-text-search sync triggers before any migration runs. No table
      // here declares FTS, which matches the empty shadow-table map in createInvalidationTracker.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit = dropFtsSyncTriggers(connection)

      // No step runs after migrations finish.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the on-disk schema table by table in a fixed order, History first and
      // EventTriggersHistory last. It returns at the first mismatch, so a failure message names
      // only one table even when several differ.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Map keys are column names. Each Column gives the SQL type, the NOT NULL flag and the
        // primary-key position, which is 0 for columns outside the key.
        val _columnsHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is key position 1 and episodeIndex is position 2, matching the order in PRIMARY
        // KEY(`id`, `episodeIndex`). Swapping them in either place makes validation fail.
        _columnsHistory.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsHistory.put("episodeIndex", TableInfo.Column("episodeIndex", "TEXT", true, 2, null,
            1))
        _columnsHistory.put("episodeLabel", TableInfo.Column("episodeLabel", "TEXT", false, 0, null,
            1))
        _columnsHistory.put("episodeDuration", TableInfo.Column("episodeDuration", "TEXT", false, 0,
            null, 1))
        _columnsHistory.put("second", TableInfo.Column("second", "TEXT", false, 0, null, 1))
        _columnsHistory.put("titleVietNam", TableInfo.Column("titleVietNam", "TEXT", false, 0, null,
            1))
        _columnsHistory.put("titleEnglish", TableInfo.Column("titleEnglish", "TEXT", false, 0, null,
            1))
        _columnsHistory.put("horizontalImage", TableInfo.Column("horizontalImage", "TEXT", false, 0,
            null, 1))
        _columnsHistory.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, 1))
        // Types and NOT NULL flags must agree with the CREATE statement. For example, timestamp is
        // INTEGER with notNull true here and INTEGER NOT NULL there.
        _columnsHistory.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        // These empty sets declare that History is expected to have no foreign keys and no
        // indices.
        val _foreignKeysHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHistory: TableInfo = TableInfo("History", _columnsHistory, _foreignKeysHistory,
            _indicesHistory)
        // read queries the live connection for the actual layout of History. A missing table reads
        // back with no columns, so the comparison below fails.
        val _existingHistory: TableInfo = read(connection, "History")
        // Worked case: an existing History table without userId reads back nine columns against
        // the ten expected. Equality fails, and opening stops with the result below.
        if (!_infoHistory.equals(_existingHistory)) {
          // The message names the table and its entity class. It then gives the expected
          // description under "Expected:" and the layout read from disk under "Found:", so both
          // can be compared side by side.
          return RoomOpenDelegate.ValidationResult(false, """
              |History(com.valrato.modules.data.model.entity.History).
              | Expected:
              |""".trimMargin() + _infoHistory + """
              |
              | Found:
              |""".trimMargin() + _existingHistory)
        }
        // LockChildren is expected to hold only its two key columns, with id at position 1 and
        // type at position 2.
        val _columnsLockChildren: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLockChildren.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsLockChildren.put("type", TableInfo.Column("type", "TEXT", true, 2, null, 1))
        val _foreignKeysLockChildren: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLockChildren: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLockChildren: TableInfo = TableInfo("LockChildren", _columnsLockChildren,
            _foreignKeysLockChildren, _indicesLockChildren)
        val _existingLockChildren: TableInfo = read(connection, "LockChildren")
        if (!_infoLockChildren.equals(_existingLockChildren)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LockChildren(com.valrato.modules.data.model.entity.LockChildren).
              | Expected:
              |""".trimMargin() + _infoLockChildren + """
              |
              | Found:
              |""".trimMargin() + _existingLockChildren)
        }
        // key is NOT NULL but lies outside the primary key, so its position is 0. DrmKeyVod below
        // is checked against this same two-column shape.
        val _columnsDrmKeyLive: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDrmKeyLive.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsDrmKeyLive.put("key", TableInfo.Column("key", "TEXT", true, 0, null, 1))
        val _foreignKeysDrmKeyLive: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDrmKeyLive: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDrmKeyLive: TableInfo = TableInfo("DrmKeyLive", _columnsDrmKeyLive,
            _foreignKeysDrmKeyLive, _indicesDrmKeyLive)
        val _existingDrmKeyLive: TableInfo = read(connection, "DrmKeyLive")
        if (!_infoDrmKeyLive.equals(_existingDrmKeyLive)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DrmKeyLive(com.valrato.modules.data.model.drm.DrmKeyLive).
              | Expected:
              |""".trimMargin() + _infoDrmKeyLive + """
              |
              | Found:
              |""".trimMargin() + _existingDrmKeyLive)
        }
        val _columnsDrmKeyVod: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDrmKeyVod.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsDrmKeyVod.put("key", TableInfo.Column("key", "TEXT", true, 0, null, 1))
        val _foreignKeysDrmKeyVod: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDrmKeyVod: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDrmKeyVod: TableInfo = TableInfo("DrmKeyVod", _columnsDrmKeyVod,
            _foreignKeysDrmKeyVod, _indicesDrmKeyVod)
        val _existingDrmKeyVod: TableInfo = read(connection, "DrmKeyVod")
        if (!_infoDrmKeyVod.equals(_existingDrmKeyVod)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DrmKeyVod(com.valrato.modules.data.model.drm.DrmKeyVod).
              | Expected:
              |""".trimMargin() + _infoDrmKeyVod + """
              |
              | Found:
              |""".trimMargin() + _existingDrmKeyVod)
        }
        // The expected table name is the snake_case block_ranking_cache. It must match the CREATE,
        // DROP, tracker and clear lists character for character.
        val _columnsBlockRankingCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBlockRankingCache.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsBlockRankingCache.put("response", TableInfo.Column("response", "TEXT", true, 0, null,
            1))
        _columnsBlockRankingCache.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysBlockRankingCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBlockRankingCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBlockRankingCache: TableInfo = TableInfo("block_ranking_cache",
            _columnsBlockRankingCache, _foreignKeysBlockRankingCache, _indicesBlockRankingCache)
        val _existingBlockRankingCache: TableInfo = read(connection, "block_ranking_cache")
        if (!_infoBlockRankingCache.equals(_existingBlockRankingCache)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |block_ranking_cache(com.valrato.modules.data.model.entity.BlockRankingCacheEntity).
              | Expected:
              |""".trimMargin() + _infoBlockRankingCache + """
              |
              | Found:
              |""".trimMargin() + _existingBlockRankingCache)
        }
        // Holds one entry per column of the HighLightRecommend CREATE statement, all of type TEXT.
        // Adding or removing a field means changing both lists, and with them the schema version
        // and identity hash.
        val _columnsHighLightRecommend: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsHighLightRecommend.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsHighLightRecommend.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            1))
        _columnsHighLightRecommend.put("title_page", TableInfo.Column("title_page", "TEXT", false,
            0, null, 1))
        _columnsHighLightRecommend.put("is_play", TableInfo.Column("is_play", "TEXT", false, 0, null,
            1))
        _columnsHighLightRecommend.put("time_watched", TableInfo.Column("time_watched", "TEXT",
            false, 0, null, 1))
        _columnsHighLightRecommend.put("begin_time", TableInfo.Column("begin_time", "TEXT", false, 0,
            null, 1))
        _columnsHighLightRecommend.put("end_time", TableInfo.Column("end_time", "TEXT", false, 0,
            null, 1))
        _columnsHighLightRecommend.put("is_dynamic", TableInfo.Column("is_dynamic", "TEXT", false, 0,
            null, 1))
        _columnsHighLightRecommend.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsHighLightRecommend.put("is_new", TableInfo.Column("is_new", "TEXT", false, 0, null,
            1))
        _columnsHighLightRecommend.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
        _columnsHighLightRecommend.put("detail", TableInfo.Column("detail", "TEXT", false, 0, null,
            1))
        _columnsHighLightRecommend.put("labels", TableInfo.Column("labels", "TEXT", false, 0, null, 1))
        _columnsHighLightRecommend.put("refer_structure_type",
            TableInfo.Column("refer_structure_type", "TEXT", false, 0, null, 1))
        _columnsHighLightRecommend.put("comment_type", TableInfo.Column("comment_type", "TEXT", false,
            0, null, 1))
        _columnsHighLightRecommend.put("highlight_id", TableInfo.Column("highlight_id", "TEXT",
            false, 0, null, 1))
        _columnsHighLightRecommend.put("channel_name", TableInfo.Column("channel_name", "TEXT",
            false, 0, null, 1))
        _columnsHighLightRecommend.put("show_icon_timeshift",
            TableInfo.Column("show_icon_timeshift", "TEXT", false, 0, null, 1))
        _columnsHighLightRecommend.put("timeshift_limit", TableInfo.Column("timeshift_limit", "TEXT",
            false, 0, null, 1))
        _columnsHighLightRecommend.put("id_trailer", TableInfo.Column("id_trailer", "TEXT", false, 0,
            null, 1))
        _columnsHighLightRecommend.put("profile_trailer", TableInfo.Column("profile_trailer", "TEXT",
            false, 0, null, 1))
        _columnsHighLightRecommend.put("is_trailer", TableInfo.Column("is_trailer", "TEXT", false, 0,
            null, 1))
        _columnsHighLightRecommend.put("is_subscribed", TableInfo.Column("is_subscribed", "TEXT",
            false, 0, null, 1))
        _columnsHighLightRecommend.put("playlist_total", TableInfo.Column("playlist_total", "TEXT",
            false, 0, null, 1))
        _columnsHighLightRecommend.put("is_premier", TableInfo.Column("is_premier", "TEXT", false, 0,
            null, 1))
        _columnsHighLightRecommend.put("is_multicam", TableInfo.Column("is_multicam", "TEXT", false,
            0, null, 1))
        _columnsHighLightRecommend.put("label_event", TableInfo.Column("label_event", "TEXT", false,
            0, null, 1))
        _columnsHighLightRecommend.put("random_position", TableInfo.Column("random_position", "TEXT",
            false, 0, null, 1))
        _columnsHighLightRecommend.put("app_id", TableInfo.Column("app_id", "TEXT", false, 0, null, 1))
        _columnsHighLightRecommend.put("pin", TableInfo.Column("pin", "TEXT", false, 0, null, 1))
        _columnsHighLightRecommend.put("livetv_info", TableInfo.Column("livetv_info", "TEXT", false,
            0, null, 1))
        _columnsHighLightRecommend.put("poster_overlays", TableInfo.Column("poster_overlays", "TEXT",
            false, 0, null, 1))
        _columnsHighLightRecommend.put("auto_profile", TableInfo.Column("auto_profile", "TEXT", false,
            0, null, 1))
        // highlight_block_id is key position 2 after id, mirroring PRIMARY KEY(`id`,
        // `highlight_block_id`).
        _columnsHighLightRecommend.put("highlight_block_id",
            TableInfo.Column("highlight_block_id", "TEXT", true, 2, null, 1))
        // is_recommend_data is NOT NULL but outside the key, so inserts must always supply it.
        _columnsHighLightRecommend.put("is_recommend_data",
            TableInfo.Column("is_recommend_data", "TEXT", true, 0, null, 1))
        _columnsHighLightRecommend.put("highlighted_info", TableInfo.Column("highlighted_info",
            "TEXT", false, 0, null, 1))
        _columnsHighLightRecommend.put("trailer_info", TableInfo.Column("trailer_info", "TEXT", false,
            0, null, 1))
        _columnsHighLightRecommend.put("itm", TableInfo.Column("itm", "TEXT", false, 0, null, 1))
        _columnsHighLightRecommend.put("achievement_info", TableInfo.Column("achievement_info",
            "TEXT", false, 0, null, 1))
        val _foreignKeysHighLightRecommend: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHighLightRecommend: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHighLightRecommend: TableInfo = TableInfo("HighLightRecommend",
            _columnsHighLightRecommend, _foreignKeysHighLightRecommend, _indicesHighLightRecommend)
        val _existingHighLightRecommend: TableInfo = read(connection, "HighLightRecommend")
        if (!_infoHighLightRecommend.equals(_existingHighLightRecommend)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |HighLightRecommend(com.valrato.modules.data.model.entity.playos.BlockItem).
              | Expected:
              |""".trimMargin() + _infoHighLightRecommend + """
              |
              | Found:
              |""".trimMargin() + _existingHighLightRecommend)
        }
        // Two columns are expected: id as the sole key and timestamp as INTEGER NOT NULL.
        val _columnsHighlightRecommendBlock: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsHighlightRecommendBlock.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsHighlightRecommendBlock.put("timestamp", TableInfo.Column("timestamp", "INTEGER",
            true, 0, null, 1))
        val _foreignKeysHighlightRecommendBlock: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHighlightRecommendBlock: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHighlightRecommendBlock: TableInfo = TableInfo("HighlightRecommendBlock",
            _columnsHighlightRecommendBlock, _foreignKeysHighlightRecommendBlock,
            _indicesHighlightRecommendBlock)
        val _existingHighlightRecommendBlock: TableInfo = read(connection,
            "HighlightRecommendBlock")
        if (!_infoHighlightRecommendBlock.equals(_existingHighlightRecommendBlock)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |HighlightRecommendBlock(com.valrato.modules.data.model.entity.recommend.HighlightRecommendBlock).
              | Expected:
              |""".trimMargin() + _infoHighlightRecommendBlock + """
              |
              | Found:
              |""".trimMargin() + _existingHighlightRecommendBlock)
        }
        // event_id is the only key column. The other five columns are all NOT NULL: history,
        // is_finish and is_skip as INTEGER, and type and convert_data as TEXT.
        val _columnsEventTriggersHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEventTriggersHistory.put("event_id", TableInfo.Column("event_id", "TEXT", true, 1,
            null, 1))
        _columnsEventTriggersHistory.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsEventTriggersHistory.put("history", TableInfo.Column("history", "INTEGER", true, 0,
            null, 1))
        _columnsEventTriggersHistory.put("is_finish", TableInfo.Column("is_finish", "INTEGER", true,
            0, null, 1))
        _columnsEventTriggersHistory.put("is_skip", TableInfo.Column("is_skip", "INTEGER", true, 0,
            null, 1))
        _columnsEventTriggersHistory.put("convert_data", TableInfo.Column("convert_data", "TEXT",
            true, 0, null, 1))
        val _foreignKeysEventTriggersHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEventTriggersHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEventTriggersHistory: TableInfo = TableInfo("EventTriggersHistory",
            _columnsEventTriggersHistory, _foreignKeysEventTriggersHistory,
            _indicesEventTriggersHistory)
        val _existingEventTriggersHistory: TableInfo = read(connection, "EventTriggersHistory")
        if (!_infoEventTriggersHistory.equals(_existingEventTriggersHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |EventTriggersHistory(com.valrato.modules.data.model.entity.event_trigger.EventTriggerLocalHistory).
              | Expected:
              |""".trimMargin() + _infoEventTriggersHistory + """
              |
              | Found:
              |""".trimMargin() + _existingEventTriggersHistory)
        }
        // Reached only when all eight tables matched their expected layouts.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Registers the eight table names for change tracking. Both maps are empty because no table has
   * FTS shadow tables and no views are declared.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // This list must stay in step with createAllTables. A table left out here would not notify
    // observers when its rows change.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "History", "LockChildren",
        "DrmKeyLive", "DrmKeyVod", "block_ranking_cache", "HighLightRecommend",
        "HighlightRecommendBlock", "EventTriggersHistory")
  }

  /**
   * Deletes the rows of all eight tables but keeps the tables themselves and room_master_table.
   * The false argument is the foreign-key flag, which fits validation expecting no foreign keys
   * anywhere.
   */
  public override fun clearAllTables() {
    super.performClear(false, "History", "LockChildren", "DrmKeyLive", "DrmKeyVod",
        "block_ranking_cache", "HighLightRecommend", "HighlightRecommendBlock",
        "EventTriggersHistory")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing, so Room
   * can check when the database is built that those converters were supplied.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LockChildrenDao::class, LockChildrenDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DrmDao::class, DrmDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BlockRankingDao::class, BlockRankingDao_Impl.getRequiredConverters())
    // This entry and the EventTriggerLocalHistoryDao entry read requiredConverters as a property
    // rather than calling a getter. The map stores whatever list each implementation exposes.
    _typeConvertersMap.put(HighLightRecommendDao::class,
        HighLightRecommendDao_Impl.requiredConverters)
    _typeConvertersMap.put(HighLightRecommendBlockDao::class,
        HighLightRecommendBlockDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EventTriggerLocalHistoryDao::class,
        EventTriggerLocalHistoryDao_Impl.requiredConverters)
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so the builder is asked for no AutoMigrationSpec classes.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Contributes no automatic migration steps and never reads the spec map it receives.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the shared lazy instance, building it on first use. Repeated calls
   * always return the same DAO object.
   */
  public override fun userDao(): UserDao {
    return _userDao.value
  }

  public override fun lockChildrenDao(): LockChildrenDao {
    return _lockChildrenDao.value
  }

  public override fun drmDao(): DrmDao {
    return _drmDao.value
  }

  public override fun blockRankingDao(): BlockRankingDao {
    return _blockRankingDao.value
  }

  public override fun highLightRecommendDao(): HighLightRecommendDao {
    return _highLightRecommendDao.value
  }

  public override fun highLightRecommendBlockDao(): HighLightRecommendBlockDao {
    return _highLightRecommendBlockDao.value
  }

  public override fun eventTriggerLocalHistoryDao(): EventTriggerLocalHistoryDao {
    return _eventTriggerLocalHistoryDao.value
  }
}
