package com.valrato.modules.tv.user_pass_management

import androidx.navigation.NavController

/**
 * The management-code (user pass) flows of one screen: which warning or confirm route a
 * management-code type opens, and what a returning warning dialog's result leads to.
 */
interface UserPassManagementProvider {

    /** The screens that open the flows; some of them route their results in their own graph. */
    enum class Screen {
        HOME,
        APP_STORE,
        MENU_MORE,
        USER_PROFILE,
        ACCOUNT_MENU,
        ACCOUNT_USER_INFORMATION,
        OPTIONAL_APPLICATION_AND_SERVICE,
        NAVIGATION,
        CONFIRM_PIN,
        PAYMENT_GATEWAY_POST_PAID_MENU,
    }

    /** Returns true when requestKey is one of the warning dialogs' results and it was handled. */
    fun checkResultsFragmentOrDialog(
        controller: NavController?,
        currentNavController: NavController,
        requestKey: String,
        preProcessBeforeNavigation: () -> Unit
    ): Boolean

    fun checkUserPassManagementType(
        controller: NavController?,
        currentNavController: NavController,
        type: Int,
        preProcessBeforeNavigation: () -> Unit,
        processOther: () -> Unit
    )

    fun saveShowWarningChangePassToPassManagement()
}
