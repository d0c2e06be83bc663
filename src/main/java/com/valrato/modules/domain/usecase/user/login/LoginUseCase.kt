/*
 * Groups four login use cases into one injectable holder whose public fields callers invoke
 * directly.
 */
package com.valrato.modules.domain.usecase.user.login

import javax.inject.Inject

class LoginUseCase @Inject constructor(
    val accountLoginUseCase: AccountLoginUseCase,
    val getListDeviceUseCase: GetListDeviceUseCase,
    val removeDeviceUseCase: RemoveDeviceUseCase,
    val validUserUseCase: ValidUserUseCase
)
