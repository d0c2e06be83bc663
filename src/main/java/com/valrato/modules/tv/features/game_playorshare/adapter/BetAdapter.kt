/*
 * Builds the bet screen as a list of three row kinds. Position 0 uses the even layout, position
 * COUNTDOWN_POSITION (1) the countdown layout, and every other position the odd layout. Even and
 * odd rows host a nested ScoreAdapter whose clicks come back to onScoreClicked. There, the shared
 * isBlocked flag, blockUserClickScore and currentScoreOfUser decide whether a click reaches
 * onItemScoreClick. The countdown row owns the adapter's one CountDownTimer and blocks the list
 * when that timer finishes. resetFlagValue must run before the next round, so that clicks are
 * accepted again and the old timer cannot block the new round.
 */
package com.valrato.modules.tv.features.game_playorshare.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.GamePlayOrShareScoreBetEvenBinding
import com.valrato.modules.tv.databinding.GamePlayOrShareScoreBetOddBinding
import com.valrato.modules.tv.databinding.GamePlayOrShareScoreBetTimeCountDownBinding
import com.valrato.modules.tv.databinding.GamePlayOrShareScoreItemBinding
import com.valrato.modules.tv.features.game_playorshare.common.Utils
import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareBetInfo.Answer
import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareBetInfo.Score
import com.valrato.modules.tv.features.game_playorshare.view.ScoreBetView
import com.valrato.modules.ui.IEventListener

/**
 * A score bet: the first answer (even) and the last (odd) each list the scores a user may stake,
 * with the round's countdown between them. One stake per round, at most the user's current score;
 * the stake, the end of the countdown or blockUserClickScore locks the bet.
 */
class BetAdapter(private val context: Context) : IAdapter<Answer, BetAdapter.BetViewHolder>() {

