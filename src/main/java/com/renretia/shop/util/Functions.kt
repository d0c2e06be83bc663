package com.renretia.shop.util

import android.content.Context
import android.view.View
import android.widget.Toast
import com.renretia.shop.model.CheckCustomerResponse
import com.renretia.shop.model.ContactInfo
import com.renretia.shop.model.CustomerProfileV2Response
import com.renretia.shop.model.PreOrderRequest
import com.renretia.shop.model.Product
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Shared helpers of the shop's screens.
 */
object Functions {
    /** An amount in dong with '.' between thousands, e.g. 1500000 gives "1.500.000 đ". */
    @JvmStatic
    fun format(value: Long): String {
        val symbols = DecimalFormatSymbols().apply { groupingSeparator = '.' }
        return DecimalFormat("#,##0", symbols).format(value) + " đ"
    }

    /** The same for an amount with a fraction, rounded to whole dong: 150000.6 gives "150.001 đ". */
    @JvmStatic
    fun formatMoney(value: Double): String = format(Math.round(value))

    @JvmStatic
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun generateViewId(): Int = View.generateViewId()

    /** The receiver the customer marked as default, if any. */
    @JvmStatic
    fun getDefaultAddress(profile: CustomerProfileV2Response): ContactInfo? =
        profile.data?.alt_info?.find { it.is_default_address }

    @JvmStatic
    fun getAddressById(profile: CustomerProfileV2Response, uid: String): ContactInfo? =
        profile.data?.alt_info?.find { it.uid == uid }

    /** The cart less the products that their supplier's conditions disable. */
    @JvmStatic
    fun removeProductBySupplierCondition(products: ArrayList<Product>): ArrayList<Product> =
        ArrayList(products.filter { it.isDisableBySupplierCondition != true })

    /**
     * The quick-pay order of [products] by the checked-in [customer], delivered to the first receiver
     * of [receiver]; null without a customer, a receiver or a product.
     */
    @JvmStatic
    fun mappingCartToRequestForQuickPay(
        customer: CheckCustomerResponse?, receiver: CheckCustomerResponse?, products: ArrayList<Product>,
        voucherCode: String, voucherId: String, profile: CustomerProfileV2Response
    ): PreOrderRequest? {
        val contact = receiver?.data?.alt_info?.firstOrNull()
        if (customer == null || contact == null || products.isEmpty()) return null
        return PreOrderRequest(
            payment_method = "quickpay",
            platform = Config.platform,
            customer_uid = customer.data.uid,
            phone = contact.phone_number ?: "",
            name = contact.customer_name ?: "",
            voucher_code = voucherCode,
            email = profile.data?.email ?: "",
            address = contact.address.address_des,
            address_province = contact.address.customer_province.uid ?: "",
            address_district = contact.address.customer_district.uid ?: "",
            address_ward = contact.address.customer_ward.uid ?: "",
            items = products.map { PreOrderRequest.Item(it.uid, it.order_quantity, ConvertObject.convertToItem(it)) }
        )
    }
}
