/*
 * Keeps the page URLs in an AsyncListDiffer; each page loads its URL into ivThumb at the display's
 * pixel width and height.
 */
package com.valrato.modules.tv.welcome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.TipGuideItemBinding

/** The tutorial's pages: one full-screen image each, by its URL. */
class TipGuideAdapter(private val context: Context) : IAdapter<String, TipGuideAdapter.TipGuideViewHolder>() {

    /**
     * A URL is both the identity and the content, so replacing [a, b] with [a, c] rebinds only the
     * second page.
     */
    override val differ: AsyncListDiffer<String> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    })

    inner class TipGuideViewHolder(val binding: TipGuideItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(url: String) {
            ImageProxy.loadImage(
                context,
                url,
                context.resources.displayMetrics.widthPixels,
                context.resources.displayMetrics.heightPixels,
                binding.ivThumb
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TipGuideViewHolder(TipGuideItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TipGuideViewHolder, position: Int) {
        // Reads the differ's current list directly, so position must lie within it.
        holder.bind(differ.currentList[position])
    }
}
