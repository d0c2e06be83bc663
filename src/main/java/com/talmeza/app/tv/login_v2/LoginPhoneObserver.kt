/*
 * Observes the login request's LiveData and, for each emitted Resource, builds a ResourceProxy
 * with seven callbacks and dispatches it, leaving ResourceProxy to choose which one runs. Only
 * three callbacks act: login-required handling, showing loading, and passing the response on. The
 * other four are no-op singletons. Each acting callback gets this observer to reach the shared
 * setup.
 */
package com.talmeza.app.tv.login_v2

import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.LoginResponse

class LoginPhoneObserver(
    val setup: LoginPhoneObserverSetup
) : Observer<Resource<LoginResponse>> {

    override fun onChanged(resource: Resource<LoginResponse>) {
        ResourceProxy(
            resource,
            LoginRequiredAction(this),
            LoginPhoneIgnoreStringAndNullableAction,
            LoginPhoneIgnoreTwoStringsAction,
            LoginPhoneShowLoadingAction(this),
            LoginPhoneIgnoreLoginResponseSecondAction,
            LoginPhoneIgnoreLoginResponseAction,
            LoginPhoneLogResponseAction(this)
        ).dispatch()
    }
}
