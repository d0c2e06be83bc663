/*
 * Declares the suspending calls of the movie screens' data access: blocks and their items, search,
 * VOD detail and streams, playlists, highlights, people, history, follows and ratings. Each call
 * answers with the app's Result around its own response type, except getHistory, whose Result
 * holds a list of History entities. Paging is not uniform. Some calls take offset and limit as Int
 * and others as String, and getSearch puts limit before offset. Callers must therefore match each
 * signature rather than one shared paging shape.
 */
package com.valrato.modules.data.repository

import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.entity.History
import com.valrato.modules.data.model.remote.HighlightItemResponse
import com.valrato.modules.data.model.remote.HighlightResponse
import com.valrato.modules.data.model.remote.PeopleInfoResponse
import com.valrato.modules.data.model.remote.PlaylistResponse
import com.valrato.modules.data.model.remote.RemovePersonalContentResponse
import com.valrato.modules.data.model.remote.SearchResponse
import com.valrato.modules.data.model.remote.SearchSuggestKeywordResponse
import com.valrato.modules.data.model.remote.SearchSuggestResponse
import com.valrato.modules.data.model.remote.SearchTopResponse
import com.valrato.modules.data.model.remote.SearchTrendingResponse
import com.valrato.modules.data.model.remote.StreamResponse
import com.valrato.modules.data.model.remote.VodDetailResponse
import com.valrato.modules.data.model.remote.VodHighlightItemResponse
import com.valrato.modules.data.model.remote.VodHighlightResponse
import com.valrato.modules.data.model.remote.VodPeopleResponse
import com.valrato.modules.data.model.remote.VodRatingResponse
import com.valrato.modules.data.model.remote.body.user.Items
import com.valrato.modules.data.model.remote.playos.BlockItemResponse
import com.valrato.modules.data.model.remote.playos.BlockRankingResponse
import com.valrato.modules.data.model.remote.playos.BlockResponse
import com.valrato.modules.data.model.remote.playos.BlockSportItemResponse
import com.valrato.modules.data.model.remote.user.FollowResponse

interface MoviesRepository {
    suspend fun getBlock(id: String): Result<BlockResponse>

    suspend fun getBlockRanking(id: String): Result<BlockRankingResponse>

    /**
     * pageId is the only nullable argument; every other one must be non-null. Seven String
     * parameters in a row mean an ordering mistake compiles unnoticed.
     */
    suspend fun getBlockItem(
        type: String,blockId: String,blockType: String,customData: String,
        offset: String,limit: String, handleEvent: String, pageId: String?
    ): Result<BlockItemResponse>

    /**
     * pageIndex and pageSize are Strings, so their format is set by the implementation rather than
     * the type.
     */
    suspend fun getBlockSportItem(
        type: String,
        blockId: String,
        blockType: String,
        customData: String,
        pageIndex: String,
        pageSize: String,
        pageId: String
    ): Result<BlockSportItemResponse>

    suspend fun getSearchTop(offset: Int, limit: Int): Result<SearchTopResponse>

    suspend fun getSearchTrending(offset: Int, limit: Int): Result<SearchTrendingResponse>

    suspend fun getSearchSuggest(query: String, offset: Int, limit: Int): Result<SearchSuggestResponse>

    /**
     * Unlike getSearchTop, getSearchTrending and getSearchSuggest, limit comes before offset here.
     * Both are Int, so a positional swap compiles, and passing them by name keeps them straight.
     */
    suspend fun getSearch(query: String, limit: Int, offset: Int, contentType: String): Result<SearchResponse>

    suspend fun getSearchSuggestKeyword(query: String): Result<SearchSuggestKeywordResponse>

    /**
     * Answers with the same BlockResponse type as getBlock, narrowed by keyword and searchType.
     * getBlockSearchItem takes the same two search values under the names query and searchType.
     */
    suspend fun getBlockSearch(
        id: String,
        keyword: String,
        searchType: String
    ): Result<BlockResponse>

    /**
     * offset and limit are Strings. This differs from the int paging of
     * getSearch and the other list methods, so callers must turn numbers into text themselves.
     */
    suspend fun getBlockSearchItem(
        type: String,
        blockId: String,
        blockType: String,
        customData: String,
        offset: String,
        limit: String,
        handleEvent: String,
        pageId: String?,
        query: String,
        searchType: String
    ): Result<BlockItemResponse>

    suspend fun getVodDetail(vId: String, pId: String): Result<VodDetailResponse>

    /**
     * All five arguments are Strings, so only their position tells bitrateId, dataType and eventId
     * apart from id and episodeId.
     */
    suspend fun getVodStream(id: String, episodeId: String, bitrateId: String, dataType: String, eventId: String): Result<StreamResponse>

    suspend fun getPlaylist(id: String, contentType: String): Result<PlaylistResponse>

    suspend fun getVodHighlight(id: String): Result<VodHighlightResponse>

    suspend fun getVodHighlightItem(id: String, offset: Int, limit: Int): Result<VodHighlightItemResponse>

    suspend fun getPeopleInfo(id: String): Result<PeopleInfoResponse>

    /**
     * offset, limit and role are all Int, so their order is checked only by position.
     */
    suspend fun getVodPeople(id: String, offset: Int, limit: Int, role: Int): Result<VodPeopleResponse>

    /**
     * Takes no id and no paging, and answers with the whole list of History entities rather than a
     * response object.
     */
    suspend fun getHistory(): Result<List<History>>

    suspend fun getFollow(
        id: String,
        offset: Int,
        limit: Int
    ): Result<FollowResponse>

    /**
     * Unlike the other calls, this one sends a list of Items, a request-body model, along with the
     * id and contentType.
     */
    suspend fun removePersonalContent(
        id: String,
        contentType: String,
        items: List<Items>
    ): Result<RemovePersonalContentResponse>

    suspend fun getHighlight(id: String): Result<HighlightResponse>

    /**
     * Answers with the same BlockItemResponse as getBlockItem, but takes only the block id and
     * type: no customData, no paging and no page id.
     */
    suspend fun getHighlightRecommend(
        blockId: String,
        blockType: String
    ): Result<BlockItemResponse>

    /**
     * Same shape as getVodHighlightItem, but answers with HighlightItemResponse rather than
     * VodHighlightItemResponse.
     */
    suspend fun getHighlightItem(id: String, offset: Int, limit: Int): Result<HighlightItemResponse>

    /**
     * Also answers with BlockItemResponse, here paged by Int offset and limit instead of
     * getBlockItem's Strings.
     */
    suspend fun getNextVideoItems(
        id: String,
        type: String,
        offset: Int,
        limit: Int
    ): Result<BlockItemResponse>

    suspend fun getVodRating(id: String): Result<VodRatingResponse>
}

