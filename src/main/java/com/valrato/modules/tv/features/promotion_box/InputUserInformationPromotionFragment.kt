/*
 * Collects the user's name and phone through two edit texts driven by the on-screen keyboard view.
 * The region comes back from the region dialog as a fragment result, and the MAC address is shown
 * alongside. The positive button checks that all three values are non-empty, then sends an OTP
 * registration event with the phone to the view model. While the view is resumed, the fragment
 * watches uiState: it shows the loader during loading, shows errors on failure, and on status 1
 * clears the state and opens the OTP screen. userAddress is shared by the region result listener,
 * the validation and the navigation.
 */
package com.valrato.modules.tv.features.promotion_box

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.InputUserInformationPromotionBoxBinding
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.selectViewWithKeyBoard
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.util.Utils
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The box promotion's first step: the user's name, phone and region (picked in the region dialog)
 * beside the box's MAC address. Continue sends the OTP to the phone and, once it is sent, opens
 * the OTP screen with the three values.
 */
@AndroidEntryPoint
class InputUserInformationPromotionFragment : Hilt_InputUserInformationPromotionFragment() {

    private var _binding: InputUserInformationPromotionBoxBinding? = null
    /**
     * The binding is only valid between onCreateView and onDestroyView. Reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!

    private val mViewModel: PromotionBoxViewModel by viewModels()

    /**
     * The address lives on the fragment rather than the view, so it outlives view recreation.
     * onViewCreated writes it back into the address field.
     */
    private var userAddress: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = InputUserInformationPromotionBoxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvValueMac.text = Utils.macEthernet()
        binding.vBackgroundAddress.text = userAddress
        setupListeners()
        // Puts initial focus on the name field, with the on-screen keyboard attached.
        selectViewWithKeyBoard(binding.root, binding.edtUserName, binding.kbv)
        observerData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupListeners() {
        listOf(binding.edtUserName, binding.edtUserPhone).forEach { editText ->
            editText.setOnClickListener { selectViewWithKeyBoard(binding.root, it, binding.kbv) }
            editText.setOnKeyPreImeListener(object : IEditText.OnKeyPreImeListener {
                override fun onProcess(keyCode: Int, event: KeyEvent?): Boolean {
                    // Keys arriving before the IME go to the on-screen keyboard view, and its
                    // result decides whether the edit text consumes them.
                    return binding.kbv.processKeyEvents(event)
                }
            })
        }
        binding.vBackgroundAddress.setOnClickListener {
            // Passes the current address so the dialog can start from it.
            findNavController().navigateSafe(
                InputUserInformationPromotionFragmentDirections.actionGlobalToInputRegionDialog(userAddress)
            )
        }
        // The request and result keys must match the ones the region dialog uses. A missing result
        // value becomes "", which then fails validation.
        setFragmentResultListener("RequestKeyInputRegionCity") { _, bundle ->
            userAddress = bundle.getString("ResultInputRegionCity", "")
            binding.vBackgroundAddress.text = userAddress
        }
        binding.btNegative.setOnClickListener { findNavController().navigateUp() }
        binding.btPositive.setOnClickListener { registerOtp() }
    }

    private fun registerOtp() {
        // Trimming makes a whitespace-only entry count as empty. For example, "  " becomes "" and
        // shows the input error.
        val name = binding.edtUserName.text?.toString()?.trim().orEmpty()
        val phone = binding.edtUserPhone.text?.toString()?.trim().orEmpty()
        if (name.isEmpty() || phone.isEmpty() || userAddress.isEmpty()) {
            binding.tvError.showMessageError(getString(R.string.promotion_box__error_text__input_information), binding.pbLoading.root)
            return
        }
        // Only the phone is sent, with the fixed "VN" code. The name and address are used later,
        // at navigation.
        mViewModel.onUiEvent(PromotionBoxViewModel.UiEvent.RegisterOtpBox("VN", phone))
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least RESUMED. It stops on pause
            // and starts again on resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mViewModel.uiState.collect { state ->
                    val uiState = state?.registerOtpBoxUiState ?: return@collect
                    if (uiState.isLoading) {
                        binding.pbLoading.root.show()
                        return@collect
                    }
                    binding.pbLoading.root.hide()
                    val item = uiState.data
                    when {
                        // With no data, the state's own error message is shown.
                        item == null -> binding.tvError.showMessageError(uiState.errorMessage, binding.pbLoading.root)
                        item.status == 1 -> {
                            // Shown once: the next visit starts without the answer.
                            mViewModel.resetStates()
                            // Phone and name are read from the fields again at this point, trimmed
                            // the same way as when the request was sent.
                            findNavController().navigateSafe(
                                InputUserInformationPromotionFragmentDirections.actionGlobalToPromotionVerifyOtp(
                                    binding.edtUserPhone.text?.toString()?.trim().orEmpty(),
                                    binding.edtUserName.text?.toString()?.trim().orEmpty(),
                                    userAddress
                                )
                            )
                        }
                        else -> binding.tvError.showMessageError(item.errorMessage, binding.pbLoading.root)
                    }
                }
            }
        }
    }
}
