/*
 * Runs a TV search screen made of an on-screen keyboard, a suggestion list, a trending top block
 * and a four-column results grid. Every input path (debounced typing, Done, delete, suggestion
 * clicks and voice) goes through search(), which saves the query in the view model and sends it a
 * UiEvent. The view model's uiState is collected into FlowUiStateCollector only while the fragment
 * is resumed, and the collector refreshes the adapters and calls applyState. applyState switches
 * between three layouts recorded in state. onViewCreated sets up observers, views, events and data
 * in that order, so loadMoreHandler already exists by the time collection starts on resume.
 */
package com.valrato.modules.tv.features.search

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.movie.Search
import com.valrato.modules.domain.model.movie.SearchSuggest
import com.valrato.modules.tracking.model.SearchInfo
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.adapter.BlockAdapter
import com.valrato.modules.tv.databinding.SearchFragmentBinding
import com.valrato.modules.tv.features.search.adapter.SearchAdapter
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.tv.handler.LoadMoreHandler
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.isShow
import com.valrato.modules.util.Utils.show

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import java.util.Locale

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {

    /**
     * These keys match the fragment result that the voice dialog posts to the parent fragment's
     * child fragment manager.
     */
    companion object {
        private const val SEARCH_VOICE_REQUEST_KEY = "searchVoiceRequestKey"
        private const val SEARCH_VOICE_DATA_KEY = "searchVoiceDataKey"
    }

    /**
     * Init shows the keyboard, suggestions and top block. ResultSearch shows the keyboard,
     * suggestions and the results grid. ResultSearchFull shows only the results grid.
     */
    sealed interface State {
        object Init : State
        object ResultSearch : State
        object ResultSearchFull : State
    }

    private var binding: SearchFragmentBinding? = null
    /**
     * binding is non-null only between onCreateView and onDestroyView, so getBinding throws
     * outside that window.
     */
    internal val getBinding get() = binding!!
    internal val viewModel: SearchViewModel by viewModels()
    internal val suggestAdapter: SuggestAdapter by lazy { SuggestAdapter() }
    internal val blockAdapter: BlockAdapter by lazy { BlockAdapter() }
    internal val searchAdapter: SearchAdapter by lazy { SearchAdapter(requireContext()) }
    private val navArgs: SearchFragmentArgs by navArgs()
    /**
     * It is registered as a lifecycle observer of the view in setupViews. onText swaps its
     * callback and calls start on every keystroke.
     */
    private val delayHandler by lazy { IDelayHandler(500L) }
    /**
     * This one size is used for the first page, for load-more requests, and for the end-of-list
     * check in the collector.
     */
    internal val pageSize = 20

    /**
     * applyState returns early when asked for the current state, unless force is set.
     */
    internal var state: State = State.Init

    internal lateinit var loadMoreHandler: LoadMoreHandler
    /**
     * Every call to search() overwrites this flag, and the collector reads it to pick the layout
     * once first-page results arrive.
     */
    internal var isManualSearch = false
    private var isInitialLoad = true

    private lateinit var voiceLauncher: ActivityResultLauncher<Int>
    /**
     * This is set just before each search. trackSearch maps it to the reported itemId, and it
     * stays null until the first keyword, suggestion or voice search.
     */
    internal var searchType: SearchInfo.Type? = null


    /**
     * This launcher is registered when the fragment is constructed. When permission is granted it
     * clicks the voice button again so the voice flow continues. The safe calls cover a result
     * that arrives while there is no view.
     */
    private val permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            binding?.btVoice?.performClick()
        } else {
            Toast.makeText(
                    requireContext(),
                    requireContext().getString(R.string.text_result_search_error_permission),
                    Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Sets the ad info for this screen and always reports that idle ads are allowed here.
     */
    override fun hasIdleAds(): Boolean {
        adsInfor.updateUrl("")
        adsInfor.updateScreenId("Search")
        adsInfor.updateScreenName("Search")
        return true
    }

    /**
     * Opens the idle-ads dialog only while the fragment is attached, and never on top of the
     * install-firmware dialog.
     */
    override fun showIdleAds() {
        if (isAdded) {
            if (findNavController().currentDestination?.id != R.id.installAppFirmwareDialog) {
                findNavController().navigateSafe(
                        WelcomeNavDirections.actionGlobalToAdsIdleDialog()
                )
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = SearchFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    /**
     * The grids are detached from their adapters before the view is destroyed. The adapters are
     * lazy fields of the fragment and live longer than the view.
     */
    override fun onDestroyView() {
        binding?.run {
            vgvSuggest.adapter = null
            vgvSearch.adapter = null
            vgvSearchTop.adapter = null
        }
        super.onDestroyView()
        binding = null
        // Clears the view model state, so a new view does not replay stale results through the
        // collector.
        viewModel.resetStates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val queryInVm = viewModel.query()
        // A query saved in the view model takes priority over the navigation argument. This
        // restores the typed text when the view is recreated.
        getBinding.tvSearch.text = queryInVm.ifEmpty { navArgs.textToSearch }
        observerData()
        setupViews()
        initEvents()
        initData()
    }

    private fun setupViews() {
        viewLifecycleOwner.lifecycle.addObserver(delayHandler)
        with(getBinding) {
            kbv.apply { setTargetView(tvSearch) }
            vgvSuggest.apply {
                setWindowAlignmentOffsetPercent(13.5f);adapter = suggestAdapter;setGravity(Gravity.START)
            }
            vgvSearchTop.apply { setSaveChildrenPolicy(2);adapter = blockAdapter }
            vgvSearch.apply {
                setItemAlignmentOffsetPercent(62f);windowAlignment = 1;setGravity(Gravity.START);setNumColumns(4);adapter = searchAdapter
            }
            // The callback requests the next page from the view model with the current query and
            // the value supplied by LoadMoreHandler, tagged as "auto_search".
            loadMoreHandler = LoadMoreHandler(searchAdapter.size(), pageSize, 4) {
                viewModel.onUiEvent(
                        SearchViewModel.UiEvent.GetSearchMore(viewModel.query(), it, pageSize, "auto_search")
                )
            }
            voiceLauncher = registerForActivityResult(SearchActivityResult()) { result ->
                getBinding.tvSearch.show()
                // Results remain visible if the screen was already showing them, and otherwise the
                // Init layout is re-applied. Either way it is forced so that visibility is
                // restored.
                applyState(if (state != State.Init) State.ResultSearch else State.Init, true)
                getBinding.btVoice.requestFocus()
                if (!result.isNullOrEmpty()) {
                    getBinding.tvSearch.text = result
                    searchType = SearchInfo.Type.KEYWORD
                    search(result, isManual = true)
                } else {
                    Toast.makeText(
                            activity,
                            getString(R.string.text_search_voice_not_data),
                            Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the fragment leaves RESUMED and starts again with a new
            // collector on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect(FlowUiStateCollector(this@SearchFragment))
            }
        }
        // The listener is registered on the parent's child fragment manager with this fragment as
        // lifecycle owner. Empty data falls back to the dialog's error message, and then to a
        // default text.
        this.parentFragment?.childFragmentManager?.setFragmentResultListener(
                SEARCH_VOICE_REQUEST_KEY, this
        ) { _, bundle ->
            val data = bundle.getString(SEARCH_VOICE_DATA_KEY, "")
            if (data.isNotEmpty()) {
                getBinding.tvSearch.text = data
                search(data, isManual = true)
            } else {
                val error = bundle.getString("SPEECH_ERROR_MESSAGE", "")
                Toast.makeText(
                        requireContext(),
                        error.ifEmpty { getString(R.string.text_search_voice_not_data) },
                        Toast.LENGTH_SHORT
                ).show()
            }

        }
    }

    /**
     * There are three cases. Results plus text restore the results-only layout, and an already
     * loaded top block restores Init. Otherwise a search runs with the current text, and blank
     * text requests trending.
     */
    private fun initData() {
        if (!searchAdapter.isEmpty() && getBinding.tvSearch.text.toString().isNotEmpty()) {
            applyState(State.ResultSearchFull, true)
        } else if (!blockAdapter.isEmpty()) {
            applyState(State.Init, true)
        } else {
            search(getBinding.tvSearch.text.toString())
        }
    }

    private fun updateSubMenu(subMenuId: String = "") {
        trackingProxy.run {
            updateModuleId("SEARCH")
            updateModuleName("SEARCH")
            updateScreen("SEARCH")
            updateSubMenuId(subMenuId)
        }
    }

    /**
     * The status is "1" when suggestions or results came back. The itemId is "0" for a keyword,
     * "1" for a suggestion click, "2" for a trending click, and "" when searchType is unset.
     */
    internal fun trackSearch(query: String, callSearch: Boolean) {
        val info = SearchInfo(
                trackingInfor, "510", "SEARCH", "SEARCH",
                screen = "Search",
                status = if (callSearch) "1" else "0",
                itemName = query,
                itemId = when (searchType) {
                    SearchInfo.Type.CLICK_AUTO_CORRECT -> "1"
                    SearchInfo.Type.KEYWORD -> "0"
                    SearchInfo.Type.CLICK_TRENDING_KEYWORD -> "2"
                    else -> ""
                }
        )
        trackingProxy.sendEvent(info)
    }

    private fun initEvents() {
        getBinding.vgvSearch.setEventsListener(object : IEventListener<Any?> {
            override fun onLoadMore() {
                loadMoreHandler.canScroll(getBinding.vgvSearch.selectedPosition)
            }

            override fun dispatchKeyEvents(event: KeyEvent): Boolean {
                // With four columns, positions 0 to 3 are the top row. Pressing up there in the
                // results-only layout returns to the keyboard layout, focuses delete-all, and
                // consumes the key.
                if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    val selectedPosition = getBinding.vgvSearch.selectedPosition
                    if (selectedPosition in 0..3 && state == State.ResultSearchFull) {
                        applyState(State.ResultSearch, true)
                        getBinding.kbv.requestFocusById(R.id.key_delete_all)
                        return true
                    }
                }
                return false
            }
        })
        searchAdapter.setEventsListener(object : IEventListener<Search> {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    // Focusing any result switches to the results-only layout. applyState ignores
                    // this when that layout is already active.
                    applyState(State.ResultSearchFull)
                }
            }

            override fun onClickedItem(position: Int, data: Search) {
                updateSubMenu()
                // Live items open the live screen. Everything else opens VOD detail with the
                // current query attached for tracking.
                if (data.isLive) {
                    findNavController().navigateSafe(
                            WelcomeNavDirections.actionGlobalToLive(data.id)
                    )
                } else {
                    findNavController().navigateSafe(
                            WelcomeNavDirections.actionGlobalToVodDetail(
                                    id = data.id,
                                    type = data.type,
                                    playDirect = data.playDirect == 1,
                                    trackingSearchKeyWord = viewModel.query()
                            )
                    )
                }
            }
        })
        blockAdapter.setItemEventsListener(object : IEventListener<Item> {
            override fun onClickedItem(position: Int, data: Item) {
                updateSubMenu("Trending")
                findNavController().navigateSafe(
                        WelcomeNavDirections.actionGlobalToVodDetail(
                                id = data.id,
                                playDirect = data.playDirect.toInt() == 1,
                                trackingSearchKeyWord = viewModel.query()
                        )
                )
            }
        })
        suggestAdapter.setEventsListener(object : IEventListener<SearchSuggest> {
            override fun onClickedItem(position: Int, data: SearchSuggest) {
                val textToSearch = data.titleVietnam
                getBinding.tvSearch.text = textToSearch
                // The hot icon is shown only in trending mode, so it tells a trending click apart
                // from a suggestion click.
                searchType = if (suggestAdapter.isShowIconHot) {
                    trackingProxy.updateSubMenuId("Trending")
                    SearchInfo.Type.CLICK_TRENDING_KEYWORD
                } else {
                    trackingProxy.updateSubMenuId("")
                    SearchInfo.Type.CLICK_AUTO_CORRECT
                }
                // callSearch is false here and isManual is true, so the results-only layout opens
                // once results arrive.
                search(textToSearch, callSearch = false, isManual = true)
            }
        })
        getBinding.kbv.setKeyboardCallback(object : IKeyboardCallback {
            // Each keystroke replaces the pending callback before start is called, so the search
            // runs with the latest text passed to onText.
            override fun onText(result: String) {
                delayHandler.callback = object : IDelayHandler.Callback {
                    override fun onSuccess() {
                        searchType = SearchInfo.Type.KEYWORD
                        search(result)
                    }
                }
                delayHandler.start()
            }

            override fun onDone(result: String) {
                searchType = SearchInfo.Type.KEYWORD
                // force skips both the unchanged-query check and the short-query branch in
                // search().
                search(result, isManual = true, force = true)
            }

            override fun onDelete(result: String) {
                searchType = SearchInfo.Type.KEYWORD
                search(result)
            }

            override fun onDeleteAll(result: String) {
                searchType = SearchInfo.Type.KEYWORD
                // An empty query makes search() request trending and top data instead of results.
                search()
            }
        })
        getBinding.btVoice.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                getBinding.tvSearch.hint = getString(R.string.text_search_hint_voice)
            } else {
                getBinding.tvSearch.hint = getString(R.string.text_search_hint)
            }
        }
        // If permission is missing, the request is launched instead, and a grant clicks this
        // button again to reach the dialog.
        getBinding.btVoice.setOnClickListener { _ ->
            if (ensureRecordAudioPermission()) {
                findNavController().navigateSafe(
                        SearchFragmentDirections.actionSearchFragmentToSearchVoiceDialog()
                )
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            // The first back press from the results grid returns to the keyboard layout. Any other
            // back press disables this callback and forwards back to the activity. The isEnabled
            // check prevents that forwarding from running twice.
            if (getBinding.vgvSearch.focusedChild != null && state == State.ResultSearchFull) {
                applyState(State.ResultSearch, true)
                getBinding.kbv.requestFocusById(R.id.key_delete_all)
            } else {
                if (isEnabled) {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    private fun search(
            query: String = "", callSearch: Boolean = true, isManual: Boolean = false,
            force: Boolean = false,
    ) {
        isManualSearch = isManual
        val newQuery = query.trim()
        // The request is skipped when the trimmed query is unchanged, suggestions are visible, and
        // the top block or results are visible, unless forced. For example, re-sending "abc" while
        // its suggestions and results are shown does nothing, but the same query sends again once
        // the suggestion list is hidden.
        if (force || (newQuery != viewModel.query() || !isSuggestVisible() || (!isTopVisible() && !isSearchResultVisible()))) {
            viewModel.saveQuery(newQuery)
            if (newQuery.isNotBlank()) {
                val source = if (isManual) "search" else "auto_search"
                // Queries shorter than three characters pass false in this position unless forced.
                // Longer or forced queries pass true, and blank queries request trending instead.
                if (newQuery.length < 3 && !force) viewModel.onUiEvent(
                        SearchViewModel.UiEvent.GetSearchSuggestAndSearch(
                                newQuery, 1, pageSize, callSearch, false, source
                        )
                ) else viewModel.onUiEvent(
                        SearchViewModel.UiEvent.GetSearchSuggestAndSearch(
                                newQuery, 1, pageSize, callSearch, true, source
                        )
                )
            } else viewModel.onUiEvent(SearchViewModel.UiEvent.GetSearchTrendingAndTop)
        }
    }

    /**
     * Returns the current grant. When permission is not granted, it also launches the request and
     * returns false, so the caller waits for the launcher's callback.
     */
    private fun ensureRecordAudioPermission(): Boolean {
        val granted = ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

        if (!granted) {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }

        return granted
    }

    /**
     * A list counts as visible only when its view is shown and its adapter holds data. With no
     * view, this returns false.
     */
    private fun isSearchResultVisible(): Boolean =
            binding?.vgvSearch?.isShow() == true && searchAdapter.data().isNotEmpty()

    internal fun isSuggestVisible(): Boolean =
            binding?.vgvSuggest?.isShow() == true && suggestAdapter.data().isNotEmpty()

    internal fun isTopVisible(): Boolean =
            binding?.vgvSearchTop?.isShow() == true && blockAdapter.data().isNotEmpty()

    internal fun applyState(newState: State, force: Boolean = false) {
        if (state == newState && !force) return
        state = newState
        when (newState) {
            State.Init -> {
                with(getBinding) {
                    // The suggestion row is shown only when there is something in it.
                    if (!suggestAdapter.isEmpty()) vgvSuggest.show() else vgvSuggest.hide()
                    kbv.show()
                    btVoice.show()
                    vgvSearch.hide()
                    if (!blockAdapter.isEmpty()) {
                        vgvSearchTop.show()
                        if (isInitialLoad) {
                            isInitialLoad = false
                        }
                    } else {
                        vgvSearchTop.hide()
                        // With no top block to show, focus is requested again on the current focus
                        // so it is not left on a hidden view.
                        activity?.currentFocus?.requestFocus()
                    }
                }
            }

            State.ResultSearch -> {
                with(getBinding) {
                    if (!suggestAdapter.isEmpty()) vgvSuggest.show() else vgvSuggest.hide()
                    kbv.show()
                    btVoice.show()
                    vgvSearchTop.hide()
                    vgvSearch.show()
                    activity?.currentFocus?.requestFocus()
                }
            }

            State.ResultSearchFull -> {
                with(getBinding) {
                    vgvSearchTop.hide()
                    vgvSuggest.hide()
                    kbv.hide()
                    btVoice.hide()
                    vgvSearch.show()
                    // The results-only layout hides every other view and moves focus into the
                    // grid.
                    vgvSearch.requestFocus()
                }
            }
        }
    }

    /**
     * Builds a free-form speech recognition intent using the device's default language tag and a
     * prompt. The Int input is not used. The parsed result is the first recognized match, or null
     * when recognition is cancelled or returns no matches.
     */
    internal class SearchActivityResult : ActivityResultContract<Int, String?>() {
        override fun createIntent(context: Context, input: Int): Intent {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(R.string.text_search_voice_prompt))
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            var result: String? = null
            if (resultCode == Activity.RESULT_OK) {
                val textMatchList = intent?.getStringArrayListExtra(
                        RecognizerIntent.EXTRA_RESULTS
                )
                if (!textMatchList.isNullOrEmpty()) {
                    result = textMatchList[0]
                }
            }
            return result
        }
    }
}
