/*
 * Retrofit interface that APIManager turns into its api object. Each method returns an RxJava
 * Observable that sends the request only once subscribed to; path values fill the {placeholders},
 * and @Body objects are written as JSON by Gson.
 */
package com.renretia.shop.api

import com.renretia.shop.model.ChangeCartRequest
import com.renretia.shop.model.ChangeCartResponse
import com.renretia.shop.model.CheckCustomerResponse
import com.renretia.shop.model.ContentPolicyResponse
import com.renretia.shop.model.CustomerProfileV2Response
import com.renretia.shop.model.DeleteTokenBody
import com.renretia.shop.model.DeleteTokenResponse
import com.renretia.shop.model.GetPaymentMethodBody
import com.renretia.shop.model.LoginByGoogleResponse
import com.renretia.shop.model.LoginByPhoneRequest
import com.renretia.shop.model.MomoTransactionStatusResponce
import com.renretia.shop.model.PaymentMethodResponse
import com.renretia.shop.model.PreOderPaymentResponse
import com.renretia.shop.model.PreOrderRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The shop server's endpoints that the presenters call. No file names their paths: these are chosen
 * (see README, shop paragraph).
 */
interface ItemAPI {
    /**
     * The uid is put into the {uid} segment and percent-encoded by Retrofit.
     */
    @GET("customer/{uid}/profile")
    fun getCustomerProfileV2(@Path("uid") uid: String): Observable<CustomerProfileV2Response>

    /**
     * The map goes out as one flat JSON object of its string pairs.
     */
    @POST("customer/check")
    fun postCheckCustomer(@Body body: HashMap<String, String>): Observable<CheckCustomerResponse>

    /**
     * Phone login answers with the same response type as Google login.
     */
    @POST("customer/login/phone")
    fun loginByPhone(@Body body: LoginByPhoneRequest): Observable<LoginByGoogleResponse>

    @POST("cart/add")
    fun addToCart(@Body body: ChangeCartRequest): Observable<ChangeCartResponse>

    @GET("content/policy")
    fun fetchContentPolicy(): Observable<ContentPolicyResponse>

    @POST("payment/methods")
    fun fetchPaymentMethodV2(@Body body: GetPaymentMethodBody): Observable<PaymentMethodResponse>

    @POST("payment/token/delete")
    fun deleteTokenPayment(@Body body: DeleteTokenBody): Observable<DeleteTokenResponse>

    @POST("order/pre")
    fun postResponce(@Body body: PreOrderRequest): Observable<PreOderPaymentResponse>

    @POST("order/status")
    fun postTransactionStatus(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<MomoTransactionStatusResponce>
}
