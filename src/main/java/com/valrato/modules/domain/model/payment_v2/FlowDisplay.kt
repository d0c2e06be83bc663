/*
 * Enumerates the payment flows the client can display, decoded from an integer display code.
 */
package com.valrato.modules.domain.model.payment_v2

enum class FlowDisplay {
    ONLINE_QR,
    POST_PAID,
    POST_PAID_SERVICE_UPGRADE,
    NO_SUPPORT;

    companion object {
        /**
         * Only codes 1, 8 and 6 map to real flows; any other code, including 0, yields NO_SUPPORT.
         */
        fun fromValue(value: Int): FlowDisplay {
            return when (value) {
                1 -> ONLINE_QR
                8 -> POST_PAID
                6 -> POST_PAID_SERVICE_UPGRADE
                else -> NO_SUPPORT
            }
        }
    }
}