    override val differ: AsyncListDiffer<Answer> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Answer>() {
        override fun areItemsTheSame(oldItem: Answer, newItem: Answer) = oldItem.answer_id == newItem.answer_id
        override fun areContentsTheSame(oldItem: Answer, newItem: Answer) = oldItem == newItem
    })

    /**
     * Compared against every stake; after changing it, call refreshAllView so the nested rows work
     * out their enabled state again.
     */
    var currentScoreOfUser = 0
    /**
     * A caller-controlled gate checked on every click; resetFlagValue does not clear it.
     */
    var blockUserClickScore = false
    var onItemScoreClick: ScoreBetView.OnItemScoreClick? = null
    var blockFocusViewParentFunc: (() -> Unit)? = null
    /**
     * Set by an accepted stake or by the end of the timer; only resetFlagValue clears it.
     */
    private var isBlocked = false
    private var countDownTimer: CountDownTimer? = null

    fun resetFlagValue() {
        isBlocked = false
        // Cancelled so a timer from the previous round cannot call block() after the reset.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Rebinds every row, which also restarts the countdown from the answer's timeCountDown.
     */
    fun refreshAllView() = notifyItemRangeChanged(0, itemCount)

    private fun block() {
        isBlocked = true
        blockFocusViewParentFunc?.invoke()
    }

    private fun onScoreClicked(answer: Answer, score: Score) {
        if (isBlocked || blockUserClickScore) return
        // A null stake counts as "0". Example: with a user score of 50, a stake of "100" is
        // dropped without blocking, while "50" is accepted.
        if (Utils.makeSafeStringToInt(score.value ?: "0") > currentScoreOfUser) return
        // The list is blocked before the listener runs, so a second click arriving during the
        // callback is refused.
        block()
        onItemScoreClick?.onClickItem(answer, score)
    }

    inner class BetViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One ScoreAdapter per holder, created for the countdown row too, where it is never
         * attached to a view.
         */
        private val scoreAdapter = ScoreAdapter()

        init {
            when (binding) {
                is GamePlayOrShareScoreBetEvenBinding -> binding.hgvEven.adapter = scoreAdapter
                is GamePlayOrShareScoreBetOddBinding -> binding.hgvOdd.adapter = scoreAdapter
            }
        }

        fun bind(answer: Answer) {
            when (binding) {
                is GamePlayOrShareScoreBetEvenBinding -> binding.tvEven.text = answer.detail ?: ""
                is GamePlayOrShareScoreBetOddBinding -> binding.tvOdd.text = answer.detail ?: ""
                is GamePlayOrShareScoreBetTimeCountDownBinding -> {
                    // Cancels the previous timer, since rebinding the countdown row would
                    // otherwise leave two timers running.
                    countDownTimer?.cancel()
                    countDownTimer = startCountDown(
                        binding.pbCountDown, binding.tsCountDownTime, Utils.makeSafeStringToInt(answer.timeCountDown ?: "0")
                    ) { block() }
                    // The countdown row has no score list, so the score wiring below is skipped.
                    return
                }
            }
            binding.root.isSelected = answer.isUserSelected == true
            // Replaced on every bind, so clicks are credited to the answer this recycled holder
            // now shows.
            scoreAdapter.setEventsListener(object : IEventListener<Score> {
                override fun onClickedItem(position: Int, data: Score) = onScoreClicked(answer, data)
            })
            // Passes a copy of the answer's scores; the lambda then rebinds every stake so its
            // enabled state follows the current score.
            scoreAdapter.refresh(answer.listAnswerScore?.toList()) { scoreAdapter.notifyItemRangeChanged(0, scoreAdapter.itemCount) }
        }
    }

    /**
     * The stakes of one answer; a stake above the user's score is shown disabled.
     */
    inner class ScoreAdapter : IAdapter<Score, ScoreAdapter.ScoreViewHolder>() {
        override val differ: AsyncListDiffer<Score> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Score>() {
            override fun areItemsTheSame(oldItem: Score, newItem: Score) = oldItem.scoreId == newItem.scoreId
            override fun areContentsTheSame(oldItem: Score, newItem: Score) = oldItem == newItem
        })

        inner class ScoreViewHolder(val binding: GamePlayOrShareScoreItemBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.isFocusable = true
                binding.root.setOnClickListener {
                    val position = absoluteAdapterPosition
                    // Ignores clicks from a holder that has no valid position, such as -1 while
                    // its row is being removed.
                    if (position in 0 until size()) eventsListener?.onClickedItem(position, itemSafe(position))
                }
            }

            fun bind(score: Score) {
                binding.tvValue.text = score.value ?: ""
                // Example: with a score of 30, "20" is enabled and "40" disabled; onScoreClicked
                // checks the limit again on click.
                binding.root.isEnabled = Utils.makeSafeStringToInt(score.value ?: "0") <= currentScoreOfUser
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ScoreViewHolder(GamePlayOrShareScoreItemBinding.inflate(LayoutInflater.from(context), parent, false))

        override fun onBindViewHolder(holder: ScoreViewHolder, position: Int) = holder.bind(itemSafe(position))
    }

    /**
     * Only the position picks the layout: answers at 0, 1 and 2 give even, countdown and odd, and
     * a fourth answer would also use the odd layout.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> TYPE_EVEN
        ContinueOrShareAdapter.COUNTDOWN_POSITION -> TYPE_COUNTDOWN
        else -> TYPE_ODD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BetViewHolder {
        val inflater = LayoutInflater.from(context)
        return BetViewHolder(
            when (viewType) {
                TYPE_EVEN -> GamePlayOrShareScoreBetEvenBinding.inflate(inflater, parent, false)
                TYPE_COUNTDOWN -> GamePlayOrShareScoreBetTimeCountDownBinding.inflate(inflater, parent, false)
                else -> GamePlayOrShareScoreBetOddBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: BetViewHolder, position: Int) = holder.bind(itemSafe(position))

    companion object {
        private const val TYPE_EVEN = 1
        private const val TYPE_COUNTDOWN = 2
        private const val TYPE_ODD = 3
    }
}
