/*
 * Shows episode titles in a RecyclerView and keeps one row checked. Submitted lists are diffed off
 * the main thread by an AsyncListDiffer, and its current list drives the item count, binding and
 * click lookups. updateSelection moves the checked index and rebinds the old and new rows. A
 * one-shot pendingFocus flag gives the next bind of the selected row the focused text color, and
 * each holder's focus listener recolors its row as focus moves.
 */
package com.talmeza.app.tv.vod.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.LayoutHBOGoProvider
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.VodDetails

/**
 * 剧集列表适配器
 */
class VodDetailEpisodeAdapter(val context: Context) :
        RecyclerView.Adapter<VodDetailEpisodeAdapter.VodDetailEpisodeViewHolder>() {


    /**
     * 集合比较在后台线程中运行。
     */
    private val differ: AsyncListDiffer<VodDetails.Episode>

    /**
     * Two episodes are the same item only when they are fully equal, and their content counts as
     * unchanged when the titles match.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<VodDetails.Episode>() {
        override fun areItemsTheSame(oldItem: VodDetails.Episode, newItem: VodDetails.Episode): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: VodDetails.Episode, newItem: VodDetails.Episode): Boolean {
            return oldItem.title == newItem.title
        }
    }

    var listener: OnItemClickedListener<VodDetails.Episode>? = null
        get() = field
        set(listener) {
            field = listener
        }

    /**
     * Index into the differ's current list; submitList does not adjust it.
     */
    var selectedPosition = 0
    private var previousPosition = 0
    /**
     * Set by updateSelection and cleared by the next bind of the selected row, so the focused
     * color is applied once. If that row is not bound, the flag stays set.
     */
    private var pendingFocus = false
    private var compact = false

    init {
        differ = AsyncListDiffer(this, diffCallback)
    }

    /**
     * 供调用者在RecyclerView中当前显示的哪些项目的集合
     *
     * @return 显示的项目列表
     */
    val currentList: List<VodDetails.Episode>
        get() = differ.currentList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodDetailEpisodeViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_vod_detail_episode, parent, false)
        return VodDetailEpisodeViewHolder(view)
    }

    override fun onBindViewHolder(holder: VodDetailEpisodeViewHolder, position: Int) {
        holder.titleView.text = differ.currentList[position].title
        with(LayoutHBOGoProvider) { holder.titleView.changeBackgroundEpisode(compact) }

        // The checked row gets the focused color only on the bind that clears pendingFocus. Later
        // rebinds of that row, and every other row, get the background color.
        if (selectedPosition == position) {
            holder.titleView.isChecked = true
            if (pendingFocus) {
                pendingFocus = false
                holder.titleView.setTextColor(context.resources.getColor(R.color.colorVodDetailsEpisodeGroupTitleFocused))
            } else {
                holder.titleView.setTextColor(context.resources.getColor(R.color.colorVodDetailsEpisodeGroupTitleBackground))
            }
        } else {
            holder.titleView.isChecked = false
            holder.titleView.setTextColor(context.resources.getColor(R.color.colorVodDetailsEpisodeGroupTitleBackground))
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * 设置外观
     *
     * @param compact 是否紧凑
     */
    fun setCompact(compact: Boolean) {
        // The value is only stored and nothing is notified, so rows use it when they are next
        // bound.
        this.compact = compact
    }

    /**
     * 在后台线程中设置新列表以与当前列表进行区分。顺序是根据调用此方法的顺序保留的.
     *
     *
     * @param data The new [List].
     */
    fun submitList(data: List<VodDetails.Episode>) {
        differ.submitList(data)
    }

    /**
     * 更新选项
     *
     * @param position 位置
     * @param focus    是否获取焦点
     */
    fun updateSelection(position: Int, focus: Boolean) {
        // Example: with row 2 selected, updateSelection(5, true) rebinds row 2 unchecked and row 5
        // checked in the focused color. Passing the current index notifies the same row twice.
        previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(previousPosition)
        pendingFocus = focus
        notifyItemChanged(selectedPosition)
    }

    inner class VodDetailEpisodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: AppCompatCheckedTextView = view.findViewById(R.id.tv_title)

        init {
            // adapterPosition is read at click time, so the reported index and episode come from
            // the list the differ holds then.
            view.setOnClickListener {
                if (null != listener) {
                    listener!!.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
                }
            }

            // Sets the selected state and recolors the text, replacing the color the last bind
            // chose until the row is bound again.
            view.setOnFocusChangeListener { v, hasFocus ->
                titleView.isSelected = hasFocus
                if (hasFocus) {
                    titleView.setTextColor(context.resources.getColor(R.color.colorVodDetailsEpisodeGroupTitleFocused))
                } else {
                    titleView.setTextColor(context.resources.getColor(R.color.colorVodDetailsEpisodeGroupTitleBackground))
                }
            }
        }
    }
}
