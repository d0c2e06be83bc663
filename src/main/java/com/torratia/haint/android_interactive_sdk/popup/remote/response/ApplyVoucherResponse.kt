/*
 * Models the JSON body returned when a voucher is applied, read by Gson: a status code and message
 * wrap a Data payload describing the voucher, which holds a list of VoucherCustomer entries. Only
 * the nested classes are Parcelable, so the payload can travel between Android components without
 * its envelope.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor; keys
 * missing from the JSON keep defaults (statusCode 0, an empty Data), while an explicit JSON null
 * overwrites them.
 */
data class ApplyVoucherResponse(

	@Expose
	@SerializedName("statusCode")
	var statusCode: Int? = 0,

	@Expose
	@SerializedName("data")
	var data: Data? = Data(),

	@Expose
	@SerializedName("message")
	val message: String? = ""

) {

	/**
	 * Absent numeric codes read -1 rather than 0; the key "voucher.customers" is matched
	 * literally, dot included.
	 */
	@Parcelize
	data class Data(

		@Expose
		@SerializedName("uid")
		val uid: String? = "",

		@Expose
		@SerializedName("voucher_code")
		val voucherCode: String? = "",

		@Expose
		@SerializedName("voucher_label")
		val voucherLabel: String? = "",

		@Expose
		@SerializedName("voucher_type")
		val voucherType: Int? = -1,

		@Expose
		@SerializedName("reference_type")
		val referenceType: Int? = -1,

		@Expose
		@SerializedName("target_type")
		val targetType: Int? = -1,

		@Expose
		@SerializedName("condition_type")
		val conditionType: Int? = -1,

		@Expose
		@SerializedName("redeem")
		val redeem: Int? = -1,

		@Expose
		@SerializedName("voucher_value")
		val voucherValue: String? = "",

		@Expose
		@SerializedName("condition_value")
		val conditionValue: String? = "",

		@Expose
		@SerializedName("voucher.customers")
		val voucherCustomers: List<VoucherCustomer>? = ArrayList(),

		@Expose
		@SerializedName("voucher_type_label")
		val voucherTypeLabel: String? = "",

		@Expose
		@SerializedName("reference_type_label")
		val referenceTypeLabel: String? = "",

		@Expose
		@SerializedName("condition_type_label")
		val conditionTypeLabel: String? = "",

		@Expose
		@SerializedName("applied_value")
		val appliedValue: String? = ""


	): Parcelable

	/**
	 * Must be Parcelable because Data's parcelized list holds these.
	 */
	@Parcelize
	data class VoucherCustomer(

		@Expose
		@SerializedName("uid")
		val uid: String? = "",

		@Expose
		@SerializedName("is_activated_phone")
		val isActivatedPhone: Int? = 0,

		@Expose
		@SerializedName("renretia_id")
		val renretiaId: String? = "",

		@Expose
		@SerializedName("customer_name")
		val customerName: String? = "",

		@Expose
		@SerializedName("email")
		val email: String? = "",

		@Expose
		@SerializedName("phone_number")
		val phoneNumber: String? = ""

	): Parcelable

}
