/*
 * Decides, for one screen, how the user is led into creating or confirming an account management
 * code. checkUserPassManagementType is the entry point: type 0 opens a create-code warning dialog,
 * and type 1 either shows a one-time update warning or goes straight to the caller's action. Those
 * dialogs report back through checkResultsFragmentOrDialog under the request keys they were opened
 * with. That method then navigates to the web create page or to a confirm dialog chosen by the
 * screen. A per-user flag in SharedPreferences is cleared once the update warning is shown or the
 * create path is taken.
 */
package com.valrato.modules.tv.user_pass_management

import android.net.Uri
import androidx.navigation.NavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.account.AccountMenuV2FragmentDirections
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider.Screen
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider.Screen.ACCOUNT_MENU
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider.Screen.ACCOUNT_USER_INFORMATION
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider.Screen.APP_STORE
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider.Screen.CONFIRM_PIN
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider.Screen.HOME
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider.Screen.MENU_MORE
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider.Screen.NAVIGATION
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider.Screen.OPTIONAL_APPLICATION_AND_SERVICE
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider.Screen.PAYMENT_GATEWAY_POST_PAID_MENU
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider.Screen.USER_PROFILE
import com.valrato.modules.util.fplay.SharedPreferences

/**
 * screen selects the destinations, messages and query value used below. useFullConfirm only
 * matters for screens that reach the generic confirm branch.
 */
