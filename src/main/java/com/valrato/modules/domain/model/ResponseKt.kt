/*
 * Converts several remote reply types into the single domain Response, so callers check one shape.
 * Missing fields become 0 or an empty message. Numbers sent as text are parsed in base 10, and
 * text that does not parse also becomes 0. The JvmName sets the class name Java callers use for
 * these functions.
 */
@file:JvmName("ResponseKt")

package com.valrato.modules.domain.model

import com.valrato.modules.data.model.remote.ActiveMarketingPlanBoxResponse
import com.valrato.modules.data.model.remote.SendReportPlayerResponse
import com.valrato.modules.data.model.remote.shoppertainment.ShoppertainmentListDeviceResponse
import com.valrato.modules.data.model.remote.shoppertainment.ShoppertainmentProductResponse
import com.valrato.modules.data.model.remote.user.ChangePasswordResponse
import com.valrato.modules.data.model.remote.user.LogOutResponse
import com.valrato.modules.data.model.remote.user.LoginChangePasswordResponse
import com.valrato.modules.data.model.remote.user.RegisterOtpBoxResponse
import com.valrato.modules.data.model.remote.user.SyncFollowResponse
import com.valrato.modules.data.model.remote.user.VerifyOtpBoxResponse

/**
 * Here the reply's code field fills errorCode.
 */
fun ActiveMarketingPlanBoxResponse.toResponse() = Response(
    status = status ?: 0,
    errorCode = code ?: 0,
    errorMessage = message ?: ""
)

/**
 * errorCode is fixed at 0, so only status and message carry the outcome.
 */
fun SyncFollowResponse.toResponse() = Response(
    status = status ?: 0,
    errorCode = 0,
    errorMessage = message ?: ""
)

fun LogOutResponse.toResponse() = Response(
    status = status ?: 0,
    errorCode = 0,
    errorMessage = message ?: ""
)

fun ChangePasswordResponse.toResponse() = Response(
    status = status ?: 0,
    errorCode = errorCode ?: 0,
    errorMessage = message ?: ""
)

/**
 * The message comes from the nested data and is empty when data or its message is null.
 */
fun LoginChangePasswordResponse.toResponse() = Response(
    status = status ?: 0,
    errorCode = errorCode ?: 0,
    errorMessage = data?.message.orEmpty()
)

fun RegisterOtpBoxResponse.toResponse() = Response(
    status = status ?: 0,
    errorCode = 0,
    errorMessage = message ?: ""
)

fun VerifyOtpBoxResponse.toResponse() = Response(
    status = status ?: 0,
    errorCode = 0,
    errorMessage = message ?: ""
)

/**
 * For example, status "1" gives 1, while "ok" or null gives 0.
 */
fun SendReportPlayerResponse.toResponse() = Response(
    status = status?.toIntOrNull(10) ?: 0,
    errorCode = errorCode?.toIntOrNull(10) ?: 0,
    errorMessage = message ?: ""
)

/**
 * status is fixed at 0 for this reply, and only code is read.
 */
fun ShoppertainmentListDeviceResponse.toResponse() = Response(
    status = 0,
    errorCode = code?.toIntOrNull(10) ?: 0,
    errorMessage = message ?: ""
)

fun ShoppertainmentProductResponse.toResponse() = Response(
    status = 0,
    errorCode = code?.toIntOrNull(10) ?: 0,
    errorMessage = message ?: ""
)
