/*
 * Shows a full-screen TV dialog that lists notifications in pages of 20, grouped under date
 * headers, and routes a clicked notification to a screen chosen by its type. onViewCreated starts
 * the uiState observer, binds the grid, sets the click listener and only then sends the first
 * request. The first page replaces the adapter contents and later pages are appended. The inner
 * LoadMoreNotification compares the selected grid position with the adapter size to ask for the
 * next page. The adapter's current data is also read to avoid repeating date headers and to
 * recompute the unread flag kept in SharedPreferences.
 */
package com.valrato.modules.tv.features.notification

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.util.Notification
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.databinding.NotificationDialogBinding
import com.valrato.modules.tv.deeplinkFromUrl
import com.valrato.modules.tv.features.notification.NotificationViewModel.UiEvent
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.tv.WelcomeNavDirections
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@AndroidEntryPoint
internal class NotificationDialog : Hilt_NotificationDialog() {
    private var _binding: NotificationDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<NotificationViewModel>()

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var trackingInfor: Infor

    @Inject
    lateinit var trackingProxy: TrackingProxy

    /**
     * Belongs to the fragment, not the view, so it keeps its items when the view is recreated;
     * onDestroyView detaches it from the grid for that reason.
     */
    private val adapter by lazy { NotificationAdapter(requireContext()) }

