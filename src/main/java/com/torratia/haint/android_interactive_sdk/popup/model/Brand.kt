/*
 * Parcelable brand record that Gson maps from the JSON keys uid and brand_name; both fields are
 * mutable and nullable.
 */
package com.torratia.haint.android_interactive_sdk.popup.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Brand(
	@SerializedName("uid")
	@Expose
	var uid: String? = "",
	@SerializedName("brand_name")
	@Expose
	var name: String? = ""
): Parcelable
