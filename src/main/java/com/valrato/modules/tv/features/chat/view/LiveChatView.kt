/*
 * A ConstraintLayout that shows a live chat room: a scrolling message list, a pinned-message bar
 * and an optional viewer-count label. connectToLiveChat hands roomId, userToken and
 * ComponentLiveChatCallback to LiveChatHandler, then starts collecting messageFlow. Socket
 * callbacks emit messages into that flow on the view tree's lifecycle scope. MessageFlowCollector
 * applies each message to MessageAdapter under the mutex and restarts deleteMessageDelayHandler,
 * whose ticks trim old messages and hide the view once nothing is left to show. Call
 * connectToLiveChat only after both ids are set and the view is attached to a tree with a
 * lifecycle owner.
 */
package com.valrato.modules.tv.features.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LivechatViewBinding
import com.valrato.modules.tv.features.chat.adapter.MessageAdapter
import com.valrato.modules.tv.features.chat.model.MessageLiveChat
import com.valrato.modules.tv.features.chat.model.RoomLiveChat
import com.valrato.modules.tv.features.chat.service.LiveChatComponent
import com.valrato.modules.tv.features.chat.service.LiveChatHandler
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LiveChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * One adapter instance is shared by the list, the collector and the delay callback, so adds,
     * deletes and automatic removals all act on the same data.
     */
    private val messageAdapter: MessageAdapter by lazy {
        MessageAdapter(context)
    }
    private val liveChatHandler: LiveChatHandler by lazy {
        LiveChatHandler()
    }

    internal lateinit var binding: LivechatViewBinding
    /**
     * connectToLiveChat needs this and userToken to be non-empty; otherwise it only hides the
     * view.
     */
    var roomId = ""
    var userToken = ""
    /**
     * Set from outside; onCcu writes the viewer count here, and nothing is written while it is
     * null.
     */
    var textViewCCU: TextView? = null
    var isShowBackground = true
    /**
     * Gates the pin bar in showPinnedMessages, and keeps the view visible when the message list
     * empties.
     */
    var showPinChat = false
    /**
     * Greeting text used by onJoin when the room has no chat messages; if this is empty, a string
     * resource is used instead.
     */
    var textPinChatDynamic: String  = ""
    private val componentLiveChatCallBack: ComponentLiveChatCallback by lazy {
        ComponentLiveChatCallback()
    }
    /**
     * SharedFlow delivers every emitted message to the collector in order, including repeated
     * equal messages.
     */
    internal val messageFlow = MutableSharedFlow<MessageLiveChat?>()
    private var collectJob: Job? = null
    /**
     * Held around every adapter change made by MessageFlowCollector, so an add or delete finishes
     * before the next begins.
     */
    internal val mutex: Mutex by lazy {
        Mutex()
    }
    /**
     * Resolved once, on first use. If that first use happens before a lifecycle owner is reachable
     * from this view, the cached value is null and every launch through it is skipped.
     */
    private val coroutineScope by lazy {
        findViewTreeLifecycleOwner()?.lifecycleScope
    }
    /**
     * Its callback is set in setupMessageList; the collector calls start after every added or
     * deleted message.
     */
    internal val deleteMessageDelayHandler : IDelayHandler by lazy {
        IDelayHandler(30000)
    }
    /**
     * Both sides use the same dimension, so the pinned avatar is square.
     */
    private val widthStandingImage: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen._14sdp)
    }
    private val heightStandingImage: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen._14sdp)
    }


    init {
        binding = LivechatViewBinding.inflate(LayoutInflater.from(context), this)
        setupMessageList()
    }

    private fun setupMessageList() {
        binding.vgvMessage.let {
            // Uses one span with reverseLayout true, so position 0 sits at the bottom edge;
            // scrollToTop scrolls to that position.
            it.layoutManager = GridLayoutManager(it.context, 1, RecyclerView.VERTICAL, true)
            it.adapter = messageAdapter
        }
        // Keeps removing old messages on each tick until the list is empty
        deleteMessageDelayHandler.apply {
            this.callback = object : IDelayHandler.Callback {
                override fun onSuccess() {
                    val messageAdapterData = messageAdapter.data()
                    if (messageAdapterData.isNotEmpty()) {
                        // The completion hides the whole view only when this removal emptied the
                        // list and no pin bar must stay visible.
                        messageAdapter.removeMessageAuto  {
                            if (messageAdapter.data().isEmpty() && !showPinChat) {
                                Utils.hide(this@LiveChatView)
                            }
                        }
                        start()
                    } else {
                        stop()
                    }
                }
            }
        }
    }

    fun updateBackground() {
        if(isShowBackground) {
            setBackgroundResource(R.drawable.livechat_message_background)
        } else {
            setBackgroundResource(R.color.color_transparent)
        }
    }

    fun connectToLiveChat() {
        if (roomId.isNotEmpty() && userToken.isNotEmpty()) {
            liveChatHandler.apply {
                // For example, roomId "42" becomes "event_42", while "test" is passed through
                // unchanged.
                this.roomId = if (this@LiveChatView.roomId != "test") "event_${this@LiveChatView.roomId}" else "test"
                this.userToken = this@LiveChatView.userToken
                this.liveChatComponent = componentLiveChatCallBack
            }.initLiveChat()
            // Each call replaces the previous collector on the same flow.
            startCollectingMessages()
            updateBackground()
        } else {
            Utils.hide(this@LiveChatView)
        }
    }

    /**
     * Stops the trimming ticks as well, so a hidden view does not keep removing messages in the
     * background.
     */
    fun disconnectLiveChat() {
        liveChatHandler.stopLiveChat()
        deleteMessageDelayHandler.stop()
        Utils.hide(this@LiveChatView)
    }

    /**
     * Shows only the last pinned message. An empty list, or showPinChat being false, hides clPin
     * instead. Work is launched on the lifecycle scope because onPin can arrive from the socket.
     */
    fun showPinnedMessages(chatMessages: List<MessageLiveChat>) {
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            binding.apply {
                val view = this@LiveChatView
                if (chatMessages.isNotEmpty() && view.showPinChat) {
                    val message = chatMessages.last()
                    // With a null sender, the name, avatar and colours keep their previous values,
                    // but the content text below is still replaced.
                    message.sender?.let { sender ->
                        tvUserName.text = sender.name
                        // The avatar always uses the same fixed image address, whoever the sender
                        // is.
                        ImageProxy.loadImage(
                            view.binding.root.context,
                            "https://static.media.example/img/live_chat_avatar.png",
                            view.widthStandingImage,
                            view.heightStandingImage,
                            ivAvatar
                        )
                        // Admin messages get the admin background and white name text; all others
                        // get the normal background and the user-name colour. The content text is
                        // white either way.
                        if (sender.isAdmin == true) {
                            llContent.background = ResourcesCompat.getDrawable(context.resources, R.drawable.livechat_background_content_by_admin, null)
                            tvUserName.setTextColor(ResourcesCompat.getColor(context.resources, R.color.color_white, null))
                            tvContent.setTextColor(ResourcesCompat.getColor(context.resources, R.color.color_white, null))
                            ivPin.setBackgroundResource(R.drawable.live_chat_chat_pin_white_icon)
                        } else {
                            llContent.background = ResourcesCompat.getDrawable(context.resources, R.drawable.livechat_background_content, null)
                            tvUserName.setTextColor(ResourcesCompat.getColor(context.resources, R.color.color_text_live_chat_user_name, null))
                            tvContent.setTextColor(ResourcesCompat.getColor(context.resources, R.color.color_white, null))
                            ivPin.setBackgroundResource(R.drawable.live_chat_pin_orange_icon)
                        }
                    }
                    tvContent.text = message.message ?: ""
                    Utils.show(binding.clPin)
                } else {
                    Utils.hide(binding.clPin)
                }
            }
        }
    }

    /**
     * Cancelling first ensures only one collector is attached. buffer() lets the launched emit
     * calls finish without waiting for a slow adapter update. If no scope is available, collectJob
     * becomes null and no messages are shown.
     */
    fun startCollectingMessages() {
        try {
            collectJob?.cancel()
            collectJob = coroutineScope?.launch {
                messageFlow.buffer().collect(MessageFlowCollector(this@LiveChatView))
            }
        } catch (e: Exception){
            Logger.debug("%s : %s : -> %s".format("LiveChat", "handle data message", e))
        }
    }

    /**
     * Kept as a separate class holding the view, so the collector reaches the view's internal
     * state only through this reference.
     */
    private class MessageFlowCollector(val view: LiveChatView) : FlowCollector<MessageLiveChat?> {

        override suspend fun emit(value: MessageLiveChat?) {
            handleMessage(value)
        }

        /**
         * Null values are dropped. The view is made visible before the adapter changes, since an
         * earlier trim may have hidden it. A type of "deleted" removes the matching message;
         * anything else is added, then the list scrolls to position 0.
         */
        private suspend fun handleMessage(value: MessageLiveChat?) {
            value?.let {
                view.takeIf {
                    it.visibility != View.VISIBLE
                }?.let {
                    Utils.show(it)
                }
                view.mutex.withLock {
                    if (value.type == "deleted") {
                        view.messageAdapter.deleteMessage(value)
                    } else {
                        view.messageAdapter.addMessage(value) { scrollToTop(view) }
                    }
                    // Restarting here resumes trimming after a tick has stopped the handler on an
                    // empty list.
                    view.deleteMessageDelayHandler.start()
                }
            }
        }

        private fun scrollToTop(view: LiveChatView) = view.binding.let {
            it.vgvMessage.layoutManager?.scrollToPosition(0)
        }
    }

    inner class ComponentLiveChatCallback : LiveChatComponent() {
        /**
         * Posts an admin-flagged "Live Chat" greeting through messageFlow. Its text is the room's
         * first chat entry if there is one; otherwise it is textPinChatDynamic or the support
         * string. No greeting is posted when chatMessages is null, only when it is present but
         * empty.
         */
        override fun onJoin(roomLiveChat: RoomLiveChat?) {
            Logger.debug(if (roomId != "test") "event_${roomId}" else "test")
            roomLiveChat?.let { chat ->
                chat.chatMessages?.let { chatMessages ->
                    val messageText = if(chatMessages.isNullOrEmpty()) {
                        if(textPinChatDynamic.isEmpty()) {
                            context.resources.getString(R.string.livechat_text_message_support)
                        } else textPinChatDynamic
                    } else {
                        chatMessages[0]
                    }
                    MessageLiveChat(
                        sender = MessageLiveChat.Sender(
                            avatar = "https://static.media.example/img/live_chat_avatar.png",
                            name = "Live Chat",
                            isAdmin = true,
                        ),
                        message = messageText
                    ).let {
                        coroutineScope?.launch {
                            messageFlow.emit(it)
                        }
                    }
                }

                // On join, an empty pin list is skipped, so it leaves the pin bar as it was.
                chat.pinMessages?.let { pinMessages ->
                    if(pinMessages.isNullOrEmpty()) return@let
                    showPinnedMessages(pinMessages)
                }
            }
        }

        override fun onSend(messageLiveChat: MessageLiveChat?) {
            messageLiveChat?.let {
                coroutineScope?.launch {
                    messageFlow.emit(messageLiveChat)
                }
            }
        }

        override fun onDelete(messageLiveChat: MessageLiveChat?) {
            messageLiveChat?.let {
                coroutineScope?.launch {
                    messageFlow.emit(messageLiveChat)
                }
            }
        }

        /**
         * Unlike onJoin, this forwards empty lists too, so an empty update hides the pin bar.
         */
        override fun onPin(pinMessages: List<MessageLiveChat>?) {
            pinMessages?.let {
                coroutineScope?.launch {
                    showPinnedMessages(pinMessages)
                }
            }
        }

        override fun onCcu(ccu: String?) {
            // A null count clears the text. The socket calls this off the main thread.
            coroutineScope?.launch {
                textViewCCU?.text = ccu ?: ""
            }
        }
    }

    /**
     * The view must already have layout params, for example from being added to a parent.
     * Reassigning them makes the view request a new layout with the new width.
     */
    fun setWidthView(width: Int) {
        layoutParams.apply {
            this.width = width
        }.let {
            layoutParams = it
        }
    }
}
