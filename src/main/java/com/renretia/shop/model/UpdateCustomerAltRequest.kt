/*
 * Parcelable request that carries a uid and an alternate receiver's contact details. validate
 * checks the name, phone and address in a fixed order. It returns a Duplex holding false and the
 * message of the first failed check, or true with a null message when every check passes.
 */
package com.renretia.shop.model

import android.content.Context
import android.os.Parcelable

import com.renretia.shop.R
import com.renretia.shop.util.Duplex
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateCustomerAltRequest(
    @SerializedName("uid")
    var uid: String? = null,

    @SerializedName("alt_info")
    var alt_info: ContactInfo? = null
) : Parcelable {
    fun validate(context: Context): Duplex<Boolean, String> {
        // alt_info, its customer_name, phone_number and address are required here: the !! calls
        // throw NullPointerException rather than returning a message. The name is trimmed first,
        // so "  Al " fails the length check with 2 characters.
        alt_info?.customer_name!!.trim().apply {
            if (this.isEmpty()) return Duplex(
                false,
                context.getString(R.string.no_reciever_name)
            )
            if (this.length < 3) return Duplex(false, context.getString(R.string.no_reciever_invalid_name))
        }

        if (alt_info?.phone_number!!.isEmpty())
            return Duplex(false, context.getString(R.string.phone_require))


        // Only the length is checked, so "012345678" (9 chars) fails and any string of 10 or more
        // chars passes.
        if (alt_info?.phone_number!!.length < 10) return Duplex(false, context.getString(R.string.phone_invalid))

        if ((alt_info?.address!!.address_des.isNullOrEmpty())) return Duplex(
            false,
            context.getString(R.string.no_reciever_address)
        )

        // The district is checked before the province, so only the district message is returned
        // when both are missing.
        if ((alt_info?.address!!.customer_district.uid.isNullOrEmpty())) return Duplex(
            false,
            context.getString(R.string.text_ban_chua_chon_quan_huyen)
        )

        if ((alt_info?.address!!.customer_province.uid.isNullOrEmpty())) return Duplex(
            false,
            context.getString(R.string.text_ban_chua_chon_tinh_thanh_pho)
        )

        return Duplex(true, null)
    }
}
