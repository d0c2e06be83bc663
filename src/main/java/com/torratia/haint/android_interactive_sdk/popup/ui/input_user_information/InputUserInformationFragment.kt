/*
 * Collects a receiver's name, phone number and a city, district and ward choice through five
 * option rows, then saves that address for a customer through the activity-scoped view model.
 * Tapping a row opens a text dialog or an address picker via AdsInteractiveNavigation, and their
 * answers return as fragment results that update the current* fields, rebind the rows with new
 * display text and re-check the confirm button. On confirm, a stored user with a uid gets the
 * address added directly; otherwise the phone is looked up first and, on success, the click is
 * replayed. A successful add stores the response in the view model, posts a result under
 * keyRequest and pops this screen.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.input_user_information

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.databinding.FragmentInputUserInformationBinding
import com.torratia.haint.android_interactive_sdk.popup.AdsInteractiveNavigation
import com.torratia.haint.android_interactive_sdk.popup.SharedPreferencesProxy
import com.torratia.haint.android_interactive_sdk.popup.model.OptionInputInformation
import com.torratia.haint.android_interactive_sdk.popup.model.UserInformation
import com.torratia.haint.android_interactive_sdk.popup.remote.response.AddAddressCustomerResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckCustomerResponse
import com.torratia.haint.android_interactive_sdk.popup.ui.IEventListener
import com.torratia.haint.android_interactive_sdk.popup.ui.input_user_information.adapter.OptionInputInformationAdapter
import com.torratia.haint.android_interactive_sdk.popup.utils.ResourceProxy
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils.hide
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils.isEnableState
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils.logData
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils.setDisableState
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils.setEnableState
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils.setTextColorWithState
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils.show
import com.torratia.haint.android_interactive_sdk.popup.utils.dialog.InputTextDialog
import com.torratia.haint.android_interactive_sdk.popup.view_model.AdsInteractiveViewModel

/**
 * Create it through newInstances so keyRequest is also kept in the arguments and can be read back
 * when the framework recreates the fragment.
 */
class InputUserInformationFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Network callbacks observe with
     * viewLifecycleOwner, so they stop before binding would fail its checkNotNull.
     */
    private var _binding: FragmentInputUserInformationBinding? = null
    private val binding get() = checkNotNull(_binding)
    /**
     * Assigned in onViewCreated. It is scoped to the activity, so userInformation and the saved
     * address are shared with other fragments of the same activity.
     */
    private lateinit var adsInteractiveViewModel: AdsInteractiveViewModel

    /**
     * Built on first access with the context at that moment; when detached, the labels fall back
     * to "" or null. Handlers find rows by id, not position, so order only decides which row gets
     * initial focus (row 0, the name).
     */
    private val dataOptions: List<OptionInputInformation> by lazy {
        arrayListOf<OptionInputInformation>().apply {
            add(OptionInputInformation(OptionInputInformation.OptionInputInformationId.UserName,
                context?.getString(R.string.text_receiver_name) ?: "",
                null,
                OptionInputInformation.OptionInputDirectType.OptionInputText,
                R.drawable.ic_person))

            add(OptionInputInformation(OptionInputInformation.OptionInputInformationId.UserPhone,
                context?.getString(R.string.text_receiver_phone) ?: "",
                null,
                OptionInputInformation.OptionInputDirectType.OptionInputText,
                R.drawable.ic_phone))

            add(OptionInputInformation(OptionInputInformation.OptionInputInformationId.SelectCity,
                context?.getString(R.string.text_city),
                null,
                OptionInputInformation.OptionInputDirectType.OptionSelect))

            add(OptionInputInformation(OptionInputInformation.OptionInputInformationId.SelectDistrict,
                context?.getString(R.string.text_district),
                null,
                OptionInputInformation.OptionInputDirectType.OptionSelect))

            add(OptionInputInformation(OptionInputInformation.OptionInputInformationId.SelectWard,
                context?.getString(R.string.text_ward),
                null,
                OptionInputInformation.OptionInputDirectType.OptionSelect))
        }
    }

    /**
     * Lives as long as the fragment, not its view, so edited rows survive the view being destroyed
     * and recreated on back navigation.
     */
    private val optionInputInformationAdapter: OptionInputInformationAdapter by lazy {
        OptionInputInformationAdapter()
    }

    /**
     * An empty string means "not set yet". Both the enable check and the click handler require all
     * five values to be non-empty.
     */
    private var currentUserName: String = ""
    private var currentUserPhone: String = ""
    /**
     * City, district and ward ids form a chain: changing a parent clears the ids below it.
     */
    private var currentCityId: String = ""
    private var currentDistrictId: String = ""
    private var currentWardId: String = ""
    private var keyRequest: String = ""

    companion object {
        /**
         * Sets both the field and the argument. onViewCreated prefers the argument, so the key
         * survives recreation through the no-arg constructor.
         */
        fun newInstances(keyRequest: String): InputUserInformationFragment {
            return InputUserInformationFragment().apply {
                this.keyRequest = keyRequest
                arguments = bundleOf("KEY_REQUEST_ARG" to keyRequest)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentInputUserInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyRequest = arguments?.getString("KEY_REQUEST_ARG") ?: keyRequest
        // Uses the activity as owner, so every fragment calling this gets the same
        // AdsInteractiveViewModel instance.
        adsInteractiveViewModel = ViewModelProvider(requireActivity(),
            SavedStateViewModelFactory(requireActivity().application,
                requireActivity())).get(AdsInteractiveViewModel::class.java)
        // The view and result listeners are bound before the click listener. The click path reads
        // only fields, so both must be in place before the user can confirm.
        bindView()
        bindEventListener()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached first to stop it from keeping a
        // reference to the destroyed RecyclerView.
        _binding?.vgvOptionInput?.adapter = null
        super.onDestroyView()
        _binding = null
    }

    private fun bindView() {
        bindTitle()
        bindViewOptions()
        bindFragmentResultListener()
        bindButtonPositive()
    }

    private fun bindEventListener() {
        // The enabled-state check also guards the replayed click from checkCustomerSuccess. Trace:
        // no stored user, so checkCustomer(phone) runs; it succeeds with a uid and performClick
        // re-enters here, now taking the addCustomerAltInformation path.
        binding.btPositive.setOnClickListener {
            if (binding.btPositive.isEnableState() &&
                currentUserPhone.isNotEmpty() &&
                currentUserName.isNotEmpty() &&
                currentCityId.isNotEmpty() &&
                currentDistrictId.isNotEmpty() &&
                currentWardId.isNotEmpty()) {

                // With no userInformation, or one whose user lacks a uid, the customer must first
                // be resolved by phone.
                adsInteractiveViewModel.userInformation?.apply {
                    val uid: String = user?.uid ?: ""
                    if (uid.isNotEmpty()) {
                        addCustomerAltInformation(uid,
                            currentUserName,
                            currentUserPhone,
                            currentCityId,
                            currentDistrictId,
                            currentWardId)
                    } else {
                        checkCustomer(currentUserPhone)
                    }

                } ?: kotlin.run {
                    checkCustomer(currentUserPhone)
                }

            }
        }
    }

    private fun bindViewOptions() {
        binding.vgvOptionInput.apply {
            setSaveChildrenPolicy(2)
            setSmoothScrollSpeedFactor(3.0f)
            setSmoothScrollMaxPendingMoves(1)
            windowAlignment = 3
            setGravity(Gravity.START)
            adapter = optionInputInformationAdapter
        }

        optionInputInformationAdapter.apply {
            eventListener = object : IEventListener<OptionInputInformation>() {
                override fun onClickedItem(position: Int,
                                           data: OptionInputInformation,
                                           holder: RecyclerView.ViewHolder?) {
                    "optionInputInformationAdapter.eventListener $data".logData()
                    when (data.id) {
                        // The city picker gets no parent id and the current city id, which may be
                        // empty, as the preselection.
                        OptionInputInformation.OptionInputInformationId.SelectCity -> {
                            AdsInteractiveNavigation.getInstance()
                                .navigateToSelectAddressFragment("city",
                                    "",
                                    currentCityId)
                        }

                        OptionInputInformation.OptionInputInformationId.SelectDistrict -> {
                            // The district picker needs a parent city id, so the tap is silently
                            // ignored until a city is chosen. The ward row works the same way with
                            // the district.
                            if (currentCityId.isNotEmpty()) {
                                AdsInteractiveNavigation.getInstance()
                                    .navigateToSelectAddressFragment("district",
                                        currentCityId,
                                        currentDistrictId)
                            }
                        }

                        OptionInputInformation.OptionInputInformationId.SelectWard -> {
                            if (currentDistrictId.isNotEmpty()) {
                                AdsInteractiveNavigation.getInstance()
                                    .navigateToSelectAddressFragment("ward",
                                        currentDistrictId,
                                        currentWardId)
                            }
                        }

                        OptionInputInformation.OptionInputInformationId.UserPhone -> {
                            // The dialog is prefilled with the row's current text; the edited
                            // value returns through INPUT_EDIT_TEXT_REQUEST_KEY.
                            showDialogInputText(InputTextDialog.INPUT_TEXT_DIALOG_TYPE_NUMBER_PHONE, data)
                        }

                        OptionInputInformation.OptionInputInformationId.UserName -> {
                            showDialogInputText(InputTextDialog.INPUT_TEXT_DIALOG_TYPE_USER_NAME, data)
                        }
                    }
                }
            }
        }

        // Rows are seeded only on the first view; after recreation the retained adapter already
        // holds the user's edits, which must not be reset.
        if (optionInputInformationAdapter.data().isEmpty()) {
            // Once bound, focus moves to the list and its first row is selected.
            optionInputInformationAdapter.bind(dataOptions) {
                binding.vgvOptionInput.apply {
                    requestFocus()
                    setSelectedPosition(0)
                }
            }
            binding.btPositive.setDisableState()
        }
    }

    private fun bindFragmentResultListener() {
        // Registered with the fragment as lifecycle owner on every onViewCreated; a new
        // registration for the same key replaces the old one. Results arrive while the picker is
        // on top and are delivered when this fragment is started again.
        setFragmentResultListener("INPUT_USER_ADDRESS_REQUEST_KEY") { _, bundleData ->
            bundleData.getBundle("INPUT_USER_ADDRESS_BUNDLE_KEY").apply {
                this?.apply {
                    val type = getString("INPUT_USER_ADDRESS_TYPE_KEY")
                    // A missing id reads as "", which clears that level and leaves the button
                    // disabled.
                    val id: String = getString("INPUT_USER_ADDRESS_SELECT_ID_KEY", "")
                    val name: String = getString("INPUT_USER_ADDRESS_SELECT_NAME_KEY", "")
                    when (type) {
                        "city" -> {
                            // Picking the same city again changes nothing, so district and ward
                            // are kept. A different city, e.g. from A to B, clears both child ids
                            // and their row text, because they belonged to A.
                            if (currentCityId != id) {
                                currentCityId = id

                                currentDistrictId = ""
                                currentWardId = ""
                                optionInputInformationAdapter.apply {
                                    // Rows are copied so the objects the adapter already holds are
                                    // not changed before bind gets the new list.
                                    val newData = data().map {
                                        it.copy()
                                    }
                                    newData.find {
                                        it.id == OptionInputInformation.OptionInputInformationId.SelectCity
                                    }?.apply {
                                        this.name = name
                                    }

                                    newData.find {
                                        it.id == OptionInputInformation.OptionInputInformationId.SelectDistrict
                                    }?.apply {
                                        this.name = ""
                                    }

                                    newData.find {
                                        it.id == OptionInputInformation.OptionInputInformationId.SelectWard
                                    }?.apply {
                                        this.name = ""
                                    }

                                    bind(newData)
                                }
                            }

                            // Runs even when nothing changed, so the button and focus always match
                            // the current fields.
                            checkEnablePositiveButton()
                        }

                        "district" -> {
                            // A new district clears only the ward; the city is kept.
                            if (currentDistrictId != id) {
                                currentDistrictId = id

                                currentWardId = ""
                                optionInputInformationAdapter.apply {
                                    val newData = data().map {
                                        it.copy()
                                    }
                                    val newItem = newData.find {
                                        it.id == OptionInputInformation.OptionInputInformationId.SelectDistrict
                                    }
                                    newItem?.apply {
                                        this.name = name
                                    }

                                    newData.find {
                                        it.id == OptionInputInformation.OptionInputInformationId.SelectWard
                                    }?.apply {
                                        this.name = ""
                                    }

                                    bind(newData)
                                }
                            }

                            checkEnablePositiveButton()
                        }

                        "ward" -> {
                            // A ward has no children, so only its own row text changes.
                            if (currentWardId != id) {
                                currentWardId = id

                                optionInputInformationAdapter.apply {
                                    val newData = data().map {
                                        it.copy()
                                    }
                                    newData.find {
                                        it.id == OptionInputInformation.OptionInputInformationId.SelectWard
                                    }?.apply {
                                        this.name = name
                                    }

                                    bind(newData)
                                }
                            }

                            checkEnablePositiveButton()
                        }
                    }
                }
            }

        }


        setFragmentResultListener("INPUT_EDIT_TEXT_REQUEST_KEY") { _, bundleData ->
            bundleData.getBundle("INPUT_EDIT_TEXT_BUNDLE_KEY").apply {
                this?.apply {
                    // Any type other than the two below, including the -1 default, is ignored.
                    val type = getInt("INPUT_EDIT_TEXT_TYPE_KEY", -1)
                    val newValue: String =
                        getString("INPUT_EDIT_TEXT_VALUE_KEY", "")
                    when (type) {
                        InputTextDialog.INPUT_TEXT_DIALOG_TYPE_USER_NAME -> {
                            // Stored even when empty, so clearing the name in the dialog disables
                            // the button again.
                            currentUserName = newValue
                            optionInputInformationAdapter.apply {
                                val newData = data().map {
                                    it.copy()
                                }
                                newData.find {
                                    it.id == OptionInputInformation.OptionInputInformationId.UserName
                                }?.apply {
                                    this.name = newValue
                                }

                                bind(newData)
                            }

                            checkEnablePositiveButton()
                        }

                        InputTextDialog.INPUT_TEXT_DIALOG_TYPE_NUMBER_PHONE -> {
                            currentUserPhone = newValue
                            optionInputInformationAdapter.apply {
                                val newData = data().map {
                                    it.copy()
                                }
                                newData.find {
                                    it.id == OptionInputInformation.OptionInputInformationId.UserPhone
                                }?.apply {
                                    this.name = newValue
                                }

                                bind(newData)
                            }

                            checkEnablePositiveButton()
                        }
                    }
                }
            }

        }
    }

    private fun bindTitle() {
        context?.let { context ->
            binding.tvTitle.apply {
                // The title comes from shared preferences, falling back to the built-in quick-buy
                // text when the key is absent.
                text = SharedPreferencesProxy.getInstance(context).getString("quickpay_title",
                    context.getString(R.string.text_quick_buy))
                show()
            }
        }
    }

    private fun bindButtonPositive() {
        context?.let { context ->
            binding.btPositive.apply {
                // The button label comes from preferences the same way, with the built-in continue
                // text as fallback.
                text = SharedPreferencesProxy.getInstance(context).getString("confirm_button_name",
                    context.getString(R.string.text_continue))
                show()
            }
        }
        binding.btPositive.setTextColorWithState()
        // Run at the end of bindView, so on a recreated view the button is restored from the
        // retained fields rather than staying disabled.
        checkEnablePositiveButton()
    }

    /**
     * Same five-field condition as the click handler. When incomplete, focus also returns to the
     * option list.
     */
    private fun checkEnablePositiveButton() {
        if (currentUserName.isNotEmpty() && currentUserPhone.isNotEmpty() && currentCityId.isNotEmpty()
            && currentDistrictId.isNotEmpty() && currentWardId.isNotEmpty()){

            binding.btPositive.setEnableState()

        } else {
            binding.vgvOptionInput.requestFocus()
            binding.btPositive.setDisableState()
        }
    }

    /**
     * The view model passes back an observable, which is watched with viewLifecycleOwner.
     * ResourceProxy sends loading, error and server data to the lambdas below. Only statusCode 200
     * counts as found; any other code or error shows a floating message.
     */
    private fun checkCustomer(phone: String) {
        adsInteractiveViewModel.apply {
            checkCustomer(phone,
                "",
                "",
                {
                    it.observe(viewLifecycleOwner) { resource ->
                        ResourceProxy(resource,
                            onErrorFunc = { message ->
                                hideProgress()
                                checkCustomerFailed(message)
                                "onErrorFunc -> $message".logData()
                            },
                            onLoadingFunc = {
                                showProgress()
                                "onLoadingFunc".logData()
                            },
                            onLoadingForValueFunc = { },
                            onUpdateLoadingDataFunc = { },
                            onServerDataFunc = { data ->
                                hideProgress()
                                if (data.statusCode == 200) {
                                    checkCustomerSuccess(data.user)
                                } else {
                                    checkCustomerFailed(getString(R.string.error_message_default))
                                }
                                "onServerDataFunc -> $data".logData()
                            },
                            customProcessData = { })
                            .process()
                    }
                },
                viewLifecycleOwner)
        }
    }

    /**
     * Called only with a known uid. Success needs statusCode 200 and a non-empty altInfo list in
     * the returned user; otherwise the server message, or the default error when it is null or
     * empty, is shown.
     */
    private fun addCustomerAltInformation(uid: String,
                                          customerName: String,
                                          phoneNumber: String,
                                          cityId: String,
                                          districtId: String,
                                          wardId: String) {
        adsInteractiveViewModel.apply {
            addCustomerAltInformation(uid,
                customerName,
                phoneNumber,
                cityId,
                districtId,
                wardId,
                {
                    it.observe(viewLifecycleOwner) { resource ->
                        ResourceProxy(resource,
                            onErrorFunc = { message ->
                                hideProgress()
                                addCustomerAltInformationFail(message)
                                "onErrorFunc -> $message".logData()
                            },
                            onLoadingFunc = {
                                showProgress()
                                "onLoadingFunc".logData()
                            },
                            onLoadingForValueFunc = { },
                            onUpdateLoadingDataFunc = { },
                            onServerDataFunc = { data ->
                                hideProgress()
                                if (data.statusCode == 200 && data.user?.altInfo?.isNotEmpty() == true) {
                                    addCustomerAltInformationSuccess(data)
                                } else {
                                    // takeIf keeps the message only when it has text; e.g. a 200
                                    // response with empty altInfo and message "" shows the default
                                    // error.
                                    addCustomerAltInformationFail(data.message.takeIf {
                                        it.isNullOrEmpty().not()
                                    } ?: getString(R.string.error_message_default))
                                }
                                "onServerDataFunc -> $data".logData()
                            },
                            customProcessData = { })
                            .process()
                    }
                },
                viewLifecycleOwner)
        }
    }

    private fun showProgress() {
        binding.pbLoading.root.show()
    }

    private fun hideProgress() {
        binding.pbLoading.root.hide()
    }

    /**
     * Merges the looked-up user into the shared userInformation, creating it if absent. A null
     * user is stored as an empty User(), so later clicks still take the lookup path.
     */
    private fun checkCustomerSuccess(user: CheckCustomerResponse.User?) {
        adsInteractiveViewModel.userInformation?.apply {
            userNameProfileFromApp = user?.customerName ?: ""
            userPhoneProfileFromApp = user?.phoneNumber ?: ""
            // Inside apply, the parameter user shadows the receiver's property, so this.user is
            // needed to assign the property.
            this.user = user ?: CheckCustomerResponse.User()
        } ?: kotlin.run {
            adsInteractiveViewModel.userInformation = UserInformation(
                userNameProfileFromApp = user?.customerName ?: "",
                userPhoneProfileFromApp = user?.phoneNumber ?: "",
                user = user ?: CheckCustomerResponse.User())
        }

        // This re-enters the click handler, which proceeds only while the button is still enabled
        // and all five fields are set. A looked-up user without uid is reported as a failure, so
        // the lookup does not repeat.
        if (user?.uid.isNullOrEmpty()) {
            checkCustomerFailed(getString(R.string.error_message_default))
        } else {
            binding.btPositive.performClick()
        }
    }

    /**
     * Stores the alt info and selected address id for other screens. The result is posted under
     * keyRequest before popping, so the caller's listener gets ADD_ADDRESS_DATA_KEY = true once it
     * is shown again.
     */
    private fun addCustomerAltInformationSuccess(addAddressCustomerResponse: AddAddressCustomerResponse) {
        adsInteractiveViewModel.userAltInformation = addAddressCustomerResponse.user?.altInfo

        adsInteractiveViewModel.addressIdSelected = addAddressCustomerResponse.addressId

        setFragmentResult(keyRequest,
            bundleOf("ADD_ADDRESS_DATA_KEY" to true))
        AdsInteractiveNavigation.getInstance().popCurrentBackStack()

    }

    /**
     * Does nothing when the fragment is no longer attached.
     */
    private fun addCustomerAltInformationFail(message: String) {
        context?.apply {
            AdsInteractiveNavigation.getInstance()
                .showMessageFloating(getString(R.string.text_title_notification),
                    message)
        }
    }

    /**
     * Same floating message as the add failure, used for lookup errors and users without a uid.
     */
    private fun checkCustomerFailed(message: String) {
        context?.apply {
            AdsInteractiveNavigation.getInstance()
                .showMessageFloating(getString(R.string.text_title_notification),
                    message)
        }
    }

    /**
     * A row with null text opens the dialog empty.
     */
    private fun showDialogInputText(type: Int,
                                    optionInputInformation: OptionInputInformation) {

        AdsInteractiveNavigation.getInstance().navigateToInputTextDialogFragment(type,
            optionInputInformation.name ?: "")
    }
}
