/*
 * Shows landing-page buttons in a RecyclerView, keeping an item with a positive countdown disabled
 * until a per-holder CountDownTimer runs out. Lists come in through submitData and are diffed by
 * AsyncListDiffer, and every item read goes through differ.currentList. Each holder owns at most
 * one timer, which binding and recycling cancel first. Each tick lowers the item's own countdown
 * and rewrites the label; on finish, countdown is set to zero and a rebind enables the button with
 * its plain text. Clicks go to the listener set by addListener or the listener property.
 */
package com.talmeza.app.tv.landing_page.adapter

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.LandingPage
import java.util.concurrent.TimeUnit

class LandingPageAdapter(
    private val context: Context
) :
    RecyclerView.Adapter<LandingPageAdapter.LandingPageViewHolder>() {

    /**
     * Receives the clicked item with its adapter position; while null, clicks do nothing.
     */
    var listener: OnItemClickedListener<LandingPage>? = null

    init {
        // The item dimensions are read but not used
        context.resources.run {
            getDimensionPixelSize(R.dimen.landing_page_item_width)
            getDimensionPixelSize(R.dimen.landing_page_item_height)
        }
    }

    /**
     * Identity uses full LandingPage equality, while content sameness compares only index; the
     * differ uses both to decide which rows to insert, move or rebind.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<LandingPage>() {
        override fun areItemsTheSame(oldItem: LandingPage, newItem: LandingPage): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: LandingPage,
            newItem: LandingPage
        ): Boolean {
            return oldItem.index == newItem.index
        }
    }

    /**
     * Diffs are applied to this adapter, and currentList is the list from the last applied diff,
     * not necessarily the last one submitted.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingPageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_landing_page, parent, false)
        return LandingPageViewHolder(view)
    }

    /**
     * The timer is cancelled first because a reused holder may still run a timer that would keep
     * writing to this button. For example, countdown 5 disables the button and starts a 5000 ms
     * timer, while countdown 0 or below enables it with the item text.
     */
    override fun onBindViewHolder(holder: LandingPageViewHolder, position: Int) {
        differ.currentList[position].run {
            holder.cancelTimer()
            if (countdown > 0) {
                holder.button.isEnabled = false
                holder.startCountDown(countdown)
            } else {
                holder.button.isEnabled = true
                holder.button.text = text
            }
        }
    }

    /**
     * Stops the timer when the view leaves the list, so it cannot tick on a holder later bound to
     * another item.
     */
    override fun onViewRecycled(holder: LandingPageViewHolder) {
        holder.cancelTimer()
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Replacement is asynchronous, so getItemCount reflects the new list only after the diff is
     * applied.
     */
    fun submitData(data: List<LandingPage>) {
        differ.submitList(data)
    }

    inner class LandingPageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var countDownTimer: CountDownTimer? = null
        val button: AppCompatButton = view.findViewById(R.id.bt_item)

        init {
            button.setOnClickListener {
                // The position is NO_POSITION while the holder is being removed or not yet laid
                // out, and indexing currentList with -1 would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClicked(
                    position = adapterPosition,
                    item = differ.currentList[adapterPosition]
                )
            }
        }

        /**
         * Setting the field to null after cancelling makes a second call do nothing.
         */
        fun cancelTimer() {
            countDownTimer?.run {
                cancel()
                countDownTimer = null
            }
        }

        fun startCountDown(countdownInSecond: Int) {
            // Seconds become milliseconds, for example 5 becomes 5000, and a value of zero or
            // below starts no timer.
            val countInMillis = TimeUnit.SECONDS.toMillis(countdownInSecond.toLong())
            if (countInMillis > 0) {
                // Ticks every second, decreasing the item's countdown and showing the remaining seconds
                countDownTimer = object : CountDownTimer(countInMillis, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            Log.d("TESTING", "TICK ${millisUntilFinished}")
                            differ.currentList[adapterPosition].run {
                                // Because the list item itself is changed, a later rebind starts a
                                // timer for only the remaining seconds, so after 2 ticks of a
                                // 5-second countdown it restarts at 3.
                                countdown -= 1
                                // Integer division truncates, so 4300 ms left is shown as 4s.
                                button.text = String.format("%s \t\t|\t\t %ss", text, millisUntilFinished.div(1000))
                            }
                        }
                    }

                    override fun onFinish() {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            Log.d("TESTING", "FINISH")
                            differ.currentList[adapterPosition].run {
                                countdown = 0
                                // The rebind sees countdown 0 and takes the enabled branch of
                                // onBindViewHolder.
                                this@LandingPageAdapter.notifyItemChanged(adapterPosition)
                            }
                        }
                    }
                }
                countDownTimer?.start()
            }
        }
    }

    /**
     * Does the same as assigning listener directly, and passing null stops click delivery.
     */
    fun addListener(listener: OnItemClickedListener<LandingPage>?) {
        this.listener = listener
    }
}
