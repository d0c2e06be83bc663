/*
 * Runs the TV mailbox screen, with a category column beside a paged list of notifications. Setup
 * attaches the adapters and listeners first, then collects the view model's UI state while the
 * fragment is resumed, and only then asks for data. Each request goes out as a
 * MailBoxViewModel.UiEvent through onUiEvent. Each returned sub-state (categories, first page,
 * further pages, detail) has its own handler that updates the adapters, the spinner, navigation or
 * dialogs. Paging is driven by LoadMoreHandler, and results from the full-screen warning dialog
 * come back through a fragment result listener.
 */
package com.valrato.modules.tv.features.mailbox

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.util.MailboxCategory
import com.valrato.modules.domain.model.util.MailboxList
import com.valrato.modules.domain.model.util.Notification
import com.valrato.modules.domain.model.util.NotificationViewType
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.MailboxFragmentBinding
import com.valrato.modules.tv.features.mailbox.adapter.MailBoxAdapter
import com.valrato.modules.tv.features.mailbox.adapter.MailboxCategoryAdapter
import com.valrato.modules.tv.features.mailbox.utils.notificationItemClick
import com.valrato.modules.tv.features.mailbox.utils.postEventOpenMailBox
import com.valrato.modules.tv.features.mailbox.utils.showMailboxContentDialog
import com.valrato.modules.tv.handler.LoadMoreHandler
import com.valrato.modules.tv.navigateToHome
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarningFull
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences.NotificationLocal
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MailBoxFragment : Hilt_MailBoxFragment() {
    /**
     * Handed to notificationItemClick when an item is opened.
     */
    @Inject
    lateinit var platform: Platform

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window, so
     * adapter callbacks that may finish later use _binding?. instead.
     */
    private var _binding: MailboxFragmentBinding? = null
    private val binding get() = _binding!!
    private val categoryAdapter by lazy { MailboxCategoryAdapter() }
    private val mailboxAdapter by lazy { MailBoxAdapter() }
    private val viewModel by viewModels<MailBoxViewModel>()
    /**
     * Built on first use, which happens when onLoadMore first fires or the first page is shown,
     * with the adapter size at that moment and a page size of 20. The handler's page value is
     * converted with toInt before the next page is requested.
     */
    private val loadMoreHandler by lazy { LoadMoreHandler(mailboxAdapter.size(), 20, 1) { page -> loadMoreMailbox(page.toInt()) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MailboxFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The adapters are lazy fragment fields and outlive the view, so they are detached from the
     * lists before the view goes away.
     */
    override fun onDestroyView() {
        _binding?.vgvCategory?.adapter = null
        _binding?.vgvMailbox?.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupComponents()
    }

    //    ----------------------- COMPONENTS PREPARING SETUP
    private fun setupComponents() {
        setupRecyclerViews()
        setupListeners()
        observeUiState()
        registerDialogResultListener()
        initData()
    }

    private fun setupRecyclerViews() {
        setupCategoryList()
        setupMailboxList()
    }

    private fun setupCategoryList() {
        binding.vgvCategory.apply {
            setSmoothScrollSpeedFactor(3f)
            adapter = categoryAdapter
        }
    }

    private fun setupMailboxList() {
        binding.vgvMailbox.apply {
            setSmoothScrollSpeedFactor(3f)
            adapter = mailboxAdapter
            setItemAlignmentOffsetPercent(60f)
            setEventsListener(object : IEventListener<Any?> {
                override fun onLoadMore() {
                    // The selected row position tells the handler how far the user has scrolled;
                    // the handler decides whether to fetch the next page.
                    loadMoreHandler.canScroll(binding.vgvMailbox.selectedPosition)
                }
            })
        }
    }

    private fun setupListeners() {
        categoryAdapter.setEventsListener(object : IEventListener<MailboxCategory> {
            // DPAD_RIGHT is always consumed, even when the mailbox shows only the empty row, so
            // focus never jumps to that row; otherwise it moves to the mailbox list.
            override fun onKey(event: KeyEvent?): Boolean {
                event?.let {
                    if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (!isEmptyMailbox()) {
                            binding.vgvMailbox.requestFocus()
                        }
                        return true
                    }
                }
                return false
            }

            override fun onClickedItem(pos: Int, data: MailboxCategory) {
                // Selecting a category reloads page 1 for whatever category the adapter now
                // reports as selected.
                requestMailboxList()
            }
        })

        mailboxAdapter.setEventsListener(object : IEventListener<Notification> {
            override fun onKey(event: KeyEvent?): Boolean {
                event?.let {
                    // On key down for DPAD_LEFT the category list is first reselected to the
                    // adapter's current item, so focus lands on the active category. Returning
                    // false lets the list handle the key as well.
                    if (event.action == KeyEvent.ACTION_DOWN && event?.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        binding.vgvCategory.let {
                            it.selectedPosition = categoryAdapter.currentSelectedPosition()
                            it.requestFocus()
                        }
                    }
                }
                return false
            }

            override fun onClickedItem(pos: Int, data: Notification) {
                onNotificationClicked(data)
            }
        })
    }

    private fun initData() {
        // Categories are always fetched, but the list is reloaded with them only when the adapter
        // has no rows. Because the adapter outlives the view, a recreated view may still hold
        // rows; showContentIfNotEmpty then shows that retained content again.
        requestCategoryList(mailboxAdapter.data().isEmpty())
        showContentIfNotEmpty()
    }

    private fun registerDialogResultListener() {
        // A false or missing DialogResult sends the user home. A true result is routed by the
        // DialogRequestKey string stored inside the bundle.
        setFragmentResultListener("DialogRequestKey") { _, result ->
            if (result.getBoolean("DialogResult", false)) {
                val backFlag = result.getString("DialogRequestKey", "")
                val eventName = result.getString("DialogRequestKeyForBack", "")
                when (backFlag) {
                    "CATEGORY_MAILBOX_EMPTY_OR_ERROR_REQUEST_KEY" -> {
                        // This key is the one showWarningDialog registers, so confirming that
                        // dialog asks for the categories again.
                        requestCategoryList(mailboxAdapter.data().isEmpty())
                    }

                    "DialogActionBackRequestKey" -> {
                        // If the dialog was closed from a detail request, the categories are
                        // refreshed without reloading the list. Any other back result leaves the
                        // screen.
                        if (eventName == Utils.safeName(MailBoxViewModel.UiEvent.GetMailBoxDetail::class.java)) {
                            requestCategoryList(false)
                        } else {
                            findNavController().navigateUp()
                        }
                    }
                }
            } else {
                navigateToHome()
            }
        }
    }

    //    ----------------------- END OF PREPARING COMPONENTS SETUP

    //    -------------------------- EVENT HANDLING
    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector runs in the view's scope but is gated on the fragment's lifecycle. It
            // stops when the fragment pauses, and each resume starts a new collect.
            this@MailBoxFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    uiState.mailboxCategoryUiState?.let { handleCategoryState(it) }
                    uiState.mailboxListUiState?.let { handleListState(it) }
                    uiState.mailboxListLoadMoreUiState?.let { handleLoadMoreState(it) }
                    uiState.mailBoxDetailUiState?.let { handleDetailState(it) }
                }
            }
        }
    }

    private fun handleCategoryState(state: MailBoxViewModel.MailboxCategoryUiState) {
        // Shared handler pattern: while loading, only the spinner changes. A login requirement
        // wins over any data. Otherwise the error message wins, then the data, then a generic
        // fallback.
        if (state.isLoading) {
            binding.pbLoading.root.show()
            return
        }
        binding.pbLoading.root.hide()
        if (state.isRequiredLogin) {
            navigateToLogin()
            return
        }
        when {
            state.errorMessage.isNotEmpty() -> {
                showWarningDialog(message = state.errorMessage)
            }

            state.data != null -> {
                if (state.data.listCategory.isNotEmpty()) {
                    refreshCategories(state.data.listCategory)
                    // The flag echoes the one passed to requestCategoryList, so the list is loaded
                    // only when that request asked for it.
                    if (state.needToLoadDataOfCategory) {
                        requestMailboxList()
                    }
                } else {
                    // A successful response with no categories is still shown as a full-screen
                    // warning, using the server's title and message.
                    showWarningDialog(message = state.data.message, title = state.data.title)
                }
            }

            else -> {
                // Empty strings make showWarningDialog fall back to its default texts.
                showWarningDialog("", "")
            }
        }
    }

    private fun handleListState(state: MailBoxViewModel.MailboxListUiState) {
        if (state.isLoading) {
            binding.pbLoading.root.show()
            return
        }
        binding.pbLoading.root.hide()
        if (state.isRequiredLogin) {
            navigateToLogin()
            return
        }
        when {
            state.errorMessage.isNotEmpty() -> {
                showNotificationMessage(NotificationViewType.MAILBOX_ERROR, state.errorMessage)
            }

            state.data != null -> {
                if (state.data.mailboxList.isNotEmpty()) {
                    showMailboxList(state.data)
                } else {
                    if (state.data.message.isNotEmpty()) {
                        showNotificationMessage(NotificationViewType.MAILBOX_ERROR, state.data.message)
                    } else {
                        showNotificationMessage(NotificationViewType.MAILBOX_EMPTY)
                    }
                }
                // Once any list result with data is handled, the category column is made visible
                // if it was hidden.
                showCategoryIfHidden()
            }

            else -> {
                showNotificationMessage(NotificationViewType.MAILBOX_EMPTY)
                showCategoryIfHidden()
            }
        }
    }

    private fun handleLoadMoreState(state: MailBoxViewModel.MailboxListLoadMoreUiState) {
        if (state.isLoading) {
            binding.pbLoading.root.show()
            return
        }
        binding.pbLoading.root.hide()
        if (state.isRequiredLogin) {
            // The current destination id, or -1 when there is none, is passed to the login
            // navigation.
            navigateToLogin(popupToId = findNavController().currentDestination?.id ?: -1)
            return
        }
        when {
            state.errorMessage.isNotEmpty() -> {
                // A failed page leaves the loaded rows as they are and only tells the handler the
                // current size.
                refreshLoadMore()
            }

            state.data != null -> {
                if (state.data.mailboxList.isNotEmpty()) {
                    mailboxAdapter.add(state.data.mailboxList) {
                        // Runs after the rows are added, so the size includes them. The second
                        // argument is true on the last page, for example page 3 of 3.
                        loadMoreHandler.refresh(mailboxAdapter.size(), state.data.currentPage >= state.data.totalPage)
                    }
                } else {
                    refreshLoadMore()
                }
            }

            else -> {
                refreshLoadMore()
            }
        }
    }

    private fun handleDetailState(state: MailBoxViewModel.MailboxDetailUiState) {
        if (state.isLoading) {
            binding.pbLoading.root.show()
            return
        }
        binding.pbLoading.root.hide()
        if (state.isRequiredLogin) {
            navigateToLogin(popupToId = findNavController().currentDestination?.id ?: -1)
            return
        }
        when {
            // A missing body is handled like an error; the blank title lets showDetailError use
            // its default title.
            state.errorMessage.isNotEmpty() || state.data == null -> {
                showDetailError("", state.errorMessage)
            }

            // Reached only when data is non-null, because the branch above catches null.
            state.data!!.isSuccess -> {
                // If the response carries no category name, the selected category's name is used,
                // or an empty string.
                val categoryName = state.categoryName.ifEmpty { categoryAdapter.currentSelectedItem()?.name.orEmpty() }
                showMailboxContentDialog(data = state.data, category = categoryName)
            }

            else -> showDetailError(state.data!!.titleMessage, state.data!!.message)
        }
    }
