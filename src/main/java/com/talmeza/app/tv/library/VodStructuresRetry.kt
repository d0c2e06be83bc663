package com.talmeza.app.tv.library

/**
 * Retry handler for failed VOD structure loading.
 */
internal class VodStructuresRetry(
    private val errorRetry: VodStructuresErrorRetry
) : () -> Unit {
    /**
     * Reloads VOD structures.
     *
     * @return Unit.
     */
    override fun invoke() {
        // Both key and label come from the loader that started this request.
        errorRetry.observer.loader.fragment.loadVodStructures(
            errorRetry.observer.loader.key,
            errorRetry.observer.loader.label
        )
    }
}
