/*
 * Shows the notification list in a RecyclerView and requests pages through the activity-scoped
 * NotificationViewModel. The user id comes from the stored "UserId" preference, and the page and
 * page size come from a LoadMoreProxy. Each resource goes through ResourceProxy: errors use the
 * base fragment's general handlers, with a retry that repeats the load. A data result goes to
 * MoreNotificationsCallback with true, and EmptyNotificationListCallback fills the last slot.
 */
package com.talmeza.app.tv.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.LoadMoreProxy
import com.talmeza.app.tv.R
import com.talmeza.app.tv.notification.adapter.NotificationAdapter
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy

/**
 * The notification list NotificationActivity shows (missing from the first commit, written from
 * its callers: MoreNotificationsCallback adds each loaded page to the adapter and the paging state).
 */
class NotificationFragment : BaseFragment() {
    val adapter by lazy { NotificationAdapter(requireContext()) }
    /**
     * Each request asks for 20 items.
     */
    val paging = LoadMoreProxy().apply { pageSize = 20 }
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity()))
            .get(NotificationViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_notification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.vgv_notification).adapter = adapter
        // This runs on every view creation, so a recreated view requests the list again.
        loadNotifications()
    }

    private fun loadNotifications() {
        // The loading flag is set before the request leaves.
        paging.loading = true
        // A missing preference gives an empty user id, and the request still goes out.
        val userId = SharedPreferencesProxy.getInstance(requireContext().applicationContext).preferences.getString("UserId", "") ?: ""
        val firstPage = MoreNotificationsCallback(this)
        // A retry calls loadNotifications again, setting the loading flag and reusing the current
        // paging.page.
        viewModel.loadNotifications(userId, paging.page, paging.pageSize, { data ->
            data.observe(viewLifecycleOwner) { resource ->
                ResourceProxy(resource, { onErrorFuncGeneral(it) { loadNotifications() } },
                    { message, json -> onErrorRequiredLoginFuncGeneral(message, json) },
                    { message, json -> onErrorRequiredVipUserFuncGeneral(message, json, true) },
                    {}, {}, {}, { firstPage(it, true) },
                    EmptyNotificationListCallback).dispatch()
            }
        }, this)
    }
}
