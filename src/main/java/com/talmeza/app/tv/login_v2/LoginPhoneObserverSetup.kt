/*
 * Holds one phone-login attempt's context: fragment, country code, number, response handler and
 * start time. When given the request's LiveData, it subscribes a LoginPhoneObserver tied to the
 * fragment's lifecycle. Every downstream callback reads these fields back through this object.
 */
package com.talmeza.app.tv.login_v2

import androidx.lifecycle.LiveData
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.remote.response.LoginResponse

class LoginPhoneObserverSetup(
    val fragment: LoginInputPhoneFragment,
    val countryCode: String,
    val phoneNumber: String,
    val handler: LoginPhoneResponseHandler,
    val startTime: Long
) : (LiveData<Resource<LoginResponse>>) -> Unit {

    override fun invoke(structures: LiveData<Resource<LoginResponse>>) {
        structures.observe(fragment, LoginPhoneObserver(this))
    }
}
