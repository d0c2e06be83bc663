/*
 * Defines the callbacks that receive live chat events: every hook has an empty default body, so a
 * subclass overrides only the events it handles. The payload parameters are nullable, and calls
 * arrive from the socket event threads.
 */
package com.valrato.modules.tv.features.chat.service

import com.valrato.modules.tv.features.chat.model.EmoteLiveChat
import com.valrato.modules.tv.features.chat.model.MessageLiveChat
import com.valrato.modules.tv.features.chat.model.RoomLiveChat

abstract class LiveChatComponent {
    open fun onJoin(roomLiveChat: RoomLiveChat?){}
    open fun onSend(messageLiveChat: MessageLiveChat?) {}
    open fun onDelete(messageLiveChat: MessageLiveChat?) {}
    open fun onPin(listMessageLiveChat: List<MessageLiveChat>?) {}
    open fun onAccepted(roomId: String) {}
    open fun onRejected(roomId: String) {}
    open fun onKicked(roomId: String) {}
    open fun onAction(emoteLiveChat: EmoteLiveChat?) {}
    open fun onCcu(ccu: String?) {}
}
