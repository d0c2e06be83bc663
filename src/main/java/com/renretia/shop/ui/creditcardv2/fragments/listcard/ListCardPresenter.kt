/*
 * Fetches the payment methods available for a cart and deletes saved card tokens, reporting each
 * outcome to the view. At construction, it parses the stored user JSON from preferences into
 * customerInfo, whose uid is sent with the payment-method request. Both requests subscribe on a
 * new thread and deliver results on the main thread. Each request's disposable goes into one
 * composite, so disposeAPI cancels every call still in flight. Deletion keeps its token in
 * pendingToken so the success callback can tell the view which card was removed.
 */
package com.renretia.shop.ui.creditcardv2.fragments.listcard

import android.content.Context
import com.renretia.shop.R
import com.renretia.shop.api.APIManager
import com.renretia.shop.api.ItemAPI
import com.renretia.shop.database.DatabaseHandler
import com.renretia.shop.helper.PreferencesHelper
import com.renretia.shop.model.CheckCustomerResponse
import com.renretia.shop.model.DeleteTokenBody
import com.renretia.shop.model.DeleteTokenResponse
import com.renretia.shop.model.GetPaymentMethodBody
import com.renretia.shop.model.OptionProduct
import com.renretia.shop.model.PaymentMethodResponse
import com.renretia.shop.model.Product
import com.renretia.shop.util.ConvertObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ListCardPresenter(val view: ListCardContract.View, val context: Context) : ListCardContract.Presenter {

    /**
     * Points only to the request started most recently; earlier requests stay reachable only
     * through requests.
     */
    private var requestDisposable: Disposable? = null
    private val requests = CompositeDisposable()
    private var preferencesHelper: PreferencesHelper? = null
    private var databaseHandler: DatabaseHandler? = null
    /**
     * Null when no user info is stored; getPaymentMethod then sends an empty string as the
     * customer uid.
     */
    private var customerInfo: CheckCustomerResponse? = null
    private var pendingToken = ""

    init {
        preferencesHelper = PreferencesHelper(context)
        databaseHandler = DatabaseHandler(context)
        customerInfo = if (preferencesHelper?.userInfo != null) {
            val userStr = preferencesHelper?.userInfo
            Gson().fromJson<CheckCustomerResponse>(userStr, object : TypeToken<CheckCustomerResponse>() {}.type)
        } else {
            null
        }
    }

    private fun onSubscribeStarted(disposable: Disposable) {
    }

    /**
     * Builds one body entry per product, with its quantity and uid. For example, a product with
     * order_quantity 2 and options selected as "Red" and "" is sent with quantity 2 and only the
     * "Red" option. An empty cart still sends the request, with an empty data list.
     */
    override fun getPaymentMethod(list:ArrayList<Product>,voucher_code: String,voucher_id: String) {
        var dataList:ArrayList<GetPaymentMethodBody.Data> =  ArrayList()

        if (list.size > 0 ){
           for (item in list){
                if (item.listOption!=null && item.listOption!!.isNotEmpty()){
                    // Options without a selected value are not sent
                    val itemOptionList :MutableList<OptionProduct> = ConvertObject.convertToItem(item).toMutableList()
                    itemOptionList.removeAll{ it.option_selected.length == 0}
                    dataList.add(GetPaymentMethodBody.Data(item.order_quantity,item.uid,itemOptionList))
                }else{
                    // A product with a null or empty option list is sent with an empty option
                    // list.
                    dataList.add(GetPaymentMethodBody.Data(item.order_quantity,item.uid, listOf<OptionProduct>()))
                }
            }
        }
        // Each call starts a new request and replaces requestDisposable, even if a previous
        // request is still running.
        val api: ItemAPI = APIManager.getInstance().api
        requestDisposable = api.fetchPaymentMethodV2(GetPaymentMethodBody(customerInfo?.data?.uid?:"", voucher_code, voucher_id, dataList))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> this.onSubscribeStarted(disposable) }
                .subscribeOn(Schedulers.newThread())
                .subscribe({ paymentMethodResponse -> onPaymentMethodResponse(paymentMethodResponse) },
                        { throwable -> onPaymentMethodError(throwable) })
        requests.add(requestDisposable!!)
    }

    private fun onPaymentMethodResponse(response: PaymentMethodResponse) {
        // A response counts as success only with status 200 and non-empty data, so a 200 with an
        // empty list is reported as a failure.
        if (response.statusCode == 200
                && response.data != null
                && response.data?.isNotEmpty()!!) {
            view.getPaymentMethodSuccess(response.data!!)
        } else {
            // A null or empty server message falls back to the localized payment-method error
            // text.
            view.getPaymentMethodFails(
                    response.message
                            .takeIf { it != null }.orEmpty()
                            .takeIf {
                                it.isNotEmpty()
                            } ?: context.getString(R.string.text_payment_method_error)
            )
        }
    }

    private fun onPaymentMethodError(throwable: Throwable) {
        // Network and parsing errors reach the view as the throwable's toString, not as localized
        // text.
        view.getPaymentMethodFails(throwable.toString())
    }

    override fun deleteCard(token: String, company: String) {
        // Set again when each response arrives, so success reports the token of that request.
        pendingToken = token
        val api: ItemAPI = APIManager.getInstance().api
        requestDisposable = api.deleteTokenPayment(DeleteTokenBody(
                token, company))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ deleteCardResponse -> pendingToken = token; onDeleteTokenResponse(deleteCardResponse) },
                        { throwable -> onDeleteCardError(throwable) })
        requests.add(requestDisposable!!)
    }

    private fun onDeleteCardError(throwable: Throwable) {
        view.deleteCardFails(throwable.toString())
    }

    private fun onDeleteTokenResponse(response: DeleteTokenResponse) {
        // Any code other than 200 reports a fixed message and ignores whatever the server
        // returned.
        if (response.code == 200) {
            view.deleteCardSuccess(pendingToken)
        } else {
            view.deleteCardFails("Xóa thẻ thất bại")
        }
    }

    /**
     * Every request still running is disposed here; new requests can be started afterwards.
     */
    override fun disposeAPI() {
        // Clearing disposes every tracked call, including the one requestDisposable points to, so
        // disposed requests no longer call back into the view.
        requests.clear()
        if (requestDisposable != null) {
            if (!requestDisposable!!.isDisposed) {
                requestDisposable!!.dispose()
            }
        }
    }
}
