package com.talmeza.app.tv.player

import com.talmeza.modules.core.model.HistoryVodAll

/**
 * Ignores a VOD history result.
 */
object HistoryVodNoOp6 : (HistoryVodAll) -> Unit {
    /**
     * Accepts the history result and drops it, with no side effects.
     */
    override fun invoke(it: HistoryVodAll) = Unit
}
