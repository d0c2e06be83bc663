/*
 * Lets the differ compare SportLive entries: two items count as the same when they are equal, and
 * their contents when their ids match.
 */
package com.talmeza.app.tv.sport.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talmeza.modules.core.model.SportLive

class DetailSportLiveMatchCommingDiffCallback : DiffUtil.ItemCallback<SportLive>() {

    override fun areItemsTheSame(oldItem: SportLive, newItem: SportLive): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: SportLive, newItem: SportLive): Boolean {
        return oldItem.id == newItem.id
    }
}
