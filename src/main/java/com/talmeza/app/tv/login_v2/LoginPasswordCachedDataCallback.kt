package com.talmeza.app.tv.login_v2

import com.talmeza.modules.core.remote.response.LoginResponse

/**
 * Singleton function that accepts a LoginResponse, discards it, and returns Unit.
 */
internal object LoginPasswordCachedDataCallback : Function1<LoginResponse, Unit> {
	override fun invoke(err: LoginResponse) = Unit
}
