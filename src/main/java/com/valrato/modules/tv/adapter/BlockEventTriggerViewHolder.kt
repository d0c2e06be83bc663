/*
 * Binds a Block's event-trigger data into a TV card. When the data is present, it loads the
 * background, sets up the control and skip buttons and shows the container; when it is absent, it
 * hides the container. Both button clicks go to the optional listener as an Item that carries the
 * trigger data: position 0 for control and 1 for skip. Focus that lands on the card is passed on
 * to the control button.
 */
package com.valrato.modules.tv.adapter

import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.ImageUrlHelper
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.BlockEventTriggerBinding
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils

class BlockEventTriggerViewHolder(val binding: BlockEventTriggerBinding, private val listener: IEventListener<Item>? = null) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Resolved once from the root view's context and used only for the background image's height
     * dimension.
     */
    private val resources by lazy { binding.root.context.resources }

    init {
        // Forward focus from the card to its control button
        binding.cvContainer.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.btControl.requestFocus()
            }
        }
    }

    /**
     * With null trigger data, only clContainer is hidden; the buttons and background keep whatever
     * an earlier bind left on this recycled holder.
     */
    fun bind(data: Block) {
        data.eventTriggerData?.let {
            loadBackground(data)
            bindControlButton(data)
            Utils.show(binding.clContainer)
        } ?: Utils.hide(binding.clContainer)
    }

    private fun bindControlButton(data: Block) {
        // Only the first button is used. With no buttons, the control button is hidden.
        if (data.eventTriggerData != null && !data.eventTriggerData?.buttons.isNullOrEmpty()) {
            val firstButton = data.eventTriggerData?.buttons?.firstOrNull()
            binding.btControl.also { bt ->
                bt.text = firstButton?.title ?: ""
                bt.setOnClickListener {
                    listener?.onClickedItem(
                        0, Item(id = "control", type = "event_trigger", convertObject = data.eventTriggerData)
                    )
                }
                // Returning false lets the key event go on to normal focus handling, so a left
                // press both asks the listener to expand its menu and still moves focus.
                bt.setOnKeyListener { _, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        when (keyCode) {
                            KeyEvent.KEYCODE_DPAD_LEFT -> {
                                listener?.canExpandMenu()
                            }

                            else -> {
                                //Do nothing
                            }
                        }
                    }
                    false
                }
                bt.invalidate()
                Utils.show(bt)
                // Focus is pulled onto the control button on every bind where it is shown.
                bt.requestFocus()
            }
        } else {
            Utils.hide(binding.btControl)
            binding.btControl.setOnClickListener(null)
        }
        binding.btSkip.also { bt ->
            bt.setOnClickListener {
                listener?.onClickedItem(
                    1, Item(id = "skip", type = "event_trigger", convertObject = data.eventTriggerData, blockId = data.uniqueId)
                )
            }
            // Skip is shown whenever trigger data exists, even when there are no buttons and the
            // control button is hidden.
            data.eventTriggerData?.let {
                Utils.show(bt)
            }
        }
    }

    private fun loadBackground(data: Block) {
        // Clearing first means a recycled holder does not keep the previous block's image while
        // loading, or when this block has no background.
        binding.ivBackground.setImageDrawable(null)
        data.eventTriggerData?.backgroundInBlock.takeIf { !it.isNullOrEmpty() }?.let {
            ImageUrlHelper.loadImage(
                ImageProxy, binding.root.context, data.eventTriggerData?.backgroundInBlock, 0, resources.getDimensionPixelSize(R.dimen._89sdp), binding.ivBackground, true, false
            )
        }
    }
}
