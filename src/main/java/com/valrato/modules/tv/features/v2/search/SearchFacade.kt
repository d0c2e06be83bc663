/*
 * Coordinates a TV search screen. It holds the current query and its source (keyboard, suggestion
 * or voice) and whether the screen shows the input panel or the result grid. The three input
 * helpers report new queries through onSearchAction, which stores the query in dataSearch and asks
 * the screen's RefreshSearchPage to reload. switchState, autoSwitchStateSearchResult and
 * postEventSearchResult each compare dataSearch with their own snapshot, so focus moves and
 * tracking events happen once per distinct query. initView must be called with a Request first:
 * the facade's own view updates read currentRequest and do nothing while it is null, and
 * destroyView clears it again.
 */
package com.valrato.modules.tv.features.v2.search

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.movie.SearchSuggestKeyword
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tracking.model.SearchInfo
import com.valrato.modules.tv.R
import com.valrato.modules.tv.handler.BlockViewModel.RefreshPageSearchType
import com.valrato.modules.tv.proxy.BlockTrackingProxy
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.ui.tv.IVerticalGridView
import com.valrato.modules.ui.tv.keyboard.IKeyboard
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.isShow
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences

class SearchFacade(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val trackingProxy: TrackingProxy,
    private val trackingInfor: Infor,
    private val blockTrackingProxy: BlockTrackingProxy
) {
    /**
     * Each helper is created on first access. A helper that was never used is created by
     * destroyView only to be destroyed.
     */
    private val keyboardSearchProxy: KeyboardSearchProxy by lazy { createKeyboardSearchProxy() }
    private val voiceSearchProxy: VoiceSearchProxy by lazy { createVoiceSearchProxy() }
    private val suggestSearchProxy: SuggestSearchProxy by lazy { createSuggestSearchProxy() }
    private val viewNavigationHandler: ViewNavigationHandler by lazy { createViewNavigationHandler() }

    /**
     * switchState compares whole State values, so two Search states that hold different data count
     * as different.
     */
    private var state: State =
        State.Search(SearchSourceType.Keyboard("", RefreshPageSearchType.Full))

    /**
     * data search hiện tại, khi có thay đổi cần gọi updateSearchSourceType
     */
    private var dataSearch: SearchSourceType =
        SearchSourceType.Keyboard("", RefreshPageSearchType.Full)

    /**
     * data search đã được gửi tracking kết quả search
     */
    private var pendingDataSearch: SearchSourceType =
        SearchSourceType.Keyboard("", RefreshPageSearchType.Full)

    /**
     * data search dùng để so sánh trong autoSwitchStateSearchResult
     */
    private var previousDataSearch: SearchSourceType =
        SearchSourceType.Keyboard("", RefreshPageSearchType.Full)

    /**
     * true : user chọn vào từ khóa suggest
     * false : user search bằng dữ liệu input
     */
    private var isSuggestDone: Boolean = false
    /**
     * Views and callbacks of the attached screen. This is null before initView and after
     * destroyView.
     */
    private var currentRequest: Request? = null

    /**
     * Shared by the keyboard, voice and suggestion helpers. A source equal to the current one is
     * ignored, so repeating a query does not reload the page. Equality is data class equality:
     * same subtype, text and refresh type, plus doneKeyword for Keyboard.
     */
    private val onSearchAction: OnSearchAction = object : OnSearchAction {
        override fun onSearchAction(
            searchSourceType: SearchSourceType, isSuggestDone: Boolean
        ) {
            if (currentDataSearch() != searchSourceType) {
                this@SearchFacade.isSuggestDone = isSuggestDone
                // Resetting the snapshot makes the next autoSwitchStateSearchResult report a
                // change. For example, after Voice("abc") arrives, that call compares Voice("abc")
                // with an empty Keyboard source and returns true.
                previousDataSearch = SearchSourceType.Keyboard("", RefreshPageSearchType.Full)
                showDataText.showText(searchSourceType.data)
                updateSearchSourceType(searchSourceType)

                // Typed keyboard input counts as "auto_search" unless doneKeyword is set.
                // Suggestion and voice searches are always "manual_search".
                val searchModel: String = when (searchSourceType) {
                    is SearchSourceType.Keyboard -> {
                        if (searchSourceType.doneKeyword) "manual_search" else "auto_search"
                    }

                    else -> "manual_search"
                }
                // Hides any earlier not-found message before the page reloads.
                currentRequest?.tvError?.hide()
                currentRequest?.refreshSearchPage?.refreshSearchPage(
                    searchSourceType.data,
                    searchModel,
                    searchSourceType.refreshPageSearchType
                )
            }
        }
    }

    /**
     * Passed to the voice helper so that it can write hints and recognised text into the same
     * search field.
     */
    private val showDataText: ShowDataTextSearch = object : ShowDataTextSearch {
        // With clearText the field is emptied first, so the new hint is visible instead of the old
        // text.
        override fun showHint(data: String, clearText: Boolean) {
            currentRequest?.tvSearch?.apply {
                if (clearText) {
                    this.text = ""
                }
                this.hint = data
            }
        }

        override fun showText(data: String) {
            currentRequest?.tvSearch?.apply {
                this.text = data
                this.show()
            }
        }
    }

    /**
     * The suggestion helper calls this when its list hides. Focus is moved only in Search state,
     * so it is not pulled away from the result grid.
     */
    private val hideSuggestKeywordListener: OnHideSearchSuggestKeyword =
        object : OnHideSearchSuggestKeyword {
            override fun onHideSearchSuggestKeyword() {
                if (currentState() is State.Search) {
                    viewNavigationHandler.nextFocusBeforeHideSuggestKeyword()
                }
            }
        }

    /**
     * Called by switchState on entering Result, and handed to the navigation handler, to stop the
     * keyboard helper's delayed search.
     */
    private val cancelDelaySearchListener: OnCancelDelaySearchKeyboard =
        object : OnCancelDelaySearchKeyboard {
            override fun onCancelDelaySearchKeyboard() {
                keyboardSearchProxy.stopDelaySearchKeyboard()
            }
        }

    private fun createKeyboardSearchProxy() = KeyboardSearchProxy()
    private fun createVoiceSearchProxy() = VoiceSearchProxy(context)
    private fun createSuggestSearchProxy() = SuggestSearchProxy()
    private fun createViewNavigationHandler() = ViewNavigationHandler()

    fun currentState(): State = state
    private fun isSearchState(): Boolean = currentState() is State.Search
    fun currentDataSearch(): SearchSourceType = dataSearch

    /**
     * Only stores the value. It neither touches views, triggers a reload nor updates the
     * comparison snapshots.
     */
    fun updateSearchSourceType(searchSourceType: SearchSourceType) {
        dataSearch = searchSourceType
    }

    /**
     * Cập nhật [previousDataSearch] theo data search hiện tại.
     *
     * @return true nếu data search hiện tại khác với [previousDataSearch], ngược lại sẽ return false
     */
    fun autoSwitchStateSearchResult(): Boolean {
        // Example: with dataSearch = Keyboard("ab") and an empty previous value, the first call
        // stores Keyboard("ab") and returns true. A second call with no new query returns false.
        val requestMove: Boolean
        if (currentDataSearch() != previousDataSearch) {
            previousDataSearch = currentDataSearch()
            requestMove = true
        } else {
            requestMove = false
        }
        return requestMove
    }

    /**
     * @param state Chuyển đổi state hiện tại sang state mới, nếu state này là Result state sẽ ẩn bàn phím ảo.
     * @param forceApply ép buộc cập nhật data lên View
     * @param requestFocusSource đưa tiêu điểm về view tương ứng với nguồn data search hiện tại.
     * @param function hàm được gọi khi chuyển sang Result state
     */
    fun switchState(
        state: State,
        forceApply: Boolean = false,
        requestFocusSource: Boolean = false,
        enterWhenShowUi: Boolean = false,
        function: (() -> Unit)? = null
    ) {
        // forceApply re-applies an unchanged state so the views are brought back in line with it,
        // as initState does.
        if (this.state != state || forceApply) {
            this.state = state
            currentRequest?.apply {
                when (state) {
                    is State.Search -> {
                        // Keeps the result grid's selection at the top while the input panel is
                        // shown.
                        if (vgvItem.isShow() == true) {
                            vgvItem.selectedPosition = 0
                        }
                        keyboardView.show()
                        vNextFocusKeyboard.show()
                        // The suggestion grid is shown only when its adapter has items. A missing
                        // adapter counts as zero items.
                        if ((vgvSuggest.adapter?.itemCount ?: 0) > 0) {
                            vgvSuggest.show()
                        } else {
                            vgvSuggest.hide()
                        }
                        // With requestFocusSource, focus goes to the control matching the query
                        // source. Keyboard goes to the delete-all key and voice to the voice
                        // button. Suggestion goes to the list, or to the delete-all key when the
                        // list is hidden. Otherwise the navigation handler picks the top
                        // component.
                        if (requestFocusSource) {
                            when (currentDataSearch()) {
                                is SearchSourceType.Keyboard -> keyboardView.requestFocusById(R.id.key_delete_all)
                                is SearchSourceType.Suggest -> {
                                    if (vgvSuggest.isShow() == true) {
                                        viewNavigationHandler.requestFocusSuggestKeyword()
                                    } else {
                                        keyboardView.requestFocusById(R.id.key_delete_all)
                                    }
                                }

                                is SearchSourceType.Voice -> btVoiceSearch.requestFocus()
                            }
                        } else {
                            viewNavigationHandler.requestTopComponent(enterWhenShowUi)
                        }
                    }

                    is State.Result -> {
                        // Shows the grid focused on its first item and hides the input panel. It
                        // then stops any delayed keyboard search and runs function last, once the
                        // layout has changed.
                        vgvItem.show()
                        vgvItem.selectedPosition = 0
                        vgvItem.requestFocus()
                        vgvSuggest.hide()
                        keyboardView.hide()
                        vNextFocusKeyboard.hide()
                        cancelDelaySearchListener.onCancelDelaySearchKeyboard()
                        function?.invoke()
                    }
                }
            }
        }
    }

    fun postEventSearchResult(hasResult: Boolean) {
        // pendingDataSearch records the last query reported, so repeated calls for the same
        // dataSearch send nothing. An empty query is recorded but never sent.
        if (pendingDataSearch != currentDataSearch()) {
            this.pendingDataSearch = currentDataSearch()
            // Example: a suggestion picked with isSuggestDone true and hasResult true is sent with
            // itemId "2" and status "1".
            if (pendingDataSearch.data.isNotEmpty()) trackingProxy.sendEvent(
                SearchInfo(
                    trackingInfor,
                    "510",
                    SEARCH_TRACKING_KEY,
                    SEARCH_TRACKING_KEY,
                    screen = SEARCH_TRACKING_KEY,
                    status = if (hasResult) SEARCH_TRACKING_ITEM_ID_HAS_RESULT else SEARCH_TRACKING_ITEM_ID_NO_RESULT,
                    itemName = currentDataSearch().data,
                    itemId = resolveSourceCode(pendingDataSearch)
                )
            )
        }
    }

    /**
     * RESOLVE SOURCE CODE
     * <pre>
     * 2 : suggest-done
     * 1 : suggest
     * 4 : voice search
     * 0 : keyboard key down
     * </pre>
     */
    private fun resolveSourceCode(data: SearchSourceType): String {
        // The suggestion code reads isSuggestDone as stored by the latest onSearchAction call.
        return when (data) {
            is SearchSourceType.Keyboard -> "0"
            is SearchSourceType.Suggest -> if (isSuggestDone) "2" else "1"
            is SearchSourceType.Voice -> "4"
        }
    }

    fun refreshSearchSuggestKeyword(data: List<SearchSuggestKeyword>) {
        // The lambda lets the suggestion helper check whether Search state is active at the time
        // it needs to know.
        suggestSearchProxy.refreshData(data) { this.isSearchState() }
    }

    /**
     * Implemented by the screen owner. onSearchAction calls it with the query text,
     * "manual_search" or "auto_search", and the refresh type.
     */
    interface RefreshSearchPage {
        fun refreshSearchPage(
            currentData: String, searchModel: String, refreshPageSearchType: RefreshPageSearchType
        )
    }

    fun showPageError(isError: Boolean) {
        // On error the result grid is hidden after a delay and a general warning is saved as a
        // local notification. Without an error the not-found state is shown.
        if (isError) {
            hideSearchResult()
            val title = context.getString(R.string.title_text_warning_general)
            val message = context.getString(R.string.text_description_warning)
            sharedPreferences.saveNotificationLocal(
                context, SharedPreferences.NotificationLocal("", title, message, "")
            )
        } else {
            showResultNotFound()
        }
    }

    fun showResultNotFound() {
        // The update is posted on the search field to run after 500 ms. The captured request is
        // used, so the update still runs if destroyView clears currentRequest in the meantime.
        // Exceptions thrown while posting are discarded.
        try {
            currentRequest?.let { request ->
                request.tvSearch.postDelayed({
                    updateSearchError(request)
                }, 500L)
            }
        } catch (e: Exception) {
        }
    }

    fun hideSearchResult() {
        // Posted on the result grid to run after 500 ms, using the request captured at posting
        // time.
        try {
            currentRequest?.let { request ->
                request.vgvItem.postDelayed({
                    hideResultList(request)
                }, 500L)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Khởi tạo state search
     */
    fun initState(queryInit: String) {
        // Does nothing before initView. It writes the initial query into the field, then forces
        // the current state onto the views.
        currentRequest?.apply {
            this@SearchFacade.showDataText.showText(queryInit)
            this@SearchFacade.switchState(this@SearchFacade.currentState(), true)
        }
    }

    fun initView(request: Request) {
        // Stored first so the helpers' callbacks, which go through the facade, can reach the
        // views. The keyboard and voice helpers also observe the screen lifecycle.
        currentRequest = request
        request.apply {
            keyboardSearchProxy.initView(
                KeyboardSearchProxy.Request(tvSearch, keyboardView, onSearchAction)
            )
            keyboardSearchProxy.addViewLifecycleOwner(request.lifecycle)
            voiceSearchProxy.initView(
                VoiceSearchProxy.Request(
                    btVoiceSearch,
                    bgAnimationListening,
                    bgAnimationSearching,
                    showDataText,
                    this@SearchFacade.onSearchAction,
                    vtVoiceSearchNotification,
                    onRequestPermissionAudio,
                )
            )
            voiceSearchProxy.addViewLifecycleOwner(request.lifecycle)
            suggestSearchProxy.initView(
                SuggestSearchProxy.Request(
                    tvSearch, vgvSuggest, this@SearchFacade.onSearchAction,
                    hideSuggestKeywordListener
                )
            )
            viewNavigationHandler.initView(
                ViewNavigationHandler.Request(
                    tvSearch,
                    keyboardView,
                    btVoiceSearch,
                    bgAnimationListening,
                    bgAnimationSearching,
                    vgvSuggest,
                    vgvItem,
                    vNextFocusKeyboard,
                    expandMenuNavigation,
                    this@SearchFacade.cancelDelaySearchListener
                )
            )
        }
    }

    fun requestFocusContent() {
        currentRequest?.apply {
            // In Search state the navigation handler picks the top component with both flags
            // false. In Result state the grid takes focus only while it is visible.
            when (currentState()) {
                is State.Search -> viewNavigationHandler.requestTopComponent(false, false)
                is State.Result -> if (vgvItem.isShow() == true) vgvItem.requestFocus()
            }
        }
    }

    fun destroyView() {
        // Clearing the request makes the facade's own view methods no-ops from here on. Each
        // helper is then torn down.
        currentRequest = null
        keyboardSearchProxy.destroyView()
        voiceSearchProxy.destroyView()
        suggestSearchProxy.destroyView()
        viewNavigationHandler.destroyView()
    }

    fun startAnimationSearching() = voiceSearchProxy.startAnimationSearching()

    fun stopAnimationSearching() = voiceSearchProxy.stopAnimationSearching()

    fun updateTrackingScreenPath(item: Item, folderId: String) {
        // Caches tracking data for an item opened from the results. The SEARCH key fills three
        // fields, followed by the item's block name and the folder id.
        blockTrackingProxy.updateCacheTrackingData(
            SEARCH_TRACKING_KEY, SEARCH_TRACKING_KEY,
            SEARCH_TRACKING_KEY,
            item.blockName,
            folderId
        )
    }

    fun processRequestPermissionAudio(permission: Boolean) =
        voiceSearchProxy.processRequestPermissionAudio(permission)

    /**
     * Data class equality on these values decides every query-changed check. The subtype alone
     * picks the tracking source code and the focus target.
     */
    sealed class SearchSourceType(
        open val data: String,
        open val refreshPageSearchType: RefreshPageSearchType,
    ) {
        // doneKeyword decides between "manual_search" and "auto_search" in onSearchAction.
        data class Keyboard(
            override val data: String,
            override val refreshPageSearchType: RefreshPageSearchType,
            val doneKeyword: Boolean = false
        ) : SearchSourceType(data, refreshPageSearchType)

        data class Suggest(
            override val data: String,
            override val refreshPageSearchType: RefreshPageSearchType
        ) : SearchSourceType(data, refreshPageSearchType)

        data class Voice(
            override val data: String,
            override val refreshPageSearchType: RefreshPageSearchType
        ) : SearchSourceType(data, refreshPageSearchType)
    }

    /**
     * Search shows the keyboard, suggestions and voice controls, while Result shows the item grid.
     * switchState reads only the subtype.
     */
    sealed class State(
        open val data: SearchSourceType
    ) {
        data class Search(
            override val data: SearchSourceType
        ) : State(data)

        data class Result(
            override val data: SearchSourceType
        ) : State(data)
    }

    interface OnSearchAction {
        fun onSearchAction(searchSourceType: SearchSourceType, isSuggestDone: Boolean)
    }

    interface ShowDataTextSearch {
        fun showHint(data: String, clearText: Boolean)
        fun showText(data: String)
    }

    interface OnHideSearchSuggestKeyword {
        fun onHideSearchSuggestKeyword()
    }

    /**
     * Everything the screen hands to initView: views, callbacks and the lifecycle observed by the
     * keyboard and voice helpers.
     */
    data class Request(
        val tvSearch: TextView,
        val keyboardView: IKeyboard,
        val btVoiceSearch: View,
        val bgAnimationListening: View,
        val bgAnimationSearching: View,
        val vgvSuggest: IVerticalGridView,
        val vgvItem: IVerticalGridView,
        val vNextFocusKeyboard: View,
        val tvError: TextView,
        val expandMenuNavigation: ExpandMenuNavigation,
        val refreshSearchPage: RefreshSearchPage,
        val vtVoiceSearchNotification: ViewStub,
        val onRequestPermissionAudio: OnRequestPermissionAudio,
        val lifecycle: Lifecycle
    )

    interface ExpandMenuNavigation {
        fun expandMenuNavigation()
    }

    interface OnRequestPermissionAudio {
        fun onRequestPermissionAudio()
    }

    interface OnCancelDelaySearchKeyboard {
        fun onCancelDelaySearchKeyboard()
    }

    companion object {
        /**
         * Status values sent by postEventSearchResult. SEARCH_TRACKING_KEY fills the screen and
         * key fields of each tracking call.
         */
        const val SEARCH_TRACKING_ITEM_ID_HAS_RESULT = "1"
        const val SEARCH_TRACKING_ITEM_ID_NO_RESULT = "0"
        const val SEARCH_TRACKING_KEY = "SEARCH"

        private fun hideResultList(request: Request) {
            request.vgvItem.hide()
        }

        private fun updateSearchError(
            request: Request,
        ) {
            // The not-found message is shown only when the field holds at least three characters.
            // For example, "ab" keeps it hidden. The grid is hidden in either case.
            if (request.tvSearch.text.toString().length >= 3) {
                request.tvError.show()
            } else {
                request.tvError.hide()
            }
            request.vgvItem.hide()
        }
    }
}
