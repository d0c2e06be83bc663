/*
 * Answers false every time it is asked whether the user skipped the intro.
 */
package com.talmeza.app.tv.util

internal object NotSkippedIntro : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
