/*
 * Second action given to the preroll display; it also runs the stream check step again.
 */
package com.talmeza.app.tv.player

class VodRetryStep(private val step: VodStreamCheckStep): () -> Unit {
    override fun invoke() {
        step.runStep()
    }
}
