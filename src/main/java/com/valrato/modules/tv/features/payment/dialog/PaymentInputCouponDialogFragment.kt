/*
 * A TV dialog where the user types a coupon code on an on-screen keyboard view, sends the code to
 * a PaymentViewModel shared across the payment navigation graph, and reacts to the result of the
 * coupon check. Navigation arguments set the texts, the input limits and the keyboard type.
 * onViewCreated starts collecting UI state, fills the views, then wires the listeners. Confirm
 * sends a CheckCoupon event. The collected couponUiState then shows loading, routes to login, or
 * shows an error. For a coupon with status 1, it closes the dialog and returns the coupon as a
 * fragment result.
 */
package com.valrato.modules.tv.features.payment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentInputCouponDialogFragmentBinding
import com.valrato.modules.tv.dialog.IDialog
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.util.Utils

import kotlinx.coroutines.launch

class PaymentInputCouponDialogFragment : IDialog() {
    /**
     * Set in onCreateView; every method uses binding!!, so none may run before the view exists.
     */
    private var binding: PaymentInputCouponDialogFragmentBinding? = null
    val args: PaymentInputCouponDialogFragmentArgs by navArgs()

    /**
     * Lazy, so the back stack lookup happens on first use, once the fragment is attached;
     * getBackStackEntry throws if payment_nav is not on the back stack.
     */
    private val navGraphEntry by lazy { findNavController().getBackStackEntry(R.id.payment_nav) }
    /**
     * Scoped to the payment_nav graph entry, so this dialog shares one PaymentViewModel instance
     * and its state with the graph's other destinations.
     */
    private val viewModel: PaymentViewModel by viewModels(
        ownerProducer = { navGraphEntry },
        extrasProducer = { navGraphEntry.defaultViewModelCreationExtras },
        factoryProducer = {
            HiltViewModelFactory(requireActivity(), navGraphEntry.defaultViewModelProviderFactory)
        }
    )

