/*
 * Loads a customer profile and checks a customer through the API, reporting the results to the
 * view. Each request runs on a new thread, and its callbacks run on the main thread. fetchProfile
 * shows progress and hides it when the request ends, then reports either the profile or a
 * localized failure message. checkCustomer reports only success. Every subscription is added to
 * disposables, so disposeAPI cancels all pending requests.
 */
package com.renretia.shop.ui.accountAcitity.profileFragment

import android.content.Context
import com.renretia.shop.R
import com.renretia.shop.api.APIManager
import com.renretia.shop.model.CheckCustomerResponse
import com.renretia.shop.model.CustomerProfileV2Response
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class ProfilePresenter(
    private var view: ProfileContact.View,
    val context: Context
) : ProfileContact.Presenter {

    /**
     * Holds only the most recent request. Every request is also kept in disposables, so
     * disposeAPI cancels all of them.
     */
    var disposable: Disposable? = null

    private val disposables = CompositeDisposable()



    override fun fetchProfile(uid: String) {
        view.showProgress()
        // subscribeOn puts the network call on a new thread even though it is written last.
        // observeOn moves hideProgress and both callbacks to the main thread.
        disposable = APIManager.getInstance().api.getCustomerProfileV2(uid)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{ onSubscribe(it)}
            .doOnTerminate {  view.hideProgress() }
            .subscribeOn(Schedulers.newThread())
            .subscribe({ this.onProfileResponse(it) },{ this.onProfileError(it) })
            .also { disposables.add(it) }
    }
    private fun onProfileError(e: Throwable) {
        // The error detail is dropped, and the view gets only the generic fail string.
        view.sendFalsed(context.getString(R.string.fail))
    }

    private fun onProfileResponse(body: CustomerProfileV2Response) {
        view.sendSuccess(body)
    }


    override fun checkCustomer(body: HashMap<String, String>) {
        // No progress is shown, and errors are only printed, so the view hears of success alone.
        disposable = APIManager.getInstance().api.postCheckCustomer(body)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe({ this.onCheckCustomerResponse(it) },{ this.logError(it) })
            .also { disposables.add(it) }
    }

    private fun logError(e: Throwable) {
        System.out.print(e)
    }

    private fun onCheckCustomerResponse(body: CheckCustomerResponse) {
        view.checkCustomerSuccess(body)
    }


    private fun onSubscribe(disposable: Disposable) {

    }

    override fun disposeAPI() {
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
        // clear disposes every added request but keeps the container usable for later fetches.
        disposables.clear()
    }

}
