/*
 * Diff callback for notification groups that matches groups by their date field, unlike the
 * timestamp match in NotificationGroupAdapter, and compares contents with equals.
 */
package com.talmeza.app.tv.notification.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talmeza.modules.core.model.NotificationGroup

class NotificationGroupDiffCallback : DiffUtil.ItemCallback<NotificationGroup>() {
    override fun areItemsTheSame(oldItem: NotificationGroup, newItem: NotificationGroup) =
        oldItem.date == newItem.date

    override fun areContentsTheSame(oldItem: NotificationGroup, newItem: NotificationGroup) =
        oldItem == newItem
}
