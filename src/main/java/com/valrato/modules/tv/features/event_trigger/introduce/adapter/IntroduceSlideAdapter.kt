/*
 * Binds a list of image url strings to full-screen slide pages through IAdapter's AsyncListDiffer.
 * Each url is both the item's identity and its content, so a changed url counts as one slide
 * removed and another inserted rather than a slide updated.
 */
package com.valrato.modules.tv.features.event_trigger.introduce.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.EventTriggerIntroduceItemBinding

/**
 * The slides of the introduce screen: one full-screen image a page, loaded from its url.
 */
class IntroduceSlideAdapter(private val context: Context) :
    IAdapter<String, IntroduceSlideAdapter.SlideViewHolder>() {

    override val differ: AsyncListDiffer<String> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<String>() {
            // Equality of strings decides identity, so two equal urls in the list cannot be told
            // apart by the diff.
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SlideViewHolder(EventTriggerIntroduceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) = holder.bind(itemSafe(position))

    inner class SlideViewHolder(val binding: EventTriggerIntroduceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        // Requests the image at the screen's pixel size, for example 1920 by 1080 on a full-HD
        // display, so the target size is known before the view is laid out.
        fun bind(imageUrl: String) {
            ImageProxy.loadImage(
                context,
                imageUrl,
                context.resources.displayMetrics.widthPixels,
                context.resources.displayMetrics.heightPixels,
                binding.ivThumb
            )
        }
    }
}
