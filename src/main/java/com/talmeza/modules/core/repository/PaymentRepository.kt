/*
 * Exposes every payment operation as LiveData of a Resource. Each public method except
 * getPackageUserCall builds an anonymous NetworkBoundResource, calls execute() and returns
 * getResult(). Three list queries (packages, package users, plans) pass true to the base
 * constructor. They read from Room through packageDao, fetch only when the cache is empty or
 * rateLimiter.tryAcquire grants the method's key, and write fetched lists back. All other methods
 * pass false and just forward the reply body. The init block must set preferences first, since
 * building the retrofit proxy dereferences them.
 */
package com.talmeza.modules.core.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.talmeza.modules.core.NetworkBoundResource
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.local.room.RenreTiaRoomDatabase
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.CardProvider
import com.talmeza.modules.core.model.NapasToken
import com.talmeza.modules.core.model.PackageHistory
import com.talmeza.modules.core.model.PackageUser
import com.talmeza.modules.core.model.PaymentPackage
import com.talmeza.modules.core.model.PaymentPackagePlan
import com.talmeza.modules.core.remote.body.BuyPackageByAirPayBody
import com.talmeza.modules.core.remote.body.BuyPackageByAtmBody
import com.talmeza.modules.core.remote.body.BuyPackageByCardBody
import com.talmeza.modules.core.remote.body.BuyPackageByCreditCardBody
import com.talmeza.modules.core.remote.body.BuyPackageByGrabPayBody
import com.talmeza.modules.core.remote.body.BuyPackageByMomoBody
import com.talmeza.modules.core.remote.body.BuyPackageByNapasBody
import com.talmeza.modules.core.remote.body.BuyPackageByNapasVisaTokenBody
import com.talmeza.modules.core.remote.body.BuyPackageByViettelPayBody
import com.talmeza.modules.core.remote.body.BuyPackageByVnPayBody
import com.talmeza.modules.core.remote.body.BuyPackageByZaloPayBody
import com.talmeza.modules.core.remote.body.BuyPackageDirectlyBody
import com.talmeza.modules.core.remote.body.CheckPromotionCodeBody
import com.talmeza.modules.core.remote.body.CouponBody
import com.talmeza.modules.core.remote.body.DCBConfirmOtp
import com.talmeza.modules.core.remote.body.DCBCreateOtp
import com.talmeza.modules.core.remote.body.DCBPackageOtp
import com.talmeza.modules.core.remote.body.FastPurchaseMomoBody
import com.talmeza.modules.core.remote.response.BuyPackageByAirPayResponse
import com.talmeza.modules.core.remote.response.BuyPackageByAtmResponse
import com.talmeza.modules.core.remote.response.BuyPackageByCardResponse
import com.talmeza.modules.core.remote.response.BuyPackageByCreditCardResponse
import com.talmeza.modules.core.remote.response.BuyPackageByGrabPayResponse
import com.talmeza.modules.core.remote.response.BuyPackageByMomoResponse
import com.talmeza.modules.core.remote.response.BuyPackageByNapasResponse
import com.talmeza.modules.core.remote.response.BuyPackageByNapasVisaTokenResponse
import com.talmeza.modules.core.remote.response.BuyPackageByViettelPayResponse
import com.talmeza.modules.core.remote.response.BuyPackageByVnPayResponse
import com.talmeza.modules.core.remote.response.BuyPackageByZaloPayResponse
import com.talmeza.modules.core.remote.response.BuyPackageDirectlyResponse
import com.talmeza.modules.core.remote.response.CardProviderResponse
import com.talmeza.modules.core.remote.response.CheckPromotionCodeResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentAirPayResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentGrabPayResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentMomoResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentViettelPayResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentVnPayResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentZaloPayResponse
import com.talmeza.modules.core.remote.response.CouponResponse
import com.talmeza.modules.core.remote.response.DCBConfirmOtpResponse
import com.talmeza.modules.core.remote.response.DCBCreateOtpResponse
import com.talmeza.modules.core.remote.response.DCBPackageOtpResponse
import com.talmeza.modules.core.remote.response.FastPurchaseGatewayResponse
import com.talmeza.modules.core.remote.response.FastPurchaseMomoResponse
import com.talmeza.modules.core.remote.response.NapasTokenResponse
import com.talmeza.modules.core.remote.response.PackageHistoryResponse
import com.talmeza.modules.core.remote.response.PackageUserResponse
import com.talmeza.modules.core.remote.response.PaymentPackagePlanResponse
import com.talmeza.modules.core.remote.response.PaymentPackageResponse
import com.talmeza.modules.core.remote.retrofit.ApiResponse
import com.talmeza.modules.core.remote.retrofit.RetrofitProxy
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call

