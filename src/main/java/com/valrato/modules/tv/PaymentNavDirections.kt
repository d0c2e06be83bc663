/*
 * Builds navigation requests that open two text-input dialogs, one plain and one for coupons,
 * carrying their settings as Bundle arguments. Callers use the companion factories, which forward
 * every parameter to a NavDirections data class. That class reports a resource action id and packs
 * its fields into a new Bundle under fixed string keys. The coupon variant adds edittextInputType
 * and planId to the shared fields.
 */
package com.valrato.modules.tv

import android.os.Bundle
import androidx.navigation.NavDirections

class PaymentNavDirections {

    companion object {

        /**
         * Arguments are passed by position, so this order must match the constructor's. Swapping
         * two String parameters here would compile, yet send, say, the hint as the message.
         */
        fun actionGlobalToInputEdittextDialog(
            title: String = "",
            message: String = "",
            buttonText: String = "",
            edittextText: String = "",
            edittextHint: String = "",
            edittextType: String = "",
            edittextMaxLength: Int = 0,
            keyboardType: Int = 2,
            canBack: Boolean = true,
            requestKey: String = ""
        ): NavDirections =
            ActionGlobalToInputEdittextDialog(
                title,
                message,
                buttonText,
                edittextText,
                edittextHint,
                edittextType,
                edittextMaxLength,
                keyboardType,
                canBack,
                requestKey
            )

        /**
         * Same forwarding as the plain factory, but with edittextInputType (default -1) after
         * edittextType, and planId last.
         */
        fun actionGlobalToInputCouponDialog(
            title: String = "",
            message: String = "",
            buttonText: String = "",
            edittextText: String = "",
            edittextHint: String = "",
            edittextType: String = "",
            edittextInputType: Int = -1,
            edittextMaxLength: Int = 0,
            keyboardType: Int = 2,
            canBack: Boolean = true,
            requestKey: String = "",
            planId: String = ""
        ): NavDirections =
            ActionGlobalToInputCouponDialog(
                title,
                message,
                buttonText,
                edittextText,
                edittextHint,
                edittextType,
                edittextInputType,
                edittextMaxLength,
                keyboardType,
                canBack,
                requestKey,
                planId
            )

    }

    /**
     * Because it is a data class, two instances with the same field values are equal. Navigation
     * is driven by actionId and arguments alone.
     */
    data class ActionGlobalToInputEdittextDialog(
        val title: String = "",
        val message: String = "",
        val buttonText: String = "",
        val edittextText: String = "",
        val edittextHint: String = "",
        val edittextType: String = "",
        val edittextMaxLength: Int = 0,
        val keyboardType: Int = 2,
        val canBack: Boolean = true,
        val requestKey: String = ""
        ) : NavDirections {
        /**
         * A fresh Bundle is built on each read, so editing a returned Bundle never touches these
         * fields. The receiving dialog must read the same key strings and value types.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message", this.message)
                result.putString("buttonText", this.buttonText)
                result.putString("edittextText", this.edittextText)
                result.putString("edittextHint", this.edittextHint)
                result.putString("edittextType", this.edittextType)
                // Integer values go in with putInt and the flag with putBoolean, so the reader
                // must use the matching getters. Defaults are stored as written, for example 0
                // here and 2 for keyboardType.
                result.putInt("edittextMaxLength", this.edittextMaxLength)
                result.putInt("keyboardType", this.keyboardType)
                result.putBoolean("canBack", this.canBack)
                result.putString("requestKey", this.requestKey)
                return result
            }

        /**
         * Resolves to the generated resource id. The navigation graph in use must define this
         * action, or navigating with this object fails.
         */
        override val actionId: Int
            get() = R.id.action_global_to_input_edittext_dialog
    }

    /**
     * Same shape as the plain dialog's directions, with two extra fields that also reach the
     * Bundle.
     */
    data class ActionGlobalToInputCouponDialog(
        val title: String = "",
        val message: String = "",
        val buttonText: String = "",
        val edittextText: String = "",
        val edittextHint: String = "",
        val edittextType: String = "",
        val edittextInputType: Int = -1,
        val edittextMaxLength: Int = 0,
        val keyboardType: Int = 2,
        val canBack: Boolean = true,
        val requestKey: String = "",
        val planId: String = ""
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message", this.message)
                result.putString("buttonText", this.buttonText)
                result.putString("edittextText", this.edittextText)
                result.putString("edittextHint", this.edittextHint)
                result.putString("edittextType", this.edittextType)
                // This key and planId appear only in this Bundle, so a destination reading them
                // from the plain dialog's arguments finds nothing.
                result.putInt("edittextInputType", this.edittextInputType)
                result.putInt("edittextMaxLength", this.edittextMaxLength)
                result.putInt("keyboardType", this.keyboardType)
                result.putBoolean("canBack", this.canBack)
                result.putString("requestKey", this.requestKey)
                result.putString("planId", this.planId)
                return result
            }

        /**
         * This is a separate action id from the plain dialog's, so each data class opens its own
         * destination.
         */
        override val actionId: Int
            get() = R.id.action_global_to_input_coupon_dialog
    }
}
