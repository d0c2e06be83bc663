/*
 * Connects a delete button and a cancel button to a listener. init stores the request and sets
 * click listeners that pass each click to the request's eventsListener. release clears the stored
 * request but leaves those click listeners on the buttons.
 */
package com.valrato.modules.tv.user_profile.proxy

import android.view.View
import android.widget.Button

class UserProfileConfirmDeleteProxy {
    private var request: Request? = null

    fun init(request: Request) {
        this.request = request.apply {
            btDelete.setOnClickListener {
                onDeleteClick(this, it)
            }

            btCancel.setOnClickListener {
                onCancelClick(this, it)
            }
        }
    }

    fun release() {
        request = null
    }

    data class Request(
        val btDelete: Button,
        val btCancel: Button,
        val eventsListener: EventsListener? = null,
    )

    interface EventsListener {
        fun onClickedDelete()
        fun onClickedCancel()
    }

    companion object {
        private fun onDeleteClick(request: Request, view: View) {
            request.eventsListener?.onClickedDelete()
        }

        private fun onCancelClick(request: Request, view: View) {
            request.eventsListener?.onClickedCancel()
        }
    }
}
