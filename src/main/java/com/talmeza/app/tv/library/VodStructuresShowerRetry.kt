package com.talmeza.app.tv.library

/**
 * Retry handler for empty VOD structure results.
 */
internal class VodStructuresShowerRetry(
    private val shower: VodStructuresShower
) : () -> Unit {
    /**
     * Reloads VOD structures.
     *
     * @return Unit.
     */
    override fun invoke() {
        // Reloads with the key and label this shower was built with.
        shower.fragment.loadVodStructures(shower.key, shower.label)
    }
}
