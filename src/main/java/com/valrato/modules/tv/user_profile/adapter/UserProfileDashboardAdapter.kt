/*
 * Shows dashboard rows in two layouts: the ENABLE_KID row uses the kids layout with a switch, and
 * every other row uses the plain one. The view type, 1 or 0, comes from the item's type, and
 * onBindViewHolder works it out again to pick which binding to attach. Holders are anonymous and
 * keep no binding, so each bind calls bind() on the item view again. Every holder forwards a click
 * on its whole row through click.
 */
package com.valrato.modules.tv.user_profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.UserProfileDashboardItemBinding
import com.valrato.modules.tv.databinding.UserProfileDashboardItemKidsBinding
import com.valrato.modules.tv.user_profile.model.UserProfile

/**
 * The rows of a profile's dashboard (name, avatar, PIN...; the kid row with its switch). A click on a
 * row goes to the listener.
 */
class UserProfileDashboardAdapter : IAdapter<UserProfile.Dashboard, RecyclerView.ViewHolder>() {

    override val differ: AsyncListDiffer<UserProfile.Dashboard> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<UserProfile.Dashboard>() {
            // Rows are matched by type, so each Type should appear once. Text or switch changes
            // redraw the row in place.
            override fun areItemsTheSame(oldItem: UserProfile.Dashboard, newItem: UserProfile.Dashboard) = oldItem.type == newItem.type
            override fun areContentsTheSame(oldItem: UserProfile.Dashboard, newItem: UserProfile.Dashboard) = oldItem == newItem
        })

    /**
     * Gives 1 for the ENABLE_KID row and 0 for all others.
     */
    override fun getItemViewType(position: Int) = if (itemSafe(position).type == UserProfile.Dashboard.Type.ENABLE_KID) 1 else 0

    private fun click(holder: RecyclerView.ViewHolder) {
        // The position is read at click time. When item(...) returns null for it, the click is
        // dropped.
        item(holder.absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(holder.absoluteAdapterPosition, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = if (viewType == 1) {
            object : RecyclerView.ViewHolder(UserProfileDashboardItemKidsBinding.inflate(inflater, parent, false).root) {}
        } else {
            object : RecyclerView.ViewHolder(UserProfileDashboardItemBinding.inflate(inflater, parent, false).root) {}
        }
        // Set once when the holder is created rather than on each bind, because click looks the
        // item up by the holder's current position.
        holder.itemView.setOnClickListener { click(holder) }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = itemSafe(position)
        // The branch must match the layout chosen in onCreateViewHolder, because bind() expects
        // that layout's views.
        if (getItemViewType(position) == 1) {
            val binding = UserProfileDashboardItemKidsBinding.bind(holder.itemView)
            binding.tvTitle.text = data.itemTitle
            binding.tvDescription.text = data.itemDescription
            // The switch is set from enableKids on each bind. This adapter sets no listener on the
            // switch itself.
            binding.sKid.isChecked = data.enableKids
        } else {
            val binding = UserProfileDashboardItemBinding.bind(holder.itemView)
            // The plain row shows title as its title and itemTitle as its subtitle, while the kids
            // row shows itemTitle as its title.
            binding.tvTitle.text = data.title
            binding.tvSubtitle.text = data.itemTitle
            binding.tvDescription.text = data.itemDescription
        }
    }
}