/**
 * Keeps one Room handle of its own. The preference and retrofit proxies it assigns in init are
 * inherited from BaseRepository, and every anonymous resource below is handed this repository
 * through this@PaymentRepository.
 */
class PaymentRepository(override val applicationContext: Context, coroutineScope: CoroutineScope) : BaseRepository() {

    /**
     * The constructor parameter is not a property, so this override is the only way BaseRepository
     * receives the scope.
     */
    override val coroutineScope = coroutineScope

    /**
     * The same object as applicationContext. init passes this one context to all three singleton
     * getters.
     */
    override val context = applicationContext

    /**
     * Set only in init and read-only from outside. Every DAO access below goes through
     * database?.packageDao()!!, so a null database surfaces as a NullPointerException at the first
     * query, not here.
     */
    var database: RenreTiaRoomDatabase? = null
        private set

    /**
     * The order matters: sharedPreferencesProxy must exist before the next line reads its
     * preferences with !!, which throws during construction if either is null. The database is
     * opened last and is independent of the other two.
     */
    init {
        sharedPreferencesProxy = SharedPreferencesProxy.getInstance(context)
        retrofitProxy = RetrofitProxy.getOrCreateInstance(context, sharedPreferencesProxy?.preferences!!)
        database = RenreTiaRoomDatabase.getDatabase(context)
    }

    /**
     * Returns an unexecuted retrofit Call instead of a resource. It bypasses Room, the rate
     * limiter and NetworkBoundResource, and the caller chooses whether to run it synchronously or
     * enqueue it.
     */
    fun getPackageUserCall(): Call<PackageUserResponse> {
        return retrofitProxy?.retrofitService!!.getUserVipsCall()
    }

    /**
     * Cached package list. The first emission comes from Room, and a network refresh runs only
     * under the shouldFetch rule below. The single throttle key "getPackages" is shared by every
     * caller.
     */
    fun getPaymentPackages(): LiveData<Resource<List<PaymentPackage>>> {
        val resource = object : NetworkBoundResource<List<PaymentPackage>, PaymentPackageResponse>(
                this@PaymentRepository, true) {

            override fun processResponse(response: ApiResponse<PaymentPackageResponse>): List<PaymentPackage>? {
                return response.data?.paymentPackages
            }

            // The || short-circuits, so an empty or missing cache fetches without consuming a
            // rate-limit slot. Example: Room holds three packages and tryAcquire returns false, so
            // no request is made and the three cached rows stay the result.
            override fun shouldFetch(data: List<PaymentPackage>?): Boolean {
                return data.isNullOrEmpty() || rateLimiter.tryAcquire("getPackages")
            }

            override fun loadFromDb(): LiveData<List<PaymentPackage>> {
                // Observes the packages table rather than reading it once, so rows written by
                // onFetchSuccess reach the same LiveData.
                return database?.packageDao()!!.observePackages()
            }

            override fun createApiCall(): LiveData<ApiResponse<PaymentPackageResponse>> {
                return retrofitProxy?.retrofitService!!.getPackages()
            }

            // Both this and onNotModified record the same key, so a cache clear and a not-modified
            // reply count alike against the "getPackages" throttle.
            override fun clearCache() {
                rateLimiter.record("getPackages")
            }

            override fun onNotModified() {
                rateLimiter.record("getPackages")
            }

            // Persists the fetched list through the DAO. Nothing here removes rows that are absent
            // from the new reply.
            override fun onFetchSuccess(item: List<PaymentPackage>) {
                database?.packageDao()!!.insertPackages(item)
            }

            // True only when both lists are non-null, at least one has elements, and they compare
            // equal element by element. After the null checks, isNullOrEmpty acts as isEmpty.
            // Examples: [] vs [] gives false, null vs [a] gives false, [a] vs [a] gives true.
            override fun isDataEqual(input1: List<PaymentPackage>?, input2: List<PaymentPackage>?): Boolean {
                if (input1 != null && input2 != null && (!input1.isNullOrEmpty() || !input2.isNullOrEmpty())) {
                    return input1 == input2
                }
                return false
            }
        }
        // execute() starts the resource before its result LiveData is returned. Every method below
        // repeats this pair.
        resource.execute()
        return resource.getResult()
    }

