/*
 * Runs a card checkout in three stages: load the customer profile to pick a delivery address, post
 * a pre-order with the card and cart data, then poll the transaction status every five seconds
 * until it reports success or failure. The entry call stores the form values in fields, and each
 * later callback reads them, so the stages share state rather than passing arguments.
 * apiDisposable always holds the latest one-shot request, and pollDisposable holds the repeating
 * timer. disposeAPI should be called when the screen goes away, because the timer keeps running on
 * its own.
 */
package com.renretia.shop.ui.creditcardv2.fragments.inputcard

import android.content.Context
import android.util.Log

import com.renretia.shop.R
import com.renretia.shop.api.APIManager
import com.renretia.shop.database.DatabaseHandler
import com.renretia.shop.helper.PreferencesHelper
import com.renretia.shop.model.CheckCustomerResponse
import com.renretia.shop.model.ContactInfo
import com.renretia.shop.model.CustomerProfileV2Response
import com.renretia.shop.model.MomoTransactionStatusResponce
import com.renretia.shop.model.PreOderPaymentResponse
import com.renretia.shop.model.PreOrderRequest
import com.renretia.shop.model.Product
import com.renretia.shop.util.Config
import com.renretia.shop.util.ConvertObject
import com.renretia.shop.util.Functions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class InputCardPresenter(val view: InputCardContract.View, val context: Context) :
    InputCardContract.Presenter {

    /**
     * Parsed once from the stored user JSON in init; stays null when no user is stored, and
     * buildPreOrderRequest then returns null.
     */
    private var customerInfo: CheckCustomerResponse? = null
    /**
     * Set only by onProfileLoaded, so it is null until a profile with a matching address has
     * arrived.
     */
    private var contactInfo: ContactInfo? = null
    /**
     * These form values are written by fetchProfileAndCallPreOrder and read later, after the
     * network callbacks, by buildPreOrderRequest.
     */
    private var paymentMethodId = ""
    private var cardNumber = ""
    private var expireMonth = ""
    private var expireYear = ""
    private var cvv = ""
    private var voucher = ""
    private var voucherId = ""
    private var payCode = ""
    private var products: ArrayList<Product>? = null
    private var addressUid: String = ""
    /**
     * Starts at -1 so that the interval's first tick, 0, never matches it.
     */
    @Volatile
    private var lastTick: Long = -1
    private var preferencesHelper: PreferencesHelper? = null
    private var apiDisposable: Disposable? = null
    private var pollDisposable: Disposable? = null
    private var saveCard = false
    private var databaseHandler: DatabaseHandler? = null
    /**
     * Set to true when a pre-order is posted and sent as "init" only with the first status request
     * after it; pollTransactionStatus then clears it.
     */
    private var isInit = false

    init {
        products = ArrayList()
        preferencesHelper = PreferencesHelper(context)
        databaseHandler = DatabaseHandler(context)
        if (preferencesHelper!!.getUserInfo() != null) {
            val gson = Gson()
            customerInfo = gson.fromJson(preferencesHelper!!.getUserInfo(),
                object : TypeToken<CheckCustomerResponse>() {
                }.type)
        }
    }

    /**
     * Cancels both the pending request and the polling timer; each check skips a disposable that
     * is missing or already disposed.
     */
    override fun disposeAPI() {
        if (apiDisposable != null) {
            if (!apiDisposable!!.isDisposed) {
                apiDisposable!!.dispose()
            }
        }
        if(pollDisposable != null && !pollDisposable!!.isDisposed){
            pollDisposable?.dispose()
        }
    }

    /**
     * The form values must be stored before the profile request starts, because onProfileLoaded
     * and buildPreOrderRequest read them from fields.
     */
    override fun fetchProfileAndCallPreOrder(
        paymentMethodId: String,
        cardNumber: String,
        expireMonth: String,
        expireYear: String,
        cvv: String,
        voucher: String,
        voucherId: String,
        listProduct: ArrayList<Product>,
        payCode: String,
        saveCard: Boolean,
        addressUid: String
    ) {
        this.paymentMethodId = paymentMethodId
        this.cardNumber = cardNumber
        this.expireMonth = expireMonth
        this.expireYear = expireYear
        this.cvv = cvv
        this.voucher = voucher;
        this.voucherId = voucherId
        this.products = listProduct
        this.payCode = payCode
        this.saveCard = saveCard
        this.addressUid = addressUid
        val api = APIManager.getInstance().api
        // Without a stored user the uid falls back to an empty string. The request runs on a new
        // thread and its result is delivered on the main thread.
        apiDisposable = api.getCustomerProfileV2(customerInfo?.data?.uid ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { d -> onProfileSubscribe(d) }
            .subscribeOn(Schedulers.newThread())
            .subscribe(this::onProfileLoaded, this::onError)
    }

    private fun onProfileSubscribe(d: Disposable?) {

    }

    /**
     * An empty addressUid means the profile's default address is used; otherwise the address with
     * that id is looked up.
     */
    fun onProfileLoaded(response: CustomerProfileV2Response) {
        val contactInfoRef: ContactInfo?
        if (this.addressUid.isEmpty()) contactInfoRef = Functions.getDefaultAddress(response)
        else contactInfoRef = Functions.getAddressById(response, this.addressUid)
        // If no address is found, the flow stops with a generic Throwable reported through
        // onError.
        if (contactInfoRef != null) {
            contactInfo = contactInfoRef
            postPreOrder(voucher, response, paymentMethodId)
        } else onError(Throwable())
    }

    private fun postPreOrder(
        voucher: String,
        response: CustomerProfileV2Response,
        paymentMethodId: String
    ) {
        isInit = true
        // Stops any earlier polling timer so that a repeated checkout never has two timers
        // querying at once.
        pollDisposable?.dispose()
        // The passed cart takes priority. Only when it is null or empty is the database product
        // list used, filtered by the supplier condition.
        val productList: ArrayList<Product> = if (products.isNullOrEmpty().not()) products!!
        else Functions.removeProductBySupplierCondition(databaseHandler!!.lProductList)
        val req = buildPreOrderRequest(productList, voucher, response, paymentMethodId)
        if (req != null) {
            apiDisposable = APIManager
                .getInstance()
                .api
                .postResponce(req)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { d -> onPostSubscribe(d) }
                .doOnTerminate { onPostTerminate() }
                .subscribeOn(Schedulers.newThread())
                .subscribe(this::onPaymentResponse, this::onError)
        } else {
            view.sendFalse(context.getString(R.string.error_in_credit_card_payment))
        }
    }

    private fun buildPreOrderRequest(
        productList: ArrayList<Product>,
        voucher: String,
        response: CustomerProfileV2Response,
        paymentMethodId: String
    ): PreOrderRequest? {
        //item input
        val items = ArrayList<PreOrderRequest.Item>()
        if (productList.size > 0) {
            // A product without options is sent with an empty option list. Otherwise its options
            // are converted and those with an empty option_selected are dropped, so three options
            // with one unselected send two.
            productList.forEach { product ->
                if (product.listOption == null || product.listOption!!.isEmpty()) {
                    items.add(PreOrderRequest.Item(product.uid, product.order_quantity, emptyList()))
                    return@forEach
                }
                // Keep only the options that have a selected value
                val newOptions = ConvertObject.convertToItem(product).toMutableList()
                newOptions.removeAll { it.option_selected.isEmpty() }
                items.add(PreOrderRequest.Item(product.uid, product.order_quantity, newOptions))
            }
        }
        // A request is built only when customer info, contact info and at least one item are all
        // present. paymentMethodId must be numeric, because toInt throws on any other text.
        if (customerInfo != null && contactInfo != null && items.size > 0) {
            val orderRequest = PreOrderRequest(
                card_number = cardNumber,
                cardCode = cvv,
                card_exp_month = expireMonth,
                card_exp_year = expireYear,
                pay_code = payCode,
                payment_method = customerInfo!!.data.uid,
                phone_number = contactInfo?.phone_number ?: "",
                customer_name = contactInfo!!.customer_name,
                vouchers = voucher,
                address = contactInfo?.address?.address_des ?: "",
                address_province = contactInfo?.address?.customer_province?.uid ?: "",
                address_district = contactInfo?.address?.customer_district?.uid ?: "",
                address_ward = contactInfo?.address?.customer_ward?.uid ?: "",
                platform = Config.getPlatform(),
                items = items,
                full_name = response.data?.name ?: "",
                email = response.data?.email ?: "",
                paymentMethodId = paymentMethodId.toInt(),
                // The form passes its quick-pay flag here: a cart purchase saves the card, a quick pay does not.
                saveCard = !saveCard
            )
            return orderRequest
        }
        return null
    }

    /**
     * Any failure in the profile or pre-order stage reaches the view as the Throwable's toString
     * text.
     */
    private fun onError(it: Throwable) = view.sendFalse(it.toString())

    private fun onPaymentResponse(response: PreOderPaymentResponse?) {
        // Polling starts only on a non-null response with statusCode 200. The first tick fires
        // five seconds later, on the computation scheduler, and is handled on the main thread.
        if (response != null && response.statusCode == 200) {
            pollDisposable = Observable.interval(5, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { tick ->
                    // Skip a tick that was already handled
                    val t = lastTick
                    // Ticks arrive as 0, 1, 2 and so on. The guard returns early only when a tick
                    // equals the last one handled.
                    if (tick != null && t == tick) {
                        return@subscribe
                    }
                    lastTick = tick
                    pollTransactionStatus(response.transaction_id)
                }
        } else {
            // Prefers the server's message and falls back to the generic card-payment error when
            // it is absent or empty.
            val mess = response?.message ?: ""
            view.sendFalse(
                if (mess.isNotEmpty()) mess else context.getString(R.string.error_in_credit_card_payment))
        }
    }

    /**
     * Each tick cancels the previous request before sending a new one, so at most one status query
     * is in flight. The !! expects postPreOrder to have set apiDisposable already.
     */
    private fun pollTransactionStatus(transactionId: String) {
        apiDisposable!!.dispose();
        apiDisposable = null
        val map = HashMap<String, Any?>()
        map["transaction_id"] = transactionId
        map["init"] = isInit
        isInit = false
        apiDisposable = APIManager
            .getInstance()
            .api
            .postTransactionStatus(map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(this::onTransactionStatus, this::onStatusError)
    }

    private fun onPostTerminate() {

    }

    private fun onPostSubscribe(d: Disposable?) {

    }

    /**
     * A 200 response with status "4" stops polling and reports the order id and code. Any other
     * status on a 200 response leaves the timer running, so the next tick asks again.
     */
    private fun onTransactionStatus(responce: MomoTransactionStatusResponce) {
        if (responce.statusCode == 200) {
            if (responce.transactionStatus == "4") {
                pollDisposable?.dispose()
                view.sendSuccess(responce.oId, responce.orderCode)
            }
        } else {
            // A non-200 status stops polling and shows the generic card-payment error.
            pollDisposable?.dispose()
            view.sendFalse(context.getString(R.string.error_in_credit_card_payment))
        }
    }

    /**
     * Status request errors are only logged. The timer is not disposed, so polling continues on
     * the next tick.
     */
    private fun onStatusError(it: Throwable) {
        Log.d("MomoPresenter", it.message)
    }
}
