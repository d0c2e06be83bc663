/*
 * Shows episode group titles in a RecyclerView and keeps one group checked. New lists pass through
 * an AsyncListDiffer that compares them on a background thread, and its current list feeds the
 * item count, binding and clicks. updateSelection records the old index, stores the new one and
 * asks for both rows to be rebound. A pendingFocus flag, read once by the selected row's bind,
 * picks the focused color, and each holder's focus listener changes the color when focus arrives
 * or leaves.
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
 * 剧集分组列表适配器
 */
class VodDetailEpisodeGroupAdapter(val context: Context) :
        RecyclerView.Adapter<VodDetailEpisodeGroupAdapter.VodDetailEpisodeGroupViewHolder>() {

    /**
     * Group identity is full equality, and unchanged content is judged by title alone.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<VodDetails.EpisodeGroup>() {
        override fun areItemsTheSame(oldItem: VodDetails.EpisodeGroup, newItem: VodDetails.EpisodeGroup): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: VodDetails.EpisodeGroup, newItem: VodDetails.EpisodeGroup): Boolean {
            return oldItem.title == newItem.title
        }
    }

    /**
     * 集合比较在后台线程中运行。
     */
    private val differ: AsyncListDiffer<VodDetails.EpisodeGroup>

    var listener: OnItemClickedListener<VodDetails.EpisodeGroup>? = null
        get() = field
        set(listener) {
            field = listener
        }

    /**
     * Index into the differ's current list. It keeps its value across submitList, even when the
     * new list is shorter.
     */
    var selectedPosition = 0
    private var previousPosition = 0
    /**
     * True only between updateSelection with focus set and the next bind of the selected row.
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
    val currentList: List<VodDetails.EpisodeGroup>
        get() = differ.currentList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodDetailEpisodeGroupViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_vod_detail_episode_group, parent, false)
        return VodDetailEpisodeGroupViewHolder(view)
    }

    override fun onBindViewHolder(holder: VodDetailEpisodeGroupViewHolder, position: Int) {
        holder.titleView.text = differ.currentList[position].title
        with(LayoutHBOGoProvider) { holder.titleView.changeBackgroundEpisodeGroup(compact) }

        // Only the selected row is checked. It shows the focused color just once after a focus
        // request, and the background color on every other bind.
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
        // Stored only, with no notify call, so rows show the new look when they are next rebound.
        this.compact = compact
    }

    /**
     * 在后台线程中设置新列表以与当前列表进行区分。顺序是根据调用此方法的顺序保留的.
     *
     *
     * @param data The new [List].
     */
    fun submitList(data: List<VodDetails.EpisodeGroup>) {
        differ.submitList(data)
    }

    /**
     * 更新选项
     *
     * @param position 位置
     * @param focus    是否获取焦点
     */
    fun updateSelection(position: Int, focus: Boolean) {
        // For example, moving from group 0 to group 3 without focus rebinds group 0 unchecked and
        // group 3 checked, both in the background color. The flag is set before the new row
        // rebinds, so its bind reads the new value.
        previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(previousPosition)
        pendingFocus = focus
        notifyItemChanged(selectedPosition)
    }

    inner class VodDetailEpisodeGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: AppCompatCheckedTextView = view.findViewById(R.id.tv_title)

        init {
            view.setOnClickListener {
                if (null != listener) {
                    // Reads the item at adapterPosition from the differ's current list when the
                    // click happens.
                    listener!!.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
                }
            }

            // Marks the row selected while focused and sets the text color, overriding the bound
            // color until the next bind.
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
