/*
 * Declares the HTTP endpoints of the main ads service, which AdsRetrofitProxy builds against
 * QuickPayUtils.getBaseUrl(). Each method returns LiveData of AdsApiResponse through
 * LiveDataCallAdapterFactory, so callers observe the outcome instead of getting it back directly.
 * POST bodies are serialized by the proxy's Gson, which writes only @Expose fields. All annotated
 * paths are relative, so they resolve under the base URL.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote

import androidx.lifecycle.LiveData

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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit implements this interface at runtime. Each path string must match the server route
 * exactly, including case and underscores such as in checkCustomer_v2.
 */
interface AdsRetrofitService {

    @POST("order/pre")
    fun preOrder(@Body body: PreOrderBody): LiveData<AdsApiResponse<PreOderResponse>>

    @POST("products/uids")
    fun getProduct(@Body body: GetProductBody): LiveData<AdsApiResponse<ProductResponse>>

    /**
     * Lists vouchers from a ListVoucherBody. A voucher is applied through a separate POST to
     * voucher/apply.
     */
    @POST("voucher/list/voucher")
    fun getListVoucher(@Body body: ListVoucherBody): LiveData<AdsApiResponse<ListVoucherResponse>>

    /**
     * Posts a ShipFeeBody to logistic/shipping-fee and returns the computed fee as
     * ShipFeeResponse.
     */
    @POST("logistic/shipping-fee")
    fun calculatorShipFee(@Body body: ShipFeeBody): LiveData<AdsApiResponse<ShipFeeResponse>>

    @POST("voucher/apply")
    fun applyVoucher(@Body body: ApplyVoucherBody): LiveData<AdsApiResponse<ApplyVoucherResponse>>

    @GET
    fun getInfor(@Url url: String = ""): LiveData<AdsApiResponse<InforResponse>>

    @POST("payment/methods")
    fun getPaymentMethods(@Body body: PaymentMethodsBody)
            : LiveData<AdsApiResponse<PaymentMethodsResponse>>

    /**
     * The province list takes no parameter.
     */
    @GET("location/list/province")
    fun getListCity(): LiveData<AdsApiResponse<InformationAddressResponse>>

    /**
     * The uid is sent as a query parameter, so getListDistrict("12") requests
     * location/list/district?uid=12. The ward call below works the same way.
     */
    @GET("location/list/district")
    fun getListDistrict(@Query("uid") uid: String): LiveData<AdsApiResponse<InformationAddressResponse>>

    @GET("location/list/ward")
    fun getListWard(@Query("uid") uid: String): LiveData<AdsApiResponse<InformationAddressResponse>>

    @POST("customers/checkCustomer_v2")
    fun checkCustomer(@Body body: CheckCustomerBody): LiveData<AdsApiResponse<CheckCustomerResponse>>

    @POST("customers/addCustomerAlt_info")
    fun addCustomerAltInformation(@Body body: AddCustomerAltInformationBody): LiveData<AdsApiResponse<AddAddressCustomerResponse>>

    /**
     * Transaction status can be checked two ways: from a CheckTransactionStatusBody here, or from
     * a QR code id through the next endpoint.
     */
    @POST("order/checkTransactionStatus")
    fun checkTransactionStatus(@Body body:CheckTransactionStatusBody):LiveData<AdsApiResponse<CheckTransactionStatusResponse>>

    @POST("order/checkTransactionStatusByQrCodeId")
    fun checkTransactionStatusByQRCode(@Body body:CheckTransactionStatusByQrCodeBody): LiveData<AdsApiResponse<CheckTransactionStatusByQrCodeResponse>>

    /**
     * Asks the server to generate a QR code from a PhoneQuickPayQRBody.
     */
    @POST("products/generate-qr-code")
    fun getPhoneQuickPayQr(@Body body: PhoneQuickPayQRBody): LiveData<AdsApiResponse<PhoneQuickPayQRResponse>>

}
