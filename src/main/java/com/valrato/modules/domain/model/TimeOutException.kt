/*
 * Declares a checked-style exception that callers throw or catch for timeouts.
 */
package com.valrato.modules.domain.model

/**
 * The message defaults to empty, so it can be thrown without arguments.
 */
class TimeOutException(message: String = "") : Exception(message)
