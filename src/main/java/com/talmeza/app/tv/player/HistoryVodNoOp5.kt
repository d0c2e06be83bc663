package com.talmeza.app.tv.player

import com.talmeza.modules.core.model.HistoryVodAll

/**
 * Ignores a VOD history result.
 */
object HistoryVodNoOp5 : (HistoryVodAll) -> Unit {
    /**
     * Discards the history result without touching the fragment.
     */
    override fun invoke(it: HistoryVodAll) = Unit
}
