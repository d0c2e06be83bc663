/*
 * Applies each view-model UiState to CategoryFragment, handling page-1 loads, next-page loads and
 * removals, each in that order and independently. Page 1 replaces the adapter list, restores
 * checks from selectedIds and resets load-more. Later pages append and unlock or end load-more. A
 * removal result either starts the delayed success flow or shows login or an error notification.
 * Every step goes through the fragment's binding, so collection must run only while its view
 * exists.
 */
package com.valrato.modules.tv.features.category

import com.valrato.modules.tv.R
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.domain.model.general.updateTimeToCollect
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.internal.toLongOrDefault

class UiStateCollector(
    private val fragment: CategoryFragment
) : FlowCollector<CategoryViewHolder.UiState?> {
    /**
     * A null state does nothing, and each null part is skipped, so one emission can drive several
     * parts.
     */
    override suspend fun emit(value: CategoryViewHolder.UiState?) {
        value?.let { state ->
            state.vodItemUiState?.let {
                if (it.isLoading) {
                    Utils.show(fragment.requireBinding.pbLoading.root)
                } else {
                    Utils.hide(fragment.requireBinding.pbLoading.root)
                    // A non-empty page 1 may fill in the title and block style from its first
                    // item. isChecked is rebuilt from selectedIds so selections survive a reload.
                    if (it.data.second.isNotEmpty()) {
                        val hasTitle = fragment.applyTitleFromItem(it.data.second.firstOrNull())
                        fragment.applyBlockStyleFromItem(it.data.second.firstOrNull())
                        val dataToDisplay = it.data.second.map { item ->
                            item.copy(
                                isChecked = fragment.viewHolder.selectedIds.contains(item.id)
                            )
                        }
                        Logger.debug("CategoryFragment observerData: dataToDisplay: $dataToDisplay")
                        // After the list is applied, load-more ends when the page is short (e.g.
                        // 12 items against perPage 20). Scroll-to-first stays off until a further
                        // load, and focus moves to the first item.
                        fragment.adapter.refresh(dataToDisplay.updateTimeToCollect(System.currentTimeMillis())) {
                            if (hasTitle) fragment.restoreFocus()
                            fragment.loadMoreHandler.refresh(fragment.adapter.size(), endPage = it.data.second.size < fragment.perPage)
                            fragment.canShowScrollToFirst = false
                            fragment.refreshAfterLoad()
                        }
                        fragment.setActionMeta(it.data.first)
                        // The action meta is set after refresh is requested; the text guide shows
                        // only for the "remove" action.
                        fragment.updateTextGuide(show = it.data.first.btnActionId == "remove")
                    } else if (it.isRequiredLogin) {
                        fragment.parentFragment?.parentFragment?.let { parent ->
                            parent.navigateToLogin()
                        }
                    } else {
                        fragment.parentFragment?.parentFragment?.let { parent ->
                            val message = it.message.ifEmpty {
                                fragment.getString(R.string.text_error_empty_data)
                            }
                            parent.navigateToWarning(
                                message = message,
                                requestKey = Utils.safeName(CategoryViewHolder.UiEvent.GetVod::class.java),
                            )
                        }
                    }
                }
            }
        }

        value?.let { state ->
            state.loadMoreVodItemUiState?.let {
                if (!it.isLoading) {
                    // After a failed next page, endPage is left false so the next scroll asks
                    // again.
                    if (it.hasError) {// xảy ra lỗi khi load next page thì gỡ khóa cho load tiếp
                        fragment.loadMoreHandler.refresh(fragment.adapter.size(), endPage = false)
                    } else {
                        if (it.data.isNotEmpty()) {
                            val data = it.data
                            // With every item selected in checked mode, new items are marked
                            // checked in place before being appended; selectedIds is not changed.
                            if (fragment.viewHolder.isCheckedMode && fragment.isSelectedAll) {
                                data.forEach { item -> item.isChecked = true }
                            }

                            fragment.adapter.add(data) {
                                // A page shorter than perPage is the last one, and only then is
                                // scroll-to-first allowed.
                                fragment.loadMoreHandler.refresh(fragment.adapter.size(), endPage = it.data.size < fragment.perPage)
                                fragment.canShowScrollToFirst = fragment.loadMoreHandler.endPage()
                            }
                        } else {
                            // An empty page marks the last page and enables scroll-to-first.
                            fragment.loadMoreHandler.refresh(fragment.adapter.size(), endPage = true)
                            fragment.canShowScrollToFirst = true
                        }
                        Logger.debug("categoryFragment data: ${it.data.isNotEmpty()} canShowButtonScrollToFirst: ${fragment.canShowScrollToFirst}")
                    }
                }
            }
        }

        value?.let { state ->
            state.removePersonalContentUiState?.let {
                if (it.isLoading) {
                    Utils.show(fragment.requireBinding.pbLoading.root)
                } else {
                    Utils.hide(fragment.requireBinding.pbLoading.root)
                    // Success sends tracking with the fragment's clearMode. It shows loading again
                    // and runs processRemoveSuccess after timeToDelay milliseconds, or 1000 when
                    // that is not a number.
                    if (it.data.status == "1") {
                        fragment.sendRemoveTracking(action = fragment.clearMode)
                        Utils.show(fragment.requireBinding.pbLoading.root)
                        fragment.requireBinding.root.postDelayed(
                            {
                                fragment.processRemoveSuccess(it.data)
                            },
                            it.data.timeToDelay.toLongOrDefault(1000L)
                        )
                    } else if (it.isRequiredLogin) {
                        fragment.parentFragment?.parentFragment?.let { parent ->
                            parent.navigateToLogin()
                        }
                    } else {
                        // Other failures store a notification with default texts for an empty
                        // title or content.
                        saveNotificationLocal(
                            sharedPreferences = fragment.sharedPreferences,
                            context = fragment.context,
                            notificationLocal = SharedPreferences.NotificationLocal(
                                title = it.data.title.ifEmpty { fragment.getString(R.string.title_text_warning_general) },
                                des = it.data.content.ifEmpty { "Đã xảy ra lỗi, vui lòng thử lại" }
                            )
                        )
                    }
                }
            }
        }
    }
}
