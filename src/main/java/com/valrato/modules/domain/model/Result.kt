/*
 * Models the outcome of a domain operation: either Success holding data or an Error carrying a
 * message, with server and user failures as Error subtypes, some adding a wait time or a
 * required-VIP or required-login detail. Because ServerError and UserError extend Error, a when
 * must check them before any plain Error branch.
 */
package com.valrato.modules.domain.model

import com.valrato.modules.domain.model.general.RequiredLogin as GeneralRequiredLogin
import com.valrato.modules.domain.model.general.RequiredVip as GeneralRequiredVip

interface Result <out T> {

    data class Success <out T>(
        val data: T
    ) : Result <T>

    /**
     * Typed as Result<Nothing>, so with the out variance any error fits a Result of any data type.
     */
    interface Error : Result <Nothing> {

        val message: String

        data class General(
            override val message: String
        ): Error

        data class Internet(
            override val message: String
        ): Error
    }

    interface ServerError : Error {
        data class ItemNotFound(
            override val message: String
        ): ServerError

        data class RateLimit(
            override val message: String,
            val timeLimitInSecond: Long
        ): ServerError
    }

    interface UserError : Error {
        data class RequiredVip(
            override val message: String,
            val requiredVip: GeneralRequiredVip? = null
        ): UserError

        data class RequiredLogin(
            override val message: String,
            val requiredLogin: GeneralRequiredLogin? = null
        ): UserError
    }
}
