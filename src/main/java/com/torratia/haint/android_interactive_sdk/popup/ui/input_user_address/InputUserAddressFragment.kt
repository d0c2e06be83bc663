/*
 * Shows a focusable list of cities, districts or wards, lets the user pick one, and hands the
 * choice back to the screen that opened it as a fragment result. newInstance sets the level and
 * the parent and selected ids. onViewCreated then binds the title and the list, and starts loading
 * the matching InformationAddressType through the activity-scoped view model. Each loading state
 * goes through ResourceProxy, which toggles the progress overlay, fills the adapter, or shows a
 * floating message. Tapping an item posts the type, parent id, picked uid and name under fixed
 * keys, then pops the back stack.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.input_user_address

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.databinding.FragmentInputAddressBinding
import com.torratia.haint.android_interactive_sdk.popup.AdsInteractiveNavigation
import com.torratia.haint.android_interactive_sdk.popup.remote.InformationAddress
import com.torratia.haint.android_interactive_sdk.popup.remote.response.InformationAddressResponse
import com.torratia.haint.android_interactive_sdk.popup.ui.IEventListener
import com.torratia.haint.android_interactive_sdk.popup.ui.input_user_address.adapter.SelectAddressAdapter
import com.torratia.haint.android_interactive_sdk.popup.utils.ResourceProxy
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils
import com.torratia.haint.android_interactive_sdk.popup.view_model.AdsInteractiveViewModel

class InputUserAddressFragment : Fragment() {

    companion object {
        /**
         * The values are kept in plain fields, not in the arguments bundle, so a fragment
         * recreated by the system starts from the field defaults ("city" and empty ids).
         */
        fun newInstance(
            inputType: String,
            inputIdParent: String = "",
            inputIdSelected: String = ""
        ): InputUserAddressFragment {
            val fragment = InputUserAddressFragment()
            fragment.type = inputType
            fragment.idParent = inputIdParent
            fragment.idSelected = inputIdSelected
            return fragment
        }
    }

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: FragmentInputAddressBinding? = null
    private val binding get() = _binding!!

    private lateinit var adsInteractiveViewModel: AdsInteractiveViewModel

    private val selectAddressAdapter by lazy { SelectAddressAdapter() }

    /**
     * Expected to be "city", "district" or "ward"; bindTitle and getInformationAddressType both
     * treat any other value as "city".
     */
    private var type = "city"
    /**
     * The id of the enclosing level. It goes into District or Ward requests and is echoed back in
     * the result; city requests ignore it.
     */
    private var idParent = ""
    /**
     * The uid to focus first; if no loaded item has it, callBackBindAddress falls back to the
     * first item.
     */
    private var idSelected = ""

    private fun bindTitle() {
        binding.tvTitle.text = getString(
            when (type) {
                "city" -> R.string.text_city
                "district" -> R.string.text_district
                "ward" -> R.string.text_ward
                else -> R.string.text_city
            }
        )
    }

    private fun bindView() {
        bindTitle()
        bindViewOptions()
    }

    private fun bindViewOptions() {
        binding.vgvOptionAddress.setSaveChildrenPolicy(2)
        binding.vgvOptionAddress.setSmoothScrollSpeedFactor(3.0f)
        binding.vgvOptionAddress.setSmoothScrollMaxPendingMoves(1)
        binding.vgvOptionAddress.setWindowAlignmentOffsetPercent(24F)
        binding.vgvOptionAddress.windowAlignment = 3
        binding.vgvOptionAddress.setGravity(Gravity.START)
        binding.vgvOptionAddress.adapter = selectAddressAdapter

        // The result is a Bundle nested under "INPUT_USER_ADDRESS_BUNDLE_KEY" for request key
        // "INPUT_USER_ADDRESS_REQUEST_KEY". A receiver must unwrap it before reading the four
        // string keys. The result is set before popping, so it is already posted when this screen
        // leaves.
        selectAddressAdapter.setEventListener(object : IEventListener<InformationAddress>() {
            override fun onClickedItem(position: Int, data: InformationAddress) {
                val bundle = Bundle().apply {
                    putString(
                        "INPUT_USER_ADDRESS_TYPE_KEY",
                        type
                    )
                    putString(
                        "INPUT_USER_ADDRESS_PARENT_ID_KEY",
                        idParent
                    )
                    putString(
                        "INPUT_USER_ADDRESS_SELECT_ID_KEY",
                        data.uid
                    )
                    putString(
                        "INPUT_USER_ADDRESS_SELECT_NAME_KEY",
                        data.name
                    )
                }
                setFragmentResult(
                    "INPUT_USER_ADDRESS_REQUEST_KEY",
                    bundleOf("INPUT_USER_ADDRESS_BUNDLE_KEY" to bundle)
                )
                AdsInteractiveNavigation.instance.popCurrentBackStack()
            }
        })

        selectAddressAdapter.setItemIdSelected(idSelected)
    }

    /**
     * For example, type "ward" with idParent "" yields Ward(""), and the empty id is sent
     * unchanged.
     */
    private fun getInformationAddressType(): InformationAddressResponse.InformationAddressType {
        return when (type) {
            "city" -> InformationAddressResponse.InformationAddressType.City
            "district" -> InformationAddressResponse.InformationAddressType.District(
                idParent
            )

            "ward" -> InformationAddressResponse.InformationAddressType.Ward(
                idParent
            )

            else -> InformationAddressResponse.InformationAddressType.City
        }
    }

    private fun getListInformationAddress(type: InformationAddressResponse.InformationAddressType) {
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // and a new view observes afresh.
        adsInteractiveViewModel.getListInformationAddress(type, { listAddressInformation ->
            listAddressInformation.observe(viewLifecycleOwner) { resource ->
                ResourceProxy(
                    resource,
                    { message: String ->
                        hideProgress()
                        // Of the six handlers passed by position to ResourceProxy, this code acts
                        // only in the first (error), second (loading) and fifth (server data).
                        getListInformationAddressFail(message)
                        ViewUtils.logData("onErrorFunc -> $message")
                    },
                    {
                        showProgress()
                        ViewUtils.logData("onLoadingFunc")
                    },
                    { _: InformationAddressResponse -> },
                    { _: InformationAddressResponse -> },
                    { data: InformationAddressResponse ->
                        hideProgress()
                        val statusCode = data.statusCode
                        val listData = data.data
                        // Success needs both status 200 and a non-empty list. A 200 with an empty
                        // list falls through to the error message, and so does a null status.
                        if (statusCode != null && statusCode == 200 && !listData.isNullOrEmpty()) {
                            selectAddressAdapter.bind(listData, ::callBackBindAddress)
                        } else {
                            // A null or empty server message is replaced by the default error
                            // text, so the user never sees a blank notification.
                            val message = if (data.message.isNullOrEmpty()) {
                                getString(R.string.error_message_default)
                            } else {
                                data.message ?: ""
                            }
                            getListInformationAddressFail(message)
                        }
                        ViewUtils.logData("onServerDataFunc -> $data")
                    },
                    { _: InformationAddressResponse -> }
                ).process()
            }
        }, viewLifecycleOwner)
    }

    /**
     * For example, loaded uids [a, b, c] with idSelected "b" select index 1. An idSelected of ""
     * or "z" selects index 0. Nothing happens when the list is empty.
     */
    private fun callBackBindAddress() {
        if (!selectAddressAdapter.data().isNullOrEmpty()) {
            val index =
                selectAddressAdapter.data()
                    .indexOfFirst { data -> data.uid == idSelected }
            binding.vgvOptionAddress.setSelectedPosition(if (index >= 0) index else 0)
            binding.vgvOptionAddress.requestFocus()
        }
    }

    private fun getListInformationAddressFail(message: String?) {
        // Skipped when the fragment is detached and has no context.
        context?.let {
            AdsInteractiveNavigation.instance.showMessageFloating(
                it.getString(R.string.text_title_notification),
                message ?: ""
            )
        }
    }

    private fun hideProgress() {
        ViewUtils.hide(binding.pbLoading.root)
    }

    private fun showProgress() {
        ViewUtils.show(binding.pbLoading.root)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInputAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The lazily created adapter lives as long as the fragment, but the list view dies with
        // its view, so the adapter is detached first.
        _binding?.vgvOptionAddress?.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this screen shares one view model instance with other
        // fragments of the same activity.
        adsInteractiveViewModel = ViewModelProvider(
            requireActivity(),
            SavedStateViewModelFactory(requireActivity().application, requireActivity())
        )[AdsInteractiveViewModel::class.java]

        bindView()
        // Must run after bindView, because the response handler fills the adapter and focuses the
        // list that bindView attached.
        getListInformationAddress(getInformationAddressType())
    }
}
