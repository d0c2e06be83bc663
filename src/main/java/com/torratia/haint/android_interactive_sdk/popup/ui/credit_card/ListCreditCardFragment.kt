/*
 * Lists the saved credit card payment tokens from an activity-scoped view model in a vertical grid
 * and preselects the token that is already current. Confirm writes the chosen token back to the
 * view model and pops the back stack. Back only pops, and the payment option row opens the
 * add-new-card screen. onViewCreated must fetch the view model before bindView reads its strings
 * and bindData reads its tokens.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.credit_card

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.databinding.DialogListCreditCardBinding
import com.torratia.haint.android_interactive_sdk.popup.AdsInteractiveNavigation
import com.torratia.haint.android_interactive_sdk.popup.remote.response.PaymentMethodsResponse
import com.torratia.haint.android_interactive_sdk.popup.ui.IEventListener
import com.torratia.haint.android_interactive_sdk.popup.ui.credit_card.adapter.CreditCardAdapter
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils
import com.torratia.haint.android_interactive_sdk.popup.view_model.AdsInteractiveViewModel

class ListCreditCardFragment : Fragment() {
    private var _binding: DialogListCreditCardBinding? = null
    /**
     * Throws NullPointerException when read outside the window from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * A fragment property, so one adapter instance outlives each recreated view.
     */
    private val creditCardAdapter by lazy {
        CreditCardAdapter()
    }
    private lateinit var adsInteractiveViewModel: AdsInteractiveViewModel

    private fun bindData() {
        // With no payment method loaded this returns early and the grid keeps its layout default
        // visibility.
        val paymentToken =
            adsInteractiveViewModel.creditCardPaymentMethod?.paymentToken ?: return
        if (paymentToken.isNotEmpty()) {
            ViewUtils.show(binding.vgvCreditCard)
            // The callback finds the current token in the list, e.g. tokens A, B, C with current B
            // gives index 1, which is selected. If nothing matches, indexOfFirst gives -1 and no
            // item is selected.
            creditCardAdapter.bind(paymentToken.toMutableList()) {
                val index = paymentToken.indexOfFirst {
                    it.token == adsInteractiveViewModel.currentCreditToken?.token
                }
                if (index != -1)
                    creditCardAdapter.selectItem(index)
            }
        } else {
            ViewUtils.hide(binding.vgvCreditCard)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adsInteractiveViewModel = ViewModelProvider(
            requireActivity(),
            SavedStateViewModelFactory(
                requireActivity().application, requireActivity()
            )
        )[AdsInteractiveViewModel::class.java]
        // bindView attaches the adapter before bindData fills it.
        bindView()
        bindEventListener()
        bindData()
    }

    private fun bindEventListener() {
        creditCardAdapter.itemEventsListener = object :
            IEventListener<PaymentMethodsResponse.PaymentToken>() {
            override fun onClickedItem(position: Int, data: PaymentMethodsResponse.PaymentToken) {
                // Nothing to do
            }
        }
        binding.btPositive.setOnClickListener {
            val selectPosition = creditCardAdapter.getCurrentSelectItemPosition()
            // The bounds check guards the data lookup, since the adapter's selected position can
            // be negative when nothing is chosen.
            if (selectPosition >= 0 && selectPosition < creditCardAdapter.data().size) {
                // Stored in the activity-scoped view model before popping, so it stays readable
                // after this fragment leaves.
                adsInteractiveViewModel.currentCreditToken =
                    creditCardAdapter.data()[selectPosition]
                AdsInteractiveNavigation.getInstance().popCurrentBackStack()
            } else
                showErrorText(resources.getString(R.string.error_message_select_credit_card))
        }
        binding.btNegative.setOnClickListener {
            AdsInteractiveNavigation.getInstance().popCurrentBackStack()
        }
        binding.clItemPaymentOption.setOnClickListener {
            AdsInteractiveNavigation.getInstance()
                .navigateToAddNewCardCreditFragment()
        }
    }

    private fun showErrorText(errorMessage: String) {

    }

    private fun bindView() {
        binding.vgvCreditCard.apply {
            // Limits how many children's view state the grid saves.
            setSaveChildrenPolicy(VerticalGridView.SAVE_LIMITED_CHILD)
            setSmoothScrollSpeedFactor(3f)
            // Queues at most one pending smooth-scroll move, so repeated key presses do not pile
            // up.
            setSmoothScrollMaxPendingMoves(1)
            setWindowAlignmentOffsetPercent(24f)
            // Focused rows sit 24 percent down the window, except near either end, where the list
            // edges align instead.
            windowAlignment = (VerticalGridView.WINDOW_ALIGN_BOTH_EDGE)
            setGravity(Gravity.START)
            adapter = creditCardAdapter
        }
        // Initial focus goes to the add-card row, not the grid.
        binding.clItemPaymentOption.requestFocus()
        // Any missing string leaves its view with empty text.
        binding.tvTitle.text = adsInteractiveViewModel.creditCardPaymentString?.credit_card
        binding.tvContent.text = adsInteractiveViewModel.creditCardPaymentString?.add_card
        binding.btPositive.text = adsInteractiveViewModel.creditCardPaymentString?.confirm
        binding.btNegative.text = adsInteractiveViewModel.creditCardPaymentString?.back
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogListCreditCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching lets the longer-lived adapter drop its registration with this view's grid, so
        // the destroyed view is not held.
        _binding?.apply {
            vgvCreditCard.adapter = null
        }
        super.onDestroyView()
        _binding = null
    }
}
