/*
 * Coupon-response callback that ignores the response and does nothing.
 */
package com.talmeza.app.tv.payment

import com.talmeza.modules.core.remote.response.CouponResponse

internal object PaymentVerifyCheckCoupon6 : (CouponResponse) -> Unit {
    override fun invoke(it: CouponResponse) {}
}
