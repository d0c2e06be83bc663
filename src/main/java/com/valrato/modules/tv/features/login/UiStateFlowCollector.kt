/*
 * Applies each LoginViewModel state emission to the QR login fragment. Each of the four sub-states
 * is handled independently when it is non-null, so one emission can update several parts of the
 * screen. QR information drives the web view, the code boxes, the room listener and the countdown.
 * The login, user information and token results go to the fragment's LoginHandler, and every
 * handled sub-state also passes its errorMessage to the error view.
 */
package com.valrato.modules.tv.features.login

import com.valrato.modules.tv.loadDataWebViewLoginQrCode
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.util.Utils
import kotlinx.coroutines.flow.FlowCollector

class UiStateFlowCollector(private val fragment: LoginQrCodeFragment) : FlowCollector<LoginViewModel.UiState> {
    override suspend fun emit(value: LoginViewModel.UiState) {
        handleUiState(value)
    }

    private suspend fun handleUiState(uiState: LoginViewModel.UiState) {
        uiState.getLoginQrCodeInformationUiState?.let { state ->
            if (state.isLoading) {
                // Hides any earlier error while a new code is requested.
                Utils.hide(fragment.binding.tvError)
            }
            state.data?.let {
                // Missing fields become empty strings, and an empty login key leaves the code
                // boxes unchanged.
                fragment.binding.wvQrCode.loadDataWebViewLoginQrCode(it.data?.qrCode ?: "")
                fragment.showLoginCode(it.data?.loginKey ?: "")
                fragment.listenForLoginSuccess(it.data?.roomNotification ?: "", it.data?.loginKey ?: "")
                // A missing or non-numeric expireTime becomes 0, which schedules no refresh.
                fragment.startQrCountdown(it.data?.expireTime?.toLongOrNull() ?: 0L)
            }
            fragment.binding.tvError.showMessageError(state.errorMessage)
        }
        uiState.loginQrCodeUiState?.let { state ->
            state.data?.let {
                // Skipped when loginHandler has not been set yet.
                fragment.loginHandler?.processLoginResponse(it, state)
            }
            fragment.binding.tvError.showMessageError(state.errorMessage)
        }
        uiState.getUserInformationUiState?.let { state ->
            state.data?.let {
                fragment.loginHandler?.processGetUserInformationSuccess(it)
            }
            fragment.binding.tvError.showMessageError(state.errorMessage)
        }
        uiState.convertTokenUiState?.let { state ->
            state.data?.let {
                fragment.loginHandler?.processConvertTokenSuccess(it)
            }
            fragment.binding.tvError.showMessageError(state.errorMessage)
        }
    }
}
