/*
 * Gives AppStoreAdapter its diff rules: two apps count as one item when equal, and as unchanged
 * when their appId values match.
 */
package com.talmeza.app.tv.app_store.adapter

import androidx.recyclerview.widget.DiffUtil

import com.talmeza.modules.core.model.App

class AppStoreDiffCallback : DiffUtil.ItemCallback<App>() {
    override fun areItemsTheSame(oldItem: App, newItem: App): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: App, newItem: App): Boolean {
        return oldItem.appId == newItem.appId
    }
}
