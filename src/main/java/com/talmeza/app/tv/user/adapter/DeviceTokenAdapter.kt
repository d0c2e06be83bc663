/*
 * Shows DeviceToken entries in a RecyclerView: name with device id, created date, a check mark for
 * selected, and an icon chosen by type and isCurrent. Lists go in through submitList to an
 * AsyncListDiffer, which diffs off the main thread and dispatches the changes to this adapter, so
 * every read goes through differ.currentList. A row click first reports the position and item to
 * clickListener, then flips that item's selected flag in place and swaps the check icon directly.
 */
package com.talmeza.app.tv.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.DeviceToken

class DeviceTokenAdapter(context: Context) : RecyclerView.Adapter<DeviceTokenAdapter.DeviceTokenViewHolder>() {
    /**
     * DiffUtil calls areContentsTheSame only for pairs that areItemsTheSame has already matched.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<DeviceToken>() {
        override fun areItemsTheSame(oldItem: DeviceToken, newItem: DeviceToken): Boolean {
            // Two entries count as the same item only when equals holds for the whole object.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: DeviceToken, newItem: DeviceToken): Boolean {
            // For matched items, an equal id means the row is not rebound.
            return oldItem.id == newItem.id
        }
    }
    /**
     * Holds the list shown by this adapter and sends the resulting insert, remove, move and change
     * calls to it.
     */
    private val differ = AsyncListDiffer(this, diffCallback)
    /**
     * toggleCheck writes selected on these same objects, so callers can read the current selection
     * from here.
     */
    val currentList: MutableList<DeviceToken>
        get() = differ.currentList
    var clickListener: OnItemClickedListener<DeviceToken>? = null

    override fun onBindViewHolder(holder: DeviceTokenViewHolder, position: Int) {
        val deviceToken = differ.currentList[position]
        // The two parts are joined with a single space, e.g. name "Living room" and deviceId "A1"
        // give "Living room A1".
        holder.nameView.text = String.format("%s %s", deviceToken.name, deviceToken.deviceId)
        holder.descriptionView.text = deviceToken.createdDate
        // Both branches set an image, so a recycled holder never keeps the previous row's check
        // state.
        if (deviceToken.selected) {
            holder.checkView.setImageResource(R.drawable.ic_checked)
        } else {
            holder.checkView.setImageResource(R.drawable.ic_check)
        }
        // Each known type gets its own icon pair. For any other deviceType value, the icon is
        // cleared here.
        when (deviceToken.type) {
            "smarttv" -> {
                if (deviceToken.isCurrent) {
                    holder.thumbView.setImageResource(R.drawable.ic_device_tv_focused)
                } else {
                    holder.thumbView.setImageResource(R.drawable.ic_device_tv)
                }
            }
            "ottbox" -> {
                if (deviceToken.isCurrent) {
                    holder.thumbView.setImageResource(R.drawable.ic_device_box_focused)
                } else {
                    holder.thumbView.setImageResource(R.drawable.ic_device_box)
                }
            }
            "android", "ios", "windows" -> {
                if (deviceToken.isCurrent) {
                    holder.thumbView.setImageResource(R.drawable.ic_device_mobile_focused)
                } else {
                    holder.thumbView.setImageResource(R.drawable.ic_device_mobile)
                }
            }
            "web" -> {
                if (deviceToken.isCurrent) {
                    holder.thumbView.setImageResource(R.drawable.ic_device_pc_focused)
                } else {
                    holder.thumbView.setImageResource(R.drawable.ic_device_pc)
                }
            }
            else -> holder.thumbView.setImageDrawable(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceTokenViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_device_token, parent, false)
        return DeviceTokenViewHolder(itemView)
    }

    /**
     * Counting from the differ's list keeps the count in step with the updates it has dispatched.
     */
    override fun getItemCount() = differ.currentList.size

    fun submitList(data: List<DeviceToken>) {
        // Diffing runs asynchronously, so currentList and getItemCount change only once the result
        // is dispatched. Submitting the same list instance again does nothing.
        differ.submitList(data)
    }

    /**
     * Declared inner so that clicks can reach differ and clickListener.
     */
    inner class DeviceTokenViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: AppCompatTextView = view.findViewById(R.id.tv_name)
        val descriptionView: AppCompatTextView = view.findViewById(R.id.tv_des)
        val checkView: AppCompatImageView = view.findViewById(R.id.iv_check)
        val thumbView: AppCompatImageView = view.findViewById(R.id.iv_thumb)

        init {
            view.setOnClickListener {
                // NO_POSITION: the holder is not bound to an item, e.g. while its row is being
                // removed, so the click is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The listener runs before toggleCheck, so it sees the selected value from before
                // this click.
                clickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
                val currentDeviceToken = differ.currentList[adapterPosition]
                toggleCheck(currentDeviceToken)
            }
        }

        /**
         * Nothing is notified here. The new flag appears in other rows only when onBindViewHolder
         * next binds this item.
         */
        private fun toggleCheck(deviceToken: DeviceToken) {
            if (deviceToken.selected) {
                differ.currentList[adapterPosition].selected = false
                checkView.setImageResource(R.drawable.ic_check)
            } else {
                differ.currentList[adapterPosition].selected = true
                checkView.setImageResource(R.drawable.ic_checked)
            }
        }
    }
}
