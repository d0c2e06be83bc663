package com.talmeza.app.tv.player

import com.talmeza.modules.core.model.HistoryVodAll

/**
 * Ignores a VOD history result.
 */
object HistoryVodNoOp8 : (HistoryVodAll) -> Unit {
    /**
     * Ignores the result; every field of it is left unused.
     */
    override fun invoke(it: HistoryVodAll) = Unit
}
