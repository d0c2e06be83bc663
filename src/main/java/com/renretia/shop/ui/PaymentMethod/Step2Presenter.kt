/*
 * Runs the second checkout step: it fetches the payment methods offered for a cart, then builds
 * and posts a pre-order from the customer's stored identity, a delivery address picked from the
 * fetched profile, and the cart items. There are two submission paths.
 * getUserProfileAndSubmitOrder posts the pre-order and, on a 200 reply, polls the transaction
 * status every five seconds until it settles. loadPresenter posts the same pre-order and reports
 * the result straight away. Both entry methods copy their arguments into fields that
 * buildPreOrderRequest reads later, so those fields must be set before any request is built.
 * disposeAPI cancels the current request and the poll, and drops the database handler.
 */
package com.renretia.shop.ui.PaymentMethod

import android.content.Context
import android.util.Log
import com.renretia.shop.R
import com.renretia.shop.api.APIManager
import com.renretia.shop.database.DatabaseHandler
import com.renretia.shop.helper.PreferencesHelper
import com.renretia.shop.model.CheckCustomerResponse
import com.renretia.shop.model.ContactInfo
import com.renretia.shop.model.CustomerProfileV2Response
import com.renretia.shop.model.GetPaymentMethodBody
import com.renretia.shop.model.MomoTransactionStatusResponce
import com.renretia.shop.model.PaymentMethodResponse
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
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

/**
 * The context is kept for reading string resources and for the preferences and database helpers
 * built from it.
 */
class Step2Presenter(private val view: Step2Contract.View, context: Context) : Step2Contract.Presenter {

    /**
     * Holds only the most recently started request; each new call replaces this reference.
     */
    private var apiDisposable: Disposable? = null

    /**
     * Interval that drives status polling; it is disposed on status "4", on a non-200 status
     * reply, before a new poll starts, and in disposeAPI.
     */
    private var pollDisposable: Disposable? = null

    private val preferencesHelper = PreferencesHelper(context)

    /**
     * Parsed once from the stored user JSON in init; stays null when no user is stored, and the
     * profile calls dereference it with !!.
     */
    private var customerInfo: CheckCustomerResponse? =  null

    private val context: Context = context

    /**
     * An empty value means the profile's default address is used rather than one looked up by uid.
     */
    private var addressUid: String = ""

    private var token: String = ""

    private var paymentMethodId: String = ""

    private var voucherUid: String = ""

    private var voucher: String = ""
    private var payGateway: String = ""

    /**
     * A null list makes the submit methods fall back to the products stored in the database.
     */
    private var products: ArrayList<Product>? = null

    private var contactInfo: ContactInfo? = null

    /**
     * Set from zaloPayType only in loadPresenter and sent inverted as saveCard, so it stays false
     * on the other path unless loadPresenter ran first.
     */
    private var isFromCart: Boolean = false

    /**
     * The shown code only ever assigns false, so every status request sends init as false.
     */
    private var initFlag: Boolean = false

    private var dayTypeCode: String = "work_day"

    /**
     * Nullable so that disposeAPI can release the handler.
     */
    private var databaseHandler: DatabaseHandler? = DatabaseHandler(context)

    /**
     * The last request built, or null when building failed.
     */
    private var preOrderRequest: PreOrderRequest? = null

    /**
     * Last interval tick handled, starting at -1 so tick 0 is processed. A restarted interval
     * whose first tick equals the last handled value skips it: if the old poll stopped after tick
     * 0, the new tick 0 is ignored and querying starts at tick 1.
     */
    @Volatile
    private var tickCount: Long = -1

    /**
     * Reads the saved user once, at construction; a login saved later is not picked up by this
     * instance.
     */
    init {
        if (preferencesHelper.userInfo != null) {
            customerInfo = Gson().fromJson(preferencesHelper.userInfo, object : TypeToken<CheckCustomerResponse>() {

            }.type)
        }
    }

    /**
     * Cancels the latest request if it is still running and stops the poll.
     */
    override fun disposeAPI() {
        if (apiDisposable != null && apiDisposable?.isDisposed == false) {
            apiDisposable!!.dispose()
        }

        if (pollDisposable != null) {
            pollDisposable?.dispose()
        }

        databaseHandler = null
    }

