package com.valrato.modules.tv.features.account.accountinformation

import accountinfo.BaseAccountFragment
import accountinfo.FragmentResultHandler
import accountinfo.PackageRenewalAdapterProvider
import accountinfo.RenewalStateCollector
import accountinfo.ViewModelFactoryProducer

import adapters.PackageRenewalAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.p_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope

import bindings.IncludedLayoutBinding

import com.bumptech.glide.d_2
import com.torratia.haint.android_interactive_sdk.popup.ui.address_delivery.a_2
import com.valrato.modules.domain.model.user.PackageRenewalData
import com.valrato.modules.tracking.model.AccountInfor
import com.valrato.modules.tv.R
import com.valrato.modules.ui.tv.IVerticalGridView
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform

import databinding.FragmentAccountPackageRenewalManagementBinding

import kotlinx.coroutines.launch

import listeners.RenewalItemListener

import lookups.NavBackStackEntryLookup

import notification.NotificationPresenter

import producers.ViewModelOwnerProducer

import viewmodels.AccountViewModel
import viewmodels.GetPackageRenewals

import views.ViewListProvider

class AccountPackageRenewalManagementFragment : BaseAccountFragment() {
    private var platform: Platform? = null

    private val viewModel: Lazy<AccountViewModel>

    init {
        // The owner is resolved once through ownerLazy, and the same lazy feeds both owner
        // producers and the factory, so they all see one owner.
        val ownerLazy = lazy(NavBackStackEntryLookup(this, R.id.nav_account, 9))
        viewModel = createViewModelLazy(
            AccountViewModel::class,
            ViewModelOwnerProducer(ownerLazy, 22),
            ViewModelOwnerProducer(ownerLazy, 23),
            ViewModelFactoryProducer(this, ownerLazy)
        )
    }

    private var binding: FragmentAccountPackageRenewalManagementBinding? = null

    /**
     * The adapter is a fragment field, so it and its items outlive any single view; onViewCreated
     * relies on this when it checks for an empty adapter.
     */
    private val adapterLazy = lazy(PackageRenewalAdapterProvider.INSTANCE)
    private val viewListLazy = lazy(ViewListProvider(this, 3))

    private var packageRenewalData: PackageRenewalData? = null
    /**
     * Starts on the package grid; updateContentVisibility applies this state to the views.
     */
    private var viewState = ViewState.SHOW_PACKAGES

