/*
 * Stores and reads VodDetails rows in the VodDetails table of a Room database. The constructor
 * builds an insertion adapter whose SQL names each column once and whose bind method fills
 * placeholders 1 to 33 in that same order, turning nested lists and objects into text with one
 * shared Converter and Booleans into 0/1. insertVodDetails runs that adapter inside a transaction.
 * getVodDetails returns LiveData that re-runs a SELECT by id whenever the table changes and maps
 * the first row back with the same Converter. GetVodDetailsCallable and InsertVodDetailsCallable
 * read the package-private fields through their dao field, reusing this database, adapter and
 * converter.
 */
package com.talmeza.modules.core.local.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talmeza.modules.core.local.room.Converter;
import com.talmeza.modules.core.model.VodDetails;

import java.util.concurrent.Callable;

/**
 * Needs a database whose VodDetails table has every column named in the insert and select, because
 * both paths address columns by name and fail when one is missing.
 */
public final class VodDetailsDao_Impl implements VodDetailsDao {

    /**
     * Shared handle for transactions, queries and invalidation tracking; the two callables in this
     * package reach it through their dao field.
     */
    final RoomDatabase database;
    /**
     * Built once in the constructor and reused for every insert, whether it comes from
     * insertVodDetails or InsertVodDetailsCallable.
     */
    final EntityInsertionAdapter<VodDetails> insertionAdapter;
    /**
     * A single Converter instance does every text conversion in both directions, so a row written
     * by bind is decoded by the same rules in getVodDetails and GetVodDetailsCallable.
     */
    final Converter converter = new Converter();