//    ---------------------- END OF EVENT HANDLING

//    ---------------------- COMMON EVENTS
    private fun requestCategoryList(shouldLoadMailboxList: Boolean) {
        viewModel.onUiEvent(MailBoxViewModel.UiEvent.GetMailboxCategory(needToLoadDataOfCategory = shouldLoadMailboxList))
    }

    private fun requestMailboxList() {
        categoryAdapter.currentSelectedItem()?.let {
            // Always restarts at page 1 with 20 rows, the same page size the load-more handler was
            // built with. Nothing is sent if no category is selected.
            viewModel.onUiEvent(MailBoxViewModel.UiEvent.GetMailBoxList(category = it.id, page = 1, limit = 20))
        }
    }

    private fun loadMoreMailbox(nextPage: Int) {
        categoryAdapter.currentSelectedItem()?.let {
            viewModel.onUiEvent(
                MailBoxViewModel.UiEvent.GetMailBoxListLoadMore(category = it.id, page = nextPage, limit = 20)
            )
        }
    }

    private fun requestMailboxDetail(item: Notification) {
        viewModel.onUiEvent(
            MailBoxViewModel.UiEvent.GetMailBoxDetail(
                categoryId = item.categoryId,
                categoryName = item.categoryName,
                id = item.inboxId
            )
        )
    }

    private fun postOpenMailboxEvent(notification: Notification, categoryNameBehavior: String?) {
        // A null category name is sent as an empty string.
        trackingProxy.postEventOpenMailBox(sharedPreferences, trackingInfor, notification, categoryNameBehavior.orEmpty())
    }

    /**
     * notificationItemClick receives a callback that requests the detail for this item; if it
     * returns false, the default detail error is stored instead.
     */
    fun openNotificationItem() {
        mailboxAdapter.currentSelectedItem()?.let { item ->
            if (!notificationItemClick(
                    notification = item,
                    platform = platform,
                    sharedPreferences = sharedPreferences
                ) {
                    requestMailboxDetail(item)
                }) {
                showDetailError("", "")
            }
        }
    }

    private fun markAsRead(item: Notification) {
        // Only unread items send a mark-read event for their id (empty when null) and update the
        // adapter's status. Read and unread items are opened alike.
        if (item.isUnRead) {
            viewModel.onUiEvent(MailBoxViewModel.UiEvent.MarkReadAllMailBox(listOf(item.id.orEmpty())))
            mailboxAdapter.updateStatusNotification()
        }
        openNotificationItem()
    }

    private fun onNotificationClicked(item: Notification) {
        // A real item is tracked, marked and opened. Clicking the error row retries the list.
        // Placeholder and empty rows do nothing.
        when (item.viewType) {
            NotificationViewType.MAILBOX_ITEM -> {
                postOpenMailboxEvent(notification = item, categoryNameBehavior = item.categoryName)
                markAsRead(item)
            }

            NotificationViewType.MAILBOX_ERROR -> {
                requestMailboxList()
            }

            else -> {}
        }
    }

