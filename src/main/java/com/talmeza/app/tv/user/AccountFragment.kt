/*
 * Serves as the base class for the account screens. It holds one optional OnAccountEventsListener,
 * which subclasses read through getSharedPreferencesProxy2 to report events, and an overridable
 * initTrackingSession that returns false by default.
 */
package com.talmeza.app.tv.user

import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.user.callback.OnAccountEventsListener
import com.talmeza.app.tv.user.callback.OnInitFocusViewListener

open class AccountFragment: BaseFragment(), OnInitFocusViewListener {

    private var accountEventsListener: OnAccountEventsListener? = null

    fun getSharedPreferencesProxy2(): OnAccountEventsListener? {
        return accountEventsListener
    }

    fun setAccountEventsListener(listener: OnAccountEventsListener?){
        accountEventsListener = listener
    }

    open fun initTrackingSession() : Boolean = false
}
