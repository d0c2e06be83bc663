/*
 * Exception with an optional message; in this package its name takes precedence over Kotlin's own
 * RuntimeException.
 */
package com.valrato.modules.domain.model

class RuntimeException(
    message: String = ""
) : Exception(message)
