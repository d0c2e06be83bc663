/*
 * Shows payment packages as one horizontal row in the account area and opens the payment screen
 * for the chosen package. onViewCreated sets up the activity-scoped AccountViewModel, the adapter
 * and the grid before onActivityCreated starts loading, so getPackage can rely on them. Load
 * results pass through ResourceProxy callbacks that toggle the spinner, fill the adapter or send
 * errors to the base-class handlers. Focusing a card shows its description, and clicking one
 * passes its id to PaymentActivity.
 */
package com.talmeza.app.tv.user

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.PaymentActivity
import com.talmeza.app.tv.user.adapter.AccountPackageAdapter
import com.talmeza.app.tv.view.CustomHorizontalGridView
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.callback.OnItemFocusedListener
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.PaymentPackage
import com.talmeza.modules.utils.Navigation
import com.talmeza.modules.utils.Utils

class AccountPackageFragment : AccountFragment() {
    private lateinit var sharedPreferencesProxy: SharedPreferencesProxy
    private lateinit var accountViewModel: AccountViewModel
    private lateinit var packageAdapter: AccountPackageAdapter

    /**
     * Moves focus into the package grid and reports the request as handled only when the adapter
     * holds at least one package; with an empty list it returns false and leaves focus where it
     * is.
     */
    override fun initTrackingSession(): Boolean {
        var isHandled = false
        if (packageAdapter.getCurrentList().size > 0) {
            requireView().findViewById<View>(R.id.hgv_package).requestFocus()
            isHandled = true
        }
        return isHandled
    }

    override fun onResume() {
        super.onResume()
        trackingPageView(AccountPackageFragment::class.java.simpleName)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so accountViewModel, the adapter and the grid already exist
        // when loading starts.
        getPackage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_package, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponents()
        initEventsListener()
    }

    private fun getPackage() {
        // Shows the loaded packages, or keeps the grid hidden when there are none
        val showPackages: (List<PaymentPackage>) -> Unit = { data ->
            requireView().findViewById<View>(R.id.pb_loading).visibility = View.GONE
            if (data.isNotEmpty()) {
                // A new ArrayList copy is submitted rather than the delivered list. A later empty
                // delivery skips this branch and leaves any earlier list on screen.
                packageAdapter.submitList(ArrayList(data))
                requireView().findViewById<View>(R.id.hgv_package).visibility = View.VISIBLE
            }
        }
        // Each delivery logs the milliseconds elapsed since this point.
        val timeStart = System.currentTimeMillis()
        // The view model returns the LiveData through this callback, and observing it with the
        // fragment as owner ties updates to the fragment's lifecycle.
        accountViewModel.observePaymentPackages({ structures ->
            structures.observe(this, Observer<Resource<List<PaymentPackage>>> { resource ->
                ResourceProxy(resource,
                        {
                            requireView().findViewById<View>(R.id.pb_loading).visibility = View.GONE
                            // The retry action runs getPackage again, which requests and observes
                            // the packages once more.
                            onErrorFuncGeneral.invoke(it) { getPackage() }
                        },
                        { _, _ ->
                            requireView().findViewById<View>(R.id.pb_loading).visibility = View.GONE
                            // This handler removes the stored login data and, if the account proxy
                            // exists, tells it that the event has ended.
                            clearLoginPreferences(sharedPreferencesProxy)
                            getSharedPreferencesProxy2()?.onAccountEventEnded()
                        },
                        { message, json ->
                            requireView().findViewById<View>(R.id.pb_loading).visibility = View.GONE
                            onErrorRequiredVipUserFuncGeneral.invoke(message, json, true)
                        },
                        {
                            requireView().findViewById<View>(R.id.pb_loading).visibility = View.VISIBLE
                        },
                        {
                            // Fast-access, cached and server data each go through showPackages, so
                            // the grid can be refilled several times as newer data arrives.
                            showPackages(it)
                            Log.d("HBAD-Timing",
                                    "Time onFastAccessDataFunc getPackage: ${System.currentTimeMillis() - timeStart}, $it")
                        },
                        {
                            showPackages(it)
                            Log.d("HBAD-Timing",
                                    "Time onCachedDataFunc getPackage: ${System.currentTimeMillis() - timeStart}, $it")
                        },
                        {
                            showPackages(it)
                            Log.d("HBAD-Timing",
                                    "Time onServerDataFunc getPackage: ${System.currentTimeMillis() - timeStart}, $it")
                        },
                        {
                            // When the server reports no change, only the timing is logged, and
                            // the current list and spinner stay as they are.
                            Log.d("HBAD-Timing",
                                    "Time onServerDataNotChangeFunc getPackage: ${System.currentTimeMillis() - timeStart}, $it")
                        }
                ).dispatch()
            })
        }, this)
    }

    private fun initComponents() {
        val parentActivity = requireActivity()
        val savedStateViewModelFactory = SavedStateViewModelFactory(parentActivity.application, parentActivity)
        accountViewModel = ViewModelProvider(parentActivity, savedStateViewModelFactory)
                .get(AccountViewModel::class.java)

        sharedPreferencesProxy = SharedPreferencesProxy.getInstance(parentActivity.applicationContext)

        packageAdapter = AccountPackageAdapter(requireContext())

        // A single centred row, so the grid scrolls horizontally through the packages.
        requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_package).let {
            it.setGravity(Gravity.CENTER)
            it.setNumRows(1)
            it.adapter = packageAdapter

            // The left key is consumed only at the first card. At position 0 the grid starts the
            // account event and returns true. At position 2 it returns false and the grid handles
            // the key itself.
            it.onKeyLeftToOtherViewFunc = {
                val pos = it.selectedPosition
                val isHandled = pos == 0
                if (isHandled) getSharedPreferencesProxy2()?.onAccountEventStarted()
                isHandled
            }
        }
    }

    private fun initEventsListener() {
        packageAdapter.onItemClickedListener = (object : OnItemClickedListener<PaymentPackage> {
            override fun onItemClicked(position: Int, data: PaymentPackage?) {
                data ?: return
                // Only a package with a non-empty id opens PaymentActivity, with the id passed
                // under the PackageType key. Otherwise an error is shown, and its retry calls
                // onItemClicked again with the same position and data.
                if (data.id.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putString("PackageType", data.id)
                    Navigation.startActivity(activity, PaymentActivity::class.java,
                            bundle = bundle)

                    trackingPageView("premium_page")
                    trackingControl("ui", data.name, "premium_page")
                } else onErrorFuncGeneral.invoke(getString(R.string.error_not_found_id)) {
                    onItemClicked(position, data)
                }
            }
        })
        packageAdapter.onItemFocusedListener = (object : OnItemFocusedListener<PaymentPackage> {
            override fun onItemFocused(hasFocus: Boolean, position: Int, data: PaymentPackage?) {
                if (hasFocus) {
                    // The description comes from the adapter's current list rather than from data,
                    // so the bounds check protects the lookup. With three items, positions 0 to 2
                    // show text, while -1 or 3 are ignored. Losing focus hides the description.
                    if (position >= 0 && position < packageAdapter.getCurrentList().size) {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_des).run {
                            text = Utils.toSpanned(packageAdapter.getCurrentList()[position].description)
                            visibility = View.VISIBLE
                        }
                    }
                } else requireView().findViewById<AppCompatTextView>(R.id.tv_des).visibility = View.GONE
            }
        })
    }
}
