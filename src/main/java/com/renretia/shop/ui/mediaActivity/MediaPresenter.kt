/*
 * Loads a customer's profile, turns it into a one-entry contact record for the view, and submits a
 * single-product quick-pay order, reporting each outcome through the view's callbacks.
 * fetchProfile stores the checked customer and the profile, which submitQuickPayOrder later reads,
 * so it must succeed before updateOrder or customerProfile!! throws. Both requests share
 * apiDisposable, and each new request overwrites it, so disposeAPI cancels only the latest one.
 * Network work runs on a new thread and results arrive on the Android main thread.
 */
package com.renretia.shop.ui.mediaActivity

import android.content.Context
import com.renretia.shop.R
import com.renretia.shop.api.APIManager
import com.renretia.shop.model.CheckCustomerResponse
import com.renretia.shop.model.ContactInfo
import com.renretia.shop.model.CustomerProfileV2Response
import com.renretia.shop.model.PreOrderRequest
import com.renretia.shop.model.Product
import com.renretia.shop.util.Functions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class MediaPresenter(val mContext: Context, val mView: MediaContract.View) : MediaContract.Presenter {
    private var customerCheck: CheckCustomerResponse? = null
    private var orderCustomer: CheckCustomerResponse? = null
    private var customerProfile: CustomerProfileV2Response? = null

    private var apiDisposable: Disposable? = null
    private var product: Product? = null

    private var preOrderRequest: PreOrderRequest? = null
    /**
     * Does nothing when no request has started or the latest one is already disposed.
     */
    override fun disposeAPI() {
        if (apiDisposable != null && !apiDisposable!!.isDisposed)
            apiDisposable!!.dispose()
    }

    override fun fetchProfile(data: CheckCustomerResponse?) {
        this.customerCheck = data
        // A null input, or one without data, throws here before any request is made.
        apiDisposable = APIManager.getInstance().api.getCustomerProfileV2(customerCheck?.data!!.uid)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                }
                .subscribeOn(Schedulers.newThread())
                .subscribe({
                    this.customerProfile = it
                    val address = Functions.getDefaultAddress(customerProfile!!)

                    // A fresh response is built rather than editing the input, and it always holds
                    // exactly one alt_info entry.
                    val checkCustomerResponse = CheckCustomerResponse()
                    checkCustomerResponse.data.alt_info = ArrayList()
                    checkCustomerResponse.data.alt_info.add(ContactInfo())

                    // With a default address, all four fields come from it; otherwise only name
                    // and phone come from the checked customer, and uid and address keep
                    // ContactInfo's defaults.
                    if (address != null) {
                        checkCustomerResponse.data.alt_info[0].customer_name = address.customer_name
                        checkCustomerResponse.data.alt_info[0].phone_number = address.phone_number
                        checkCustomerResponse.data.alt_info[0].uid = address.uid
                        checkCustomerResponse.data.alt_info[0].address = address.address
                    } else {
                        checkCustomerResponse.data.alt_info[0].customer_name = customerCheck?.data!!.name
                        checkCustomerResponse.data.alt_info[0].phone_number = customerCheck?.data!!.phone
                    }


                    mView.sendAddressSuccess(checkCustomerResponse)
                }, {
                    mView.sendAddressFailed(mContext.getString(R.string.text_fetch_profile_error))

                })
    }

    /**
     * Stores the order customer and product, which the request mapping reads alongside the fetched
     * profile and checked customer.
     */
    override fun updateOrder(data: CheckCustomerResponse, product: Product, voucherCode: String, voucherId: String) {
        this.orderCustomer = data
        this.product = product
        submitQuickPayOrder(voucherCode, voucherId)
    }

    private fun submitQuickPayOrder(voucherCode: String, voucher_Id: String) {

        // When product is null, preOrderRequest keeps whatever an earlier call mapped, and the
        // failure branch runs only if none exists.
        if (this.product != null) {
            preOrderRequest = Functions.mappingCartToRequestForQuickPay(customerCheck, orderCustomer, arrayListOf(product!!), voucherCode, voucher_Id, customerProfile!!)
        }
        if (preOrderRequest != null) {
            apiDisposable = APIManager.getInstance().api.postResponce(preOrderRequest!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                    }.doOnTerminate {
                    }.subscribeOn(Schedulers.newThread())
                    .subscribe({
                        // Success is judged by the status code in the response body, so a body
                        // code of 201 is still reported as a failure.
                        when (it.statusCode) {
                            HTTP_OK -> {

                                mView.finishThis(it.transaction_id)
                            }
                            else -> {
                                mView.sendFailedOrder(mContext.getString(R.string.error_in_quickpay_payment))
                            }
                        }
                    }, {
                        // HTTP 400 and 500 append the code to the message, giving for example the
                        // error text followed by "400"; other codes and non-HTTP errors get the
                        // bare message.
                        if (it is HttpException) {
                            if (it.code() == 400) {
                                mView.sendFailedOrder(mContext.getString(R.string.error_in_quickpay_payment) + "400")
                            } else if (it.code() == 500) {
                                mView.sendFailedOrder(mContext.getString(R.string.error_in_quickpay_payment) + "500")
                            } else {
                                mView.sendFailedOrder(mContext.getString(R.string.error_in_quickpay_payment))
                            }
                        } else
                            mView.sendFailedOrder(mContext.getString(R.string.error_in_quickpay_payment))

                    })


        } else {
            mView.sendFailedOrder(mContext.getString(R.string.error_in_quickpay_payment))
        }

    }

    companion object {
        /**
         * Body status code that counts as a successful order.
         */
        const val HTTP_OK = 200
    }
}