    private fun bindComponent() {
        with(binding!!) {
            // Each argument overrides the layout default only when it is set: non-empty text, a
            // max length above 0, an input type other than -1.
            if (args.title.isNotEmpty()) tvTitle.text = args.title
            if (args.message.isNotEmpty()) tvMessage.text = args.message
            if (args.buttonText.isNotEmpty()) btConfirm.text = args.buttonText
            if (args.edittextText.isNotEmpty()) etInput.setText(args.edittextText)
            if (args.edittextHint.isNotEmpty()) etInput.setHint(args.edittextHint)
            // += appends the length filter to the filters already on the field instead of
            // replacing them.
            if (args.edittextMaxLength > 0) etInput.filters += InputFilter.LengthFilter(args.edittextMaxLength)
            if (args.edittextInputType != -1) etInput.inputType = args.edittextInputType
            // Focus goes to the keyboard view, which types into etInput; isSelected keeps the
            // field highlighted while it lacks focus.
            kbv.setTargetView(etInput)
            kbv.setKeyBoardType(args.keyboardType)
            kbv.requestFocus()
            etInput.isSelected = true
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and starts again on resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { handleUiState(it) }
            }
        }
    }

    private suspend fun handleUiState(state: PaymentViewModel.UiState) {
        // A null couponUiState leaves every view as it is.
        state.couponUiState?.let { uiState ->
            with(binding!!) {
                // Branch order sets priority: loading beats login, which beats an error message.
                // For example, isLoading true with errorMessage "x" shows only the spinner, and
                // the coupon is read only when none of the three applies.
                when {
                    uiState.isLoading -> {
                        Utils.show(pbLoading.root)
                    }
                    uiState.isRequiredLogin -> {
                        navigateToLogin()
                        Utils.hide(pbLoading.root)
                    }
                    uiState.errorMessage.isNotEmpty() -> {
                        tvError.text = uiState.errorMessage
                        Utils.show(tvError)
                        Utils.hide(pbLoading.root)
                    }
                    else -> {
                        uiState.coupon?.let { coupon ->
                            when(coupon.status) {
                                // Status 1 counts as accepted: the dialog navigates up, then
                                // publishes the coupon with args.requestKey and a true result
                                // under "DialogRequestKey".
                                1 -> {
                                    findNavController().navigateUp()
                                    setFragmentResult(
                                        "DialogRequestKey",
                                        bundleOf(
                                            "DialogRequestKey" to args.requestKey,
                                            "DialogResult" to true,
                                            "DialogResultExtra" to coupon
                                        )
                                    )
                                }
                                else -> {
                                    // Any other status shows the coupon's own message and keeps
                                    // the dialog open.
                                    tvError.text = coupon.message
                                    Utils.show(tvError)
                                }
                            }
                        } ?: run {
                            // A finished state with neither an error nor a coupon is shown as
                            // empty data.
                            tvError.text = getString(R.string.payment_text_error_data_empty)
                            Utils.show(tvError)
                        }
                        // Runs after both coupon branches, so the spinner is hidden on success
                        // too.
                        Utils.hide(pbLoading.root)
                    }
                }
            }
        }
    }

    private fun initView() {
        // Collection is launched first but only runs once resumed, after views and listeners are
        // set up.
        observerData()
        bindComponent()
        bindEventListeners()
    }

    // Consumes the back key when the dialog is not allowed to be dismissed.
    private fun onDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Every key goes to handleKeyAction, including a back press that is then consumed;
        // returning true consumes only a back key-down when canBack is false.
        handleKeyAction(keyCode, event.scanCode)
        return keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && !args.canBack
    }

    private fun onEditTextClick(view: View) {
        with(binding!!) {
            etInput.isSelected = true
            kbv.requestFocus()
        }
    }

    private fun onEditTextFocusChanged(view: View, hasFocus: Boolean) {
        with(binding!!) {
            if (hasFocus) {
                etInput.isSelected = true
                kbv.setTargetView(etInput)
            }
        }
    }

    private fun onConfirmClick(view: View) {
        with(binding!!) {
            // Clears the previous error text before a new check.
            tvError.text = ""
            // Empty input never reaches the view model; it only shows an error.
            if (etInput.text.toString().isNotEmpty()) {
                viewModel.onUiEvent(PaymentViewModel.UiEvent.CheckCoupon(etInput.text.toString(), args.planId))
            } else {
                tvError.text = getString(R.string.payment_package_plan_input_promotion_empty_error)
                Utils.show(tvError)
            }
        }
    }

    fun bindEventListeners() {
        with(binding!!) {
            etInput.setOnKeyPreImeListener(object : IEditText.OnKeyPreImeListener {
                override fun onProcess(keyCode: Int, event: KeyEvent?): Boolean {
                    // Keys arriving before the IME go to the keyboard view, and its return value
                    // decides whether they are consumed.
                    return kbv.processKeyEvents(event)
                }
            })
            etInput.setOnClickListener(::onEditTextClick)
            etInput.setOnFocusChangeListener(::onEditTextFocusChanged)

            // The other callbacks keep the interface's default behaviour.
            kbv.setKeyboardCallback(object : IKeyboardCallback {
                override fun onDone(result: String) {
                    // Done on the on-screen keyboard moves focus to confirm; it does not submit.
                    btConfirm.requestFocus()
                }
            })

            btConfirm.setOnClickListener(::onConfirmClick)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The system soft keyboard stays hidden because the in-layout keyboard view handles input.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.setCanceledOnTouchOutside(true)
        // Back is still filtered by onDialogKey, so canBack false blocks back while touches
        // outside still cancel.
        dialog.setCancelable(true)
        dialog.setOnKeyListener(::onDialogKey)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PaymentInputCouponDialogFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // reset is called on the shared view model before dismissing; dismissAllowingStateLoss
        // avoids a failure when state is already saved.
        viewModel.reset()
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
