/*
 * Converts data-layer results into the domain Result, in a plain and a suspending variant that
 * share the same branch order. Only Success runs the caller's convert function; each error becomes
 * a domain error with its message kept and any extra detail mapped or copied, so errors never
 * touch the data.
 */
package com.valrato.modules.domain.model

import com.valrato.modules.domain.model.general.RequiredLoginKt
import com.valrato.modules.domain.model.general.RequiredVipKt

/**
 * Maps a data-layer result to the domain one. convert runs only on Success, with the data as both
 * receiver and argument, so callers may write { it.toX() } or { toX() }. Errors keep their
 * message and carry no data.
 */
fun <T, R> com.valrato.modules.data.model.Result<T>.toResult(
    convert: T.(t: T) -> R
): Result<R> {
    // Branches are checked top to bottom, so Internet must stay above the broad Error branch,
    // which turns any remaining error into General and drops its subtype. For example, Success(5)
    // with { it * 2 } yields Success(10), while Internet("offline") yields Internet("offline")
    // without calling convert.
    return when (this) {
        is com.valrato.modules.data.model.Result.UserError -> {
            // The extra VIP or login detail is converted through the general-package helpers
            // rather than copied.
            when (this) {
                is com.valrato.modules.data.model.Result.UserError.RequiredVip -> Result.UserError.RequiredVip(message, RequiredVipKt.toRequiredVip(this.requiredVip))
                is com.valrato.modules.data.model.Result.UserError.RequiredLogin -> Result.UserError.RequiredLogin(message, RequiredLoginKt.toRequiredLogin(this.requiredLogin))
            }
        }
        is com.valrato.modules.data.model.Result.ServerError.ItemNotFound -> Result.ServerError.ItemNotFound(message)
        is com.valrato.modules.data.model.Result.ServerError.RateLimit -> Result.ServerError.RateLimit(message, this.timeLimitInSecond)
        is com.valrato.modules.data.model.Result.Error.Internet -> Result.Error.Internet(this.message)
        is com.valrato.modules.data.model.Result.Error -> Result.Error.General(this.message)
        is com.valrato.modules.data.model.Result.Success -> Result.Success<R>(convert.invoke(this.successData, this.successData))
    }
}

/**
 * The same mapping, called with the data-layer result as its first argument.
 */
@JvmName("toResultOf")
fun <T, R> toResult(result: com.valrato.modules.data.model.Result<T>, convert: T.(t: T) -> R): Result<R> =
    result.toResult(convert)

/**
 * Suspending twin of toResult, so convert may call suspend functions; its branches duplicate
 * toResult's, so a change to one must be made in both.
 */
suspend fun <T, R> com.valrato.modules.data.model.Result<T>.toResultWithSuspend(
    convert: suspend T.(t: T) -> R
): Result<R> {
    return when (this) {
        is com.valrato.modules.data.model.Result.UserError -> {
            when (this) {
                is com.valrato.modules.data.model.Result.UserError.RequiredVip -> Result.UserError.RequiredVip(message, RequiredVipKt.toRequiredVip(this.requiredVip))
                is com.valrato.modules.data.model.Result.UserError.RequiredLogin -> Result.UserError.RequiredLogin(message, RequiredLoginKt.toRequiredLogin(this.requiredLogin))
            }
        }
        is com.valrato.modules.data.model.Result.ServerError.ItemNotFound -> Result.ServerError.ItemNotFound(message)
        is com.valrato.modules.data.model.Result.ServerError.RateLimit -> Result.ServerError.RateLimit(message, this.timeLimitInSecond)
        is com.valrato.modules.data.model.Result.Error.Internet -> Result.Error.Internet(this.message)
        is com.valrato.modules.data.model.Result.Error -> Result.Error.General(this.message)
        is com.valrato.modules.data.model.Result.Success -> Result.Success<R>(convert.invoke(this.successData, this.successData))
    }
}
