/*
 * Loads the items of one content block and turns them into display items, optionally blending in
 * highlight recommendations. invoke chooses either a plain request, routed by page type, or a
 * recommend path that fetches the block and its recommendations concurrently and merges them with
 * replaceAndPushBack. If the recommend path throws, invoke falls back to the plain request. The
 * response is then mapped to items, filtered by time and shuffled by type. For app-store or
 * app-category blocks under child supervision, items are also marked as locked from a lock lookup.
 */
package com.valrato.modules.domain.usecase.movie

import android.content.Context
import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.entity.playos.BlockItem
import com.valrato.modules.data.model.remote.playos.BlockItemResponse
import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.general.addCHPlayApp
import com.valrato.modules.domain.model.general.shuffleItems
import com.valrato.modules.domain.model.playos.toItem
import com.valrato.modules.domain.model.toResultWithSuspend
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GetBlockItemUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val usersRepository: UsersRepository,
    private val sharedPreferences: SharedPreferences,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val platform: Platform,
    @ApplicationContext private val appContext: Context
) {
    /**
     * True only for the "app_store" type on a Box platform. invoke checks it twice: before
     * fetching, to clear the refresh flag, and after mapping, to choose the app-list path.
     */
    private fun blockAppStore(type: String) = type == "app_store" && platform is Box

    /**
     * Sends Home pages to getBlockItem and Search pages to getBlockSearchItem, adding the page's
     * query and search type. pageIndex goes through unchanged as the offset, and pageSize goes as
     * a string limit.
     */
    private suspend fun getBlockItemResult(
        type: String,
        blockId: String,
        blockType: String,
        customData: String,
        pageIndex: String,
        pageSize: Int,
        handleEvent: String,
        pageId: String,
        pageType: GetBlockUseCase.PageType
    ): Result<BlockItemResponse> {
        return when (pageType) {
            GetBlockUseCase.PageType.Home -> {
                moviesRepository.getBlockItem(
                    type = type,
                    blockId = blockId,
                    blockType = blockType,
                    customData = customData,
                    offset = pageIndex,
                    limit = pageSize.toString(),
                    handleEvent = handleEvent,
                    pageId = pageId
                )
            }
            is GetBlockUseCase.PageType.Search -> {
                moviesRepository.getBlockSearchItem(
                    type = type,
                    blockId = blockId,
                    blockType = blockType,
                    customData = customData,
                    offset = pageIndex,
                    limit = pageSize.toString(),
                    handleEvent = handleEvent,
                    pageId = pageId,
                    query = pageType.query,
                    searchType = pageType.searchType
                )
            }
        }
    }

    /**
     * Takes no page type, so it always calls the home block endpoint. It also passes the block's
     * type string as the recommendation's blockType. Cancellation is rethrown so the calling
     * coroutine still stops.
     */
    private suspend fun processRecommendHighlight(
        type: String,
        blockId: String,
        blockType: String,
        customData: String,
        pageIndex: String,
        pageSize: Int,
        handleEvent: String,
        pageId: String
    ): Result<BlockItemResponse>? {
        // Any exception other than cancellation makes this return null, and the caller then falls
        // back to the plain block request.
        return try {
            withContext(coroutineDispatcher) {
                // Gọi đồng thời cả hai API
                val highlightDeferred = async {
                    moviesRepository.getBlockItem(
                        type = type,
                        blockId = blockId,
                        blockType = blockType,
                        customData = customData,
                        offset = pageIndex,
                        limit = pageSize.toString(),
                        handleEvent = handleEvent,
                        pageId = pageId
                    )
                }
                val highlightRecommendDeferred = async {
                    moviesRepository.getHighlightRecommend(
                        blockId = blockId,
                        blockType = type
                    )
                }

                // Both requests were already started by async, so awaiting the block first does
                // not serialize them.
                var finalResult = highlightDeferred.await()
                val highlightRecommendResult = highlightRecommendDeferred.await()

                // All four checks must pass before merging. Otherwise the plain block result is
                // returned as is, even when it is a failure, so only a thrown exception triggers
                // the caller's fallback.
                if (finalResult.isSuccess &&
                    finalResult.data?.isValid() == true &&
                    highlightRecommendResult.isSuccess &&
                    highlightRecommendResult.data?.isValid() == true
                ) {
                    val rootData = finalResult.data?.data ?: emptyList()
                    val recommendData = highlightRecommendResult.data?.data ?: emptyList()
                    val mergedData = replaceAndPushBack(
                        rootData = rootData,
                        recommendData = recommendData,
                        pageSize = pageSize
                    )

                    // copy keeps every other response field and swaps in the merged list; a null
                    // body leaves finalResult unchanged.
                    finalResult.data?.copy(data = mergedData)?.let {
                        finalResult = Result.Success(it)
                    }
                }
                finalResult
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            println(e)
            null
        }
    }

    /**
     * Fills the non-pinned slots of the root list from a queue of recommendations while pinned
     * items keep their slots, then appends the leftovers and trims to pageSize. Example: root [A
     * pinned, B, C, D], recommend [X, A, C], pageSize 4. The queue becomes [X, C, B, D], the slots
     * fill as [A, X, C, B], D is appended, and the trimmed result is [A, X, C, B]. A negative
     * pageSize makes take throw, which the caller turns into null.
     */
    private fun replaceAndPushBack(
        rootData: List<BlockItem>,
        recommendData: List<BlockItem>,
        pageSize: Int
    ): List<BlockItem> {
        // Log initial data
        Logger.debug("HighlightRecommend -> replaceAndPushBack")
        Logger.debug("HighlightRecommend -> -----------------------------")
        Logger.debug("HighlightRecommend -> Root Data -> ${rootData.size}")
        rootData.forEach {
            Logger.debug("HighlightRecommend -> ${it.title}--${it.pin}")
        }
        Logger.debug("HighlightRecommend -> -----------------------------")
        Logger.debug("HighlightRecommend -> RecommendData -> ${recommendData.size}")
        recommendData.forEach {
            Logger.debug("HighlightRecommend -> ${it.title}--${it.pin}")
        }

        // An item counts as pinned only when pin equals the string "1".
        val pinnedItems = rootData.filter { it.pin == "1" }
        val pinnedIds = pinnedItems.map { it.id }
        val rootDataWithoutPinned = rootData.filter { it.pin != "1" }

        // Lọc bỏ các high item recommend đã được pin để tránh trùng lặp
        val recommendDataAdjust = recommendData.filter { it.id !in pinnedIds }

        // The queue is the filtered recommendations followed by the non-pinned root items whose id
        // is not already among them, so an item present in both lists is queued once, at its
        // recommended position.
        val adjustedRecommendData = recommendDataAdjust.toMutableList()
        rootDataWithoutPinned.forEach { rootItem ->
            if (recommendDataAdjust.isNotEmpty() && recommendDataAdjust.any { it.id == rootItem.id }) {
                return@forEach
            }
            adjustedRecommendData.add(rootItem)
        }
        val recommendIterator = adjustedRecommendData.iterator()

        // If the queue runs out, a non-pinned position is dropped instead of filled, which moves
        // later pinned items up.
        val mergedRootData = rootData.mapNotNull { rootItem -> when {
            // Nếu item này là pinned, giữ lại ở vị trí của nó
            rootItem.id in pinnedIds && rootItem.pin == "1" -> rootItem
            // Thay thế bằng recommend item nếu còn
            recommendIterator.hasNext() -> recommendIterator.next()
            // Hết recommend, bỏ qua vị trí này
            else -> null
        } }.toMutableList()

        // 4) Thêm tất cả các item còn lại trong recommendIterator vào cuối danh sách
        while (recommendIterator.hasNext()) {
            // Every queued item ends up either in a slot or here, so the size before trimming is
            // the pinned count plus the queue length.
            mergedRootData.add(recommendIterator.next())
        }

        // 5) Log kết quả cuối cùng
        Logger.debug("HighlightRecommend -> -----------------------------")
        Logger.debug("HighlightRecommend -> Final Data -> ${mergedRootData.size}")
        mergedRootData.forEach {
            Logger.debug("HighlightRecommend -> ${it.title}--(pin: ${it.pin})--(isRecommend: ${it.isRecommendData})")
        }

        // 6) Trả về số item = pageSize
        return mergedRootData.take(minOf(pageSize, mergedRootData.size))
    }

    /**
     * needRecommend selects the fetch path, while pageType only affects the plain request. The
     * returned value is whatever toResultWithSuspend builds from the response and the item list
     * produced below.
     */
    suspend operator fun invoke(
        type: String,
        blockId: String,
        blockType: String,
        customData: String,
        pageIndex: String,
        pageSize: Int,
        handleEvent: String,
        needRecommend: String,
        pageType: GetBlockUseCase.PageType = GetBlockUseCase.PageType.Home,
        pageId: String
    ) = run {
        // The flag is cleared before any request, so it stays cleared even if the fetch fails.
        if (blockAppStore(type)) {
            sharedPreferences.updateShouldRefreshListApp(false)
        }

        // Only the exact string "1" enables the recommend path. A null from
        // processRecommendHighlight reruns the block as a plain request, this time honoring
        // pageType.
        val result = if (needRecommend != "1") {
            getBlockItemResult(
                type = type,
                blockId = blockId,
                blockType = blockType,
                customData = customData,
                pageIndex = pageIndex,
                pageSize = pageSize,
                handleEvent = handleEvent,
                pageId = pageId,
                pageType = pageType
            )
        } else {
            processRecommendHighlight(
                type = type,
                blockId = blockId,
                blockType = blockType,
                customData = customData,
                pageIndex = pageIndex,
                pageSize = pageSize,
                handleEvent = handleEvent,
                pageId = pageId
            ) ?: getBlockItemResult(
                type = type,
                blockId = blockId,
                blockType = blockType,
                customData = customData,
                pageIndex = pageIndex,
                pageSize = pageSize,
                handleEvent = handleEvent,
                pageId = pageId,
                pageType = pageType
            )
        }

        result.toResultWithSuspend { resp ->
            val items = resp
                .toItem(sharedPreferences, type, blockId, needRecommend)
                .toMutableList()
                .apply {
                    // Items for which Utils.statusBetweenStartAndEndTime returns 3 are removed
                    // before shuffleItems runs.
                    removeAll {
                        Utils.statusBetweenStartAndEndTime(it.startTime, it.endTime) == 3
                    }
                }
                .shuffleItems(type)

            // On the Box app-store path, the list is extended by addCHPlayApp using the package
            // filter list from Utils. Only this extended list is checked for locks and returned.
            if (blockAppStore(type)) {
                val newItems = items
                    .addCHPlayApp(appContext, Utils.getLIST_PACKAGE_NAME_FILTER())
                // PLAYOS BOX ONLY

                if (sharedPreferences.settingSuperVisionOfChildren() && sharedPreferences.settingSuperVisionOfChildrenAppLock()) {
                    // Both supervision settings must be on. Every item id is sent with the
                    // "LockChildrenApplication" kind, and items whose id comes back get isLock set
                    // in place. A failed or empty lookup returns the items unlocked instead of
                    // failing.
                    return@toResultWithSuspend withContext(coroutineDispatcher) {
                        val result = usersRepository.getLockChildrenById(newItems.map { it.id }, "LockChildrenApplication")
                        if (result.isSuccess && !result.data.isNullOrEmpty()) {
                            newItems.forEach { item ->
                                val itemLockChildren = result.data?.find { i -> i.id == item.id }
                                if (itemLockChildren != null) {
                                    item.isLock = true
                                }
                            }
                        }
                        newItems
                    }
                }
                return@toResultWithSuspend newItems
            } else {
                // Category locks apply only to "app_category" blocks with both settings on, using
                // the same in-place marking with the "LockChildrenCategory" kind.
                if (sharedPreferences.settingSuperVisionOfChildren() && sharedPreferences.settingSuperVisionOfChildrenCategoryLock() && type == "app_category") {
                    return@toResultWithSuspend withContext(coroutineDispatcher) {
                        val result = usersRepository.getLockChildrenById(items.map { it.id }, "LockChildrenCategory")
                        if (result.isSuccess && !result.data.isNullOrEmpty()) {
                            items.forEach { item ->
                                val itemLockChildren = result.data?.find { i -> i.id == item.id }
                                if (itemLockChildren != null) {
                                    item.isLock = true
                                }
                            }
                        }
                        items
                    }
                }
                // Every other block type returns the filtered, shuffled items with no lock lookup.
                return@toResultWithSuspend items
            }
        }

    }
}
