/*
 * Loads one page of items for a category screen, choosing a repository endpoint from the type
 * string and, for block items, from whether a search query is set. Each branch converts its
 * response with toResult into a pair of action-button metadata and items. All work runs inside
 * withContext on the injected dispatcher.
 */
package com.valrato.modules.domain.usecase.movie

import android.content.Context

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.general.addCHPlayApp
import com.valrato.modules.domain.model.general.shuffleItems
import com.valrato.modules.domain.model.movie.ActionButtonMetaData
import com.valrato.modules.domain.model.movie.toItem
import com.valrato.modules.domain.model.playos.toActionButton
import com.valrato.modules.domain.model.playos.toItem
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetCategoryUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    @ApplicationContext private val appContext: Context,
    private val platform: Platform,
    private val sharedPreferences: SharedPreferences,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * type selects the branch, and page and perPage go to every endpoint; the remaining block and
     * search arguments are read only by the block_item branch.
     */
    suspend operator fun invoke(
        type: String,
        id: String,
        blockType: String,
        blockTypeContent: String,
        customData: String,
        page: Int,
        perPage: Int,
        handleEvent: Int,
        pageId: String?,
        searchQuery: String,
        searchType: String,
    ): Result<Pair<ActionButtonMetaData, List<Item>>> = withContext(dispatcher) {
        // Any other type, including an empty string, falls through to getVodHighlightItem.
        when (type) {
            "category_highlight" ->
                moviesRepository.getHighlightItem(id, page, perPage).toResult {
                    // Highlight responses bring no button data, so a default-constructed
                    // ActionButtonMetaData is paired with the items.
                    return@toResult Pair(
                        ActionButtonMetaData(),
                        toItem()
                    )
                }
            "block_item" -> {
                // A non-empty searchQuery selects the search endpoint, the only one that receives
                // searchQuery and searchType. Page, perPage and handleEvent are sent as strings
                // here, so page 2 becomes "2".
                val blockResult =
                    if (searchQuery.isNotEmpty()) {
                        moviesRepository.getBlockSearchItem(
                            blockType,
                            id,
                            blockTypeContent,
                            customData,
                            page.toString(),
                            perPage.toString(),
                            handleEvent.toString(),
                            pageId,
                            searchQuery,
                            searchType
                        )
                    } else {
                        moviesRepository.getBlockItem(
                            blockType,
                            id,
                            blockTypeContent,
                            customData,
                            page.toString(),
                            perPage.toString(),
                            handleEvent.toString(),
                            pageId
                        )
                    }
                blockResult.toResult {
                    // The list is copied to a mutable list because removeAll needs one, and it is
                    // filtered before shuffling, so only kept items are shuffled; shuffleItems
                    // always gets "block_item", the only type that reaches this branch.
                    val items = toItem(
                        sharedPreferences,
                        blockType,
                        id
                    ).toMutableList().apply {
                        // drop items whose time status is 3
                        removeAll { item ->
                            Utils.statusBetweenStartAndEndTime(item.startTime,
                                item.endTime) == 3
                        }
                    }.shuffleItems(type)
                    // Only an app_store block on a Box platform goes through addCHPlayApp, which
                    // gets the already shuffled list and the package filter from Utils; other
                    // blocks return the shuffled items unchanged.
                    return@toResult if (blockType == "app_store" && platform is Box)
                        Pair(
                            toActionButton(),
                            items.addCHPlayApp(appContext, Utils.getLIST_PACKAGE_NAME_FILTER())
                        )
                    else Pair(
                        toActionButton(),
                        items
                    )
                }
            }
            else ->
                moviesRepository.getVodHighlightItem(id, page, perPage).toResult {
                    // This pairing matches the category_highlight branch, applied to the VOD
                    // highlight response.
                    return@toResult Pair(
                        ActionButtonMetaData(),
                        toItem()
                    )
                }
        }
    }
}
