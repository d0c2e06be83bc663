/*
 * Parcelable request for updating the main customer profile. validate checks the name, then the
 * profile phone, then the address, and returns false with the first failure's message in a Duplex.
 * When every check passes it returns true with a null message. On success, validate also fills in
 * an empty address recipient name from the customer name, so that fill only happens if validate is
 * called before the request is used.
 */
package com.renretia.shop.model

import android.content.Context
import android.os.Parcelable

import com.renretia.shop.R
import com.renretia.shop.util.Duplex
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateCustomerProfileRequest(
    @SerializedName("uid") var uid: String = "",
    @SerializedName("profile_phone_number") var phone: String = "",
    @SerializedName("phone_number") var phoneNumber: String = "",
    @SerializedName("customer_name") var name: String = "",
    @SerializedName("email") var email: String = "",
    @SerializedName("gender") var gender: Int = 0,
    @SerializedName("dateOfBirth") var dateOfBirth: Long = 0L,
    @SerializedName("address") var address: Address? = null,
) : Parcelable {
    fun validate(context: Context): Duplex<Boolean, String> {
        name.trim().apply {
            if (this.isEmpty()) return Duplex(
                false,
                context.getString(R.string.no_customer_name)
            )
        }

        // Only phone (profile_phone_number) is validated; phoneNumber is never checked here.
        if (phone.isEmpty()) return Duplex(false, context.getString(R.string.phone_require))

        if (phone.length < 10) return Duplex(false, context.getString(R.string.phone_invalid))

        // The ?. chain makes a null address, district or province count as missing. Each case then
        // returns a message instead of throwing.
        if ((address?.address_des.isNullOrEmpty())) return Duplex(
            false,
            context.getString(R.string.no_reciever_address)
        )

        if ((address?.customer_district?.uid.isNullOrEmpty())) return Duplex(
            false,
            context.getString(R.string.text_ban_chua_chon_quan_huyen)
        )

        if ((address?.customer_province?.uid.isNullOrEmpty())) return Duplex(
            false,
            context.getString(R.string.text_ban_chua_chon_tinh_thanh_pho)
        )
        // The address name is copied only when it is non-null and empty; a null name stays null.
        // This runs only once every check above has passed.
        if (address?.customer_name?.isEmpty() == true)
            address?.customer_name = name
        return Duplex(true, null)
    }
}
