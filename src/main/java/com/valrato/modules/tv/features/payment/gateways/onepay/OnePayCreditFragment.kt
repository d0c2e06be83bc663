/*
 * Runs the OnePay credit-card step of a TV payment flow. The user fills in card number, expiry
 * date and CVV through input dialogs shown by the enclosing PaymentGatewayFragment, and the
 * results come back through callbacks set on that fragment. D-pad handlers move focus between the
 * fields, the Continue button and the gateway menu. On submit, the fields are checked in turn, and
 * a purchase event goes to the PaymentViewModel shared across the payment nav graph. The purchase
 * outcome is read back from uiState while the view is resumed and becomes a loading dialog, a
 * login redirect, a warning dialog or a "PaymentSuccessKey" fragment result.
 */
package com.valrato.modules.tv.features.payment.gateways.onepay

import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.payment.PackagePlan
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentGatewayOnepayCreditFragmentBinding
import com.valrato.modules.tv.features.payment.PaymentGatewayFragment
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.callback.OnInitFocusViewListener
import com.valrato.modules.tv.features.payment.common.Navigation
import com.valrato.modules.tv.features.payment.common.Navigation.postTrackingEventPaymentResult
import com.valrato.modules.tv.features.payment.common.Navigation.redirectToWarningDialog
import com.valrato.modules.tv.features.payment.common.TrackingPaymentResult
import com.valrato.modules.tv.features.payment.common.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnePayCreditFragment : Hilt_OnePayCreditFragment(), OnInitFocusViewListener {

    /**
     * Set only between onCreateView and onDestroyView; getBinding throws outside that window, so
     * every handler below must run while the view exists.
     */
    private var binding: PaymentGatewayOnepayCreditFragmentBinding? = null
    /**
     * Assigned in initData; reading it before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var packagePlan: PackagePlan
    val getBinding get() = binding!!
    /**
     * Scoped to the payment_nav_gateway graph, so destinations in that graph share this instance,
     * along with its plan, coupon and uiState.
     */
    val viewModel: PaymentViewModel by hiltNavGraphViewModels(R.id.payment_nav_gateway)
    /**
     * Lazy because requireContext needs an attached fragment; it is resolved on first use in
     * setupHeaderImage.
     */
    private val imageWidth by lazy { requireContext().resources.getDimensionPixelSize(R.dimen._116sdp) }
    private val imageHeight by lazy { requireContext().resources.getDimensionPixelSize(R.dimen._14sdp) }

    /**
     * Collection is tied to the view's lifecycle: it stops on pause and starts again on each
     * resume, so a state that is still present is handled again after every resume.
     */
    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    // The checks run in a fixed order: loading, then login required, then a
                    // non-empty errorMessage, then the nested response.
                    it.buyPackageByOnePayCredit?.apply {
                        if (isLoading) Utils.showLoadingDialog(this@OnePayCreditFragment)
                        else {
                            if (isRequiredLogin) {
                                Utils.hideLoadingDialog(this@OnePayCreditFragment)
                                // Clearing the handled result in place on uiState.value keeps a
                                // later emission or a re-collection after resume from redirecting
                                // again.
                                viewModel.uiState.value.buyPackageByOnePayCredit = null
                                Navigation.redirectToLoginFromGateway(this@OnePayCreditFragment)
                            } else if (errorMessage.isNotEmpty()) {
                                Utils.hideLoadingDialog(this@OnePayCreditFragment)
                                viewModel.uiState.value.buyPackageByOnePayCredit = null
                                this@OnePayCreditFragment.redirectToWarningDialog(
                                    message = errorMessage,
                                    requestKey = "BuyPackageByOnePayCreditRequestKey",
                                )
                            } else {
                                // Inside apply this name resolves to the nested response property
                                // of the state object. When it is null, nothing is tracked or
                                // sent, and only the loading dialog is hidden below.
                                buyPackageByOnePayCredit?.apply {
                                    // Only status 1 takes the success path; any other value is
                                    // tracked as a failure carrying msg.
                                    if (status == 1) {
                                        this@OnePayCreditFragment.postTrackingEventPaymentResult(
                                            result = TrackingPaymentResult.Success
                                        )

                                        // This fragment does not navigate on success. It passes
                                        // the playback and pop-up values from the view model to
                                        // whoever listens for "PaymentSuccessKey".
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
                                        viewModel.uiState.value.buyPackageByOnePayCredit = null
                                        this@OnePayCreditFragment.postTrackingEventPaymentResult(
                                            result = TrackingPaymentResult.Fail(errorMessage = msg)
                                        )

                                        this@OnePayCreditFragment.redirectToWarningDialog(
                                            getString(R.string.payment_text_pay_fail),
                                            msg,
                                            requestKey = "BuyPackageByOnePayCreditRequestKey",
                                        )
                                    }
                                }
                                // Runs after both outcomes, and also when the nested response is
                                // null.
                                Utils.hideLoadingDialog(this@OnePayCreditFragment)
                            }
                        }
                    }
                    // Rule text is shown and saved only once loading has finished without error; a
                    // null data is saved as an empty string.
                    it.getRuleInfoUiState?.apply {
                        if (!isLoading && !hasError) {
                            getBinding.tvDes.text = data
                            com.valrato.modules.util.Utils.show(getBinding.tvDes)
                            Utils.savePolicyShortText(this@OnePayCreditFragment, data.orEmpty())
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled from the start, so Back moves focus to the gateway menu instead
        // of leaving the screen.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Navigation.focusGatewayMenu(this@OnePayCreditFragment)
            }
        }

        // Because this fragment is passed as the LifecycleOwner, the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            onBackPressedCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PaymentGatewayOnepayCreditFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts before the setup steps, so state produced while they run is already
        // being collected.
        observerData()
        setupHeaderImage()
        initData()
        setupClickListeners()
    }

    /**
     * Called by the gateway to place the first focus; it needs the view to exist because it goes
     * through getBinding.
     */
    override fun onInitFocusView() {
        getBinding.etNumCard.requestFocus()
    }

    private fun setupPolicyText() {
        Utils.getPolicyShortText(this, viewModel, getBinding.tvDes)
    }

    private fun setupHeaderImage() {
        ImageProxy.loadImage(
            requireContext(),
            R.drawable.payment_onepay_credit_header_image,
            imageWidth,
            imageHeight,
            getBinding.ivHeader
        )
        // The fields get a raw input type of TYPE_NULL; their text is set only by the dialog
        // callbacks such as onCardNumberDone.
        getBinding.etNumCard.setRawInputType(InputType.TYPE_NULL)
        getBinding.etCvv.setRawInputType(InputType.TYPE_NULL)
        getBinding.etExpired.setRawInputType(InputType.TYPE_NULL)
    }

    private fun setupClickListeners() {
        getBinding.apply {
            tvDes.setOnClickListener(::showPolicyDialog)
            btContinue.setOnClickListener(::onContinueClick)
            btBack.setOnClickListener(::navigateBack)
            etNumCard.setOnClickListener(::showCardNumberDialog)
            etNumCard.setOnKeyListener(::handleCardNumberKeyEvent)
            etExpired.setOnClickListener(::showExpiredDateDialog)
            etExpired.setOnKeyListener(::handleExpiredKeyEvent)
            etCvv.setOnClickListener(::showCvvDialog)
            etCvv.setOnKeyListener(::handleCvvKeyEvent)
        }

        // This assumes the fragment is hosted directly in a NavHostFragment, and the cast throws
        // otherwise. The dialog results reach these fields only when the next parent up is a
        // PaymentGatewayFragment.
        val paymentFragment = (parentFragment as NavHostFragment).parentFragment
        if (paymentFragment is PaymentGatewayFragment) {
            paymentFragment.apply {
                doneInputCreditNumCard = ::onCardNumberDone
                doneInputCreditExpiredDate = ::onExpiredDone
                doneInputCreditCvv = ::onCvvDone

                retryBuyPackage = ::onRetryBuyPackage
            }
        }
    }

    /**
     * Only ACTION_DOWN is handled; returning true consumes the key, and other keys fall through to
     * default focus search.
     */
    private fun handleCardNumberKeyEvent(v: View, keyCode: Int, event: KeyEvent?): Boolean {
        event ?: return false
        if (event.action != KeyEvent.ACTION_DOWN) return false

        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                Navigation.focusGatewayMenu(this)
                return true
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                getBinding.etExpired.requestFocus()
                return true
            }

            else -> {}
        }

        return false
    }

    private fun showPolicyDialog(view : View){
        Navigation.redirectToPolicyDialog(this)
    }

    private fun onContinueClick(view: View){
        submitPayment()
    }

    /**
     * The checks run in order: card number, then expiry, then CVV. Each one gets its own error
     * TextView, and the first failure stops the submit. Dashes and outer spaces are stripped from
     * the card number, so " 1234-5678 " is sent as "12345678". Month and year are split out of the
     * single expiry field by Utils.
     */
    fun submitPayment() {
        if (!Utils.checkNumCard(
                requireContext(), getBinding.etNumCard,
                getBinding.tvErrorNumCard
            )
        ) return

        if (!Utils.checkExpiredDate(
                requireContext(),
                getBinding.etExpired,
                getBinding.tvErrorExpiredDay
            )
        ) return

        if (!Utils.checkCVV(requireContext(), getBinding.etCvv, getBinding.tvErrorCvv)) return
        viewModel.onUiEvent(
            PaymentViewModel.UiEvent.BuyPackageByOnepayCredit(
                planId = viewModel.packagePlan().id,
                cardNumber = getBinding.etNumCard.text.toString().trim().replace("-", ""),
                cardExpMonth = Utils.getMonthOfExpireDay(getBinding.etExpired),
                cardExpYear = Utils.getYearOfExpireDay(getBinding.etExpired),
                cardSecurityCode = getBinding.etCvv.text.toString(),
                coupon = viewModel.coupon()
            )
        )
    }

    /**
     * Goes up using the controller found from the grandparent, not from the NavHostFragment that
     * directly hosts this fragment.
     */
    private fun navigateBack(view: View){
        (parentFragment?.parentFragment)?.findNavController()?.navigateUp()
    }

    //Card Number
    private fun showCardNumberDialog(view : View){
        // The dialog is hosted by the grandparent and prefilled with the current text and hint.
        // Its type string and request key identify the card-number field, and the entered value
        // returns through doneInputCreditNumCard into onCardNumberDone.
        Navigation.showInputEdittextDialogFragment(
            (parentFragment?.parentFragment),
            getString(R.string.payment_onepay_credit_input_card_number_title),
            getString(R.string.payment_onepay_credit_input_card_number_message_text),
            getString(R.string.all__text__continue),
            getBinding.etNumCard.text.toString(),
            getBinding.etNumCard.hint.toString(),
            "PaymentInputOnePayNumCardType",
            19,
            "PaymentInputOnePayNumCardRequestKey",
            5
        )
    }

    /**
     * Each done callback fills its field and advances focus, which forms the chain card number,
     * expiry, CVV, Continue.
     */
    private fun onCardNumberDone(it : String){
        getBinding.etNumCard.setText(it)
        getBinding.etExpired.requestFocus()
    }

    //Expired date
    private fun showExpiredDateDialog(view: View){
        // Same flow as the card-number dialog, except the value returns through
        // doneInputCreditExpiredDate into onExpiredDone.
        Navigation.showInputEdittextDialogFragment(
            (parentFragment?.parentFragment),
            getString(R.string.payment_onepay_credit_card_input_expired_date_title),
            getString(R.string.payment_onepay_credit_card_input_expired_date_message_text),
            getString(R.string.all__text__continue),
            getBinding.etExpired.text.toString(),
            getBinding.etExpired.hint.toString(),
            "PaymentInputOnePayExpiredDateType",
            5,
            "PaymentInputOnePayExpiredDateRequestKey",
            5
        )
    }
    /**
     * Fills the expiry field, then hands focus on to CVV, the next step in the chain.
     */
    private fun onExpiredDone(it : String){
        getBinding.etExpired.setText(it)
        getBinding.etCvv.requestFocus()
    }
    /**
     * From expiry, UP goes to the card number, LEFT goes to the gateway menu, and DOWN goes to
     * Continue.
     */
    private fun handleExpiredKeyEvent(v: View, keyCode: Int, event: KeyEvent?): Boolean {
        event ?: return false
        if (event.action != KeyEvent.ACTION_DOWN) return false

        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // Focus moves to CVV but the event is not consumed
                getBinding.etCvv.requestFocus()
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                getBinding.etNumCard.requestFocus()
                return true
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                Navigation.focusGatewayMenu(this)
                return true
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                getBinding.btContinue.requestFocus()
                return true
            }

            else -> {}
        }

        return false
    }

    //Cvv
    private fun showCvvDialog(view: View){
        // The CVV value returns through doneInputCreditCvv into onCvvDone.
        Navigation.showInputEdittextDialogFragment(
            (parentFragment?.parentFragment),
            getString(R.string.payment_onepay_credit_card_input_cvv_title_text),
            getString(R.string.payment_onepay_credit_card_input_cvv_message_text),
            getString(R.string.all__text__continue),
            getBinding.etCvv.text.toString(),
            getBinding.etCvv.hint.toString(),
            "PaymentInputOnePayCvvType",
            4,
            "PaymentInputOnePayCvvRequestKey",
            5
        )
    }

    /**
     * CVV is the last field, so focus moves straight to Continue.
     */
    private fun onCvvDone(it : String){
        getBinding.etCvv.setText(it)
        getBinding.btContinue.requestFocus()
    }

    /**
     * From CVV, LEFT goes back to the expiry field rather than to the gateway menu, and UP skips
     * past expiry to the card number.
     */
    private fun handleCvvKeyEvent(v: View, keyCode: Int, event: KeyEvent?): Boolean {
        event ?: return false
        if (event.action != KeyEvent.ACTION_DOWN) return false

        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                getBinding.etNumCard.requestFocus()
                return true
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                getBinding.etExpired.requestFocus()
                return true
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                getBinding.btContinue.requestFocus()
                return true
            }

            else -> {}
        }

        return false
    }

    // No retry action for this gateway
    private fun onRetryBuyPackage(){

    }

    /**
     * Needs the view model's plan to be available by onViewCreated, and also loads the policy text
     * into tvDes.
     */
    private fun initData() {
        packagePlan = viewModel.packagePlan()
        setupPolicyText()
    }
}
