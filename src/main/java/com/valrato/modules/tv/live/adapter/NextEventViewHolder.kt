/*
 * Binds one upcoming-event row and routes the focus view's click, focus and key events to listener
 * objects that also hold the adapter. As a lifecycle observer, it removes its event from the
 * adapter's shared list when the owner stops and cancels that event's countdown timer. The title,
 * status and image views are resolved lazily on first access.
 */
package com.valrato.modules.tv.live.adapter

import V9.HolderClickListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.torratia.haint.android_interactive_sdk.popup.ui.receiveSample.adapter.HolderFocusListener
import com.torratia.haint.android_interactive_sdk.popup.utils.HolderKeyListener
import la.EventItem
import la.NextEventAdapter
import la.ViewInitializer
import y8.ItemNextEventBinding

class NextEventViewHolder(private val adapter: NextEventAdapter, private val binding: ItemNextEventBinding) : RecyclerView.ViewHolder(binding.root), DefaultLifecycleObserver {

    val titleView by lazy(ViewInitializer(this, 3))
    val statusView by lazy(ViewInitializer(this, 1))
    val imageView by lazy(ViewInitializer(this, 0))
    val imageView2 by lazy(ViewInitializer(this, 2))
    var currentEvent: EventItem? = null


    init {
        binding.focusView.apply {
            setOnClickListener(HolderClickListener(7, this@NextEventViewHolder, adapter))
            onFocusChangeListener = HolderFocusListener(17, this@NextEventViewHolder, adapter)
            setOnKeyListener(HolderKeyListener(adapter, 24))
        }
    }

    /**
     * Locks on the adapter's eventList so the removal does not interleave with other code
     * synchronizing on that list. Only the first entry whose id equals currentEvent's id is
     * removed. If currentEvent is null, a null item or an item with a null id matches, because
     * both sides are null. In that case no timer is cancelled.
     */
    fun removeFromAdapter() {
        synchronized(adapter.eventList) {
            val iterator = adapter.eventList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item?.id == currentEvent?.id) {
                    iterator.remove()
                    break
                }
            }
            currentEvent?.countDownTimer?.cancel()
            currentEvent?.countDownTimer = null
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        removeFromAdapter()
    }

}
