/*
 * Runs the TV payment screen for paying with a prepaid card: it loads the card providers through
 * the shared PaymentViewModel, lets the user pick one from a grid, collects a serial and a card
 * code through input dialogs, and sends a purchase request. Results flow back from
 * viewModel.uiState into handleUiState, which drives the loading dialog, the login redirect, the
 * warning dialogs, the provider grid and, on success, a "PaymentSuccessKey" fragment result. Every
 * helper reaches views through requireBinding, so all of them must run between onCreateView and
 * onDestroyView. Provider id "ISEC" needs no serial: its serial field and label are hidden and
 * serial validation is skipped. D-pad focus moves between fields through explicit key listeners,
 * and back or left at the edge returns focus to the gateway menu.
 */
package com.valrato.modules.tv.features.payment.gateways.card

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.valrato.modules.domain.model.payment.CardProvider
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentCardGatewayFragmentBinding
import com.valrato.modules.tv.features.payment.PaymentGatewayFragment
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.adapter.CardProviderAdapter
import com.valrato.modules.tv.features.payment.callback.OnInitFocusViewListener
import com.valrato.modules.tv.features.payment.common.Navigation
import com.valrato.modules.tv.features.payment.common.Navigation.focusGatewayMenu
import com.valrato.modules.tv.features.payment.common.Navigation.postTrackingEventPaymentResult
import com.valrato.modules.tv.features.payment.common.Navigation.redirectToLoginFromGateway
import com.valrato.modules.tv.features.payment.common.Navigation.redirectToWarningDialog
import com.valrato.modules.tv.features.payment.common.TrackingPaymentResult
import com.valrato.modules.tv.features.payment.common.Utils
import com.valrato.modules.tv.features.payment.common.Utils.hideLoadingDialog
import com.valrato.modules.tv.features.payment.common.Utils.showLoadingDialog
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CardFragment : Hilt_CardFragment(), OnInitFocusViewListener {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views while it
     * has no view.
     */
    private var binding: PaymentCardGatewayFragmentBinding? = null
    /**
     * Throws a NullPointerException when reached outside the view's lifetime, for example from a
     * callback that fires after onDestroyView.
     */
    private val requireBinding get() = binding!!

    /**
     * Scoped to the payment_nav_gateway navigation graph, so other fragments in that graph share
     * this instance, along with the package plan, coupon and return-navigation values read from it
     * here.
     */
    val viewModel: PaymentViewModel by hiltNavGraphViewModels(R.id.payment_nav_gateway)
    /**
     * Lives as long as the fragment, not the view. It is detached from the grid in onDestroyView
     * and attached again by setupRecyclerView, and it keeps currentCardProvider across a view
     * rebuild.
     */
    private val cardProviderAdapter: CardProviderAdapter by lazy {
        CardProviderAdapter()
    }
    /**
     * Built on each use, so every call to setViewsVisible must come while the view exists.
     * The list holds the view objects of the current view.
     */
    private val viewList: ArrayList<View> get() = run {
        // tvTitle and vgvCardProvider are left out, so setViewsVisible never changes the title or
        // the provider grid.
        arrayListOf(
            requireBinding.tvSubTitle,
            requireBinding.tvSelectCard,
            requireBinding.vSelectCard,
            requireBinding.tvCardType,
            requireBinding.tvInputSeri,
            requireBinding.etInputSeri,
            requireBinding.tvErrorInputSeri,
            requireBinding.tvInputCard,
            requireBinding.etInputCard,
            requireBinding.tvErrorInputCard,
            requireBinding.btPayment,
            requireBinding.ivArrowExpandPhone
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start, so Back never leaves this screen by itself and only moves focus
        // to the gateway menu.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                focusGatewayMenu(this@CardFragment)
            }
        }
        // Registered with the fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed. If there is no activity, no callback is added.
        activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = PaymentCardGatewayFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding still exists, then the binding is cleared
        // after super has finished tearing down the view.
        binding?.vgvCardProvider?.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection only starts once the view reaches RESUMED, so the grid already has its
        // adapter and the listeners are set before any state arrives, even though initData is
        // called earlier.
        observerData()
        setupRecyclerView()
        initData()
        setupListeners()
    }

    override fun onInitFocusView() {
        // Called through OnInitFocusViewListener and by hideCardProviderView after the grid
        // closes.
        requireBinding.vSelectCard.requestFocus()
    }

    private fun initData() {
        // The answer arrives later in uiState.cardProvider and is handled by handleUiState.
        viewModel.onUiEvent(PaymentViewModel.UiEvent.GetCardProvider)
    }

    private fun setupRecyclerView() {
        requireBinding.vgvCardProvider.apply {
            adapter = cardProviderAdapter
            // With no item animator, refresh swaps the provider items without change animations.
            itemAnimator = null
        }
    }

    private fun setupListeners() {
        cardProviderAdapter.apply {
            eventsListener = object : IEventListener<CardProvider> {
                // setViewsVisible(true) runs first, and the ISEC branch then hides the serial
                // views it just showed. Focus goes to the first field that is still visible.
                override fun onClickedItem(position: Int, data: CardProvider) {
                    setViewsVisible(true)
                    requireBinding.tvCardType.text = data.name
                    if (data.id == "ISEC") {
                        requireBinding.etInputSeri.hide()
                        requireBinding.tvInputSeri.hide()
                        requireBinding.etInputCard.requestFocus()
                    } else {
                        requireBinding.etInputSeri.show()
                        requireBinding.tvInputSeri.show()
                        requireBinding.etInputSeri.requestFocus()
                    }
                    // Both inputs and both errors are cleared, so values typed for the previous
                    // provider are never sent with the new one.
                    requireBinding.etInputSeri.text?.clear()
                    requireBinding.etInputCard.text?.clear()
                    requireBinding.tvErrorInputCard.hide()
                    requireBinding.tvErrorInputSeri.hide()
                    requireBinding.vgvCardProvider.hide()
                }
            }
            // Closes the grid without a new choice and rebuilds the form for currentCardProvider.
            // Once the block ends, the title reads payment_dcb__text__title.
            hideCardProviderView = {
                requireBinding.tvTitle.text = getString(R.string.payment_card_phone_partner)
                requireBinding.vgvCardProvider.hide()
                setViewsVisible(true)
                requireBinding.tvErrorInputCard.hide()
                requireBinding.tvErrorInputSeri.hide()
                if (cardProviderAdapter.currentCardProvider.id == "ISEC") {
                    // Needed because setViewsVisible(true) has just made the serial views visible
                    // again.
                    requireBinding.etInputSeri.hide()
                    requireBinding.tvInputSeri.hide()
                }
                onInitFocusView()
                requireBinding.tvTitle.text = getString(R.string.payment_dcb__text__title)
            }
        }

        requireBinding.vSelectCard.setOnClickListener {
            // Opens the grid only when it is GONE, so a second click while it is open does
            // nothing. The form becomes INVISIBLE rather than GONE, which keeps the layout in
            // place.
            if (requireBinding.vgvCardProvider.visibility == View.GONE) {
                requireBinding.vgvCardProvider.show()
                requireBinding.vgvCardProvider.requestFocus()
                requireBinding.tvTitle.text = getString(R.string.payment_card_phone_partner)
                setViewsVisible(false)
            }
        }

        requireBinding.vSelectCard.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The arrow turns 90 degrees while vSelectCard has focus and returns to 0 when
                // focus leaves.
                requireBinding.ivArrowExpandPhone.rotation = 90F
            } else {
                requireBinding.ivArrowExpandPhone.rotation = 0F
            }
        }

        requireBinding.etInputSeri.apply {
            setOnClickListener {
                // The dialog is opened on the grandparent fragment and prefilled with the current
                // text. The field is filled when that fragment calls doneInputCardSerialNumber,
                // which is installed below.
                Navigation.showInputEdittextDialogFragment(
                    this@CardFragment.parentFragment?.parentFragment,
                    getString(R.string.payment_card_input_seri_number_title),
                    getString(R.string.payment_card_input_seri_number_message),
                    getString(R.string.all__text__continue),
                    requireBinding.etInputSeri.text.toString(),
                    "",
                    "PaymentInputCardNumSeriKey",
                    0,
                    "PaymentInputCardNumSeriRequestKey",
                    2
                )
            }

            // Only ACTION_DOWN is handled, and a handled key returns true to consume the event.
            // Every other key returns false so default handling, such as the center-button click,
            // still runs. Down goes to the pay button, up to the card selector, right to the card
            // code, and left to the gateway menu.
            setOnKeyListener { _, keyCode, keyEvent ->
                if (keyEvent?.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            requireBinding.btPayment.requestFocus()
                            return@setOnKeyListener true
                        }

                        KeyEvent.KEYCODE_DPAD_UP -> {
                            requireBinding.vSelectCard.requestFocus()
                            return@setOnKeyListener true
                        }

                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            requireBinding.etInputCard.requestFocus()
                            return@setOnKeyListener true
                        }

                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            focusGatewayMenu(this@CardFragment)
                            return@setOnKeyListener true
                        }
                    }
                }
                return@setOnKeyListener false
            }
        }

        requireBinding.etInputCard.apply {
            setOnClickListener {
                // Works like the serial dialog, except the text comes back through
                // doneInputCardNumber.
                Navigation.showInputEdittextDialogFragment(
                    this@CardFragment.parentFragment?.parentFragment,
                    getString(R.string.payment_card_input_card_title),
                    getString(R.string.payment_card_input_card_message),
                    getString(R.string.all__text__continue),
                    requireBinding.etInputCard.text.toString(),
                    "",
                    "PaymentInputCardNumCardKey",
                    0,
                    "PaymentInputCardNumCardRequestKey",
                    5
                )
            }

            // There is no DPAD_RIGHT case, so right falls through to default focus search.
            setOnKeyListener { _, keyCode, keyEvent ->
                if (keyEvent?.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            requireBinding.btPayment.requestFocus()
                            return@setOnKeyListener true
                        }

                        KeyEvent.KEYCODE_DPAD_UP -> {
                            requireBinding.vSelectCard.requestFocus()
                            return@setOnKeyListener true
                        }

                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            // For an ISEC provider the serial field is hidden, so left goes
                            // straight to the gateway menu.
                            if (requireBinding.etInputSeri.visibility == View.VISIBLE) {
                                requireBinding.etInputSeri.requestFocus()
                            } else
                                focusGatewayMenu(this@CardFragment)
                            return@setOnKeyListener true
                        }
                    }
                }
                return@setOnKeyListener false
            }
        }
        requireBinding.btPayment.apply {
            // Errors and the selected state are reset first. The serial is required unless the
            // provider is ISEC, and the code is always required. The first failure shows its
            // error, focuses its field and stops. For example, a non-ISEC provider with an empty
            // serial and code "123" shows only the serial error.
            setOnClickListener {
                val serial = requireBinding.etInputSeri.text.toString()
                val code = requireBinding.etInputCard.text.toString()
                requireBinding.tvErrorInputCard.hide()
                requireBinding.tvErrorInputSeri.hide()
                requireBinding.etInputSeri.isSelected = false
                requireBinding.etInputCard.isSelected = false
                if (cardProviderAdapter.currentCardProvider.id != "ISEC" && serial.isEmpty()) {
                    val message = getString(R.string.payment_card_seri_not_empty)
                    Utils.showPaymentErrorInTextview(requireBinding.tvErrorInputSeri, message)
                    requireBinding.etInputSeri.requestFocus()
                    return@setOnClickListener
                }
                if (code.isEmpty()) {
                    val message = getString(R.string.payment_card_not_empty)
                    Utils.showPaymentErrorInTextview(requireBinding.tvErrorInputCard, message)
                    requireBinding.etInputCard.requestFocus()
                    return@setOnClickListener
                }
                // The request carries the plan id, the provider id, both inputs, "0", "card" and
                // the coupon. The outcome comes back in uiState.buyPackageByCard.
                viewModel.onUiEvent(
                    PaymentViewModel.UiEvent.BuyPackageByCard(
                        viewModel.packagePlan().id, cardProviderAdapter.currentCardProvider.id,
                        serial, code, "0", "card", viewModel.coupon()
                    )
                )
            }
        }

        (parentFragment as NavHostFragment).parentFragment.let { fragment ->
            if (fragment is PaymentGatewayFragment) {
                // The cast to NavHostFragment throws if the parent is anything else. These
                // callbacks capture requireBinding, so they must only run while this view exists.
                fragment.apply {
                    doneInputCardSerialNumber = {
                        requireBinding.etInputSeri.setText(it)
                    }
                    doneInputCardNumber = {
                        requireBinding.etInputCard.setText(it)
                    }
                    retryBuyPackage = {
                    }
                    // Sends GetCardProvider again, which repeats the loading path in
                    // handleUiState.
                    retryWhenGetCardProviderEmpty = {
                        viewModel.onUiEvent(PaymentViewModel.UiEvent.GetCardProvider)
                    }
                }
            }
        }
    }


    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and starts again on the next
            // resume, so whatever uiState emits on resubscribe is handled once more.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    handleUiState(it)
                }
            }
        }
    }

    /**
     * The two sub-states are checked separately on every emission. For card providers the order is
     * loading, login, error, then data. For the purchase, error comes before login.
     */
    private suspend fun handleUiState(state: PaymentViewModel.UiState) {
        state.cardProvider?.apply {
            if (isLoading) {
                showLoadingDialog(this@CardFragment)
            } else if (isRequiredLogin) {
                redirectToLoginFromGateway(this@CardFragment)
            } else if (errorMessage.isNotEmpty()) {
                hideLoadingDialog(this@CardFragment)
                this@CardFragment.redirectToWarningDialog(message = errorMessage,
                    finishedKey = "GetCardProviderRequestKey"
                )
            } else {
                // A null list skips this block but still hides the loading dialog. An empty list
                // opens the warning dialog with the same key used for fetch errors.
                cardProvider?.let {
                    if (it.isNotEmpty()) {
                        cardProviderAdapter.refresh(it)
                        // Sized before the grid is revealed, so it first appears at its computed
                        // height.
                        updateProviderListHeight(it)
                        updateCardTypeUi(it)
                        Utils.showViewAfterInitSuccess(
                            this@CardFragment.requireBinding.root,
                            arrayListOf(
                                requireBinding.tvErrorInputCard,
                                requireBinding.tvErrorInputSeri,
                                requireBinding.vgvCardProvider
                            )
                        )
                    } else {
                        this@CardFragment.redirectToWarningDialog(message = getString(R.string.payment_text_error_data_empty),
                            finishedKey = "GetCardProviderRequestKey")
                    }
                }

                hideLoadingDialog(this@CardFragment)
            }
        }

        // This is checked even when the provider state was handled in the same call, so both can
        // open dialogs.
        state.buyPackageByCard?.apply {
            if (isLoading) {
                showLoadingDialog(this@CardFragment)
            } else if (errorMessage.isNotEmpty()) {
                hideLoadingDialog(this@CardFragment)
                this@CardFragment.redirectToWarningDialog(message = errorMessage,
                    finishedKey = "BuyPackageByCardRequestKey")
            } else if (isRequiredLogin) {
                redirectToLoginFromGateway(this@CardFragment)
            } else {
                status?.let {
                    // Both success and failure post a tracking event. On success, the
                    // return-navigation data from the view model is handed to whoever listens for
                    // "PaymentSuccessKey".
                    if (it.isSuccess()) {
                        this@CardFragment.postTrackingEventPaymentResult(result = TrackingPaymentResult.Success)
                        setFragmentResult(
                            "PaymentSuccessKey",
                            bundleOf(
                                "PaymentSuccess" to true,
                                "idToPlay" to viewModel.idToPlay(),
                                "popupToId" to viewModel.popUpToId(),
                                "popUpToInclusive" to viewModel.popUpToInclusive(),
                                "blockType" to viewModel.dataType(),
                                "type" to viewModel.eventType(),
                                "isPlayFromSchedules" to viewModel.isPlayFromSchedules(),
                                "idOfSchedule" to viewModel.idOfSchedules()
                            )
                        )

                    } else {
                        this@CardFragment.postTrackingEventPaymentResult(result = TrackingPaymentResult.Fail(
                            errorMessage = it.message))
                        // The failure dialog shows the status message under the pay-fail title.
                        this@CardFragment.redirectToWarningDialog(title = getString(R.string.payment_text_pay_fail), message = it.message,
                            finishedKey = "BuyPackageByCardRequestKey")
                    }
                }
                // Hidden whether or not a status is present, as long as the state is not loading,
                // an error, or a login request.
                hideLoadingDialog(this@CardFragment)
            }
        }
    }


    private fun setViewsVisible(visible: Boolean) {
        // Uses INVISIBLE rather than GONE so the hidden fields keep their space.
        viewList.forEach { view ->
            view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun updateCardTypeUi(cardProviderList: List<CardProvider>) {
        requireBinding.apply {
            // The first provider becomes the displayed default. The caller has already checked the
            // list is not empty, so index 0 exists.
            tvCardType.text = cardProviderList[0].name
            tvCardType.show()
            if (cardProviderList[0].id == "ISEC") {
                etInputSeri.hide()
                tvInputSeri.hide()
                // The serial is cleared so no hidden leftover serial reaches BuyPackageByCard.
                etInputSeri.text?.clear()
            } else {
                etInputSeri.show()
                tvInputSeri.show()
            }
        }
    }

    private fun updateProviderListHeight(cardProviderList: List<CardProvider>) {
        // Each row counts as the selector's measured height plus the 4sdp gap. Before layout,
        // measuredHeight is 0 and each row counts only the gap.
        val selectHeight = requireBinding.vSelectCard.measuredHeight + resources.getDimensionPixelSize(R.dimen._4sdp)
        // For example, a 60 px selector with a 4sdp gap of 8 px gives 68 px per row, so 5
        // providers give 340 px.
        val totalHeight = cardProviderList.size * selectHeight
        requireBinding.vgvCardProvider.apply {
            layoutParams = layoutParams.apply {
                // The total is compared with the screen width in pixels. At 1920 the 340 px total
                // is kept, while a total of 1920 or more sets the height to 0.
                height = if (totalHeight >= resources.displayMetrics.widthPixels) {
                    0
                } else {
                    totalHeight
                }
            }
        }
    }
}
