/*
 * Runs the phone-entry step of a DCB payment on TV. It requests the package for the stored user
 * phone, then shows the returned plan and partner, lets the user pick another partner from a list
 * and sends an OTP request; a successful request opens the OTP dialog. Control goes one way:
 * listeners and initData post UiEvents to PaymentViewModel, and UiStateCollector reacts to its
 * uiState by updating the binding or navigating. The view model is scoped to the
 * payment_nav_gateway graph, so the partner id, plan, phone and transaction saved here are shared
 * with other screens in that graph. The binding exists only between onCreateView and
 * onDestroyView, and getBinding throws outside that window.
 */
package com.valrato.modules.tv.features.payment.gateways.dcb

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.valrato.modules.domain.model.payment.BuyPackageByDcb
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentGatewayDcbInputPhoneFragmentBinding
import com.valrato.modules.tv.features.payment.PaymentGatewayFragment
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.adapter.DcbPartnerAdapter
import com.valrato.modules.tv.features.payment.callback.OnInitFocusViewListener
import com.valrato.modules.tv.features.payment.common.Navigation
import com.valrato.modules.tv.features.payment.common.Utils
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DCBInputPhoneFragment : Hilt_DCBInputPhoneFragment(), OnInitFocusViewListener {

    /**
     * Nullable so the fragment drops its views in onDestroyView; code reads it through getBinding,
     * which asserts non-null.
     */
    private var binding: PaymentGatewayDcbInputPhoneFragmentBinding? = null

    /**
     * Shared by every fragment in the payment_nav_gateway graph, so values saved here outlive this
     * fragment's view.
     */
    val viewModel: PaymentViewModel by hiltNavGraphViewModels(R.id.payment_nav_gateway)

    val partnerAdapter: DcbPartnerAdapter by lazy { DcbPartnerAdapter() }

    /**
     * Rebuilt on each access from the current binding. These are the form views hidden while the
     * partner list is open. vgvPartner, tvTitle and tvDes are not in the array, so they stay
     * visible when setViewsVisible(false) runs.
     */
    val views: Array<View>
        get() = arrayOf(
            getBinding().tvSubTitle,
            getBinding().vPhonePartner,
            getBinding().tvPhonePartnerName,
            getBinding().ivArrowExpandPhone,
            getBinding().etPhoneNumber,
            getBinding().btBack,
            getBinding().btSendOtp,
            getBinding().vPlanInformation,
            getBinding().tvPlanName,
            getBinding().tvPlanPrice,
            getBinding().tvNote,
            getBinding().tvError,
        )

    /**
     * Source of the default phone, used for the subtitle, the edit field and the buy-package
     * request.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and always enabled, so Back moves
        // focus to the gateway menu instead of popping this screen.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Navigation.focusGatewayMenu(this@DCBInputPhoneFragment)
                }
            },
        )
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PaymentGatewayDcbInputPhoneFragmentBinding.inflate(layoutInflater, viewGroup, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Runs before binding is nulled, since getBinding would throw afterwards. The lazy
        // partnerAdapter outlives the view, so it is detached from the old grid here.
        binding?.vgvPartner?.setAdapter(null)
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is set up before initData posts the first buy-package event. Collection
        // only starts once the view reaches RESUMED, so results are handled after all listeners
        // are bound.
        observerData()
        setupViews()
        initData()
        bindListeners()
    }

    /**
     * Init views.
     */
    private fun setupViews() {
        val phone = sharedPreferences.userPhone()
        getBinding().tvSubTitle.text =
            String.format("%s %s", resources.getString(R.string.payment_dcb__text__sub_title), phone)
        getBinding().etPhoneNumber.setText(phone)
        // Each grid animation (add, remove, move, change) is slowed to 1000 ms; this is skipped if
        // the grid has no item animator.
        getBinding().vgvPartner.itemAnimator?.also {
            it.addDuration = 1000
            it.removeDuration = 1000
            it.moveDuration = 1000
            it.changeDuration = 1000
        }
        getBinding().vgvPartner.setAdapter(partnerAdapter)
    }

    override fun onInitFocusView() {
        getBinding().vPhonePartner.requestFocus()
    }

    private fun bindListeners() {
        getBinding().vPhonePartner.setOnClickListener { onPartnerClick(this, it) }
        getBinding().vPhonePartner.setOnFocusChangeListener { view, hasFocus ->
            onPartnerFocusChanged(this, view, hasFocus)
        }
        getBinding().etPhoneNumber.setOnClickListener { onPhoneNumberClick(this, it) }
        getBinding().etPhoneNumber.setOnKeyListener { view, keyCode, event ->
            onPhoneKeyEvent(this, view, keyCode, event)
        }
        getBinding().btBack.setOnClickListener { onBackClick(this, it) }
        getBinding().btSendOtp.setOnClickListener { onSendOtpClick(this, it) }
        getBinding().tvDes.setOnClickListener { onPolicyClick(this, it) }
        partnerAdapter.setEventsListener(object : IEventListener<BuyPackageByDcb.Partner> {
            override fun onClickedItem(position: Int, item: BuyPackageByDcb.Partner) {
                super.onClickedItem(position, item)
                // A tap re-requests the package with the chosen partner id. The other steps
                // restore the form: they save the partner, show the views, reset the title and
                // focus, close the list and hide any error.
                buyPackage(item.id)
                showPartner(item)
                setViewsVisible(true)
                getBinding().tvTitle.text = getString(R.string.payment_dcb__text__title)
                onInitFocusView()
                resetPartnerList()
                com.valrato.modules.util.Utils.hide(getBinding().tvError)
            }
        })
        // Called by the adapter to close the list without choosing a partner, so the form is
        // restored but no new request is sent.
        partnerAdapter.hidePhonePartnerView = {
            onHidePhonePartner(this)
        }
        (parentFragment as NavHostFragment).parentFragment?.let { parent ->
            if (parent is PaymentGatewayFragment) {
                // Assumes the parent is a NavHostFragment; the cast throws otherwise. The
                // grandparent gateway fragment returns the phone typed in its input dialog through
                // this property, and assigning it replaces any earlier handler.
                parent.doneInputDcbPhone = { setPhoneNumberFromDialog(this@DCBInputPhoneFragment, it) }
            }
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled on pause and restarted on resume, so the current state can
            // be handled more than once. The navigation guard in UiStateCollector depends on this.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect(UiStateCollector(this@DCBInputPhoneFragment))
            }
        }
    }

    /**
     * Init data.
     */
    private fun initData() {
        buyPackage()
        initPolicyText()
    }

    /**
     * An empty id means no partner is preselected; after a list tap the chosen partner's id is
     * passed. Plan type and value date both come from the view model's packagePlan.
     */
    fun buyPackage(autoSelectedPartnerId: String = "") {
        viewModel.onUiEvent(
            PaymentViewModel.UiEvent.BuyPackageByDcb(
                viewModel.packagePlan().planType,
                viewModel.dcbPackageType(),
                viewModel.isDrm(),
                sharedPreferences.userPhone(),
                autoSelectedPartnerId,
                viewModel.fromSource(),
                viewModel.packagePlan().valueDate.toString(),
            ),
        )
    }

    /**
     * Only hides the list if it is shown, but always returns focus to the partner row, so it also
     * serves as a focus reset.
     */
    fun resetPartnerList() {
        if (getBinding().vgvPartner.isVisible) {
            getBinding().vgvPartner.isVisible = false
        }
        getBinding().vPhonePartner.requestFocus()
    }

    /**
     * Requests to service to get OTP code.
     */
    fun requestOtp(phone: String) {
        // Uses the plan saved by the collector and the partner id saved by showPartner. Both must
        // have run first, which onSendOtpClick checks indirectly through the adapter's data.
        viewModel.onUiEvent(
            PaymentViewModel.UiEvent.CreateOtpByDcb(
                viewModel.dcbPackagePlan().id,
                phone,
                viewModel.dcbPartnerId(),
            ),
        )
    }

    /**
     * Update UI for Plan.
     */
    fun showPlan(plan: BuyPackageByDcb.Plan) {
        with(getBinding()) {
            tvPlanName.text = plan.name
            tvPlanPrice.text = plan.price
        }
    }

    /**
     * Update UI for Partner.
     */
    fun showPartner(partner: BuyPackageByDcb.Partner?) {
        // Cleared first so a null partner leaves an empty label; only a non-null partner updates
        // the saved partner id.
        getBinding().tvPhonePartnerName.text = ""
        partner?.let {
            getBinding().tvPhonePartnerName.text = it.name
            viewModel.saveDcbPartnerId(it.id)
        }
    }

    private fun initPolicyText() {
        Utils.getPolicyShortText(this, viewModel, getBinding().tvDes)
    }

    fun selectCurrentPartner() {
        // Matches by the displayed name. For example, with three partners and the label showing
        // the second one, index is 1 and that row is selected. With no match, index is -1 and the
        // range check skips selection, but the list still opens and takes focus.
        val index = partnerAdapter.data().indexOfFirst { it.name == getBinding().tvPhonePartnerName.text }
        if (index in 0 until partnerAdapter.data().size) {
            partnerAdapter.selectItem(index)
            getBinding().vgvPartner.setSelectedPosition(index)
        }
        com.valrato.modules.util.Utils.show(getBinding().vgvPartner)
        getBinding().vgvPartner.requestFocus()
    }

    fun setPartnerListHeight(partnerCount: Int) {
        val params = getBinding().vgvPartner.layoutParams
        params?.let {
            // Height is one row dimension times the count. For example, 3 partners give 3 × _26sdp
            // pixels. Nothing changes if the grid has no layout params.
            it.height = resources.getDimensionPixelSize(R.dimen._26sdp) * partnerCount
        }
    }

    fun setViewsVisible(visible: Boolean) {
        views.forEach { it.visibility = if (visible) View.VISIBLE else View.INVISIBLE }
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    fun getBinding(): PaymentGatewayDcbInputPhoneFragmentBinding = binding!!

    /**
     * Holds the fragment so it can reach its binding, view model and navigation from emit.
     */
    private class UiStateCollector(private val fragment: DCBInputPhoneFragment) :
        FlowCollector<PaymentViewModel.UiState> {
        override suspend fun emit(value: PaymentViewModel.UiState) {
            handleUiState(value)
        }

        suspend fun handleUiState(state: PaymentViewModel.UiState) {
            // The buy, OTP and rule sub-states are handled one after another in the same emission.
            // Each is skipped when null, so one emission can update several parts of the screen.
            val buyPkg = state.buyPackageByDcb
            buyPkg?.also { uiState ->
                when {
                    // Order sets precedence: loading, then login redirect, then error text, and
                    // only then the success data.
                    uiState.isLoading -> {
                        Utils.showLoadingDialog(fragment)
                    }
                    uiState.isRequiredLogin -> {
                        Navigation.redirectToLoginFromGateway(fragment)
                    }
                    uiState.errorMessage.isNotEmpty() -> {
                        Utils.hideLoadingDialog(fragment)
                        Utils.showPaymentErrorInTextview(fragment.getBinding().tvError, uiState.errorMessage)
                    }
                    else -> {
                        uiState.buyPackageByDcb?.also { result ->
                            result.data?.plans?.let {
                                if (it.isNotEmpty()) {
                                    // Only the first plan is used; it is saved for the OTP request
                                    // and shown on screen.
                                    fragment.viewModel.saveDcbPackagePlan(it[0])
                                    fragment.showPlan(it[0])
                                }
                            }
                            val services = result.data?.services
                            if (services.isNullOrEmpty()) {
                                Utils.showPaymentErrorInTextview(
                                    fragment.getBinding().tvError,
                                    fragment.getString(R.string.payment_text_error_data_empty),
                                )
                            } else {
                                // The partner list is filled only when dcbPartner is an empty
                                // collection; a null value fails the == true check. The first
                                // service becomes the shown partner, which also saves its id.
                                if (uiState.dcbPartner?.isEmpty() == true) {
                                    fragment.partnerAdapter.refresh(services)
                                    fragment.showPartner(services[0])
                                    fragment.setPartnerListHeight(services.size)
                                    Utils.showViewAfterInitSuccess(
                                        fragment.getBinding().root,
                                        arrayListOf(
                                            fragment.getBinding().tvError,
                                            fragment.getBinding().vgvPartner,
                                        ),
                                    )
                                }
                            }
                        }
                        // Runs after any success outcome, including the empty-services error, so
                        // the loading dialog is always closed here.
                        Utils.hideLoadingDialog(fragment)
                    }
                }
            }
            // Here error text is checked before the login redirect, the reverse of the buy-package
            // branch above.
            val otp = state.createOtpByDcb
            otp?.also { uiState ->
                if (uiState.isLoading) {
                    Utils.showLoadingDialog(fragment)
                } else if (uiState.errorMessage.isNotEmpty()) {
                    Utils.hideLoadingDialog(fragment)
                    Utils.showPaymentErrorInTextview(fragment.getBinding().tvError, uiState.errorMessage)
                } else if (uiState.isRequiredLogin) {
                    Navigation.redirectToLoginFromGateway(fragment)
                } else {
                    uiState.createOtpByDcb?.also { result ->
                        when {
                            // Navigates only on a "success" code while this fragment is still the
                            // current destination. This keeps a state that is collected again
                            // after resume from opening the OTP dialog a second time.
                            result.code == "success" &&
                                fragment.findNavController().currentDestination?.id ==
                                R.id.DCBInputPhoneFragment
                            -> {
                                // The transaction id is saved in the shared view model for the OTP
                                // step, and the request key is passed to the dialog as its
                                // argument.
                                fragment.viewModel.saveDcbTransaction(result.transId)
                                fragment.findNavController().navigateSafe(
                                    DCBInputPhoneFragmentDirections.actionDCBInputPhoneFragmentToPaymentDcbInputOTPDialogFragment(
                                        "PaymentInputDcbOTPRequestKey",
                                    ),
                                )
                            }
                            else -> {
                                Utils.showPaymentErrorInTextview(fragment.getBinding().tvError, result.msg)
                            }
                        }
                    }
                    Utils.hideLoadingDialog(fragment)
                }
            }
            val rule = state.getRuleInfoUiState
            rule?.also { uiState ->
                if (!uiState.isLoading && !uiState.hasError) {
                    with(fragment.getBinding().tvDes) {
                        text = uiState.data
                        com.valrato.modules.util.Utils.show(this)
                        Utils.savePolicyShortText(fragment, uiState.data ?: "")
                    }
                }
            }
        }
    }

    private companion object {

        fun onBackClick(fragment: DCBInputPhoneFragment, view: View) {
            // Uses the grandparent's nav controller, so this navigates up at the gateway level
            // rather than inside this fragment's own nav host.
            fragment.parentFragment?.parentFragment?.findNavController()?.navigateUp()
        }

        fun onPartnerClick(fragment: DCBInputPhoneFragment, view: View) {
            // resetPartnerList hides the grid as GONE, so this opens the list only when it is
            // closed, and repeat clicks while it is open do nothing.
            if (fragment.getBinding().vgvPartner.visibility == View.GONE) {
                fragment.setViewsVisible(false)
                fragment.selectCurrentPartner()
                fragment.getBinding().tvTitle.text = fragment.getString(R.string.payment_dcb_select_phone_partner)
            }
        }

        fun onPartnerFocusChanged(fragment: DCBInputPhoneFragment, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                // The expand arrow points down (90°) while the partner row has focus and resets to
                // 0° when focus leaves.
                fragment.getBinding().ivArrowExpandPhone.rotation = 90f
            } else {
                fragment.getBinding().ivArrowExpandPhone.rotation = 0f
            }
        }

        fun onHidePhonePartner(fragment: DCBInputPhoneFragment) {
            with(fragment) {
                setViewsVisible(true)
                getBinding().tvTitle.text = getString(R.string.payment_dcb__text__title)
                onInitFocusView()
                resetPartnerList()
            }
        }

        fun onPhoneNumberClick(fragment: DCBInputPhoneFragment, view: View) {
            val parent = fragment.parentFragment?.parentFragment
            // The dialog is hosted by the grandparent fragment, prefilled with the current number
            // and hint. The entered value comes back through doneInputDcbPhone, set in
            // bindListeners.
            Navigation.showInputEdittextDialogFragment(
                parent,
                fragment.getString(R.string.payment_dcb_dialog_input_phone_title),
                fragment.getString(R.string.payment_dcb_dialog_input_phone_message),
                fragment.getString(R.string.all__text__continue),
                fragment.getBinding().etPhoneNumber.text.toString(),
                fragment.getBinding().etPhoneNumber.hint.toString(),
                "PaymentInputDcbPhoneType",
                0,
                "PaymentInputDcbPhoneRequestKey",
                5,
            )
        }

        fun onPhoneKeyEvent(
            fragment: DCBInputPhoneFragment,
            view: View,
            keyCode: Int,
            event: KeyEvent,
        ): Boolean {
            // Only key-down events for up and down are consumed, moving focus to the partner row
            // or the send button. Other keys and actions return false and keep their default
            // handling.
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    fragment.getBinding().vPhonePartner.requestFocus()
                    return true
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    fragment.getBinding().btSendOtp.requestFocus()
                    return true
                }
            }
            return false
        }

        fun onSendOtpClick(fragment: DCBInputPhoneFragment, view: View) {
            com.valrato.modules.util.Utils.hide(fragment.getBinding().tvError)
            // The previous error is cleared before checking, so only the outcome of this click is
            // shown.
            val phone = fragment.getBinding().etPhoneNumber.text?.toString() ?: ""
            with(fragment) {
                if (Utils.checkPhoneNumberValid(phone)) {
                    // An empty partner list means no buy-package data has loaded, so there is no
                    // plan or partner to send.
                    if (partnerAdapter.data().isEmpty()) {
                        Utils.showPaymentErrorInTextview(
                            fragment.getBinding().tvError,
                            getString(
                                R.string.payment_text_error_data_empty,
                            ),
                        )
                        return
                    }
                    // Reads the field again, which gives the same text as phone. It is saved
                    // before the request so later steps can read it from the view model.
                    viewModel.saveDcbPhone(fragment.getBinding().etPhoneNumber.text?.toString() ?: "")
                    requestOtp(fragment.getBinding().etPhoneNumber.text?.toString() ?: "")
                } else {
                    Utils.showPaymentErrorInTextview(
                        fragment.getBinding().tvError,
                        getString(
                            R.string.payment_dcb_error_phone_not_valid,
                        ),
                    )
                }
            }
        }

        fun onPolicyClick(fragment: DCBInputPhoneFragment, view: View) {
            Navigation.redirectToPolicyDialog(fragment)
        }

        fun setPhoneNumberFromDialog(fragment: DCBInputPhoneFragment, phone: String) {
            // Only fills the field; the number is saved to the view model when Send OTP is
            // clicked.
            fragment.getBinding().etPhoneNumber.setText(phone)
        }

    }

}
