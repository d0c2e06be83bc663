/*
 * Shows a bet's answers in a RecyclerView with three row layouts chosen only by position. Position
 * 0 is the left answer, ContinueOrShareAdapter.COUNTDOWN_POSITION is a countdown row, and any
 * other position is the right answer. Both answer rows go through bindSide, which activates the
 * row of the correct answer and shows its percent as text and as an animated bar. The user's won
 * or lost value appears only on the answer they picked. The fail flag is read at bind time, so
 * callers set it with setStatusFail and then call refreshAllView to redraw rows already on screen.
 */
package com.valrato.modules.tv.features.game_playorshare.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.GamePlayOrShareResultBetBetweenItemBinding
import com.valrato.modules.tv.databinding.GamePlayOrShareResultBetLeftItemBinding
import com.valrato.modules.tv.databinding.GamePlayOrShareResultBetRightItemBinding
import com.valrato.modules.tv.features.game_playorshare.common.Utils
import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareBetInfo.Answer
import com.valrato.modules.tv.features.game_playorshare.view.GameProgressBar

/**
 * The result of a score bet: both answers with their share of bets, the winning one activated,
 * and on the user's answer the score won ("+") or lost ("-"), left out when the user could not
 * take part (status fail).
 */
class ResultBetScoreAdapter(private val context: Context) : IAdapter<Answer, ResultBetScoreAdapter.ResultViewHolder>() {

    override val differ: AsyncListDiffer<Answer> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Answer>() {
        // Answers are matched by answer_id, so a changed percent or result on the same id rebinds
        // that row in place.
        override fun areItemsTheSame(oldItem: Answer, newItem: Answer) = oldItem.answer_id == newItem.answer_id
        override fun areContentsTheSame(oldItem: Answer, newItem: Answer) = oldItem == newItem
    })

    /**
     * When true, no row shows the user's result value, not even on the answer they picked.
     */
    private var isStatusFail = false

    fun setStatusFail(statusFail: Boolean) {
        // Only stores the flag; rows already bound keep their old result until refreshAllView or a
        // later rebind.
        isStatusFail = statusFail
    }

    /**
     * Rebinds every row, which reruns bindSide and restarts the bar animation on each answer row.
     */
    fun refreshAllView() = notifyItemRangeChanged(0, itemCount)

    inner class ResultViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(answer: Answer) {
            when (binding) {
                is GamePlayOrShareResultBetLeftItemBinding ->
                    bindSide(answer, binding.tvEven, binding.tvEvenValuePercent, binding.tvEvenResult, binding.pbResultEven)
                is GamePlayOrShareResultBetRightItemBinding ->
                    bindSide(answer, binding.tvEven, binding.tvEvenValuePercent, binding.tvEvenResult, binding.pbResultEven)
                is GamePlayOrShareResultBetBetweenItemBinding ->
                    startCountDown(binding.pbCountDown, binding.tsCountDownTime, 0) {}
            }
        }

        private fun bindSide(answer: Answer, name: android.widget.TextView, percent: android.widget.TextView, result: android.widget.TextView, bar: GameProgressBar) {
            // The row is activated only when isBetCorrect is true; false or null leaves it not
            // activated.
            binding.root.isActivated = answer.isBetCorrect == true
            name.text = answer.detail ?: ""
            // A null percent is shown as "0%".
            percent.text = "${answer.percent ?: "0"}%"
            // The bar is driven by the same percent text, parsed through
            // Utils.makeSafeStringToInt, so the label and the bar come from one value.
            bar.setProgressPercentAndRunAnimation(Utils.makeSafeStringToInt(answer.percent ?: "0"))
            if (!isStatusFail && answer.isUserSelected == true) {
                // For example, a correct pick with selectedValue "50" shows "+50" and a wrong one
                // "-50". A null value shows "+0" or "-0".
                result.text = (if (answer.isBetCorrect == true) "+" else "-") + (answer.selectedValue ?: "0")
                com.valrato.modules.util.Utils.show(result)
            } else {
                // The text is cleared as well as hidden, so a recycled row does not keep another
                // answer's result.
                result.text = ""
                com.valrato.modules.util.Utils.hide(result)
            }
        }
    }

    /**
     * The type depends on position alone, never on the answer's content.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> TYPE_LEFT
        ContinueOrShareAdapter.COUNTDOWN_POSITION -> TYPE_BETWEEN
        else -> TYPE_RIGHT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val inflater = LayoutInflater.from(context)
        return ResultViewHolder(
            when (viewType) {
                TYPE_LEFT -> GamePlayOrShareResultBetLeftItemBinding.inflate(inflater, parent, false)
                TYPE_BETWEEN -> GamePlayOrShareResultBetBetweenItemBinding.inflate(inflater, parent, false)
                else -> GamePlayOrShareResultBetRightItemBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) = holder.bind(itemSafe(position))

    companion object {
        private const val TYPE_LEFT = 1
        private const val TYPE_BETWEEN = 2
        private const val TYPE_RIGHT = 3
    }
}
