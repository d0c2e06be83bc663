/*
 * Receives the LiveData of a phone login request and observes it for the fragment's lifecycle
 * through a LoginPhoneObserver.
 */
package com.talmeza.app.tv.login

import androidx.lifecycle.LiveData
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.remote.response.LoginResponse

class LoginPhoneLiveDataHandler(val fragment: LoginInputPhoneFragment,
                                val countryCode: String,
                                val phoneNumber: String,
                                val responseHandler: LoginPhoneResponseHandler,
                                val startTime: Long) : (LiveData<Resource<LoginResponse>>) -> Unit {

    override fun invoke(liveData: LiveData<Resource<LoginResponse>>) {
        // The observer reads the fragment, phone details, responseHandler and startTime back from
        // this object.
        liveData.observe(fragment, LoginPhoneObserver(this))
    }
}
