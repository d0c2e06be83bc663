/*
 * Submits a quick-pay pre-order for a list of products and reports the outcome to the view. The
 * stored customer record is read once at construction. loadPresenter saves the voucher, products
 * and day mode, then builds a PreOrderRequest and posts it through the API. A response with status
 * 200 calls sendSuccess with the transaction id, while any other response, HTTP failure or
 * unbuildable request calls sendFalsed with a message, and disposeAPI cancels a pending call.
 */
package com.renretia.shop.ui.liveStreamActivity.paymentMethod

import android.content.Context
import com.renretia.shop.R
import com.renretia.shop.api.APIManager
import com.renretia.shop.helper.PreferencesHelper
import com.renretia.shop.model.CheckCustomerResponse
import com.renretia.shop.model.PreOderPaymentResponse
import com.renretia.shop.model.PreOrderRequest
import com.renretia.shop.model.Product
import com.renretia.shop.util.Config
import com.renretia.shop.util.ConvertObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class PaymentMethodLivePresenter(view: PaymentMethodLiveContract.View, context: Context) :
    PaymentMethodLiveContract.Presenter {
    private var view: PaymentMethodLiveContract.View = view
    private var subscription: Disposable? = null
    private var dayType = "work_day"
    private var products: ArrayList<Product>? = null
    private var context: Context = context
    private var voucher: String = ""
    private var voucherUid: String = ""
    private var preOrderRequest: PreOrderRequest? = null
    var preferencesHelper = PreferencesHelper(context)
    private var customerInfo: CheckCustomerResponse? = null

    /**
     * If no user info is stored, customerInfo stays null, so buildPreOrderRequest returns null and
     * every submission reports error_in_payment.
     */
    init {
        if (preferencesHelper.userInfo != null) {
            customerInfo = Gson().fromJson<CheckCustomerResponse>(
                preferencesHelper.userInfo,
                object : TypeToken<CheckCustomerResponse>() {}.type
            )
        }
    }

    override fun disposeAPI() {
        // The subscription is disposed only when it exists and is still active.
        if (subscription != null && !subscription!!.isDisposed) subscription!!.dispose()
    }

    private fun buildPreOrderRequest(
        products: ArrayList<Product>,
        voucher: String,
        voucher_uid: String,
        name:String,
        phone:String
    ): PreOrderRequest? {
        // Each product becomes one item holding its uid, its order_quantity and its converted
        // form.
        var items = ArrayList<PreOrderRequest.Item>()
        if (products.size > 0) {
            for (product in products) {
                items.add(
                    PreOrderRequest.Item(
                        product.uid,
                        product.order_quantity,
                        ConvertObject.convertToItem(product)
                    )
                )
            }
        }
        // A request is built only when customer info exists and at least one item was added, so an
        // empty product list yields null.
        return if (customerInfo != null && items.size > 0) {
            return PreOrderRequest(
                payment_method = "quickpay",
                platform = Config.platform,
                customer_uid = customerInfo!!.data.uid,
                phone = phone,
                name = name,
                voucher_code = voucher,
                voucher_account = "",
                email = "",
                note = "",
                items = items,
                customer_name = name,
                mobile_no = phone
            )
        } else
            null
    }

    override fun loadPresenter(name:String,phone:String,vaucher: String, voucher_uid: String, dayMode: Int, products: ArrayList<Product>?) {
        this.voucher = vaucher
        this.voucherUid = voucher_uid
        this.products = products
        // Only dayMode 1 maps to "work_day". Any other value, such as 0 or 2, maps to "all_day".
        dayType = if (dayMode == 1) {
            "work_day"
        } else {
            "all_day"
        }
        submitPreOrder(vaucher,voucher_uid,name,phone)
    }

    private fun submitPreOrder(voucher: String, voucherUid: String,name:String,phone:String) {
        preOrderRequest =
            buildPreOrderRequest(products!!, voucher, voucherUid, name,phone)
        if (preOrderRequest != null) {

            // The call runs on a new thread and its result is observed on the main thread, so the
            // view callbacks happen on the UI thread. The Disposable is kept so disposeAPI can
            // cancel it.
            subscription = APIManager.getInstance().api
                .postResponce(preOrderRequest!!)
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { this.onSubscribe(it) }
                .doOnTerminate { this.onTerminate() }.subscribeOn(Schedulers.newThread())
                .subscribe(
                    { result ->
                        handlePaymentResponse(result)
                    }, { error ->
                        handlePaymentError(error)
                    }
                )
        } else {
            // This branch covers a missing customer or no items, and no network call is made.
            view.sendFalsed(context.getString(R.string.error_in_payment))
        }
    }

    private fun handlePaymentResponse(result: PreOderPaymentResponse?) {
        if (result != null) {
            // Only status 200 counts as success. A null result or any other status falls through
            // to the failure path.
            if (result.statusCode!=null && result.statusCode == 200) {
                view.sendSuccess(result.transaction_id)
                return
            }
        }
        // The server's message is shown if it is non-empty, otherwise the generic
        // error_in_cod_payment text is shown.
        val errorMSg = result?.message ?: ""
        view.sendFalsed(
            if (errorMSg.isEmpty())
                context.getString(R.string.error_in_cod_payment)
            else
                errorMSg
        )
    }

    private fun handlePaymentError(error: Throwable) {
        if (error is HttpException) {
            // HTTP 400 and 500 append the code to the generic text, for example the message
            // followed by "400". Other HTTP codes and non-HTTP errors, such as network failures,
            // get the plain text.
            when (error.code()) {
                400 -> {
                    view.sendFalsed(context.getString(R.string.error_in_cod_payment) + "400")
                }
                500 -> {
                    view.sendFalsed(context.getString(R.string.error_in_cod_payment) + "500")
                }
                else -> {
                    view.sendFalsed(context.getString(R.string.error_in_cod_payment))
                }
            }
        } else {
            view.sendFalsed(context.getString(R.string.error_in_cod_payment))
        }
    }

    private fun onTerminate() {
    }

    private fun onSubscribe(disposable: Disposable) {
    }
}
