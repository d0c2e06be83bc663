/*
 * Keeps a newest-first list of live chat messages for a RecyclerView, and follows each insert,
 * change or removal with the matching notify call. addMessage puts a message at the top and then
 * trims the oldest; deleteMessage rewrites a message in place as deleted; removeMessageAuto drops
 * old entries depending on how many distinct senders are present. Each row is bound by
 * MessageViewHolder, which applies admin or normal colours first and then overrides them with any
 * hex colours found in the message's style.
 */
package com.valrato.modules.tv.features.chat.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LivechatItemMessageBinding
import com.valrato.modules.tv.features.chat.model.MessageLiveChat

class MessageAdapter(
    val context: Context,
) : RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {
    /**
     * Index 0 holds the newest message and the last index holds the oldest.
     */
    private var messages = mutableListOf<MessageLiveChat>()

    /**
     * Matches 3 or 6 hex digits after a '#', such as "#fff" or "#1A2B3C"; 8-digit alpha forms fall
     * through to the default colours.
     */
    private val hashHexRegex by lazy { Regex("^#(?:[0-9a-fA-F]{3}){1,2}\$") }
    /**
     * Same digit rule as hashHexRegex, but for strings given without '#', such as "1a2b3c".
     */
    private val hexColorRegex by lazy { Regex("^(?:[0-9a-fA-F]{3}){1,2}\$") }
    private val iconSize by lazy { context.resources.getDimensionPixelSize(R.dimen._14sdp) }
    private val avatarSize by lazy { context.resources.getDimensionPixelSize(R.dimen._14sdp) }

    fun addMessage(
        messageLiveChat: MessageLiveChat,
        callback: () -> Unit = {}
    ) {
        // Inserting at 0 keeps newest-first order; the callback runs before trimming, while the
        // list may still hold one extra item.
        messages.add(0, messageLiveChat)
        notifyItemInserted(0)
        callback.invoke()
        trimToMaxMessages()
    }

    /**
     * Returns the adapter's own list rather than a copy, so later changes show through.
     */
    fun data(): List<MessageLiveChat> = messages

    private val maxMessages = 15

    /**
     * Removes at most one item per call, so a list of 17 only drops to 16.
     */
    fun trimToMaxMessages() {
        if (messages.size > maxMessages) {
            removeMessageAt(messages.size - 1)
        }
    }

    fun deleteMessage(
        messageLiveChat: MessageLiveChat,
    ) {
        if (messages.size > 0) {
            for (i in 0 until messages.size) {
                // Only the first message with a matching id is rewritten.
                if (messages[i].id == messageLiveChat.id) {
                    // Type "deleted" makes bindData draw the replacement text in italics.
                    messages[i] = messages[i].copy(
                        message = context.resources.getString(
                            R.string.livechat_text_delete
                        ),
                        type = "deleted"
                    )
                    notifyItemChanged(i)
                    break
                }
            }
        }
    }

    /**
     * The index must lie within 0 until size, or removeAt throws.
     */
    fun removeMessageAt(index: Int) {
        messages.removeAt(index)
        notifyItemRemoved(index)
    }

    // Drops the oldest message, or the older half of the list when only one or two users are chatting
    fun removeMessageAuto(
        callback: () -> Unit = {}
    ) {
        if (messages.size > 0) {
            // Keeps the first message seen from each sender id; messages whose sender or id is
            // null all count as a single sender.
            val listDistinctUsersId = mutableListOf<MessageLiveChat>()
            val existingIds: MutableSet<Any?> = HashSet()
            messages.forEach {
                if (existingIds.add(it.sender?.id)) {
                    listDistinctUsersId.add(it)
                }
            }
            if (listDistinctUsersId.size > 2) {
                removeMessageAt(messages.size - 1)
            } else {
                // Keeps the newest ceil(size/2) messages: for 7 messages middle is 4 and indices
                // 6, 5 and 4 are removed; for 8, indices 7 down to 4 are removed.
                if (messages.size > 3) {
                    var middle = messages.size%2
                    middle = if (middle == 0) {
                        messages.size / 2
                    } else {
                        (messages.size / 2) + 1
                    }
                    (messages.size -1 downTo middle).forEach {
                        removeMessageAt(it)
                    }
                } else {
                    // With one to three messages from at most two senders, only the oldest is
                    // removed.
                    removeMessageAt(messages.size - 1)
                }
            }
            // Not called when the list was already empty.
            callback.invoke()
        }
    }

    // Color.parseColor only understands #RRGGBB and #AARRGGBB, so #RGB is widened to #RRGGBB
    private fun expandShortHex(color: String): String {
        val digits = color.removePrefix("#")
        // "#ABC" becomes "#AABBCC"; any other length is returned unchanged.
        return if (digits.length == 3) "#" + digits.map { "$it$it" }.joinToString("") else color
    }

    /**
     * Inner, so it can read the adapter's context and sizes.
     */
    inner class MessageViewHolder(val binding: LivechatItemMessageBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: MessageLiveChat) {
            binding.tvUserName.text = data.sender?.name ?: ""
            binding.tvContent.text = data.message ?: ""
            ImageProxy.loadImage(context, data.sender?.avatar ?: "", iconSize, avatarSize, binding.ivAvatar)
            // A sender flagged as admin gets the admin background and white name text; everyone
            // else gets the normal background and the user-name colour.
            if (data.sender?.isAdmin == true) {
                binding.llContent.background =
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.livechat_background_content_by_admin,
                        null
                    )
                binding.tvUserName.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.color_white,
                        null
                    )
                )
                binding.tvContent.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.color_white,
                        null
                    )
                )
            } else {
                binding.llContent.background = ResourcesCompat
                    .getDrawable(
                        context.resources,
                        R.drawable.livechat_background_content,
                        null
                    )
                binding.tvUserName.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.color_text_live_chat_user_name,
                        null
                    )
                )
                binding.tvContent.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.color_white,
                        null
                    )
                )
            }
            // Holders are reused, so alpha and typeface are set on every bind to clear values left
            // over from an earlier message.
            binding.tvUserName.alpha = 1f
            binding.tvContent.setTypeface(
                null,
                if (data.type == "deleted") Typeface.ITALIC else Typeface.NORMAL
            )
            // The style colours are applied after the admin or normal defaults, so they override
            // them, and only when they parse.
            val style = data.style
            if (style != null) {
                val bgColor = style.bgColor
                if (!bgColor.isNullOrEmpty()) {
                    // Upper-cases the value and expands a short form before parsing, so "#abc"
                    // becomes "#AABBCC". Strings that match neither pattern give null and leave
                    // the default background.
                    val parsedColor = when {
                        hashHexRegex.matches(bgColor) -> {
                            Color.parseColor(expandShortHex(bgColor.uppercase()))
                        }

                        hexColorRegex.matches(bgColor) -> {
                            Color.parseColor(expandShortHex("#${bgColor.uppercase()}"))
                        }

                        else -> {
                            null
                        }
                    }
                    if (parsedColor != null) {
                        // Resets to the normal background even for admin messages, then tints it
                        // with the parsed colour using SRC_ATOP.
                        binding.llContent.background = ResourcesCompat
                            .getDrawable(
                                context.resources,
                                R.drawable.livechat_background_content,
                                null
                            )
                        binding.llContent.background
                            .setColorFilter(
                                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                    parsedColor,
                                    BlendModeCompat.SRC_ATOP
                                )
                            )
                    }
                }

                val textColor = style.textColor
                if (!textColor.isNullOrEmpty()) {
                    // Follows the same parsing as the background colour; a valid value recolours
                    // both the name and the content text.
                    val parsedColor = when {
                        hashHexRegex.matches(textColor) -> {
                            Color.parseColor(expandShortHex(textColor.uppercase()))
                        }

                        hexColorRegex.matches(textColor) -> {
                            Color.parseColor(expandShortHex("#${textColor.uppercase()}"))
                        }

                        else -> {
                            null
                        }
                    }
                    if (parsedColor != null) {
                        binding.tvUserName.setTextColor(parsedColor)
                        binding.tvContent.setTextColor(parsedColor)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(
        holder: MessageViewHolder,
        position: Int
    ) {
        // Position indexes straight into messages, so position 0 is the newest message.
        holder.bindData(messages[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageViewHolder {
        val binding = LivechatItemMessageBinding
            .inflate(
                LayoutInflater
                    .from(parent.context),
                parent,
                false
            )
        return MessageViewHolder(binding)
    }
}
