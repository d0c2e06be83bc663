/*
 * Forwards the view model's getAppVersionUseCase call and returns its app version Result
 * unchanged.
 */
package com.valrato.modules.tv.welcome

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.util.AppVersion

suspend fun AppVersionLoader(model: WelcomeViewModel): Result<AppVersion> = model.utilsUseCase.getAppVersionUseCase()
