package com.talmeza.app.tv.login_v2

import com.talmeza.modules.core.remote.response.LoginResponse

/**
 * Singleton function taking a LoginResponse, ignoring it and returning Unit immediately.
 */
internal object LoginPasswordFastAccessDataCallback : Function1<LoginResponse, Unit> {
	override fun invoke(response: LoginResponse) = Unit
}
