/*
 * Fetches the policy content from the API and passes the first HTML block to the view, or a
 * not-found or error message instead. The request runs on a new thread and its result is delivered
 * on the main thread. The subscription is kept in disposable, so disposeAPI can cancel it once
 * getPolicyContent has started it.
 */
package com.renretia.shop.ui.policy


import android.content.Context

import com.renretia.shop.R
import com.renretia.shop.api.APIManager
import com.renretia.shop.model.ContentPolicyResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PolicyPresenter(
    val view: PolicyContract.View,
    val context: Context
) : PolicyContract.Presenter {

    override fun disposeAPI() {
        // Does nothing if no request was made or if it is already disposed.
        disposable?.run { if (!isDisposed) dispose() }
    }

    override fun getPolicyContent() {
        // subscribeOn sets where the request runs; observeOn sends both callbacks to the main
        // thread, where the view can be updated.
        disposable = APIManager.getInstance().api.fetchContentPolicy()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribeOn(Schedulers.newThread())
                .subscribe(
                        { response -> handleResponse(response) },
                        { error -> handleError(error) }
                )
    }

    @JvmField
    var disposable: Disposable? = null

    fun handleResponse(response: ContentPolicyResponse) {
        // Null or empty data gives the not-found message.
        if (response.data?.isNotEmpty() == true) {
            // For blocks [text, html with "", html with "<p>x</p>"], the third is chosen because
            // the empty one fails the length check.
            val contentHtml = response.data?.firstOrNull {
                it.blockType == "html" && (it.blockHtml?.htmlDesktop?.length ?: 0) > 0
            }?.blockHtml?.htmlDesktop
            // contentHtml is null when no block matched.
            if (contentHtml.isNullOrEmpty().not()) {
                view.getPolicyContentSuccess(contentHtml!!)
            } else {
                view.getPolicyContentFalse(context.getString(R.string.text_result_not_found))
            }
        } else {
            view.getPolicyContentFalse(context.getString(R.string.text_result_not_found))
        }
    }

    fun handleError(throwable: Throwable) {
        // A throwable with no message passes the text "null".
        view.getPolicyContentFalse(throwable.message.toString())
    }
}
