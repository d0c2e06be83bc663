/*
 * Shows each LandingPage as a button in a RecyclerView, optionally disabled for a per-item
 * countdown in seconds before it can be pressed. List changes go through the AsyncListDiffer,
 * which matches items by index and compares contents with data-class equality. Each view holder
 * owns at most one CountDownTimer, and bind cancels it before starting a fresh one, because
 * recycled holders would otherwise keep ticking with the previous item's text. Clicks report the
 * current position and item to eventsListener.
 */
package com.valrato.modules.tv.welcome.adapter

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.util.LandingPage
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.LandingPageItemBinding

class LandingPageAdapter : IAdapter<LandingPage, LandingPageAdapter.LandingPageViewHolder>() {

    override val differ: AsyncListDiffer<LandingPage> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<LandingPage>() {
        override fun areItemsTheSame(oldItem: LandingPage, newItem: LandingPage): Boolean {
            // An item keeps its identity by index, so new text or countdown at the same index is
            // treated as a content change, not a removal and insertion.
            return oldItem.index == newItem.index
        }

        override fun areContentsTheSame(oldItem: LandingPage, newItem: LandingPage): Boolean {
            return oldItem == newItem
        }
    })

    inner class LandingPageViewHolder(val binding: LandingPageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        // Null whenever no countdown is running for this holder.
        var countDownTimer: CountDownTimer? = null

        init {
            binding.root.setOnClickListener {
                // absoluteAdapterPosition is -1 while the holder is unbound or being removed, and
                // it can exceed the diffed list during an update, so both bounds are checked
                // before indexing currentList.
                if (absoluteAdapterPosition >= 0 && absoluteAdapterPosition < size()) {
                    // Calls the two-argument onClickedItem overload, so listeners must override
                    // that exact overload to receive these clicks.
                    eventsListener?.onClickedItem(absoluteAdapterPosition, differ.currentList[absoluteAdapterPosition])
                }
            }
        }

        private fun stopCountDown() {
            countDownTimer?.cancel()
            countDownTimer = null
        }

        fun bind(data: LandingPage) {
            val btItem = binding.btItem
            btItem.text = data.text
            btItem.isEnabled = true
            // Cancelling first stops a timer left from this holder's previous item from rewriting
            // the button, and it also clears the null check in startCountDown so a new timer
            // captures the new item.
            stopCountDown()
            startCountDown(btItem, data)
        }

        fun startCountDown(button: Button, landingPageItem: LandingPage) {
            val countdown = landingPageItem.countdown
            // A countdown of zero or less leaves the button enabled (as set in bind) with plain
            // text and creates no timer.
            if (countdown > 0) {
                button.isEnabled = false
                if (countDownTimer == null){
                    // A countdown of 5 gives a 5000 ms timer that ticks about every 1000 ms.
                    countDownTimer = object : CountDownTimer(countdown * 1000L, 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Integer division floors the remaining time, so 4999 ms shows as 4
                            // seconds after the item's text.
                            button.text = String.format("%s \t(%ss)", landingPageItem.text, millisUntilFinished / 1000)
                        }
                        override fun onFinish() {
                            button.isEnabled = true
                            button.text = landingPageItem.text
                        }
                    }
                }

                countDownTimer?.start()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingPageViewHolder {
        val binding = LandingPageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LandingPageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LandingPageViewHolder, position: Int) {
        val item = itemSafe(position)
        holder.bind(item)
    }

}
