/*
 * Moves D-pad focus among a search screen's voice button, on-screen keyboard, suggestion grid and
 * result grid. initView stores a Request of views and host callbacks, then wires key and focus
 * listeners onto those views. Methods that read the stored Request do nothing until initView runs
 * and again after destroyView clears it. Key handlers consume arrow presses that would leave a
 * component, and either hand focus to the next visible one or ask the host to expand its side
 * menu.
 */
package com.valrato.modules.tv.features.v2.search

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.IVerticalGridView
import com.valrato.modules.ui.tv.keyboard.IKeyboard
import com.valrato.modules.util.Utils.isShow

class ViewNavigationHandler {
    /**
     * Set only by initView and cleared by destroyView. Listeners read it when an event arrives, so
     * after destroyView they stop forwarding menu expansion.
     */
    private var request: Request? = null
    /**
     * Works on the Request passed in rather than the stored one, so it also works before initView.
     * Focus moves only when isShow() is exactly true, which means a null result counts as hidden.
     */
    fun requestFocusKeyboard(request: Request?) {
        request?.let { r ->
            if (r.keyboardView.isShow() == true) {
                r.keyboardView.requestFocus()
            }
        }
    }

    fun destroyView() {
        request = null
    }

    /**
     * Listeners go onto the views of the Request stored when this is called. Without a stored
     * Request, nothing is attached.
     */
    fun bindListeners() {
        request?.let { r ->
            r.btVoiceSearch.setOnKeyListener { view, keyCode, keyEvent ->
                onVoiceSearchKey(view, keyCode, keyEvent)
            }
            r.vgvSuggest.setEventsListener(object: IEventListener<Any?> {
                override fun dispatchKeyEvents(event: KeyEvent): Boolean {
                    var consume = false
                    // Only ACTION_DOWN is handled; every other action returns false and is left to
                    // the grid.
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        when (event.keyCode) {
                            KeyEvent.KEYCODE_DPAD_LEFT -> {
                                consume = true
                                request?.expandMenuNavigation?.expandMenuNavigation()
                            }
                            KeyEvent.KEYCODE_DPAD_DOWN -> {
                                // With no adapter the event is not consumed. Example with 5 items:
                                // at position 4, DOWN sends focus to vgvItem if shown, otherwise
                                // back to vgvSuggest, so focus stays in the grid. At positions 0–3
                                // the event is not consumed and the grid scrolls.
                                val count = r.vgvSuggest.adapter?.itemCount ?: return false
                                if (r.vgvSuggest.selectedPosition == count - 1) {
                                    consume = true
                                    if (r.vgvItem.isShow() == true) {
                                        r.vgvItem.requestFocus()
                                    } else {
                                        r.vgvSuggest.requestFocus()
                                    }
                                }
                            }
                        }
                    }
                    return consume
                }
            })
            r.vNextFocusKeyboard.setOnFocusChangeListener { view, hasFocus ->
                onNextFocusKeyboardChanged(r, view, hasFocus)
            }
        }
    }

    fun initView(request: Request) {
        this.request = request
        bindListeners()
    }

    /**
     * When neither the keyboard nor the result grid holds focus, either directly or through a
     * descendant, focus goes to the keyboard if it is shown.
     */
    fun nextFocusBeforeHideSuggestKeyword() {
        request?.apply {
            if (!this.keyboardView.isFocused && !this.keyboardView.hasFocus() &&
                !this.vgvItem.isFocused && !this.vgvItem.hasFocus()) {
                if (this.keyboardView.isShow() == true) this.keyboardView.requestFocus()
            }
        }
    }

    /**
     * Returns true whenever a Request is stored, even when nothing moves because the suggestion
     * grid, keyboard or voice button already has focus. Otherwise focus goes to the suggestion
     * grid when it has items, after 300 ms by default, or straight to the keyboard when it has
     * none.
     */
    fun requestTopComponent(selectLast: Boolean, delayed: Boolean = true): Boolean {
        var hasValue = false
        request?.apply {
            if (!this.vgvSuggest.isFocused && !this.vgvSuggest.hasFocus() &&
                !this.keyboardView.isFocused && !this.keyboardView.hasFocus() &&
                !this.btVoiceSearch.isFocused) {
                val count = this.vgvSuggest.adapter?.itemCount ?: 0
                if (count > 0) {
                    if (delayed) {
                        // The posted call reads the stored Request when it runs, so a destroyView
                        // within the 300 ms turns it into a no-op.
                        this.vgvSuggest.postDelayed({ delayedRequestFocusSuggestKeyword(selectLast) }, 300)
                    } else {
                        requestFocusSuggestKeyword(selectLast)
                    }
                } else {
                    keyboardView.requestFocus()
                }
            }
            hasValue = true
        }
        return hasValue
    }

    fun requestFocusSuggestKeyword(selectLast: Boolean = true) {
        request?.apply {
            this.vgvSuggest?.apply {
                var size = this.adapter?.itemCount ?: 0
                // The predecrement selects itemCount - 1; for example, 3 items select position 2.
                // An empty or missing adapter gives -1.
                if (selectLast) this.setSelectedPosition(--size)
                if (this.isShow() == true) this.requestFocus()
            }
        }
    }

    private fun delayedRequestFocusSuggestKeyword(selectLast: Boolean) {
        requestFocusSuggestKeyword(selectLast)
    }

    /**
     * RIGHT, DOWN and LEFT on ACTION_DOWN are consumed even when no Request is stored. Other keys,
     * and any key-up, return false.
     */
    private fun onVoiceSearchKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    requestFocusKeyboard(request)
                    return true
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    request?.apply {
                        if (this.vgvSuggest.isShow() == true) {
                            this.vgvSuggest.requestFocus()
                        } else {
                            requestFocusKeyboard(this)
                        }
                    }
                    return true
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    request?.expandMenuNavigation?.expandMenuNavigation()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Runs when focus lands on vNextFocusKeyboard. It cancels the pending delayed keyboard search,
     * then passes focus on to the suggestion grid, or to the host menu when the grid is hidden.
     * The menu callback comes from the stored Request, not the parameter.
     */
    private fun onNextFocusKeyboardChanged(request: Request, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            request.onCancelDelaySearchKeyboard.onCancelDelaySearchKeyboard()
            if (request.vgvSuggest.isShow() == true) {
                request.vgvSuggest.requestFocus()
            } else {
                this.request?.expandMenuNavigation?.expandMenuNavigation()
            }
        }
    }

    /**
     * Views and host callbacks the handler navigates between. As a data class, two Requests
     * compare equal by all ten fields.
     */
    data class Request(val tvSearch: TextView,
                  val keyboardView: IKeyboard,
                  val btVoiceSearch: View,
                  val bgAnimationListening: View,
                  val bgAnimationSearching: View,
                  val vgvSuggest: IVerticalGridView,
                  val vgvItem: IVerticalGridView,
                  val vNextFocusKeyboard: View,
                  val expandMenuNavigation: SearchFacade.ExpandMenuNavigation,
                  val onCancelDelaySearchKeyboard: SearchFacade.OnCancelDelaySearchKeyboard)
}
