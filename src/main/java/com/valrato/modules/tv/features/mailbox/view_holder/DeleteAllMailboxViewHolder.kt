/*
 * Row holding a single delete-all button whose click reports the row's adapter position to the
 * adapter's OnClickItem listener. The position is read at click time, so it reflects later list
 * changes.
 */
package com.valrato.modules.tv.features.mailbox.view_holder

import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.databinding.DeleteAllMailboxItemBinding
import com.valrato.modules.tv.features.mailbox.adapter.MailBoxAdapter

class DeleteAllMailboxViewHolder(
    binding: DeleteAllMailboxItemBinding,
    onClickItem: MailBoxAdapter.OnClickItem
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.btDeleteAll.setOnClickListener {
            onClickItem.onClickItem(absoluteAdapterPosition)
        }
    }
}
