/*
 * Lets AsyncListDiffer match subtitles by equals. Their contents count as unchanged whenever their
 * names match.
 */
package com.talmeza.app.tv.player.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talmeza.modules.player.exoplayer.Subtitle

class SubtitleDiffCallback : DiffUtil.ItemCallback<Subtitle>() {
    override fun areItemsTheSame(oldItem: Subtitle, newItem: Subtitle): Boolean {
        return oldItem == newItem
    }
    
    override fun areContentsTheSame(oldItem: Subtitle, newItem: Subtitle): Boolean {
        return oldItem.name == newItem.name
    }
}
