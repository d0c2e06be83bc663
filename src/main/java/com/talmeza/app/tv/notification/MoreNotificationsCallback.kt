/*
 * Appends a fetched page of notifications to the fragment's adapter list. The marking loop runs on
 * the Default dispatcher, and the list submission and paging updates run on Main. Both run in the
 * fragment's view lifecycle scope, so they stop when the view is destroyed.
 */
package com.talmeza.app.tv.notification

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.talmeza.modules.core.model.Notification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MoreNotificationsCallback(private val fragment: NotificationFragment) : (List<Notification>, Boolean) -> Unit {

    override fun invoke(data: List<Notification>, isFirstPage: Boolean) {
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            loadNotifications(data, isFirstPage)
        }
    }

    private suspend fun loadNotifications(notifications: List<Notification>, isFirstPage: Boolean) {
        // A copy is required: submitting the adapter's own list instance again would show no
        // change.
        val list = fragment.adapter.getCurrentList().toMutableList()
        // read is set true only on the first item of each run of equal captions, compared across
        // the page boundary. For example, if the last shown caption is A and the new captions are
        // A, A, B, B, read becomes false, false, true, false.
        var caption = if (list.size > 0) list[list.size - 1].caption else ""
        for (i in notifications.indices) {
            Log.d("HBAD-Timing", "Testing: $caption - ${notifications[i].caption}")
            if (notifications[i].caption != caption) {
                caption = notifications[i].caption
                notifications[i].read = true
            } else {
                notifications[i].read = false
            }
        }
        withContext(Dispatchers.Main) {
            list.addAll(notifications)
            fragment.adapter.submitList(list)
            // Paging flags change only for the first page. A full page, for example 20 items when
            // pageSize is 20, means more may follow.
            if (isFirstPage) {
                fragment.paging.hasMore = notifications.size >= fragment.paging.pageSize
                fragment.paging.loading = false
            }
        }
    }
}
