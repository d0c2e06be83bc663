/*
 * Lists the renewal packages and keeps one selection for the screen to act on through
 * selectedItem. Both focus and click set it from the holder's current position; the differ matches
 * packages by subscriptionId and rebinds one when any field differs.
 */
package com.valrato.modules.tv.features.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.user.PackageRenewal
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.AccountItemPackageRenewalBinding

/** The user's auto-renewed packages (name, registration time); the row last focused or clicked is the selected one. */
class PackageRenewalAdapter : IAdapter<PackageRenewal, PackageRenewalAdapter.ViewHolder>() {
    /**
     * Null until a row is focused or clicked; a list refresh doesn't touch it.
     */
    private var selected: PackageRenewal? = null

    fun selectedItem() = selected

    override val differ: AsyncListDiffer<PackageRenewal> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<PackageRenewal>() {
            override fun areItemsTheSame(oldItem: PackageRenewal, newItem: PackageRenewal) = oldItem.subscriptionId == newItem.subscriptionId
            override fun areContentsTheSame(oldItem: PackageRenewal, newItem: PackageRenewal) = oldItem == newItem
        })

    inner class ViewHolder(val binding: AccountItemPackageRenewalBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // A focus with no item at that position keeps the earlier selection instead of
            // clearing it.
            binding.root.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) selected = item(absoluteAdapterPosition) ?: selected }
            binding.root.setOnClickListener {
                // The selection is set before the listener runs, so the listener can read it
                // through selectedItem.
                item(absoluteAdapterPosition)?.let { selected = it; eventsListener?.onClickedItem(absoluteAdapterPosition, it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AccountItemPackageRenewalBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Bound in the adapter rather than the holder; both texts are set on each bind, as holders are
     * recycled.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = itemSafe(position)
        holder.binding.tvPackageName.text = data.name
        holder.binding.tvRegisterTimeValue.text = data.timeRegister
    }
}
