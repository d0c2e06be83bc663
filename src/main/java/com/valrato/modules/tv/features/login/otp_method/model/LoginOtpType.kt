/*
 * Parcelable value for one OTP delivery choice, with empty-string defaults and a bundled
 * placeholder drawable kept next to the image string.
 */
package com.valrato.modules.tv.features.login.otp_method.model

import android.os.Parcelable

import androidx.annotation.DrawableRes

import com.valrato.modules.tv.R

import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginOtpType(
    val methodName: String = "",
    val description: String = "",
    val isSuggestMethod: Boolean = false,
    val image: String = "",
    @DrawableRes
    val placeHolder: Int = R.drawable.ic_otp_type_placeholder,
) : Parcelable
