/*
 * A file-private () -> Boolean object that always returns false.
 */
package com.talmeza.app.tv

private data object RequestFocusAction : () -> Boolean {

    override fun invoke() = false

}
