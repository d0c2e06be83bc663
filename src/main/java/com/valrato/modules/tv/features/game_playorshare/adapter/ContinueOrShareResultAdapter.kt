/*
 * Shows the outcome of a continue-or-share round in the same positional layout as
 * ContinueOrShareAdapter: COUNTDOWN_POSITION holds a countdown row and the other positions hold
 * result rows. Each result row shows the answer's percent both as text and as an animated bar, and
 * marks the most-voted answer as activated. The user's own choice is marked selected only after
 * setUserIsTopRank(true). The countdown row is given zero seconds, so startCountDown draws it
 * finished and starts no timer.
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
import com.valrato.modules.tv.databinding.GamePlayOrShareContinueOrShareCountdownItemBinding
import com.valrato.modules.tv.databinding.GamePlayOrShareContinueOrShareResultItemBinding
import com.valrato.modules.tv.features.game_playorshare.common.Utils
import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareContinueOrShare.Answer

/**
 * The votes of a continue-or-share round: each choice with its share, the most voted one
 * activated, the user's own choice selected (for a top-rank user), and the spent countdown between.
 */
class ContinueOrShareResultAdapter(private val context: Context) : IAdapter<Answer, ContinueOrShareResultAdapter.ResultViewHolder>() {

    override val differ: AsyncListDiffer<Answer> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Answer>() {
        override fun areItemsTheSame(oldItem: Answer, newItem: Answer) = oldItem.answer_id == newItem.answer_id
        override fun areContentsTheSame(oldItem: Answer, newItem: Answer) = oldItem == newItem
    })

    /**
     * False by default, so the user's own choice stays unmarked; changing the flag shows only on
     * the next rebind.
     */
    private var isUserTopRank = false

    fun setUserIsTopRank(isTopRank: Boolean) {
        isUserTopRank = isTopRank
    }

    inner class ResultViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(answer: Answer) {
            when (binding) {
                is GamePlayOrShareContinueOrShareResultItemBinding -> {
                    binding.tvOption.text = answer.detail ?: ""
                    // Example: a percent of "35" shows "35%" and animates the bar to 35; a null
                    // percent is shown as "0%".
                    binding.tvValue.text = "${answer.percent ?: "0"}%"
                    binding.pbResult.setProgressPercentAndRunAnimation(Utils.makeSafeStringToInt(answer.percent ?: "0"))
                    binding.root.isActivated = answer.isMaxVote == true
                    binding.root.isSelected = isUserTopRank && answer.isSelected == true
                }
                is GamePlayOrShareContinueOrShareCountdownItemBinding ->
                    startCountDown(binding.pbCountDown, binding.tsCountDownTime, 0) {}
            }
        }
    }

    /**
     * Uses ContinueOrShareAdapter's index, so the result list lines up with the list of choices.
     */
    override fun getItemViewType(position: Int) = if (position == ContinueOrShareAdapter.COUNTDOWN_POSITION) TYPE_COUNTDOWN else TYPE_RESULT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val inflater = LayoutInflater.from(context)
        return ResultViewHolder(
            if (viewType == TYPE_COUNTDOWN) GamePlayOrShareContinueOrShareCountdownItemBinding.inflate(inflater, parent, false)
            else GamePlayOrShareContinueOrShareResultItemBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) = holder.bind(itemSafe(position))

    companion object {
        private const val TYPE_RESULT = 1
        private const val TYPE_COUNTDOWN = 2
    }
}
