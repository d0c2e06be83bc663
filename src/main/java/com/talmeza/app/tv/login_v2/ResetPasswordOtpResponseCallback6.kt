/*
 * Singleton function that accepts a LoginResponse, discards it, and returns Unit.
 */
package com.talmeza.app.tv.login_v2

import com.talmeza.modules.core.remote.response.LoginResponse

internal object ResetPasswordOtpResponseCallback6 : Function1<LoginResponse, Unit> {
	override fun invoke(err: LoginResponse) = Unit
}
