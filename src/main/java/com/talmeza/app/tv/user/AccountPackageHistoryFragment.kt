/*
 * Lists the user's package purchases. onViewCreated takes the activity-scoped AccountViewModel,
 * attaches the adapter and loads the first page. ResourceProxy routes each emission either to the
 * base class's error handlers or to the adapter, and also hands the list to
 * PackageHistoryLoadedCallback.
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
import com.talmeza.app.tv.user.adapter.AccountPackageHistoryAdapter
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.PackageHistory

/**
 * The user's package purchases (missing from the first commit, written from its callers:
 * AccountActivity shows it; PackageHistoryLoadedCallback is its unchanged-data slot).
 */
class AccountPackageHistoryFragment : AccountFragment() {
    /**
     * Assigned in onViewCreated before loadPackageHistory, which reads it.
     */
    private lateinit var accountViewModel: AccountViewModel
    private val packageHistoryAdapter by lazy { AccountPackageHistoryAdapter(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_account_package_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accountViewModel = ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity()))
            .get(AccountViewModel::class.java)
        view.findViewById<RecyclerView>(R.id.vgv_package_history).adapter = packageHistoryAdapter
        loadPackageHistory()
    }

    private fun loadPackageHistory() {
        // A null list becomes an empty one, so the adapter is given an empty list rather than
        // null.
        val show: (List<PackageHistory>?) -> Unit = { packageHistoryAdapter.submitList(it ?: listOf()) }
        // Asks for page 1 with 20 items. Unlike the other account screens, a ninth slot passes the
        // list, or an empty one, to PackageHistoryLoadedCallback, and a retry reloads that same
        // page.
        accountViewModel.observePackageHistory(1, 20, { data ->
            data.observe(viewLifecycleOwner) { resource ->
                ResourceProxy(resource,
                    { onErrorFuncGeneral(it ?: "") { loadPackageHistory() } },
                    { message, json -> onErrorRequiredLoginFuncGeneral(message ?: "", json) },
                    { message, json -> onErrorRequiredVipUserFuncGeneral(message ?: "", json, true) },
                    {}, show, show, show, { PackageHistoryLoadedCallback(it ?: listOf()) }).dispatch()
            }
        }, this)
    }
}