    /**
     * Only prepares the insertion adapter; no SQL runs until an insert or a query is requested.
     */
    public VodDetailsDao_Impl(RoomDatabase database) {
        this.database = database;

        // Created here rather than at the field declaration so that it can be given the database
        // passed in; for each entity inserted it uses the SQL from createQuery and calls bind to
        // fill the placeholders.
        insertionAdapter = new EntityInsertionAdapter<VodDetails>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means that a row which would break a unique or primary-key constraint
                // is deleted and the new row inserted, so saving a record that matches a stored
                // one overwrites it instead of failing. The order of the column list defines the
                // placeholder numbers that bind uses.
                return "INSERT OR REPLACE INTO `VodDetails` (`id`,`actors`,`avrgDuration`,`description`,`directors`,`dub`,`enableAds`,`episodeCurrent`,`episodeTotal`,`episodeType`,`episodes`,`isAnthology`,`isLoggedIn`,`isTvod`,`isVip`,`listStructureId`,`listStructureName`,`movieReleaseDate`,`nation`,`payment`,`relatedVideos`,`seasonVideos`,`ribbonPayment`,`sourceProvider`,`standingThumb`,`sub`,`thumb`,`titleOrigin`,`titleVie`,`type`,`enableP2P`,`verimatrix`,`websiteUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Receives the prepared statement once per inserted entity; placeholder numbers are
            // 1-based and follow the column list in createQuery.
            @Override
            public void bind(SupportSQLiteStatement stmt, VodDetails vodDetails) {
                // Every column follows this pattern: a null Java value becomes SQL NULL through
                // bindNull. bindString is only ever given non-null text, and bindLong takes a
                // primitive, so unboxing a null Integer would throw NullPointerException.
                if (vodDetails.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, vodDetails.getId());
                }
                // Lists are stored as one text value produced by stringListToJson; the converter's
                // result, not the list itself, is checked for null, so whatever the converter
                // returns for a null or empty list decides between NULL and text.
                java.lang.String _tmpActors = converter.stringListToJson(vodDetails.getActors());
                if (_tmpActors == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmpActors);
                }
                if (vodDetails.getAvrgDuration() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, vodDetails.getAvrgDuration());
                }
                if (vodDetails.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, vodDetails.getDescription());
                }
                java.lang.String _tmpDirectors = converter.stringListToJson(vodDetails.getDirectors());
                if (_tmpDirectors == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmpDirectors);
                }
                if (vodDetails.getDub() == null) {
                    stmt.bindNull(6);
                } else {
                    // The Integer is unboxed and widened to long; for example, a dub of 1 is
                    // stored as the integer 1 and later read back with getInt.
                    stmt.bindLong(6, vodDetails.getDub());
                }
                if (vodDetails.getEnableAds() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, vodDetails.getEnableAds());
                }
                if (vodDetails.getEpisodeCurrent() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, vodDetails.getEpisodeCurrent());
                }
                if (vodDetails.getEpisodeTotal() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, vodDetails.getEpisodeTotal());
                }
                if (vodDetails.getEpisodeType() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, vodDetails.getEpisodeType());
                }
                // Episodes are a list of nested objects stored as a single text value produced by
                // toJsonEpisodes.
                java.lang.String _tmpEpisodes = converter.toJsonEpisodes(vodDetails.getEpisodes());
                if (_tmpEpisodes == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmpEpisodes);
                }
                // Booleans take two steps: the Boolean becomes an Integer (true to 1, false to 0,
                // null stays null), and then that Integer is bound; reading maps any non-zero
                // value back to true.
                final java.lang.Integer _tmpIsAnthologyInt;
                final java.lang.Boolean _tmpIsAnthology = vodDetails.isAnthology();
                if (_tmpIsAnthology == null) {
                    _tmpIsAnthologyInt = null;
                } else {
                    _tmpIsAnthologyInt = _tmpIsAnthology ? 1 : 0;
                }
                if (_tmpIsAnthologyInt == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmpIsAnthologyInt);
                }
                // isLoggedIn is an Integer, not a Boolean, so it is bound as-is; a value of 2
                // stays 2 in the table, whereas isAnthology can only hold 0, 1 or NULL.
                if (vodDetails.isLoggedIn() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, vodDetails.isLoggedIn());
                }
                final java.lang.Integer _tmpIsTvodInt;
                final java.lang.Boolean _tmpIsTvod = vodDetails.isTvod();
                if (_tmpIsTvod == null) {
                    _tmpIsTvodInt = null;
                } else {
                    _tmpIsTvodInt = _tmpIsTvod ? 1 : 0;
                }
                if (_tmpIsTvodInt == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmpIsTvodInt);
                }
                // isVip is likewise an Integer and is bound without any 0/1 conversion.
                if (vodDetails.isVip() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, vodDetails.isVip());
                }
                // listStructureId and listStructureName are encoded separately; nothing ties their
                // lengths together.
                java.lang.String _tmpListStructureId = converter.stringListToJson(vodDetails.getListStructureId());
                if (_tmpListStructureId == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmpListStructureId);
                }
                java.lang.String _tmpListStructureName = converter.stringListToJson(vodDetails.getListStructureName());
                if (_tmpListStructureName == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmpListStructureName);
                }
                if (vodDetails.getMovieReleaseDate() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, vodDetails.getMovieReleaseDate());
                }
                if (vodDetails.getNation() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, vodDetails.getNation());
                }
                // payment is a single nested object turned into text by toJsonPayment;
                // relatedVideos and seasonVideos below store whole lists of objects the same way.
                java.lang.String _tmpPayment = converter.toJsonPayment(vodDetails.getPayment());
                if (_tmpPayment == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmpPayment);
                }
                java.lang.String _tmpRelatedVideos = converter.toJsonRelatedVideos(vodDetails.getRelatedVideos());
                if (_tmpRelatedVideos == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmpRelatedVideos);
                }
                java.lang.String _tmpSeasonVideos = converter.toJsonSeasonVideos(vodDetails.getSeasonVideos());
                if (_tmpSeasonVideos == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmpSeasonVideos);
                }
                if (vodDetails.getRibbonPayment() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, vodDetails.getRibbonPayment());
                }
                if (vodDetails.getSourceProvider() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, vodDetails.getSourceProvider());
                }
                if (vodDetails.getStandingThumb() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, vodDetails.getStandingThumb());
                }
                if (vodDetails.getSub() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, vodDetails.getSub());
                }
                if (vodDetails.getThumb() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, vodDetails.getThumb());
                }
                if (vodDetails.getTitleOrigin() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, vodDetails.getTitleOrigin());
                }
                if (vodDetails.getTitleVie() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, vodDetails.getTitleVie());
                }
                if (vodDetails.getType() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, vodDetails.getType());
                }
                // enableP2P and verimatrix use the same Boolean-to-0/1 conversion as isAnthology
                // and isTvod, at placeholders 31 and 32.
                final java.lang.Integer _tmpEnableP2PInt;
                final java.lang.Boolean _tmpEnableP2P = vodDetails.getEnableP2P();
                if (_tmpEnableP2P == null) {
                    _tmpEnableP2PInt = null;
                } else {
                    _tmpEnableP2PInt = _tmpEnableP2P ? 1 : 0;
                }
                if (_tmpEnableP2PInt == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, _tmpEnableP2PInt);
                }
                final java.lang.Integer _tmpVerimatrixInt;
                final java.lang.Boolean _tmpVerimatrix = vodDetails.getVerimatrix();
                if (_tmpVerimatrix == null) {
                    _tmpVerimatrixInt = null;
                } else {
                    _tmpVerimatrixInt = _tmpVerimatrix ? 1 : 0;
                }
                if (_tmpVerimatrixInt == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, _tmpVerimatrixInt);
                }
                // websiteUrl is placeholder 33, the last column in the insert list. Adding a
                // column means extending the SQL, this bind, both cursor readers and both
                // VodDetails constructor calls together.
                if (vodDetails.getWebsiteUrl() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, vodDetails.getWebsiteUrl());
                }
            }
        };
    }

    @Override
    public void insertVodDetails(VodDetails vodDetails) {
        // Checks that the caller is not inside a suspending Room transaction before this blocking
        // transaction starts.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is never reached, so endTransaction rolls
            // the insert back and the exception still propagates to the caller.
            insertionAdapter.insert(vodDetails);
            this.database.setTransactionSuccessful();
        } finally {
            // Always runs, and commits only if the transaction was marked successful. Once it
            // ends, Room's invalidation tracker can see the write to VodDetails and refresh any
            // LiveData from getVodDetails.
            this.database.endTransaction();
        }
    }

    /**
     * Returns LiveData tied to this bound query; Room runs the query only while the LiveData has
     * an active observer.
     */
    @Override
    public LiveData<VodDetails> getVodDetails(String vodId) {
        // Takes a query from Room's shared pool with one argument slot, which is filled just
        // below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VodDetails WHERE id = :vodId", 1);
        // A null vodId is bound as SQL NULL; since id = NULL is never true in SQL, the LiveData
        // for a null id only ever yields null.
        if (vodId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, vodId);
        }
        // createLiveData re-runs the callable whenever the VodDetails table is invalidated while
        // the LiveData is active; the false flag means each run happens outside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"VodDetails"}, false, new Callable<VodDetails>() {
            // The query is reused on every invalidation, so it is released only when this callable is collected.
            @Override
            protected void finalize() {
                query.release();
            }

            // Runs on Room's query executor rather than on the thread that called getVodDetails,
            // once each time the LiveData computes a value.
            @Override
            public VodDetails call() {
                // Each run opens a new cursor over the same bound query, so every refresh sees the
                // table as it is at that moment.
                final Cursor _cursor = DBUtil.query(database, query, false);
                try {
                    // Column indexes are looked up again on every run; a missing column throws
                    // before any value is read, and the cursor is still closed in the finally
                    // block.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfActors = CursorUtil.getColumnIndexOrThrow(_cursor, "actors");
                    final int _cursorIndexOfAvrgDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "avrgDuration");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfDirectors = CursorUtil.getColumnIndexOrThrow(_cursor, "directors");
                    final int _cursorIndexOfDub = CursorUtil.getColumnIndexOrThrow(_cursor, "dub");
                    final int _cursorIndexOfEnableAds = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAds");
                    final int _cursorIndexOfEpisodeCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeCurrent");
                    final int _cursorIndexOfEpisodeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTotal");
                    final int _cursorIndexOfEpisodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeType");
                    final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes");
                    final int _cursorIndexOfIsAnthology = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnthology");
                    final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoggedIn");
                    final int _cursorIndexOfIsTvod = CursorUtil.getColumnIndexOrThrow(_cursor, "isTvod");
                    final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
                    final int _cursorIndexOfListStructureId = CursorUtil.getColumnIndexOrThrow(_cursor, "listStructureId");
                    final int _cursorIndexOfListStructureName = CursorUtil.getColumnIndexOrThrow(_cursor, "listStructureName");
                    final int _cursorIndexOfMovieReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "movieReleaseDate");
                    final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
                    final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
                    final int _cursorIndexOfRelatedVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedVideos");
                    final int _cursorIndexOfSeasonVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonVideos");
                    final int _cursorIndexOfRibbonPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ribbonPayment");
                    final int _cursorIndexOfSourceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceProvider");
                    final int _cursorIndexOfStandingThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "standingThumb");
                    final int _cursorIndexOfSub = CursorUtil.getColumnIndexOrThrow(_cursor, "sub");
                    final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
                    final int _cursorIndexOfTitleOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "titleOrigin");
                    final int _cursorIndexOfTitleVie = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVie");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfEnableP2P = CursorUtil.getColumnIndexOrThrow(_cursor, "enableP2P");
                    final int _cursorIndexOfVerimatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "verimatrix");
                    final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
                    final VodDetails _result;
                    // An empty result yields null, which the LiveData delivers as its value, for
                    // example before any record with this id has been inserted.
                    if(_cursor.moveToFirst()) {
                        final java.lang.String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final java.util.List<java.lang.String> _tmpActors;
                        final java.lang.String _tmpActorsJson;
                        _tmpActorsJson = _cursor.getString(_cursorIndexOfActors);
                        // Decoding uses this DAO's own converter, the same instance that bind used
                        // to write the text.
                        _tmpActors = converter.fromStringToList(_tmpActorsJson);
                        final java.lang.String _tmpAvrgDuration;
                        _tmpAvrgDuration = _cursor.getString(_cursorIndexOfAvrgDuration);
                        final java.lang.String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final java.util.List<java.lang.String> _tmpDirectors;
                        final java.lang.String _tmpDirectorsJson;
                        _tmpDirectorsJson = _cursor.getString(_cursorIndexOfDirectors);
                        _tmpDirectors = converter.fromStringToList(_tmpDirectorsJson);
                        final java.lang.Integer _tmpDub;
                        // isNull is checked first because getInt cannot represent NULL, which
                        // keeps a stored NULL apart from a stored 0.
                        if (_cursor.isNull(_cursorIndexOfDub)) {
                            _tmpDub = null;
                        } else {
                            _tmpDub = _cursor.getInt(_cursorIndexOfDub);
                        }
                        final java.lang.Integer _tmpEnableAds;
                        if (_cursor.isNull(_cursorIndexOfEnableAds)) {
                            _tmpEnableAds = null;
                        } else {
                            _tmpEnableAds = _cursor.getInt(_cursorIndexOfEnableAds);
                        }
                        final java.lang.Integer _tmpEpisodeCurrent;
                        if (_cursor.isNull(_cursorIndexOfEpisodeCurrent)) {
                            _tmpEpisodeCurrent = null;
                        } else {
                            _tmpEpisodeCurrent = _cursor.getInt(_cursorIndexOfEpisodeCurrent);
                        }
                        final java.lang.Integer _tmpEpisodeTotal;
                        if (_cursor.isNull(_cursorIndexOfEpisodeTotal)) {
                            _tmpEpisodeTotal = null;
                        } else {
                            _tmpEpisodeTotal = _cursor.getInt(_cursorIndexOfEpisodeTotal);
                        }
                        final java.lang.Integer _tmpEpisodeType;
                        if (_cursor.isNull(_cursorIndexOfEpisodeType)) {
                            _tmpEpisodeType = null;
                        } else {
                            _tmpEpisodeType = _cursor.getInt(_cursorIndexOfEpisodeType);
                        }
                        final java.util.List<VodDetails.Episode> _tmpEpisodes;
                        final java.lang.String _tmpEpisodesJson;
                        _tmpEpisodesJson = _cursor.getString(_cursorIndexOfEpisodes);
                        _tmpEpisodes = converter.fromStringToEpisodes(_tmpEpisodesJson);
                        final java.lang.Boolean _tmpIsAnthology;
                        final java.lang.Integer _tmpIsAnthologyInt;
                        // NULL maps to null, 0 to false and any other integer to true; for
                        // example, a stored 5 reads as true.
                        if (_cursor.isNull(_cursorIndexOfIsAnthology)) {
                            _tmpIsAnthologyInt = null;
                        } else {
                            _tmpIsAnthologyInt = _cursor.getInt(_cursorIndexOfIsAnthology);
                        }
                        if (_tmpIsAnthologyInt == null) {
                            _tmpIsAnthology = null;
                        } else {
                            _tmpIsAnthology = _tmpIsAnthologyInt != 0;
                        }
                        // isLoggedIn and isVip stay raw Integers here, matching how bind stores
                        // them without conversion.
                        final java.lang.Integer _tmpIsLoggedIn;
                        if (_cursor.isNull(_cursorIndexOfIsLoggedIn)) {
                            _tmpIsLoggedIn = null;
                        } else {
                            _tmpIsLoggedIn = _cursor.getInt(_cursorIndexOfIsLoggedIn);
                        }
                        final java.lang.Boolean _tmpIsTvod;
                        final java.lang.Integer _tmpIsTvodInt;
                        if (_cursor.isNull(_cursorIndexOfIsTvod)) {
                            _tmpIsTvodInt = null;
                        } else {
                            _tmpIsTvodInt = _cursor.getInt(_cursorIndexOfIsTvod);
                        }
                        if (_tmpIsTvodInt == null) {
                            _tmpIsTvod = null;
                        } else {
                            _tmpIsTvod = _tmpIsTvodInt != 0;
                        }
                        final java.lang.Integer _tmpIsVip;
                        if (_cursor.isNull(_cursorIndexOfIsVip)) {
                            _tmpIsVip = null;
                        } else {
                            _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip);
                        }
                        final java.util.List<java.lang.String> _tmpListStructureId;
                        final java.lang.String _tmpListStructureIdJson;
                        _tmpListStructureIdJson = _cursor.getString(_cursorIndexOfListStructureId);
                        _tmpListStructureId = converter.fromStringToList(_tmpListStructureIdJson);
                        final java.util.List<java.lang.String> _tmpListStructureName;
                        final java.lang.String _tmpListStructureNameJson;
                        _tmpListStructureNameJson = _cursor.getString(_cursorIndexOfListStructureName);
                        _tmpListStructureName = converter.fromStringToList(_tmpListStructureNameJson);
                        final java.lang.String _tmpMovieReleaseDate;
                        _tmpMovieReleaseDate = _cursor.getString(_cursorIndexOfMovieReleaseDate);
                        final java.lang.String _tmpNation;
                        _tmpNation = _cursor.getString(_cursorIndexOfNation);
                        final VodDetails.Payment _tmpPayment;
                        final java.lang.String _tmpPaymentJson;
                        _tmpPaymentJson = _cursor.getString(_cursorIndexOfPayment);
                        // payment is a single object decoded from text, while relatedVideos and
                        // seasonVideos below decode whole lists.
                        _tmpPayment = converter.fromStringToPayment(_tmpPaymentJson);
                        final java.util.List<VodDetails.RelatedVideo> _tmpRelatedVideos;
                        final java.lang.String _tmpRelatedVideosJson;
                        _tmpRelatedVideosJson = _cursor.getString(_cursorIndexOfRelatedVideos);
                        _tmpRelatedVideos = converter.fromStringToRelatedVideos(_tmpRelatedVideosJson);
                        final java.util.List<VodDetails.SeasonVideo> _tmpSeasonVideos;
                        final java.lang.String _tmpSeasonVideosJson;
                        _tmpSeasonVideosJson = _cursor.getString(_cursorIndexOfSeasonVideos);
                        _tmpSeasonVideos = converter.fromStringToSeasonVideos(_tmpSeasonVideosJson);
                        final java.lang.String _tmpRibbonPayment;
                        _tmpRibbonPayment = _cursor.getString(_cursorIndexOfRibbonPayment);
                        final java.lang.String _tmpSourceProvider;
                        _tmpSourceProvider = _cursor.getString(_cursorIndexOfSourceProvider);
                        final java.lang.String _tmpStandingThumb;
                        _tmpStandingThumb = _cursor.getString(_cursorIndexOfStandingThumb);
                        final java.lang.Integer _tmpSub;
                        if (_cursor.isNull(_cursorIndexOfSub)) {
                            _tmpSub = null;
                        } else {
                            _tmpSub = _cursor.getInt(_cursorIndexOfSub);
                        }
                        final java.lang.String _tmpThumb;
                        _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                        final java.lang.String _tmpTitleOrigin;
                        _tmpTitleOrigin = _cursor.getString(_cursorIndexOfTitleOrigin);
                        final java.lang.String _tmpTitleVie;
                        _tmpTitleVie = _cursor.getString(_cursorIndexOfTitleVie);
                        final java.lang.String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final java.lang.Boolean _tmpEnableP2P;
                        final java.lang.Integer _tmpEnableP2PInt;
                        if (_cursor.isNull(_cursorIndexOfEnableP2P)) {
                            _tmpEnableP2PInt = null;
                        } else {
                            _tmpEnableP2PInt = _cursor.getInt(_cursorIndexOfEnableP2P);
                        }
                        if (_tmpEnableP2PInt == null) {
                            _tmpEnableP2P = null;
                        } else {
                            _tmpEnableP2P = _tmpEnableP2PInt != 0;
                        }
                        final java.lang.Boolean _tmpVerimatrix;
                        final java.lang.Integer _tmpVerimatrixInt;
                        if (_cursor.isNull(_cursorIndexOfVerimatrix)) {
                            _tmpVerimatrixInt = null;
                        } else {
                            _tmpVerimatrixInt = _cursor.getInt(_cursorIndexOfVerimatrix);
                        }
                        if (_tmpVerimatrixInt == null) {
                            _tmpVerimatrix = null;
                        } else {
                            _tmpVerimatrix = _tmpVerimatrixInt != 0;
                        }
                        final java.lang.String _tmpWebsiteUrl;
                        _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
                        // Arguments follow the VodDetails constructor order and must match the
                        // column mapping in bind and in GetVodDetailsCallable; swapping two values
                        // of the same type compiles but puts data in the wrong field.
                        _result = new VodDetails(_tmpId,_tmpActors,_tmpAvrgDuration,_tmpDescription,_tmpDirectors,_tmpDub,_tmpEnableAds,_tmpEpisodeCurrent,_tmpEpisodeTotal,_tmpEpisodeType,_tmpEpisodes,_tmpIsAnthology,_tmpIsLoggedIn,_tmpIsTvod,_tmpIsVip,_tmpListStructureId,_tmpListStructureName,_tmpMovieReleaseDate,_tmpNation,_tmpPayment,_tmpRelatedVideos,_tmpSeasonVideos,_tmpRibbonPayment,_tmpSourceProvider,_tmpStandingThumb,_tmpSub,_tmpThumb,_tmpTitleOrigin,_tmpTitleVie,_tmpType,_tmpEnableP2P,_tmpVerimatrix,_tmpWebsiteUrl);
                    } else {
                        // No matching row means the LiveData emits null rather than raising an
                        // error.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed after every run, including when a conversion throws, so repeated
                    // refreshes never leave cursors open.
                    _cursor.close();
                }
            }
        });
    }
}
