/*
 * Adds a product to the user's online cart and tells the view only about failures. addOnlineCart
 * builds a ChangeCartRequest from uid, pid, count and options, runs it on a new thread and
 * observes it on the main thread. A successful response is ignored. The last subscription is kept
 * so that disposeAPI can cancel it.
 */
package com.renretia.shop.ui.baseActivity

import android.content.Context
import com.renretia.shop.R
import com.renretia.shop.api.APIManager
import com.renretia.shop.model.ChangeCartRequest
import com.renretia.shop.model.ChangeCartResponse
import com.renretia.shop.model.OptionProduct
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BasePresenter(val view: BaseContract.View, val context: Context) : BaseContract.Presenter {
  /**
   * Only the most recent request is kept, so earlier ones can't be cancelled through disposeAPI.
   */
  private var disposable: Disposable? = null

  override fun addOnlineCart(uid: String, pid: String, count: Int, options: ArrayList<OptionProduct>) {
    disposable = APIManager.instance.api.addToCart(ChangeCartRequest(uid, pid, count, options))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .subscribe({
          onAddToCartSuccess(it)
        }, {
          onAddToCartError(it)
        })
  }

  private fun onAddToCartSuccess(it: ChangeCartResponse) {
  }

  private fun onAddToCartError(it: Throwable) {
    // The error detail is dropped, and the view receives only the generic localized fail string.
    view.sendFail(context.getString(R.string.fail))
  }

  override fun disposeAPI() {
    if (disposable != null && !disposable!!.isDisposed)
      disposable!!.dispose()
  }
}
