/*
 * Loads a page's block list from the movies repository on the IO dispatcher and maps it to a
 * BlockResult through toBlock with the shared preferences. With preloading on, a successful load
 * also asks GetBlockItemsUseCase for the first page of items of up to two leading blocks. Without
 * preloading, Home pages fetch a ranking list and move matching blocks to the ranked positions
 * before mapping. Search pages go straight to the search endpoint with the query and search type.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.playos.BlockResult
import com.valrato.modules.domain.model.playos.toBlock
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.util.fplay.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GetBlockUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val sharedPreferences: SharedPreferences,
    private val getBlockItemsUseCase: GetBlockItemsUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Home selects the plain and ranking block endpoints, while Search carries the keyword and
     * search type for the search endpoint.
     */
    sealed interface PageType {
        object Home : PageType
        data class Search(val query: String, val searchType: String) : PageType
    }

    // Picks the block before startIndex (if any) and the first non-ad blocks from startIndex on, at most two in total.
    private fun blocksToFetch(list: List<Block>, startIndex: Int): List<Block> {
        val res = ArrayList<Block>()
        // An empty or out-of-range start gives an empty list, so no items are requested.
        if (startIndex < 0 || startIndex >= list.size) {
            return res
        }
        if (startIndex > 0) {
            res.add(list[startIndex - 1])
        }
        for (i in startIndex until list.size) {
            if (list[i].type == Block.Type.AdsTvcBanner) {
                continue
            }
            // The size check comes after the ad skip, so with startIndex 2 on [A, B, C, D] the
            // result is B, C.
            if (res.size == 2) {
                break
            }
            res.add(list[i])
        }
        return res
    }

    suspend operator fun invoke(
        pageId: String,
        preloadData: Boolean = false,
        pageType: PageType = PageType.Home,
    ): Result<BlockResult> = withContext(ioDispatcher) {
        // The preload path never applies ranking reordering, even for Home.
        if (preloadData) {
            when (pageType) {
                PageType.Home -> moviesRepository.getBlock(id = pageId).toResult {
                    it.toBlock(sharedPreferences = sharedPreferences)
                }
                is PageType.Search -> moviesRepository.getBlockSearch(
                    id = pageId,
                    keyword = pageType.query,
                    searchType = pageType.searchType,
                ).toResult {
                    it.toBlock(sharedPreferences = sharedPreferences)
                }
            }.apply {
                if (this is Result.Success) {
                    // The item call's result is not used; apply returns the block result
                    // unchanged.
                    getBlockItemsUseCase.invoke(
                        blocks = blocksToFetch(this.data.data.toMutableList(), 0),
                        page = 1,
                        perPage = 20,
                        handleEvent = 1,
                        pageType = pageType,
                        pageId = pageId,
                    )
                }
            }
        } else {
            when (pageType) {
                PageType.Home -> {
                    // Each async is awaited at once, so the ranking call finishes before the block
                    // call starts.
                    val resultBlockRanking =
                        async { moviesRepository.getBlockRanking(id = pageId) }.await()
                    val resultBlockZoneHome =
                        async { moviesRepository.getBlock(id = pageId) }.await()
                    val rankingList = resultBlockRanking.data?.data?.blocks
                    val moviesList = resultBlockZoneHome.data?.data?.blocks
                    // If either list is missing or empty, Home blocks keep the order they came
                    // back in.
                    if (!rankingList.isNullOrEmpty() && !moviesList.isNullOrEmpty()) {
                        val mutableList = ArrayList(moviesList)
                        // Move each ranked block to the position given by its ranking entry.
                        rankingList.forEach { ranking ->
                            val refId = ranking.refId
                            val position = ranking.position ?: -1
                            val moviesInRanking =
                                moviesList.firstOrNull { it.id == refId }
                            // The bound uses the original size, and removal leaves one slot free,
                            // so with 5 blocks position 4 appends to the end after removal. Later
                            // rankings can shift blocks that earlier ones placed.
                            if (moviesInRanking != null && position >= 0 && position < moviesList.size) {
                                mutableList.remove(moviesInRanking)
                                mutableList.add(position, moviesInRanking)
                            }
                        }
                        // The reordered list is written back into the response so toResult maps
                        // the new order.
                        resultBlockZoneHome.data?.data?.blocks = mutableList
                    }
                    resultBlockZoneHome.toResult {
                        it.toBlock(sharedPreferences = sharedPreferences)
                    }
                }
                is PageType.Search -> {
                    moviesRepository.getBlockSearch(
                        id = pageId,
                        keyword = pageType.query,
                        searchType = pageType.searchType,
                    ).toResult {
                        it.toBlock(sharedPreferences = sharedPreferences)
                    }
                }
            }
        }
    }
}
