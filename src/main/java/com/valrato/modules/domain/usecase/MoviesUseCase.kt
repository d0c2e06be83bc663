/*
 * Groups the movie-related use cases into one injectable holder, so a consumer can take a single
 * constructor dependency instead of each use case separately. The injector builds every use case
 * and passes them into the annotated constructor. The holder only exposes them as read-only
 * properties and adds no logic, shared state or required call order of its own.
 */
package com.valrato.modules.domain.usecase

import com.valrato.modules.domain.usecase.movie.GetBlockItemsUseCase
import com.valrato.modules.domain.usecase.movie.GetBlockUseCase
import com.valrato.modules.domain.usecase.movie.GetBlocksVodDetailUseCase
import com.valrato.modules.domain.usecase.movie.GetCategoryUseCase
import com.valrato.modules.domain.usecase.movie.GetFollowUseCase
import com.valrato.modules.domain.usecase.movie.GetHighlightItemUseCase
import com.valrato.modules.domain.usecase.movie.GetHighlightItemsUseCase
import com.valrato.modules.domain.usecase.movie.GetHighlightUseCase
import com.valrato.modules.domain.usecase.movie.GetHistoryUseCase
import com.valrato.modules.domain.usecase.movie.GetNextPlaylistItemsUseCase
import com.valrato.modules.domain.usecase.movie.GetNextVideoItemsUseCase
import com.valrato.modules.domain.usecase.movie.GetPeopleInfoUseCase
import com.valrato.modules.domain.usecase.movie.GetPlaylistUseCase
import com.valrato.modules.domain.usecase.movie.GetSearchSuggestUseCase
import com.valrato.modules.domain.usecase.movie.GetSearchTopUseCase
import com.valrato.modules.domain.usecase.movie.GetSearchTrendingUseCase
import com.valrato.modules.domain.usecase.movie.GetSearchUseCase
import com.valrato.modules.domain.usecase.movie.GetSearchV2UseCase
import com.valrato.modules.domain.usecase.movie.GetVodDetailUseCase
import com.valrato.modules.domain.usecase.movie.GetVodHighlightItemUseCase
import com.valrato.modules.domain.usecase.movie.GetVodHighlightItemsUseCase
import com.valrato.modules.domain.usecase.movie.GetVodHighlightUseCase
import com.valrato.modules.domain.usecase.movie.GetVodPeopleUseCase
import com.valrato.modules.domain.usecase.movie.GetVodRatingUseCase
import com.valrato.modules.domain.usecase.movie.GetVodStreamUseCase
import com.valrato.modules.domain.usecase.movie.HasLockCategoryUseCase
import javax.inject.Inject

/**
 * As a data class, its equals, hashCode and toString are generated from all constructor
 * properties, so each delegates to the corresponding methods of every use case it holds. copy
 * makes a shallow copy: for example, copy(getSearchUseCase = other) returns a new holder with that
 * one use case replaced and all the other instances shared. Property names mostly mirror their
 * types, but getPlayListUseCase holds a GetPlaylistUseCase, and that property name is the one
 * named arguments to copy or the constructor must use.
 */
data class MoviesUseCase @Inject constructor(
    val getHighlightUseCase: GetHighlightUseCase,
    val getHighlightItemUseCase: GetHighlightItemUseCase,
    val getHighlightItemsUseCase: GetHighlightItemsUseCase,
    val getFollowUseCase: GetFollowUseCase,
    val getHistoryUseCase: GetHistoryUseCase,
    val getVodHighlightUseCase: GetVodHighlightUseCase,
    val getVodHighlightItemUseCase: GetVodHighlightItemUseCase,
    val getVodHighlightItemsUseCase: GetVodHighlightItemsUseCase,
    val getSearchUseCase: GetSearchUseCase,
    val getSearchV2UseCase: GetSearchV2UseCase,
    val getSearchSuggestUseCase: GetSearchSuggestUseCase,
    val getSearchTopUseCase: GetSearchTopUseCase,
    val getSearchTrendingUseCase: GetSearchTrendingUseCase,
    val getVodDetailUseCase: GetVodDetailUseCase,
    val getVodPeopleUseCase: GetVodPeopleUseCase,
    val getPeopleInfoUseCase: GetPeopleInfoUseCase,
    val getVodStreamUseCase: GetVodStreamUseCase,
    val getBlocksVodDetailUseCase: GetBlocksVodDetailUseCase,
    val getBlockUseCase: GetBlockUseCase,
    val getBlockItemsUseCase: GetBlockItemsUseCase,
    val getCategoryUseCase: GetCategoryUseCase,
    val getPlayListUseCase: GetPlaylistUseCase,
    val hasLockCategoryUseCase: HasLockCategoryUseCase,
    val getNextVideoItemsUseCase: GetNextVideoItemsUseCase,
    val getNextPlaylistItemsUseCase: GetNextPlaylistItemsUseCase,
    val getVodRatingUseCase: GetVodRatingUseCase,
)
