package com.talmeza.app.tv.library

/**
 * Callback object that does nothing when invoked.
 */
internal object VodsByStructureIdNoop : () -> Unit {
    /**
     * Does nothing.
     *
     * @return Unit.
     */
    override fun invoke() {
    }
}
