/*
 * Holds the state of a payment flow in a SavedStateHandle and gives the UI LiveData results from
 * PaymentRepository and TvRepository. Every fetch, check and buy method works the same way. It
 * first detaches the given lifecycle owner from the LiveData that method returned last time. It
 * then asks the repository for a new LiveData, stores it in that method's own field, and passes it
 * to the callback, where the UI is expected to observe it. Both repositories are built lazily with
 * this ViewModel as their CoroutineScope, and onCleared cancels that scope's Job.
 */
package com.talmeza.app.tv.payment

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.talmeza.app.tv.util.SavedStateHandleDelegate
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.BackgroundImage
import com.talmeza.modules.core.model.CardProvider
import com.talmeza.modules.core.model.NapasToken
import com.talmeza.modules.core.model.PaymentPackage
import com.talmeza.modules.core.model.PaymentPackagePlan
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
import com.talmeza.modules.core.remote.response.CheckStatusPaymentAirPayResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentGrabPayResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentMomoResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentViettelPayResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentVnPayResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentZaloPayResponse
import com.talmeza.modules.core.remote.response.CouponResponse
import com.talmeza.modules.core.repository.PaymentRepository
import com.talmeza.modules.core.repository.TvRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope itself, so any coroutine launched with this ViewModel as receiver runs
 * under job and ends when the ViewModel is cleared.
 */
class PaymentViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application), CoroutineScope {

    /**
     * The getter runs on every read, so it always returns the one lazily made job combined with
     * the Main dispatcher. Launched work therefore starts on the main thread unless it switches
     * context itself.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Created on first read of coroutineContext or in onCleared. If no read ever happened,
     * onCleared creates a Job only to cancel it.
     */
    private val job by lazy { Job() }

    /**
     * Built on first use from the application and this ViewModel, which is also the CoroutineScope
     * bound to job.
     */
    private val paymentRepository: PaymentRepository by lazy {
        PaymentRepository(application, this)
    }

    /**
     * Built lazily like paymentRepository and given the same scope. Only fetchBackgroundImages
     * uses it.
     */
    private val tvRepository: TvRepository by lazy {
        TvRepository(application, this)
    }

