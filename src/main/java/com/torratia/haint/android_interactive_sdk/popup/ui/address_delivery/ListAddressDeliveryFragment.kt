/*
 * Lists the customer's alternative delivery addresses in a leanback vertical grid and lets the
 * user pick one, storing the chosen uid in the activity-scoped AdsInteractiveViewModel before
 * popping back. onViewCreated gets the shared view model, registers a fragment-result listener,
 * then configures views, wires clicks and binds data, in that order, so bindData runs after the
 * adapter is attached. The add-address row opens the user-information screen with this class's
 * simple name as the result key, and a true "ADD_ADDRESS_DATA_KEY" result closes this screen as
 * well.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.address_delivery

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.leanback.widget.BaseGridView
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.databinding.FragmentListAddressDeliveryBinding
import com.torratia.haint.android_interactive_sdk.popup.AdsInteractiveNavigation
import com.torratia.haint.android_interactive_sdk.popup.SharedPreferencesProxy
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckCustomerResponse
import com.torratia.haint.android_interactive_sdk.popup.ui.IEventListener
import com.torratia.haint.android_interactive_sdk.popup.ui.address_delivery.adapter.AddressDeliveryAdapter
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils
import com.torratia.haint.android_interactive_sdk.popup.view_model.AdsInteractiveViewModel

class ListAddressDeliveryFragment : Fragment() {

    private lateinit var adsInteractiveViewModel: AdsInteractiveViewModel
    private var _binding: FragmentListAddressDeliveryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so the view-bound helpers below
     * use the nullable _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * Created once per fragment instance, so it outlives each view and keeps its data and
     * selection across view recreation.
     */
    private val addressDeliveryAdapter by lazy {
        AddressDeliveryAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentListAddressDeliveryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so it is detached from the grid before the
        // view goes away, letting the old grid's views be released.
        _binding?.vgvListAddress?.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the selected address id and address list are shared with the
        // other popup screens.
        adsInteractiveViewModel = ViewModelProvider(
            requireActivity(),
            SavedStateViewModelFactory(requireActivity().application, requireActivity())
        )[AdsInteractiveViewModel::class.java]
        // The request key must match the name passed to navigateToInputUserInformationFragment
        // below. A missing key reads as false, which keeps this screen open.
        setFragmentResultListener(ListAddressDeliveryFragment::class.simpleName!!) { _, bundle ->
            val result = bundle.getBoolean("ADD_ADDRESS_DATA_KEY", false)
            if (result) {
                AdsInteractiveNavigation.getInstance().popCurrentBackStack()
            }
        }
        bindView()
        bindEventListener()
        bindData()
    }

    private fun bindView() {
        _binding?.apply {
            vgvListAddress.run {
                // Saves the state of only a limited number of children and aligns the focused row
                // by a fixed window offset, keeping it in place during D-pad scrolling.
                setSaveChildrenPolicy(BaseGridView.SAVE_LIMITED_CHILD)
                setSmoothScrollSpeedFactor(3f)
                setSmoothScrollMaxPendingMoves(1)
                setWindowAlignmentOffsetPercent(34f)
                windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
                setGravity(Gravity.START)
                adapter = addressDeliveryAdapter
            }
            // Gives initial focus to the add-address row rather than the list.
            clItemPaymentOption.requestFocus()
            context?.let { ctx ->
                btPositive.apply {
                    // Uses the label stored under "confirm_button_name" in preferences, falling
                    // back to the built-in continue text.
                    text = SharedPreferencesProxy.getInstance(ctx)
                        .getString(
                            "confirm_button_name",
                            ctx.getString(R.string.text_continue)
                        )
                    ViewUtils.show(this)
                }
            }
        }
    }

    private fun bindEventListener() {
        addressDeliveryAdapter.setItemEventsListener(object :
            IEventListener<CheckCustomerResponse.AltInformation>() {
            override fun onClickedItem(position: Int, data: CheckCustomerResponse.AltInformation) {
            }

        })
        _binding?.btPositive?.setOnClickListener {
            // A selection position of -1, or one left over from a shorter list, fails this range
            // check and shows an error instead of crashing.
            if (addressDeliveryAdapter.getCurrentSelectItemPosition() in addressDeliveryAdapter.data().indices) {
                adsInteractiveViewModel.addressIdSelected =
                    addressDeliveryAdapter.data()[addressDeliveryAdapter.getCurrentSelectItemPosition()].uid
                AdsInteractiveNavigation.getInstance().popCurrentBackStack()
            } else {
                showErrorText(getString(R.string.error_message_select_address_delivery))
            }
        }
        _binding?.btNegative?.setOnClickListener {
            AdsInteractiveNavigation.getInstance().popCurrentBackStack()
        }
        _binding?.clItemPaymentOption?.setOnClickListener {
            AdsInteractiveNavigation.getInstance()
                .navigateToInputUserInformationFragment(ListAddressDeliveryFragment::class.simpleName!!)
        }
    }

    private fun showErrorText(message: String?) {
        AdsInteractiveNavigation.getInstance().showMessageFloating(
            getString(R.string.text_title_notification),
            message ?: ""
        )
    }

    private fun bindData() {
        // A null list leaves the grid untouched, while an empty list hides it.
        adsInteractiveViewModel.userAltInformation?.let { listAltInformation ->
            if (listAltInformation.isNotEmpty()) {
                ViewUtils.show(_binding?.vgvListAddress)
                // Passes copies, so changes the adapter makes to items do not reach the view
                // model's objects.
                addressDeliveryAdapter.bind(listAltInformation.map {
                    it.copy()
                }) {
                    // Searches the original list, whose indices match the copies because map keeps
                    // order. Example: if the stored id matches the third entry, position 2 is
                    // selected and the grid moves to it, while no match leaves nothing selected.
                    val position =
                        listAltInformation.indexOfFirst { it.uid == adsInteractiveViewModel.addressIdSelected }
                    if (position != -1) {
                        addressDeliveryAdapter.selectItem(position)
                        _binding?.vgvListAddress?.setSelectedPosition(position)
                    }
                }
            } else {
                ViewUtils.hide(_binding?.vgvListAddress)
            }
        }
    }
}
