/*
 * A shared singleton function of no arguments that does nothing when invoked.
 */
package com.talmeza.app.tv.kplus

internal class KPlusFragmentBackgroundPaymentImages4 private constructor() : Function0<Unit> {
    override fun invoke() {}
    companion object {
        val INSTANCE = KPlusFragmentBackgroundPaymentImages4()
    }
}