    private val adapter: PackageRenewalAdapter get() = adapterLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_account_package_renewal_option, container, false)

        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        var missingId = 2131427864
        val button: Button? = d_2.J(2131427864, view)
        if (button != null) {
            missingId = 2131428397
            val guideline: Guideline? = d_2.J(2131428397, view)
            if (guideline != null) {
                missingId = 2131428643
                val imageView: ImageView? = d_2.J(2131428643, view)
                if (imageView != null) {
                    missingId = 2131428868
                    val linearLayout: LinearLayout? = d_2.J(2131428868, view)
                    if (linearLayout != null) {
                        missingId = 2131429192
                        val includedView: View? = d_2.J(2131429192, view)
                        if (includedView != null) {
                            val includedBinding = IncludedLayoutBinding.bind(includedView)
                            missingId = 2131429862
                            val firstTextView: TextView? = d_2.J(2131429862, view)
                            if (firstTextView != null) {
                                missingId = 2131429863
                                val secondTextView: TextView? = d_2.J(2131429863, view)
                                if (secondTextView != null) {
                                    missingId = 2131429873
                                    val thirdTextView: TextView? = d_2.J(2131429873, view)
                                    if (thirdTextView != null) {
                                        missingId = 2131430200
                                        val childView: View? = d_2.J(2131430200, view)
                                        if (childView != null) {
                                            missingId = 2131430265
                                            val gridView: IVerticalGridView? = d_2.J(2131430265, view)
                                            if (gridView != null) {
                                                // The cast throws ClassCastException if the inflated
                                                // root is not a ConstraintLayout.
                                                val binding = FragmentAccountPackageRenewalManagementBinding(
                                                    view as ConstraintLayout,
                                                    button,
                                                    guideline,
                                                    imageView,
                                                    linearLayout,
                                                    includedBinding,
                                                    firstTextView,
                                                    secondTextView,
                                                    thirdTextView,
                                                    childView,
                                                    gridView
                                                )

                                                this.binding = binding
                                                return binding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached first to keep no link to the destroyed
        // grid.
        binding?.gridView?.setAdapter(null)

        super.onDestroyView()
        // From here until the next onCreateView, the non-null assertions in onViewCreated and
        // updateContentVisibility would throw.
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, not only when the view is torn down.
        viewModel.value.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Launched in the view lifecycle scope, so collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = RenewalStateCollector(this, null))
        // onCreateView returns only after assigning binding, so it is set here.
        val binding = this.binding!!

        binding.gridView.apply {
            setItemAlignmentOffsetPercent(35f)
            setAdapter(this@AccountPackageRenewalManagementFragment.adapter)
        }

        requireActivity().L_3.a(viewLifecycleOwner, p_2(this, 7))

        // These keys must match the ones the result senders post under, or the handlers never run.
        setFragmentResultListener(
            "DialogRequestKey",
            FragmentResultHandler(this, 0)
        )

        setFragmentResultListener(
            "ConfirmOtpRequestKey",
            FragmentResultHandler(this, 1)
        )

        adapter.itemListener = RenewalItemListener(this, 5)
        binding.actionButton.setOnClickListener(a_2(this, 28))

        // The fetch runs only when the adapter is empty, so a recreated view reuses the list
        // already loaded.
        if (adapter.data().isEmpty()) {
            viewModel.value.dispatch(GetPackageRenewals)
        }
    }

    private fun updateContentVisibility() {
        val binding = this.binding!!

        when (viewState) {
            ViewState.LOADING -> {
                binding.titleText.text = getString(R.string.frags_account_account_information_account_package_renewal_management_loading)
                Utils.hide(binding.gridView)
                viewListLazy.value.forEach { Utils.show(it) }

                // The grid is hidden in this state, so focus moves to the action button.
                binding.actionButton.requestFocus()
            }
            ViewState.SHOW_PACKAGES -> {
                binding.titleText.text = getString(R.string.frags_account_account_information_account_package_renewal_management_packages)
                viewListLazy.value.forEach { Utils.hide(it) }
                Utils.show(binding.gridView)
            }
        }
    }

    /**
     * itemCode is sent as itemId and itemType as the tracker's itemName; the first parameter fills
     * the earlier positional slot.
     */
    private fun trackAccessEvent(itemName: String, itemCode: String?, itemType: String?) {
        trackingProxy().sendEvent(
            AccountInfor(
                trackingInfo(),
                "186",
                "SUBSCRIPTION",
                "SUBSCRIPTION",
                itemName,
                "AccessPage",
                itemId = itemCode,
                itemName = itemType,
            )
        )
    }

    private fun trackClickEvent(itemName: String) {
        // No event is sent when nothing is selected.
        val userDetail = adapter.selectedItem() ?: return
        trackingProxy().sendEvent(
            AccountInfor(
                trackingInfo(),
                "187",
                "SUBSCRIPTION",
                "SUBSCRIPTION",
                itemName,
                "OnClick",
                itemId = userDetail.id,
                itemName = userDetail.name,
            )
        )
    }

    // Which part of the screen is visible: the package grid, or the other views with the action button.
    private enum class ViewState {
        SHOW_PACKAGES,
        LOADING,
    }

    companion object {
        private fun trackSubscriptionDetail(
            fragment: AccountPackageRenewalManagementFragment,
        ) {
            // Nothing is tracked without a selected item; the item's name is passed as itemType.
            fragment.adapter.selectedItem()?.let { item ->
                fragment.trackAccessEvent("SubscriptionDetail", item.id, item.name)
            }
        }

        /**
         * The title is always the general warning string, and content is passed through even when
         * null.
         */
        fun showNotification(fragment: AccountPackageRenewalManagementFragment, content: String?) {
            val title = fragment.getString(R.string.title_text_warning_general)
            NotificationPresenter.show(
                fragment.sharedPreferences(),
                fragment.context,
                SharedPreferences.NotificationLocal(
                    title = title,
                    message = content
                )
            )
        }
    }
}
