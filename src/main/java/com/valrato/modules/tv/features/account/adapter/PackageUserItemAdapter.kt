/*
 * Renders a flat list of PackageUser rows whose own type picks the layout. getItemViewType reads
 * the type, onCreateViewHolder inflates the matching binding, and bind fills either the title
 * alone or, for package rows, the plan name and the two dates. The list lives in the differ
 * declared here and is read through IAdapter's item and itemSafe. Clicks go out through
 * eventsListener.
 */
package com.valrato.modules.tv.features.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valrato.modules.domain.model.payment.PackageUserV3.PackageUser
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.AccountItemPackageUserBinding
import com.valrato.modules.tv.databinding.AccountPackageUserEmptyBinding
import com.valrato.modules.tv.databinding.AccountPackageUserTitleBinding
import com.valrato.modules.tv.databinding.AccountPackageUserTitleCollapseBinding

/**
 * The user's packages by row type: 0 the title, -1 the empty message, 2 the extras header (a
 * click folds the extras), 1 a package and 3 an extra (name, start and end dates).
 */
class PackageUserItemAdapter : IAdapter<PackageUser, PackageUserItemAdapter.PackageUserViewHolder>() {

    /**
     * Identity needs type, id and title together, so a title row and a package row that share an
     * id are still told apart. Content equality uses the model's own equals.
     */
    override val differ: AsyncListDiffer<PackageUser> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<PackageUser>() {
            override fun areItemsTheSame(oldItem: PackageUser, newItem: PackageUser) =
                oldItem.type == newItem.type && oldItem.id == newItem.id && oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: PackageUser, newItem: PackageUser) = oldItem == newItem
        })

    inner class PackageUserViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read when the click happens, not when the row is bound, so the
                // click still matches the right item after the list shifts. When item gives null
                // for that position, nothing is sent.
                item(absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(absoluteAdapterPosition, it) }
            }
        }

        fun bind(data: PackageUser) {
            // The branch follows the binding's class, which onCreateViewHolder fixed from the view
            // type, so a holder always binds with its own layout. The three title-like layouts
            // show only the title.
            when (binding) {
                is AccountPackageUserTitleBinding -> binding.tvTitle.text = data.title
                is AccountPackageUserEmptyBinding -> binding.tvTitle.text = data.title
                is AccountPackageUserTitleCollapseBinding -> binding.tvTitle.text = data.title
                is AccountItemPackageUserBinding -> {
                    // Rows of type 1, type 3 and any other unlisted type all share this layout and
                    // get the plan name and both dates.
                    binding.tvPackageName.text = data.planName
                    binding.tvFromDateValue.text = data.fromDate
                    binding.tvToDateValue.text = data.expiredDate
                }
            }
        }
    }

    /**
     * The type comes straight from the model, so the values the model uses must match the branches
     * in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = itemSafe(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageUserViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than 0, -1 and 2 falls to the package layout, so an unknown type still
        // draws as a package row rather than failing.
        return PackageUserViewHolder(
            when (viewType) {
                0 -> AccountPackageUserTitleBinding.inflate(inflater, parent, false)
                -1 -> AccountPackageUserEmptyBinding.inflate(inflater, parent, false)
                2 -> AccountPackageUserTitleCollapseBinding.inflate(inflater, parent, false)
                else -> AccountItemPackageUserBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: PackageUserViewHolder, position: Int) {
        holder.bind(itemSafe(position))
    }
}
