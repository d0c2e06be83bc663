/*
 * Shows the winners list in a RecyclerView where each User item chooses its own layout through its
 * type field. Type 1 gets the many-user layout; any other type, or a missing item, gets the
 * single-winner layout. Both layouts show only the user text, and the item's selected flag drives
 * the row's selected state.
 */
package com.valrato.modules.tv.features.game_playorshare.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareTopRank.TopUser.User
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.GamePlayOrShareWinnerItemBinding
import com.valrato.modules.tv.databinding.GamePlayOrShareWinnerManyUserItemBinding

/**
 * The winners: one row per user, and a row of type 1 that sums up the others ("and N more").
 * The current user's row is shown selected.
 */
class WinnerUserAdapter(private val context: Context) : IAdapter<User, WinnerUserAdapter.WinnerViewHolder>() {

    override val differ: AsyncListDiffer<User> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<User>() {
        // Items are matched by both no and user, so the same name at a different number counts as
        // a new item.
        override fun areItemsTheSame(oldItem: User, newItem: User) = oldItem.no == newItem.no && oldItem.user == newItem.user
        override fun areContentsTheSame(oldItem: User, newItem: User) = oldItem == newItem
    })

    inner class WinnerViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(user: User) {
            // Set on every bind, so a recycled row drops the mark of the user it showed before.
            binding.root.isSelected = user.selected
            when (binding) {
                is GamePlayOrShareWinnerItemBinding -> binding.tvName.text = user.user
                is GamePlayOrShareWinnerManyUserItemBinding -> binding.tvName.text = user.user
            }
        }
    }

    /**
     * A null item gives 0, which onCreateViewHolder treats like any type other than 1.
     */
    override fun getItemViewType(position: Int) = item(position)?.type ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinnerViewHolder {
        val inflater = LayoutInflater.from(context)
        return WinnerViewHolder(
            if (viewType == TYPE_MANY_USER) GamePlayOrShareWinnerManyUserItemBinding.inflate(inflater, parent, false)
            else GamePlayOrShareWinnerItemBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: WinnerViewHolder, position: Int) = holder.bind(itemSafe(position))

    companion object {
        private const val TYPE_MANY_USER = 1
    }
}
