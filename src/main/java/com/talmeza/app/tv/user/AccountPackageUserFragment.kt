/*
 * Lists the packages the current user holds and lets a row start payment. onViewCreated takes the
 * activity-scoped AccountViewModel, gives the adapter an AccountPackageUserItemClickedListener
 * bound to this fragment, and loads the list for the stored user id. ResourceProxy routes each
 * emission to the base class's error handlers or to the adapter.
 */
package com.talmeza.app.tv.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.user.adapter.AccountPackageUserAdapter
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.PackageUser

/**
 * The packages the user holds (missing from the first commit, written from its callers:
 * AccountActivity shows it, AccountPackageUserItemClickedListener opens payment for a row).
 */
class AccountPackageUserFragment : AccountFragment() {
    private lateinit var accountViewModel: AccountViewModel
    private val packageUserAdapter by lazy { AccountPackageUserAdapter(requireContext()) }

    /**
     * Lets the item listener, which holds only this fragment, show the base class's error dialog
     * with a retry.
     */
    fun showErrorWithRetry(message: String, retry: () -> Unit) = onErrorFuncGeneral(message, retry)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_account_package_user, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accountViewModel = ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity()))
            .get(AccountViewModel::class.java)
        packageUserAdapter.onItemClickedListener = AccountPackageUserItemClickedListener(this)
        view.findViewById<RecyclerView>(R.id.vgv_package_user).adapter = packageUserAdapter
        loadPackageUsers()
    }

    private fun loadPackageUsers() {
        // Empty string when no user id is stored; the request is still made with it.
        val userId = SharedPreferencesProxy.getInstance(requireContext().applicationContext).preferences.getString("UserId", "") ?: ""
        val show: (List<PackageUser>?) -> Unit = { packageUserAdapter.submitList(it ?: listOf()) }
        // The user id is read again on each call, so a retry after a general error uses the one
        // stored at that time. A null list becomes empty before it reaches the adapter.
        accountViewModel.observePackageUsers(userId, { data ->
            data.observe(viewLifecycleOwner) { resource ->
                ResourceProxy(resource,
                    { onErrorFuncGeneral(it ?: "") { loadPackageUsers() } },
                    { message, json -> onErrorRequiredLoginFuncGeneral(message ?: "", json) },
                    { message, json -> onErrorRequiredVipUserFuncGeneral(message ?: "", json, true) },
                    {}, show, show, show).dispatch()
            }
        }, this)
    }
}
