/*
 * Plain Exception subclass with an optional message, so callers can catch this case by type.
 */
package com.valrato.modules.domain.model

class NoDataToLoadException(message: String = "") : Exception(message)
