/*
 * Holds the state of a product purchase popup and turns it into network requests. The product,
 * quantity, options, customer data, chosen address, payment method, card token, voucher, ship fee
 * and order are properties delegated to SavedStateHandleDelegate under fixed keys of the given
 * SavedStateHandle. The build methods read those properties and turn them into request bodies,
 * using empty strings, 0 or a quantity of 1 where a value is missing. The request methods pass a
 * body to AdsRepository and hand the returned LiveData to a callback. Before that, they remove the
 * given owner's observers from the LiveData of the previous call of the same kind. The reset
 * methods clear groups of properties.
 */
package com.torratia.haint.android_interactive_sdk.popup.view_model

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.torratia.haint.android_interactive_sdk.popup.model.Product
import com.torratia.haint.android_interactive_sdk.popup.model.UserInformation
import com.torratia.haint.android_interactive_sdk.popup.remote.Resource
import com.torratia.haint.android_interactive_sdk.popup.remote.body.ApplyVoucherBody
import com.torratia.haint.android_interactive_sdk.popup.remote.body.ListVoucherBody
import com.torratia.haint.android_interactive_sdk.popup.remote.body.PaymentMethodsBody
import com.torratia.haint.android_interactive_sdk.popup.remote.body.PhoneQuickPayQRBody
import com.torratia.haint.android_interactive_sdk.popup.remote.body.PreOrderBody
import com.torratia.haint.android_interactive_sdk.popup.remote.body.PreOrderBody.Option
import com.torratia.haint.android_interactive_sdk.popup.remote.body.SendTrackingBody
import com.torratia.haint.android_interactive_sdk.popup.remote.body.ShipFeeBody
import com.torratia.haint.android_interactive_sdk.popup.remote.response.AddAddressCustomerResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.ApplyVoucherResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckCustomerResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckCustomerResponse.AltInformation
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckTransactionStatusByQrCodeResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckTransactionStatusResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.InforResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.InformationAddressResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.InformationAddressResponse.InformationAddressType
import com.torratia.haint.android_interactive_sdk.popup.remote.response.ListVoucherResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.PaymentMethodsResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.PaymentMethodsResponse.DataString
import com.torratia.haint.android_interactive_sdk.popup.remote.response.PaymentMethodsResponse.PaymentMethod
import com.torratia.haint.android_interactive_sdk.popup.remote.response.PaymentMethodsResponse.PaymentToken
import com.torratia.haint.android_interactive_sdk.popup.remote.response.PhoneQuickPayQRResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.PreOderResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.ProductResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.ShipFeeResponse
import com.torratia.haint.android_interactive_sdk.popup.repository.AdsRepository

/**
 * Application-scoped ViewModel, so AdsRepository can be built from the Application and not from an
 * Activity context.
 */
class AdsInteractiveViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {

    /**
     * Utils value.
     **/
    private var addCustomerAltInformationLiveData: LiveData<Resource<AddAddressCustomerResponse>>? =
        null
    /**
     * Each of these fields keeps the LiveData from the last call of one request method, so the
     * next call can detach the owner from it first. checkTransactionStatusLiveData is shared by
     * checkTransactionStatus and sendTracking.
     */
    private var applyVoucherResponseLiveData: LiveData<Resource<ApplyVoucherResponse>>? = null
    private var checkCustomerLiveData: LiveData<Resource<CheckCustomerResponse>>? = null
    private var checkTransactionStatusByQrCodeLiveData: LiveData<Resource<CheckTransactionStatusByQrCodeResponse>>? =
        null
    private var checkTransactionStatusLiveData: LiveData<Resource<CheckTransactionStatusResponse>>? =
        null
    private var getListVoucherLiveData: LiveData<Resource<ListVoucherResponse>>? = null
    private var getPaymentMethodsLiveData: LiveData<Resource<PaymentMethodsResponse>>? = null
    private var listAddressInformationLiveData: LiveData<Resource<InformationAddressResponse>>? =
        null
    /**
     * Plain field, not saved state: it is lost when the ViewModel is recreated, and then
     * getOrderInfoByPhone falls back to an empty response.
     */
    var orderByQRCodeResponse: CheckTransactionStatusByQrCodeResponse? = null
    private var pageInformationResponseLiveData: LiveData<Resource<InforResponse>>? = null
    private var phoneQuickPayQRResponseLiveData: LiveData<Resource<PhoneQuickPayQRResponse>>? = null
    private var preOrderLiveData: LiveData<Resource<PreOderResponse>>? = null
    private var productLiveData: LiveData<Resource<ProductResponse>>? = null
    private var shipFeeLiveData: LiveData<Resource<ShipFeeResponse>>? =
        null

