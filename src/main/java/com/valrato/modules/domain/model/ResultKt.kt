package com.valrato.modules.domain.model

import com.valrato.modules.domain.model.general.toRequiredLogin
import com.valrato.modules.domain.model.general.toRequiredVip

/**
 * Maps a data-layer result to the domain one. convert runs only on Success. Errors keep their
 * message and carry no data.
 */
fun <T, R> com.valrato.modules.data.model.Result<T>.toResult(
    convert: (t: T) -> R
): Result<R> {
    return when (this) {
        is com.valrato.modules.data.model.Result.UserError -> {
            when (this) {
                is com.valrato.modules.data.model.Result.UserError.RequiredVip -> Result.UserError.RequiredVip(message, this.requiredVip.toRequiredVip())
                is com.valrato.modules.data.model.Result.UserError.RequiredLogin -> Result.UserError.RequiredLogin(message, this.requiredLogin.toRequiredLogin())
            }
        }
        is com.valrato.modules.data.model.Result.ServerError.ItemNotFound -> Result.ServerError.ItemNotFound(message)
        is com.valrato.modules.data.model.Result.ServerError.RateLimit -> Result.ServerError.RateLimit(message, this.timeLimitInSecond)
        is com.valrato.modules.data.model.Result.Error.Internet -> Result.Error.Internet(this.message)
        is com.valrato.modules.data.model.Result.Error -> Result.Error.General(this.message)
        is com.valrato.modules.data.model.Result.Success -> Result.Success<R>(convert.invoke(this.successData))
    }
}

/**
 * Same mapping as toResult, but convert may suspend.
 */
suspend fun <T, R> com.valrato.modules.data.model.Result<T>.toResultWithSuspend(
    convert: suspend (t: T) -> R
): Result<R> {
    return when (this) {
        is com.valrato.modules.data.model.Result.UserError -> {
            when (this) {
                is com.valrato.modules.data.model.Result.UserError.RequiredVip -> Result.UserError.RequiredVip(message, this.requiredVip.toRequiredVip())
                is com.valrato.modules.data.model.Result.UserError.RequiredLogin -> Result.UserError.RequiredLogin(message, this.requiredLogin.toRequiredLogin())
            }
        }
        is com.valrato.modules.data.model.Result.ServerError.ItemNotFound -> Result.ServerError.ItemNotFound(message)
        is com.valrato.modules.data.model.Result.ServerError.RateLimit -> Result.ServerError.RateLimit(message, this.timeLimitInSecond)
        is com.valrato.modules.data.model.Result.Error.Internet -> Result.Error.Internet(this.message)
        is com.valrato.modules.data.model.Result.Error -> Result.Error.General(this.message)
        is com.valrato.modules.data.model.Result.Success -> Result.Success<R>(convert.invoke(this.successData))
    }
}
