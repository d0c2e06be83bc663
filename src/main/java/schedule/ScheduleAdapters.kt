/*
 * Backs the live schedule view's three lists (days, channels, programmes) with one base adapter
 * that keeps its rows in an AsyncListDiffer and builds the holders. Each subclass supplies only
 * its row binding (inflate) and how an item fills it (bind). The programme adapter adds a chosen
 * row and an optional player, so only the chosen row draws playback progress.
 */
package schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valrato.modules.domain.model.tv.TvChannel
import com.valrato.modules.domain.model.tv.TvSchedule
import com.valrato.modules.domain.model.tv.TvScheduleDate
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.LiveItemScheduleBinding
import com.valrato.modules.tv.databinding.LiveItemScheduleChannelBinding
import com.valrato.modules.tv.databinding.LiveItemScheduleDateBinding
import com.valrato.modules.tv.live.LiveTvFragment

/**
 * A list of the schedule view: each row is focusable, and a row that takes the focus is reported
 * to focusCallback with its position; a click (OK) on a row goes to the eventsListener.
 */
abstract class ScheduleListAdapter<T : Any> : IAdapter<T, ScheduleListAdapter.Holder>() {
    var focusCallback: ((Int) -> Unit)? = null

    /**
     * Items are compared only with ==, for identity and contents alike. An item whose fields
     * change therefore counts as a new item: the differ removes the old row and inserts a new one
     * rather than rebinding it in place.
     */
    override val differ: AsyncListDiffer<T> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    })

    abstract fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewBinding

    abstract fun bind(binding: ViewBinding, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(inflate(LayoutInflater.from(parent.context), parent))
        holder.itemView.isFocusable = true
        // The listeners are set once and read the holder's position when the event fires, so a
        // recycled holder reports its current row. The range check drops focus events while the
        // position is RecyclerView.NO_POSITION (-1), as when the holder is being removed.
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && holder.absoluteAdapterPosition in 0 until size()) {
                focusCallback?.invoke(holder.absoluteAdapterPosition)
            }
        }
        holder.itemView.setOnClickListener {
            // Nothing is sent when item gives null for the position or no eventsListener is set.
            item(holder.absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(holder.absoluteAdapterPosition, it) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        bind(holder.binding, itemSafe(position), position)
    }

    /**
     * Holds the binding as the general ViewBinding type; each subclass's bind casts it back to
     * what its own inflate produced, and a mismatch throws ClassCastException.
     */
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}

/** The days; the one the server marks selected ("1") carries the current mark. */
class ScheduleDateAdapter : ScheduleListAdapter<TvScheduleDate>() {
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        LiveItemScheduleDateBinding.inflate(inflater, parent, false)

    override fun bind(binding: ViewBinding, item: TvScheduleDate, position: Int) {
        binding as LiveItemScheduleDateBinding
        // A date with an empty label shows its name instead.
        binding.tvDate.text = item.label.ifEmpty { item.name }
        binding.ivCurrent.isVisible = item.selected == "1"
    }
}

/** The channels' logos; the channel now playing carries the current mark. */
class ScheduleChannelAdapter : ScheduleListAdapter<TvChannel>() {
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        LiveItemScheduleChannelBinding.inflate(inflater, parent, false)

    override fun bind(binding: ViewBinding, item: TvChannel, position: Int) {
        binding as LiveItemScheduleChannelBinding
        binding.root.contentDescription = item.name
        ImageProxy.loadImage(
            binding.root.context,
            item.originalLogo.ifEmpty { item.thumb },
            binding.ivChannel.width,
            binding.ivChannel.height,
            binding.ivChannel
        )
        binding.ivCurrent.isVisible = item.id == LiveTvFragment.currentChannel?.id
    }
}

/**
 * The programmes of one day. selectedIndex is the programme chosen to play (-1: none), and
 * fallbackIndex the one on air now (the first one when none is). The chosen programme shows how far
 * the player is into it.
 */
class ScheduleItemAdapter : ScheduleListAdapter<TvSchedule>() {
    var selectedIndex: Int = -1
        private set
    var player: PlayerFacade? = null

    /**
     * indexOfFirst gives -1 when no programme is on air, and coerceAtLeast turns that into 0. For
     * example, live states [3, 3, 1] give 0 and [3, 2, 1] give 1; an empty list also gives 0,
     * though no row exists there.
     */
    val fallbackIndex: Int
        get() = data().indexOfFirst { it.liveState == LIVE }.coerceAtLeast(0)

    /**
     * Only the old and new rows are redrawn, each only if it is a valid position. Moving from 1 to
     * 3 rebinds rows 1 and 3, from -1 to 3 only row 3, and selectItem(-1) rebinds just the old row
     * to clear it.
     */
    fun selectItem(index: Int) {
        val previous = selectedIndex
        selectedIndex = index
        if (previous in 0 until size()) notifyItemChanged(previous)
        if (index in 0 until size()) notifyItemChanged(index)
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        LiveItemScheduleBinding.inflate(inflater, parent, false)

    override fun bind(binding: ViewBinding, item: TvSchedule, position: Int) {
        binding as LiveItemScheduleBinding
        binding.tvName.text = item.fullTitle
        binding.tvTime.text = String.format("%s - %s", item.startTimeText, item.endTimeText)
        binding.tvPlaying.isVisible = item.liveState == LIVE
        binding.tvTimeshift.isVisible = item.timeShiftState == ENDED && item.timeshiftLimit > 0
        val playing = player
        binding.sbPlaying.isVisible = position == selectedIndex && playing != null
        // The percentage is read once, at bind time; setting player or playback moving on causes
        // no rebind, so the bar advances only when the row is bound again. For example, 1500 into
        // 6000 gives 1500 * 100 / 6000 = 25, and a duration of 0 or less shows 0 instead of
        // dividing by it.
        if (playing != null && position == selectedIndex) {
            val duration = playing.totalDuration()
            binding.sbPlaying.max = 100
            binding.sbPlaying.progress = if (duration > 0) (playing.currentDuration() * 100 / duration).toInt() else 0
        }
    }

    companion object {
        /** Utils.statusBetweenStartAndEndTime: 1 to come, 2 on air, 3 ended. */
        private const val LIVE = 2
        private const val ENDED = 3
    }
}