//    ----------------------- END OF COMMON EVENTS

//    ------------------------ HELPER METHODS
    private fun updateUnreadIndicator(currentCategoryId: String) {
        val hasUnreadCategory = categoryAdapter.data().any { it.hasNewNotification && it.id != categoryAdapter.currentSelectedItem()?.id }
        val hasUnreadInList = mailboxAdapter.data().any { it.status == "unread" && it.id != currentCategoryId }

        saveUnreadState(hasUnreadCategory || hasUnreadInList)
    }

    private fun refreshCategories(categories: List<MailboxCategory>) {
        // The callback may run after the view is gone, hence _binding?.
        categoryAdapter.refresh(categories) {
            _binding?.vgvCategory?.apply {
                adjustCategoryHeight()
            }
        }
    }

    private fun showMailboxList(data: MailboxList) {
        // Pads short lists with placeholders up to five rows
        val listData = if (data.mailboxList.size < 5) {
            // Example: two items get three placeholders with ids of the selected category id
            // followed by 0, 1 and 2. With no selection the prefix is the text "null".
            data.mailboxList + List(5 - data.mailboxList.size) { index ->
                Notification(
                    id = categoryAdapter.currentSelectedItem()?.id.toString() + index,
                    viewType = NotificationViewType.MAILBOX_PLACE_HOLDER
                )
            }
        } else {
            data.mailboxList
        }
        mailboxAdapter.refresh(listData) {
            binding.vgvMailbox.apply {
                setItemAlignmentOffsetPercent(60f)
                show()
                requestFocus()
                // The size given to the handler counts any placeholder rows added above.
                loadMoreHandler.refresh(mailboxAdapter.size(), data.currentPage >= data.totalPage)
                // Only a fresh first page scrolls back to the top.
                if (data.currentPage == 1) {
                    binding.vgvMailbox.scrollToPosition(0)
                }
            }
        }
    }

    private fun saveUnreadState(hasUnread: Boolean) {
        // The preference is written on the IO dispatcher, in a coroutine tied to the view's
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            sharedPreferences.saveNotificationUnread(hasUnread)
        }
    }

    private fun showContentIfNotEmpty() {
        // Categories are present only when the adapter kept them from an earlier view. In that
        // case the retained layout is restored and the list is focused, without waiting for a new
        // response.
        if (categoryAdapter.data().isNotEmpty()) {
            adjustCategoryHeight()
            binding.vgvMailbox.apply {
                show()
                requestFocus()
            }
            showCategoryIfHidden()
        }
    }

    private fun showNotificationMessage(viewType: NotificationViewType, message: String = "") {
        // Replaces the whole list with a single row of the given type. A blank message uses the
        // built-in title. It aligns at 50 percent, while real lists align at 60.
        mailboxAdapter.refresh(listOf(Notification(viewType = viewType, title = message.ifEmpty { "Hộp thư trống" }))) {
            binding.vgvMailbox.apply {
                setItemAlignmentOffsetPercent(50f)
                show()
            }
        }
    }

    private fun isEmptyMailbox(): Boolean {
        // True only when the single row is the empty type. A single error row returns false, so
        // DPAD_RIGHT can focus it and a click can retry.
        return mailboxAdapter.size() == 1 && mailboxAdapter.data().first().viewType == NotificationViewType.MAILBOX_EMPTY
    }

    private fun refreshLoadMore(isReset: Boolean = false) {
        // isReset goes into the same argument that other calls fill with the last-page flag.
        loadMoreHandler.refresh(mailboxAdapter.size(), isReset)
    }

    private fun showDetailError(title: String = "", message: String = "") {
        // Stores the title and description through saveNotificationLocal. Blank values are
        // replaced with the default texts.
        sharedPreferences.saveNotificationLocal(
            context, NotificationLocal(
                title = title.ifEmpty { "Thư không khả dụng" },
                des = message.ifEmpty { "Hiện tại không thể xem thư này, hãy thử lại sau ít phút." }
            )
        )
    }

    public fun showWarningDialog(title: String = "", message: String = "") {
        // This request key is the one the dialog result listener matches to retry the category
        // request.
        this.navigateToWarningFull(
            title = title.ifEmpty { "Không tìm thấy nội dung" },
            message = message.ifEmpty { "Thử lại hoặc quay về trang chủ để tiếp tục trải nghiệm" },
            titlePosition = "Về trang chủ",
            titleNegation = "Thử lại",
            requestKey = "CATEGORY_MAILBOX_EMPTY_OR_ERROR_REQUEST_KEY",
            layoutId = R.layout.v2_warning_dialog_full
        )
    }

    private fun showCategoryIfHidden() {
        if (binding.vgvCategory.visibility != View.VISIBLE) {
            binding.vgvCategory.show()
        }
    }

    private fun adjustCategoryHeight() {
        // Height is rows plus gaps plus padding on both ends: for example, 4 categories give 4 ×
        // _23sdp + 3 × _2sdp + 2 × _8sdp. Both callers reach this only with a non-empty list, so
        // the gap count is never negative.
        val categorySize = categoryAdapter.data().size
        val totalHeight = categorySize * resources.getDimensionPixelSize(R.dimen._23sdp) +
                (categorySize - 1) * resources.getDimensionPixelSize(R.dimen._2sdp) +
                resources.getDimensionPixelSize(R.dimen._8sdp) * 2
        binding.vgvCategory.updateLayoutParams { height = totalHeight }
    }
//    ----------------------- END OF HELPERS
}
