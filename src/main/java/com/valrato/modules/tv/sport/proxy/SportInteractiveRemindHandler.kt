package com.valrato.modules.tv.sport.proxy

import com.valrato.modules.util.fplay.SharedPreferences

/**
 * Keeps the sport interactive remind from showing again: once the remind dialog is up, the
 * "showed" flag is stored, so later matches do not open it. In debug mode the flag is left
 * unset, so the remind shows every time.
 */
class SportInteractiveRemindHandler(private val debugMode: Boolean) {

    class Request(val sharedPreferences: SharedPreferences)

    sealed interface Action {
        object RefreshRemindDate : Action
    }

    interface EventsListener {
        fun refreshRequest(): Request

        /** Returns true when the listener stored the remind itself. */
        fun refreshRemindDate(): Boolean

        fun canShow(): Boolean = true
    }

    private var eventsListener: EventsListener? = null

    fun setEventsListener(eventsListener: EventsListener?) {
        this.eventsListener = eventsListener
    }

    fun sendAction(action: Action) {
        val listener = eventsListener ?: return
        when (action) {
            Action.RefreshRemindDate -> {
                if (debugMode || !listener.canShow() || listener.refreshRemindDate()) return
                listener.refreshRequest().sharedPreferences.saveSportInteractiveIsShowedRemind(true)
            }
        }
    }
}
