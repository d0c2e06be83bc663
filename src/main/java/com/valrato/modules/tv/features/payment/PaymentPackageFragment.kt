/*
 * Shows the payment packages, lets the user pick one that can be bought, then loads that package's
 * plans and moves on to the next payment screen. All state is kept in a PaymentViewModel scoped to
 * the payment navigation graph, so the chosen package id, source and plans stay available to the
 * screens that follow. Requests go out as UiEvents, and the fragment reacts to the single uiState
 * flow: the package list goes to showPackages and a loaded plan goes to handlePackagePlanResponse.
 * Warning dialogs answer through the "DialogRequestKey" fragment result, which either retries the
 * request or leaves the screen.
 */
package com.valrato.modules.tv.features.payment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.payment.PackagePlanResponse
import com.valrato.modules.domain.model.payment.PackageV2
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.PaymentPackageFragmentBinding
import com.valrato.modules.tv.features.payment.adapter.PackageAdapter
import com.valrato.modules.tv.features.payment.adapter.PackageLabelAdapter
import com.valrato.modules.tv.features.payment.proxy.PaymentTrackingProxy
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaymentPackageFragment : Hilt_PaymentPackageFragment() {

    /**
     * The "more packages" mask only appears when there are more than 5 packages and the selected
     * one is not among the last 3. With 8 items it shows for positions 0 to 4 and is hidden for
     * positions 5, 6 and 7.
     */
    companion object {
        const val NUMBER_OF_SHOW_MASK_MORE_PACKAGE: Int = 5
        const val NUMBER_SELECTED_SHOW_MASK_MORE_PACKAGE: Int = 3
    }

    @Inject
    lateinit var trackingInfor: Infor

    @Inject
    lateinit var trackingProxy: TrackingProxy

    @Inject
    lateinit var platform: Platform

    private var binding: PaymentPackageFragmentBinding? = null
    /**
     * Scoped to the payment_nav graph rather than to this fragment, so the values saved here are
     * still there after navigating to the plan or SMS screens.
     */
    private val viewModel: PaymentViewModel by hiltNavGraphViewModels(R.id.payment_nav)
    private val args: PaymentPackageFragmentArgs by navArgs()

    /**
     * Created lazily because they need a context. They outlive each view, which is why
     * onDestroyView detaches them from their grids.
     */
    private val packageAdapter: PackageAdapter by lazy {
        PackageAdapter(requireContext())
    }

    private val labelAdapter: PackageLabelAdapter by lazy {
        PackageLabelAdapter(requireContext())
    }

    /**
     * The callbacks return the view model and the injected tracking objects when they are called,
     * not when the proxy is built.
     */
    private val paymentTrackingProxy: PaymentTrackingProxy by lazy {
        val proxy = PaymentTrackingProxy()
        proxy.updateRefreshInforEvent(object : PaymentTrackingProxy.RefreshInforEvent {
            override fun paymentViewModel(): PaymentViewModel = viewModel

            override fun trackingInfor(): Infor = trackingInfor

            override fun trackingProxy(): TrackingProxy = trackingProxy
        })
        proxy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle and enabled from the start, so Back always posts a
        // cancel-payment event before navigating up.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val isSmartTV = com.valrato.modules.tv.features.payment.common.Utils.checkIsSmartTV(platform)
                    // On a smart TV the plan type comes from the SMS plan saved in
                    // handlePackagePlanResponse; otherwise it comes from the saved package plan.
                    val planType =
                        if (isSmartTV) viewModel.smsPlanType() else viewModel.packagePlan().planType
                    // For the "tvod" package type an empty display value is sent.
                    val displayValue =
                        if (viewModel.dcbPackageType() != "tvod") viewModel.packagePlan().displayValue else ""
                    val amount = viewModel.packagePlan().amount

                    paymentTrackingProxy.postEventCancelPayment(
                        planType,
                        displayValue,
                        amount.toString()
                    )
                    findNavController().navigateUp()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // binding is non-null only between here and onDestroyView, and every binding!! below
        // depends on that.
        binding = PaymentPackageFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Adapters are detached first so that the grids, which die with the view, no longer hold
        // the lazily created adapters.
        binding?.vgvLabel?.adapter = null
        binding?.hgvListPackage?.adapter = null
        super.onDestroyView()
        viewModel.reset()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is set up before initData sends the first request, and the listeners exist
        // before any dialog can send a result back.
        observerData()
        setupViews()
        setupListeners()
        initData()
        trackServicePage()
    }

    private fun setupListeners() {
        // Each warning dialog replies with its request key and a "DialogResult" flag. For the
        // list, true retries the request and false leaves the screen, finishing the activity when
        // there is no back stack entry to pop. For the plan, true retries with the saved id and
        // source and false does nothing.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            when (bundle.getString("DialogRequestKey", "")) {
                "GetListPackageRequestKey" -> {
                    if (bundle.getBoolean("DialogResult")) {
                        viewModel.onUiEvent(PaymentViewModel.UiEvent.GetPackage(true))
                    } else {
                        if (!findNavController().popBackStack()) {
                            requireActivity().finish()
                        }
                    }
                }

                "PackagePlanRequestKey" -> {
                    if (bundle.getBoolean("DialogResult", false)) {
                        viewModel.onUiEvent(
                            PaymentViewModel.UiEvent.GetPackagePlan(
                                viewModel.packageId(),
                                viewModel.fromSource(), false
                            )
                        )
                    }
                }
            }
        }
        packageAdapter.setEventsListener(object : IEventListener<PackageV2.PackageItem> {
            override fun onClickedItem(position: Int, item: PackageV2.PackageItem) {
                // Only items with isBuyPackage == 1 respond. The item type becomes the package id,
                // and the navigation arguments are saved before the request so that later screens
                // read the same values.
                if (item.isBuyPackage == 1) {
                    viewModel.savePackageId(item.type)
                    viewModel.saveFromSource(args.fromSource)
                    viewModel.saveDcbPackageType(args.dcbPackageType)
                    viewModel.onUiEvent(
                        PaymentViewModel.UiEvent.GetPackagePlan(
                            viewModel.packageId(),
                            viewModel.fromSource(), false
                        )
                    )
                }
            }
        })
    }

    private fun initData() {
        // Plans stored earlier are cleared before a fresh list is requested.
        viewModel.saveListPackagePlan(listOf())
        viewModel.onUiEvent(PaymentViewModel.UiEvent.GetPackage(true))
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is STARTED. It stops when the fragment drops
            // below that state and starts a fresh collect when it comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    uiState.paymentListPackageUiState?.run {
                        // The checks run in order: loading, login required, error, data, and
                        // finally an empty-data warning. The first one that matches wins, so an
                        // error message takes priority over any package items present in the same
                        // state.
                        when {
                            isLoading -> Utils.show(binding!!.pbLoading.root)
                            isRequiredLogin -> {
                                this@PaymentPackageFragment.navigateToLogin()
                                Utils.hide(binding!!.pbLoading.root)
                            }

                            errorMessage.isNotEmpty() -> {
                                showWarningDialog(
                                    errorMessage,
                                    "GetListPackageRequestKey",
                                    true
                                )
                                Utils.hide(binding!!.pbLoading.root)
                            }

                            // The loading indicator is hidden inside showPackages once both
                            // adapters have refreshed, not here.
                            packageItems != null -> {
                                showPackages(packageItems, isFocusPackage)
                            }

                            else -> {
                                val text =
                                    getString(R.string.payment_text_error_data_empty)
                                showWarningDialog(text, "GetListPackageRequestKey", true)
                                Utils.hide(binding!!.pbLoading.root)
                            }
                        }
                    }
                    uiState.paymentPackagePlanUIState?.run {
                        when {
                            isLoading -> Utils.show(binding!!.pbLoading.root)
                            isRequiredLogin -> {
                                this@PaymentPackageFragment.navigateToLogin()
                                Utils.hide(binding!!.pbLoading.root)
                            }

                            errorMessage.isNotEmpty() -> {
                                showWarningDialog(
                                    errorMessage,
                                    "PackagePlanRequestKey",
                                    true
                                )
                                Utils.hide(binding!!.pbLoading.root)
                            }

                            // Only here does a loaded plan lead to navigation; the list branch
                            // above never navigates on success.
                            packagePlan != null -> {
                                handlePackagePlanResponse(packagePlan)
                                Utils.hide(binding!!.pbLoading.root)
                            }

                            else -> {
                                val text =
                                    getString(R.string.payment_text_error_data_empty)
                                // Passing false means the warning has two buttons (oneButton =
                                // !isRetry). A positive answer then retries GetPackagePlan through
                                // the result listener.
                                showWarningDialog(text, "PackagePlanRequestKey", false)
                                Utils.hide(binding!!.pbLoading.root)
                            }
                        }
                    }
                }
            }
        }

    }

    private fun setupViews() {
        binding!!.vgvLabel.adapter = labelAdapter
        // The feature names are only read: the grid takes no focus, which stays free for the first package.
        binding!!.vgvLabel.isFocusable = false
        // Every change of selection recomputes the more-packages mask for the new position.
        binding!!.hgvListPackage.run {
            adapter = packageAdapter
            setGravity(Gravity.CENTER_HORIZONTAL)
            setEventsListener(object : IEventListener<Void> {
                override fun onSelectedItemNoDelayNoCached(
                    position: Int,
                    item: Void?,
                    view: RecyclerView.ViewHolder?,
                ) {
                    updateMorePackageMask(packageAdapter.data(), position)
                }
            })
        }
    }

    private fun trackServicePage() {
        paymentTrackingProxy.run {
            // The flag lives in the graph-scoped view model, so one function session is created
            // per payment flow, not each time this view is created.
            if (!viewModel.isCreateNewFunctionSession()) {
                createNewFunctionSession()
                viewModel.saveCreateNewFunctionSession(true)
            }
            postEventAccessPage("", "ServiceList", "")
        }
    }

    private fun handlePackagePlanResponse(response: PackagePlanResponse) {
        // On a smart TV the first plan's planType is used, or "" when there are no plans. It is
        // saved so that the Back handler can report it. Other platforms store all plans and go to
        // the plan list screen.
        if (response.code == "success") {
            // if smart tv
            if (com.valrato.modules.tv.features.payment.common.Utils.checkIsSmartTV(platform)) {
                var smsPlanType = ""
                if (response.plans.isNotEmpty()) {
                    smsPlanType = response.plans[0].planType
                }
                viewModel.saveSlug("SmsConsumption")
                viewModel.saveSmsPlanType(smsPlanType)
                findNavController().navigateSafe(
                    PaymentPackageFragmentDirections.actionPaymentPackageFragmentToSmsConsumptionFragment(
                        smsPlanType,
                        response.backgroundConsumptionMode,
                        R.id.paymentPackageFragment,
                        fromSource = viewModel.fromSource()
                    )
                )
            } else {
                viewModel.saveListPackagePlan(response.plans)
                // reset runs after the plans are saved and before navigating.
                viewModel.reset()
                findNavController().navigateSafe(
                    PaymentPackageFragmentDirections.actionPaymentPackageFragmentToPaymentPackagePlanFragment(
                        packageId = viewModel.packageId(),
                        fromSource = viewModel.fromSource(),
                        dcbPackageType = viewModel.dcbPackageType(),
                        popupToId = R.id.paymentPackageFragment
                    )
                )
            }
        } else {
            //  1. The error carries a date range, show the package info dialog
            if (response.dataError.fromDate.isNotEmpty() || response.dataError.nextDate.isNotEmpty()) {
                findNavController().navigateSafe(
                    PaymentPackageFragmentDirections.actionPaymentPackageFragmentToPaymentPackageInfoDialogFragment(
                        fromDate = response.dataError.fromDate,
                        toDate = response.dataError.nextDate,
                        isSub = response.dataError.isSub,
                        message = response.message
                    )
                )
            } else {
                //  2. Shows the error message
                if (isAdded) {
                    // The warning opens only while this fragment is the current destination, so no
                    // dialog is stacked on top of another screen or dialog.
                    val currentDestination = findNavController().currentDestination
                    if (currentDestination != null && currentDestination.id == R.id.paymentPackageFragment) {
                        findNavController().navigateSafe(
                            WelcomeNavDirections.actionGlobalToWarningDialog(
                                message = response.message,
                                titleNegation = getString(R.string.all__text_understood),
                                oneButton = true
                            )
                        )
                    }
                }
            }
        }
    }

    private fun showWarningDialog(
        errorMessage: String,
        tagRequest: String,
        isRetry: Boolean,
    ) {
        // The same guard as in handlePackagePlanResponse. requestKey routes the dialog's answer
        // back to the listener in setupListeners, and isRetry = true gives the dialog a second
        // button.
        if (isAdded) {
            val currentDestination = findNavController().currentDestination
            if (currentDestination != null && currentDestination.id == R.id.paymentPackageFragment) {
                findNavController().navigateSafe(
                    WelcomeNavDirections.actionGlobalToWarningDialog(
                        message = errorMessage,
                        requestKey = tagRequest,
                        oneButton = !isRetry
                    )
                )
            }
        }
    }

    private fun updateMorePackageMask(items: List<PackageV2.PackageItem>, position: Int) {
        // A position of -1, meaning nothing is selected, always hides the mask.
        if (items.size > NUMBER_OF_SHOW_MASK_MORE_PACKAGE && position != -1 && position < items.size - NUMBER_SELECTED_SHOW_MASK_MORE_PACKAGE) {
            Utils.show(binding!!.ivMorePackageMask)
        } else {
            Utils.hide(binding!!.ivMorePackageMask)
        }
    }

    private fun showFooterDescription(data: PackageV2) {
        // Every line gets a separator, including the last one. For example ["a", "b"] becomes "a",
        // a line break, "b", a line break.
        var descriptionString = ""
        data.descPagePayment.forEach {
            descriptionString += "$it" + System.lineSeparator()
        }
        binding!!.tvFooterDescription.text = descriptionString
    }

    fun showPackages(data: PackageV2, isForceFocus: Boolean) {
        showFooterDescription(data)

        // The label refresh starts only after the package refresh finishes, and the view work runs
        // only after both are done, so the focus request and the mask see the new package list.
        packageAdapter.refresh(data.listPackageItem, {
            labelAdapter.refresh(data.listLabel, {
                Utils.hide(binding!!.pbLoading.root)
                // Views are revealed only after both lists are filled, with the loading indicator
                // passed in as the view to leave out.
                com.valrato.modules.tv.features.payment.common.Utils.showViewAfterInitSuccess(
                    binding!!.root,
                    arrayListOf(binding!!.pbLoading.root)
                )
                // Focus is forced only when asked for and only when there is a package to receive
                // it.
                if (isForceFocus) {
                    if (data.listPackageItem.isNotEmpty()) {
                        binding!!.hgvListPackage.requestFocus()
                    }
                }
                // Uses the grid's current selection, which may be -1 before anything is selected;
                // in that case the mask is hidden.
                updateMorePackageMask(data.listPackageItem, binding!!.hgvListPackage.selectedPosition)
            })
        })
    }
	
}
