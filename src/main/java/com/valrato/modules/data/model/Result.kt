/*
 * Models an operation's outcome as a sealed hierarchy: a Success carrying a value and a cached
 * flag, or an Error carrying a message, split into general, connectivity, user and server kinds.
 * Every variant gets data and isSuccess from ResultUtils rather than reading its own fields.
 */
package com.valrato.modules.data.model

import app.result.ResultUtils

/**
 * Because T is covariant, each Error subtype, being a Result<Nothing>, can be returned wherever
 * any Result<T> is expected.
 */
sealed interface Result<out T> {
    val data: T?
    val isSuccess get() = ResultUtils.hasSuccessData(this)

    /**
     * isCached defaults to false unless the producer sets it.
     */
    data class Success<out T>(
        val successData: T,
        val isCached: Boolean = false,
    ) : Result<T> {
        override val data: T?
            get() = ResultUtils.successDataOrNull(this)
    }

    /**
     * Error is not sealed, so a when over it needs an else branch.
     */
    interface Error : Result<Nothing> {
        val message: String

        data class General(override val message: String) : Error {
            /**
             * A Nothing? property can only ever yield null, or throw.
             */
            override val data: Nothing?
                get() = ResultUtils.successDataOrNull(this)
        }

        data class Internet(override val message: String) : Error {
            override val data: Nothing?
                get() = ResultUtils.successDataOrNull(this)
        }
    }

    sealed interface UserError : Error {
        data class RequiredLogin(
            override val message: String,
            val requiredLogin: com.valrato.modules.data.model.RequiredLogin? = null,
        ) : UserError {
            override val data: Nothing?
                get() = ResultUtils.successDataOrNull(this)
        }

        data class RequiredVip(
            override val message: String,
            val requiredVip: com.valrato.modules.data.model.RequiredVip? = null,
        ) : UserError {
            override val data: Nothing?
                get() = ResultUtils.successDataOrNull(this)
        }
    }

    interface ServerError : Error {
        data class ItemNotFound(override val message: String) : ServerError {
            override val data: Nothing?
                get() = ResultUtils.successDataOrNull(this)
        }

        data class MissingParam(override val message: String) : ServerError {
            override val data: Nothing?
                get() = ResultUtils.successDataOrNull(this)
        }

        data class Token(override val message: String) : ServerError {
            override val data: Nothing?
                get() = ResultUtils.successDataOrNull(this)
        }

        data class RateLimit(
            override val message: String,
            val timeLimitInSecond: Long
        ) : ServerError {
            override val data: Nothing?
                get() = ResultUtils.successDataOrNull(this)
        }
    }
}
