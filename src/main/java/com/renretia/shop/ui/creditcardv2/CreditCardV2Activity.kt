/*
 * Hosts a card step that reads voucher, price, delivery, address, product and payment-method
 * extras from the launching intent into fields, then shows either a saved-card list or a card
 * input form in one container. The chosen fragment gets those values as arguments plus a callback.
 * When the fragment calls back with a token, the activity returns it to its caller and finishes.
 * getPreviousData must fill the fields before any fragment is built, which onCreate ensures.
 */
package com.renretia.shop.ui.creditcardv2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.renretia.shop.R
import com.renretia.shop.model.PaymentMethod
import com.renretia.shop.model.Product
import com.renretia.shop.ui.baseActivity.BaseActivity
import com.renretia.shop.ui.creditcardv2.fragments.inputcard.InputCardFragment
import com.renretia.shop.ui.creditcardv2.fragments.listcard.ListCardFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CreditCardV2Activity : BaseActivity() {

    var productList: ArrayList<Product>? = null
    var isChangeCard: Boolean = false
    var isQuickPay: Boolean = false
    var paymentMethod: PaymentMethod? = null
    var voucherCode: String = ""
    var voucherUid: String = ""
    var voucherValue: String = ""
    /**
     * getPreviousData overwrites this initial 2, using -1 when the extra is absent.
     */
    var requestType = 2
    var price: String = ""
    var deliveryDay: String = ""
    var addressUid: String = ""

    // Shows the saved-card list when changing card, otherwise the card input form.
    private fun loadCardScreen() {
        if (!isChangeCard) {
            loadInputCardFragment()
        } else {
            val fragment = ListCardFragment.newInstance()
            val bundle = Bundle()
            // putParcelableArrayList needs an ArrayList, so the cards are copied here; a null
            // paymentMethod or listCard gives an empty list.
            val list = java.util.ArrayList<PaymentMethod.CardInfo>()
            list.addAll(paymentMethod?.listCard ?: emptyList())
            bundle.putParcelableArrayList("LIST_CREDIT_CARD_HISTORY", list)
            bundle.putString("VOUCHER_CODE", voucherCode)
            bundle.putString("VOUCHER_UID", voucherUid)
            // The product list is forwarded as the raw JSON string from the intent, not the parsed
            // productList.
            bundle.putString("list", intent.getStringExtra("list"))
            // Both fragments end the activity the same way: the token they pass back is returned
            // as the "TOKEN" extra with RESULT_OK.
            fragment.refreshPreviousActivity = {
                val intent = Intent()
                intent.putExtra("TOKEN", it)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            fragment.arguments = bundle
            loadFragment(fragment)
        }
    }

    fun getPreviousData() {
        intent.apply {
            voucherCode = getStringExtra("VOUCHER_CODE") ?: ""
            voucherValue = getStringExtra("VOUCHER_VALUE") ?: ""
            voucherUid = getStringExtra("VOUCHER_UID") ?: ""
            price = getStringExtra("PRICE") ?: ""
            deliveryDay = getStringExtra("DELIVERY_DAY") ?: ""
            requestType = getIntExtra("REQUEST_TYPE", -1)
            getStringExtra("list")?.let {
                // The anonymous TypeToken keeps the ArrayList<Product> element type for Gson,
                // which type erasure would otherwise lose.
                productList = Gson().fromJson(it, object : TypeToken<ArrayList<Product>>() {}.type)
            }
            isChangeCard = getBooleanExtra("IS_CHANGE_CARD", false)
            isQuickPay = getBooleanExtra("isQuickPay", false)
            addressUid = getStringExtra("addressUid") ?: ""
            paymentMethod = getParcelableExtra("PAYMENT_METHOD")
        }
    }

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy, so it is null when no instance is alive.
         */
        var creditCardV2Activity: CreditCardV2Activity? = null
    }

    fun loadFragment(fragment: Fragment) {
        // Delegates to the three-argument overload with R.id.container and keeps fragments off the
        // back stack.
        loadFragment(fragment, R.id.container, addToBackStack = false)
    }

    fun loadInputCardFragment() {
        val fragment = InputCardFragment.newInstance()
        val bundle = Bundle()
        bundle.putString("VOUCHER_CODE", voucherCode)
        bundle.putString("VOUCHER_VALUE", voucherValue)
        bundle.putString("VOUCHER_UID", voucherUid)
        // "METHOD" carries the payment code and "PAYMENT_METHOD" carries the uid as a plain
        // string, unlike the Parcelable intent extra of the same name; both are empty when
        // paymentMethod is null.
        bundle.putString("METHOD", paymentMethod?.payment_code ?: "")
        bundle.putString("DELIVERY_DAY", deliveryDay)
        bundle.putInt("REQUEST_TYPE", requestType)
        bundle.putString("addressUid", addressUid)
        bundle.putString("PRICE", price)
        bundle.putBoolean("isQuickPay", isQuickPay)
        bundle.putString("PAYMENT_METHOD", paymentMethod?.uid ?: "")
        bundle.putString("list", intent.getStringExtra("list"))
        fragment.arguments = bundle
        fragment.refreshPreviousActivity = {
            val intent = Intent()
            intent.putExtra("TOKEN", it)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        loadFragment(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_card_v2)
        creditCardV2Activity = this
        // This must run before loadCardScreen, because isChangeCard and every bundle value come
        // from these fields.
        getPreviousData()
        initChildHeader(findViewById<View>(R.id.image_header), isShowBack = true)
        loadCardScreen()
    }

    override fun onDestroy() {
        // The reference is cleared only if it still points here, so destroying an older instance
        // does not wipe a newer one registered in its own onCreate.
        if (creditCardV2Activity === this) {
            creditCardV2Activity = null
        }
        super.onDestroy()
    }
}
