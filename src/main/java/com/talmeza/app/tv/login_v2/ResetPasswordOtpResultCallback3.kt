/*
 * Singleton function discarding two non-null strings and simply returning Unit.
 */
package com.talmeza.app.tv.login_v2

internal object ResetPasswordOtpResultCallback3 : Function2<String, String, Unit> {
	override fun invoke(traceId: String, code: String) = Unit
}
