package com.talmeza.app.tv.login_v2

/**
 * Singleton function discarding two non-null strings and simply returning Unit.
 */
internal object CreatePasswordResultCallback3 : Function2<String, String, Unit> {
	override fun invoke(traceId: String, code: String) = Unit
}