    private val pageSize = 20
    /**
     * Lazy, so the starting total is the adapter size at first access; each refresh call replaces
     * it.
     */
    private val loadMoreNotification by lazy {
        LoadMoreNotification(adapter.size()) {
            loadMore(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE, com.valrato.modules.tv.R.style.Theme_Tv_Dialog_FullScreen_Transparent
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(com.valrato.modules.tv.R.style.Dialog_Animation)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = NotificationDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onDestroyView() {
        // Detaches the long-lived adapter before the view is torn down, so the old grid does not
        // stay referenced from it.
        _binding?.vgvNotification?.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
        bindViews()
        setupListeners()
        initData()
    }

    private fun initData() {
        // Requests the first page only when the adapter is empty, so a recreated view keeps the
        // loaded list instead of reloading from offset 0.
        if (adapter.size() <= 0) {
            requestNotifications()
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is resumed and restarts collection on each return to
            // that state.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { state ->
                    state.notificationUiState?.let {
                        if (it.isLoading) {
                            binding.pbLoading.root.show()
                        } else {
                            binding.pbLoading.root.hide()
                        }
                        it.items?.let { items ->
                            // Grouping runs off the main thread, the adapter update on it.
                            withContext(Dispatchers.Default) {
                                // Grouping reads the adapter's current items to decide on headers,
                                // so it must run before the adapter is changed.
                                val data = groupByDate(items)
                                withContext(Dispatchers.Main) {
                                    adapter.refresh(data) {
                                        binding.vgvNotification.show()
                                        // Passes page 0, and marks the end as reached when the
                                        // first page came back empty, which stops canScroll from
                                        // asking for more.
                                        loadMoreNotification.refresh(adapter.size(), items.isEmpty(), 0)
                                    }
                                }
                            }
                        }
                    }
                    // A non-empty page is appended and its page number stored, an empty page marks
                    // the end, and a null list only clears the loading flag so the next scroll to
                    // the end can retry.
                    state.loadMoreNotificationUiState?.let {
                        if (!it.isLoading) {
                            it.items?.let { items ->
                                if (items.isNotEmpty()) {
                                    withContext(Dispatchers.Default) {
                                        val data = groupByDate(items)
                                        withContext(Dispatchers.Main) {
                                            adapter.add(data) {
                                                loadMoreNotification.refresh(adapter.size(), false, it.page)
                                            }
                                        }
                                    }
                                } else loadMoreNotification.updateLoadingSuccess(true)
                            } ?: loadMoreNotification.updateLoadingSuccess(false)
                        }
                    }
                }
            }
        }
    }

    private fun loadMore(page: Int) {
        // Converts a page number into an offset, e.g. page 2 gives offset 40 and limit 20.
        viewModel.onUiEvent(UiEvent.LoadMoreNotification(page * pageSize, pageSize, page))
    }

    private fun requestNotifications() {
        viewModel.onUiEvent(UiEvent.GetNotification(0, pageSize))
    }

    /**
     * Drops items with an empty date, groups the rest by date in order of first appearance, and
     * puts a header item before each group. The header is skipped when the adapter already holds
     * any item with that date. For example, with D1 items already shown, a page D1a, D1b, D2a
     * becomes D1a, D1b, header D2, D2a.
     */
    private fun groupByDate(notifications: List<Notification>): List<Notification> {
        if (notifications.isEmpty()) return notifications
        val finalList = notifications.toMutableList()
        finalList.removeAll { item -> item.date.isEmpty() }
        val data = finalList.groupBy { it.date }
        finalList.clear()
        data.forEach { (date, items) ->
            val header = Notification("header", date = date)
            val isHeader = adapter.data().any { it.date == header.date }
            if (!isHeader) finalList.add(header)
            finalList.addAll(items)
        }
        return finalList
    }

    private fun setupListeners() {
        adapter.setEventsListener(object : IEventListener<Notification> {
            override fun onClickedItem(position: Int, data: Notification) {
                // Marks the item read, recomputes the stored unread flag, records the screen and
                // then navigates according to the notification type.
                viewModel.onUiEvent(UiEvent.MarkStateNotification(data.inboxId, "read"))
                updateUnreadStatus(data.inboxId)
                trackInboxScreen()
                when (data.type) {
                    "vod" -> {
                        navigateSafe(
                            findNavController(),
                            WelcomeNavDirections.actionGlobalToVodDetail(data.typeId)
                        )
                    }

                    "livetv" -> {
                        navigateSafe(
                            findNavController(), WelcomeNavDirections.actionGlobalToLive(data.typeId)
                        )
                    }

                    "plan" -> {
                        findNavController().navigate(Uri.parse("https://www.tvapp.example/tai-khoan/ma-kich-hoat"))
                    }

                    "tv-promotion" -> {

                    }

                    "eventtv" -> {
                        navigateSafe(
                            findNavController(),
                            WelcomeNavDirections.actionGlobalToEventDetail(
                                data.typeId, data.type, ""
                            )
                        )
                    }

                    "event" -> {
                        navigateSafe(
                            findNavController(),
                            WelcomeNavDirections.actionGlobalToEventDetail(
                                data.typeId, data.type, ""
                            )
                        )
                    }

                    "eloplay" -> {
                        deeplinkFromUrl(sharedPreferences, platform, this@NotificationDialog, data.url)
                    }

                    "mobigame" -> {
                        deeplinkFromUrl(sharedPreferences, platform, this@NotificationDialog, data.url)
                    }

                    else -> {
                        // Unknown types with an empty url do nothing; a url containing the game
                        // address opens the game screen and any other url goes through
                        // deeplinkFromUrl.
                        val url = data.url
                        if (url.isNotEmpty()) {
                            if (url.contains("https://www.tvapp.example/su-kien/choi-hay-chia")) {
                                navigateSafe(
                                    findNavController(),
                                    WelcomeNavDirections.actionGlobalToGamePlayOrShare()
                                )
                            } else {
                                deeplinkFromUrl(sharedPreferences, platform, this@NotificationDialog, url)
                            }
                        }
                    }
                }
            }
        })
    }

    private fun updateUnreadStatus(notiId: String) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The flag stays true if any other adapter item still has status "unread". The clicked
            // id is excluded because its adapter entry may still show unread. With items A unread
            // and B read, clicking A saves false.
            val unRead = adapter.data().firstOrNull { it.status == "unread" && it.inboxId != notiId }
            sharedPreferences.saveNotificationUnread(unRead != null)
        }
    }

    private fun trackInboxScreen() {
        trackingProxy.updateScreen("Inbox")
    }

    private fun bindViews() {
        binding.tvDate.text = Utils.getDate()
        binding.vgvNotification.apply {
            setSmoothScrollSpeedFactor(3.0f)
            adapter = this@NotificationDialog.adapter
            setEventsListener(object : IEventListener<Notification> {
                override fun onLoadMore() {
                    // The grid calls this while scrolling, and the selected position decides
                    // whether the next page is requested.
                    loadMoreNotification.canScroll(binding.vgvNotification.selectedPosition)
                }
            })
        }
        binding.ivNotification.setImageResource(getNotificationIcon())
    }

    private fun getNotificationIcon(): Int {
        // The badge icon needs both a stored unread flag and a logged-in user; otherwise the plain
        // icon is used.
        return if (sharedPreferences.hasNotificationUnread() && sharedPreferences.userLogin()) {
            com.valrato.modules.tv.R.drawable.ic_menu_badge_notification_white
        } else {
            com.valrato.modules.tv.R.drawable.ic_menu_notification_white
        }
    }

    // Requests the next page once the selection reaches the end of the loaded items.
    inner class LoadMoreNotification(
        private var totalCount: Int,
        private val onScroll: (page: Int) -> Unit
    ) {
        /**
         * Blocks further requests until a page result or a failure arrives through refresh or
         * updateLoadingSuccess.
         */
        private var loading = false
        /**
         * Set once a load returns no items; later scrolls then never request again.
         */
        private var endReached = false
        private var scrollPosition = 0
        private var currentPage = 0

        fun canScroll(newPosition: Int) {
            if (loading || endReached) return
            scrollPosition = newPosition + 1
            // Fires when the selection is on one of the last two items. With totalCount 20,
            // selected 18 or 19 gives 19 or 20 and requests page currentPage + 1, while selected
            // 17 gives 18 and does nothing.
            if (scrollPosition >= totalCount - 1 && scrollPosition <= totalCount) {
                loading = true
                onScroll(currentPage + 1)
            }
        }

        /**
         * Called after an adapter update with the new item count and the page just shown, which
         * also clears the loading flag.
         */
        fun refresh(total: Int, end: Boolean = false, page: Int) {
            this.totalCount = total
            currentPage = page
            updateLoadingSuccess(end)
        }

        /**
         * Clears the loading flag; passing true stops all further page requests.
         */
        fun updateLoadingSuccess(end: Boolean = false) {
            loading = false
            endReached = end
        }
    }

}
