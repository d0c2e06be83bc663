/*
 * Describes a selectable option and its choices as Gson-mapped, Parcelable data, and each choice
 * can turn itself into a sales-quota entry.
 */
package com.torratia.haint.android_interactive_sdk.popup.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * positionItemSelected and OptionData.enable are transient, so Gson skips them by default and they
 * keep their defaults of -1 and true.
 */
@Parcelize
data class Option(
    @Expose
    @SerializedName("option_id")
    var optionId: Int? = -1,

    @Expose
    @SerializedName("option_name")
    var optionName: String? = "",

    @Expose
    @SerializedName("option_selected")
    var optionSelected: String? = "",

    @Expose
    @SerializedName("list_option")
    var listOptionData: List<OptionData>? = listOf(),

    @Expose
    @Transient
    var positionItemSelected: Int = -1
) : Parcelable {

    @Parcelize
    data class OptionData(
        @Expose
        @SerializedName("id")
        var id: Int? = -1,

        @Expose
        @SerializedName("attribute_id")
        var attributeId: Int? = -1,

        @Expose
        @SerializedName("name")
        var name: String? = "",

        @Expose
        @SerializedName("sales_quota")
        var salesQuota: Long? = 0,

        @Expose
        @Transient
        var enable: Boolean = true

    ) : Parcelable {


        fun toOptionSalesQuota(): OptionSalesQuota.Option {
            // The id is passed as text, and a null id becomes an empty string, so id 12 gives
            // "12".
            return OptionSalesQuota.Option(attributeId, "${id ?: ""}")
        }
    }


    companion object {
        /**
         * Both constants are strings, so an Int optionId must be converted before it is compared
         * with them.
         */
        const val SIZE_ID = "340"
        const val COLOR_ID = "60"
    }

}
