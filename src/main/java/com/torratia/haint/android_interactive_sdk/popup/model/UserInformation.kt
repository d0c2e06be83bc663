/*
 * Holds user phone numbers and ids from two sources plus a customer record, and picks which to use
 * for orders and payment.
 */
package com.torratia.haint.android_interactive_sdk.popup.model

import android.os.Parcelable
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckCustomerResponse
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserInformation(
    var fplayUserId: String = "",
    var fplayUserPhone: String = "",
    var userNameProfileFromApp: String = "",
    var userPhoneProfileFromApp: String = "",
    var user: CheckCustomerResponse.User? = CheckCustomerResponse.User()
): Parcelable {
    fun orderUserNameInit() = userNameProfileFromApp

    fun orderUserPhoneInit(): String {
        // The app profile phone wins; fplayUserPhone is used only when it is empty.
        return if (userPhoneProfileFromApp.isEmpty()) fplayUserPhone else userPhoneProfileFromApp
    }

    fun userIdForPayment(): String {
        // Gives the customer uid only when fplayUserPhone is set; a null user or uid yields "".
        return if (fplayUserPhone.isNotEmpty()) user?.uid ?: "" else ""
    }

    /**
     * Clears only the app profile fields; fplay values and user stay.
     */
    fun resetDataCustomerInit() {
        userNameProfileFromApp = ""
        userPhoneProfileFromApp = ""
    }
}
