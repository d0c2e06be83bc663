package com.valrato.modules.data.repository;

import com.valrato.modules.data.model.Result;
import com.valrato.modules.data.model.entity.History;
import com.valrato.modules.data.model.remote.HighlightItemResponse;
import com.valrato.modules.data.model.remote.HighlightResponse;
import com.valrato.modules.data.model.remote.PeopleInfoResponse;
import com.valrato.modules.data.model.remote.PlaylistResponse;
import com.valrato.modules.data.model.remote.RemovePersonalContentResponse;
import com.valrato.modules.data.model.remote.SearchResponse;
import com.valrato.modules.data.model.remote.SearchSuggestKeywordResponse;
import com.valrato.modules.data.model.remote.SearchSuggestResponse;
import com.valrato.modules.data.model.remote.SearchTopResponse;
import com.valrato.modules.data.model.remote.SearchTrendingResponse;
import com.valrato.modules.data.model.remote.StreamResponse;
import com.valrato.modules.data.model.remote.VodDetailResponse;
import com.valrato.modules.data.model.remote.VodHighlightItemResponse;
import com.valrato.modules.data.model.remote.VodHighlightResponse;
import com.valrato.modules.data.model.remote.VodPeopleResponse;
import com.valrato.modules.data.model.remote.VodRatingResponse;
import com.valrato.modules.data.model.remote.body.user.Items;
import com.valrato.modules.data.model.remote.playos.BlockItemResponse;
import com.valrato.modules.data.model.remote.playos.BlockRankingResponse;
import com.valrato.modules.data.model.remote.playos.BlockResponse;
import com.valrato.modules.data.model.remote.playos.BlockSportItemResponse;
import com.valrato.modules.data.model.remote.user.FollowResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every method has the suspend-function shape: a trailing Continuation, an Object return that may
 * be the suspension marker, and the outcome wrapped in Result.
 */
public interface MoviesRepository {

    @Nullable
    Object getBlock(
            @NotNull String blockId,
            @NotNull Continuation<? super Result<BlockResponse>> continuation
    );

    @Nullable
    Object getBlockRanking(
            @NotNull String platform,
            @NotNull Continuation<? super Result<BlockRankingResponse>> continuation
    );

    /**
     * deviceId is the only nullable argument; every other one must be non-null. Seven String
     * parameters in a row mean an ordering mistake compiles unnoticed.
     */
    @Nullable
    Object getBlockItem(
            @NotNull String blockId,
            @NotNull String platform,
            @NotNull String region,
            @NotNull String quality,
            @NotNull String sortBy,
            @NotNull String itemId,
            @NotNull String language,
            @Nullable String deviceId,
            @NotNull Continuation<? super Result<BlockItemResponse>> continuation
    );

    /**
     * startTime and endTime are Strings, so their format is set by the implementation rather than
     * the type.
     */
    @Nullable
    Object getBlockSportItem(
            @NotNull String blockId,
            @NotNull String platform,
            @NotNull String region,
            @NotNull String sportGenre,
            @NotNull String language,
            @NotNull String startTime,
            @NotNull String endTime,
            @NotNull Continuation<? super Result<BlockSportItemResponse>> continuation
    );

    /**
     * page and size are plain ints, and nothing at this level checks their range. Zero or negative
     * values reach the implementation as given.
     */
    @Nullable
    Object getSearchTop(
            int page,
            int size,
            @NotNull Continuation<? super Result<SearchTopResponse>> continuation
    );

    @Nullable
    Object getSearchTrending(
            int page,
            int size,
            @NotNull Continuation<? super Result<SearchTrendingResponse>> continuation
    );

    @Nullable
    Object getSearchSuggest(
            @NotNull String keyword,
            int page,
            int size,
            @NotNull Continuation<? super Result<SearchSuggestResponse>> continuation
    );

    @Nullable
    Object getSearch(
            @NotNull String keyword,
            int page,
            int size,
            @NotNull String order,
            @NotNull Continuation<? super Result<SearchResponse>> continuation
    );

