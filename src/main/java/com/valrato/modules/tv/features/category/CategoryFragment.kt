/*
 * Shows one category's items in a paged grid for TV. The user can open an item, or select and
 * remove items when the category's action is remove. onViewCreated first reads the block type to
 * pick the page size, column count and alignment. It then starts collecting the view-model's
 * uiState through UiStateCollector, wires the grid, top buttons, back key and dialog results, and
 * finally asks for page 1 if the adapter is empty. UiStateCollector answers by calling this
 * fragment's public helpers. Checked-mode state is split between the view-model (isCheckedMode,
 * selectedIds) and the fields isSelectedAll, keepCurrentPage and clearMode here, so both sides
 * must be updated together.
 */
package com.valrato.modules.tv.features.category

import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.general.updateTimeToCollect
import com.valrato.modules.domain.model.movie.ActionButtonMetaData
import com.valrato.modules.domain.model.user.RemovePersonalContent
import com.valrato.modules.data.model.remote.body.user.Items
import com.valrato.modules.tracking.model.AppInfor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.CategoryFragmentBinding
import com.valrato.modules.tv.features.category.adapter.CategoryAdapter
import com.valrato.modules.tv.features.category.adapter.RemoveContentTopButtonAdapter
import com.valrato.modules.tv.handler.LoadMoreHandler
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToWarningFull
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CategoryFragment : Hilt_CategoryFragment() {
    //<editor-fold defaultstate="collapsed" desc="Var's">
    private var binding: CategoryFragmentBinding? = null
    /**
     * Throws while no view exists, because onDestroyView sets binding to null; use binding?. in
     * code that may run after the view is gone.
     */
    val requireBinding: CategoryFragmentBinding get() = binding!!

    /**
     * Assigned in bindComponent. UiStateCollector uses it, which is fine because collection only
     * starts once the view lifecycle reaches STARTED, after onViewCreated has run.
     */
    lateinit var loadMoreHandler: LoadMoreHandler
    /**
     * Scoped to the fragment rather than its view, so checked mode, selected ids, page title and
     * the saved arguments survive the view being destroyed and rebuilt.
     */
    val viewHolder: CategoryViewHolder by viewModels()
    /**
     * Created on first use so that requireContext and the grandparent lookup run after attach; it
     * lives as long as the fragment, not the view.
     */
    val adapter by lazy { createAdapter() }

    /**
     * Sent with every page request and compared with each result's size to detect the last page;
     * applyBlockTypeLayout overwrites the initial value.
     */
    var perPage: Int = ITEMS_PER_PAGE
    private var columns: Int = COLUMNS_PER_ROW_HORIZONTAL
    private var itemAlignmentOffsetPercent: Float = 42f
    /**
     * When the grid selection is at or beyond this index, back jumps to the first item instead of
     * leaving the screen.
     */
    private var scrollThreshold: Int = SCROLL_THRESHOLD_DEFAULT
    /**
     * -1 means no item selected yet; restoreFocus maps it to position 0 and setupScrollToFirst
     * skips it.
     */
    private var selectedPosition: Int = -1
    /**
     * True when every loaded item is checked. It decides what removeContent sends and whether
     * pages loaded later arrive already checked.
     */
    var isSelectedAll: Boolean = false
    /**
     * Read after a successful removal: true stays on this screen and reloads page 1, false pops
     * back.
     */
    private var keepCurrentPage: Boolean = false
    /**
     * CLEAR_ALL or CLEAR_MANUAL, sent as the tracking action once a removal succeeds.
     */
    var clearMode = ""

    /**
     * Set from each non-empty page-1 result; decides whether remove buttons appear and supplies
     * the confirm dialog texts.
     */
    private var actionMeta: ActionButtonMetaData? = null

    private val removeButtonAdapter by lazy { RemoveContentTopButtonAdapter() }

    var clTextGuide: ConstraintLayout? = null
    /**
     * Stays false until the last page has loaded, which keeps the scroll-to-first button hidden
     * and its click ignored.
     */
    var canShowScrollToFirst: Boolean = false

    private fun hasCheckedItem(): Boolean {
        return adapter.data().any { it.isChecked }
    }

    /**
     * Returns false on an empty adapter, so updateSelectAllState then reports everything as
     * selected and toggleSelectAll clears checks.
     */
    private fun hasUnselectedItem(): Boolean {
        return adapter.data().any { !it.isChecked }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Over Fragment">

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CategoryFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to drop its link to the grid being
        // destroyed.
        binding?.vgvItems?.adapter = null
        super.onDestroyView()
        // Later onViewCreated calls then skip copying the arguments again and keep what the
        // view-model already holds.
        viewHolder.setFirstTimeCreateView(false)
        binding = null
    }

    override fun onStart() {
        super.onStart()
        Logger.debug("$TAG -> onStart")
        // Runs on every start so time-dependent item data is recomputed when the user comes back
        // to this screen.
        refreshCategoryLiveTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the first view creation copies the grandparent's safeVarargs into the view-model.
        if (viewHolder.isFirstTimeCreateView) {
            // The grandparent must be a CategoryNavigationFragment or absent; any other type makes
            // this cast throw.
            val navigationFragment = parentFragment?.parentFragment as CategoryNavigationFragment?
            viewHolder.save(navigationFragment?.safeVarargs)
        }

        // Must run before bindComponent, because configureGrid and the LoadMoreHandler read the
        // columns, perPage and alignment set here.
        applyBlockTypeLayout()

        // Collection is only registered here; it delivers nothing until STARTED, so bindComponent
        // below runs first.
        observerData()
        bindComponent()
        bindEvent()
        bindData()
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Preparing">
    private fun bindComponent() {
        adapter.lifecycle = viewLifecycleOwner.lifecycle

        // Header & Grid
        configureGrid()

        // Top action buttons (remove / select all / remove selected)
        requireBinding.hvgRemoveButton.apply {
            setSaveChildrenPolicy(2)
            setAdapter(removeButtonAdapter)
        }

        // Load more handler
        loadMoreHandler = LoadMoreHandler(adapter.size(), perPage, columns) { nextPage ->
            requestNextPage(nextPage)
        }

        // Scroll to first button logic
        setupScrollToFirst()

        // Update header UI from current viewHolder/adapter state
        refreshFromState()

        // The guide starts hidden; UiStateCollector shows it once a page-1 result carries the
        // remove action.
        updateTextGuide()
    }

    /**
     * Fetches page 1 only when the adapter is empty. A rebuilt view that still has items does not
     * refetch, and a retry after a failed load does.
     */
    private fun bindData() {
        if (adapter.isEmpty()) {
            viewHolder.onUiEvent(
                CategoryViewHolder.UiEvent.GetVod(
                    viewHolder.type,
                    viewHolder.id,
                    viewHolder.blockType,
                    viewHolder.blockTypeContent,
                    viewHolder.customData,
                    page = 1,
                    perPage,
                    handleEvent = 1,
                    viewHolder.pageId,
                )
            )
        }
    }

    /**
     * Each call tries to inflate the stub; the cached layout is only replaced when a
     * ConstraintLayout comes back. The guide shows only when asked and not in checked mode.
     */
    fun updateTextGuide(show: Boolean = false) {
        (Utils.safeInflate(requireBinding.vsTextGuide) as? ConstraintLayout)?.let { clTextGuide = it }

        clTextGuide?.let { layout ->
            if (!viewHolder.isCheckedMode && show) {
                Utils.show(layout)
            } else {
                Utils.hide(layout)
            }
        }
    }

    // Bật chế độ hiển thị checkbox ở đây
    private fun createAdapter() = CategoryAdapter(
        context = requireContext(),
        isCheckedMode = (parentFragment?.parentFragment as CategoryNavigationFragment?)?.safeVarargs?.isCheckedMode ?: false
    )

    /**
     * Wires the top buttons, grid item clicks, grid keys and scrolling, the back key, and the two
     * dialog result listeners.
     */
    private fun bindEvent() {
        removeButtonAdapter.setEventsListener(object : IEventListener<RemoveItemContext> {
            override fun onClickedItem(position: Int, data: RemoveItemContext) {
                when (data.id) {
                    // Removing everything ends with a pop back, so the current page is not kept.
                    REMOVE -> {
                        clearMode = CLEAR_ALL
                        keepCurrentPage = false
                        showRemoveConfirm()
                    }

                    TOGGLE_SELECT_ALL -> {
                        toggleSelectAll()
                    }

                    // The page is kept unless every item is checked. clearMode is set after the
                    // dialog opens; it is only read after the removal succeeds, which needs the
                    // dialog's answer first.
                    REMOVE_SELECTED -> {
                        keepCurrentPage = !isSelectedAll
                        showRemoveConfirm()
                        clearMode = CLEAR_MANUAL
                    }
                }
            }
        })

        val hvgRemoveButton = requireBinding.hvgRemoveButton
        hvgRemoveButton.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Pressing down from any top button moves focus into the item grid.
                view.nextFocusDownId = R.id.vgv_items
            }

            override fun onChildViewDetachedFromWindow(view: View) {

            }
        })

        // When the button group itself takes focus, it hands focus to its first button.
        hvgRemoveButton.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus && hvgRemoveButton.childCount > 0) {
                hvgRemoveButton.getChildAt(0)?.requestFocus()
            }
        }

        adapter.setEventsListener(object : IEventListener<Item> {
            override fun onClickedItem(position: Int, data: Item) {
                // Checked mode toggles the item on a copied list. The id is also added to or
                // removed from the view-model's selectedIds, so UiStateCollector can restore the
                // check after a reload.
                if (viewHolder.isCheckedMode) {
                    val newList = adapter.data().toMutableList()
                    // A position outside the list leaves the copy unchanged, but the refresh and
                    // state updates below still run.
                    newList.getOrNull(position)?.let { oldItem ->
                        val newCheckedState = !oldItem.isChecked
                        val selectedIds = viewHolder.selectedIds
                        if (newCheckedState) {
                            selectedIds.add(data.id)
                        } else {
                            selectedIds.remove(data.id)
                        }
                        newList[position] = oldItem.copy(isChecked = newCheckedState)
                    }

                    // The select-all and has-selection button states are recomputed only after the
                    // adapter has applied the new list.
                    adapter.refresh(newList) {
                        updateSelectAllState()
                        updateHasSelectionState()
                    }
                } else {
                    when (data.type) {
                        LIVE_TV, TV_CHANNEL -> {
                            // Live chat is enabled only for comment type "realtime", and the
                            // highlight id is passed only in that case; otherwise it is "".
                            val isPlayLiveChat =
                                data.commentType.isNotEmpty() && data.commentType == "realtime"
                            val highlightId = if (isPlayLiveChat) data.highlightId else ""
                            parentFragment?.parentFragment?.findNavController()
                                ?.navigateSafe(
                                    WelcomeNavDirections.actionGlobalToLive(
                                        id = data.idToPlay,
                                        enableLiveChat = isPlayLiveChat,
                                        idLiveChat = highlightId,
                                        endTimeEvent = data.endTime,
                                    )
                                )
                        }
                        EVENT_TV, EVENT -> {
                            // An eventtv item first stores a notification if the event has not
                            // started yet; both event types then open event detail.
                            if (data.type == EVENT_TV) showLiveEventTime(data)
                            parentFragment?.parentFragment?.findNavController()
                                ?.navigateSafe(
                                    WelcomeNavDirections.actionGlobalToEventDetail(
                                        id = data.highlightId,
                                        type = data.type,
                                        blockType = data.blockType,
                                    )
                                )
                        }
                        else -> {
                            // Any other type opens VOD detail; playDirect equal to 1 becomes true,
                            // any other value false.
                            parentFragment?.parentFragment?.findNavController()
                                ?.navigateSafe(
                                    WelcomeNavDirections.actionGlobalToVodDetail(
                                        id = data.idToPlay,
                                        type = data.type,
                                        playDirect = data.playDirect == 1,
                                    )
                                )
                        }
                    }
                }
            }

            override fun onLongClickedItem(position: Int, data: Item) {
                // Long press does nothing in checked mode. It opens the remove dialog only when
                // the action is remove and the item is not the view-all entry.
                if (viewHolder.isCheckedMode) return
                if (actionMeta?.btnActionId == REMOVE && data.id != VIEW_ALL) {
                    parentFragment?.parentFragment?.findNavController()
                        ?.navigateSafe(
                            WelcomeNavDirections.actionGlobalToRemoveContentDialog(
                                data.removeContext.map { it.toRemoveItemContext() }.toTypedArray(),
                                data.horizontalTitleImage.orEmpty(),
                                data.titleVie,
                                actionMeta?.btnActionType ?: "",
                                data.id
                            )
                        )
                }
            }
        })

        requireBinding.vgvItems.setEventsListener(object: IEventListener<Any> {
            override fun dispatchKeyEvents(event: KeyEvent): Boolean {
                // Key handling is delegated to the grid together with the current item count.
                return requireBinding.vgvItems.changeBehaviorNavigation(event, adapter.size())
            }

            override fun onLoadMore() {
                // LoadMoreHandler decides from the selected position whether to fetch; if it does,
                // it calls requestNextPage through the lambda given in bindComponent.
                val position = requireBinding.vgvItems.selectedPosition
                loadMoreHandler.canScroll(position)
            }

            override fun onSelectedItem(position: Int) {
                updateHeaderVisibility(position)
                updateScrollToFirstButton(position)
                selectedPosition = position
            }
        })

        // Bound to the view lifecycle, so the callback goes away with the view. Order of checks:
        // far down the grid jumps to the top, checked mode is left by reloading page 1, otherwise
        // the screen is left.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            if ((parentFragment?.parentFragment is NavigationFragment)) {
                if (requireBinding.vgvItems.selectedPosition >= scrollThreshold) {
                    requireBinding.vgvItems.setSelectedPosition(0)
                    Utils.hide(requireBinding.btScrollToFirst)
                } else if (viewHolder.isCheckedMode) {
                    Logger.debug("$TAG onBackPressedDispatcher --- isCheckMode: false")
                    applyCheckedMode(checked = false)
                } else if (isEnabled) {
                    // The callback is disabled before going back so that the re-dispatched back
                    // press passes this callback by.
                    isEnabled = false
                    Logger.debug("$TAG onBackPressedDispatcher")
                    popBackWithResult()
                }
            } else if (isEnabled) {
                isEnabled = false
                requireActivity().onBackPressed()
            }
        }

        // Dialogs are opened through the grandparent, so their results are listened for there.
        parentFragment?.parentFragment?.setFragmentResultListener("DialogRequestKey") { requestKey, bundle ->
            onDialogResult(requestKey, bundle)
        }

        parentFragment?.parentFragment?.setFragmentResultListener(
            "RemoveItemDialog"
        ) { key, bundle ->
            onRemoveItemDialogResult(key, bundle)
        }
    }

    /**
     * On a positive answer: the GetVod warning retries page 1, the back action goes back unless it
     * was raised for "RemoveAll", and "RemoveAll" runs the removal. A negative answer to the
     * GetVod warning leaves the screen.
     */
    private fun onDialogResult(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("DialogResult", false)) {
            val dialogRequestKeyRes = bundle.getString("DialogRequestKey")
            if (dialogRequestKeyRes == Utils.safeName(CategoryViewHolder.UiEvent.GetVod::class.java)) {
                bindData()
            } else if (dialogRequestKeyRes == "DialogActionBackRequestKey") {
                if (bundle.getString("DialogRequestKeyForBack") != "RemoveAll") {
                    requireActivity().onBackPressed()
                }
            } else if (dialogRequestKeyRes == "RemoveAll") {
                removeContent()
            }
        } else if (bundle.getString("DialogRequestKey") == Utils.safeName(CategoryViewHolder.UiEvent.GetVod::class.java)) {
            requireActivity().onBackPressed()
        }
    }

    private fun onRemoveItemDialogResult(key: String, bundle: Bundle) {
        Logger.debug("NAVIGATE_TO_CHECKED_MODE_UI, $key, ${bundle.getString("RemoveItemDialog", "")}")
        // "NavigateToCheckedModeUI" switches to checked mode and reloads. "RemoveAll" removes just
        // the one id carried in the bundle, skipping the selection.
        when (bundle.getString("RemoveItemDialog", "")) {
            "NavigateToCheckedModeUI" -> {
                applyCheckedMode(checked = true)
            }

            "RemoveAll" -> {
                val id = bundle.getString("IdItemRemove", "")
                keepCurrentPage = !isSelectedAll
                clearMode = CLEAR_MANUAL
                removeContent(isDirectRemove = true, idToRemove = id)
            }
        }
    }

    /**
     * Read from the adapter's current isChecked flags, not from the view-model's selectedIds.
     */
    private fun selectedItemIds(): List<String> =
        adapter.data().filter { it.isChecked }.map { it.id }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewHolder.uiState.collect(UiStateCollector(this@CategoryFragment))
            }
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="UI">

    private fun applyBlockTypeLayout() {
        val blockType = viewHolder.blockTypeContent
        // These four block types use the vertical layout: 21 per page, 6 columns, 16% offset,
        // threshold 14. Every other value, including empty, uses 20 per page, 4 columns, 80%
        // offset, threshold 8.
        if (blockType in setOf("numeric_rank", "vertical_slider_small", "auto_expansion", "vertical_slider_medium")) {
            adapter.imageType = "vertical"
            perPage = ITEMS_PER_PAGE_VERTICAL
            columns = COLUMNS_PER_ROW_VERTICAL
            itemAlignmentOffsetPercent = VERTICAL_ALIGNMENT_OFFSET_PERCENT
            scrollThreshold = SCROLL_THRESHOLD_VERTICAL
        } else {
            adapter.imageType = "horizontal"
            perPage = ITEMS_PER_PAGE
            columns = COLUMNS_PER_ROW_HORIZONTAL
            itemAlignmentOffsetPercent = HORIZONTAL_ALIGNMENT_OFFSET_PERCENT
            scrollThreshold = SCROLL_THRESHOLD_DEFAULT
        }
    }

    /**
     * With isInitialSetup false, the column count and alignment are re-applied without
     * re-attaching the adapter.
     */
    fun configureGrid(isInitialSetup: Boolean = true) {
        with(requireBinding.vgvItems) {
            setItemAlignmentOffsetPercent(this@CategoryFragment.itemAlignmentOffsetPercent)
            setWindowAlignment(1)
            setGravity(Gravity.START)

            setNumColumns(columns)

            if (isInitialSetup) {
                setAdapter(this@CategoryFragment.adapter)
            }
        }
    }

    fun applyBlockStyleFromItem(item: Item?): Boolean {
        // Acts only while the block type is still unknown and the first item brings a non-empty
        // blockStyle. It then re-applies the layout, and later page requests use the new perPage.
        if (viewHolder.blockTypeContent.isEmpty() && item != null) {
            val blockStyle = item.blockStyle
            if (blockStyle != null && blockStyle.isNotEmpty()) {
                viewHolder.updateBlockTypeContent(blockStyle)
                applyBlockTypeLayout()
                configureGrid(isInitialSetup = false)
                return true
            }
        }
        return false
    }

    fun applyTitleFromItem(item: Item?): Boolean {
        val navigationFragment = (parentFragment?.parentFragment as CategoryNavigationFragment?)
        // A title is taken from the data only when the grandparent is a CategoryNavigationFragment
        // with an empty title. Returning true makes UiStateCollector restore focus after the
        // refresh.
        if (navigationFragment != null && navigationFragment.title.isEmpty() && item != null) {
            val blockName = item.blockName
            if (blockName != null && blockName.isNotEmpty()) {
                requireBinding.tvTitle.text = blockName
                viewHolder.savePageTitle(blockName)
                return true
            }
        }
        return false
    }

    private fun showRemoveButtons(checkMode: Boolean) {
        Utils.show(requireBinding.hvgRemoveButton)
        // Checked mode shows the meta's listButtonTop with nothing selected. Otherwise a single
        // button is built from btnActionId and btnActionTitle.
        if (checkMode) {
            val topButtons = actionMeta?.listButtonTop?.map { it.toRemoveItemContext() } ?: emptyList()
            removeButtonAdapter.setHasItemSelected(false)
            removeButtonAdapter.refresh(topButtons) { resizeRemoveButton() }
        } else {
            val actionId = actionMeta?.btnActionId ?: ""
            val actionTitle = actionMeta?.btnActionTitle ?: ""
            val result = listOf(
                RemoveItemContext(
                    id = actionId,
                    title = actionTitle
                )
            )
            removeButtonAdapter.setHasItemSelected(true)
            removeButtonAdapter.refresh(result) { resizeRemoveButton() }
        }
    }

    private fun resizeRemoveButton() {
        if (removeButtonAdapter.itemCount > 0) {
            val paddingDimens = resources.getDimensionPixelSize(R.dimen._3sdp)
            val itemIconDimens = resources.getDimensionPixelSize(R.dimen._70sdp)
            // Width is n icons plus n-1 gaps; for example 3 buttons give 3×70sdp + 2×3sdp,
            // converted to pixels.
            val totalSize = itemIconDimens * removeButtonAdapter.itemCount + paddingDimens * (removeButtonAdapter.itemCount - 1)

            val params = requireBinding.hvgRemoveButton.layoutParams as ConstraintLayout.LayoutParams
            params.width = totalSize
            requireBinding.hvgRemoveButton.layoutParams = params
        }
    }

    private fun removeContent(isDirectRemove: Boolean = false, idToRemove: String? = "") {
        // A direct removal sends its one id. All-selected outside checked mode sends an empty
        // list. Otherwise the checked ids are sent. Every entry is typed "vod".
        val listItem = when {
            isDirectRemove -> listOf(
                Items(
                    idToRemove.orEmpty(),
                    "vod"
                )
            )
            isSelectedAll && !viewHolder.isCheckedMode -> emptyList()
            else -> selectedItemIds().map { Items(it, "vod") }
        }

        Logger.debug("$TAG isSelectedAll: $isSelectedAll --- listItem: $listItem -- isDirectRemove: $isDirectRemove -- idToRemove: $idToRemove")

        val type = actionMeta?.btnActionType ?: ""
        val profileId = sharedPreferences.userProfileId()
        viewHolder.onUiEvent(
            CategoryViewHolder.UiEvent.RemovePersonalContent(
                type = type,
                profileId = profileId,
                items = listItem
            )
        )

        // When the payload is as large as the loaded list, for example 20 of 20 checked, checked
        // mode is turned off and success will pop back. An empty payload matches only an empty
        // adapter.
        if (listItem.size == adapter.size()) {
            viewHolder.updateCheckedMode(false)
            keepCurrentPage = false
        }
    }

    private fun checkAllItems() {
        val newList = adapter.data().toMutableList()
        for (i in newList.indices) {
            newList[i] = newList[i].copy(isChecked = true)
        }
        // isSelectedAll is set after refresh is requested; the callback's updateSelectAllState
        // recomputes it from the list.
        adapter.refresh(newList) {
            updateSelectAllState()
            updateHasSelectionState()
        }
        isSelectedAll = true
    }

    fun clearAllChecks() {
        val newList = adapter.data().toMutableList()
        for (i in newList.indices) {
            newList[i] = newList[i].copy(isChecked = false)
        }
        adapter.refresh(newList) {
            updateSelectAllState()
            updateHasSelectionState()
        }
        isSelectedAll = false
    }

    fun updateSelectAllState() {
        // Button index 0 is assumed to be select-all and index 1 remove-selected, as laid out from
        // listButtonTop.
        isSelectedAll = !hasUnselectedItem()
        removeButtonAdapter.setSelectAllItem(isSelectedAll)
        removeButtonAdapter.notifyItemChanged(0)
    }

    fun updateHasSelectionState() {
        removeButtonAdapter.setHasItemSelected(hasCheckedItem())
        removeButtonAdapter.notifyItemChanged(1)
    }

    fun restoreFocus() { // call when received vod to guarantee focus selected is still valid
        binding?.vgvItems?.let { vgvItems ->
            vgvItems.post {
                vgvItems.setSelectedPosition(if (selectedPosition == -1) 0 else selectedPosition)
                vgvItems.requestFocus()
            }
        }
    }

    fun refreshAfterLoad() {
        // In checked mode, select-all is recomputed from the new data instead of carried over.
        if (viewHolder.isCheckedMode) {
            isSelectedAll = false
            updateSelectAllState()
            updateHasSelectionState()
        }

        requireBinding.vgvItems.post {
            focusItems()
        }
    }

    private fun focusItems() {
        requireBinding.vgvItems.setSelectedPosition(0)
        requireBinding.vgvItems.requestFocus()
    }

    private fun requestNextPage(page: Int) {
        Logger.debug("LoadMoreHandler -> nextPage: $page, size: ${adapter.size()}")
        // Same arguments as the page-1 request, but GetMoreVod with the page number chosen by
        // LoadMoreHandler.
        viewHolder.onUiEvent(
            CategoryViewHolder.UiEvent.GetMoreVod(
                viewHolder.type,
                viewHolder.id,
                viewHolder.blockType,
                viewHolder.blockTypeContent,
                viewHolder.customData,
                page = page,
                perPage,
                handleEvent = 1,
                viewHolder.pageId,
            )
        )
    }

    fun applyCheckedMode(checked: Boolean = false) {
        // Entering or leaving checked mode clears the selections and position, empties the adapter
        // so the new page 1 replaces the list, and reloads without going through bindData.
        viewHolder.updateCheckedMode(checked)
        viewHolder.selectedIds.clear()
        adapter.isCheckedMode = checked
        selectedPosition = -1
        isSelectedAll = false

        adapter.refresh(emptyList())
        viewHolder.onUiEvent(
            CategoryViewHolder.UiEvent.GetVod(
                viewHolder.type,
                viewHolder.id,
                viewHolder.blockType,
                viewHolder.blockTypeContent,
                viewHolder.customData,
                page = 1,
                perPage,
                handleEvent = 1,
                viewHolder.pageId,
            )
        )
    }

    private fun popBackWithResult() {
        // The back press happens first. The refresh flag is only sent when the view-model recorded
        // a removal; follow actions and all others use different flags.
        requireActivity().onBackPressed()

        if (viewHolder.hasRemovedItem()) {
            val flag = if (actionMeta?.btnActionType == FOLLOW)
                "FragmentRefreshUserBlockFollow"
            else
                "FragmentRefreshUserBlockHistory"

            val result = bundleOf("FragmentRefreshUserBlockKey" to flag)
            parentFragment?.parentFragment?.setFragmentResult("FragmentRefreshUserBlockKey", result)
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Over Function">

    override fun hasIdleAds(): Boolean {
        // Ad info gets the grandparent's structureId (default "Category") and title. Exceptions
        // are swallowed, and the method returns true in every case.
        try {
            adsInfor.apply {
                updateUrl("")
                updateScreenId((parentFragment?.parentFragment as CategoryNavigationFragment?)?.safeVarargs?.structureId ?: "Category")
                updateScreenName((parentFragment?.parentFragment as CategoryNavigationFragment?)?.safeVarargs?.title.orEmpty())
            }
        } catch (_: Exception) {}
        return true
    }

    override fun showIdleAds() {
        if (!isAdded) return
        // The idle-ads dialog is skipped while the firmware install dialog is the current
        // destination.
        val isVisible = findNavController().currentDestination?.id != R.id.installAppFirmwareDialog
        if (isVisible) {
            parentFragment?.parentFragment?.findNavController()?.navigateSafe(WelcomeNavDirections.actionGlobalToAdsIdleDialog())
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Function">
    private fun toggleSelectAll() {
        // Any unchecked item means check all; otherwise all checks are cleared, including on an
        // empty list.
        if (hasUnselectedItem()) {
            checkAllItems()
        } else {
            clearAllChecks()
        }
    }

    fun refreshCategoryLiveTime() {
        if (binding == null) return
        if (adapter.isEmpty()) return
        // Skipped when no view exists, the list is empty, or at most one page is loaded; for
        // example 20 items with perPage 20 is skipped, 40 is refreshed.
        if (adapter.size() <= perPage) return
        val time = System.currentTimeMillis()
        val newList = adapter.data().updateTimeToCollect(time)
        adapter.refresh(newList)
    }

    fun hasMultipleChecked(): Boolean {
        // True only when two or more items are checked.
        return adapter.data().count { it.isChecked } > 1
    }

    //<editor-fold defaultstate="collapsed" desc="Handle Scroll to First">
    fun isLastRow(position: Int): Boolean {
        val totalItems = adapter.size()
        val remainder = adapter.size() % columns
        // With 22 items in 4 columns the remainder is 2, so the last row starts at 20. With 24
        // items the remainder is 0, so it starts at 24 − 4 = 20.
        val lastRowStart = totalItems - (if (remainder != 0) remainder else columns)
        return position >= lastRowStart
    }

    private fun setupScrollToFirst() {
        val b = requireBinding

        b.btScrollToFirst.setOnClickListener {
            // Clicks are ignored until the last page has loaded.
            if (!canShowScrollToFirst) return@setOnClickListener

            b.vgvItems.setSelectedPosition(0)
            Utils.hide(b.btScrollToFirst)

            b.vgvItems.requestFocus()
        }

        // On a rebuilt view, the button state is restored from the remembered selection.
        if (selectedPosition != -1) {
            updateScrollToFirstButton(selectedPosition)
        }
    }

    fun updateScrollToFirstButton(position: Int) {
        val b = requireBinding

        // Hidden for out-of-range positions and before the last page is loaded.
        if (!canShowScrollToFirst ||
            position < 0 ||
            position >= adapter.size()) {
            Utils.hide(b.btScrollToFirst)
            return
        }

        // Shown only on the last row of a list longer than four rows, for example more than 16
        // items with 4 columns.
        if (isLastRow(position) &&
            canShowScrollToFirst &&
            adapter.size() > columns * NUMBER_OF_ROWS) {
            Utils.show(b.btScrollToFirst)
        } else {
            Utils.hide(b.btScrollToFirst)
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Handle Header Changed">
    private fun updateHeaderVisibility(position: Int) {
        // The header is visible only while the selection is in the first row; -1 counts as the
        // first row.
        if (position < columns) {
            Utils.show(requireBinding.ctlHeader)
        } else {
            Utils.hide(requireBinding.ctlHeader)
        }
    }
    //</editor-fold>

    // Apply actionMeta
    fun setActionMeta(meta: ActionButtonMetaData?) {
        actionMeta = meta
        // Remove buttons appear only for the remove action; otherwise the button group keeps its
        // current state.
        if (meta?.btnActionId == REMOVE) {
            showRemoveButtons(viewHolder.isCheckedMode)
        }
    }

    // Update header, title and remove buttons from current state
    private fun refreshFromState() {
        updateHeaderVisibility(selectedPosition)
        // Restores the header, title and remove buttons on a rebuilt view from the view-model and
        // fragment fields.
        requireBinding.tvTitle.text = viewHolder.pageTitle
        if (actionMeta?.btnActionId == REMOVE) {
            showRemoveButtons(viewHolder.isCheckedMode)
        }
    }

    fun processRemoveSuccess(content: RemovePersonalContent) {
        // Hides the loading indicator that UiStateCollector showed during the delay. The removal
        // is recorded so that a later back press sends the refresh flag.
        Utils.hide(requireBinding.pbLoading.root)
        Logger.debug("categoryFragment processForRemoveSuccess keepCurrentPage: $keepCurrentPage")
        viewHolder.setHasRemovedItem(true)

        // When keeping the page, checked mode is left (reloading page 1) and a success
        // notification is stored, with defaults for empty server texts. Otherwise the screen pops
        // back.
        if (isKeepingCurrentPage()) {
            applyCheckedMode(checked = false)

            val title = content.title.ifEmpty { "Đã xoá thành công" }

            val message =
                content.content.ifEmpty { "Nội dung đã bị xoá khỏi thư viện của bạn" }

            saveNotificationLocal(
                sharedPreferences = sharedPreferences,
                context = context,
                notificationLocal = SharedPreferences.NotificationLocal(
                    title = title,
                    des = message
                )
            )
        } else {
            popBackWithResult()
        }
    }

    fun sendRemoveTracking(action: String) {
        // The screen name is the view-model's page title, and the event is the clearMode passed
        // in.
        val appInfor = AppInfor(
            infor = trackingInfor,
            logId = "602",
            appId = trackingProxy.moduleId(),
            appName = trackingProxy.moduleName(),
            event = action,
            screen = viewHolder.pageTitle,
        )

        trackingProxy.sendEvent(appInfor)
    }

    fun isKeepingCurrentPage(): Boolean = keepCurrentPage
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Helper Function">
    private fun showRemoveConfirm() {
        val parent = parentFragment?.parentFragment ?: return
        // A null text stays null because .let (not ?.let) runs on it; only an empty text falls
        // back to the default.
        val title = actionMeta?.popUpActionTitle.let { origin ->
            if (origin?.isEmpty() == true) "Xóa nội dung" else origin
        }
        val description = actionMeta?.popUpActionDescription.let { origin ->
            if (origin?.isEmpty() == true) {
                "Bạn muốn xóa những nội dung đã chọn? Các thông tin sau khi bị xóa sẽ không thể khôi phục lại"
            } else {
                origin
            }
        }
        // The cancel label comes from the first popUpInfo entry and the OK label from the last, so
        // one entry supplies both.
        val cancelBtn = actionMeta?.popUpInfo?.firstOrNull()?.title ?: "Hủy"
        val okBtn = actionMeta?.popUpInfo?.lastOrNull()?.title ?: "Đồng ý"

        parent.navigateToWarningFull(
            title = title,
            message = description,
            titleNegation = cancelBtn,
            titlePosition = okBtn,
            requestKey = "RemoveAll",
        )
    }

    private fun showLiveEventTime(item: Item) {
        val status = Utils.statusBetweenStartAndEndTime(item.startTime, item.endTime)
        // A notification is stored only when the status helper returns 1 for the start and end
        // times.
        if (status == LIVE_EVENT_STATUS_NOT_ARISE) {
            try {
                val calStartTime = Calendar.getInstance()
                // startTime is in seconds and is converted to milliseconds for Calendar.
                calStartTime.timeInMillis = TimeUnit.SECONDS.toMillis(item.startTime)

                val calNow = Calendar.getInstance()
                calNow.timeInMillis = System.currentTimeMillis()

                val startTime: String
                // The same calendar day shows only "HH:mm"; other days add the date. Calendar
                // months start at 0, hence the +1.
                if (calNow.get(Calendar.DAY_OF_MONTH) == calStartTime.get(Calendar.DAY_OF_MONTH)
                    && calNow.get(Calendar.MONTH) == calStartTime.get(Calendar.MONTH)
                    && calNow.get(Calendar.YEAR) == calStartTime.get(Calendar.YEAR)
                ) {
                    startTime = String.format(
                        "%02d:%02d",
                        calStartTime.get(Calendar.HOUR_OF_DAY),
                        calStartTime.get(Calendar.MINUTE),
                    )
                } else {
                    startTime = String.format(
                        "%02d:%02d %02d/%02d/%s",
                        calStartTime.get(Calendar.HOUR_OF_DAY),
                        calStartTime.get(Calendar.MINUTE),
                        calStartTime.get(Calendar.DAY_OF_MONTH),
                        calStartTime.get(Calendar.MONTH) + 1,
                        calStartTime.get(Calendar.YEAR),
                    )
                }
                saveNotificationLocal(
                    sharedPreferences = sharedPreferences,
                    context = context,
                    notificationLocal = SharedPreferences.NotificationLocal(item.horizontalImage.orEmpty(), item.titleVie, getString(R.string.text_program_not_arise, startTime)),
                )
            } catch (e: Exception) {
                // Failures are printed and the item still opens, because the navigation runs after
                // this call.
                System.out.print(e.toString())
            }
        }
    }
    //</editor-fold>

    companion object {
        private const val TAG = "CategoryFragment"

        /**
         * 20 items per page, five rows of four.
         */
        private const val ITEMS_PER_PAGE = 4 * 5 // số item /1 trang
        private const val COLUMNS_PER_ROW_HORIZONTAL = 4 // số cột / 1 dòng
        private const val HORIZONTAL_ALIGNMENT_OFFSET_PERCENT = 80f // % màn hình kể từ trên cùng để chèn item
        /**
         * Eight items, two rows of the horizontal layout.
         */
        private const val SCROLL_THRESHOLD_DEFAULT = COLUMNS_PER_ROW_HORIZONTAL * 2 // scroll vượt qua số dòng thì hiển thị menu trở lại

        private const val ITEMS_PER_PAGE_VERTICAL = 3 * 7
        private const val COLUMNS_PER_ROW_VERTICAL = 6
        private const val VERTICAL_ALIGNMENT_OFFSET_PERCENT = 16f
        private const val SCROLL_THRESHOLD_VERTICAL = 14

        private const val REMOVE = "remove"
        private const val VIEW_ALL = "view-all"
        private const val FOLLOW = "follow"
        private const val LIVE_TV = "livetv"
        private const val TV_CHANNEL = "tvchannel"
        private const val EVENT_TV = "eventtv"
        private const val EVENT = "event"

        private const val LIVE_EVENT_STATUS_NOT_ARISE = 1

        private const val CLEAR_ALL = "ClearAll"
        private const val CLEAR_MANUAL = "ClearManual"

        private const val TOGGLE_SELECT_ALL = "toggle_select_all"
        private const val REMOVE_SELECTED = "remove_selected"

        /**
         * Used only for the minimum list size needed before scroll-to-first can show.
         */
        private const val NUMBER_OF_ROWS = 4
    }
    //</editor-fold>
}
