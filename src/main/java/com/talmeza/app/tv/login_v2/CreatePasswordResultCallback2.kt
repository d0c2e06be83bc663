/*
 * Singleton function discarding a string plus nullable string; returns Unit.
 */
package com.talmeza.app.tv.login_v2

internal object CreatePasswordResultCallback2 : Function2<String, String?, Unit> {
	override fun invoke(traceId: String, data: String?) = Unit
}
