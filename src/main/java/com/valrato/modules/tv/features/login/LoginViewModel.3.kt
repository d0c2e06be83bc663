package com.valrato.modules.tv.features.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.user.ConvertToken
import com.valrato.modules.domain.model.user.InformationQuickLogin
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.UserInfor
import com.valrato.modules.domain.model.util.Country
import com.valrato.modules.domain.usecase.user.GetUserInforUseCase
import com.valrato.modules.domain.usecase.user.UserCheckPinUseCase
import com.valrato.modules.tv.home.LoginFirstTimeDialogArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getUserInforUseCase: GetUserInforUseCase,
    private val userCheckPinUseCase: UserCheckPinUseCase,
) : ViewModel() {

    private val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    /**
     * Each getter falls back to "", false or -1 when its key was never saved, so an unset string
     * reads the same as an empty one.
     */
    fun otpDescription(): String {
        return savedStateHandle.get<String>("otpDescription") ?: ""
    }

    fun otpType(): String {
        return savedStateHandle.get<String>("otpType") ?: ""
    }

    fun packageNamePartner(): String {
        return savedStateHandle.get<String>("packageNamePartner") ?: ""
    }

    fun packageNamePartnerInHouse(): String {
        return savedStateHandle.get<String>("packageNamePartnerInHouse") ?: ""
    }

    fun passwordType(): String {
        return savedStateHandle.get<String>("passwordType") ?: ""
    }

    fun phoneNumber(): String {
        return savedStateHandle.get<String>("phoneNumber") ?: ""
    }

    fun playDirect(): Boolean {
        return savedStateHandle.get<Boolean>("playDirect") ?: false
    }

    /**
     * The key is spelled "popupToId" to match saveStartScreenData; -1 means no start-screen data
     * was saved.
     */
    fun popUpToId(): Int {
        return savedStateHandle.get<Int>("popupToId") ?: -1
    }

    fun popUpToInclusive(): Boolean {
        return savedStateHandle.get<Boolean>("popUpToInclusive") ?: false
    }

    // Replaces the whole UI state with a fresh default one.
    fun resetUiState() {
        mutableUiState.update { UiState() }
    }

    fun resultKey(): String {
        return savedStateHandle.get<String>("resultKey") ?: ""
    }

    fun saveLoginCreatePassword(args: LoginCreatePasswordFragmentArgs) {
        savedStateHandle["countryCode"] = args.countryCode
        savedStateHandle["phoneNumber"] = args.phoneNumber
        savedStateHandle["verifyToken"] = args.verifyToken
        savedStateHandle["passwordType"] = args.passwordType
        // Kept under separate keys from "popupToId"/"popUpToInclusive", so the start screen's
        // pop-up target read by popUpToId() survives the create-password step.
        savedStateHandle["createPasswordPopupToId"] = args.popUpId
        savedStateHandle["createPasswordPopUpToInclusive"] = args.popUpToInclusive
    }

    fun saveLoginFirstTimeScreenData(args: LoginFirstTimeDialogArgs) {
        savedStateHandle["background"] = args.background
        savedStateHandle["description"] = args.description
    }

    fun saveLoginPhone(args: LoginInputPasswordFragmentArgs) {
        // Every saveLoginPhone overload and saveLoginCreatePassword write "countryCode" and
        // "phoneNumber", so phoneNumber() returns whichever screen saved last.
        savedStateHandle["countryCode"] = args.countryCode
        savedStateHandle["phoneNumber"] = args.phoneNumber
    }

    fun saveOtpDescription(otpDescription: String) {
        savedStateHandle["otpDescription"] = otpDescription
    }

    fun saveStartScreenData(args: LoginFragmentArgs) {
        savedStateHandle["popupToId"] = args.popupToId
        savedStateHandle["popUpToInclusive"] = args.popUpToInclusive
        savedStateHandle["navigationId"] = args.navigationId
        savedStateHandle["idToPlay"] = args.idToPlay
        savedStateHandle["playDirect"] = args.playDirect
        savedStateHandle["resultKey"] = args.resultKey
        savedStateHandle["packageNamePartner"] = args.packageName
        savedStateHandle["packageNamePartnerInHouse"] = args.packageNameInHouse
        savedStateHandle["type"] = args.typeOfIdPlay
        savedStateHandle["isPlayFromSchedules"] = args.isPlaySchedules
        savedStateHandle["idOfSchedule"] = args.idOfSchedules
        savedStateHandle["navigationPayment"] = args.navigationPayment
    }

    /**
     * Only the over-device overload writes "title", so this stays empty on other paths.
     */
    fun title(): String {
        return savedStateHandle.get<String>("title") ?: ""
    }

    fun verifyOtpPopUpToId(): Int {
        return savedStateHandle.get<Int>("verifyOtpPopupToId") ?: -1
    }

    fun verifyOtpPopUpToInclusive(): Boolean {
        return savedStateHandle.get<Boolean>("verifyOtpPopUpToInclusive") ?: false
    }

    fun verifyToken(): String {
        return savedStateHandle.get<String>("verifyToken") ?: ""
    }

    fun saveLoginPhone(args: LoginOverDeviceFragmentArgs) {
        savedStateHandle["countryCode"] = args.countryCode
        savedStateHandle["phoneNumber"] = args.phoneNumber
        savedStateHandle["message"] = args.message
        savedStateHandle["title"] = args.title
        // The verify-OTP overload also writes "otpType"; otpType() reflects the later call.
        savedStateHandle["otpType"] = args.otpType
    }

    fun saveLoginPhone(args: LoginVerifyOtpFragmentArgs) {
        savedStateHandle["countryCode"] = args.countryCode
        savedStateHandle["phoneNumber"] = args.phoneNumber
        // Also kept apart from the start screen's pop-up keys; these are read back by
        // verifyOtpPopUpToId() and verifyOtpPopUpToInclusive().
        savedStateHandle["verifyOtpPopupToId"] = args.popUpId
        savedStateHandle["verifyOtpPopUpToInclusive"] = args.popUpToInclusive
        savedStateHandle["otpType"] = args.otpType
        savedStateHandle["createPassTitle"] = args.createPassTitle
        savedStateHandle["createPassDes"] = args.createPassDes
        // Shares the key with saveOtpDescription, so whichever runs later replaces the other's
        // value.
        savedStateHandle["otpDescription"] = args.otpDescription
    }

    /**
     * Subclasses override only the fields they carry; all except GetUserInformationUiState keep
     * isRequiredLogin false.
     */
    abstract class BaseState {
        open val isLoading: Boolean = false
        open val errorMessage: String = ""
        open val isRequiredLogin: Boolean = false
    }

    companion object

    data class ConvertTokenUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: ConvertToken? = null
    ) : BaseState()

    data class CreatePasswordUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null
    ) : BaseState()

    data class GetCountriesUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: List<Country> = emptyList()
    ) : BaseState()

    data class GetLoginQrCodeInformationUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: InformationQuickLogin? = null
    ) : BaseState()

    data class GetUserInformationUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: UserInfor? = null
    ) : BaseState()
}
