package com.valrato.modules.tv.features.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.payment.Agreement
import com.valrato.modules.domain.model.payment.BuyPackageByAirPay
import com.valrato.modules.domain.model.payment.BuyPackageByDcb
import com.valrato.modules.domain.model.payment.PackagePlan
import com.valrato.modules.domain.model.payment.Status
import com.valrato.modules.domain.usecase.PaymentUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val paymentUseCase: PaymentUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState())

    /**
     * Shared flags for the screen states below. Each subclass overrides all three, so the defaults
     * here only apply to other subclasses.
     */
    abstract class BaseState {
        open val isLoading = false
        open val isRequiredLogin = false
        open val errorMessage = ""
    }

    /**
     * Unlike the other states, agreement defaults to an empty Agreement, not null.
     */
    data class AgreementUiState(
        val agreement: Agreement? = Agreement(),
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    data class BuyPackageByAirPayUiState(
        val buyPackageByAirpay: BuyPackageByAirPay? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()


    data class ActiveBoxNoContractUiState(
        val status: Status? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * Replaces the whole state with defaults. Values in savedStateHandle are kept.
     */
    fun reset() {
        _uiState.update { UiState() }
    }

    /**
     * Each getter reads the same key string its save method writes. Renaming a key on one side
     * only makes the getter return its default.
     */
    fun packageId() : String {
        return savedStateHandle["packageId"] ?: ""
    }

    fun refId() : String {
        // The key is "RefId" with a capital R and I, matching saveRefid.
        return savedStateHandle["RefId"] ?: ""
    }

    /**
     * An unset plan gives a default PackagePlan rather than null, so callers never null-check.
     */
    fun packagePlan() : PackagePlan {
        return savedStateHandle["packagePlanSelected"] ?: PackagePlan()
    }

    fun playFromVideo() : Boolean {
        return savedStateHandle["playFromVideo"] ?: false
    }

    /**
     * -1 means no pop-up target was saved.
     */
    fun popUpToId() : Int {
        return savedStateHandle["popupToId"] ?: -1
    }

    fun popUpToInclusive() : Boolean {
        return savedStateHandle["popUpToInclusive"] ?: false
    }

    fun policyShortText() : String {
        return savedStateHandle["policyShortText"] ?: ""
    }

    fun transaction() : String {
        return savedStateHandle["transaction"] ?: ""
    }

    fun verifyToken() : String {
        return savedStateHandle["verify_token"] ?: ""
    }

    fun slugGateway() : String {
        return savedStateHandle["slugGateway"] ?: ""
    }

    fun smsPlanType() : String {
        return savedStateHandle["smsPlanType"] ?: ""
    }

    fun saveFromSource(fromSource: String) {
        savedStateHandle["fromSource"] = fromSource
    }

    fun saveNavigationPayment(navigationPayment: String) {
        savedStateHandle["PNavigationPayment"] = navigationPayment
    }

    fun saveSmsPlanType(smsPlanType: String) {
        savedStateHandle["smsPlanType"] = smsPlanType
    }

    fun saveRefid(refId: String) {
        savedStateHandle["RefId"] = refId
    }

    fun savePackageId(packageId: String) {
        savedStateHandle["packageId"] = packageId
    }

    /**
     * SavedStateHandle only keeps values a Bundle can hold, so PackagePlan must stay Parcelable or
     * Serializable to survive process death.
     */
    fun savePackagePlan(packagePlan: PackagePlan) {
        savedStateHandle["packagePlanSelected"] = packagePlan
    }

    fun savePlayFromVideo(playFromVideo: Boolean) {
        savedStateHandle["playFromVideo"] = playFromVideo
    }

    fun savePopUpToID(popUpToId: Int) {
        savedStateHandle["popupToId"] = popUpToId
    }

    fun savePopUpToInclusive(inclusive: Boolean) {
        savedStateHandle["popUpToInclusive"] = inclusive
    }

    fun saveCoupon(coupon: String) {
        savedStateHandle["coupon"] = coupon
    }

    fun saveMoneyAfterApplyCoupon(couponMoney : String) {
        savedStateHandle["money_after_apply_coupon"] = couponMoney
    }

    fun savePolicyShortText(policyShortText: String) {
        savedStateHandle["policyShortText"] = policyShortText
    }

    fun savePaymentTransaction(transaction: String) {
        savedStateHandle["transaction"] = transaction
    }

    fun saveVerifyToken(verifyToken: String) {
        savedStateHandle["verify_token"] = verifyToken
    }

    fun saveSlug(value: String) {
        savedStateHandle["slugGateway"] = value
    }

    fun saveEventType(eventType: String) {
        savedStateHandle["type"] = eventType
    }

    fun saveDataType(dataType: String) {
        savedStateHandle["blockType"] = dataType
    }

    fun saveIdToPlay(idToPlay: String) {
        savedStateHandle["idToPlay"] = idToPlay
    }

    fun saveLaunchFromId(fromId: Int) {
        savedStateHandle["launch_from_id"] = fromId
    }

    fun saveIdOfSchedules(value: String) {
        savedStateHandle["idOfSchedule"] = value
    }

    fun saveIsPreview(isPreview: Int) {
        savedStateHandle["buy_package_from_preview_content"] = isPreview
    }

    fun saveIsPlayFromSchedule(isPlayFromSchedule: Boolean) {
        savedStateHandle["isPlayFromSchedules"] = isPlayFromSchedule
    }

    fun saveIsProcessActiveBoxNoContract(isProcess: Boolean) {
        savedStateHandle["isProcessActiveBoxNoContract"] = isProcess
    }

    /**
     * BuyPackageByDcb.Plan is stored in the Bundle too, so it has the same storable-type rule.
     */
    fun saveDcbPackagePlan(dcbPlan: BuyPackageByDcb.Plan) {
        savedStateHandle["dcbPackagePlan"] = dcbPlan
    }

    fun saveDcbPhone(dcbPhone: String) {
        savedStateHandle["dcbPhoneInput"] = dcbPhone
    }

    fun saveDcbPackageType(dcbPackageType: String) {
        savedStateHandle["dcbPackageType"] = dcbPackageType
    }

    fun saveIsDrm(is_drm: String) {
        savedStateHandle["dcbIsDrm"] = is_drm
    }

    fun saveDcbPartnerId(dcbPartnerId: String) {
        savedStateHandle["dcbPartnerId"] = dcbPartnerId
    }

    fun saveDcbTransaction(dcbTransaction: String) {
        savedStateHandle["dcbTransactionId"] = dcbTransaction
    }

    /**
     * Every PackagePlan in the list must also be Bundle-storable, for the same reason as the
     * single plan.
     */
    fun saveListPackagePlan(listPackagePlan: List<PackagePlan>) {
        savedStateHandle["listPackagePlan"] = listPackagePlan
    }

    fun saveCreateNewFunctionSession(createNewFunctionSession: Boolean) {
        savedStateHandle["create_new_function_session"] = createNewFunctionSession
    }

    /**
     * Returns the price to report for the selected plan. With a coupon set, the post-coupon amount
     * is used, falling back to the plan amount if none was saved. For example, with a coupon, a
     * saved "50000" and a plan amount of 100000, this gives "50000"; with no coupon it gives
     * "100000".
     */
    fun trackingPricePlanSelected() : String {
        return if (coupon().isNotEmpty()) {
            moneyAfterApplyCoupon().ifEmpty { packagePlan().amount.toString() }
        } else {
            packagePlan().amount.toString()
        }
    }
}
