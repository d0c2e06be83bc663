/*
 * Shows a track picker list in which rows of type 10001 are section headers and every other row is
 * a selectable track with a checkmark and an optional VIP badge. Callers hand it lists through
 * bind, which diffs them in the background, and can preset the selected rows through
 * selectedItemPosition. A click on a track row moves the audio or subtitle checkmark through
 * selectItem and then reports the row to eventListener. The audio and subtitle selections are
 * tracked separately, so two rows can carry a checkmark at once.
 */
package com.valrato.modules.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.player.R
import com.valrato.modules.player.databinding.PlayerItemTrackBinding
import com.valrato.modules.player.databinding.PlayerItemTrackHeaderBinding
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show

class TrackAdapter(private val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var eventListener: IEventListener<PlayerControlView.Data.Track>? = null

    /**
     * Read once, on first use, and reused as the target height of every VIP badge load.
     */
    private val requiredVipImageHeight by lazy { context.resources.getDimensionPixelSize(R.dimen._9sdp) }

    private var audioSelectedItemPosition = -1
    /**
     * Holds the previously selected audio row during selectItem, so that row can be redrawn
     * without its checkmark.
     */
    private var audioTempSelectedItemPosition = -1

    private var subtitleSelectedItemPosition = -1
    private var subtitleTempSelectedItemPosition = -1

    /**
     * Rows count as the same item when their ids match. A row is rebound only when the Track
     * objects are no longer equal.
     */
    private val differ: AsyncListDiffer<PlayerControlView.Data.Track> by lazy {
        AsyncListDiffer(
                this,
                object : DiffUtil.ItemCallback<PlayerControlView.Data.Track>() {
                    override fun areItemsTheSame(
                            oldItem: PlayerControlView.Data.Track,
                            newItem: PlayerControlView.Data.Track
                    ): Boolean {
                        return oldItem.id == newItem.id
                    }

                    override fun areContentsTheSame(
                            oldItem: PlayerControlView.Data.Track,
                            newItem: PlayerControlView.Data.Track
                    ): Boolean {
                        return oldItem == newItem
                    }
                }
        )
    }

    /**
     * The list is diffed off the main thread. runnable runs only after the new list is committed,
     * so getItemCount and currentList reflect it only from then on.
     */
    fun bind(list: List<PlayerControlView.Data.Track>, runnable: Runnable? = null) {
        differ.submitList(list, runnable)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    // Tracks of type 10001 are shown as section headers
    override fun getItemViewType(position: Int): Int {
        // 0 selects HeaderViewHolder and 1 selects TrackViewHolder in onCreateViewHolder.
        return if (differ.currentList[position].type == 10001) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val data = differ.currentList[position]
            holder.bind(data)
        } else if (holder is TrackViewHolder) {
            val data = differ.currentList[position]
            holder.bind(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val headerBinding: PlayerItemTrackHeaderBinding =
                    PlayerItemTrackHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
            HeaderViewHolder(headerBinding)
        } else {

            val binding =
                    PlayerItemTrackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TrackViewHolder(binding)
        }
    }

    /**
     * Type is checked before id. A type 3 row always moves the subtitle selection and a type 1 row
     * always moves the audio selection, whatever its id. A row that matches no branch changes
     * nothing. Both the old and the new position are notified, so the old row hides its checkmark
     * and the new one shows it.
     */
    fun selectItem(position: Int, data: PlayerControlView.Data.Track) {
        when {
            data.type == 3 -> {
                subtitleTempSelectedItemPosition = subtitleSelectedItemPosition
                subtitleSelectedItemPosition = position

                notifyItemChanged(subtitleTempSelectedItemPosition)
                notifyItemChanged(subtitleSelectedItemPosition)
            }
            data.type == 1 -> {
                audioTempSelectedItemPosition = audioSelectedItemPosition
                audioSelectedItemPosition = position

                notifyItemChanged(audioTempSelectedItemPosition)
                notifyItemChanged(audioSelectedItemPosition)
            }
            data.id == "Tắt phụ đề" -> {
                subtitleTempSelectedItemPosition = subtitleSelectedItemPosition
                subtitleSelectedItemPosition = position

                notifyItemChanged(subtitleTempSelectedItemPosition)
                notifyItemChanged(subtitleSelectedItemPosition)
            }
            data.id == "Tắt âm thanh" -> {
                audioTempSelectedItemPosition = audioSelectedItemPosition
                audioSelectedItemPosition = position

                notifyItemChanged(audioTempSelectedItemPosition)
                notifyItemChanged(audioSelectedItemPosition)
            }
        }
    }

    /**
     * Only stores positions and notifies nothing, so rows that are already bound keep their
     * checkmark until they are rebound. Passing null clears both selections. Type 10002 counts as
     * a subtitle here, which selectItem does not do.
     */
    fun selectedItemPosition(position: Int, data: PlayerControlView.Data.Track?) {
        if (data == null) {
            audioSelectedItemPosition = -1
            subtitleSelectedItemPosition = -1
        } else {
            when {
                data.type == 1 -> {
                    audioSelectedItemPosition = position
                }
                arrayOf(3, 10002).contains(data.type) -> {
                    subtitleSelectedItemPosition = position
                }
            }
        }
    }

    inner class HeaderViewHolder(private val binding: PlayerItemTrackHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PlayerControlView.Data.Track) {
            binding.tvTitle.text = (data.name)
            // Only the header in the first row shows the header image.
            if (this.absoluteAdapterPosition == 0)
                binding.ivHeader.show()
            else binding.ivHeader.hide()
        }
    }

    inner class TrackViewHolder(private val binding: PlayerItemTrackBinding) :
            RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // absoluteAdapterPosition is -1 while the row is being removed or the list is
                // changing, so the index is checked before it is used.
                if (this.absoluteAdapterPosition >= 0 && this.absoluteAdapterPosition < differ.currentList.size) {
                    // The selection is updated before the listener runs, so the listener already
                    // sees the new checkmark state.
                    selectItem(this.absoluteAdapterPosition, differ.currentList[this.absoluteAdapterPosition])
                    eventListener?.onClickedItem(this.absoluteAdapterPosition, differ.currentList[this.absoluteAdapterPosition])
                }
            }
            binding.root.setOnFocusChangeListener { _, hasFocus ->
                binding.tvName.isSelected = hasFocus
            }
        }

        fun bind(data: PlayerControlView.Data.Track) = with(binding) {
            tvName.text = data.name
            // The row is compared by its current adapter position against both selections. If
            // either selection matches, the checkmark is shown.
            if (audioSelectedItemPosition == absoluteAdapterPosition ||
                    subtitleSelectedItemPosition == absoluteAdapterPosition)
                ivSelected.show()
            else ivSelected.hide()
            // An empty iconVip hides the badge, so a recycled row never keeps the previous track's
            // image visible.
            if (data.iconVip.isNotEmpty()) {
                ImageProxy.loadImage(binding.root.context, data.iconVip, 0, requiredVipImageHeight, ivRequiredVip)
                ivRequiredVip.show()
            } else {
                ivRequiredVip.hide()
            }
        }
    }
}
