/*
 * Wraps the SDK's backend calls in single-use NetworkBoundResource objects and hands callers their
 * LiveData. The calls cover tracking, quick-pay QR, payment methods, products, address lists,
 * customer data, transaction status, shipping fee, pre-order, vouchers and landing-page blocks.
 * The init block sets up the inherited sharedPreferencesProxy first, then builds retrofitProxy
 * from its preferences. In each resource, requestDataFromServer picks the service call and
 * processResponsesFromServer returns the response body. Only payment methods and product also
 * write values to preferences before returning. Every failure and not-changed hook here is empty.
 */
package com.torratia.haint.android_interactive_sdk.popup.repository

import android.content.Context
import androidx.lifecycle.LiveData

import com.torratia.haint.android_interactive_sdk.popup.SharedPreferencesProxy
import com.torratia.haint.android_interactive_sdk.popup.remote.AdsApiResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.AdsRetrofitProxy
import com.torratia.haint.android_interactive_sdk.popup.remote.NetworkBoundResource
import com.torratia.haint.android_interactive_sdk.popup.remote.Resource
import com.torratia.haint.android_interactive_sdk.popup.remote.body.AddCustomerAltInformationBody
import com.torratia.haint.android_interactive_sdk.popup.remote.body.ApplyVoucherBody
import com.torratia.haint.android_interactive_sdk.popup.remote.body.CheckCustomerBody
import com.torratia.haint.android_interactive_sdk.popup.remote.body.CheckTransactionStatusBody
import com.torratia.haint.android_interactive_sdk.popup.remote.body.CheckTransactionStatusByQrCodeBody
import com.torratia.haint.android_interactive_sdk.popup.remote.body.GetProductBody
import com.torratia.haint.android_interactive_sdk.popup.remote.body.ListVoucherBody
import com.torratia.haint.android_interactive_sdk.popup.remote.body.PaymentMethodsBody
import com.torratia.haint.android_interactive_sdk.popup.remote.body.PhoneQuickPayQRBody
import com.torratia.haint.android_interactive_sdk.popup.remote.body.PreOrderBody
import com.torratia.haint.android_interactive_sdk.popup.remote.body.SendTrackingBody
import com.torratia.haint.android_interactive_sdk.popup.remote.body.ShipFeeBody
import com.torratia.haint.android_interactive_sdk.popup.remote.response.AddAddressCustomerResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.ApplyVoucherResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckCustomerResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckTransactionStatusByQrCodeResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckTransactionStatusResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.InforResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.InformationAddressResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.ListVoucherResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.PaymentMethodsResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.PhoneQuickPayQRResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.PreOderResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.ProductResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.ShipFeeResponse
import com.torratia.haint.android_interactive_sdk.popup.utils.QuickPayUtils

/**
 * Every request method builds a one-shot NetworkBoundResource on this repository and returns its
 * LiveData. Because this is a data class, two instances with the same context compare
 * equal.
 */
