/*
 * Lists the game's menu entries as buttons. Each holder attaches its click listener once and reads
 * its current position at click time, so a recycled button reports the entry it now shows. Entries
 * are matched by id, and a click reaches eventsListener with the position and the entry.
 */
package com.valrato.modules.tv.features.game_playorshare.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareInfo.GameMenu
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.GamePlayOrShareWelcomeMenuItemBinding

/**
 * The game's start menu: one button per entry, labelled with its name.
 */
class MenuWelcomeAdapter : IAdapter<GameMenu, MenuWelcomeAdapter.MenuViewHolder>() {

    override val differ: AsyncListDiffer<GameMenu> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<GameMenu>() {
        // Entries with the same id count as one item, so a renamed entry is rebound in place.
        override fun areItemsTheSame(oldItem: GameMenu, newItem: GameMenu) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: GameMenu, newItem: GameMenu) = oldItem == newItem
    })

    inner class MenuViewHolder(val binding: GamePlayOrShareWelcomeMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.btMenu.setOnClickListener {
                val position = absoluteAdapterPosition
                // A position of -1, or one past the end of the list after a removal, is ignored.
                if (position in 0 until size()) eventsListener?.onClickedItem(position, itemSafe(position))
            }
        }

        fun bind(menu: GameMenu) {
            binding.btMenu.text = menu.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MenuViewHolder(GamePlayOrShareWelcomeMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) = holder.bind(itemSafe(position))
}