    /**
     * Online-payment entry point. The arguments are stored first because the nested calls read
     * them from fields instead of taking them as parameters.
     */
    override fun getUserProfileAndSubmitOrder(
        voucher: String,
        voucher_uid: String,
        dayType: Int,
        listProduct: ArrayList<Product>?,
        paymentMethodId: String,
        token: String,
        payGateway: String,
        addressUid: String) {

        this.voucher = voucher
        this.voucherUid = voucher_uid
        this.products = listProduct
        this.token = token
        this.paymentMethodId = paymentMethodId
        this.payGateway = payGateway

        this.addressUid = addressUid

        // customerInfo!! throws before anything is subscribed when no user is stored. Results are
        // delivered on the main thread, and the request itself runs on a new thread wherever
        // subscribeOn sits in the chain.
        apiDisposable = APIManager.instance.api
                .getCustomerProfileV2(customerInfo!!.data.uid)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribeOn(Schedulers.newThread())
                .subscribe(
                        {
                            val result = getAddressFromProductListOrById(it)
                            // Null means the profile has no default address, or no address with
                            // the chosen uid.
                            if (result == null) {
                                val message = context.getString(R.string.error_in_credit_card_payment)
                                view.sendFalsed(message)
                            } else {
                                this@Step2Presenter.contactInfo = result
                                submitPreOrder(voucher, it, paymentMethodId, token)
                            }
                        },
                        {
                            // A throwable without a message shows the literal text "null".
                            view.sendFalsed(it.message.toString())
                        }
                )
    }

    /**
     * Asks the server which payment methods apply to this cart and voucher. An empty list still
     * posts a body with no items, and a missing user sends an empty uid.
     */
    override fun loadPaymentMethod(list: ArrayList<Product>, voucher_code: String, voucher_id: String) {

        val data: MutableList<GetPaymentMethodBody.Data> = mutableListOf()

        if (list.size > 0) {
            for (item in list) {
                if (item.listOption.isNullOrEmpty()) {
                    data.add(GetPaymentMethodBody.Data(item.order_quantity, item.uid, listOf()))
                } else {
                    // Only options the user actually selected are sent
                    val options = ConvertObject.convertToItem(item).toMutableList()
                    // Example: a product with three options, of which one has a selection, sends
                    // only that one option.
                    options.removeAll {
                        it.option_selected.isEmpty()
                    }
                    data.add(GetPaymentMethodBody.Data(item.order_quantity, item.uid, options))
                }
            }
        }

        apiDisposable = APIManager.instance.api
                .fetchPaymentMethodV2(GetPaymentMethodBody(
                        customerInfo?.data?.uid ?: "",
                        voucher_code,
                        voucher_id,
                        data))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribeOn(Schedulers.newThread())
                .subscribe(
                        { item ->
                            handlePaymentMethodResponse(item)
                        },
                        { throwable -> handlePaymentMethodError(throwable) }
                )
    }

    /**
     * Entry point for the path without polling. A true zaloPayType later sends saveCard as false.
     */
    override fun loadPresenter(voucher: String, voucher_uid: String, dayType: Int, list: ArrayList<Product>?, paymentMethodId: String, token: String, payGateway: String, zaloPayType: Boolean, addressUid: String) {
        this.voucher = voucher
        voucherUid = voucher_uid
        products = list
        this.token = token
        this.paymentMethodId = paymentMethodId
        this.payGateway = payGateway
        isFromCart = zaloPayType
        this.addressUid = addressUid
        // 1 maps to "work_day"; any other value, such as 0 or 2, maps to "all_day".
        dayTypeCode = if (dayType == 1) "work_day" else "all_day"
        loadCustomerProfile(paymentMethodId)
    }

    private fun loadCustomerProfile(bankName: String) {
        apiDisposable = APIManager.instance.api
                .getCustomerProfileV2(customerInfo!!.data.uid)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribeOn(Schedulers.newThread())
                .subscribe({ onProfileLoadedForCod(it) }) { throwable: Throwable -> handleCodError(throwable) }
    }

    /**
     * Continues the loadPresenter path once the profile arrives.
     */
    private fun onProfileLoadedForCod(customerProfileV2Response: CustomerProfileV2Response) {
        val contactInfo = getAddressFromProductListOrById(customerProfileV2Response)
        if (contactInfo != null) {
            this.contactInfo = contactInfo
            submitCodOrder(voucher, voucherUid, customerProfileV2Response, paymentMethodId, token)
        } else {
            // A bare Throwable is not an HttpException, so the plain COD message is shown.
            handleCodError(Throwable())
        }
    }

