/*
 * Reads one VodDetails record from SQLite by running the Room query held in the query field, using
 * the database and converter that VodDetailsDao_Impl exposes through the dao field. call() runs
 * the query and looks up every column index by name. It then maps the first row into a VodDetails:
 * text columns go through the converter, nullable integer columns are guarded with isNull checks,
 * and 0/1 columns become Booleans. It returns null when no row matches. Both fields must be set
 * before call() runs, and because call() releases the query at the end, each instance can serve
 * only a single call.
 */
package com.talmeza.modules.core.local.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talmeza.modules.core.model.VodDetails;

import java.util.concurrent.Callable;

/**
 * call() does all its work on the thread that invokes it: the query runs and the cursor is read to
 * completion before the method returns.
 */
class GetVodDetailsCallable implements Callable<VodDetails> {

    /**
     * Supplies the database handle and the shared converter; the same converter instance encodes
     * these text columns in VodDetailsDao_Impl's insert binding, so rows are decoded by the rules
     * that wrote them.
     */
    VodDetailsDao_Impl dao;
    /**
     * Must already carry its bound arguments; call() executes it once and then releases it back to
     * Room's pool, after which it must not be used again.
     */
    RoomSQLiteQuery query;

    @Override
    public VodDetails call() {
        // Opened before the try, so the finally block below always has a real cursor to close.
        final Cursor _cursor = DBUtil.query(dao.database, query, false);

        try {
            // Indexes are resolved by column name rather than position, so the column order of the
            // SELECT does not matter; getColumnIndexOrThrow throws if a column is absent from the
            // result, for example if the table lacked websiteUrl, and it does so before any row is
            // read.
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

            // Declared final and assigned in both branches of the if, so every path sets exactly
            // one result.
            final VodDetails _result;
            // moveToFirst returns false on an empty result, which becomes the null return below;
            // when several rows match, only the first is mapped and the rest are ignored.
            if (_cursor.moveToFirst()) {
                final java.lang.String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final java.util.List<java.lang.String> _tmpActors;
                final java.lang.String _tmpActorsJson;
                _tmpActorsJson = _cursor.getString(_cursorIndexOfActors);
                // actors is stored as one text value; converter.fromStringToList turns it back
                // into a list, mirroring stringListToJson, which produced it when the row was
                // written.
                _tmpActors = dao.converter.fromStringToList(_tmpActorsJson);
                final java.lang.String _tmpAvrgDuration;
                _tmpAvrgDuration = _cursor.getString(_cursorIndexOfAvrgDuration);
                final java.lang.String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final java.util.List<java.lang.String> _tmpDirectors;
                final java.lang.String _tmpDirectorsJson;
                _tmpDirectorsJson = _cursor.getString(_cursorIndexOfDirectors);
                _tmpDirectors = dao.converter.fromStringToList(_tmpDirectorsJson);
                final java.lang.Integer _tmpDub;
                // Cursor.getInt has no way to report SQL NULL, so each nullable integer column is
                // checked with isNull first, keeping a stored NULL distinct from a stored 0.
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
                // Episodes are nested objects kept in a single text column and rebuilt by the
                // converter, so any text already stored must remain decodable by
                // fromStringToEpisodes.
                _tmpEpisodes = dao.converter.fromStringToEpisodes(_tmpEpisodesJson);
                final java.lang.Boolean _tmpIsAnthology;
                final java.lang.Integer _tmpIsAnthologyInt;
                // Booleans live in the table as integers: NULL becomes null, 0 becomes false, and
                // any other value becomes true, so a stored 1 and a stored 2 both read as true.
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
                // Unlike isAnthology, isLoggedIn stays a raw Integer, so a stored 2 reads back as
                // 2 rather than being collapsed to true.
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
                // listStructureId and listStructureName are decoded independently; nothing here
                // checks that the two lists have the same length.
                _tmpListStructureId = dao.converter.fromStringToList(_tmpListStructureIdJson);
                final java.util.List<java.lang.String> _tmpListStructureName;
                final java.lang.String _tmpListStructureNameJson;
                _tmpListStructureNameJson = _cursor.getString(_cursorIndexOfListStructureName);
                _tmpListStructureName = dao.converter.fromStringToList(_tmpListStructureNameJson);
                final java.lang.String _tmpMovieReleaseDate;
                _tmpMovieReleaseDate = _cursor.getString(_cursorIndexOfMovieReleaseDate);
                final java.lang.String _tmpNation;
                _tmpNation = _cursor.getString(_cursorIndexOfNation);
                final VodDetails.Payment _tmpPayment;
                final java.lang.String _tmpPaymentJson;
                _tmpPaymentJson = _cursor.getString(_cursorIndexOfPayment);
                // payment is a single nested object rather than a list, serialized into one text
                // column and rebuilt by fromStringToPayment.
                _tmpPayment = dao.converter.fromStringToPayment(_tmpPaymentJson);
                final java.util.List<VodDetails.RelatedVideo> _tmpRelatedVideos;
                final java.lang.String _tmpRelatedVideosJson;
                _tmpRelatedVideosJson = _cursor.getString(_cursorIndexOfRelatedVideos);
                // relatedVideos and seasonVideos each hold a whole list of nested objects in one
                // text column and each have their own converter method.
                _tmpRelatedVideos = dao.converter.fromStringToRelatedVideos(_tmpRelatedVideosJson);
                final java.util.List<VodDetails.SeasonVideo> _tmpSeasonVideos;
                final java.lang.String _tmpSeasonVideosJson;
                _tmpSeasonVideosJson = _cursor.getString(_cursorIndexOfSeasonVideos);
                _tmpSeasonVideos = dao.converter.fromStringToSeasonVideos(_tmpSeasonVideosJson);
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
                // Arguments are positional and must follow the VodDetails constructor's parameter
                // order; many are Strings or Integers, so swapping two of the same type, such as
                // titleOrigin and titleVie, still compiles and puts data in the wrong field.
                _result = new VodDetails(_tmpId,_tmpActors,_tmpAvrgDuration,_tmpDescription,_tmpDirectors,_tmpDub,_tmpEnableAds,_tmpEpisodeCurrent,_tmpEpisodeTotal,_tmpEpisodeType,_tmpEpisodes,_tmpIsAnthology,_tmpIsLoggedIn,_tmpIsTvod,_tmpIsVip,_tmpListStructureId,_tmpListStructureName,_tmpMovieReleaseDate,_tmpNation,_tmpPayment,_tmpRelatedVideos,_tmpSeasonVideos,_tmpRibbonPayment,_tmpSourceProvider,_tmpStandingThumb,_tmpSub,_tmpThumb,_tmpTitleOrigin,_tmpTitleVie,_tmpType,_tmpEnableP2P,_tmpVerimatrix,_tmpWebsiteUrl);
            } else {
                // No matching row is reported as null, not as an exception.
                _result = null;
            }
            return _result;
        }
        finally {
            // Runs on success, on an empty result, and when a column lookup or conversion throws,
            // so the cursor never outlives call().
            _cursor.close();
            // Returns the query to Room's shared pool after the cursor is closed; running this
            // callable again would use a query that has already been released.
            query.release();
        }
    }
}