    /**
     * Repository Value.
     **/
    private val adsRepository by lazy {
        // Built on first use, so a ViewModel that never sends a request never creates the
        // repository.
        AdsRepository(application)
    }

    /**
     * SavedState value.
     **/
    var type: String? by SavedStateHandleDelegate<String?>(savedStateHandle, "Type")
    /**
     * Each saved-state property reads and writes the value stored under its key string. Renaming a
     * key stops the property from finding values saved under the old key. The order property uses
     * the key "PreOderResponse" as spelled.
     */
    var pageName: String? by SavedStateHandleDelegate<String?>(savedStateHandle, "PageName")
    var product: Product? by SavedStateHandleDelegate<Product?>(savedStateHandle, "Product")
    /**
     * The builders and getTotalPriceProduct treat null as 1. resetDataDetailProduct stores 0,
     * which is not null, so after a reset the bodies carry quantity 0 and the total is 0.0 until a
     * quantity is set.
     */
    var userQuantity: Int? by SavedStateHandleDelegate<Int?>(
        savedStateHandle,
        "UserQuantity"
    )
    var userOption: List<Option>? by SavedStateHandleDelegate<List<Option>?>(
        savedStateHandle,
        "UserOption"
    )
    var userInformation: UserInformation? by SavedStateHandleDelegate<UserInformation?>(
        savedStateHandle,
        "UserInformation"
    )
    /**
     * The selected alternative address is the first entry here whose uid equals addressIdSelected.
     * buildPaymentMethodsBody, buildPreOrderBodyNormal and buildShipFeeBody all use this lookup.
     */
    var userAltInformation: List<AltInformation>? by SavedStateHandleDelegate<List<AltInformation>?>(
        savedStateHandle,
        "UserAltInformation"
    )
    var currentPaymentMethod: PaymentMethod? by SavedStateHandleDelegate<PaymentMethod?>(
        savedStateHandle,
        "PaymentMethod"
    )
    var creditCardPaymentMethod: PaymentMethod? by SavedStateHandleDelegate<PaymentMethod?>(
        savedStateHandle,
        "CreditCardPaymentMethod"
    )
    var creditCardPaymentString: DataString? by SavedStateHandleDelegate<DataString?>(
        savedStateHandle,
        "CreditCardPaymentString"
    )
    var currentCreditToken: PaymentToken? by SavedStateHandleDelegate<PaymentToken?>(
        savedStateHandle,
        "CurrentCreditToken"
    )
    var order: PreOderResponse? by SavedStateHandleDelegate<PreOderResponse?>(
        savedStateHandle,
        "PreOderResponse"
    )
    var addressIdSelected: String? by SavedStateHandleDelegate<String?>(
        savedStateHandle,
        "addressIdSelected"
    )
    var qrCodeId: String? by SavedStateHandleDelegate<String?>(
        savedStateHandle,
        "qrCodeId"
    )
    var productId: String? by SavedStateHandleDelegate<String?>(
        savedStateHandle,
        "productId"
    )
    var paymentMethods: PaymentMethodsResponse? by SavedStateHandleDelegate<PaymentMethodsResponse?>(
        savedStateHandle, "PaymentMethods"
    )
    /**
     * Set voucher data; its uid and voucherCode go into the payment-method and pre-order bodies,
     * and its appliedValue is read by getValueVoucher.
     */
    var currentVoucher: ApplyVoucherResponse.Data? by SavedStateHandleDelegate<ApplyVoucherResponse.Data?>(savedStateHandle, "Voucher")
    var shipFee: ShipFeeResponse? by SavedStateHandleDelegate<ShipFeeResponse?>(
        savedStateHandle,
        "ShipFee"
    )
    /**
     * Index into product.optionsSalesQuotas. Null or -1 selects no option, so the image and price
     * getters fall back to the product's own values.
     */
    var indexOptionSalesQuota: Int? by SavedStateHandleDelegate<Int?>(
        savedStateHandle,
        "indexOptionSalesQuota"
    )

