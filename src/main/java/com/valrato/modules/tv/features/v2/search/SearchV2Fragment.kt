/*
 * Runs a TV search page on top of a block-based page fragment. Nearly all search UI work goes to a
 * lazily built SearchFacade, while loading, data refresh, focus, ads and back handling stay in the
 * base class. onViewCreated hands the binding's views and three callbacks to the facade, which
 * uses them to expand the menu, to refresh the page with a new query, or to ask for the microphone
 * permission. That permission result comes back through the launcher registered in onCreate. The
 * facade's Search/Result state then decides where focus goes, what back does and whether an empty
 * first session auto-fetches.
 */
package com.valrato.modules.tv.features.v2.search

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.movie.SearchSuggestKeyword
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.handler.BlockFragment
import com.valrato.modules.tv.handler.BlockViewModel
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.view.InfiniteCircularProgressBar
import com.valrato.modules.ui.tv.IVerticalGridView
import com.valrato.modules.ui.tv.keyboard.IKeyboard
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchV2Fragment : Hilt_SearchV2Fragment() {
    /**
     * Lazy because requireContext() throws before the fragment is attached, so the facade is built
     * only on first use.
     */
    private val searchFacade by lazy { createSearchFacade() }
    private val navArgs: SearchV2FragmentArgs by navArgs()
    /**
     * Assigned in onCreate, so calling launch before onCreate has run would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var requestPermissionAudio: ActivityResultLauncher<String>
    /**
     * Built once on first read, so it keeps the query saved in the view model at that moment;
     * later saveSearchQuery calls do not change this instance.
     */
    private val searchBlockType: BlockFragment.Type.Search by lazy {
        createSearchType()
    }

    /**
     * Passed as the callback of the switch to the result state, so index 0 is highlighted after a
     * 1000 ms delay.
     */
    private fun highlightFirstItem() {
        getHighlightItemWithDelay(0, 1000L)
    }

    private fun createSearchFacade(): SearchFacade {
        return SearchFacade(
            requireContext(),
            sharedPreferences,
            trackingProxy,
            trackingInfor,
            blockTrackingProxy
        )
    }

    private fun createSearchType() : BlockFragment.Type.Search {
        return BlockFragment.Type.Search(navArgs.pageId, viewModel.searchQuery())
    }

    /**
     * Every read returns the same cached Search instance.
     */
    override val type get() = searchBlockType

    private fun onAudioPermissionResult(isGranted: Boolean) {
        searchFacade.processRequestPermissionAudio(isGranted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers must be registered before the fragment is started, which is why this happens
        // here and not when the permission is first needed.
        requestPermissionAudio = registerForActivityResult(ActivityResultContracts.RequestPermission(),
            ::onAudioPermissionResult)
    }

    fun requestFocusContent() {
        searchFacade.requestFocusContent()
    }

    override fun blockViewBinding(viewGroup: ViewGroup?): BlockFragment.IBlockViewBinding {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so the caller is left to add the inflated view to the parent.
        val view = inflater.inflate(layoutId(), viewGroup, false)
        return SearchBlockViewBinding(view)
    }

    override fun layoutId(): Int {
        return R.layout.search_v2_fragment
    }

    private fun switchToResultState() {
        // Keeps the current search source in the new Result state, so a voice search stays a voice
        // search once the results show.
        searchFacade.switchState(SearchFacade.State.Result(searchFacade.currentDataSearch()), function = ::highlightFirstItem)
    }

    override fun blockFocusChange(hasFocus: Boolean) {
        // Only gaining focus moves to the results; losing focus leaves the state unchanged.
        if (hasFocus) {
            switchToResultState()
        }
    }

    override fun processSearchSuggestKeyword(data: List<SearchSuggestKeyword>) {
        searchFacade.refreshSearchSuggestKeyword(data)
    }

    override fun checkFirstRequestFocusAndSendLoadPageSuccess() {
        // While a query is typed the keyboard keeps the focus: the results take it in the result state.
        if (searchFacade.currentState() is SearchFacade.State.Result) super.checkFirstRequestFocusAndSendLoadPageSuccess() else sendLoadPageSuccess()
        // A manual search may then jump straight to the results when the facade allows it; the
        // event below reports success, while showPageError reports false.
        if (viewModel.searchType() == "manual_search" && searchFacade.autoSwitchStateSearchResult()) {
            switchToResultState()
        }
        searchFacade.postEventSearchResult(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as? SearchBlockViewBinding)?.let {
            searchFacade.initView(
                SearchFacade.Request(
                    it.tvSearch,
                    it.kbv,
                    it.btVoice,
                    it.ivBackgroundAnimationListening,
                    it.ivBackgroundAnimationSearching,
                    it.vgvSearchSuggest,
                    it.vgvItem,
                    it.vNextFocusKeyboard,
                    it.tvError,
                    object : SearchFacade.ExpandMenuNavigation {
                        override fun expandMenuNavigation() {
                            expandMenu()
                        }
                    },
                    object : SearchFacade.RefreshSearchPage {
                        override fun refreshSearchPage(
                            query: String,
                            searchType: String,
                            refreshPageSearchType: BlockViewModel.RefreshPageSearchType
                        ) {
                            // The query is saved before the Suggest branch reads
                            // viewModel.searchQuery(), so the suggestion request uses the new
                            // query, not the previous one.
                            hideLoading()
                            viewModel.saveSearchQuery(query)
                            viewModel.saveSearchType(searchType)
                            when (refreshPageSearchType) {
                                BlockViewModel.RefreshPageSearchType.Full -> {
                                    // Full reloads the block data, while Suggest below only asks
                                    // the view model for keyword suggestions.
                                    refreshBlockData(true)
                                }

                                BlockViewModel.RefreshPageSearchType.Suggest -> {
                                    viewModel.onUiEvent(
                                        BlockViewModel.UiEvent.GetSuggestKeywordSearch(
                                            viewModel.searchQuery()
                                        )
                                    )
                                }
                            }
                        }
                    },
                    it.vtVoiceSearchNotification,
                    object : SearchFacade.OnRequestPermissionAudio {
                        override fun onRequestPermissionAudio() {
                            // The grant or denial comes back through onAudioPermissionResult to
                            // the facade.
                            requestPermissionAudio.launch(Manifest.permission.RECORD_AUDIO)
                        }
                    },
                    viewLifecycleOwner.lifecycle
                )
            )
        }
        // Restores the facade's starting state from the query held in the view model, for example
        // after the view is recreated.
        searchFacade.initState(viewModel.searchQuery())
    }

    override fun showPageError(hasError: Boolean, showErrorText: Boolean) {
        // On error the failure is reported and block data refreshed with false; a Result state
        // falls back to Search so the user can edit the query.
        searchFacade.showPageError(showErrorText)
        searchFacade.postEventSearchResult(false)
        refreshBlockData(false)
        if (searchFacade.currentState() is SearchFacade.State.Result) {
            searchFacade.switchState(SearchFacade.State.Search(searchFacade.currentDataSearch()))
        }
    }

    override fun hasIdleAds(): Boolean {
        // Fills the ads screen info with an empty URL and fixed screen id and name, then always
        // reports that idle ads are available.
        adsInfor.updateUrl("")
        adsInfor.updateScreenId("Search")
        adsInfor.updateScreenName("Tìm kiếm")
        return true
    }

    override fun showIdleAds() {
        if (isAdded) {
            val currentDestination = findNavController().currentDestination
            // The idle ads are skipped while the firmware install dialog is the current
            // destination or an interactive popup is shown.
            if (currentDestination?.id != R.id.installAppFirmwareDialog && !showPopupInteractive()) {
                // The idle ads dialog is navigated from the grandparent's nav controller
                parentFragment?.parentFragment?.findNavController()
                    ?.navigateSafe(WelcomeNavDirections.actionGlobalToAdsIdleDialog())
            }
        }
    }

    override fun updateTrackingScreenPath(item: Item, folderId: String) {
        searchFacade.updateTrackingScreenPath(item, folderId)
    }

    override fun showLoading() {
        // Voice searches show the voice button's searching animation in place of the base loading
        // view; hideLoading checks the same source type so the matching indicator is stopped.
        if (searchFacade.currentDataSearch() is SearchFacade.SearchSourceType.Voice) {
            searchFacade.startAnimationSearching()
        } else {
            super.showLoading()
        }
    }

    override fun hideLoading() {
        if (searchFacade.currentDataSearch() is SearchFacade.SearchSourceType.Voice) {
            searchFacade.stopAnimationSearching()
        } else {
            super.hideLoading()
        }
    }

    override fun processBlockFocusUp(): Boolean {
        // The move up is always consumed and returns to the search input state, with
        // enterWhenShowUi set.
        searchFacade.switchState(SearchFacade.State.Search(searchFacade.currentDataSearch()), enterWhenShowUi = true)
        return true
    }

    override fun processBackPressInPage(): Boolean {
        // Back from the results returns to the search state and asks for focus on the input
        // source; in any other state false leaves back to the base class.
        if (searchFacade.currentState() is SearchFacade.State.Result) {
            searchFacade.switchState(SearchFacade.State.Search(searchFacade.currentDataSearch()), requestFocusSource = true)
            return true
        }
        return false
    }

    override fun processCloseApp(fragment: Fragment): Boolean {
        // Closing is always turned into a confirmation dialog with a title, a message, two button
        // labels and the "CloseApp" tag, and the request is consumed.
        fragment.navigateToWarning(
            "Thoa\u0301t ứng dụng",
            "Bạn có chắc muốn thoa\u0301t ứng dụng?",
            "Đồng ý",
            "Tải lại",
            "CloseApp"
        )
        return true
    }

    override fun onDestroyView() {
        // The facade is released before the base class tears the view down, while the bound views
        // still exist.
        searchFacade.destroyView()
        super.onDestroyView()
    }

    override fun isMainFragment(): Boolean = true

    override fun enableAutoFetchBlockWhenFirstSessionEmpty(): Boolean {
        // Auto-fetching when the first session is empty is allowed only in the search input state.
        return searchFacade.currentState() is SearchFacade.State.Search
    }

    class SearchBlockViewBinding(private val rootView: View) : BlockFragment.IBlockViewBinding(rootView) {
        /**
         * Each view is looked up once, on first access. A new binding is created for each inflated
         * view, so the cache never outlives its view.
         */
        val tvSearch: TextView by lazy{rootView.findViewById(R.id.tv_search)}
        val vNextFocusKeyboard: View by lazy{rootView.findViewById(R.id.v_next_focus_keyboard)}
        val kbv: IKeyboard by lazy{rootView.findViewById(R.id.kbv)}
        val btVoice: ImageView by lazy{rootView.findViewById(R.id.bt_voice)}
        val ivBackgroundAnimationListening: ImageView by lazy{rootView.findViewById(R.id.bt_voice_background_animation_listening)}
        val ivBackgroundAnimationSearching: InfiniteCircularProgressBar by lazy{rootView.findViewById(R.id.bt_voice_background_animation_searching)}
        val vgvSearchSuggest: IVerticalGridView by lazy{rootView.findViewById(R.id.vgv_suggest)}
        val tvError: TextView by lazy{rootView.findViewById(R.id.tv_error)}
        val vtVoiceSearchNotification: ViewStub by lazy{rootView.findViewById(R.id.vt_voice_search_notification)}
    }
}