    /**
     * Keeps the last LiveData handed out, so the next call can detach its observers first.
     */
    private var backgroundImagesResult: LiveData<Resource<List<BackgroundImage>>>? = null
    /**
     * The callback gets the new LiveData right away, and the caller decides how to observe it. The
     * repository call runs again on each invocation, and nothing is cached between calls.
     */
    fun fetchBackgroundImages(
        func: (LiveData<Resource<List<BackgroundImage>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Null on the first call, so nothing is removed then. removeObservers only drops observers
        // registered with this same owner. Observers added under a different owner stay attached
        // to the old LiveData.
        backgroundImagesResult?.removeObservers(lifeCycleOwner)
        // The field is updated before func runs. If func calls fetchBackgroundImages again, that
        // inner call detaches from this new LiveData.
        tvRepository.getBackgroundImages().also {
            backgroundImagesResult = it
            func(it)
        }
    }

    //TopUp card
    private var cardProvidersResult: LiveData<Resource<List<CardProvider>>>? = null
    /**
     * Same detach, fetch, store and callback pattern, here for the list of CardProvider.
     */
    fun fetchCardProviders(
        func: (LiveData<Resource<List<CardProvider>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Without this step, each repeated call would leave the owner observing every earlier
        // result, and stale emissions could still reach the UI.
        cardProvidersResult?.removeObservers(lifeCycleOwner)
        paymentRepository.getCardProviders().also {
            cardProvidersResult = it
            func(it)
        }
    }

    //Get napas token
    private var napasTokensResult: LiveData<Resource<List<NapasToken>>>? = null
    /**
     * Fetches the user's saved NapasToken list through getNapasUserTokens, following the same
     * pattern as the other fetch methods.
     */
    fun fetchNapasTokens(
        func: (LiveData<Resource<List<NapasToken>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        napasTokensResult?.removeObservers(lifeCycleOwner)
        paymentRepository.getNapasUserTokens().also {
            napasTokensResult = it
            func(it)
        }
    }

    //Payment packages
    private var packagesResult: LiveData<Resource<List<PaymentPackage>>>? = null
    /**
     * Loads the PaymentPackage list. The package chosen from it is kept separately in the
     * saved-state properties below.
     */
    fun fetchPackages(
        func: (LiveData<Resource<List<PaymentPackage>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        packagesResult?.removeObservers(lifeCycleOwner)
        paymentRepository.getPaymentPackages().also {
            packagesResult = it
            func(it)
        }
    }

    private var packagePlansResult: LiveData<Resource<List<PaymentPackagePlan>>>? = null
    /**
     * packageType and packageFromSource go straight to getPackagePlans. They are separate
     * parameters from the saved packageType and packageFromSource properties, so the caller must
     * pass them in explicitly.
     */
    fun fetchPlans(
        packageType: String,
        packageFromSource: String,
        func: (LiveData<Resource<List<PaymentPackagePlan>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        packagePlansResult?.removeObservers(lifeCycleOwner)
        paymentRepository.getPackagePlans(packageType, packageFromSource).also {
            packagePlansResult = it
            func(it)
        }
    }

    private var couponResult: LiveData<Resource<CouponResponse>>? = null
    /**
     * Sends the coupon text and plan id to checkCoupon. The result is not written to couponCode or
     * moneyAfterApplyCoupon here, so the caller must store any accepted values itself.
     */
    fun fetchCoupon(
        coupon: String,
        planId: String,
        func: (LiveData<Resource<CouponResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        couponResult?.removeObservers(lifeCycleOwner)
        paymentRepository.checkCoupon(coupon, planId).also {
            couponResult = it
            func(it)
        }
    }

    //Momo payment
    private var momoCheckStatusResult: LiveData<Resource<CheckStatusPaymentMomoResponse>>? = null
    /**
     * Queries the status of one transaction by its id. Each new call replaces the LiveData held
     * for the previous transaction.
     */
    fun checkMomoStatus(
        transactionId: String,
        func: (LiveData<Resource<CheckStatusPaymentMomoResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        momoCheckStatusResult?.removeObservers(lifeCycleOwner)
        paymentRepository.checkStatusMomo(transactionId).also {
            momoCheckStatusResult = it
            func(it)
        }
    }

    //Viettel payment
    private var viettelPayCheckStatusResult: LiveData<Resource<CheckStatusPaymentViettelPayResponse>>? =
        null

    /**
     * Same as checkMomoStatus, but with checkStatusViettelPay and its own result field. It
     * therefore does not affect observers of other providers' checks.
     */
    fun checkViettelPayStatus(
        transactionId: String,
        func: (LiveData<Resource<CheckStatusPaymentViettelPayResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        viettelPayCheckStatusResult?.removeObservers(lifeCycleOwner)
        paymentRepository.checkStatusViettelPay(transactionId).also {
            viettelPayCheckStatusResult = it
            func(it)
        }
    }

    //VnPay payment
    private var vnPayCheckStatusResult: LiveData<Resource<CheckStatusPaymentVnPayResponse>>? =
        null

    /**
     * Status check for VnPay. It is independent of buyByVnPay, which keeps its result in
     * vnPayBuyResult.
     */
    fun checkVnPayStatus(
        transactionId: String,
        func: (LiveData<Resource<CheckStatusPaymentVnPayResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        vnPayCheckStatusResult?.removeObservers(lifeCycleOwner)
        paymentRepository.checkStatusVnPay(transactionId).also {
            vnPayCheckStatusResult = it
            func(it)
        }
    }

    //ZaloPay payment
    private var zaloPayCheckStatusResult: LiveData<Resource<CheckStatusPaymentZaloPayResponse>>? =
        null

    /**
     * Status check for ZaloPay, with the same detach and replace rule applied to
     * zaloPayCheckStatusResult.
     */
    fun checkZaloPayStatus(
        transactionId: String,
        func: (LiveData<Resource<CheckStatusPaymentZaloPayResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        zaloPayCheckStatusResult?.removeObservers(lifeCycleOwner)
        paymentRepository.checkStatusZaloPay(transactionId).also {
            zaloPayCheckStatusResult = it
            func(it)
        }
    }

    /**
     * Resets only the two coupon values kept in saved state. Package, plan, errorMessage and
     * autoPay keep their values.
     */
    fun resetState() {
        this@PaymentViewModel.couponCode = ""
        this@PaymentViewModel.moneyAfterApplyCoupon = 0
    }

    /**
     * Each buy and status method below has its own field. Calling one method never detaches
     * observers from another method's result.
     */
    private var momoBuyResult: LiveData<Resource<BuyPackageByMomoResponse>>? = null
    private var airPayBuyResult: LiveData<Resource<BuyPackageByAirPayResponse>>? = null
    private var airPayCheckStatusResult: LiveData<Resource<CheckStatusPaymentAirPayResponse>>? = null
    private var viettelPayBuyResult: LiveData<Resource<BuyPackageByViettelPayResponse>>? = null
    private var vnPayBuyResult: LiveData<Resource<BuyPackageByVnPayResponse>>? = null
    private var grabPayBuyResult: LiveData<Resource<BuyPackageByGrabPayResponse>>? = null
    private var grabPayCheckStatusResult: LiveData<Resource<CheckStatusPaymentGrabPayResponse>>? = null
    private var zaloPayBuyResult: LiveData<Resource<BuyPackageByZaloPayResponse>>? = null
    private var directBuyResult: LiveData<Resource<BuyPackageDirectlyResponse>>? = null
    private var cardBuyResult: LiveData<Resource<BuyPackageByCardResponse>>? = null
    private var creditCardBuyResult: LiveData<Resource<BuyPackageByCreditCardResponse>>? = null
    private var atmBuyResult: LiveData<Resource<BuyPackageByAtmResponse>>? = null
    private var napasBuyResult: LiveData<Resource<BuyPackageByNapasResponse>>? = null
    private var napasVisaTokenBuyResult: LiveData<Resource<BuyPackageByNapasVisaTokenResponse>>? = null

    /**
     * Each property reads and writes savedStateHandle through SavedStateHandleDelegate, under the
     * string key given. Values set here are shared by any screen that uses this ViewModel
     * instance.
     */
    var packageId by SavedStateHandleDelegate<String>(savedStateHandle, "PackageId")
    var packageBackground by SavedStateHandleDelegate<String>(
        savedStateHandle,
        "PackageBackground"
    )
    var packageHorizontalPromotionImage by SavedStateHandleDelegate<String>(
        savedStateHandle,
        "PackageHorizontalPromotionImage"
    )
    var packageType by SavedStateHandleDelegate<String>(savedStateHandle, "PackageType")
    var packageFromSource by SavedStateHandleDelegate<String>(
        savedStateHandle,
        "PackageFromSource"
    )
    var packageName by SavedStateHandleDelegate<String>(savedStateHandle, "PackageName")
    /**
     * Stores a whole PaymentPackagePlan object in the handle, not just its id.
     */
    var packagePlan by SavedStateHandleDelegate<PaymentPackagePlan>(
        savedStateHandle,
        "PackagePlan"
    )
    var couponCode by SavedStateHandleDelegate<String>(savedStateHandle, "CouponCode")
    /**
     * An Int, while every buy method takes amount as a String. Callers must convert the value when
     * they pass it to a purchase.
     */
    var moneyAfterApplyCoupon by SavedStateHandleDelegate<Int>(
        savedStateHandle,
        "MoneyAfterApplyCoupon"
    )
    var errorMessage by SavedStateHandleDelegate<String>(savedStateHandle, "ErrorMessage")

    /**
     * An Int property. buyByNapas and buyByNapasVisaToken each declare a String parameter with the
     * same name, which hides this property inside those methods.
     */
    var autoPay by SavedStateHandleDelegate< Int>(savedStateHandle, "AutoPay")

    /**
     * Forwards all card fields, url and coupon unchanged to buyPackageByCreditCard, in the order
     * listed. Changing the parameter order here or in the repository silently swaps values,
     * because every field is a String.
     */
    fun buyByCreditCard(
        planId: String,
        amount: String,
        subcription: String,
        cardType: String,
        cardNumber: String,
        cardExpiredDate: String,
        cardCvn: String,
        url: String,
        coupon: String,
        func: (LiveData<Resource<BuyPackageByCreditCardResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Detaches the owner from the previous credit-card result, so a repeated submit does not
        // leave two observers on two purchase results.
        creditCardBuyResult?.removeObservers(lifeCycleOwner)
        paymentRepository.buyPackageByCreditCard(
            planId,
            amount,
            subcription,
            cardType,
            cardNumber,
            cardExpiredDate,
            cardCvn,
            url,
            coupon
        ).also {
            creditCardBuyResult = it
            func(it)
        }
    }

    /**
     * The shortest wallet form: only plan, amount and coupon are sent, with no return url.
     */
    fun buyByVnPay(
        planId: String,
        amount: String,
        coupon: String,
        func: (LiveData<Resource<BuyPackageByVnPayResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        vnPayBuyResult?.removeObservers(lifeCycleOwner)
        paymentRepository.buyPackageByVnPay(planId, amount, coupon).also {
            vnPayBuyResult = it
            func(it)
        }
    }

    /**
     * Same three arguments as buyByVnPay, sent to buyPackageByZaloPay.
     */
    fun buyByZaloPay(
        planId: String,
        amount: String,
        coupon: String,
        func: (LiveData<Resource<BuyPackageByZaloPayResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        zaloPayBuyResult?.removeObservers(lifeCycleOwner)
        paymentRepository.buyPackageByZaloPay(planId, amount, coupon).also {
            zaloPayBuyResult = it
            func(it)
        }
    }

    /**
     * cardScheme, saveToken and autoPay are passed as Strings, as given by the caller.
     */
    fun buyByNapas(
        planId: String,
        amount: String,
        url: String, coupon: String,
        cardScheme: String,
        saveToken: String,
        autoPay: String,
        func: (LiveData<Resource<BuyPackageByNapasResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        napasBuyResult?.removeObservers(lifeCycleOwner)
        // autoPay here is the String parameter, not the saved Int property. The saved value is
        // used only if the caller passes it in.
        paymentRepository.buyPackageByNapas(planId, amount, url, coupon, cardScheme, saveToken, autoPay).also {
            napasBuyResult = it
            func(it)
        }
    }

    /**
     * Like buyByVnPay, but it also forwards a url.
     */
    fun buyByAtm(
        planId: String,
        amount: String,
        url: String,
        coupon: String,
        func: (LiveData<Resource<BuyPackageByAtmResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        atmBuyResult?.removeObservers(lifeCycleOwner)
        paymentRepository.buyPackageByAtm(planId, amount, url, coupon).also {
            atmBuyResult = it
            func(it)
        }
    }

    /**
     * Status check for AirPay. Its field is declared with the buy fields, but it follows the same
     * pattern as the other status checks.
     */
    fun checkAirPayStatus(
        transactionId: String,
        func: (LiveData<Resource<CheckStatusPaymentAirPayResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        airPayCheckStatusResult?.removeObservers(lifeCycleOwner)
        paymentRepository.checkStatusAirPay(transactionId).also {
            airPayCheckStatusResult = it
            func(it)
        }
    }

    /**
     * Status check for GrabPay, held in grabPayCheckStatusResult. buyByGrabPay keeps its result in
     * a separate field.
     */
    fun checkGrabPayStatus(
        transactionId: String,
        func: (LiveData<Resource<CheckStatusPaymentGrabPayResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        grabPayCheckStatusResult?.removeObservers(lifeCycleOwner)
        paymentRepository.checkStatusGrabPay(transactionId).also {
            grabPayCheckStatusResult = it
            func(it)
        }
    }

    /**
     * Pays with a stored token, whose id is passed as tokenid, together with the autoPay String.
     * Here too the parameter hides the saved autoPay property.
     */
    fun buyByNapasVisaToken(
        planId: String,
        amount: String,
        url: String,
        coupon: String,
        tokenid: String,
        autoPay: String,
        func: (LiveData<Resource<BuyPackageByNapasVisaTokenResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        napasVisaTokenBuyResult?.removeObservers(lifeCycleOwner)
        paymentRepository.buyPackageByNapasVisaToken(planId, amount, url, coupon, tokenid, autoPay).also {
            napasVisaTokenBuyResult = it
            func(it)
        }
    }

    /**
     * Same three-argument wallet form, sent to buyPackageByGrabPay.
     */
    fun buyByGrabPay(
        planId: String,
        amount: String,
        coupon: String,
        func: (LiveData<Resource<BuyPackageByGrabPayResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        grabPayBuyResult?.removeObservers(lifeCycleOwner)
        paymentRepository.buyPackageByGrabPay(planId, amount, coupon).also {
            grabPayBuyResult = it
            func(it)
        }
    }

    /**
     * Same three-argument wallet form, sent to buyPackageByViettelPay.
     */
    fun buyByViettelPay(
        planId: String,
        amount: String,
        coupon: String,
        func: (LiveData<Resource<BuyPackageByViettelPayResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        viettelPayBuyResult?.removeObservers(lifeCycleOwner)
        paymentRepository.buyPackageByViettelPay(planId, amount, coupon).also {
            viettelPayBuyResult = it
            func(it)
        }
    }

    /**
     * momoType is the only Int argument among the purchase inputs. It is passed unchanged along
     * with userId and url.
     */
    fun buyByMomo(
        planId: String,
        amount: String,
        url: String,
        coupon: String,
        userId: String,
        momoType: Int,
        func: (LiveData<Resource<BuyPackageByMomoResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        momoBuyResult?.removeObservers(lifeCycleOwner)
        paymentRepository.buyPackageByMomo(planId, amount, url, coupon, userId, momoType).also {
            momoBuyResult = it
            func(it)
        }
    }

    /**
     * Sends only the plan id, with no amount or coupon. The caller must pass any discount state
     * through other means.
     */
    fun buyDirectly(
        planId: String,
        func: (LiveData<Resource<BuyPackageDirectlyResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        directBuyResult?.removeObservers(lifeCycleOwner)
        paymentRepository.buyPackageDirectly(planId).also {
            directBuyResult = it
            func(it)
        }
    }

    /**
     * Same argument shape as buyByAtm, sent to buyPackageByAirPay.
     */
    fun buyByAirPay(
        planId: String,
        amount: String,
        url: String,
        coupon: String,
        func: (LiveData<Resource<BuyPackageByAirPayResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        airPayBuyResult?.removeObservers(lifeCycleOwner)
        paymentRepository.buyPackageByAirPay(planId, amount, url, coupon).also {
            airPayBuyResult = it
            func(it)
        }
    }

    /**
     * Here planId is the fourth argument, after providerId, serial and code. This order differs
     * from the other buy methods.
     */
    fun buyByCard(
        providerId: String,
        serial: String,
        code: String,
        planId: String,
        coupon: String,
        func: (LiveData<Resource<BuyPackageByCardResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {

        cardBuyResult?.removeObservers(lifeCycleOwner)

        paymentRepository.buyPackageByCard(providerId, serial, code, planId, coupon).also {
            cardBuyResult = it
            func(it)
        }
    }

    /**
     * Cancelling job stops every coroutine still running in this scope. After this call, LiveData
     * that depends on such coroutines gets no further values.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

}
