/*
 * Position supplier that always reports zero.
 */
package com.talmeza.app.tv.util

internal object ZeroPosition : () -> Long {
    override fun invoke() = 0L
}
