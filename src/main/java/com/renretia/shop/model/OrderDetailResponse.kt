/*
 * Maps an order-detail JSON reply onto a tree of Gson-annotated data classes. The tree also
 * implements Parcelable, so a parsed reply can be passed whole between Android components.
 * OrderDetailResponse is the outer envelope with the status fields and a Data payload. Data groups
 * the order into sections for seller, order, customer, payment, fees and products. Products nest
 * three levels down: each item has options, and each option has its own list of choices.
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Outer envelope. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor; Gson uses it, and a key missing from the JSON keeps its default here. A
 * key sent as an explicit JSON null still sets the property to null, which is why every property
 * is nullable. The JSON key "statusCode" is read into the property named code.
 */
@Parcelize
data class OrderDetailResponse(
        @SerializedName("success")
        var success: Boolean? = false,
        @SerializedName("statusCode")
        var code: Int? = 0,
        @SerializedName("message")
        var message: String? = "",
        @SerializedName("data")
        var data: Data? = Data()
) : Parcelable {
    /**
     * Holds the order payload. Each section defaults to an empty instance rather than null, so a
     * reply that leaves out a section still yields an object whose own fields hold defaults.
     * isCancelable falls back to false when the key is absent.
     */
    @Parcelize
    data class Data(
            @SerializedName("seller_info")
            var sellerInfo: SellerInfo? = SellerInfo(),
            @SerializedName("order_detail_information")
            var orderDetailInformation: OrderDetailInformation? = OrderDetailInformation(),
            @SerializedName("customer_information")
            var customerInformation: CustomerInformation? = CustomerInformation(),
            @SerializedName("payment_information")
            var paymentInformation: PaymentInformation? = PaymentInformation(),
            @SerializedName("order_fee_information")
            var orderFeeInformation: OrderFeeInformation? = OrderFeeInformation(),
            @SerializedName("product_information")
            var productInformation: ProductInformation? = ProductInformation(),
            @SerializedName("is_cancelable")
            var isCancelable: Boolean? = false
    ) : Parcelable {
        /**
         * Refund details. All money and fee values are kept as strings exactly as received, so any
         * arithmetic on them needs parsing first. paymentMethod and paymentStatus are numeric
         * codes whose meanings are not defined in this class.
         */
        @Parcelize
        data class RefundInfo(
                @SerializedName("payment_code")
                var paymentCode: String? = "",
                @SerializedName("payment_company")
                var paymentCompany: String? = "",
                @SerializedName("amount")
                var amount: String? = "",
                @SerializedName("description")
                var description: String? = "",
                @SerializedName("reason")
                var reason: String? = "",
                @SerializedName("fee_payment_receive")
                var feePaymentReceive: String? = "",
                @SerializedName("fee_trading_receive")
                var feeTradingReceive: String? = "",
                @SerializedName("fee_payment_return")
                var feePaymentReturn: String? = "",
                @SerializedName("fee_trading_return")
                var feeTradingReturn: String? = "",
                @SerializedName("updated_at")
                var updatedAt: String? = "",
                @SerializedName("payment_method")
                var paymentMethod: Int? = 0,
                @SerializedName("payment_status")
                var paymentStatus: Int? = 0
        ) : Parcelable

        /**
         * id is typed Double, so a whole-number id sent by the server is held as, for example,
         * 42.0. Code that needs an integer id has to convert it. The property name seller_name
         * matches its JSON key.
         */
        @Parcelize
        data class SellerInfo(
                @SerializedName("id")
                var id: Double? = 0.0,
                @SerializedName("seller_name")
                var seller_name: String? = ""
        ) : Parcelable

        /**
         * orderEstimateDelivery is a Long, while orderCreated is a string taken as-is from the
         * reply. orderStatus is a numeric code, and orderStatusTitle carries a display text
         * alongside it.
         */
        @Parcelize
        data class OrderDetailInformation(
                @SerializedName("order_code")
                var orderCode: String? = "",
                @SerializedName("order_created")
                var orderCreated: String? = "",
                @SerializedName("order_estimate_delivery")
                var orderEstimateDelivery: Long? = 0,
                @SerializedName("order_status")
                var orderStatus: Int? = 0,
                @SerializedName("order_id")
                var orderId: Int? = 0,
                @SerializedName("order_status_title")
                var orderStatusTitle: String? = ""
        ) : Parcelable {
            /**
             * One history entry, made of a status label and a date string. Both default to empty
             * strings when their keys are missing.
             */
            @Parcelize
            data class OrderHistory(
                    @SerializedName("status_label")
                    var statusLabel: String? = "",
                    @SerializedName("date")
                    var date: String? = ""
            ) : Parcelable
        }

        /**
         * cityId, districtId and wardId are integer ids that default to 0 when their keys are
         * absent. Callers cannot tell an absent id apart from a real id of 0.
         */
        @Parcelize
        data class CustomerInformation(
                @SerializedName("customer_name")
                var customerName: String? = "",
                @SerializedName("customer_phone")
                var customerPhone: String? = "",
                @SerializedName("delivery_address")
                var deliveryAddress: String? = "",
                @SerializedName("city_id")
                var cityId: Int? = 0,
                @SerializedName("district_id")
                var districtId: Int? = 0,
                @SerializedName("ward_id")
                var wardId: Int? = 0
        ) : Parcelable

        /**
         * Unlike the fee section, shippingFee here is an Int, and shippingCode and shippingCreated
         * are Ints too. A non-numeric value under any of these keys would make Gson fail to parse
         * the reply.
         */
        @Parcelize
        data class ShippingInformation(
                @SerializedName("shipping_service")
                var shippingService: String? = "",
                @SerializedName("shipping_name")
                var shippingName: String? = "",
                @SerializedName("shipping_created")
                var shippingCreated: Int? = 0,
                @SerializedName("shipping_fee")
                var shippingFee: Int? = 0,
                @SerializedName("shipping_code")
                var shippingCode: Int? = 0
        ) : Parcelable

        /**
         * paymentMethod and paymentStatus are numeric codes. paymentTitle and paymentReason are
         * text that arrives with them in the same section.
         */
        @Parcelize
        data class PaymentInformation(
                @SerializedName("payment_method")
                var paymentMethod: Int? = 0,
                @SerializedName("payment_company")
                var paymentCompany: String? = "",
                @SerializedName("payment_title")
                var paymentTitle: String? = "",
                @SerializedName("payment_status")
                var paymentStatus: Int? = 0,
                @SerializedName("payment_reason")
                var paymentReason: String? = ""
        ) : Parcelable

        /**
         * Every amount in this section is a string, including shipping_fee, discount, orderAmount,
         * totalAmount and voucherValue. Totals are therefore taken as sent rather than worked out
         * on the client.
         */
        @Parcelize
        data class OrderFeeInformation(
                @SerializedName("shipping_fee")
                var shipping_fee: String? = "",
                @SerializedName("logistic_value")
                var logisticValue: String? = "",
                @SerializedName("discount")
                var discount: String? = "",
                @SerializedName("order_amount")
                var orderAmount: String? = "",
                @SerializedName("total_amount")
                var totalAmount: String? = "",
                @SerializedName("reason")
                var reason: String? = "",
                @SerializedName("voucher_value")
                var voucherValue: String? = "",
                @SerializedName("voucher_code")
                var voucherCode: String? = ""
        ) : Parcelable

        /**
         * Holds the same payment and fee keys as RefundInfo, but without reason, updatedAt and the
         * refund-specific fields. Amounts are strings here as well.
         */
        @Parcelize
        data class PaymentInfo(
                @SerializedName("payment_code")
                var paymentCode: String? = "",
                @SerializedName("payment_company")
                var paymentCompany: String? = "",
                @SerializedName("payment_method")
                var payment_method: Int? = 0,
                @SerializedName("payment_status")
                var paymentStatus: Int? = 0,
                @SerializedName("amount")
                var amount: String? = "",
                @SerializedName("description")
                var description: String? = "",
                @SerializedName("fee_payment_receive")
                var feePaymentReceive: String? = "",
                @SerializedName("fee_trading_receive")
                var feeTradingReceive: String? = "",
                @SerializedName("fee_payment_return")
                var feePaymentReturn: String? = "",
                @SerializedName("fee_trading_return")
                var feeTradingReturn: String? = ""
        ) : Parcelable

        /**
         * items defaults to an empty list, so iterating it is safe when the key is absent. An
         * explicit JSON null still leaves it null.
         */
        @Parcelize
        data class ProductInformation(
                @SerializedName("items")
                var items: List<ProductItem>? = listOf()
        ) : Parcelable {
            /**
             * productNumber defaults to 1, unlike the numeric fields elsewhere, which default to
             * 0. An item sent without a quantity therefore counts as one unit. productPrice is a
             * string, so a line total needs parsing before multiplying by productNumber.
             */
            @Parcelize
            data class ProductItem(
                    @SerializedName("order_detail_id")
                    var orderDetailId: Int? = 0,
                    @SerializedName("product_id")
                    var productId: Int? = 0,
                    @SerializedName("product_name")
                    var productName: String? = "",
                    @SerializedName("product_price")
                    var productPrice: String? = "",
                    @SerializedName("product_number")
                    var productNumber: Int? = 1,
                    @SerializedName("product_image_url")
                    var productImageUrl: String? = "",
                    @SerializedName("options")
                    var listOption: List<Option>? = listOf()
            ) : Parcelable {
                /**
                 * The JSON key "options" is read into listOption. option_selected is a string
                 * taken from the reply, and listOptionData holds the choices read from
                 * "list_options".
                 */
                @Parcelize
                data class Option(
                        @SerializedName("option_id")
                        var optionId: Int? = 0,
                        @SerializedName("option_name")
                        var optionName: String? = "",
                        @SerializedName("option_selected")
                        var option_selected: String? = "",
                        @SerializedName("list_options")
                        var listOptionData: List<OptionData>? = listOf()
                ) : Parcelable {
                    @Parcelize
                    data class OptionData(
                            @SerializedName("id")
                            var id: String? = "",
                            @SerializedName("attribute_id")
                            var attributeId: String? = "",
                            @SerializedName("name")
                            var name: String? = "",
                            @Transient
                            var isSelect: Boolean = false
                    ) : Parcelable
                }
            }
        }

    }
}
