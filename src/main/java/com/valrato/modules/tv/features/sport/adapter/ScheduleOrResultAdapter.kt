/*
 * Shows a flat list of SportScheduleOrResult items in a RecyclerView as headers, match schedule
 * rows, match result rows, empty-state rows or plain spacers. getItemViewType turns each item's
 * type into its enum ordinal, and onCreateViewHolder maps that number to a layout and a holder
 * class. onBindViewHolder then picks the bind call by holder class, and the differ decides which
 * rows change when a new list arrives. Schedule and result holders share one click path: they read
 * the holder's current position, check it against the adapter size, and pass that item to
 * eventsListener.
 */
package com.valrato.modules.tv.features.sport.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.valrato.modules.domain.model.sport.SportScheduleOrResult
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.SportItemDecoratorSpaceBinding
import com.valrato.modules.tv.databinding.SportItemEmptyDataBinding
import com.valrato.modules.tv.databinding.SportItemHeaderBinding
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger

import java.util.concurrent.TimeUnit

/**
 * When showRound is false neither content holder ever writes tvRoundOrOther, so that view keeps
 * whatever text its layout defines.
 */
class ScheduleOrResultAdapter(
    val context: Context,
    private val showRound: Boolean = false
) : IAdapter<SportScheduleOrResult, RecyclerView.ViewHolder>() {

    /**
     * Used as both width and height of each team logo, so logos are requested square;
     * getDimensionPixelOffset truncates the dimension to whole pixels rather than rounding it.
     */
    private val logoHeight by lazy {
        context.resources.getDimensionPixelOffset(R.dimen.sport_height_item_logo)
    }

    /**
     * Height of the live icon on schedule rows, paired with spacingLarge as its width.
     */
    private val spacingSmall by lazy {
        context.resources.getDimensionPixelSize(R.dimen._9sdp)
    }

    /**
     * Width of the live icon; this is public while the other sizes are private.
     */
    val spacingLarge by lazy {
        context.resources.getDimensionPixelSize(R.dimen._27sdp)
    }

    /**
     * Lazy so the differ is built on first use with this adapter as the target of its update
     * calls. Rows with equal ids count as the same row, which is then rebound or left alone
     * depending on the model's equals.
     */
    override val differ: AsyncListDiffer<SportScheduleOrResult> by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<SportScheduleOrResult>() {
            override fun areItemsTheSame(
                oldItem: SportScheduleOrResult,
                newItem: SportScheduleOrResult,
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SportScheduleOrResult,
                newItem: SportScheduleOrResult,
            ): Boolean {
                return oldItem == newItem
            }
        })
    }

    /**
     * The enum ordinal is used on both the create and bind side at runtime, so reordering Type
     * constants keeps them consistent but changes the numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return itemSafe(position).type.ordinal
    }

    /**
     * DecoratorSpaceViewHolder matches no branch and is never bound; it shows only its inflated
     * layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(itemSafe(position))
            }

            is ScheduleContentViewHolder -> {
                holder.bind(itemSafe(position))
            }

            is ResultContentViewHolder -> {
                holder.bind(itemSafe(position))
            }

            is EmptyDataViewHolder -> {
                holder.bind(itemSafe(position))
            }
        }
    }

    /**
     * Three schedule types share ScheduleContentViewHolder and three result types share
     * ResultContentViewHolder, each with its own layout. Every layout must therefore contain the
     * ids that the matching binding class looks up.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SportScheduleOrResult.Type.HEADER.ordinal -> {
                val binding = SportItemHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )

                HeaderViewHolder(binding)
            }

            SportScheduleOrResult.Type.SCHEDULE_CONTENT.ordinal -> {
                val binding = ScheduleContentViewBinding(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.sport_item_schedule_content,
                        parent,
                        false,
                    )
                )

                ScheduleContentViewHolder(binding)
            }

            SportScheduleOrResult.Type.SCHEDULE_CONTENT_FOOTER.ordinal -> {
                val binding = ScheduleContentViewBinding(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.sport_item_schedule_content_footer,
                        parent,
                        false,
                    )
                )

                ScheduleContentViewHolder(binding)
            }

            SportScheduleOrResult.Type.BLOCK_ITEM_SCHEDULE_CONTENT.ordinal -> {
                val binding = ScheduleContentViewBinding(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.block_item_horizontal_sport_item_schedule,
                        parent,
                        false,
                    )
                )

                ScheduleContentViewHolder(binding)
            }

            SportScheduleOrResult.Type.BLOCK_ITEM_RESULT_CONTENT.ordinal -> {
                val binding = ResultContentViewBinding(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.block_item_horizontal_sport_item_result,
                        parent,
                        false,
                    )
                )

                ResultContentViewHolder(binding)
            }

            SportScheduleOrResult.Type.RESULT_CONTENT.ordinal -> {
                val binding = ResultContentViewBinding(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.sport_item_result_content,
                        parent,
                        false,
                    )
                )

                ResultContentViewHolder(binding)
            }

            SportScheduleOrResult.Type.RESULT_CONTENT_FOOTER.ordinal -> {
                val binding = ResultContentViewBinding(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.sport_item_result_content_footer,
                        parent,
                        false,
                    )
                )

                ResultContentViewHolder(binding)
            }

            SportScheduleOrResult.Type.EMPTY_DATA.ordinal -> {
                val binding = SportItemEmptyDataBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                EmptyDataViewHolder(binding)
            }

            else -> {
                // Any ordinal not listed above falls through to an empty spacer row.
                val binding = SportItemDecoratorSpaceBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                DecoratorSpaceViewHolder(binding)
            }
        }
    }


    /**
     * Shows only the item's name as the section title.
     */
    inner class HeaderViewHolder(val binding: SportItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SportScheduleOrResult) {
            binding.tvTitle.text = data.name

        }
    }


    inner class ScheduleContentViewHolder(val binding: ScheduleContentViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is attached once when the holder is created, not on each bind, so the
            // item is looked up by position at click time rather than captured.
            binding.root.setOnClickListener { onItemClick(this@ScheduleOrResultAdapter, this, it) }

        }

        private fun onItemClick(
            adapter: ScheduleOrResultAdapter,
            holder: ScheduleContentViewHolder,
            view: View,
        ) {
            // absoluteAdapterPosition is -1 while the holder is being removed or has not yet been
            // laid out, and it can fall beyond the list after the list shrinks. For example, with
            // a size of 5, positions -1 and 5 are ignored. This position is counted within the
            // RecyclerView's whole adapter, so it matches this adapter's index only when this
            // adapter is attached directly.
            if (holder.absoluteAdapterPosition in 0 until adapter.size()) {
                adapter.eventsListener?.onClickedItem(
                    holder.absoluteAdapterPosition,
                    adapter.itemSafe(holder.absoluteAdapterPosition)
                )
            }
        }

        /**
         * Binds one schedule row. Each visibility and text is set in both branches where the code
         * allows, because a recycled holder still carries the previous row's state.
         */
        fun bind(data: SportScheduleOrResult) {
            if (showRound) {
                binding.tvRoundOrOther.text = data.round.roundName
            }
            binding.tvTeamOneName.text = data.teamOne.shortName
            binding.tvTeamTwoName.text = data.teamTwo.shortName

            // Status 2: the match is running now, show the live icon instead of the start time
            if (Utils.statusBetweenStartAndEndTime(TimeUnit.MILLISECONDS.toSeconds(data.startDate.mills), TimeUnit.MILLISECONDS.toSeconds(data.endDate.mills)) == 2) {
                // Start and end times are converted from milliseconds to whole seconds by
                // truncation, for example 90_500 ms becomes 90 s. In the live branch the time text
                // is also cleared, so a reused row shows no old start time.
                Utils.invisible(binding.tvTime)
                binding.tvTime.text = ""
                ImageProxy.loadImage(
                    context = context,
                    imageUrl = data.iconImageLive,
                    width = spacingLarge,
                    height = spacingSmall,
                    imageView = binding.ivTime
                )

                Utils.show(binding.ivTime)
            } else {
                // Outside the live case the live icon is always hidden. For the
                // "tear_item_default" row only the visibility changes, so tvTime may still hold
                // text from an earlier bind.
                Utils.hide(binding.ivTime)
                if (data.id == "tear_item_default") {
                    Utils.invisible(binding.tvTime)
                } else {
                    // The background is reapplied on every bind. Hour "7" and minute "5" give
                    // "07:05", and a value that does not parse as an integer shows as 00.
                    // String.format uses the default locale.
                    binding.tvTime.setBackgroundResource(R.drawable.sport_background_item_time)
                    binding.tvTime.text = String.format(
                        "%02d:%02d",
                        (data.startDate.hour.toIntOrNull() ?: 0),
                        (data.startDate.minute.toIntOrNull() ?: 0)
                    )
                    Utils.show(binding.tvTime)
                }

            }

            // Logs the whole item on every bind, so it runs once per row scrolled into view.
            Logger.debug("ScheduleContentViewHolder --> bind --> $data")

            // The play icon appears only when typeHighlight is exactly "eventtv" or "event" and
            // highlightId is non-empty. It is hidden in every other case so a recycled row drops
            // it.
            if ((data.typeHighlight == "eventtv" || data.typeHighlight == "event") && data.highlightId.isNotEmpty()) {
                binding.ivStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.sport_ic_play
                    )
                )
                Utils.show(binding.ivStatus)
            } else {
                Utils.hide(binding.ivStatus)
            }

            // Both logos load through the row's own context. The three trailing positional flags
            // are passed to ImageProxy.loadImage exactly as given.
            ImageProxy.loadImage(
                context = binding.root.context,
                imageUrl = data.teamOne.logo,
                width = logoHeight,
                height = logoHeight,
                imageView = binding.ivTeamOneLogo,
                false,
                true,
                true
            )

            ImageProxy.loadImage(
                context = binding.root.context,
                imageUrl = data.teamTwo.logo,
                width = logoHeight,
                height = logoHeight,
                imageView = binding.ivTeamTwoLogo,
                false,
                true,
                true
            )
        }
    }

    /**
     * The binding is not kept as a property because nothing is ever bound to a spacer.
     */
    internal inner class DecoratorSpaceViewHolder(binding: SportItemDecoratorSpaceBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Shows the item's name as the empty-state message.
     */
    internal inner class EmptyDataViewHolder(val binding: SportItemEmptyDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SportScheduleOrResult) {
            binding.tvTitle.text = data.name
        }
    }


    /**
     * Uses the same position-checked click path as ScheduleContentViewHolder, reporting to the
     * same eventsListener.
     */
    inner class ResultContentViewHolder(val binding: ResultContentViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { onItemClick(this@ScheduleOrResultAdapter, this, it) }

        }

        private fun onItemClick(
            adapter: ScheduleOrResultAdapter,
            holder: ResultContentViewHolder,
            view: View,
        ) {
            if (holder.absoluteAdapterPosition in 0 until adapter.size()) {
                adapter.eventsListener?.onClickedItem(
                    holder.absoluteAdapterPosition,
                    adapter.itemSafe(holder.absoluteAdapterPosition)
                )
            }
        }

        /**
         * Unlike schedule rows, this shows timeOrRound instead of round.roundName and writes both
         * scores as text through toString. It has no live or highlight handling.
         */
        fun bind(data: SportScheduleOrResult) {
            if (showRound) {
                binding.tvRoundOrOther.text = data.timeOrRound
            }
            binding.tvTeamOneName.text = data.teamOne.shortName
            binding.tvTeamTwoName.text = data.teamTwo.shortName
            binding.tvTeamOneScore.text = data.scoreTeamOne.toString()
            binding.tvTeamTwoScore.text = data.scoreTeamTwo.toString()

            ImageProxy.loadImage(
                context = binding.root.context,
                imageUrl = data.teamOne.logo,
                width = logoHeight,
                height = logoHeight,
                imageView = binding.ivTeamOneLogo,
                false,
                true,
                true
            )

            ImageProxy.loadImage(
                context = binding.root.context,
                imageUrl = data.teamTwo.logo,
                width = logoHeight,
                height = logoHeight,
                imageView = binding.ivTeamTwoLogo,
                false,
                true,
                true
            )
        }

    }

    /**
     * A hand-written ViewBinding that serves all three schedule layouts. Each view is found by id
     * on first access and then cached for the life of the holder.
     */
    class ScheduleContentViewBinding(private val root: View) : ViewBinding {
        override fun getRoot(): View = root
        val tvRoundOrOther: TextView by lazy { root.findViewById<TextView>(R.id.tv_round_or_other) }
        val tvTeamOneName: TextView by lazy { root.findViewById<TextView>(R.id.tv_team_one_name) }
        val ivTeamOneLogo: ImageView by lazy { root.findViewById<ImageView>(R.id.iv_logo_team_one) }
        val tvTeamTwoName: TextView by lazy { root.findViewById<TextView>(R.id.tv_team_two_name) }
        val ivTeamTwoLogo: ImageView by lazy { root.findViewById<ImageView>(R.id.iv_logo_team_two) }
        val tvTime: TextView by lazy { root.findViewById<TextView>(R.id.tv_time) }
        val ivStatus: ImageView by lazy { root.findViewById<ImageView>(R.id.iv_status) }
        val ivTime: ImageView by lazy { root.findViewById<ImageView>(R.id.iv_time) }
    }

    /**
     * Serves all three result layouts in the same way, adding the two score views to the shared
     * team name and logo ids.
     */
    class ResultContentViewBinding(private val root: View) : ViewBinding {
        override fun getRoot(): View = root
        val tvRoundOrOther: TextView by lazy { root.findViewById<TextView>(R.id.tv_round_or_other) }
        val tvTeamOneName: TextView by lazy { root.findViewById<TextView>(R.id.tv_team_one_name) }
        val ivTeamOneLogo: ImageView by lazy { root.findViewById<ImageView>(R.id.iv_logo_team_one) }
        val tvTeamTwoName: TextView by lazy { root.findViewById<TextView>(R.id.tv_team_two_name) }
        val ivTeamTwoLogo: ImageView by lazy { root.findViewById<ImageView>(R.id.iv_logo_team_two) }
        val tvTeamOneScore: TextView by lazy { root.findViewById<TextView>(R.id.tv_score_team_one) }
        val tvTeamTwoScore: TextView by lazy { root.findViewById<TextView>(R.id.tv_score_team_two) }
        val ivStatus: ImageView by lazy { root.findViewById<ImageView>(R.id.iv_status) }
    }

}