    private fun submitPreOrder(voucher: String, response: CustomerProfileV2Response, bankName: String, token: String) {
        // Without a supplied list, the cart is read from the database and filtered through
        // Functions.removeProductBySupplierCondition.
        val products = products ?: Functions.removeProductBySupplierCondition(databaseHandler!!.lProductList)

        preOrderRequest = buildPreOrderRequest(products, voucher, response, bankName, token)
        // Null when there is no stored user, no resolved contact, or no items.
        if (preOrderRequest != null) {
            apiDisposable = APIManager.instance.api
                    .postResponce(preOrderRequest!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { }
                    .doOnTerminate { }
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({ handleCreditPaymentResponse(it) }) { throwable: Throwable -> handleCreditError(throwable) }
        } else {
            val message = context.getString(R.string.error_in_credit_card_payment)
            view.sendFalsed(message)
        }
    }

    private fun handleCreditPaymentResponse(it: PreOderPaymentResponse?) {
        // A 200 reply means the order was accepted, but the payment is only confirmed later
        // through polling.
        if (it != null && it.statusCode == 200) {

            // Poll the transaction status every 5 seconds
            pollDisposable?.dispose()
            // The first tick fires after five seconds, not at once. Ticks are produced on the
            // computation scheduler but handled on the main thread, so tickCount is written there.
            pollDisposable = Observable.interval(5, TimeUnit.SECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe { t: Long? ->
                if (tickCount != t) {
                    tickCount = t!!
                    pollTransactionStatus(it.transaction_id)
                }
            }

        } else {
            var message = it?.message ?: ""
            if (message.isEmpty()) {
                message = context.getString(R.string.error_in_credit_card_payment)
            }
            view.sendFalsed(message)
        }
    }

    private fun handleCreditError(throwable: Throwable) {
        val message = context.getString(R.string.error_in_credit_card_payment)
        view.sendFalsed(message)
    }

    /**
     * Disposing the previous request first drops a slow status reply once the next tick fires. The
     * !! relies on an earlier request having been stored, which postResponce did before polling
     * began.
     */
    private fun pollTransactionStatus(transactionId: String) {
        apiDisposable!!.dispose()
        apiDisposable = null

        val body: MutableMap<String, Any> = HashMap()
        body["transaction_id"] = transactionId
        body["init"] = initFlag
        initFlag = false
        apiDisposable = APIManager.instance.api
                .postTransactionStatus(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({
                    handleMomoStatus(it)
                }) {
                    handleMomoStatusError(it)
                }
    }

    /**
     * Unlike the credit path, a 200 reply here reports success directly and starts no poll.
     */
    private fun submitCodOrder(voucher: String, voucher_uid: String, response: CustomerProfileV2Response, bankName: String, token: String) {

        val products = products ?: Functions.removeProductBySupplierCondition(databaseHandler!!.lProductList)

        preOrderRequest = buildPreOrderRequest(products, voucher, response, bankName, token)
        if (preOrderRequest != null) {
            apiDisposable = APIManager.instance.api
                    .postResponce(preOrderRequest!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { }
                    .doOnTerminate { }
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(
                            { response ->
                                response?.let {
                                    handleCodResponse(it)
                                }
                            },
                            { throwable ->
                                handleCodError(throwable)
                            }
                    )
        } else {
            view.sendFalsed(
                    context.getString(R.string.error_in_cod_payment)
            )
        }
    }

    private fun handlePaymentMethodError(throwable: Throwable) {
        val message = context.getString(R.string.text_payment_method_error)
        view.sendFalsed(message)
    }

    private fun handlePaymentMethodResponse(item: PaymentMethodResponse) {
        // A 200 reply with null or empty data is treated as an error, shown with the server
        // message or the default text.
        if (item.statusCode == 200) {
            if (item.data.isNullOrEmpty().not()) {
                view.getPaymentMethodSuccess(item)
                return
            }
        }

        var message = item.message ?: ""
        if (message.isEmpty()) {
            message = context.getString(R.string.text_payment_method_error)
        }
        view.sendFalsed(message)
    }

    /**
     * Status "4" or a non-200 response disposes the poll. Any other status leaves the
     * interval running, so later ticks keep querying.
     */
    private fun handleMomoStatus(responce: MomoTransactionStatusResponce?) {
        // A null response throws here.
        if (responce!!.statusCode == 200) {
            // Status "4" completes the transaction and stops the polling
            if (responce.transactionStatus == "4") {
                pollDisposable?.dispose()
                view.sendSuccess(responce.oId, responce.orderCode)
            }
        } else {
            pollDisposable?.dispose()
            val message = context.getString(R.string.error_in_credit_card_payment)
            view.sendFalsed(message)
        }
    }

    private fun handleCodError(throwable: Throwable) {
        // Codes 400 and 500 get the digits appended to the COD message, so 400 shows the message
        // followed by "400"; other codes and non-HTTP errors show the message alone.
        if (throwable is HttpException) {
            when (throwable.code()) {
                400 -> {
                    view.sendFalsed(
                            context.getString(R.string.error_in_cod_payment) + "400"
                    )
                }
                500 -> {
                    view.sendFalsed(
                            context.getString(R.string.error_in_cod_payment) + "500"
                    )
                }
                else -> {
                    view.sendFalsed(
                            context.getString(R.string.error_in_cod_payment)
                    )
                }
            }
        } else {
            view.sendFalsed(
                    context.getString(R.string.error_in_cod_payment)
            )
        }
    }

    private fun handleCodResponse(response: PreOderPaymentResponse) {
        if (response.statusCode == 200) {
            // The transaction id is passed where the credit path passes oId.
            view.sendSuccess(response.transaction_id, response.orderCode)
        } else {
            var message = response.message ?: ""
            if (message.isEmpty()) {
                message = context.getString(R.string.error_in_cod_payment)
            }
            view.sendFalsed(message)
        }
    }

    private fun handleMomoStatusError(throwable: Throwable) {
        // Status errors are only logged. The interval keeps running, so the next tick queries
        // again.
        Log.d("MomoPresenter", throwable.message, null)
    }

    /**
     * Items are filtered the same way as in loadPaymentMethod, keeping only options with a
     * selection.
     */
    private fun buildPreOrderRequest(listProduct: ArrayList<Product>, voucher: String, response: CustomerProfileV2Response, bankName: String, token: String): PreOrderRequest? {
        val itemList: MutableList<PreOrderRequest.Item> = ArrayList()

        if (listProduct.size > 0) {
            for (item in listProduct) {
                if (item.listOption.isNullOrEmpty()) {
                    itemList.add(PreOrderRequest.Item(item.uid, item.order_quantity, emptyList()))
                } else {
                    val options = ConvertObject.convertToItem(item).toMutableList()
                    options.removeAll {
                        it.option_selected.isEmpty()
                    }
                    itemList.add(PreOrderRequest.Item(item.uid, item.order_quantity, options))
                }
            }
        }

        // Every field except the ward is read through !! or non-null access, so a contact without
        // a province or district throws instead of returning null.
        return if (customerInfo != null && contactInfo != null && itemList.size > 0) {
            PreOrderRequest(
                    payGate = payGateway,
                    clientId = customerInfo!!.data.uid,
                    mobileNumber = contactInfo!!.phone_number,
                    receiverName = contactInfo!!.customer_name,
                    promotionCode = voucher,
                    address = contactInfo!!.address.address_des,
                    city = contactInfo!!.address.customer_province.uid,
                    country = contactInfo!!.address.customer_district.uid,
                    state = contactInfo?.address?.customer_ward?.uid ?: "",
                    items = itemList,
                    dawApp = Config.platform,
                    publicToken = token,
                    receiverAccount = response.data?.name ?: "",
                    receiverPhoneNumber = response.data?.phone ?: "",
                    bankId = bankName.toInt(),
                    saveCard = !isFromCart
            )
        } else {
            null
        }
    }

    // default address when no address uid is selected, otherwise the address with the selected uid
    private fun getAddressFromProductListOrById(it: CustomerProfileV2Response): ContactInfo? {
        return if (addressUid.isEmpty()) {
            Functions.getDefaultAddress(it)
        } else {
            Functions.getAddressById(it, addressUid)
        }
    }
}
