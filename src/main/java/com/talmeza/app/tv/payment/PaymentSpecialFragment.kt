/*
 * Shows the premium packages in a single-row horizontal grid and opens a detail screen when one is
 * picked. Each time the fragment resumes, it asks the activity-scoped view model for packages and
 * observes the returned LiveData. Each emission goes through ResourceProxy: fast-access, cached
 * and server data all fill the adapter the same way, while each error kind dismisses the loading
 * dialog and hands off to a base-fragment handler. initView runs in onViewCreated, before
 * onResume, and sets up the view model and adapter that getPackages relies on.
 */
package com.talmeza.app.tv.payment

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.adapter.PaymentPackageSpecialAdapter
import com.talmeza.app.tv.view.CustomHorizontalGridView
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.PaymentPackage

class PaymentSpecialFragment : BaseFragment() {

    private lateinit var packageSpecialAdapter: PaymentPackageSpecialAdapter
    /**
     * Scoped to the activity, so values written here stay available after this fragment is
     * replaced.
     */
    private lateinit var paymentViewModel: PaymentViewModel

    /**
     * Refetches on every resume, so returning from the detail screen reloads the list.
     */
    override fun onResume() {
        super.onResume()
        getPackages()
        trackingPageView("premium_page")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_payment_special, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun getPackages() {
        // Shared by all three data states. An empty list only dismisses the dialog, leaving the
        // adapter contents and grid visibility as they were.
        val onPackagesLoaded: (List<PaymentPackage>) -> Unit = { packages ->
            dismissLoadingDialog()
            if (packages.isNotEmpty()) {
                // Hands the adapter a separate mutable copy rather than the emitted list.
                packageSpecialAdapter.submitList(packages.toMutableList())
                requireView().findViewById<RecyclerView>(R.id.hgv_package).visibility = View.VISIBLE
            }
        }
        // Start time for the elapsed-time figures in the three debug logs.
        val time = System.currentTimeMillis()
        // The callback receives the LiveData and observes it with this fragment as lifecycle
        // owner. Each emitted Resource is sent to the handler matching its state.
        paymentViewModel.fetchPackages({ structures: LiveData<Resource<List<PaymentPackage>>> ->
            structures.observe(this, Observer { value ->
                ResourceProxy(
                    value,
                    onErrorFunc = { messageError ->
                        dismissLoadingDialog()
                        onErrorFuncGeneral(messageError) {
                            // Retry from the general error handler runs a full new fetch and
                            // observation.
                            getPackages()
                        }
                    },
                    onErrorRequiredLoginFunc = { messageError, type ->
                        dismissLoadingDialog()
                        onErrorRequiredLoginFuncGeneral(messageError, type)
                    },
                    onErrorRequiredVipUserFunc = { messageError, referent ->
                        dismissLoadingDialog()
                        onErrorRequiredVipUserFuncGeneral(messageError, referent, true)
                    },
                    onLoadingFunc = {},
                    onFastAccessDataFunc = {
                        onPackagesLoaded(it)
                        Log.d("HBAD-Timing", "Time onFastAccessDataFunc getPackages: ${System.currentTimeMillis() - time}, $it")
                    },
                    onCachedDataFunc = {
                        onPackagesLoaded(it)
                        Log.d("HBAD-Timing", "Time onCachedDataFunc getPackages: ${System.currentTimeMillis() - time}, $it")
                    },
                    onServerDataFunc = {
                        onPackagesLoaded(it)
                        Log.d("HBAD-Timing", "Time onServerDataFunc getPackages: ${System.currentTimeMillis() - time}, $it")
                    }
                ).dispatch()
            })
        }, this)

    }

    private fun initView() {
        requireView().findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
        // Passing the activity as both owner and saved-state owner gives the same view model
        // instance to every fragment of this activity.
        paymentViewModel = ViewModelProvider(activity!!, SavedStateViewModelFactory(activity!!.application, activity!!)).get(PaymentViewModel::class.java)

        packageSpecialAdapter = PaymentPackageSpecialAdapter(context!!)
        packageSpecialAdapter.itemClickListener = (object : OnItemClickedListener<PaymentPackage> {
            override fun onItemClicked(position: Int, data: PaymentPackage?) {
                // Clicks without an item are ignored.
                data ?: return
                // Written to the shared view model before the fragment switch, so the next screen
                // can read the chosen package.
                paymentViewModel.packageId = data.id
                paymentViewModel.packageBackground = data.background
                paymentViewModel.packageHorizontalPromotionImage = data.horizontalImagePromotion
                (activity as BaseActivity).replaceFragment(null, PaymentSpecialDesFragment(), true, false)
                trackingControl("ui", data.name, "premium_page")
            }
        })
        // One centered row whose height follows its content.
        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_package).setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_package).setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_package).setNumRows(1)
        requireView().findViewById<RecyclerView>(R.id.hgv_package).adapter = packageSpecialAdapter
    }
}