    /**
     * ViewModel method.
     **/
    fun addCustomerAltInformation(
        renreTiaShopId: String,
        customerName: String,
        phoneNumber: String,
        cityId: String,
        districtId: String,
        wardId: String,
        func: (LiveData<Resource<AddAddressCustomerResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Observers this owner placed on the previous request's LiveData are removed, so only the
        // LiveData from this call reaches the owner. Observers of other owners stay attached.
        addCustomerAltInformationLiveData?.removeObservers(lifeCycleOwner)
        addCustomerAltInformationLiveData = adsRepository.addCustomerAltInformation(
            renreTiaShopId = renreTiaShopId,
            customerName = customerName,
            phoneNumber = phoneNumber,
            cityId = cityId,
            districtId = districtId,
            wardId = wardId
        )
        // The callback receives the new LiveData and is where the caller observes the result.
        func(addCustomerAltInformationLiveData!!)
    }

    fun applyVoucher(applyVoucherBody: ApplyVoucherBody,
                     func: (LiveData<Resource<ApplyVoucherResponse>>) -> Unit,
                     lifeCycleOwner: LifecycleOwner) {
        applyVoucherResponseLiveData?.removeObservers(lifeCycleOwner)
        // Same replace-then-hand-over step as addCustomerAltInformation, for the voucher request.
        applyVoucherResponseLiveData = adsRepository.applyVoucher(applyVoucherBody = applyVoucherBody)
        func(applyVoucherResponseLiveData!!)
    }

    /**
     * Builds a one-item body from the saved product and quantity. For example, product uid "p1"
     * with userQuantity null gives one item (uid "p1", quantity 1). A missing user uid or voucher
     * code becomes an empty string.
     */
    fun buildApplyVoucherBody(voucher: ListVoucherResponse.Data): ApplyVoucherBody {
        val userId = userInformation?.user?.uid ?: ""
        val voucherCode = voucher.voucherCode ?: ""
        val productId = product?.uid ?: ""
        val productQuantity = userQuantity ?: 1
        val listItem =
            arrayListOf(ApplyVoucherBody.Item(uid = productId, quantity = productQuantity))
        return ApplyVoucherBody(
            customerId = userId,
            voucherCode = voucherCode,
            items = listItem
        )
    }

    /**
     * With a product, the body holds one product id and one collection id per product collection,
     * with null uids as empty strings. With no product, a default ListVoucherBody is returned.
     */
    fun buildListVoucherBody(): ListVoucherBody {
        product?.let {
            val productIdList = arrayListOf(it.uid ?: "")
            val collectionIdList =
                it.productCollections?.mapTo(mutableListOf()) { element -> element.uid ?: "" }
                    ?: mutableListOf()
            return ListVoucherBody(
                productIds = productIdList,
                collectionIds = ArrayList(collectionIdList)
            )
        } ?: return ListVoucherBody()
    }

    /**
     * Uses userIdForPayment() of userInformation as the customer id. The item uses the same
     * product, quantity (default 1) and options (default empty) as the pre-order body.
     */
    fun buildPaymentMethodsBody(): PaymentMethodsBody {
        val userId = userInformation?.userIdForPayment() ?: ""
        val productId = product?.uid ?: ""
        val productQuantity = userQuantity ?: 1
        val listOption = userOption ?: arrayListOf()
        val listItem = arrayListOf(
            PreOrderBody.Item(
                quantity = productQuantity,
                uid = productId,
                options = listOption
            )
        )
        // If no alternative address matches addressIdSelected, or it has no address, the receiver
        // location is a default ReceiverLocation. Otherwise the location takes the province,
        // district and ward uids, with empty strings for missing ones.
        val receiverLocation = userAltInformation?.find { it.uid == addressIdSelected }?.address?.let {
            ShipFeeBody.ReceiverLocation(
                province = it.province?.uid ?: "",
                district = it.district?.uid ?: "",
                ward = it.ward?.uid ?: ""
            )
        } ?: ShipFeeBody.ReceiverLocation()
        val paymentVoucherId = currentVoucher?.uid ?: ""
        val paymentVoucherCode = currentVoucher?.voucherCode ?: ""
        return PaymentMethodsBody(
            customerId = userId,
            items = listItem,
            receiverLocation = receiverLocation,
            voucherCode = paymentVoucherCode,
            voucherId = paymentVoucherId
        )
    }

    /**
     * Starts from the normal body, then replaces the gateway and method with those of
     * creditCardPaymentMethod and fills the card fields. selectToken is cleared, so this body
     * carries the typed card data and no stored token.
     */
    fun buildPreOrderBodyCreditCard(
        cardNumber: String,
        cardExpMonth: String,
        cardExpYear: String,
        cardSecurityCode: String
    ): PreOrderBody {
        val body = buildPreOrderBodyNormal()
        body.payGateway = creditCardPaymentMethod?.paymentCode ?: ""
        body.paymentMethod = creditCardPaymentMethod?.uid ?: 0
        body.cardCvv = cardSecurityCode
        body.cardExpirationMonth = cardExpMonth
        body.cardExpirationYear = cardExpYear
        body.cardNumber = cardNumber
        body.selectToken = ""
        return body
    }

    /**
     * Two address sets go into the body. The created* fields come from the user's own address in
     * userInformation. The plain address, district, province, ward, email, name and phone fields
     * come from the selected alternative address. Any missing value becomes "" or 0.
     */
    fun buildPreOrderBodyNormal(): PreOrderBody {
        val userAltInformationSelected =
            userAltInformation?.find { it.uid == addressIdSelected }
        val address = userInformation?.user?.address?.addressDes ?: ""
        val addressType = userInformation?.user?.address?.addressType ?: 0
        val customerName = userInformation?.user?.customerName ?: ""
        val districtCode = userInformation?.user?.address?.district?.uid ?: ""
        val phoneNumber = userInformation?.user?.phoneNumber ?: ""
        val provinceCode = userInformation?.user?.address?.province?.uid ?: ""
        val wardCode = userInformation?.user?.address?.ward?.uid ?: ""
        val altAddress = userAltInformationSelected?.address?.addressDes ?: ""
        val altAddressType = userAltInformationSelected?.address?.addressType ?: 0
        val altDistrictCode = userAltInformationSelected?.address?.district?.uid ?: ""
        val altProvinceCode = userAltInformationSelected?.address?.province?.uid ?: ""
        val altWardCode = userAltInformationSelected?.address?.ward?.uid ?: ""
        val altAddressEmail = userAltInformationSelected?.address?.email ?: ""
        val id = userInformation?.user?.uid ?: ""
        val altCustomerName = userAltInformationSelected?.customerName ?: ""
        val altCustomerPhoneNumber = userAltInformationSelected?.phoneNumber ?: ""
        val productId = product?.uid ?: ""
        val productQuantity = userQuantity ?: 1
        val listOption = userOption ?: arrayListOf()
        val preOrderBodyItem = PreOrderBody.Item(
            quantity = productQuantity,
            uid = productId,
            options = listOption
        )
        val listPreOrderBodyItem = arrayListOf(preOrderBodyItem)
        // The gateway is the paymentCode of the current method, or "" when there is no method or
        // no code.
        val payGateway = currentPaymentMethod?.run {
            paymentCode ?: ""
        } ?: ""
        val paymentMethod = currentPaymentMethod?.uid ?: 0
        val selectToken = currentPaymentMethod?.run {
            // A token is only sent for the "CREDIT_CARD" payment code. It is the entry at
            // indexPaymentTokenSelect of the method, defaulting to 0. For example, with two tokens
            // and index 5, getOrNull gives null and selectToken is "".
            if (paymentCode.equals("CREDIT_CARD")) {
                paymentToken?.getOrNull(indexPaymentTokenSelect ?: 0)?.token ?: ""
            } else {
                ""
            }
        } ?: ""
        val paymentVoucherCode = currentVoucher?.voucherCode ?: ""
        val paymentVoucherId = currentVoucher?.uid ?: ""
        return PreOrderBody(
            selectToken = selectToken,
            addressDes = altAddress,
            addressType = altAddressType,
            createdAddressDes = address,
            createAddressType = addressType,
            createdDistrict = districtCode,
            createdProvince = provinceCode,
            createdWard = wardCode,
            createdCustomerName = customerName,
            createdPhoneNumber = phoneNumber,
            customerId = id,
            customerName = altCustomerName,
            items = listPreOrderBodyItem,
            phoneNumber = altCustomerPhoneNumber,
            payGateway = payGateway,
            paymentMethod = paymentMethod,
            district = altDistrictCode,
            email = altAddressEmail,
            voucherCode =  paymentVoucherCode,
            voucherId = paymentVoucherId,
            province = altProvinceCode,
            ward = altWardCode
        )
    }

    /**
     * Reuses the normal body with the given method id. The gateway and token are cleared, so none
     * of the current method's values are sent.
     */
    fun buildPreOrderBodyPaymentMethod(paymentMethod: Int): PreOrderBody {
        val body = buildPreOrderBodyNormal()
        body.payGateway = ""
        body.paymentMethod = paymentMethod
        body.selectToken = ""
        return body
    }

    /**
     * Without a matching alternative address, a default ShipFeeBody with no receiver location
     * values or items is returned. Otherwise it holds that address's ward, district and province
     * uids and the single product item.
     */
    fun buildShipFeeBody(): ShipFeeBody {
        val selectedAltInformation = userAltInformation?.find { it.uid == addressIdSelected }
        selectedAltInformation?.let {
            val receiverLocation = ShipFeeBody.ReceiverLocation(
                district = it.address?.district?.uid ?: "",
                province = it.address?.province?.uid ?: "",
                ward = it.address?.ward?.uid ?: ""
            )
            val productId = product?.uid ?: ""
            val productQuantity = userQuantity ?: 1
            val listOption = userOption ?: arrayListOf()
            val preOrderBodyItem = PreOrderBody.Item(
                quantity = productQuantity,
                uid = productId,
                options = listOption
            )
            val listPreOrderBodyItem = arrayListOf(preOrderBodyItem)
            return ShipFeeBody(
                receiverLocation = receiverLocation,
                items = listPreOrderBodyItem
            )
        } ?: return ShipFeeBody()
    }

    /**
     * The ship-fee result is handed to the callback only. The shipFee property is not set here.
     */
    fun calculatorShipFee(
        shipFeeBody: ShipFeeBody,
        func: (LiveData<Resource<ShipFeeResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        shipFeeLiveData?.removeObservers(lifeCycleOwner)
        shipFeeLiveData = adsRepository.calculatorShipFee(shipFeeBody)
        func(shipFeeLiveData!!)
    }

    fun checkCustomer(
        phoneNumber: String,
        renretiaId: String,
        customerName: String,
        func: (LiveData<Resource<CheckCustomerResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // The phone number, id and name are passed on to the repository unchanged.
        checkCustomerLiveData?.removeObservers(lifeCycleOwner)
        checkCustomerLiveData = adsRepository.checkCustomer(
            phoneNumber = phoneNumber,
            renretiaId = renretiaId,
            customerName = customerName
        )
        func(checkCustomerLiveData!!)
    }

    fun checkTransactionStatus(
        transactionId: String,
        func: (LiveData<Resource<CheckTransactionStatusResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        checkTransactionStatusLiveData?.removeObservers(lifeCycleOwner)
        // init = true is always passed for this status check. sendTracking reuses this same field,
        // so calling one detaches the owner from the other's pending LiveData.
        checkTransactionStatusLiveData = adsRepository.checkTransactionStatus(
            init = true, transactionId = transactionId
        )
        func(checkTransactionStatusLiveData!!)
    }

    fun checkTransactionStatusByQrCode(
        qrCodeId: String,
        func: (LiveData<Resource<CheckTransactionStatusByQrCodeResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        checkTransactionStatusByQrCodeLiveData?.removeObservers(lifeCycleOwner)
        // The qrCodeId argument is used directly; the saved qrCodeId property is neither read nor
        // written here.
        checkTransactionStatusByQrCodeLiveData =
            adsRepository.checkTransactionStatusByQrCode(qrCodeId = qrCodeId)
        func(checkTransactionStatusByQrCodeLiveData!!)
    }

    // A selected option's image is used when the option exists, the cover image otherwise.
    fun getImageProduct(): String = product?.let {
        // A null index becomes -1 and getOrNull(-1) returns null, so the cover image is used. An
        // index past the end of the list does the same. If the product itself is null, the result
        // is "".
        val optionSalesQuota = it.optionsSalesQuotas?.getOrNull(indexOptionSalesQuota ?: -1)
        if (optionSalesQuota != null) optionSalesQuota.productImage else it.imageCover
    } ?: ""

    fun getListInformationAddress(
        type: InformationAddressType,
        func: (LiveData<Resource<InformationAddressResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        listAddressInformationLiveData?.removeObservers(lifeCycleOwner)
        // The type argument picks which address list the repository loads.
        listAddressInformationLiveData = adsRepository.getListInformationAddress(type = type)
        func(listAddressInformationLiveData!!)
    }

    fun getListVoucher(
        listVoucherBody: ListVoucherBody,
        func: (LiveData<Resource<ListVoucherResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        getListVoucherLiveData?.removeObservers(lifeCycleOwner)
        // The body is usually built with buildListVoucherBody.
        getListVoucherLiveData = adsRepository.getListVoucher(listVoucherBody = listVoucherBody)
        func(getListVoucherLiveData!!)
    }

    /**
     * Empty string when there is no product or no detail display name.
     */
    fun getNameProduct() = product?.displayNameDetail ?: ""

    /**
     * Returns a new default response object when none was stored through setOrderInfoByPhone.
     */
    fun getOrderInfoByPhone() = orderByQRCodeResponse ?: CheckTransactionStatusByQrCodeResponse()

    fun getPageInformation(
        pageName: String,
        func: (LiveData<Resource<InforResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // The pageName argument is passed as given; the saved pageName property is not read or
        // changed here.
        pageInformationResponseLiveData?.removeObservers(lifeCycleOwner)
        pageInformationResponseLiveData = adsRepository.getPageInformation(pageName = pageName)
        func(pageInformationResponseLiveData!!)
    }

    /**
     * Reads the fplayUserPhone field of userInformation, or "" when absent.
     */
    fun getPhoneNumber(): String = userInformation?.fplayUserPhone ?: ""

    fun getPhoneQuickPayQR(
        phoneQuickPayQR: PhoneQuickPayQRBody,
        func: (LiveData<Resource<PhoneQuickPayQRResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        phoneQuickPayQRResponseLiveData?.removeObservers(lifeCycleOwner)
        // The body is passed to the repository as given; nothing is read from saved state.
        phoneQuickPayQRResponseLiveData = adsRepository.getPhoneQuickPayQR(phoneQuickPayQR)
        func(phoneQuickPayQRResponseLiveData!!)
    }

    // A selected option's price is used when the option exists, the product pricing otherwise.
    fun getPriceProduct() = product?.run {
        val optionSalesQuota = optionsSalesQuotas?.getOrNull(indexOptionSalesQuota ?: -1)
        if (optionSalesQuota != null) {
            // Prices are strings parsed to Double. For example, "199000" gives 199000.0, while
            // null or an unparsable value gives 0.0 rather than an error.
            optionSalesQuota.productPriceWithVat?.toDoubleOrNull() ?: 0.0
        } else {
            pricing?.priceWithVat?.toDoubleOrNull() ?: 0.0
        }
    } ?: 0.0

    /**
     * For example, a price of 150000.0 with userQuantity 2 gives 300000.0; with null quantity it
     * gives 150000.0. The voucher value is not subtracted here.
     */
    fun getTotalPriceProduct(): Double = getPriceProduct() * (userQuantity ?: 1)

    /**
     * Parses appliedValue; no voucher, no value or an unparsable string gives 0.0.
     */
    fun getValueVoucher() = currentVoucher?.appliedValue?.toDoubleOrNull() ?: 0.0

    fun preOrder(
        preOrderBody: PreOrderBody,
        func: (LiveData<Resource<PreOderResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        preOrderLiveData?.removeObservers(lifeCycleOwner)
        // The pre-order result goes to the callback; the order property is not set by this method.
        preOrderLiveData = adsRepository.preOrder(preOrderBody = preOrderBody)
        func(preOrderLiveData!!)
    }

    /**
     * Clears the product selection: quantity 0, no options, empty address id, no alternative
     * addresses and index -1. With index -1, the image and price getters use the product's own
     * values.
     */
    fun resetDataDetailProduct() {
        userQuantity = 0
        userOption = arrayListOf()
        addressIdSelected = ""
        userAltInformation = null
        indexOptionSalesQuota = -1
    }

    /**
     * Clears the ship fee and payment choices. currentPaymentMethod and currentCreditToken are
     * also cleared by resetDataQuickPay.
     */
    fun resetDataInformationOrder() {
        shipFee = null
        paymentMethods = null
        currentPaymentMethod = null
        currentCreditToken = null
    }

    /**
     * Only the stored order is cleared; the payment and voucher properties are kept.
     */
    fun resetDataPaymentMethod() {
        order = null
    }

    /**
     * Clears the payment method, credit-card method, token and voucher. It leaves the ship fee and
     * the payment method list untouched.
     */
    fun resetDataQuickPay() {
        currentCreditToken = null
        currentPaymentMethod = null
        creditCardPaymentMethod = null
        currentVoucher = null
    }

    fun sendTracking(
        trackingInfo: SendTrackingBody,
        func: (LiveData<Resource<CheckTransactionStatusResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Shares checkTransactionStatusLiveData with checkTransactionStatus, so the callback type
        // is the status response type.
        checkTransactionStatusLiveData?.removeObservers(lifeCycleOwner)
        checkTransactionStatusLiveData = adsRepository.sendTracking(trackingInfo)
        func(checkTransactionStatusLiveData!!)
    }

    fun setOrderInfoByPhone(orderByPhoneInfo: CheckTransactionStatusByQrCodeResponse) {
        // Kept only in the plain field, not in saved state.
        orderByQRCodeResponse = orderByPhoneInfo
    }

    fun updatePageNameInformation(bundle: Bundle?) {
        // A null bundle or a missing "PageNameKey" stores "" rather than null.
        pageName = bundle?.getString("PageNameKey", "") ?: ""
    }

    fun getPaymentMethods(
        paymentMethodsBody: PaymentMethodsBody,
        func: (LiveData<Resource<PaymentMethodsResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        getPaymentMethodsLiveData?.removeObservers(lifeCycleOwner)
        // The body is usually built with buildPaymentMethodsBody. The paymentMethods property is
        // not set here.
        getPaymentMethodsLiveData = adsRepository.getPaymentMethods(paymentMethodsBody)
        func(getPaymentMethodsLiveData!!)
    }

    fun getProduct(
        productId: String,
        func: (LiveData<Resource<ProductResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        productLiveData?.removeObservers(lifeCycleOwner)
        // The productId argument is used directly; the saved productId and product properties are
        // not changed here.
        productLiveData = adsRepository.getProduct(id = productId)
        func(productLiveData!!)
    }
}
