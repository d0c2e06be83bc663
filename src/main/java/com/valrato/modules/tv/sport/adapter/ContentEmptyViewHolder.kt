/*
 * RecyclerView row holder for the empty-content state; bind writes the given message into the
 * row's text view.
 */
package com.valrato.modules.tv.sport.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.databinding.SportInteractiveContentEmptyViewBinding

class ContentEmptyViewHolder(viewBinding: SportInteractiveContentEmptyViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    val binding: SportInteractiveContentEmptyViewBinding = viewBinding

    /**
     * Overwrites the text on every call, so a recycled holder shows only the latest message.
     */
    fun bind(text: String) {
        binding.tvText.text = text
    }
}
