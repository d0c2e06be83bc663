/*
 * Describes one payment tracking event that Moshi turns into JSON, with every wire field a string
 * defaulting to empty. The info value is marked transient, so Moshi leaves it out of the JSON and
 * only hands it to the Infor superclass constructor.
 */
package com.valrato.modules.tracking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses the Json names as keys, so renaming a property leaves its key
 * unchanged. The keys mix capitalised and snake_case forms, so each must match exactly. A key
 * missing from the input falls back to its empty default.
 */
@JsonClass(generateAdapter = true)
data class PaymentInfo(
    @Transient val info: Infor = Infor(),
    @Json(name = "LogId") val logId: String = "",
    @Json(name = "AppId") val appId: String = "",
    @Json(name = "AppName") val appName: String = "",
    @Json(name = "Screen") val screen: String = "",
    @Json(name = "Event") val event: String = "",
    @Json(name = "Method") val method: String = "",
    @Json(name = "PromoCode") val promoCode: String = "",
    @Json(name = "MonthPrepaid") val monthPrepaid: String = "",
    @Json(name = "ItemId") val itemId: String = "",
    @Json(name = "ItemName") val itemName: String = "",
    @Json(name = "Price") val price: String = "",
    @Json(name = "Type") val type: String = "",
    @Json(name = "RefItemId") val refItemId: String = "",
    @Json(name = "plan_id") val planId: String = "",
    @Json(name = "transaction_id") val transactionId: String = "",
    @Json(name = "SubMenuId") val subMenuId: String = "",
    @Json(name = "function_session") val functionSession: String = "",
    @Json(name = "ErrCode") val errorCode: String = "",
    @Json(name = "ErrMessage") val errorMessage: String = "",
    // the payment room's debug event (NotificationPaymentResult)
    @Json(name = "ModuleId") val moduleId: String = "",
    @Json(name = "ModuleName") val moduleName: String = "",
    @Json(name = "Action") val action: String = "",
    @Json(name = "LogType") val logType: String = "",
    @Json(name = "Data") val data: String = "",
    @Json(name = "Messages") val messages: String = "",
) : Infor(info)
