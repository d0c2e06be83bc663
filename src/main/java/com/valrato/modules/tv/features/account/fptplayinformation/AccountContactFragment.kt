/*
 * Shows the account contact screen, filling the customer service, address and email rows from the
 * account menu held by the AccountViewModel. That view model is shared across the account_nav
 * graph. The binding exists only between onCreateView and onDestroyView. onViewCreated fills the
 * rows once, pairing the menu's info entries with the rows by position.
 */
package com.valrato.modules.tv.features.account.fptplayinformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountFragmentContactBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import dagger.hilt.android.AndroidEntryPoint

private typealias BR = AccountFragmentContactBinding

@AndroidEntryPoint
class AccountContactFragment : Hilt_AccountContactFragment() {
    /**
     * Scoped to the account_nav graph, so this screen reads the same view model instance as the
     * other destinations in that graph.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.account_nav)

    private var binding: BR? = null
    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView, while
     * binding is null.
     */
    fun getBinding(): BR = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BR.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, because the fragment can outlive its
        // view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindComponents()
    }

    private fun bindComponents() {
        val data = viewModel.accountMenu()
        // Title and value views, in the order of the menu's info entries
        val views = listOf(
            getBinding().tvCustomerService to getBinding().tvCustomerServiceNum,
            getBinding().tvAddress to getBinding().tvAddressInfo,
            getBinding().tvEmail to getBinding().tvEmailInfo,
        )

        // Only the first three entries are used. With five entries, the last two are ignored. With
        // two entries, the email row keeps its layout text. A null menu or list leaves every row
        // unchanged.
        data?.listInfo?.take(views.size)?.forEachIndexed { index, item ->
            item.apply {
                // An empty title or value keeps the text already in the view instead of blanking
                // it.
                if (title.isNotEmpty()) {
                    views[index].first.text = title
                }
                if (value.isNotEmpty()) {
                    views[index].second.text = value
                }
            }
        }
    }
}
