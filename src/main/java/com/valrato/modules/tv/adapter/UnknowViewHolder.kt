/*
 * ViewHolder that keeps just the root of a BlockUnknowBinding, nothing else.
 */
package com.valrato.modules.tv.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.databinding.BlockUnknowBinding

class UnknowViewHolder(binding: BlockUnknowBinding) : RecyclerView.ViewHolder(binding.root)