    /**
     * Per-user variant of the cached list. userId scopes the throttle key, the Room query and the
     * rows written, while the API call itself takes no user argument.
     */
    fun getPackageUsers(userId: String): LiveData<Resource<List<PackageUser>>> {
        val resource = object : NetworkBoundResource<List<PackageUser>, PackageUserResponse>(
                this@PaymentRepository, true) {

            override fun processResponse(response: ApiResponse<PackageUserResponse>): List<PackageUser>? {
                return response.data?.packageUsers
            }

            override fun shouldFetch(data: List<PackageUser>?): Boolean {
                // The key embeds the user. For userId "42" it becomes "getPackageUsers/42", so
                // throttling one user never delays another user's fetch.
                return data.isNullOrEmpty() || rateLimiter.tryAcquire("getPackageUsers/$userId")
            }

            override fun loadFromDb(): LiveData<List<PackageUser>> {
                // Reads the rows kept for this userId, which onFetchSuccess tags by writing userId
                // into each item's note.
                return database?.packageDao()!!.observePackageUsers(userId)
            }

            override fun createApiCall(): LiveData<ApiResponse<PackageUserResponse>> {
                // getUserVips receives no userId. The reply is tied to a user only locally, when
                // onFetchSuccess stamps it.
                return retrofitProxy?.retrofitService!!.getUserVips()
            }

            // Records under the per-user key, so clearing the cache or a not-modified reply for
            // one user leaves the others' throttle untouched.
            override fun clearCache() {
                rateLimiter.record("getPackageUsers/$userId")
            }

            override fun onNotModified() {
                rateLimiter.record("getPackageUsers/$userId")
            }


            // toMutableList copies the list but not its elements, so setting note also changes the
            // objects held in the response list. The loop variable shadows the item parameter.
            // Every element gets note = userId before the batch insert.
            override fun onFetchSuccess(item: List<PackageUser>) {
                val uiReferencedData = item.toMutableList()
                for (item in uiReferencedData) {
                    item.note = userId
                }
                database?.packageDao()!!.insertPackageUsers(uiReferencedData)
            }

            // Same comparison rule as the package list: two empty lists or any null input count as
            // different.
            override fun isDataEqual(input1: List<PackageUser>?, input2: List<PackageUser>?): Boolean {
                if (input1 != null && input2 != null && (!input1.isNullOrEmpty() || !input2.isNullOrEmpty())) {
                    return input1 == input2
                }
                return false
            }
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Cached plans per package type. packageTypeWhenQuery drives the cache, the throttle key and
     * the stamp on each plan. packageFromSource is only sent to the API, so two calls with the
     * same type and different sources share one cache and one throttle.
     */
    fun getPackagePlans(packageTypeWhenQuery: String, packageFromSource: String): LiveData<Resource<List<PaymentPackagePlan>>> {
        val resource = object : NetworkBoundResource<List<PaymentPackagePlan>, PaymentPackagePlanResponse>(
                this@PaymentRepository, true) {

            override fun processResponse(response: ApiResponse<PaymentPackagePlanResponse>): List<PaymentPackagePlan>? {
                // Copies envelope-level fields onto each plan and returns the same list object:
                // the let block yields it after stamping. Missing name, description or image
                // become "", and a reply without a plan list makes the result null.
                val hasTrialPlan = response.data?.data?.paymentPackagePlans?.let {
                    it.forEach { paymentPackagePlan ->
                        paymentPackagePlan.packageTypeWhenQuery = packageTypeWhenQuery
                        paymentPackagePlan.planName = response.data?.data?.packageName ?: ""
                        paymentPackagePlan.planDescription = response.data?.data?.description ?: ""
                        paymentPackagePlan.promotionHorizontalImage = response.data?.data?.promotionHorizontalImage
                                ?: ""
                    }
                    it
                }
                return hasTrialPlan
            }

            override fun shouldFetch(data: List<PaymentPackagePlan>?): Boolean {
                // Keyed by type only. For type "vip" the key is "getPackagePlans/vip", whatever
                // packageFromSource was.
                return data.isNullOrEmpty() || rateLimiter.tryAcquire("getPackagePlans/$packageTypeWhenQuery")
            }

            override fun loadFromDb(): LiveData<List<PaymentPackagePlan>> {
                // Observes only the rows stamped with this query type.
                return database?.packageDao()!!.observePackagePlans(packageTypeWhenQuery)
            }

            override fun createApiCall(): LiveData<ApiResponse<PaymentPackagePlanResponse>> {
                // Both arguments reach the service, even though only the first one scopes local
                // storage.
                return retrofitProxy?.retrofitService!!.getPackagePlans(packageTypeWhenQuery, packageFromSource)
            }

            override fun clearCache() {
                // Both callbacks record under the per-type key, so the other types' throttles are
                // unaffected.
                rateLimiter.record("getPackagePlans/$packageTypeWhenQuery")
            }

            override fun onNotModified() {
                rateLimiter.record("getPackagePlans/$packageTypeWhenQuery")
            }


            override fun onFetchSuccess(item: List<PaymentPackagePlan>) {
                // Unlike the inserts used for packages and package users, this passes the query
                // type with the list, so the DAO can handle the whole set for one type.
                database?.packageDao()!!.replacePackagePlans(packageTypeWhenQuery, item)
            }

            override fun isDataEqual(input1: List<PaymentPackagePlan>?, input2: List<PaymentPackagePlan>?): Boolean {
                // Same rule as above: two empty plan lists are treated as unequal.
                if (input1 != null && input2 != null && (!input1.isNullOrEmpty() || !input2.isNullOrEmpty())) {
                    return input1 == input2
                }
                return false
            }
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * One-shot request with no Room or throttle. The reply body is both the fetched and the
     * returned type, so processResponse returns it unchanged, or null when the reply has no data.
     */
    fun checkCoupon(coupon: String, planId: String): LiveData<Resource<CouponResponse>> {
        val resource = object : NetworkBoundResource<CouponResponse, CouponResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<CouponResponse>): CouponResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<CouponResponse>> {
                return retrofitProxy?.retrofitService!!.checkCoupon(CouponBody(coupon, planId))
            }

            // No-ops: this resource keeps no rows and no rateLimiter key, so there is nothing to
            // record or clear. The same holds for every resource built with false below.
            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Every argument is a String and goes into the body by position, so the order here must match
     * BuyPackageByCreditCardBody. A swapped pair, for example cardNumber and cardCvn, would still
     * compile.
     */
    fun buyPackageByCreditCard(planId: String,
                               amount: String,
                               subcription: String,
                               cardType: String,
                               cardNumber: String,
                               cardExpiredDate: String,
                               cardCvn: String,
                               url: String,
                               coupon: String): LiveData<Resource<BuyPackageByCreditCardResponse>> {
        val resource = object : NetworkBoundResource<BuyPackageByCreditCardResponse, BuyPackageByCreditCardResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<BuyPackageByCreditCardResponse>): BuyPackageByCreditCardResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<BuyPackageByCreditCardResponse>> {
                // If retrofitProxy is null, the safe call yields null and the !! throws. Every
                // createApiCall below has the same behaviour.
                return retrofitProxy?.retrofitService!!.buyPackageByCreditCard(BuyPackageByCreditCardBody(planId, amount, subcription, cardType, cardNumber, cardExpiredDate, cardCvn, url, coupon))
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Seven caller values plus one fixed value make up the body. saveToken and autoPay are passed
     * as strings, not booleans.
     */
    fun buyPackageByNapas(planId: String,
                          amount: String,
                          url: String,
                          coupon: String,
                          cardScheme: String,
                          saveToken: String,
                          autoPay: String): LiveData<Resource<BuyPackageByNapasResponse>> {
        val resource = object : NetworkBoundResource<BuyPackageByNapasResponse, BuyPackageByNapasResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<BuyPackageByNapasResponse>): BuyPackageByNapasResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<BuyPackageByNapasResponse>> {
                // The fixed "MobileApp" sits fifth, between coupon and cardScheme, so the caller's
                // values after it shift one position in the body.
                return retrofitProxy?.retrofitService!!.buyPackageByNapas(BuyPackageByNapasBody(planId, amount, url, coupon, "MobileApp", cardScheme, saveToken, autoPay))
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * isAutoPay is an Int here, whereas the Napas token variants take autoPay as a String.
     */
    fun buyPackageByMomo(planId: String,
                         amount: String,
                         url: String,
                         coupon: String,
                         userId: String,
                         isAutoPay: Int): LiveData<Resource<BuyPackageByMomoResponse>> {
        val resource = object : NetworkBoundResource<BuyPackageByMomoResponse, BuyPackageByMomoResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<BuyPackageByMomoResponse>): BuyPackageByMomoResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<BuyPackageByMomoResponse>> {
                // The fixed "android" is inserted between coupon and userId.
                return retrofitProxy?.retrofitService!!.buyPackageByMomo(BuyPackageByMomoBody(planId, amount, url, coupon, "android", userId, isAutoPay))
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * The minimal redirect form: plan, amount, return url and coupon, with no card or token
     * fields.
     */
    fun buyPackageByAtm(planId: String,
                        amount: String,
                        url: String,
                        coupon: String): LiveData<Resource<BuyPackageByAtmResponse>> {
        val resource = object : NetworkBoundResource<BuyPackageByAtmResponse, BuyPackageByAtmResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<BuyPackageByAtmResponse>): BuyPackageByAtmResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<BuyPackageByAtmResponse>> {
                return retrofitProxy?.retrofitService!!.buyPackageByAtm(BuyPackageByAtmBody(planId, amount, url, coupon))
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Pays with a stored token. tokenId is forwarded untouched, and the token list that supplies
     * it comes from getNapasUserTokens at the end of this class.
     */
    fun buyPackageByNapasVisaToken(planId: String,
                                   amount: String,
                                   url: String,
                                   coupon: String,
                                   tokenId: String,
                                   autoPay: String): LiveData<Resource<BuyPackageByNapasVisaTokenResponse>> {
        val resource = object : NetworkBoundResource<BuyPackageByNapasVisaTokenResponse, BuyPackageByNapasVisaTokenResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<BuyPackageByNapasVisaTokenResponse>): BuyPackageByNapasVisaTokenResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<BuyPackageByNapasVisaTokenResponse>> {
                return retrofitProxy?.retrofitService!!.buyPackageByNapasVisaToken(BuyPackageByNapasVisaTokenBody(planId, amount, url, coupon, tokenId, autoPay))
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * No url parameter, unlike Napas, Momo, Atm and AirPay. The body carries only plan, amount and
     * coupon.
     */
    fun buyPackageByVnPay(planId: String,
                          amount: String,
                          coupon: String): LiveData<Resource<BuyPackageByVnPayResponse>> {
        val resource = object : NetworkBoundResource<BuyPackageByVnPayResponse, BuyPackageByVnPayResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<BuyPackageByVnPayResponse>): BuyPackageByVnPayResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<BuyPackageByVnPayResponse>> {
                return retrofitProxy?.retrofitService!!.buyPackageByVnPay(BuyPackageByVnPayBody(planId, amount, coupon))
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Prepaid-card purchase. No amount is sent, only the card's provider, serial and code with the
     * plan.
     */
    fun buyPackageByCard(providerId: String,
                         serial: String,
                         code: String,
                         planId: String,
                         coupon: String): LiveData<Resource<BuyPackageByCardResponse>> {
        val resource = object : NetworkBoundResource<BuyPackageByCardResponse, BuyPackageByCardResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<BuyPackageByCardResponse>): BuyPackageByCardResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<BuyPackageByCardResponse>> {
                // The fixed "0" and "card" are placed between planId and coupon, in that order.
                return retrofitProxy?.retrofitService!!.buyPackageByCard(BuyPackageByCardBody(providerId, serial, code, planId, "0", "card", coupon))
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Same three-field shape as VnPay, with its own body and endpoint.
     */
    fun buyPackageByGrabPay(planId: String,
                            amount: String,
                            coupon: String): LiveData<Resource<BuyPackageByGrabPayResponse>> {
        val resource = object : NetworkBoundResource<BuyPackageByGrabPayResponse, BuyPackageByGrabPayResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<BuyPackageByGrabPayResponse>): BuyPackageByGrabPayResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<BuyPackageByGrabPayResponse>> {
                return retrofitProxy?.retrofitService!!.buyPackageByGrabPay(BuyPackageByGrabPayBody(planId, amount, coupon))
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Same three-field shape as VnPay and GrabPay.
     */
    fun buyPackageByViettelPay(planId: String,
                               amount: String,
                               coupon: String): LiveData<Resource<BuyPackageByViettelPayResponse>> {
        val resource = object : NetworkBoundResource<BuyPackageByViettelPayResponse, BuyPackageByViettelPayResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<BuyPackageByViettelPayResponse>): BuyPackageByViettelPayResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<BuyPackageByViettelPayResponse>> {
                return retrofitProxy?.retrofitService!!.buyPackageByViettelPay(BuyPackageByViettelPayBody(planId, amount, coupon))
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Like the Atm purchase, this takes a return url besides plan, amount and coupon.
     */
    fun buyPackageByAirPay(planId: String,
                           amount: String,
                           url: String,
                           coupon: String): LiveData<Resource<BuyPackageByAirPayResponse>> {
        val resource = object : NetworkBoundResource<BuyPackageByAirPayResponse, BuyPackageByAirPayResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<BuyPackageByAirPayResponse>): BuyPackageByAirPayResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<BuyPackageByAirPayResponse>> {
                return retrofitProxy?.retrofitService!!.buyPackageByAirPay(BuyPackageByAirPayBody(planId, amount, url, coupon))
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Same three-field shape as VnPay, GrabPay and ViettelPay.
     */
    fun buyPackageByZaloPay(planId: String,
                            amount: String,
                            coupon: String): LiveData<Resource<BuyPackageByZaloPayResponse>> {
        val resource = object : NetworkBoundResource<BuyPackageByZaloPayResponse, BuyPackageByZaloPayResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<BuyPackageByZaloPayResponse>): BuyPackageByZaloPayResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<BuyPackageByZaloPayResponse>> {
                return retrofitProxy?.retrofitService!!.buyPackageByZaloPay(BuyPackageByZaloPayBody(planId, amount, coupon))
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Sends only the code, whereas checkCoupon also sends a planId. The two use different
     * endpoints and response types.
     */
    fun checkPromotionCode(promotionCode: String): LiveData<Resource<CheckPromotionCodeResponse>> {
        val resource = object : NetworkBoundResource<CheckPromotionCodeResponse, CheckPromotionCodeResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<CheckPromotionCodeResponse>): CheckPromotionCodeResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<CheckPromotionCodeResponse>> {
                return retrofitProxy?.retrofitService!!.checkPromotionCode(CheckPromotionCodeBody(promotionCode))
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Not cached: page and limit go straight to the service, so each call fetches again. The list
     * is unwrapped from response.data?.data, giving null when either level is missing.
     */
    fun getTransactionHistory(page: Int, limit: Int): LiveData<Resource<List<PackageHistory>>> {
        val resource = object : NetworkBoundResource<List<PackageHistory>, PackageHistoryResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<PackageHistoryResponse>): List<PackageHistory>? {
                return response.data?.data
            }

            override fun createApiCall(): LiveData<ApiResponse<PackageHistoryResponse>> {
                return retrofitProxy?.retrofitService!!.getTransactionHistory(page, limit)
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * isDrm, planType and packageType are forwarded positionally in that order, and the whole
     * reply body is returned.
     */
    fun getFastPurchase(isDrm: Boolean,
                        planType: String,
                        packageType: String): LiveData<Resource<FastPurchaseGatewayResponse>> {
        val resource = object : NetworkBoundResource<FastPurchaseGatewayResponse, FastPurchaseGatewayResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<FastPurchaseGatewayResponse>): FastPurchaseGatewayResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<FastPurchaseGatewayResponse>> {
                return retrofitProxy?.retrofitService!!.getFastPurchase(isDrm, planType, packageType)
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * The parameters arrive as (orderId, gateWayName) but the service takes (gateWayName,
     * orderId). The reply is parsed as CheckStatusPaymentMomoResponse whatever gateway name is
     * passed.
     */
    fun getFastPurchaseStatus(orderId: String,
                              gateWayName: String): LiveData<Resource<CheckStatusPaymentMomoResponse>> {
        val resource = object : NetworkBoundResource<CheckStatusPaymentMomoResponse, CheckStatusPaymentMomoResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<CheckStatusPaymentMomoResponse>): CheckStatusPaymentMomoResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<CheckStatusPaymentMomoResponse>> {
                return retrofitProxy?.retrofitService!!.getFastPurchaseStatus(gateWayName, orderId)
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Not cached, unlike the package lists. Every call fetches, and the list is unwrapped from
     * response.data?.data.
     */
    fun getCardProviders(): LiveData<Resource<List<CardProvider>>> {
        val resource = object : NetworkBoundResource<List<CardProvider>, CardProviderResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<CardProviderResponse>): List<CardProvider>? {
                return response.data?.data
            }

            override fun createApiCall(): LiveData<ApiResponse<CardProviderResponse>> {
                return retrofitProxy?.retrofitService!!.getCardProviders()
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * subscribe defaults to "0" when the caller omits it, and the body takes planId first.
     */
    fun buyPackageDirectly(planId: String, subscribe: String = "0"): LiveData<Resource<BuyPackageDirectlyResponse>> {
        val resource = object : NetworkBoundResource<BuyPackageDirectlyResponse, BuyPackageDirectlyResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<BuyPackageDirectlyResponse>): BuyPackageDirectlyResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<BuyPackageDirectlyResponse>> {
                return retrofitProxy?.retrofitService!!.buyPackageDirectly(BuyPackageDirectlyBody(planId, subscribe))
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * The caller builds the body; it is forwarded to the service unchanged.
     */
    fun fastPurchaseMomo(fastPurchaseMomoBody: FastPurchaseMomoBody): LiveData<Resource<FastPurchaseMomoResponse>> {
        val resource = object : NetworkBoundResource<FastPurchaseMomoResponse, FastPurchaseMomoResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<FastPurchaseMomoResponse>): FastPurchaseMomoResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<FastPurchaseMomoResponse>> {
                return retrofitProxy?.retrofitService!!.fastPurchaseMomo(fastPurchaseMomoBody)
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Unlike createDcbOtp and confirmDcbOtp, this does not send the object as a body. Its fields
     * are unpacked into five separate service arguments.
     */
    fun requestDcbPackageOtp(dcbPackageOtp: DCBPackageOtp): LiveData<Resource<DCBPackageOtpResponse>> {
        val resource = object : NetworkBoundResource<DCBPackageOtpResponse, DCBPackageOtpResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<DCBPackageOtpResponse>): DCBPackageOtpResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<DCBPackageOtpResponse>> {
                // The argument order is planType, packageType, isDrm, phone, fromSource, and the
                // service expects that sequence.
                return retrofitProxy?.retrofitService!!.getDcbPackageOtp(dcbPackageOtp.planType,
                        dcbPackageOtp.packageType,
                        dcbPackageOtp.isDrm,
                        dcbPackageOtp.phone,
                        dcbPackageOtp.fromSource)
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * The DCBCreateOtp object is sent whole as the request body.
     */
    fun createDcbOtp(dcbCreateOtp: DCBCreateOtp): LiveData<Resource<DCBCreateOtpResponse>> {
        val resource = object : NetworkBoundResource<DCBCreateOtpResponse, DCBCreateOtpResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<DCBCreateOtpResponse>): DCBCreateOtpResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<DCBCreateOtpResponse>> {
                return retrofitProxy?.retrofitService!!.createDcbOtp(dcbCreateOtp)
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Delegates to the service's confirmDcbCharge, sending the DCBConfirmOtp object whole as the
     * body.
     */
    fun confirmDcbOtp(dcbConfirmOtp: DCBConfirmOtp): LiveData<Resource<DCBConfirmOtpResponse>> {
        val resource = object : NetworkBoundResource<DCBConfirmOtpResponse, DCBConfirmOtpResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<DCBConfirmOtpResponse>): DCBConfirmOtpResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<DCBConfirmOtpResponse>> {
                return retrofitProxy?.retrofitService!!.confirmDcbCharge(dcbConfirmOtp)
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Each check makes one request and returns one reply. Repeated status checks need repeated
     * calls, and nothing from earlier checks is stored.
     */
    fun checkStatusVnPay(transactionId: String): LiveData<Resource<CheckStatusPaymentVnPayResponse>> {
        val resource = object : NetworkBoundResource<CheckStatusPaymentVnPayResponse, CheckStatusPaymentVnPayResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<CheckStatusPaymentVnPayResponse>): CheckStatusPaymentVnPayResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<CheckStatusPaymentVnPayResponse>> {
                return retrofitProxy?.retrofitService!!.checkVnPayPayment(transactionId)
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Same one-request pattern as checkStatusVnPay, using the AirPay endpoint and response type.
     */
    fun checkStatusAirPay(transactionId: String): LiveData<Resource<CheckStatusPaymentAirPayResponse>> {
        val resource = object : NetworkBoundResource<CheckStatusPaymentAirPayResponse, CheckStatusPaymentAirPayResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<CheckStatusPaymentAirPayResponse>): CheckStatusPaymentAirPayResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<CheckStatusPaymentAirPayResponse>> {
                return retrofitProxy?.retrofitService!!.checkAirPayPayment(transactionId)
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Shares CheckStatusPaymentMomoResponse with getFastPurchaseStatus but calls a different
     * service method, with the transaction id as its only argument.
     */
    fun checkStatusMomo(transactionId: String): LiveData<Resource<CheckStatusPaymentMomoResponse>> {
        val resource = object : NetworkBoundResource<CheckStatusPaymentMomoResponse, CheckStatusPaymentMomoResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<CheckStatusPaymentMomoResponse>): CheckStatusPaymentMomoResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<CheckStatusPaymentMomoResponse>> {
                return retrofitProxy?.retrofitService!!.checkMomoPayment(transactionId)
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Same one-request pattern, using the GrabPay endpoint and response type.
     */
    fun checkStatusGrabPay(transactionId: String): LiveData<Resource<CheckStatusPaymentGrabPayResponse>> {
        val resource = object : NetworkBoundResource<CheckStatusPaymentGrabPayResponse, CheckStatusPaymentGrabPayResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<CheckStatusPaymentGrabPayResponse>): CheckStatusPaymentGrabPayResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<CheckStatusPaymentGrabPayResponse>> {
                return retrofitProxy?.retrofitService!!.checkGrabPayPayment(transactionId)
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Same one-request pattern, using the ZaloPay endpoint and response type.
     */
    fun checkStatusZaloPay(transactionId: String): LiveData<Resource<CheckStatusPaymentZaloPayResponse>> {
        val resource = object : NetworkBoundResource<CheckStatusPaymentZaloPayResponse, CheckStatusPaymentZaloPayResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<CheckStatusPaymentZaloPayResponse>): CheckStatusPaymentZaloPayResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<CheckStatusPaymentZaloPayResponse>> {
                return retrofitProxy?.retrofitService!!.checkZaloPayPayment(transactionId)
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Same one-request pattern, using the ViettelPay endpoint and response type.
     */
    fun checkStatusViettelPay(transactionId: String): LiveData<Resource<CheckStatusPaymentViettelPayResponse>> {
        val resource = object : NetworkBoundResource<CheckStatusPaymentViettelPayResponse, CheckStatusPaymentViettelPayResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<CheckStatusPaymentViettelPayResponse>): CheckStatusPaymentViettelPayResponse? {
                return response.data
            }

            override fun createApiCall(): LiveData<ApiResponse<CheckStatusPaymentViettelPayResponse>> {
                return retrofitProxy?.retrofitService!!.checkViettelPayPayment(transactionId)
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Supplies the tokenId values that buyPackageByNapasVisaToken accepts. The list is unwrapped
     * from response.data?.data and is not cached.
     */
    fun getNapasUserTokens(): LiveData<Resource<List<NapasToken>>> {
        val resource = object : NetworkBoundResource<List<NapasToken>, NapasTokenResponse>(
                this@PaymentRepository, false) {

            override fun processResponse(response: ApiResponse<NapasTokenResponse>): List<NapasToken>? {
                return response.data?.data
            }

            override fun createApiCall(): LiveData<ApiResponse<NapasTokenResponse>> {
                // The arguments 1 and 10 are fixed, so callers cannot change them. A different
                // request needs a new parameter here.
                return retrofitProxy?.retrofitService!!.getNapasUserTokens(1, 10)
            }

            override fun clearCache() {}

            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }
}
