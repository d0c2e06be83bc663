/*
 * Coupon check result made Parcelable so it can travel in a Bundle or Intent; numbers default to
 * zero and strings to empty.
 */
package com.valrato.modules.domain.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponStatus(
    val status: Int = 0,
    val message: String = "",
    val applyCouponValue: Int = 0,
    val code: String = "",
    val couponType: String = "",
    val value: Int = 0,
    val discountAmount: Int = 0
) : Parcelable
