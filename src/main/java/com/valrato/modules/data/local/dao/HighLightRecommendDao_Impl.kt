/*
 * Stores and loads lists of BlockItem rows in the HighLightRecommend table on top of a
 * RoomDatabase, grouping them by their highlight_block_id value. Writes go through an
 * EntityInsertAdapter that binds all 39 columns of one entity per row. A shared Converters
 * instance turns nested objects and lists into text on the way in and back into objects on the way
 * out. Reads look up each column by name and rebuild every entity through its constructor. Each
 * public method is a suspend function run through performSuspending: delete and insert run as
 * writes inside a transaction, while the select is read-only and runs without one.
 */
package com.valrato.modules.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valrato.modules.data.model.Converters
import com.valrato.modules.data.model.entity.PosterOverlay
import com.valrato.modules.data.model.entity.playos.BlockItem
import kotlin.reflect.KClass

/**
 * Silences compiler warnings about casts and deprecated APIs for the whole class; it has no effect
 * on runtime behaviour.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class HighLightRecommendDao_Impl(
  private val __db: RoomDatabase,
) : HighLightRecommendDao {
  /**
   * One Converters instance serves both the write adapter and the read loop, so both directions
   * use the same text form for nested values. The adapter only reads this field inside bind, which
   * runs at insert time, long after construction has set it.
   */
  private val __converters: Converters = Converters()

  /**
   * Prepares the INSERT once per insert call and binds each BlockItem into it in turn. The
   * parameter positions used in bind must follow the same order as the column list in createQuery.
   */
  private val __insertAdapterOfBlockItem: EntityInsertAdapter<BlockItem> = object :
      EntityInsertAdapter<BlockItem>() {
    // With INSERT OR REPLACE, a row that breaks a uniqueness constraint of the table removes the
    // existing row and takes its place instead of failing. Placeholder n receives the value bound
    // at index n in bind, so a new column must be added in both places at the same position. For
    // example, the 11th column, image, is filled by bindText(11, ...).
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `HighLightRecommend` (`id`,`title`,`title_page`,`is_play`,`time_watched`,`begin_time`,`end_time`,`is_dynamic`,`type`,`is_new`,`image`,`detail`,`labels`,`refer_structure_type`,`comment_type`,`highlight_id`,`channel_name`,`show_icon_timeshift`,`timeshift_limit`,`id_trailer`,`profile_trailer`,`is_trailer`,`is_subscribed`,`playlist_total`,`is_premier`,`is_multicam`,`label_event`,`random_position`,`app_id`,`pin`,`livetv_info`,`poster_overlays`,`auto_profile`,`highlight_block_id`,`is_recommend_data`,`highlighted_info`,`trailer_info`,`itm`,`achievement_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Every column is bound either as text or as NULL, with no numeric binds. Flags, counts and
    // times are therefore stored exactly as the strings held in the entity.
    protected override fun bind(statement: SQLiteStatement, entity: BlockItem) {
      // id, highlightBlockId and isRecommendData go straight to bindText, which takes a non-null
      // String, so the entity holds these three as non-null. Every other plain field becomes NULL
      // when absent, as title does at position 2.
      statement.bindText(1, entity.id)
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpTitle)
      }
      val _tmpTitlePage: String? = entity.titlePage
      if (_tmpTitlePage == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpTitlePage)
      }
      // playDirect is stored in the is_play column. Several property names differ from their
      // column names, such as startTime in begin_time and totalVideoInPlaylist in playlist_total.
      // The read side must look up the same column names.
      val _tmpPlayDirect: String? = entity.playDirect
      if (_tmpPlayDirect == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpPlayDirect)
      }
      val _tmpTimeWatched: String? = entity.timeWatched
      if (_tmpTimeWatched == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpTimeWatched)
      }
      val _tmpStartTime: String? = entity.startTime
      if (_tmpStartTime == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpStartTime)
      }
      val _tmpEndTime: String? = entity.endTime
      if (_tmpEndTime == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpEndTime)
      }
      val _tmpIsDynamic: String? = entity.isDynamic
      if (_tmpIsDynamic == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpIsDynamic)
      }
      val _tmpType: String? = entity.type
      if (_tmpType == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpType)
      }
      val _tmpIsNew: String? = entity.isNew
      if (_tmpIsNew == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpIsNew)
      }
      val _tmpImage: BlockItem.Image? = entity.image
      // For image, detail and trailerInformation the null check happens here, so their converters
      // only ever receive a non-null object. A null image skips the converter entirely and
      // position 11 gets NULL.
      val _tmpImage_1: String? = if (_tmpImage == null) null else __converters.fromBlockItemImageResponse(_tmpImage)
      if (_tmpImage_1 == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpImage_1)
      }
      val _tmpDetail: BlockItem.Detail? = entity.detail
      val _tmpDetail_1: String? = if (_tmpDetail == null) null else __converters.fromBlockItemDetailResponse(_tmpDetail)
      if (_tmpDetail_1 == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpDetail_1)
      }
      val _tmpLabel: List<BlockItem.Label>? = entity.label
      // The list converters receive the value even when it is null and decide for themselves what
      // text, if any, to return. A null result binds NULL; any string binds as text.
      val _tmp: String? = __converters.fromListLabel(_tmpLabel)
      if (_tmp == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmp)
      }
      val _tmpReferStructureType: String? = entity.referStructureType
      if (_tmpReferStructureType == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpReferStructureType)
      }
      val _tmpCommentType: String? = entity.commentType
      if (_tmpCommentType == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpCommentType)
      }
      val _tmpHighlightId: String? = entity.highlightId
      if (_tmpHighlightId == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpHighlightId)
      }
      val _tmpChannelName: String? = entity.channelName
      if (_tmpChannelName == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpChannelName)
      }
      val _tmpShowTimeShift: String? = entity.showTimeShift
      if (_tmpShowTimeShift == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpShowTimeShift)
      }
      val _tmpTimeShiftLimit: String? = entity.timeShiftLimit
      if (_tmpTimeShiftLimit == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpTimeShiftLimit)
      }
      val _tmpIdTrailer: String? = entity.idTrailer
      if (_tmpIdTrailer == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, _tmpIdTrailer)
      }
      val _tmpIdBitrates: List<String>? = entity.idBitrates
      // idBitrates, a list of strings, is stored in the profile_trailer column.
      val _tmp_1: String? = __converters.fromListString(_tmpIdBitrates)
      if (_tmp_1 == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmp_1)
      }
      val _tmpIsTrailer: String? = entity.isTrailer
      if (_tmpIsTrailer == null) {
        statement.bindNull(22)
      } else {
        statement.bindText(22, _tmpIsTrailer)
      }
      val _tmpIsSubscribed: String? = entity.isSubscribed
      if (_tmpIsSubscribed == null) {
        statement.bindNull(23)
      } else {
        statement.bindText(23, _tmpIsSubscribed)
      }
      val _tmpTotalVideoInPlaylist: String? = entity.totalVideoInPlaylist
      if (_tmpTotalVideoInPlaylist == null) {
        statement.bindNull(24)
      } else {
        statement.bindText(24, _tmpTotalVideoInPlaylist)
      }
      val _tmpIsPremier: String? = entity.isPremier
      if (_tmpIsPremier == null) {
        statement.bindNull(25)
      } else {
        statement.bindText(25, _tmpIsPremier)
      }
      val _tmpIsMulticam: String? = entity.isMulticam
      if (_tmpIsMulticam == null) {
        statement.bindNull(26)
      } else {
        statement.bindText(26, _tmpIsMulticam)
      }
      val _tmpLabelEvent: String? = entity.labelEvent
      if (_tmpLabelEvent == null) {
        statement.bindNull(27)
      } else {
        statement.bindText(27, _tmpLabelEvent)
      }
      val _tmpRandomPosition: String? = entity.randomPosition
      if (_tmpRandomPosition == null) {
        statement.bindNull(28)
      } else {
        statement.bindText(28, _tmpRandomPosition)
      }
      val _tmpAppId: String? = entity.appId
      if (_tmpAppId == null) {
        statement.bindNull(29)
      } else {
        statement.bindText(29, _tmpAppId)
      }
      val _tmpPin: String? = entity.pin
      if (_tmpPin == null) {
        statement.bindNull(30)
      } else {
        statement.bindText(30, _tmpPin)
      }
      val _tmpLiveTvInformation: BlockItem.LiveTvInformation? = entity.liveTvInformation
      // Unlike image and detail, liveTvInformation is handed to its converter without a prior null
      // check. Whether a null becomes NULL depends on what that converter returns.
      val _tmpLiveTvInformation_1: String? =
          __converters.fromBlockItemLiveTvInformationResponse(_tmpLiveTvInformation)
      if (_tmpLiveTvInformation_1 == null) {
        statement.bindNull(31)
      } else {
        statement.bindText(31, _tmpLiveTvInformation_1)
      }
      val _tmpPosterOverlays: List<PosterOverlay>? = entity.posterOverlays
      // posterOverlays follows the same pattern as the other lists: the nullable list goes to the
      // converter, and its result decides between NULL and text at position 32.
      val _tmp_2: String? = __converters.fromListPosterOverlay(_tmpPosterOverlays)
      if (_tmp_2 == null) {
        statement.bindNull(32)
      } else {
        statement.bindText(32, _tmp_2)
      }
      val _tmpAutoProfile: String? = entity.autoProfile
      if (_tmpAutoProfile == null) {
        statement.bindNull(33)
      } else {
        statement.bindText(33, _tmpAutoProfile)
      }
      // highlight_block_id is the value that the delete and the select filter on. Rows can only be
      // found or removed later by the string bound here.
      statement.bindText(34, entity.highlightBlockId)
      statement.bindText(35, entity.isRecommendData)
      val _tmpRibbonsInformation: List<BlockItem.RibbonInformation>? = entity.ribbonsInformation
      // ribbonsInformation is written to the highlighted_info column.
      val _tmp_3: String? = __converters.fromListBlockItemRibbonsInformation(_tmpRibbonsInformation)
      if (_tmp_3 == null) {
        statement.bindNull(36)
      } else {
        statement.bindText(36, _tmp_3)
      }
      val _tmpTrailerInformation: BlockItem.TrailerInformation? = entity.trailerInformation
      val _tmpTrailerInformation_1: String? =
          if (_tmpTrailerInformation == null) null else
              __converters.fromBlockItemTrailerInformationResponse(_tmpTrailerInformation)
      if (_tmpTrailerInformation_1 == null) {
        statement.bindNull(37)
      } else {
        statement.bindText(37, _tmpTrailerInformation_1)
      }
      val _tmpItm: String? = entity.itm
      if (_tmpItm == null) {
        statement.bindNull(38)
      } else {
        statement.bindText(38, _tmpItm)
      }
      val _tmpAchievementInfo: List<BlockItem.RibbonInformation>? = entity.achievementInfo
      // achievementInfo has the same element type as ribbonsInformation, so it reuses that
      // converter and is written to achievement_info.
      val _tmp_4: String? =
          __converters.fromListBlockItemRibbonsInformation(_tmpAchievementInfo)
      if (_tmp_4 == null) {
        statement.bindNull(39)
      } else {
        statement.bindText(39, _tmp_4)
      }
    }
  }

  /**
   * Removes every row whose highlight_block_id equals the argument. A block id with no rows leaves
   * the table unchanged and raises no error. The two flags ask performSuspending for a writable
   * connection inside a transaction.
   */
  public override suspend fun deleteListHighLightRecommendItem(highlightBlockId: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM HighlightRecommend WHERE highlight_block_id = ?"
    // use closes the prepared statement when the block ends, including when binding or stepping
    // throws. The table name is written HighlightRecommend here and HighLightRecommend in the
    // insert. SQLite matches table names without regard to ASCII case, so both refer to the same
    // table.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, highlightBlockId)
      // A single step runs the DELETE to completion; the statement returns no rows.
      _stmt.step()
    }
  }

  /**
   * Returns every row stored for the given block id, in whatever order SQLite yields them, since
   * the query has no ORDER BY. No match gives an empty list, never null. The flags request a
   * read-only connection outside a transaction.
   */
  public override suspend fun getListHighLightRecommendItem(highlightBlockId: String):
      List<BlockItem> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM HighlightRecommend WHERE highlight_block_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, highlightBlockId)
      // Column positions are resolved by name once, before the loop, because SELECT * fixes no
      // column order in the code. getColumnIndexOrThrow throws when a name is missing, so a table
      // lacking any of these 39 columns fails the whole call rather than returning partial items.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfTitlePage: Int = getColumnIndexOrThrow(_stmt, "title_page")
      // is_play feeds playDirect, begin_time feeds startTime, profile_trailer feeds idBitrates and
      // highlighted_info feeds ribbonsInformation. These pairings mirror the column names used by
      // the insert adapter.
      val _columnIndexOfPlayDirect: Int = getColumnIndexOrThrow(_stmt, "is_play")
      val _columnIndexOfTimeWatched: Int = getColumnIndexOrThrow(_stmt, "time_watched")
      val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "begin_time")
      val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "end_time")
      val _columnIndexOfIsDynamic: Int = getColumnIndexOrThrow(_stmt, "is_dynamic")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
      val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
      val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "labels")
      val _columnIndexOfReferStructureType: Int = getColumnIndexOrThrow(_stmt, "refer_structure_type")
      val _columnIndexOfCommentType: Int = getColumnIndexOrThrow(_stmt, "comment_type")
      val _columnIndexOfHighlightId: Int = getColumnIndexOrThrow(_stmt, "highlight_id")
      val _columnIndexOfChannelName: Int = getColumnIndexOrThrow(_stmt, "channel_name")
      val _columnIndexOfShowTimeShift: Int = getColumnIndexOrThrow(_stmt, "show_icon_timeshift")
      val _columnIndexOfTimeShiftLimit: Int = getColumnIndexOrThrow(_stmt, "timeshift_limit")
      val _columnIndexOfIdTrailer: Int = getColumnIndexOrThrow(_stmt, "id_trailer")
      val _columnIndexOfIdBitrates: Int = getColumnIndexOrThrow(_stmt, "profile_trailer")
      val _columnIndexOfIsTrailer: Int = getColumnIndexOrThrow(_stmt, "is_trailer")
      val _columnIndexOfIsSubscribed: Int = getColumnIndexOrThrow(_stmt, "is_subscribed")
      val _columnIndexOfTotalVideoInPlaylist: Int = getColumnIndexOrThrow(_stmt, "playlist_total")
      val _columnIndexOfIsPremier: Int = getColumnIndexOrThrow(_stmt, "is_premier")
      val _columnIndexOfIsMulticam: Int = getColumnIndexOrThrow(_stmt, "is_multicam")
      val _columnIndexOfLabelEvent: Int = getColumnIndexOrThrow(_stmt, "label_event")
      val _columnIndexOfRandomPosition: Int = getColumnIndexOrThrow(_stmt, "random_position")
      val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
      val _columnIndexOfPin: Int = getColumnIndexOrThrow(_stmt, "pin")
      val _columnIndexOfLiveTvInformation: Int = getColumnIndexOrThrow(_stmt, "livetv_info")
      val _columnIndexOfPosterOverlays: Int = getColumnIndexOrThrow(_stmt, "poster_overlays")
      val _columnIndexOfAutoProfile: Int = getColumnIndexOrThrow(_stmt, "auto_profile")
      val _columnIndexOfHighlightBlockId: Int = getColumnIndexOrThrow(_stmt, "highlight_block_id")
      val _columnIndexOfIsRecommendData: Int = getColumnIndexOrThrow(_stmt, "is_recommend_data")
      val _columnIndexOfRibbonsInformation: Int = getColumnIndexOrThrow(_stmt, "highlighted_info")
      val _columnIndexOfTrailerInformation: Int = getColumnIndexOrThrow(_stmt, "trailer_info")
      val _columnIndexOfItm: Int = getColumnIndexOrThrow(_stmt, "itm")
      val _columnIndexOfAchievementInfo: Int = getColumnIndexOrThrow(_stmt, "achievement_info")
      // Each loop pass turns one row into one item. step returns false after the last row, so an
      // empty result leaves this list empty.
      val _result: MutableList<BlockItem> = mutableListOf()
      while (_stmt.step()) {
        val _item: BlockItem
        val _tmpId: String
        // id, highlight_block_id and is_recommend_data are read without an isNull check, because
        // the entity holds them as non-null strings. This matches the unchecked binds in the
        // insert adapter.
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpTitlePage: String?
        if (_stmt.isNull(_columnIndexOfTitlePage)) {
          _tmpTitlePage = null
        } else {
          _tmpTitlePage = _stmt.getText(_columnIndexOfTitlePage)
        }
        val _tmpPlayDirect: String?
        if (_stmt.isNull(_columnIndexOfPlayDirect)) {
          _tmpPlayDirect = null
        } else {
          _tmpPlayDirect = _stmt.getText(_columnIndexOfPlayDirect)
        }
        val _tmpTimeWatched: String?
        if (_stmt.isNull(_columnIndexOfTimeWatched)) {
          _tmpTimeWatched = null
        } else {
          _tmpTimeWatched = _stmt.getText(_columnIndexOfTimeWatched)
        }
        val _tmpStartTime: String?
        if (_stmt.isNull(_columnIndexOfStartTime)) {
          _tmpStartTime = null
        } else {
          _tmpStartTime = _stmt.getText(_columnIndexOfStartTime)
        }
        val _tmpEndTime: String?
        if (_stmt.isNull(_columnIndexOfEndTime)) {
          _tmpEndTime = null
        } else {
          _tmpEndTime = _stmt.getText(_columnIndexOfEndTime)
        }
        val _tmpIsDynamic: String?
        if (_stmt.isNull(_columnIndexOfIsDynamic)) {
          _tmpIsDynamic = null
        } else {
          _tmpIsDynamic = _stmt.getText(_columnIndexOfIsDynamic)
        }
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpIsNew: String?
        if (_stmt.isNull(_columnIndexOfIsNew)) {
          _tmpIsNew = null
        } else {
          _tmpIsNew = _stmt.getText(_columnIndexOfIsNew)
        }
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfImage)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfImage)
        }
        val _tmpImage: BlockItem.Image?
        _tmpImage = if (_tmp == null) null else __converters.toBlockItemImageResponse(_tmp)
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfDetail)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfDetail)
        }
        val _tmpDetail: BlockItem.Detail?
        _tmpDetail = if (_tmp_1 == null) null else __converters.toBlockItemDetailResponse(_tmp_1)
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfLabel)
        }
        val _tmpLabel: List<BlockItem.Label>
        // List columns are passed to their converter even when the stored value is NULL, and the
        // result is typed as a non-null list. A list written as null therefore does not come back
        // as null.
        _tmpLabel = __converters.toListLabel(_tmp_2)
        val _tmpReferStructureType: String?
        if (_stmt.isNull(_columnIndexOfReferStructureType)) {
          _tmpReferStructureType = null
        } else {
          _tmpReferStructureType = _stmt.getText(_columnIndexOfReferStructureType)
        }
        val _tmpCommentType: String?
        if (_stmt.isNull(_columnIndexOfCommentType)) {
          _tmpCommentType = null
        } else {
          _tmpCommentType = _stmt.getText(_columnIndexOfCommentType)
        }
        val _tmpHighlightId: String?
        if (_stmt.isNull(_columnIndexOfHighlightId)) {
          _tmpHighlightId = null
        } else {
          _tmpHighlightId = _stmt.getText(_columnIndexOfHighlightId)
        }
        val _tmpChannelName: String?
        if (_stmt.isNull(_columnIndexOfChannelName)) {
          _tmpChannelName = null
        } else {
          _tmpChannelName = _stmt.getText(_columnIndexOfChannelName)
        }
        val _tmpShowTimeShift: String?
        if (_stmt.isNull(_columnIndexOfShowTimeShift)) {
          _tmpShowTimeShift = null
        } else {
          _tmpShowTimeShift = _stmt.getText(_columnIndexOfShowTimeShift)
        }
        val _tmpTimeShiftLimit: String?
        if (_stmt.isNull(_columnIndexOfTimeShiftLimit)) {
          _tmpTimeShiftLimit = null
        } else {
          _tmpTimeShiftLimit = _stmt.getText(_columnIndexOfTimeShiftLimit)
        }
        val _tmpIdTrailer: String?
        if (_stmt.isNull(_columnIndexOfIdTrailer)) {
          _tmpIdTrailer = null
        } else {
          _tmpIdTrailer = _stmt.getText(_columnIndexOfIdTrailer)
        }
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfIdBitrates)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfIdBitrates)
        }
        val _tmpIdBitrates: List<String>
        // profile_trailer is read back into idBitrates, a non-null list of strings, even when the
        // column holds NULL.
        _tmpIdBitrates = __converters.toListString(_tmp_3)
        val _tmpIsTrailer: String?
        if (_stmt.isNull(_columnIndexOfIsTrailer)) {
          _tmpIsTrailer = null
        } else {
          _tmpIsTrailer = _stmt.getText(_columnIndexOfIsTrailer)
        }
        val _tmpIsSubscribed: String?
        if (_stmt.isNull(_columnIndexOfIsSubscribed)) {
          _tmpIsSubscribed = null
        } else {
          _tmpIsSubscribed = _stmt.getText(_columnIndexOfIsSubscribed)
        }
        val _tmpTotalVideoInPlaylist: String?
        if (_stmt.isNull(_columnIndexOfTotalVideoInPlaylist)) {
          _tmpTotalVideoInPlaylist = null
        } else {
          _tmpTotalVideoInPlaylist = _stmt.getText(_columnIndexOfTotalVideoInPlaylist)
        }
        val _tmpIsPremier: String?
        if (_stmt.isNull(_columnIndexOfIsPremier)) {
          _tmpIsPremier = null
        } else {
          _tmpIsPremier = _stmt.getText(_columnIndexOfIsPremier)
        }
        val _tmpIsMulticam: String?
        if (_stmt.isNull(_columnIndexOfIsMulticam)) {
          _tmpIsMulticam = null
        } else {
          _tmpIsMulticam = _stmt.getText(_columnIndexOfIsMulticam)
        }
        val _tmpLabelEvent: String?
        if (_stmt.isNull(_columnIndexOfLabelEvent)) {
          _tmpLabelEvent = null
        } else {
          _tmpLabelEvent = _stmt.getText(_columnIndexOfLabelEvent)
        }
        val _tmpRandomPosition: String?
        if (_stmt.isNull(_columnIndexOfRandomPosition)) {
          _tmpRandomPosition = null
        } else {
          _tmpRandomPosition = _stmt.getText(_columnIndexOfRandomPosition)
        }
        val _tmpAppId: String?
        if (_stmt.isNull(_columnIndexOfAppId)) {
          _tmpAppId = null
        } else {
          _tmpAppId = _stmt.getText(_columnIndexOfAppId)
        }
        val _tmpPin: String?
        if (_stmt.isNull(_columnIndexOfPin)) {
          _tmpPin = null
        } else {
          _tmpPin = _stmt.getText(_columnIndexOfPin)
        }
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfLiveTvInformation)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfLiveTvInformation)
        }
        val _tmpLiveTvInformation: BlockItem.LiveTvInformation?
        _tmpLiveTvInformation = if (_tmp_4 == null) null else
            __converters.toBlockItemLiveTvInformationResponse(_tmp_4)
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfPosterOverlays)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfPosterOverlays)
        }
        val _tmpPosterOverlays: List<PosterOverlay>
        _tmpPosterOverlays = __converters.toListPosterOverlay(_tmp_5)
        val _tmpAutoProfile: String?
        if (_stmt.isNull(_columnIndexOfAutoProfile)) {
          _tmpAutoProfile = null
        } else {
          _tmpAutoProfile = _stmt.getText(_columnIndexOfAutoProfile)
        }
        val _tmpHighlightBlockId: String
        _tmpHighlightBlockId = _stmt.getText(_columnIndexOfHighlightBlockId)
        val _tmpIsRecommendData: String
        _tmpIsRecommendData = _stmt.getText(_columnIndexOfIsRecommendData)
        val _tmp_6: String?
        if (_stmt.isNull(_columnIndexOfRibbonsInformation)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfRibbonsInformation)
        }
        val _tmpRibbonsInformation: List<BlockItem.RibbonInformation>
        // highlighted_info and achievement_info both decode through
        // toListBlockItemRibbonsInformation, matching the shared converter on the write side.
        _tmpRibbonsInformation = __converters.toListBlockItemRibbonsInformation(_tmp_6)
        val _tmp_7: String?
        if (_stmt.isNull(_columnIndexOfTrailerInformation)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfTrailerInformation)
        }
        val _tmpTrailerInformation: BlockItem.TrailerInformation?
        _tmpTrailerInformation = if (_tmp_7 == null) null else
            __converters.toBlockItemTrailerInformationResponse(_tmp_7)
        val _tmpItm: String?
        if (_stmt.isNull(_columnIndexOfItm)) {
          _tmpItm = null
        } else {
          _tmpItm = _stmt.getText(_columnIndexOfItm)
        }
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfAchievementInfo)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfAchievementInfo)
        }
        val _tmpAchievementInfo: List<BlockItem.RibbonInformation>
        _tmpAchievementInfo = __converters.toListBlockItemRibbonsInformation(_tmp_8)
        // Arguments are passed by position, so their order must match the BlockItem constructor's
        // parameter order exactly. Swapping two String fields here would still compile and would
        // silently exchange their values.
        _item =
            BlockItem(_tmpId,_tmpTitle,_tmpTitlePage,_tmpPlayDirect,_tmpTimeWatched,_tmpStartTime,_tmpEndTime,_tmpIsDynamic,_tmpType,_tmpIsNew,_tmpImage,_tmpDetail,_tmpLabel,_tmpReferStructureType,_tmpCommentType,_tmpHighlightId,_tmpChannelName,_tmpShowTimeShift,_tmpTimeShiftLimit,_tmpIdTrailer,_tmpIdBitrates,_tmpIsTrailer,_tmpIsSubscribed,_tmpTotalVideoInPlaylist,_tmpIsPremier,_tmpIsMulticam,_tmpLabelEvent,_tmpRandomPosition,_tmpAppId,_tmpPin,_tmpLiveTvInformation,_tmpPosterOverlays,_tmpAutoProfile,_tmpHighlightBlockId,_tmpIsRecommendData,_tmpRibbonsInformation,_tmpTrailerInformation,_tmpItm,_tmpAchievementInfo)
        _result.add(_item)
      }
      // This list is the value of the use block and so of performSuspending; the statement is
      // closed before the list is handed back.
      _result
    }
  }

  /**
   * Writes all given items in one transaction through the insert adapter, running one INSERT OR
   * REPLACE per item; an empty list writes nothing. If an item fails, the exception leaves the
   * call and the transaction is not committed. Nothing is deleted first, so existing rows of the
   * same block stay unless a constraint conflict replaces them.
   */
  public override suspend fun insertListHighLightRecommendItem(blockItem: List<BlockItem>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBlockItem.insert(_connection, blockItem)
  }

  public companion object {
    public val requiredConverters: List<KClass<*>>
      @JvmStatic
      get() = emptyList()
  }
}
