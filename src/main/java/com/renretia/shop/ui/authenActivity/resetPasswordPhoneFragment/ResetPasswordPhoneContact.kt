/*
 * View receives progress and the outcome: the found customer's uid and name, or an error message.
 */
package com.renretia.shop.ui.authenActivity.resetPasswordPhoneFragment

import com.renretia.shop.model.LoginByPhoneRequest

/** The reset-password-by-phone step, as its presenter calls it. */
interface ResetPasswordPhoneContact {
    interface View {
        fun showProgress()
        fun hideProgress()
        fun showInputPhoneSuccess(uid: String, customerName: String)
        fun showError(message: String)
    }

    interface Presenter {
        /**
         * The request carries only the phone number.
         */
        fun resetPasswordInputPhone(loginRequest: LoginByPhoneRequest)
        fun disposeAPI()
    }
}
