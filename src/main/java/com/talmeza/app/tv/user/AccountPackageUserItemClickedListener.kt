/*
 * Routes a click on a package-user item: a non-empty type opens the payment screen carrying that
 * type, while an empty type makes the fragment show a not-found error whose retry repeats the
 * click.
 */
package com.talmeza.app.tv.user

import android.os.Bundle

import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.PaymentActivity
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.PackageUser
import com.talmeza.modules.utils.Navigation

class AccountPackageUserItemClickedListener(private val fragment: AccountPackageUserFragment) : OnItemClickedListener<PackageUser> {
    override fun onItemClicked(position: Int, data: PackageUser?) {
        // A null item ends the click with no navigation and no error shown.
        data ?: return

        if (data.type.isNotEmpty()) {

            val paymentBundle = Bundle().apply {
                putString("PackageType", data.type)
            }
            Navigation.startActivity(fragment.activity, PaymentActivity::class.java, bundle = paymentBundle)
        } else {
            // Show the error and retry the same click when asked to
            fragment.showErrorWithRetry(fragment.getString(R.string.error_not_found_id)) {
                onItemClicked(position, data)
            }
        }
    }
}
