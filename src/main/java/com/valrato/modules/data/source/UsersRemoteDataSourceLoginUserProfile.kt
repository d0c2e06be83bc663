/*
 * Logs into a profile by calling the no-PIN endpoint when pin is exactly "no-pin", and otherwise
 * by sending both profileId and pin.
 */
package com.valrato.modules.data.source

import com.valrato.modules.data.model.remote.body.user.LoginUserProfileBody
import com.valrato.modules.data.model.remote.body.user.LoginUserProfileNoPinBody

suspend fun UsersRemoteDataSource.loginUserProfileWithPin(pin: String, profileId: String) =
    if (pin == "no-pin") {
        apis.loginUserProfileNoPin(LoginUserProfileNoPinBody(profileId))
    } else {
        apis.loginUserProfile(LoginUserProfileBody(profileId, pin))
    }
