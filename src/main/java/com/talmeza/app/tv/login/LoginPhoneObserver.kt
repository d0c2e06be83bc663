/*
 * Wraps each LiveData update in a ResourceProxy with an error handler, a loading action, a logging
 * and delivering action and no-op objects for the remaining slots, then calls dispatch.
 */
package com.talmeza.app.tv.login

import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.LoginResponse

class LoginPhoneObserver(val parent: LoginPhoneLiveDataHandler): Observer<Resource<LoginResponse>> {

    override fun onChanged(resource: Resource<LoginResponse>) {
        ResourceProxy(resource,
                LoginPhoneErrorHandler(this),
                IgnorePhonePair,
                IgnorePhonePairNonNull,
                LoginPhoneLoadingAction(this),
                IgnorePhoneFastAccessResponse,
                IgnorePhoneCachedResponse,
                LogAndDeliverAction(this)).dispatch()
    }
}
