/*
 * Sends a phone login request for the password-reset flow and reports the outcome to the view.
 * resetPasswordInputPhone shows progress, runs loginByPhone on a new thread and delivers results
 * on the main thread. On success the view gets the customer's uid and name, and on error it gets
 * the error message. The subscription is stored so that disposeAPI can cancel it.
 */
package com.renretia.shop.ui.authenActivity.resetPasswordPhoneFragment

import com.renretia.shop.api.APIManager
import com.renretia.shop.model.LoginByGoogleResponse
import com.renretia.shop.model.LoginByPhoneRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ResetPasswordPhonePresenter(private val view: ResetPasswordPhoneContact.View) : ResetPasswordPhoneContact.Presenter {
  /**
   * Holds only the latest request, so a second call overwrites it and disposeAPI then cancels only
   * the newer one.
   */
  private var loginDisposable: Disposable? = null

  override fun resetPasswordInputPhone(loginRequest: LoginByPhoneRequest) {
    view.showProgress()
    // doOnTerminate hides progress on both error and completion, so the indicator goes away
    // whichever way the stream ends.
    loginDisposable = APIManager.instance.api.loginByPhone(loginRequest)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { onSubscribeStart(it) }
        .doOnTerminate { onLoginTerminate() }
        .subscribeOn(Schedulers.newThread())
        .subscribe({
          onLoginSuccess(it)
        }, {
          onLoginError(it)
        },
            {
              onLoginComplete()
            }
        )
  }

  override fun disposeAPI() {
    // Skips disposing when no request has been started or it is already disposed.
    if (loginDisposable != null && !loginDisposable!!.isDisposed) {
      loginDisposable?.dispose()
    }
  }

  private fun onSubscribeStart(disposable: Disposable) {

  }

  private fun onLoginTerminate() {
    view.hideProgress()
  }

  private fun onLoginSuccess(it: LoginByGoogleResponse) {
    view.showInputPhoneSuccess(it.customer.uid, it.customer.customerName)
  }

  private fun onLoginError(it: Throwable) {
    // A Throwable without a message shows the literal text "null", because toString is called on a
    // nullable String.
    view.showError(it.message.toString())
  }

  private fun onLoginComplete() {

    view.hideProgress()
  }
}
