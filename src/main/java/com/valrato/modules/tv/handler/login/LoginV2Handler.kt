/*
 * Routes a login API response either to success handling or to error reporting.
 * processLoginResponse treats status 1 as success: validation and device-list calls continue
 * through the request's own nextActionSuccess, while token-issuing calls run onSuccess and then
 * save the token and request user information. Any other status goes to showError, which maps
 * statusCode to a ResultFailAction for resultError and then also notifies loginError. Every
 * collaborator is an optional constructor argument, and a missing one makes its step do nothing.
 */
package com.valrato.modules.tv.handler.login

import com.valrato.modules.domain.model.user.login.GetListDevice
import com.valrato.modules.domain.model.user.login.LoginToken
import com.valrato.modules.domain.model.user.login.LoginV2Response
import com.valrato.modules.domain.model.user.login.ValidUser

/**
 * All four listeners default to null and are only called through ?., so a handler built without
 * one skips that notification without failing.
 */
class LoginV2Handler(
    private val resultError: LoginResultError? = null,
    private val tokenSaver: LoginProxy.SaveDataToken? = null,
    private val userInformation: GetUserInformation? = null,
    private val loginError: LoginError? = null,
) {

    companion object {
        /**
         * Codes matched against statusCode in showError; any code not listed here, such as 2 or 5,
         * falls to the else branch and gets the same warning message as code 1.
         */
        const val ERR_CODE_STOP_ACTION = 1

        const val ERR_CODE_REMOVE_OR_BLOCK_DEVICE = 3
        const val ACTION_GO_TO_LOGIN = "GoToLogin"

        const val ERR_CODE_RECALL_ACTION = 4
        const val ERR_CODE_OVER_DEVICE_SUB_WHITE_LIST = 6
        const val ERR_CODE_OVER_DEVICE = 7
        const val ERR_CODE_DEBT_CHARGES = 8
        const val ERR_CODE_INVALID_VERIFY_TOKEN = 9
        const val ERR_CODE_RELOAD_DEVICE_LIST = 10

        const val ACTION_GO_TO_INPUT_PHONE = "GoToInputPhone"

        private fun noOp() {}
    }

    fun processLoginResponse(
        data: LoginProxy.ProcessLoginResponseRequest,
        onSuccess: () -> Unit = { noOp() },
    ) {
        // Only status 1 counts as success; 0 or any other value, whatever the API type, takes the
        // error path.
        if (data.loginResponse.status == 1) {
            when (data.loginApiType) {
                // These calls return no token, so nothing is saved here; the request object
                // decides what the next step is.
                LoginProxy.LoginApiType.ValidUser, LoginProxy.LoginApiType.GetListDevice -> {
                    data.nextActionSuccess()
                }

                LoginProxy.LoginApiType.LoginQueue,
                LoginProxy.LoginApiType.LoginByQrCode,
                LoginProxy.LoginApiType.Login,
                LoginProxy.LoginApiType.RemoveDevice -> {
                    // onSuccess runs before saveToken, so the callback fires before tokenSaver has
                    // received the new token.
                    onSuccess()

                    (data.loginResponse as? LoginToken)?.apply {
                        saveToken(
                            token = this.data.accessToken,
                            type = this.data.accessTokenType
                        )
                    }
                }
            }
        } else {
            showError(
                phoneNumber = data.phoneNumber,
                action = data.loginResponse,
                loginApiType = data.loginApiType
            )
        }
    }

    private fun showError(
        phoneNumber: String,
        action: LoginV2Response,
        loginApiType: LoginProxy.LoginApiType
    ) {
        // Each branch reads its dialog title from a different response subtype; when the cast does
        // not match, the title is an empty string rather than null.
        when (action.statusCode) {
            ERR_CODE_STOP_ACTION -> {
                resultError?.onError(
                    ResultFailAction.ShowWarningMessage(
                        message = action.message,
                        loginApiType = loginApiType
                    )
                )
            }

            // The title comes only from a ValidUser payload, so for a Login response with code 3
            // the dialog shows an empty title.
            ERR_CODE_REMOVE_OR_BLOCK_DEVICE -> {
                resultError?.onError(
                    ResultFailAction.ShowDialog(
                        title = (action as? ValidUser)?.data?.title ?: "",
                        message = action.message,
                        dialogAction = WarningDialogAction.GoToLogin,
                        loginApiType = loginApiType
                    )
                )
            }

            ERR_CODE_OVER_DEVICE_SUB_WHITE_LIST, ERR_CODE_DEBT_CHARGES -> {
                resultError?.onError(
                    ResultFailAction.ShowDialog(
                        title = (action as? LoginToken)?.title ?: "",
                        message = action.message,
                        dialogAction = WarningDialogAction.GoToLogin,
                        loginApiType = loginApiType
                    )
                )
            }

            // verifyToken becomes "" when the response is not a LoginToken or has no data, so
            // receivers must not assume a usable token.
            ERR_CODE_OVER_DEVICE -> {
                resultError?.onError(
                    ResultFailAction.OverDevice(
                        message = action.message,
                        verifyToken = (action as? LoginToken)?.data?.verifyToken ?: "",
                        loginApiType = loginApiType
                    )
                )
            }

            // Unlike the other dialogs, the title is read straight from the base response type, so
            // no cast is needed.
            ERR_CODE_INVALID_VERIFY_TOKEN -> {
                resultError?.onError(
                    ResultFailAction.ShowDialog(
                        message = action.message,
                        title = action.title,
                        dialogAction = WarningDialogAction.GoToInputPhone,
                        loginApiType = loginApiType
                    )
                )
            }

            // This dialog always has an empty title and asks the UI to repeat the same API call.
            ERR_CODE_RECALL_ACTION -> {
                resultError?.onError(
                    ResultFailAction.ShowDialog(
                        title = "",
                        message = action.message,
                        dialogAction = WarningDialogAction.RecallApi,
                        loginApiType = loginApiType
                    )
                )
            }

            ERR_CODE_RELOAD_DEVICE_LIST -> {
                resultError?.onError(
                    ResultFailAction.ShowDialog(
                        title = (action as? GetListDevice)?.title ?: "",
                        message = action.message,
                        dialogAction = WarningDialogAction.ReloadApiListDevice,
                        loginApiType = loginApiType
                    )
                )
            }

            else -> {
                resultError?.onError(
                    ResultFailAction.ShowWarningMessage(
                        message = action.message,
                        loginApiType = loginApiType
                    )
                )
            }
        }

        // Runs after every branch, so each failure is both shown through resultError and reported
        // with the phone number.
        loginError?.loginError(
            phoneNumber = phoneNumber,
            message = action.message
        )
    }

    /**
     * The user-information request is made only after saveDataToken has returned.
     */
    private fun saveToken(token: String, type: String) {
        tokenSaver?.saveDataToken(token, type)
        userInformation?.getUserInformation()
    }

    interface GetUserInformation {
        fun getUserInformation()
    }

    interface LoginError {
        fun loginError(phoneNumber: String, message: String)
    }

    interface LoginResultError {
        fun onError(action: ResultFailAction)
    }

    /**
     * Sealed, so a when over these three cases needs no else branch.
     */
    sealed interface ResultFailAction {
        data class OverDevice(
            val message: String,
            val verifyToken: String,
            val loginApiType: LoginProxy.LoginApiType
        ) : ResultFailAction

        /**
         * dialogAction defaults to Close, but every ShowDialog built in showError sets it
         * explicitly.
         */
        data class ShowDialog(
            val title: String,
            val message: String,
            val dialogAction: WarningDialogAction = WarningDialogAction.Close,
            val loginApiType: LoginProxy.LoginApiType
        ) : ResultFailAction

        data class ShowWarningMessage(
            val message: String,
            val loginApiType: LoginProxy.LoginApiType
        ) : ResultFailAction
    }

    sealed interface WarningDialogAction {
        object Close : WarningDialogAction

        object GoToInputPhone : WarningDialogAction

        object GoToLogin : WarningDialogAction

        object RecallApi : WarningDialogAction

        object ReloadApiListDevice : WarningDialogAction
    }
}
