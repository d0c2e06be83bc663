/*
 * Abstract base for login replies; subclasses may override its four open properties, and its
 * numeric fields default to zero.
 */
package com.valrato.modules.domain.model.user.login

abstract class LoginV2Response(
	open val status: Int = 0,
	open val title: String = "",
	open val message: String = "",
	open val statusCode: Int = 0,
)
