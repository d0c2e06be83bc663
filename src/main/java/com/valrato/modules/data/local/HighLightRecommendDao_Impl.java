/*
 * Persists BlockItem rows in the HighLightRecommend table and reads them back, grouped by their
 * highlight_block_id value. Writes go through an insertion adapter that binds 38 columns in a
 * fixed order, and deletes go through a shared prepared statement. Reads map each column back by
 * name into a new BlockItem. Nested objects and lists are flattened to strings by one shared
 * Converters instance on the way in and parsed back on the way out. All three public operations
 * are suspend-style calls that hand a Callable to CoroutinesRoom.execute and return its result
 * through the given Continuation. SQLite table names are case-insensitive, so the mixed spellings
 * of the table name in the SQL refer to the same table.
 */
package com.valrato.modules.data.local;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import com.valrato.modules.data.model.Converters;
import com.valrato.modules.data.model.entity.PosterOverlay;
import com.valrato.modules.data.model.entity.playos.BlockItem;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

/**
 * Room DAO implementation for recommendation items. Every BlockItem field that has a column is
 * stored as a string, including flag-like and numeric-looking values such as is_play or
 * playlist_total; converted values are text produced by Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HighLightRecommendDao_Impl implements HighLightRecommendDao {
  // Database handle used to open transactions, run the cursor query and build the shared
  // statements. It is passed to each CoroutinesRoom.execute call.
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE once and reuses it for every element of a list insert. The bind
  // indexes it uses must stay in step with the column list in its query.
  private final EntityInsertionAdapter<BlockItem> __insertionAdapterOfBlockItem;

  // Single Converters instance used by both the bind path and the cursor path. A value written by
  // one from-method is read back by the matching to-method on the same column.
  private final Converters __converters = new Converters();

  // Reusable DELETE statement. Callers must acquire it before binding and release it afterwards,
  // or later deletes cannot reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteListHighLightRecommendItem;

  // Builds the two reusable statements up front from the same database. Nothing is executed here;
  // the SQL is only compiled when the statements are first used.
  public HighLightRecommendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlockItem = new EntityInsertionAdapter<BlockItem>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with a primary or unique key, REPLACE deletes the old row and inserts the
        // new one, so re-inserting an item with the same key overwrites every column. The 38
        // placeholders map by position to bind indexes 1 to 38 below; adding a column means
        // changing both the list and the binds.
        return "INSERT OR REPLACE INTO `HighLightRecommend` (`id`,`title`,`title_page`,`is_play`,`time_watched`,`begin_time`,`end_time`,`is_dynamic`,`type`,`is_new`,`image`,`detail`,`labels`,`refer_structure_type`,`comment_type`,`highlight_id`,`channel_name`,`show_icon_timeshift`,`timeshift_limit`,`id_trailer`,`profile_trailer`,`is_trailer`,`is_subscribed`,`playlist_total`,`is_premier`,`is_multicam`,`label_event`,`random_position`,`app_id`,`pin`,`livetv_info`,`poster_overlays`,`auto_profile`,`highlight_block_id`,`is_recommend_data`,`highlighted_info`,`trailer_info`,`itm`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getTitlePage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitlePage());
        }
        // The playDirect property is stored in the is_play column, position 4. The read path maps
        // is_play back into the same constructor slot.
        if (value.getPlayDirect() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlayDirect());
        }
        if (value.getTimeWatched() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeWatched());
        }
        // The startTime property is written to the begin_time column, not a column named
        // start_time.
        if (value.getStartTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndTime());
        }
        if (value.isDynamic() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.isDynamic());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.isNew() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.isNew());
        }
        // Image, detail, labels, live TV info, poster overlays, ribbons and trailer info go
        // through Converters first. If a converter returns null, the column is bound as NULL, just
        // like a plain null field.
        final String _tmp = __converters.fromBlockItemImageResponse(value.getImage());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1 = __converters.fromBlockItemDetailResponse(value.getDetail());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        final String _tmp_2 = __converters.fromListLabel(value.getLabel());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        if (value.getReferStructureType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReferStructureType());
        }
        if (value.getCommentType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCommentType());
        }
        if (value.getHighlightId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHighlightId());
        }
        if (value.getChannelName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChannelName());
        }
        if (value.getShowTimeShift() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getShowTimeShift());
        }
        if (value.getTimeShiftLimit() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTimeShiftLimit());
        }
        if (value.getIdTrailer() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIdTrailer());
        }
        // The idBitrates list is serialized into the profile_trailer column at position 21. The
        // read path loads that same column into idBitrates.
        final String _tmp_3 = __converters.fromListString(value.getIdBitrates());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        if (value.isTrailer() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.isTrailer());
        }
        if (value.isSubscribed() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.isSubscribed());
        }
        if (value.getTotalVideoInPlaylist() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTotalVideoInPlaylist());
        }
        if (value.isPremier() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.isPremier());
        }
        if (value.isMulticam() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.isMulticam());
        }
        if (value.getLabelEvent() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLabelEvent());
        }
        if (value.getRandomPosition() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRandomPosition());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAppId());
        }
        if (value.getPin() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPin());
        }
        final String _tmp_4 = __converters.fromBlockItemLiveTvInformationResponse(value.getLiveTvInformation());
        if (_tmp_4 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_4);
        }
        final String _tmp_5 = __converters.fromListPosterOverlay(value.getPosterOverlays());
        if (_tmp_5 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_5);
        }
        if (value.getAutoProfile() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getAutoProfile());
        }
        if (value.getHighlightBlockId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getHighlightBlockId());
        }
        if (value.isRecommendData() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.isRecommendData());
        }
        // The ribbons-information list is stored in the highlighted_info column at position 36.
        final String _tmp_6 = __converters.fromListBlockItemRibbonsInformation(value.getRibbonsInformation());
        if (_tmp_6 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_6);
        }
        final String _tmp_7 = __converters.fromBlockItemTrailerInformationResponse(value.getTrailerInformation());
        if (_tmp_7 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_7);
        }
        // itm is the last of the 38 bound values. BlockItem has one more constructor parameter
        // after it, and that parameter has no column here.
        if (value.getItm() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getItm());
        }
      }
    };
    // Deletes every row whose highlight_block_id equals the single bound argument, so one call can
    // clear a whole group of items.
    this.__preparedStmtOfDeleteListHighLightRecommendItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HighlightRecommend WHERE highlight_block_id = ?";
        return _query;
      }
    };
  }

  // Returns an empty list because Converters is created directly in the field above, so no
  // converter classes have to be supplied to this DAO from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes the whole list in one transaction. If any row throws, setTransactionSuccessful is never
  // reached, endTransaction rolls everything back, and the exception reaches the caller. An empty
  // list commits a transaction with no rows.
  @Override
  public Object insertListHighLightRecommendItem(List<BlockItem> blockItems,
      Continuation<? super Unit> continuation) {
    // The true flag asks CoroutinesRoom to run the Callable in a transaction context. The explicit
    // begin and end calls inside still mark where the commit or rollback happens.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter loops over the list with its one compiled statement. A later element with
          // the same key as an earlier one replaces it because of OR REPLACE.
          __insertionAdapterOfBlockItem.insert(blockItems);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the stored items of one group. A null id binds NULL, and highlight_block_id = NULL
  // never matches in SQL, so that call deletes nothing.
  @Override
  public Object deleteListHighLightRecommendItem(final String highlightBlockId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before binding so that this call has exclusive use of it until
        // release in the finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteListHighLightRecommendItem.acquire();
        if (highlightBlockId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, highlightBlockId);
        }
        __db.beginTransaction();
        try {
          // Returns the number of deleted rows, but that count is dropped and the method only
          // reports completion with Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, even when the delete throws, so the shared statement is
          // returned for the next call.
          __preparedStmtOfDeleteListHighLightRecommendItem.release(_stmt);
        }
      }
    }, continuation);
  }

  // Loads every stored item of one group, in whatever order SQLite returns them, since the query
  // has no ORDER BY. A group with no rows, or a null id, gives an empty list rather than null.
  @Override
  public Object getListHighLightRecommendItem(final String highlightBlockId,
      Continuation<? super List<BlockItem>> continuation) {
    final String _sql = "SELECT * FROM HighlightRecommend WHERE highlight_block_id = ?";
    // The query and its one argument are set up on the calling thread before execution. The
    // statement comes from Room's pool and is returned in the finally block of the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (highlightBlockId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, highlightBlockId);
    }
    // The signal is passed to CoroutinesRoom so that cancelling the coroutine can cancel the
    // running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag means the read does not run in a transaction context.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlockItem>>() {
      @Override
      public List<BlockItem> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor into memory first, so rows are
        // read straight from the live cursor, which must be closed below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop. Each lookup throws if the
          // result has no column of that name, so renaming a column in the table must be mirrored
          // here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTitlePage = CursorUtil.getColumnIndexOrThrow(_cursor, "title_page");
          final int _cursorIndexOfIsPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_play");
          final int _cursorIndexOfTimeWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "time_watched");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfIsDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dynamic");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
          final int _cursorIndexOfReferStructureType = CursorUtil.getColumnIndexOrThrow(_cursor, "refer_structure_type");
          final int _cursorIndexOfCommentType = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_type");
          final int _cursorIndexOfHighlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_id");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
          final int _cursorIndexOfShowTimeShift = CursorUtil.getColumnIndexOrThrow(_cursor, "show_icon_timeshift");
          final int _cursorIndexOfTimeShiftLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "timeshift_limit");
          final int _cursorIndexOfIdTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "id_trailer");
          final int _cursorIndexOfIdBitrates = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_trailer");
          final int _cursorIndexOfIsTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trailer");
          final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_subscribed");
          final int _cursorIndexOfTotalVideoInPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_total");
          final int _cursorIndexOfIsPremier = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premier");
          final int _cursorIndexOfIsMulticam = CursorUtil.getColumnIndexOrThrow(_cursor, "is_multicam");
          final int _cursorIndexOfLabelEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "label_event");
          final int _cursorIndexOfRandomPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "random_position");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
          final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
          final int _cursorIndexOfLiveTvInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "livetv_info");
          final int _cursorIndexOfPosterOverlays = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_overlays");
          final int _cursorIndexOfAutoProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_profile");
          final int _cursorIndexOfHighlightBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_block_id");
          final int _cursorIndexOfIsRecommendData = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recommend_data");
          final int _cursorIndexOfRibbonsInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted_info");
          final int _cursorIndexOfTrailerInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_info");
          final int _cursorIndexOfItm = CursorUtil.getColumnIndexOrThrow(_cursor, "itm");
          // The list is presized to the cursor's row count, which avoids regrowth for large
          // groups.
          final List<BlockItem> _result = new ArrayList<BlockItem>(_cursor.getCount());
          // Each iteration reads one row. Every column is checked with isNull first, because SQL
          // NULL must become a Java null and not whatever getString would return.
          while(_cursor.moveToNext()) {
            final BlockItem _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTitlePage;
            if (_cursor.isNull(_cursorIndexOfTitlePage)) {
              _tmpTitlePage = null;
            } else {
              _tmpTitlePage = _cursor.getString(_cursorIndexOfTitlePage);
            }
            final String _tmpIsPlay;
            if (_cursor.isNull(_cursorIndexOfIsPlay)) {
              _tmpIsPlay = null;
            } else {
              _tmpIsPlay = _cursor.getString(_cursorIndexOfIsPlay);
            }
            final String _tmpTimeWatched;
            if (_cursor.isNull(_cursorIndexOfTimeWatched)) {
              _tmpTimeWatched = null;
            } else {
              _tmpTimeWatched = _cursor.getString(_cursorIndexOfTimeWatched);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final String _tmpIsDynamic;
            if (_cursor.isNull(_cursorIndexOfIsDynamic)) {
              _tmpIsDynamic = null;
            } else {
              _tmpIsDynamic = _cursor.getString(_cursorIndexOfIsDynamic);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpIsNew;
            if (_cursor.isNull(_cursorIndexOfIsNew)) {
              _tmpIsNew = null;
            } else {
              _tmpIsNew = _cursor.getString(_cursorIndexOfIsNew);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImage);
            }
            // The converter receives null when the image column is NULL, so its handling of null
            // decides what the item gets for that field.
            final BlockItem.Image _tmpImage = __converters.toBlockItemImageResponse(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDetail)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDetail);
            }
            final BlockItem.Detail _tmpDetail = __converters.toBlockItemDetailResponse(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLabel);
            }
            final List<BlockItem.Label> _tmpLabel = __converters.toListLabel(_tmp_3);
            final String _tmpReferStructureType;
            if (_cursor.isNull(_cursorIndexOfReferStructureType)) {
              _tmpReferStructureType = null;
            } else {
              _tmpReferStructureType = _cursor.getString(_cursorIndexOfReferStructureType);
            }
            final String _tmpCommentType;
            if (_cursor.isNull(_cursorIndexOfCommentType)) {
              _tmpCommentType = null;
            } else {
              _tmpCommentType = _cursor.getString(_cursorIndexOfCommentType);
            }
            final String _tmpHighlightId;
            if (_cursor.isNull(_cursorIndexOfHighlightId)) {
              _tmpHighlightId = null;
            } else {
              _tmpHighlightId = _cursor.getString(_cursorIndexOfHighlightId);
            }
            final String _tmpChannelName;
            if (_cursor.isNull(_cursorIndexOfChannelName)) {
              _tmpChannelName = null;
            } else {
              _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            }
            final String _tmpShowTimeShift;
            if (_cursor.isNull(_cursorIndexOfShowTimeShift)) {
              _tmpShowTimeShift = null;
            } else {
              _tmpShowTimeShift = _cursor.getString(_cursorIndexOfShowTimeShift);
            }
            final String _tmpTimeShiftLimit;
            if (_cursor.isNull(_cursorIndexOfTimeShiftLimit)) {
              _tmpTimeShiftLimit = null;
            } else {
              _tmpTimeShiftLimit = _cursor.getString(_cursorIndexOfTimeShiftLimit);
            }
            final String _tmpIdTrailer;
            if (_cursor.isNull(_cursorIndexOfIdTrailer)) {
              _tmpIdTrailer = null;
            } else {
              _tmpIdTrailer = _cursor.getString(_cursorIndexOfIdTrailer);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIdBitrates)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfIdBitrates);
            }
            // profile_trailer holds the serialized idBitrates list, mirroring bind index 21.
            final List<String> _tmpIdBitrates = __converters.toListString(_tmp_4);
            final String _tmpIsTrailer;
            if (_cursor.isNull(_cursorIndexOfIsTrailer)) {
              _tmpIsTrailer = null;
            } else {
              _tmpIsTrailer = _cursor.getString(_cursorIndexOfIsTrailer);
            }
            final String _tmpIsSubscribed;
            if (_cursor.isNull(_cursorIndexOfIsSubscribed)) {
              _tmpIsSubscribed = null;
            } else {
              _tmpIsSubscribed = _cursor.getString(_cursorIndexOfIsSubscribed);
            }
            final String _tmpTotalVideoInPlaylist;
            if (_cursor.isNull(_cursorIndexOfTotalVideoInPlaylist)) {
              _tmpTotalVideoInPlaylist = null;
            } else {
              _tmpTotalVideoInPlaylist = _cursor.getString(_cursorIndexOfTotalVideoInPlaylist);
            }
            final String _tmpIsPremier;
            if (_cursor.isNull(_cursorIndexOfIsPremier)) {
              _tmpIsPremier = null;
            } else {
              _tmpIsPremier = _cursor.getString(_cursorIndexOfIsPremier);
            }
            final String _tmpIsMulticam;
            if (_cursor.isNull(_cursorIndexOfIsMulticam)) {
              _tmpIsMulticam = null;
            } else {
              _tmpIsMulticam = _cursor.getString(_cursorIndexOfIsMulticam);
            }
            final String _tmpLabelEvent;
            if (_cursor.isNull(_cursorIndexOfLabelEvent)) {
              _tmpLabelEvent = null;
            } else {
              _tmpLabelEvent = _cursor.getString(_cursorIndexOfLabelEvent);
            }
            final String _tmpRandomPosition;
            if (_cursor.isNull(_cursorIndexOfRandomPosition)) {
              _tmpRandomPosition = null;
            } else {
              _tmpRandomPosition = _cursor.getString(_cursorIndexOfRandomPosition);
            }
            final String _tmpAppId;
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _tmpAppId = null;
            } else {
              _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            }
            final String _tmpPin;
            if (_cursor.isNull(_cursorIndexOfPin)) {
              _tmpPin = null;
            } else {
              _tmpPin = _cursor.getString(_cursorIndexOfPin);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLiveTvInformation)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLiveTvInformation);
            }
            // Live TV info, poster overlays, ribbons information and trailer information are
            // parsed back by the to-methods that match the from-methods used in bind.
            final BlockItem.LiveTvInformation _tmpLiveTvInformation = __converters.toBlockItemLiveTvInformationResponse(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPosterOverlays)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPosterOverlays);
            }
            final List<PosterOverlay> _tmpPosterOverlays = __converters.toListPosterOverlay(_tmp_6);
            final String _tmpAutoProfile;
            if (_cursor.isNull(_cursorIndexOfAutoProfile)) {
              _tmpAutoProfile = null;
            } else {
              _tmpAutoProfile = _cursor.getString(_cursorIndexOfAutoProfile);
            }
            final String _tmpHighlightBlockId;
            if (_cursor.isNull(_cursorIndexOfHighlightBlockId)) {
              _tmpHighlightBlockId = null;
            } else {
              _tmpHighlightBlockId = _cursor.getString(_cursorIndexOfHighlightBlockId);
            }
            final String _tmpIsRecommendData;
            if (_cursor.isNull(_cursorIndexOfIsRecommendData)) {
              _tmpIsRecommendData = null;
            } else {
              _tmpIsRecommendData = _cursor.getString(_cursorIndexOfIsRecommendData);
            }
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRibbonsInformation)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRibbonsInformation);
            }
            final List<BlockItem.RibbonInformation> _tmpRibbonsInformation = __converters.toListBlockItemRibbonsInformation(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfTrailerInformation)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfTrailerInformation);
            }
            final BlockItem.TrailerInformation _tmpTrailerInformation = __converters.toBlockItemTrailerInformationResponse(_tmp_8);
            final String _tmpItm;
            if (_cursor.isNull(_cursorIndexOfItm)) {
              _tmpItm = null;
            } else {
              _tmpItm = _cursor.getString(_cursorIndexOfItm);
            }
            // Arguments follow the constructor's parameter order, not the column order, although
            // the two happen to line up here. The trailing Collections.emptyList() has no stored
            // column, so every loaded item gets an empty list there, whatever the inserted item
            // held.
            _item = new BlockItem(_tmpId,_tmpTitle,_tmpTitlePage,_tmpIsPlay,_tmpTimeWatched,_tmpStartTime,_tmpEndTime,_tmpIsDynamic,_tmpType,_tmpIsNew,_tmpImage,_tmpDetail,_tmpLabel,_tmpReferStructureType,_tmpCommentType,_tmpHighlightId,_tmpChannelName,_tmpShowTimeShift,_tmpTimeShiftLimit,_tmpIdTrailer,_tmpIdBitrates,_tmpIsTrailer,_tmpIsSubscribed,_tmpTotalVideoInPlaylist,_tmpIsPremier,_tmpIsMulticam,_tmpLabelEvent,_tmpRandomPosition,_tmpAppId,_tmpPin,_tmpLiveTvInformation,_tmpPosterOverlays,_tmpAutoProfile,_tmpHighlightBlockId,_tmpIsRecommendData,_tmpRibbonsInformation,_tmpTrailerInformation,_tmpItm,Collections.emptyList());
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen in this order even when
          // mapping throws, so the query can be reused and the cursor does not stay open.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
