package com.talmeza.app.tv.login_v2

/**
 * Singleton function discarding a string plus nullable string; returns Unit.
 */
internal object LoginPasswordRequiredLoginCallback : Function2<String, String?, Unit> {
	override fun invoke(traceId: String, data: String?) = Unit
}
