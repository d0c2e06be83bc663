package com.talmeza.app.tv.library

/**
 * Retry handler for empty history VOD results.
 */
internal class HistoryVodsShowerRetry(
    private val shower: HistoryVodsShower
) : () -> Unit {
    /**
     * Reloads history VODs.
     *
     * @return Unit.
     */
    override fun invoke() {
        // Reloads with the key this shower was built with.
        shower.fragment.loadHistoryVods(shower.key)
    }
}
