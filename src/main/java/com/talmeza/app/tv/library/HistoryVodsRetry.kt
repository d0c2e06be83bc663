package com.talmeza.app.tv.library

/**
 * Retry handler for failed history VOD loading.
 */
internal class HistoryVodsRetry(
    private val errorRetry: HistoryVodsErrorRetry
) : () -> Unit {
    /**
     * Reloads history VODs.
     *
     * @return Unit.
     */
    override fun invoke() {
        // Reloads with the key held by the loader that started this request.
        errorRetry.observer.loader.fragment.loadHistoryVods(errorRetry.observer.loader.key)
    }
}
