/*
 * Shows sport groups side by side, each with its own inner grid: a rank group binds a RankAdapter,
 * and every other type binds a ScheduleOrResultAdapter. The view type is the group type's ordinal,
 * so rank rows inflate the rank layout and all other types the match layout. Both bindings feed
 * the same GroupViewHolder through five views. Each holder builds its inner adapters lazily and
 * reuses them when it is rebound, so a change of group type only swaps which adapter the grid
 * shows. Clicks are wrapped into Item objects before they reach the one listener given to the
 * constructor.
 */
package com.valrato.modules.tv.adapter.sport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.sport.SportGroup
import com.valrato.modules.domain.model.sport.SportScheduleOrResult
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.BlockItemHorizontalSportBinding
import com.valrato.modules.tv.databinding.BlockItemHorizontalSportRankBinding
import com.valrato.modules.tv.features.sport.adapter.RankAdapter
import com.valrato.modules.tv.features.sport.adapter.ScheduleOrResultAdapter
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.IVerticalGridView

/**
 * The groups of a sport block, side by side: a league's matches (schedule or results) or its rank table under the
 * league's name and logo. A click on a group is its tournament (an Item carrying the group), a click on a match that
 * match (an Item carrying it); both go to the block's listener.
 */
class BlockSportItemAdapter(
    private val context: Context,
    private val listener: IEventListener<Item>? = null
) : IAdapter<SportGroup, BlockSportItemAdapter.GroupViewHolder>() {

    override val differ: AsyncListDiffer<SportGroup> by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<SportGroup>() {
            // Identity needs both generalId and type, so a league's matches and its rank table can
            // stand as two separate rows.
            override fun areItemsTheSame(oldItem: SportGroup, newItem: SportGroup) =
                oldItem.generalId == newItem.generalId && oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: SportGroup, newItem: SportGroup) = oldItem == newItem
        })
    }

    /**
     * onCreateViewHolder tests only for RANK, so every other enum value, including any added
     * later, gets the match layout.
     */
    override fun getItemViewType(position: Int): Int = itemSafe(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == SportGroup.Type.RANK.ordinal) {
            BlockItemHorizontalSportRankBinding.inflate(inflater, parent, false).let {
                GroupViewHolder(it.root, it.sportTvTitle, it.sportTvDes, it.sportIvLogo, it.sportVgvItems)
            }
        } else {
            BlockItemHorizontalSportBinding.inflate(inflater, parent, false).let {
                GroupViewHolder(it.root, it.sportTvTitle, it.sportTvDes, it.sportIvLogo, it.sportVgvItems)
            }
        }
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bind(itemSafe(position))
    }

    inner class GroupViewHolder(
        root: View,
        private val title: TextView,
        private val des: TextView,
        private val logo: ImageView,
        private val items: IVerticalGridView
    ) : RecyclerView.ViewHolder(root) {

        /**
         * Created on the first bind of a non-rank group. Its listener wraps the clicked match into
         * an Item that has the match id and the match as convertObject. The position it passes is
         * the match's position in the inner grid, not the group's.
         */
        private val matches by lazy {
            ScheduleOrResultAdapter(context, showRound = true).apply {
                setEventsListener(object : IEventListener<SportScheduleOrResult> {
                    override fun onClickedItem(position: Int, item: SportScheduleOrResult) {
                        listener?.onClickedItem(position, Item(id = item.id, convertObject = item))
                    }
                })
            }
        }

        /**
         * Rank rows get no click listener here, so clicks on rank entries are not forwarded.
         */
        private val ranks by lazy { RankAdapter(context) }

        init {
            // The whole group card is made focusable so that a remote can move to it and click it.
            root.isFocusable = true
            root.setOnClickListener {
                // The group is looked up when the click happens. If item() yields null for a
                // position that is no longer valid, nothing is sent.
                item(bindingAdapterPosition)?.let { group ->
                    listener?.onClickedItem(bindingAdapterPosition, Item(id = group.generalId, titleVie = group.generalTitle, convertObject = group))
                }
            }
        }

        fun bind(group: SportGroup) {
            title.text = group.name
            des.text = group.rightName
            // Zero width and height are handed to the loader as they are.
            ImageProxy.loadImage(context = context, imageUrl = group.rightLogo, width = 0, height = 0, imageView = logo)
            if (group.type == SportGroup.Type.RANK) {
                // The grid's adapter is set again on every bind before refresh, because a recycled
                // holder may have last shown the other group type.
                items.adapter = ranks
                ranks.refresh(group.ranks)
            } else {
                items.adapter = matches
                matches.refresh(group.matches)
            }
        }
    }
}
