/*
 * Carries the payment flow's navigation arguments as a Gson JSON string, with a helper that
 * rewrites only the packageRequest field inside such a string.
 */
package com.valrato.modules.tv.features.payment_v2.navigation

import com.google.gson.Gson

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for keys the JSON lacks.
 */
data class PaymentArguments(
    val packageId: String = "",
    val fromSource: String = "main",
    val dcbPackageType: String = "svod",
    val idToPlay: String? = "",
    val popupToId: Int = -1,
    val popUpToInclusive: Boolean = true,
    val dataType: String? = "",
    val eventType: String? = "",
    val isPlaySchedules: Boolean = false,
    val idOfSchedules: String = "",
    val refId: String = "",
    val playDirectVod: Boolean = false,
    val isPreview: Int = 0,
    val navigationPaymentPreviewData: String = "",
    var packageRequest: String = "",
) {
    companion object {
        private val gson = Gson()

        fun PaymentArguments.toJson(): String = gson.toJson(this)

        @Suppress("MemberVisibilityCanBePrivate")
        fun fromJson(json: String): PaymentArguments? {
            // Any parse exception is printed and becomes null; an empty string also yields null.
            return try {
                gson.fromJson(json, PaymentArguments::class.java)
            } catch (e: Exception) {
                println(e.message)

                null
            }
        }

        /**
         * Parses, sets packageRequest, then re-serialises every field; unparseable input gives an
         * empty string.
         */
        fun pushPackageRequest(json: String, packageRequest: String): String =
            fromJson(json)?.let {
                it.packageRequest = packageRequest
                it.toJson()
            }.orEmpty()
    }
}
