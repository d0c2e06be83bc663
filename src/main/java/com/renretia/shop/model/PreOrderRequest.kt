package com.renretia.shop.model

/**
 * An order sent to the shop server before payment. The checkout steps fill different fields (cash on
 * delivery and card by gateway, quick pay, card entered on the TV), so each has a default.
 */
data class PreOrderRequest(
    var payGate: String = "",
    var clientId: String = "",
    var mobileNumber: String? = "",
    var receiverName: String? = "",
    var promotionCode: String = "",
    var address: String = "",
    var city: String? = "",
    var country: String? = "",
    var state: String = "",
    var items: List<Item> = listOf(),
    var dawApp: String = "",
    var publicToken: String = "",
    var receiverAccount: String = "",
    var receiverPhoneNumber: String = "",
    var bankId: Int = 0,
    var saveCard: Boolean = false,
    var payment_method: String = "",
    var platform: String = "",
    var customer_uid: String = "",
    var phone: String = "",
    var name: String = "",
    var voucher_code: String = "",
    var voucher_account: String = "",
    var email: String = "",
    var note: String = "",
    var customer_name: String? = "",
    var mobile_no: String = "",
    var card_number: String = "",
    var cardCode: String = "",
    var card_exp_month: String = "",
    var card_exp_year: String = "",
    var pay_code: String = "",
    var phone_number: String = "",
    var vouchers: String = "",
    var address_province: String = "",
    var address_district: String = "",
    var address_ward: String = "",
    var full_name: String = "",
    var paymentMethodId: Int = 0
) {
    /** One product of the order, with the options chosen. */
    data class Item(var uid: String, var quantity: Int, var options: List<OptionProduct>)
}