    @Nullable
    Object getSearchSuggestKeyword(
            @NotNull String location,
            @NotNull Continuation<? super Result<SearchSuggestKeywordResponse>> continuation
    );

    @Nullable
    Object getBlockSearch(
            @NotNull String title,
            @NotNull String platform,
            @NotNull String region,
            @NotNull Continuation<? super Result<BlockResponse>> continuation
    );

    /**
     * page is a nullable String and size a non-null String. This differs from the int paging of
     * getSearch and the other list methods, so callers must turn numbers into text themselves.
     */
    @Nullable
    Object getBlockSearchItem(
            @NotNull String slug,
            @NotNull String platform,
            @NotNull String region,
            @NotNull String quality,
            @NotNull String language,
            @NotNull String itemId,
            @NotNull String keyword,
            @Nullable String page,
            @NotNull String size,
            @NotNull String order,
            @NotNull Continuation<? super Result<BlockItemResponse>> continuation
    );

    @Nullable
    Object getVodDetail(
            @NotNull String platform,
            @NotNull String vodId,
            @NotNull Continuation<? super Result<VodDetailResponse>> continuation
    );

    @Nullable
    Object getVodStream(
            @NotNull String vodId,
            @NotNull String profile,
            @NotNull String platform,
            @NotNull String quality,
            @NotNull String deviceId,
            @NotNull Continuation<? super Result<StreamResponse>> continuation
    );

    @Nullable
    Object getPlaylist(
            @NotNull String platform,
            @NotNull String playlistId,
            @NotNull Continuation<? super Result<PlaylistResponse>> continuation
    );

    @Nullable
    Object getVodHighlight(
            @NotNull String vodId,
            @NotNull Continuation<? super Result<VodHighlightResponse>> continuation
    );

    @Nullable
    Object getVodHighlightItem(
            @NotNull String vodId,
            int page,
            int size,
            @NotNull Continuation<? super Result<VodHighlightItemResponse>> continuation
    );

    @Nullable
    Object getPeopleInfo(
            @NotNull String peopleId,
            @NotNull Continuation<? super Result<PeopleInfoResponse>> continuation
    );

    /**
     * type is an int, unlike the String filters elsewhere; its allowed values are not defined
     * here.
     */
    @Nullable
    Object getVodPeople(
            @NotNull String vodId,
            int page,
            int size,
            int type,
            @NotNull Continuation<? super Result<VodPeopleResponse>> continuation
    );

    /**
     * The wildcard lets the implementation supply any List subtype of History. Callers should only
     * read from it.
     */
    @Nullable
    Object getHistory(
            @NotNull Continuation<? super Result<? extends List<History>>> continuation
    );

    @Nullable
    Object getFollow(
            @NotNull String platform,
            int page,
            int size,
            @NotNull Continuation<? super Result<FollowResponse>> continuation
    );

    /**
     * This is the only method in this interface that takes a user token explicitly.
     */
    @Nullable
    Object removePersonalContent(
            @NotNull String userToken,
            @NotNull String platform,
            @NotNull List<Items> listItems,
            @NotNull Continuation<? super Result<RemovePersonalContentResponse>> continuation
    );

    @Nullable
    Object getHighlight(
            @NotNull String vodId,
            @NotNull Continuation<? super Result<HighlightResponse>> continuation
    );

    @Nullable
    Object getHighlightRecommend(
            @NotNull String platform,
            @NotNull String vodId,
            @NotNull Continuation<? super Result<BlockItemResponse>> continuation
    );

    @Nullable
    Object getHighlightItem(
            @NotNull String vodId,
            int page,
            int size,
            @NotNull Continuation<? super Result<HighlightItemResponse>> continuation
    );

    /**
     * Paging here takes limit rather than size.
     */
    @Nullable
    Object getNextVideoItems(
            @NotNull String vodId,
            @NotNull String itemId,
            int page,
            int limit,
            @NotNull Continuation<? super Result<BlockItemResponse>> continuation
    );

    @Nullable
    Object getVodRating(
            @NotNull String vodId,
            @NotNull Continuation<? super Result<VodRatingResponse>> continuation
    );
}
