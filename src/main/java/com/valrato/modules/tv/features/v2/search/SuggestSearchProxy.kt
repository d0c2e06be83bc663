/*
 * Binds a lazily created keyword-suggestion adapter to the grid passed in a Request, refreshes its
 * data and shows or hides that grid. The Request holds every view and callback, so initView must
 * come first; until then, and after destroyView clears it, refreshes and clicks touch no view or
 * callback. Clicking a keyword starts a Suggest search with a full page refresh.
 */
package com.valrato.modules.tv.features.v2.search

import android.view.Gravity
import android.widget.TextView

import androidx.leanback.widget.BaseGridView

import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils
import com.valrato.modules.domain.model.movie.SearchSuggestKeyword
import com.valrato.modules.tv.features.v2.search.adapter.SearchSuggestKeywordAdapter
import com.valrato.modules.tv.handler.BlockViewModel
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.IVerticalGridView

class SuggestSearchProxy {

    data class Request(
        val tvSearch: TextView,
        val vgvSuggestSearch: IVerticalGridView,
        val onSearchAction: SearchFacade.OnSearchAction,
        val onHideSearchSuggestKeyword: SearchFacade.OnHideSearchSuggestKeyword,
    )

    /**
     * The adapter is built on first use and kept across initView and destroyView calls.
     */
    private val adapterLazy = lazy { createAdapter() }


    private var request: Request? = null

    private fun showOrHideSuggest(
        currentSelectedPosition: Int,
        data: List<SearchSuggestKeyword>,
        validShowView: () -> Boolean
    ) {
        when {
            // Only in-range positions are applied, so the default -1 leaves the selection as it
            // is; with 5 items, position 7 is ignored.
            currentSelectedPosition in 0 until suggestAdapter.size() -> request?.vgvSuggestSearch?.selectedPosition = currentSelectedPosition
            else                                                      -> Unit
        }

        when {
            // With data, the grid is shown only when validShowView returns true; otherwise its
            // visibility is left unchanged.
            data.isNotEmpty() -> when {
                validShowView() -> request?.vgvSuggestSearch?.let { ViewUtils.show(it) }
                else            -> Unit
            }

            else              -> {
                // Empty data always notifies the hide callback and hides the grid.
                request?.onHideSearchSuggestKeyword?.onHideSearchSuggestKeyword();
                request?.vgvSuggestSearch?.let { ViewUtils.hide(it) }
            }
        }
    }

    private fun createAdapter(): SearchSuggestKeywordAdapter {
        return SearchSuggestKeywordAdapter()
    }

    fun refreshData(
        data: List<SearchSuggestKeyword>,
        currentSelectedPosition: Int = -1,
        validShowView: () -> Boolean,
    ) {
        suggestAdapter.refresh(data) {
            showOrHideSuggest(currentSelectedPosition, data, validShowView)
        }
    }

    private val suggestAdapter
        get() = adapterLazy.value


    fun destroyView() {
        request?.vgvSuggestSearch?.adapter = null
        request = null
    }


    private fun setupClickListener() {
        suggestAdapter.setEventsListener(
            eventsListener = object : IEventListener<SearchSuggestKeyword> {
                override fun onClickedItem(position: Int, data: SearchSuggestKeyword) {
                    // isSuggestDone is true only when the search text is empty; null text gives
                    // false.
                    request?.onSearchAction?.onSearchAction(
                        searchSourceType = SearchFacade.SearchSourceType.Suggest(
                            data = data.keyword.trim(),
                            refreshPageSearchType = BlockViewModel.RefreshPageSearchType.Full
                        ),
                        isSuggestDone = request?.tvSearch?.text?.toString()?.isEmpty() == true
                    )
                }
            }
        )
    }

    private fun setupView() {
        request?.apply {
            setupClickListener()
            vgvSuggestSearch.apply {
                // Both-edge alignment at 50% keeps the focused row mid-window except near the list
                // ends.
                windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
                windowAlignmentOffsetPercent = 50.0f
                setGravity(Gravity.TOP)
                adapter = suggestAdapter
            }
        }
    }

    fun initView(request: Request) {
        // setupView reads request, so it must be stored first.
        this.request = request
        setupView()
    }
}