class UserPassManagementProviderImp(
    private val screen: Screen,
    private val sharedPreferences: SharedPreferences,
    private val useFullConfirm: Boolean = false,
) : UserPassManagementProvider {

    companion object {
        const val CREATE_USER_PASS_MANAGEMENT_RESULT_KEY =
            "CREATE_USER_PASS_MANAGEMENT_RESULT_KEY"
    }

    // Runs the warning action only once per user, otherwise proceeds directly.
    private fun SharedPreferences.showWarningOrProceed(
        action: () -> Unit,
        function: () -> Unit
    ) {
        // The flag is read and cleared for the current userId. It is cleared only after action has
        // run, so the next call for the same user goes to function.
        if (this.showWarningChangePassToPassManagement(this.userId())) {
            action()
            disableWarningChangePass(this)
        } else {
            function()
        }
    }

    override fun checkResultsFragmentOrDialog(
        controller: NavController?,
        currentNavController: NavController,
        requestKey: String,
        preProcessBeforeNavigation: () -> Unit
    ): Boolean {
        // These keys match the ones set on the dialogs opened by showCreateCodeWarning and
        // showUpdateCodeWarning. Any other key returns false so the caller can handle it.
        if (requestKey == "CREATE_USER_PASS_MANAGEMENT") {
            // Taking the create path also clears the update-warning flag, so a later type 1 check
            // for this user proceeds without that warning.
            saveShowWarningChangePassToPassManagement()
            preProcessBeforeNavigation()
            // Account menu and app store navigate with the current controller. Other screens use
            // the passed controller, and when it is null no navigation happens.
            val navController = if (isAccountOrAppStoreScreen()) {
                currentNavController
            } else {
                controller
            }
            navigateToCreatePasswordWeb(navController)
            return true
        } else if (requestKey == "CONFIRM_USER_PASS_MANAGEMENT") {
            preProcessBeforeNavigation()
            val navController = if (isAccountOrAppStoreScreen()) {
                currentNavController
            } else {
                controller
            }
            navigateToConfirmPassword(navController)
            return true
        }

        return false
    }

    override fun checkUserPassManagementType(
        controller: NavController?,
        currentNavController: NavController,
        type: Int,
        preProcessBeforeNavigation: () -> Unit,
        processOther: () -> Unit
    ) {
        // Type values other than 0 and 1 match no branch and have no effect.
        when (type) {
            0 -> {
                showCreateCodeWarning(controller)
            }

            1 -> {
                when (screen) {
                    // On these screens, users whose flag is still set see the update warning
                    // first. On any other screen, the caller's pre-processing and action run at
                    // once.
                    HOME, APP_STORE, MENU_MORE, USER_PROFILE, ACCOUNT_MENU,
                    OPTIONAL_APPLICATION_AND_SERVICE, NAVIGATION, CONFIRM_PIN,
                    PAYMENT_GATEWAY_POST_PAID_MENU -> {
                        sharedPreferences.showWarningOrProceed(
                            { showUpdateCodeWarning(controller) },
                            {
                                preProcessBeforeNavigation()
                                processOther()
                            },
                        )
                    }

                    else -> {
                        preProcessBeforeNavigation()
                        processOther()
                    }
                }
            }
        }
    }

    private fun getConfirmMessage(): String {
        // The confirm PIN screen gets a prompt about resetting the PIN; every other screen gets a
        // generic prompt to continue.
        return when (screen) {
            CONFIRM_PIN -> "Vui lòng nhập mã quản lý gồm 6 số (0-9) để thực hiện thiết lập lại mã PIN."
            else -> "Vui lòng nhập mã quản lý gồm 6 số (0-9) để tiê\u0301p tu\u0323c"
        }
    }

    private fun navigateToConfirmPassword(controller: NavController?) {
        // Payment uses the full confirm with a payment check type and a pop target. Account menu
        // uses its own directed action, and account user information does not navigate. All other
        // screens choose the full or regular confirm by useFullConfirm, with the same title and
        // message.
        when (screen) {
            PAYMENT_GATEWAY_POST_PAID_MENU -> {
                controller?.navigateSafe(
                    WelcomeNavDirections.actionGlobalToConfirmPasswordFull(
                        checkPassType = "verify_payment_pass",
                        popUpId = R.id.paymentGatewayFragment
                    )
                )
            }
            ACCOUNT_USER_INFORMATION -> { }
            ACCOUNT_MENU -> {
                controller?.navigateSafe(
                    AccountMenuV2FragmentDirections.actionAccountMenuFragmentToSettingConfirmPasswordFragment()
                )
            }
            else -> {
                if (useFullConfirm) {
                    controller?.navigateSafe(
                        WelcomeNavDirections.actionGlobalToConfirmPasswordFull(
                            title = "Nhập mã quản lý",
                            des = getConfirmMessage(),
                        )
                    )
                } else {
                    controller?.navigateSafe(
                        WelcomeNavDirections.actionGlobalToConfirmPassword(
                            title = "Nhập mã quản lý",
                            des = getConfirmMessage(),
                        )
                    )
                }
            }
        }
    }

    private fun navigateToCreatePasswordWeb(controller: NavController?) {
        if (controller != null) {
            // The query carries getRequireResultValue() and a fixed newUI switch, and the
            // controller resolves the Uri as a deep link.
            val uri = Uri.parse("https://app.example/playOs4/login/createPassword/CreateUserPassManagementType?requireResultCreatePassword=${getRequireResultValue()}&newUI=true")
            controller.navigate(uri)
        }
    }

    private fun getRequireResultValue(): String {
        // Only the more menu and navigation screens set requireResultCreatePassword to the string
        // "true".
        return when (screen) {
            MENU_MORE, NAVIGATION -> {
                "true"
            }
            else -> { "false" }
        }
    }

    private fun disableWarningChangePass(sharedPreferences: SharedPreferences) {
        sharedPreferences.setShowWarningChangePassToPassManagement(
            sharedPreferences.userId(),
            false
        )
    }

    /**
     * This dialog has two buttons, and its result comes back under the create key handled in
     * checkResultsFragmentOrDialog.
     */
    private fun showCreateCodeWarning(controller: NavController?) {
        controller?.navigateSafe(
            WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(
                title = "Thiết lập mã quản lý",
                message = "Tài khoản của bạn chưa được thiết lập mã quản lý. Mã này được dùng để bảo vệ hay xác nhận quyền truy cập đến các tính năng và thiết lập quan trọng.",
                titlePosition = "Đồng ý",
                titleNegation = "Để sau",
                requestKey = "CREATE_USER_PASS_MANAGEMENT"
            )
        )
    }

    /**
     * This dialog has a single button, and its result comes back under the confirm key, which
     * leads to navigateToConfirmPassword.
     */
    private fun showUpdateCodeWarning(controller: NavController?) {
        controller?.navigateSafe(
            WelcomeNavDirections.actionNavigateToManagementCodeWarningDialog(
                title = "Cập nhật mã quản lý",
                message = "Mật khẩu tài khoản sẽ được cập nhật thành mã quản lý. Mã này được dùng để xác nhận quyền truy cập đến các tính năng và thiết lập quan trọng.",
                titlePosition = "Đã hiểu",
                requestKey = "CONFIRM_USER_PASS_MANAGEMENT",
                oneButton = true
            )
        )
    }

    private fun isAccountOrAppStoreScreen(): Boolean {
        return screen == ACCOUNT_MENU || screen == APP_STORE
    }

    /**
     * Public way to clear the current user's warning flag; the create path performs the same
     * write.
     */
    override fun saveShowWarningChangePassToPassManagement() {
        disableWarningChangePass(sharedPreferences)
    }
}
