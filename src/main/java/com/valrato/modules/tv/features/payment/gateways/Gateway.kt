/*
 * Lists the payment gateways as singleton objects of a sealed class. Each object holds one fixed
 * string id, and the sixteen ids listed are all distinct.
 */
package com.valrato.modules.tv.features.payment.gateways

/**
 * The id is the only state. It is set once per object at construction, and no lookup from an id
 * back to its object is defined here.
 */
sealed class Gateway(val id: String) {
    object VIET_QR : Gateway("viet_qr")
    object FPT_PAY_QR : Gateway("foxpay")
    object VN_PAY : Gateway("vn_pay")
    object AIR_PAY : Gateway("airpay")
    object ZALO_PAY : Gateway("zalo_pay")
    object ONEPAY_CREDIT : Gateway("onepay_credit")
    object ONE_PAY_CREDIT_V2 : Gateway("onepay_credit_v2")
    object FOXPAY_CREDIT : Gateway("foxpay_credit")
    object FOX_PAY_CREDIT_PCI_DSS : Gateway("foxpay_credit_v2")
    object CARD : Gateway("card")
    object POSTPAID : Gateway("postpaid")
    object MOMO : Gateway("momo_walle")
    object DCB : Gateway("dcb")
    object VIETTEL_PAY : Gateway("viettel_pay")
    object GRAB_PAY : Gateway("grab_pay")
    object APPLE_PAY_QR : Gateway("applepayqr")
}
