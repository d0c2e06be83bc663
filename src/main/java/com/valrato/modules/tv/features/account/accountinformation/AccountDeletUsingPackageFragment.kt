/*
 * Shows the packages and extras a user still holds when asking to delete the account. The list is
 * read from the saved state of a view model shared through the account navigation graph. It is
 * merged into one list, collapsed items are dropped, and the rest goes to a grid adapter. The
 * binding exists only between onCreateView and onDestroyView, so onViewCreated relies on inflation
 * having happened first. Button and item clicks go to listener objects that hold a reference back
 * to this fragment.
 */
package com.valrato.modules.tv.features.account.accountinformation

import B8.DeletePackageViewModel
import C8.AdapterInitializer
import C8.AdapterItemListener
import C8.BaseFragment
import C8.ButtonClickListener
import C8.ExtrasProducer
import C8.ItemsInitializer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import com.valrato.modules.domain.model.user.CheckAccountSubContract.ListPackage
import com.valrato.modules.domain.model.user.CheckAccountSubContract.PackageItem
import com.valrato.modules.tv.R
import com.valrato.modules.util.Utils
import y8.AccountDeletBinding
import z8.NavGraphOwnerInitializer
import z8.OwnerProducer

class AccountDeletUsingPackageFragment : BaseFragment() {

    /**
     * The graph owner is resolved lazily, once, and that single lazy value is passed to all three
     * producers, so they all refer to the same owner.
     */
    private val viewModel by run {
        val navOwner = lazy(NavGraphOwnerInitializer(this, R.id.account_nav, 3))
        createViewModelLazy(
            DeletePackageViewModel::class,
            OwnerProducer(navOwner, 9),
            OwnerProducer(navOwner, 10),
            ExtrasProducer(this, navOwner)
        )
    }

    /**
     * Nullable so the view hierarchy is not kept after onDestroyView, which sets it back to null.
     */
    private var binding: AccountDeletBinding? = null
    private val adapter by lazy(AdapterInitializer)
    /**
     * Lives as long as the fragment, not the view, so onViewCreated clears it first; without that,
     * every view rebuild would append the same packages again.
     */
    val items by lazy(ItemsInitializer)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountDeletBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        items.clear()
        val listPackage = viewModel.savedStateHandle.get<ListPackage>("deletePackage")
        val packages = listPackage?.packages ?: emptyList()
        // The same saved-state key is read twice; a missing entry yields empty lists for both, so
        // nothing is added and the grid is refreshed with an empty list.
        val extras = viewModel.savedStateHandle.get<ListPackage>("deletePackage")?.extras ?: emptyList()


        // Example: 2 packages and 3 extras give 6 items, with the labelled item at position 3 and
        // the extras after it.
        if (packages.isNotEmpty()) {
            items.addAll(packages)
        }
        if (extras.isNotEmpty()) {
            // The labelled item with type 2 is added only when extras exist, directly before them.
            items.add(PackageItem(name = getString(R.string.text_delete_account_package_user_detail), type = 2))
            items.addAll(extras)
        }

        val listExpand = arrayListOf<PackageItem>()
        // Collapsed items stay in items but are left out of what the adapter shows.
        for (item in items) {
            if (item.isCollapse) continue
            listExpand.add(item)
        }
        adapter.refresh(listExpand, null)

        // Safe to dereference here only because onCreateView has already set the binding.
        val currentBinding = binding!!
        with(currentBinding) {
            val gridView = gridView
            gridView.itemAlignmentOffsetPercent = 60f
            gridView.adapter = adapter
            Utils.show(titleView)
            Utils.show(gridView)
            titleView.text = getString(R.string.title_delete_package)
            subtitleView.text = getString(R.string.des_delete_package)
            descriptionView.text = getString(R.string.des_delete_package_2)

            leftButton.setOnClickListener(
                ButtonClickListener(
                    this@AccountDeletUsingPackageFragment,
                    0
                )
            )
            rightButton.setOnClickListener(
                ButtonClickListener(
                    this@AccountDeletUsingPackageFragment,
                    1
                )
            )
            adapter.onItemClickListener = AdapterItemListener(this@AccountDeletUsingPackageFragment)
        }

    }

}
