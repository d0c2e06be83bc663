/*
 * Holds the parsed reply of a voucher-list request. Gson fills a ListVoucherResponse with a status
 * code, a message and a list of Data vouchers, and each voucher carries its own list of
 * VoucherCustomer entries. Every class here is Parcelable through @Parcelize, so a parsed reply or
 * a single voucher can go into a Bundle or Intent without parsing again.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor for Gson to
 * use. A key absent from the JSON then keeps its default, such as 0 or an empty list, but an
 * explicit JSON null still sets the field to null.
 */
@Parcelize
data class ListVoucherResponse(
    @SerializedName("statusCode")
    @Expose
    var statusCode: Int? = 0,

    @SerializedName("data")
    @Expose
    var data: MutableList<Data>? = mutableListOf(),

    @SerializedName("message")
    @Expose
    var message: String? = ""
) : Parcelable {

    /**
     * The integer codes default to -1, so a missing key stays distinct from a sent 0. Gson matches
     * the "voucher.customers" key as one literal name, not as a nested path.
     */
    @Parcelize
    data class Data(
        @SerializedName("uid")
        @Expose
        var uid: String? = "",

        @SerializedName("voucher_code")
        @Expose
        var voucherCode: String? = "",

        @SerializedName("voucher_label")
        @Expose
        var voucherLabel: String? = "",

        @SerializedName("voucher_type")
        @Expose
        var voucherType: Int? = -1,

        @SerializedName("reference_type")
        @Expose
        var referenceType: Int? = -1,

        @SerializedName("target_type")
        @Expose
        var targetType: Int? = -1,

        @SerializedName("condition_type")
        @Expose
        var conditionType: Int? = -1,

        @SerializedName("redeem")
        @Expose
        var redeem: Int? = -1,

        @SerializedName("voucher_value")
        @Expose
        var voucherValue: String? = "",

        @SerializedName("condition_value")
        @Expose
        var conditionValue: String? = "",

        @SerializedName("voucher.customers")
        @Expose
        var voucherCustomers: MutableList<VoucherCustomer>? = mutableListOf(),

        @SerializedName("voucher_type_label")
        @Expose
        var voucherTypeLabel: String? = "",

        @SerializedName("reference_type_label")
        @Expose
        var referenceTypeLabel: String? = "",

        @SerializedName("condition_type_label")
        @Expose
        var conditionTypeLabel: String? = ""
    ) : Parcelable

    /**
     * This class must stay Parcelable because Data parcels a list of these entries.
     */
    @Parcelize
    data class VoucherCustomer(
        @SerializedName("uid")
        @Expose
        var uid: String? = "",

        @SerializedName("is_activated_phone")
        @Expose
        var isActivatedPhone: Int? = 0,

        @SerializedName("renretia_id")
        @Expose
        var renretiaId: String? = "",

        @SerializedName("customer_name")
        @Expose
        var customerName: String? = "",

        @SerializedName("email")
        @Expose
        var email: String? = "",

        @SerializedName("phone_number")
        @Expose
        var phoneNumber: String? = ""
    ) : Parcelable
}
