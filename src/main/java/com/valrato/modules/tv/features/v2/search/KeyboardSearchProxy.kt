/*
 * Connects an on-screen keyboard to a search text view and turns its text events into search
 * actions sent through SearchActionDispatcher. initView stores the Request and binds the keyboard
 * callback. Text of three or more characters waits 1500 ms before a Full search, while shorter
 * non-empty text cancels that wait and asks for suggestions at once. Done and delete-all stop any
 * pending wait and search immediately, and destroyView clears the request and resets the delay
 * handler.
 */
package com.valrato.modules.tv.features.v2.search

import searchaction.SearchActionDispatcher
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.valrato.modules.tv.handler.BlockViewModel
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.ui.tv.keyboard.IKeyboard
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback

class KeyboardSearchProxy {
    companion object {
        const val MINIMUM_KEYWORD_LENGTH_AUTO_SEARCH = 3   // Minimum keyword length auto search
        const val TIMEOUT_KEYBOARD_SEARCH_IN_MILLISECOND = 1500L    // Time out keyboard search in millisecond

        private fun createDelayHandler(): IDelayHandler {
            return IDelayHandler(TIMEOUT_KEYBOARD_SEARCH_IN_MILLISECOND)
        }
    }

    private val delayHandlerLazy = lazy { createDelayHandler() }
    private val delayHandler by delayHandlerLazy

    /**
     * Set by initView and cleared by destroyView; callbacks read it at event time, so events after
     * destroyView dispatch nothing.
     */
    private var request: Request? = null

    data class Request(
        val tvSearch: TextView,
        val keyboardView: IKeyboard,
        val onSearchAction: SearchFacade.OnSearchAction
    )

    // --------------------------------------------------------------------------------------------
    // <editor-fold desc="Delay Handler">
    // --------------------------------------------------------------------------------------------
    fun addViewLifecycleOwner(
        lifecycle: Lifecycle
    ) {
        lifecycle.addObserver(delayHandler)
    }

    /**
     * Example: "abc" (length 3) arms the delay and later sends a Full search, "ab" sends a Suggest
     * search now, and "" sends nothing unless isCallFull, which sends a Full search for the empty
     * keyword.
     */
    fun processOnTextKeyboardChange(keyword: String, r: Request?, isCallFull: Boolean = false) {
        if (keyword.length >= KeyboardSearchProxy.MINIMUM_KEYWORD_LENGTH_AUTO_SEARCH) {
            delayHandler.apply {
                // Each call replaces the callback before start, so a later keyword overwrites the
                // one an earlier pending delay would have sent.
                callback = object : IDelayHandler.Callback {
                    override fun onSuccess() {
                        r?.apply {
                            SearchActionDispatcher.dispatch(
                                onSearchAction,
                                SearchFacade.SearchSourceType.Keyboard(
                                    keyword,
                                    BlockViewModel.RefreshPageSearchType.Full
                                )
                            )
                        }
                    }
                }
            }.start()
        } else {
            // Stopping first keeps an older, longer keyword from firing a Full search after the
            // text drops below three characters.
            stopDelaySearchKeyboard()
            if (keyword.isNotEmpty() || isCallFull) {
                r?.apply {
                    SearchActionDispatcher.dispatch(
                        onSearchAction,
                        SearchFacade.SearchSourceType.Keyboard(
                            keyword,
                            if (isCallFull) BlockViewModel.RefreshPageSearchType.Full
                            else BlockViewModel.RefreshPageSearchType.Suggest
                        )
                    )
                }
            }
        }
    }

    fun destroyView() {
        this.request = null
        delayHandler.reset()
    }

    fun bindKeyboardCallback() {
        request?.apply {
            // With no request bound, this method does nothing.
            keyboardView.setTargetView(tvSearch)
            keyboardView.setKeyboardCallback(object : IKeyboardCallback {
                override fun onText(result: String) {
                    processOnTextKeyboardChange(result.trimQuery(), this@KeyboardSearchProxy.request)
                }

                override fun onDone(result: String) {
                    // Cancelling the pending delay stops it from firing after this search; the
                    // extra true argument is passed only on this path.
                    stopDelaySearchKeyboard()
                    val query = result.trimQuery()
                    if (query.isNotEmpty()) {
                        this@KeyboardSearchProxy.request?.apply {
                            SearchActionDispatcher.dispatch(
                                onSearchAction,
                                SearchFacade.SearchSourceType.Keyboard(
                                    query,
                                    BlockViewModel.RefreshPageSearchType.Full,
                                    true
                                )
                            )
                        }
                    }
                }

                // isCallFull comes from the untrimmed text, so deleting the last character sends a
                // Full search for "", while text made only of spaces trims to "" and sends
                // nothing.
                override fun onDelete(result: String) {
                    processOnTextKeyboardChange(
                        result.trimQuery(),
                        this@KeyboardSearchProxy.request,
                        result.isEmpty()
                    )
                }

                // Unlike onDone, an empty keyword is still dispatched here.
                override fun onDeleteAll(result: String) {
                    stopDelaySearchKeyboard()
                    this@KeyboardSearchProxy.request?.apply {
                        SearchActionDispatcher.dispatch(
                            onSearchAction,
                            SearchFacade.SearchSourceType.Keyboard(
                                result.trimQuery(),
                                BlockViewModel.RefreshPageSearchType.Full
                            )
                        )
                    }
                }
            })
        }
    }

    fun initView(request: Request) {
        this.request = request
        bindKeyboardCallback()
    }

    fun stopDelaySearchKeyboard() {
        delayHandler.stop()
    }

    // Trims the query but keeps a single trailing space if the original text ended with one
    fun String.trimQuery(): String {
        // Example: "abc  " gives "abc " and all-space text gives "", so "ab " counts as three
        // characters and arms the delay.
        val endsWithSpace = endsWith(" ")
        val trimmed = trim()
        return if (trimmed.isNotEmpty() && endsWithSpace) "$trimmed " else trimmed
    }
}