data class AdsRepository(
    private val context: Context
) : BaseRepository() {

    // BaseRepository is Java: its getter is overridden as a function and read as applicationContext.
    override fun getApplicationContext(): Context = context

    init {
        sharedPreferencesProxy = SharedPreferencesProxy.getInstance(applicationContext)
        // If the proxy or its preferences are null, the !! throws a NullPointerException and the
        // repository cannot be constructed at all.
        retrofitProxy = AdsRetrofitProxy.getInstance(applicationContext, this.sharedPreferencesProxy?.getSharedPreferences()!!)
    }

    /**
     * Unlike the other requests, this one goes through trackingService rather than
     * retrofitService, though its result is typed as CheckTransactionStatusResponse.
     */
    fun sendTracking(trackingInfo: SendTrackingBody): LiveData<Resource<CheckTransactionStatusResponse>> {
        return object :
            NetworkBoundResource<CheckTransactionStatusResponse, CheckTransactionStatusResponse>(
                this
            ) {
            override fun requestDataFromServer(): LiveData<AdsApiResponse<CheckTransactionStatusResponse>> {
                // The ?. followed by !! means a null retrofitProxy or null service turns into a
                // NullPointerException when the resource requests data. The same pattern repeats
                // in every request below.
                return retrofitProxy?.trackingService!!.sendTracking(trackingInfo)
            }

            override fun processResponsesFromServer(response: AdsApiResponse<CheckTransactionStatusResponse>): CheckTransactionStatusResponse? {
                return response.body
            }

            /**
             * Left empty, so a failed call causes no side effect in this repository. Callers learn
             * the outcome only from the Resource they observe.
             */
            override fun onResponsesFromServerFailed() {
            }

            override fun onResponsesFromServerNotChange() {
            }

        }.makeBoundResource().asLiveData()
    }

    /**
     * The caller's body is forwarded unchanged, and the response body is returned as is.
     */
    fun getPhoneQuickPayQR(phoneQuickPayQR: PhoneQuickPayQRBody): LiveData<Resource<PhoneQuickPayQRResponse>> {
        return object :
            NetworkBoundResource<PhoneQuickPayQRResponse, PhoneQuickPayQRResponse>(this) {
            override fun requestDataFromServer(): LiveData<AdsApiResponse<PhoneQuickPayQRResponse>> {
                return retrofitProxy?.retrofitService!!.getPhoneQuickPayQr(body = phoneQuickPayQR )
            }

            override fun processResponsesFromServer(response: AdsApiResponse<PhoneQuickPayQRResponse>): PhoneQuickPayQRResponse? {
                return response.body
            }

            override fun onResponsesFromServerFailed() {
            }

            override fun onResponsesFromServerNotChange() {
            }
        }.makeBoundResource().asLiveData()
    }

    /**
     * Besides returning the response, this request saves the wait-for-pay text to preferences so
     * other code can read it later under the same key.
     */
    fun getPaymentMethods(paymentMethodsBody: PaymentMethodsBody): LiveData<Resource<PaymentMethodsResponse>> {

        return object :
            NetworkBoundResource<PaymentMethodsResponse, PaymentMethodsResponse>(this) {
            override fun requestDataFromServer(): LiveData<AdsApiResponse<PaymentMethodsResponse>> {
                return retrofitProxy?.retrofitService!!.getPaymentMethods(paymentMethodsBody)
            }

            override fun processResponsesFromServer(response: AdsApiResponse<PaymentMethodsResponse>): PaymentMethodsResponse? {
                val tempBody = response.body
                // Saving happens only when the body, its dataString and wait_for_pay are all
                // non-null. Otherwise the previously stored text stays as it was and the body is
                // still returned.
                tempBody?.dataString?.wait_for_pay?.let {
                    // Any reader must use this exact literal key, since nothing else ties the
                    // writer and readers together.
                    sharedPreferencesProxy?.saveData("TEXT_WAIT_FOR_PAY_KEY", it)
                }
                return tempBody
            }

            override fun onResponsesFromServerFailed() {
            }

            override fun onResponsesFromServerNotChange() {
            }
        }.makeBoundResource().asLiveData()
    }

    /**
     * The single id is wrapped in a one-element list, so getProduct("p1") sends
     * GetProductBody(["p1"]).
     */
    fun getProduct(id: String): LiveData<Resource<ProductResponse>> {
        return object :
            NetworkBoundResource<ProductResponse, ProductResponse>(this) {
            override fun requestDataFromServer(): LiveData<AdsApiResponse<ProductResponse>> {
                return retrofitProxy?.retrofitService!!.getProduct(body = GetProductBody(arrayListOf(id)))
            }

            override fun processResponsesFromServer(response: AdsApiResponse<ProductResponse>): ProductResponse? {
                val tempBody = response.body
                tempBody?.let {
                    // Side effects run only when statusCode is exactly 200. Any other code, or a
                    // null body, returns the body without touching config or preferences.
                    if (it.statusCode == 200) {
                        // orEmpty turns a null imageDomain or actionCode into an empty string, so
                        // updateDataConfig never receives null.
                        QuickPayUtils.updateDataConfig(it.imageDomain.orEmpty(), it.actionCode.orEmpty())
                        // The product's dataString writes itself through the shared proxy. The
                        // write is skipped when dataString is null, even on status 200.
                        it.dataString?.saveToSharePreferences(sharedPreferencesProxy)
                    }
                }
                return tempBody
            }

            override fun onResponsesFromServerFailed() {
            }

            override fun onResponsesFromServerNotChange() {
            }
        }.makeBoundResource().asLiveData()
    }

    /**
     * The type picks the endpoint: City needs no id, while District and Ward pass their parent id
     * as uid.
     */
    fun getListInformationAddress(type: InformationAddressResponse.InformationAddressType): LiveData<Resource<InformationAddressResponse>> {
        return object :
            NetworkBoundResource<InformationAddressResponse, InformationAddressResponse>(this) {
            override fun requestDataFromServer(): LiveData<AdsApiResponse<InformationAddressResponse>> {
                // This when is an expression with no else branch, so a new InformationAddressType
                // subtype will not compile until it gets a branch here.
                return when (type) {
                    is InformationAddressResponse.InformationAddressType.City ->
                        retrofitProxy?.retrofitService!!.getListCity()
                    is InformationAddressResponse.InformationAddressType.District ->
                        retrofitProxy?.retrofitService!!.getListDistrict(uid = type.id)
                    is InformationAddressResponse.InformationAddressType.Ward ->
                        retrofitProxy?.retrofitService!!.getListWard(uid = type.id)
                }
            }

            override fun processResponsesFromServer(response: AdsApiResponse<InformationAddressResponse>): InformationAddressResponse? {
                return response.body
            }

            override fun onResponsesFromServerFailed() {
            }

            override fun onResponsesFromServerNotChange() {
            }
        }.makeBoundResource().asLiveData()
    }

    /**
     * All six parameters are Strings passed by position, so swapping two at a call site still
     * compiles and silently sends wrong fields.
     */
    fun addCustomerAltInformation(
        renreTiaShopId: String,
        customerName: String,
        phoneNumber: String,
        cityId: String,
        districtId: String,
        wardId: String
    ): LiveData<Resource<AddAddressCustomerResponse>> {
        return object : NetworkBoundResource<AddAddressCustomerResponse, AddAddressCustomerResponse>(
            this
        ) {
            /**
             * customerName and phoneNumber sit inside AltInformationBody next to the address,
             * while renreTiaShopId is the outer body's first argument.
             */
            override fun requestDataFromServer(): LiveData<AdsApiResponse<AddAddressCustomerResponse>> {
                // cityId goes in province, districtId in district and wardId in ward.
                return retrofitProxy?.retrofitService!!.addCustomerAltInformation(
                    body = AddCustomerAltInformationBody(
                        renreTiaShopId, AddCustomerAltInformationBody.AltInformationBody(
                            address = AddCustomerAltInformationBody.AddressBody(
                                province = cityId,
                                district = districtId,
                                ward = wardId
                            ), customerName = customerName, phoneNumber = phoneNumber
                        )
                    )
                )
            }

            override fun processResponsesFromServer(response: AdsApiResponse<AddAddressCustomerResponse>): AddAddressCustomerResponse? {
                return response.body
            }

            override fun onResponsesFromServerFailed() {
            }

            override fun onResponsesFromServerNotChange() {
            }
        }.makeBoundResource().asLiveData()
    }

    /**
     * The init flag and transactionId are copied into CheckTransactionStatusBody by name, so their
     * order in the body cannot be mixed up.
     */
    fun checkTransactionStatus(
        init: Boolean,
        transactionId: String
    ): LiveData<Resource<CheckTransactionStatusResponse>> {
        return object :
            NetworkBoundResource<CheckTransactionStatusResponse, CheckTransactionStatusResponse>(
                this
            ) {
            override fun requestDataFromServer(): LiveData<AdsApiResponse<CheckTransactionStatusResponse>> {
                return retrofitProxy?.retrofitService!!.checkTransactionStatus(body = CheckTransactionStatusBody(init = init, transactionId = transactionId))
            }

            override fun processResponsesFromServer(response: AdsApiResponse<CheckTransactionStatusResponse>): CheckTransactionStatusResponse? {
                return response.body
            }

            override fun onResponsesFromServerFailed() {
            }

            override fun onResponsesFromServerNotChange() {
            }
        }.makeBoundResource().asLiveData()
    }

    /**
     * The caller builds the whole ShipFeeBody, and it is forwarded unchanged.
     */
    fun calculatorShipFee(
        shipFeeBody: ShipFeeBody
    ): LiveData<Resource<ShipFeeResponse>> {
        return object :
            NetworkBoundResource<ShipFeeResponse, ShipFeeResponse>(this) {
            override fun requestDataFromServer(): LiveData<AdsApiResponse<ShipFeeResponse>> {
                return retrofitProxy?.retrofitService!!.calculatorShipFee(shipFeeBody)
            }

            override fun processResponsesFromServer(response: AdsApiResponse<ShipFeeResponse>): ShipFeeResponse? {
                return response.body
            }

            override fun onResponsesFromServerFailed() {
            }

            override fun onResponsesFromServerNotChange() {
            }
        }.makeBoundResource().asLiveData()
    }

    /**
     * The pre-order body is forwarded unchanged, and the response type is spelled PreOderResponse.
     */
    fun preOrder(
        preOrderBody: PreOrderBody
    ): LiveData<Resource<PreOderResponse>> {
        return object :
            NetworkBoundResource<PreOderResponse, PreOderResponse>(this) {
            override fun requestDataFromServer(): LiveData<AdsApiResponse<PreOderResponse>> {
                return retrofitProxy?.retrofitService!!.preOrder(preOrderBody)
            }

            override fun processResponsesFromServer(response: AdsApiResponse<PreOderResponse>): PreOderResponse? {
                return response.body
            }

            override fun onResponsesFromServerFailed() {
            }

            override fun onResponsesFromServerNotChange() {
            }
        }.makeBoundResource().asLiveData()
    }

    /**
     * The voucher body is passed through unchanged, and nothing is persisted from the response.
     */
    fun applyVoucher(applyVoucherBody: ApplyVoucherBody): LiveData<Resource<ApplyVoucherResponse>> {

        return object : NetworkBoundResource<ApplyVoucherResponse, ApplyVoucherResponse>(this) {
            override fun requestDataFromServer(): LiveData<AdsApiResponse<ApplyVoucherResponse>> {
                return retrofitProxy?.retrofitService!!.applyVoucher(body = applyVoucherBody)

            }

            override fun processResponsesFromServer(response: AdsApiResponse<ApplyVoucherResponse>): ApplyVoucherResponse? {
                return response.body
            }

            override fun onResponsesFromServerFailed() {
            }

            override fun onResponsesFromServerNotChange() {
            }

        }.makeBoundResource().asLiveData()
    }

    /**
     * The list request body is forwarded as given, and the response body is returned unchanged.
     */
    fun getListVoucher(listVoucherBody: ListVoucherBody): LiveData<Resource<ListVoucherResponse>> {
        return object :
            NetworkBoundResource<ListVoucherResponse, ListVoucherResponse>(this) {
            override fun requestDataFromServer(): LiveData<AdsApiResponse<ListVoucherResponse>> {
                return retrofitProxy?.retrofitService!!.getListVoucher(listVoucherBody)
            }

            override fun processResponsesFromServer(response: AdsApiResponse<ListVoucherResponse>): ListVoucherResponse? {
                return response.body
            }

            override fun onResponsesFromServerFailed() {
            }

            override fun onResponsesFromServerNotChange() {
            }
        }.makeBoundResource().asLiveData()
    }

    /**
     * The three Strings are taken positionally but placed into CheckCustomerBody by name, so only
     * the call site can swap them.
     */
    fun checkCustomer(phoneNumber: String, renretiaId: String, customerName: String): LiveData<Resource<CheckCustomerResponse>> {
        return object :
            NetworkBoundResource<CheckCustomerResponse, CheckCustomerResponse>(this) {
            override fun requestDataFromServer(): LiveData<AdsApiResponse<CheckCustomerResponse>> {
                return retrofitProxy?.retrofitService!!.checkCustomer(body = CheckCustomerBody(phoneNumber = phoneNumber, renretiaId = renretiaId, customerName = customerName))
            }

            override fun processResponsesFromServer(response: AdsApiResponse<CheckCustomerResponse>): CheckCustomerResponse? {
                return response.body
            }

            override fun onResponsesFromServerFailed() {
            }

            override fun onResponsesFromServerNotChange() {
            }
        }.makeBoundResource().asLiveData()
    }

    /**
     * The URL is plain concatenation of the base landing-page URL, pageName and "/block", with no
     * separator added. For example, base ".../pages/" with "home" gives ".../pages/home/block". A
     * base without a trailing slash would run the segments together.
     */
    fun getPageInformation(pageName: String): LiveData<Resource<InforResponse>> {
        return object :
            NetworkBoundResource<InforResponse, InforResponse>(this) {
            override fun requestDataFromServer(): LiveData<AdsApiResponse<InforResponse>> {
                return retrofitProxy?.retrofitService!!.getInfor(url = "${QuickPayUtils.getBaseLandingPageUrl()}$pageName/block")
            }

            override fun processResponsesFromServer(response: AdsApiResponse<InforResponse>): InforResponse? {
                return response.body
            }

            override fun onResponsesFromServerFailed() {
            }

            override fun onResponsesFromServerNotChange() {
            }
        }.makeBoundResource().asLiveData()
    }

    /**
     * The QR code id is wrapped in CheckTransactionStatusByQrCodeBody, and the response body is
     * returned unchanged.
     */
    fun checkTransactionStatusByQrCode(qrCodeId: String): LiveData<Resource<CheckTransactionStatusByQrCodeResponse>> {
        return object :
            NetworkBoundResource<CheckTransactionStatusByQrCodeResponse, CheckTransactionStatusByQrCodeResponse>(this) {
            override fun requestDataFromServer(): LiveData<AdsApiResponse<CheckTransactionStatusByQrCodeResponse>> {
                return retrofitProxy?.retrofitService!!.checkTransactionStatusByQRCode(CheckTransactionStatusByQrCodeBody(qrCodeId))
            }

            override fun processResponsesFromServer(response: AdsApiResponse<CheckTransactionStatusByQrCodeResponse>): CheckTransactionStatusByQrCodeResponse? {
                return response.body
            }

            override fun onResponsesFromServerFailed() {
            }

            override fun onResponsesFromServerNotChange() {
            }

        }.makeBoundResource().asLiveData()
    }

}
