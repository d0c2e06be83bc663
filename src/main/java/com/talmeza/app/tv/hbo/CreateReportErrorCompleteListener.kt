/*
 * Singleton completion callback; invoke calls onComplete, whose body performs no work.
 */
package com.talmeza.app.tv.hbo

internal object CreateReportErrorCompleteListener : () -> Unit {
    override fun invoke() {
        onComplete()
    }

    fun onComplete() {
    }
}
