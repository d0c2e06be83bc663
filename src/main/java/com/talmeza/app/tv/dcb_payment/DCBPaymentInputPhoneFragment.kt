/*
 * Collects a phone number, a package plan and a carrier partner on a TV screen, then requests a
 * one-time password and opens DCBPaymentInputOtpFragment. After the view exists, the fragment
 * builds the adapters and the activity-scoped view model, reads its arguments and wires up
 * listeners; it then asks the view model for plans and partners. The response fills the two lists
 * and the selected-* fields, which the adapter click listeners, updatePlanView, updatePartnerView
 * and createOtp all read and overwrite. Each selector row opens a one-column grid that closes on
 * back, left or item click. The pay button checks the input and starts createOtp, whose success
 * result is passed on in a Bundle.
 */
package com.talmeza.app.tv.dcb_payment

import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

import com.talmeza.app.tv.R
import com.talmeza.app.tv.dcb_payment.adapter.DCBPackagePlanAdapter
import com.talmeza.app.tv.dcb_payment.adapter.DCBPhonePartnerAdapter
import com.talmeza.app.tv.dcb_payment.callback.OnDCBEventsListener
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.DCBPackagePlan
import com.talmeza.modules.core.model.DCBPhonePartner
import com.talmeza.modules.core.remote.body.DCBCreateOtp
import com.talmeza.modules.core.remote.body.DCBPackageOtp
import com.talmeza.modules.core.remote.response.DCBCreateOtpResponse
import com.talmeza.modules.core.remote.response.DCBPackageOtpResponse


/**
 * Every view property below runs requireView().findViewById on each read, so it may only be used
 * between onViewCreated and onDestroyView; requireView throws outside that window.
 * dismissLoadingDialog, trackingControl and the onErrorRequired… handlers are used here without
 * being declared in this class.
 */
class DCBPaymentInputPhoneFragment : DCBBaseFragment() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val v_package_plan: android.view.View get() = requireView().findViewById(R.id.v_package_plan)
    val v_phone_partner: android.view.View get() = requireView().findViewById(R.id.v_phone_partner)
    val bt_pay: androidx.appcompat.widget.AppCompatButton get() = requireView().findViewById(R.id.bt_pay)
    val vgv_package_plan: com.talmeza.app.tv.view.CustomVerticalGridView get() = requireView().findViewById(R.id.vgv_package_plan)
    val vgv_phone_partner: com.talmeza.app.tv.view.CustomVerticalGridView get() = requireView().findViewById(R.id.vgv_phone_partner)
    val et_phone: com.talmeza.app.tv.view.CustomEditTextV2 get() = requireView().findViewById(R.id.et_phone)
    val tv_plan_name: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_plan_name)
    val tv_plan_price: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_plan_price)
    val tv_phone_partner_name: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_phone_partner_name)
    val bad_keyboard: com.talmeza.app.tv.view.BADKeyboardV2 get() = requireView().findViewById(R.id.bad_keyboard)
    val nsv_dcb_root: android.widget.ScrollView get() = requireView().findViewById(R.id.nsv_dcb_root)
    val cl_dcb_root: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.cl_dcb_root)
    val tv_error: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_error)
    val tv_message: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_message)
    val tv_plan_info: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_plan_info)

    /**
     * The lateinit fields are assigned in initComponents; reading them before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferencesProxy: SharedPreferencesProxy
    private lateinit var dcbPaymentViewModel: DCBPaymentViewModel
    private lateinit var componentsOnKeyListener: ComponentsOnKeyListener
    private lateinit var componentsListener: ComponentsListener
    private lateinit var dcbPhonePartnerAdapter: DCBPhonePartnerAdapter
    private lateinit var dcbPackagePlanAdapter: DCBPackagePlanAdapter
    /**
     * Set from outside through setEventsListener; every call goes through ?., so a null listener
     * silently drops the events.
     */
    private var eventsListener: OnDCBEventsListener? = null

    /**
     * Replaced as a whole by each successful package response. While a list is empty, clicking its
     * selector row sends the request again instead of opening an empty grid.
     */
    private var packagePlans: List<DCBPackagePlan> = emptyList()
    private var phonePartners: List<DCBPhonePartner> = emptyList()

    /**
     * Positions into packagePlans and phonePartners, used to highlight the adapter row and to
     * scroll the grid when it opens.
     */
    private var selectedPlanIndex: Int = 0
    private var selectedPartnerIndex: Int = 0

    /**
     * When either the name or the price is empty, updatePlanView falls back to the first plan.
     * After that, plans are matched by name only.
     */
    private var selectedPlanName: String = ""
    private var selectedPlanPrice: String = ""
    /**
     * The partner returned with the package response. Choosing this partner in the grid refills
     * the stored phone; any other partner clears the input.
     */
    private var savedPartnerId: String = ""
    private var selectedPlanId: String = ""
    /**
     * Starts from the "planType" argument, which is sent in the package request, and is later
     * overwritten by the chosen plan.
     */
    private var selectedPlanType: String = ""
    private var selectedPlanDate: String = ""
    private var packageType: String = ""
    private var packageSource: String = ""
    /**
     * The partner sent with createOtp. It is left empty until a response or a click sets it, so
     * updatePartnerView can pick a default.
     */
    private var selectedPartnerId: String = ""
    /**
     * Becomes true only after a successful createOtp. From then on, reloads keep the user's
     * partner and updatePhoneInput no longer overwrites the typed number.
     */
    private var phoneSaved: Boolean = false
    private var phoneEditable: Boolean = false

    /**
     * Read from shared preferences. It is sent in the package request, filled into the input and
     * shown in the message.
     */
    private var userPhone: String = ""
    /**
     * Sent in the request as the text "true" or "false".
     */
    private var isDrm: Boolean = false

    /**
     * Passes attachToRoot false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dcb_payment_input_phone, container, false)
    }

    /**
     * initComponents must run first: it creates the view model and adapters that initEventListener
     * dereferences.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Init components
        initComponents()

        //Read data from arguments
        readArguments()

        //Init event listener for event
        initEventListener()
    }

    /**
     * Runs after onViewCreated, so the request already sees the argument values and the created
     * adapters.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //Load package plans
        getPackagePlan()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Prepares the stored phone, the view model, the listeners and both dropdown grids. It leaves
     * the phone input cleared until plan data arrives.
     */
    private fun initComponents() {
        // During onViewCreated the fragment is attached, so context and activity are non-null for
        // these !! operators.
        sharedPreferencesProxy = SharedPreferencesProxy.getInstance(context?.applicationContext!!)
        // getString may return null for a stored null value, so null is turned into an empty
        // string.
        userPhone = sharedPreferencesProxy.preferences.getString("UserPhone", "").let { phone ->
            if (phone == null) "" else phone
        }

        //Init ViewModel
        val applicationViewModelStoreOwner = activity!!
        // Scoped to the activity, so any fragment asking the same activity for DCBPaymentViewModel
        // gets the same instance.
        dcbPaymentViewModel = ViewModelProvider(applicationViewModelStoreOwner,
            SavedStateViewModelFactory(applicationViewModelStoreOwner.application, applicationViewModelStoreOwner)).get(DCBPaymentViewModel::class.java)

        componentsListener = ComponentsListener()
        componentsOnKeyListener = ComponentsOnKeyListener()

        //Init adapter for vertical grid view
        dcbPackagePlanAdapter = DCBPackagePlanAdapter(context!!)
        dcbPhonePartnerAdapter = DCBPhonePartnerAdapter(context!!)

        //Init default view
        vgv_package_plan?.setGravity(Gravity.CENTER)
        vgv_package_plan?.setNumColumns(1)
        vgv_package_plan?.setAdapter(dcbPackagePlanAdapter)
        // While the grid is open, back closes it, returns focus to its selector row and reports
        // the key as handled. When the grid is closed, it returns false and the key stays
        // unhandled.
        vgv_package_plan?.onKeyBackToOtherViewFunc = {
            if (vgv_package_plan?.visibility == View.VISIBLE) {
                vgv_package_plan?.visibility = View.GONE
                v_package_plan?.requestFocus()
                true
            } else {
                false
            }
        }
        // Left closes the open grid without moving focus, unlike the back handler.
        vgv_package_plan?.onKeyLeftFunc = {
            if (vgv_package_plan?.visibility == View.VISIBLE) {
                vgv_package_plan?.visibility = View.GONE
                true
            } else {
                false
            }
        }
        // Right is always reported as handled, so focus cannot leave the list sideways.
        vgv_package_plan?.onKeyRightToNextItemFunc = { true }

        // The partner grid gets the same single-column setup and the same back, left and right
        // rules as the plan grid.
        vgv_phone_partner?.setGravity(Gravity.CENTER)
        vgv_phone_partner?.setNumColumns(1)
        vgv_phone_partner?.setAdapter(dcbPhonePartnerAdapter)
        vgv_phone_partner?.onKeyBackToOtherViewFunc = {
            if (vgv_phone_partner?.visibility == View.VISIBLE) {
                vgv_phone_partner?.visibility = View.GONE
                v_phone_partner?.requestFocus()
                true
            } else {
                false
            }
        }
        vgv_phone_partner?.onKeyLeftFunc = {
            if (vgv_phone_partner?.visibility == View.VISIBLE) {
                vgv_phone_partner?.visibility = View.GONE
                true
            } else {
                false
            }
        }
        vgv_phone_partner?.onKeyRightToNextItemFunc = { true }

        et_phone?.sendText("0", 0, true, false)
        // Clears the input and dims the hint before any response has arrived.
        updatePhoneInput(false)
    }

    /**
     * Needs the adapters from initComponents. Hooks item clicks, the on-screen keyboard and the
     * click and key listeners that are shared by id.
     */
    private fun initEventListener() {
        dcbPackagePlanAdapter.listener = (object : OnItemClickedListener<DCBPackagePlan> {
            override fun onItemClicked(position: Int, data: DCBPackagePlan?) {
                // A null item is ignored, which leaves the current selection unchanged.
                data ?: return
                selectedPlanIndex = position
                selectedPlanId = data.planId
                selectedPlanType = data.planType
                selectedPlanDate = data.value
                // selectedPlanPrice is not updated here. Because it is non-empty after the first
                // load, a later reload still keeps this plan, since matching is done by name.
                selectedPlanName = data.planName
                dcbPackagePlanAdapter.selectPosition(selectedPlanIndex)
                tv_plan_name?.text = data.planName
                tv_plan_price?.text = data.price
                // Closing the grid and refocusing the row gives the user back the selector row
                // that opened it.
                vgv_package_plan?.visibility = View.GONE
                v_package_plan?.requestFocus()
            }
        })

        // Records the chosen partner, closes the grid and decides whether the stored phone is
        // filled in.
        dcbPhonePartnerAdapter.itemClickListener = (object : OnItemClickedListener<DCBPhonePartner> {
            override fun onItemClicked(position: Int, data: DCBPhonePartner?) {
                data ?: return
                selectedPartnerIndex = position
                selectedPartnerId = data.dcbPartner
                dcbPhonePartnerAdapter.setSelectedPosition(selectedPartnerIndex)
                tv_phone_partner_name?.text = data.dcbPartnerName
                vgv_phone_partner?.visibility = View.GONE
                v_phone_partner?.requestFocus()
                // The saved phone is only filled in for the partner it was saved with
                if (selectedPartnerId == savedPartnerId) {
                    updatePhoneInput()
                } else {
                    updatePhoneInput(false)
                }
            }
        })

        // The callbacks given here only click or focus the pay button, refocus the input, or
        // notify eventsListener and deselect the input. bindKeyboard decides which keyboard event
        // fires each one.
        et_phone?.bindKeyboard(
            bad_keyboard, nsv_dcb_root, cl_dcb_root,
            {
                bt_pay?.performClick()
            },
            {
                bt_pay?.requestFocus()
                et_phone?.isSelected = false
            }, {
                et_phone?.requestFocus()
            }, {
                eventsListener?.onDCBEvent()
                et_phone?.isSelected = false
            },
            {
                eventsListener?.onDCBEvent()
                et_phone?.isSelected = false
            }, {}, "0", false
        )

        et_phone?.sendText("0", 0, true, phoneEditable)
        et_phone?.setOnKeyListener(componentsOnKeyListener)
        // Each edit hides any earlier error message.
        et_phone?.addTextChangedListener(EditTextTextWatcher(et_phone))

        // The two selector rows and the pay button share one click listener and one key listener,
        // which branch on the view id.
        v_package_plan?.setOnClickListener(componentsListener)
        v_package_plan?.setOnKeyListener(componentsOnKeyListener)

        v_phone_partner?.setOnClickListener(componentsListener)
        v_phone_partner?.setOnKeyListener(componentsOnKeyListener)

        bt_pay?.setOnClickListener(componentsListener)
        bt_pay?.setOnKeyListener(componentsOnKeyListener)
    }

    /**
     * With no arguments bundle, the fields keep their empty or false defaults. These values are
     * read again when getPackagePlan builds the request.
     */
    private fun readArguments() {
        arguments?.let {
            packageType = it.getString("packageType", "") ?: ""
            selectedPlanType = it.getString("planType", "") ?: ""
            packageSource = it.getString("PackageFromSource", "") ?: ""
            isDrm = it.getBoolean("isDrm", false)
            it.getString("gatewayName", "")
        }
    }

    private fun getPackagePlan() {
        // Captured by the callbacks so each log line shows the milliseconds since the request was
        // sent.
        var requestTime = 0L
        // Only msgCode "success" counts as success. Any other code shows the server's msgContent,
        // and a null body shows a generic error. Because it can run from more than one callback,
        // it replaces all state from the response instead of adding to it.
        val todoWhenSucceed: (result: DCBPackageOtpResponse?) -> Unit = {
            if (it != null) {
                if (it.msgCode == "success") {
                    packagePlans = it.msgData.plans
                    phonePartners = it.msgData.issuerServices
                    // Before an OTP has been created, the server's partner becomes the selection.
                    // Afterwards, the user's choice is kept.
                    if (!phoneSaved) {
                        selectedPartnerId = it.msgData.dcbPartner
                    }
                    savedPartnerId = it.msgData.dcbPartner
                    // The views are updated before the adapters because updatePlanView and
                    // updatePartnerView compute the indexes that selectPosition and
                    // setSelectedPosition receive next.
                    updatePlanView()
                    updatePartnerView()
                    dcbPackagePlanAdapter.selectPosition(selectedPlanIndex)
                    // Passes a new mutable copy each time, so the adapter never gets the
                    // fragment's own list instance.
                    dcbPackagePlanAdapter.submitList(packagePlans.toMutableList())
                    dcbPhonePartnerAdapter.setSelectedPosition(selectedPartnerIndex)
                    dcbPhonePartnerAdapter.submitList(phonePartners.toMutableList())
                    // Called after packagePlans is set, so the plan info line depends on this
                    // response.
                    showMessage()
                } else {
                    tv_error?.text = it.msgContent
                    tv_error?.visibility = View.VISIBLE
                }
            } else {
                tv_error?.text = resources.getString(R.string.error_not_found_data)
                tv_error?.visibility = View.VISIBLE
            }
        }

        requestTime = System.currentTimeMillis()
        // The argument order follows the DCBPackageOtp constructor: plan type, package type,
        // phone, DRM flag, source.
        val dcbPackageOtp : DCBPackageOtp = DCBPackageOtp(selectedPlanType, packageType, userPhone, isDrm.toString(), packageSource)

        dcbPaymentViewModel.requestPackageOtp(dcbPackageOtp, { structures: LiveData<Resource<DCBPackageOtpResponse>> ->
            structures.observe(this, Observer<Resource<DCBPackageOtpResponse>> { resource ->
                ResourceProxy(resource,
                    {
                        dismissLoadingDialog()
                    }, { message, s ->
                        dismissLoadingDialog()
                        onErrorRequiredLoginFuncGeneral.invoke(message, s)
                    }, { message, json ->
                        dismissLoadingDialog()
                        onErrorRequiredVipUserFuncGeneral.invoke(message, json, true)
                    }, {
                    }, {
                        todoWhenSucceed(it)

                        Log.d("HBAD-Timing", "Time onFastAccessDataFunc getPackagePlanOtpByDCB: ${System.currentTimeMillis() - requestTime}, $it")
                    }, {
                        todoWhenSucceed(it)

                        Log.d("HBAD-Timing", "Time onCachedDataFunc getPackagePlanOtpByDCB: ${System.currentTimeMillis() - requestTime}, $it")
                    }, {
                        todoWhenSucceed(it)

                        Log.d("HBAD-Timing", "Time onServerDataFunc getPackagePlanOtpByDCB: ${System.currentTimeMillis() - requestTime}, $it")
                    }, {
                        Log.d("HBAD-Timing", "Time onServerDataNotChangeFunc getPackagePlanOtpByDCB: ${System.currentTimeMillis() - requestTime}, $it")
                    }
                ).dispatch()
            })
        }, this)
    }

    /**
     * Blanks both labels first, so an empty plan list leaves them blank. Otherwise it finds the
     * plan whose name equals selectedPlanName. For example, with plans [Basic, Premium] and no
     * earlier choice, Basic is taken and the index becomes 0. After the user picks Premium, a
     * reload finds index 1. If no name matches, the labels stay blank and the index stays
     * unchanged.
     */
    private fun updatePlanView() {
        tv_plan_name?.text = ""
        tv_plan_price?.text = ""
        if (packagePlans.isEmpty()) {
            return
        }
        if (selectedPlanName == "" || selectedPlanPrice == "") {
            selectedPlanName = packagePlans[0].planName
            selectedPlanPrice = packagePlans[0].price
            selectedPlanType = packagePlans[0].planType
            selectedPlanId = packagePlans[0].planId
        }
        for (i: Int in 0 until packagePlans.size) {
            if (packagePlans[i].planName == selectedPlanName) {
                selectedPlanIndex = i
                tv_plan_name?.text = packagePlans[i].planName
                tv_plan_price?.text = packagePlans[i].price
                selectedPlanDate = packagePlans[i].value
                selectedPlanType =  packagePlans[i].planType
                selectedPlanId = packagePlans[i].planId
                break
            }
        }

        // Sized for every plan, even when no plan matched.
        adjustPlanListHeight(packagePlans.size)
    }

    /**
     * Blanks the label, defaults to the first partner when none is chosen, then matches by partner
     * id and fills the stored phone for the match. For example, with partners [A, B] and
     * selectedPartnerId "B", the index becomes 1 and the label shows B's name.
     */
    private fun updatePartnerView() {

        tv_phone_partner_name?.text = ""

        if (phonePartners.isEmpty()) {
            return
        }
        if (selectedPartnerId == "") {
            selectedPartnerId = phonePartners[0].dcbPartner
        }
        for (i: Int in 0 until phonePartners.size) {
            if (phonePartners[i].dcbPartner == selectedPartnerId) {
                selectedPartnerIndex = i
                tv_phone_partner_name?.text = phonePartners[i].dcbPartnerName
                updatePhoneInput()
                selectedPartnerId = phonePartners[i].dcbPartner
                break
            }
        }
        // If no id matched, the label is still empty, so it falls back to the first partner. In
        // that case selectedPartnerIndex and the phone input are left as they were.
        tv_phone_partner_name?.let {
            if (it.text != null && it.text.isEmpty()) {
                tv_phone_partner_name?.text = phonePartners[0].dcbPartnerName
                selectedPartnerId = phonePartners[0].dcbPartner
            }
        }
        adjustPartnerListHeight(phonePartners.size)
    }

    // Shows the stored phone number when saved is true, otherwise clears the input
    private fun updatePhoneInput(saved: Boolean = true) {
        if (saved) {
            // After a successful OTP request the typed number stays, so only the colour and the
            // focus change.
            if (!phoneSaved) {
                et_phone?.setText(userPhone)
            }
            et_phone?.setTextColor(resources.getColor(R.color.colorWhite))
            // Moves focus to pay, since the number is already filled in.
            bt_pay.requestFocus()
        } else {
            et_phone?.text?.clear()
            et_phone?.setHintTextColor(resources.getColor(R.color.colorWhite50Percent))
        }
        // Both branches close the on-screen keyboard.
        et_phone?.closeKeyboard()
    }

    /**
     * Sends phone, plan id and partner. On success it sets phoneSaved and opens the OTP step with
     * a Bundle built from the input, the labels and the selection fields. The host activity must
     * be a DCBActivity, because the cast throws otherwise.
     */
    private fun createOtp(phone: String, planId: String, dcbPartner: String) {
        var requestTime = 0L

        val todoWhenSucceed: (result: DCBCreateOtpResponse?) -> Unit = {
            if (it != null) {
                if (it.msgCode == "success") {
                    phoneSaved = true
                    val bundle = Bundle().apply {
                        // planName and planValue are taken from the visible label text, not from
                        // the plan list.
                        putString("PhoneNumber", et_phone?.text?.toString() ?: "")
                        putString("dcbPartner", selectedPartnerId)
                        putString("transId", it.msgData.transId)
                        putString("planName", tv_plan_name?.text?.toString() ?: "")
                        putString("planValue", tv_plan_price?.text?.toString() ?: "")
                        putString("planId", planId)
                        putString("planDate", selectedPlanDate)
                        putString("planType", selectedPlanType)
                    }
                    val _fragment = DCBPaymentInputOtpFragment()
                    // Passes the same listener on, so the OTP step reports to the same receiver as
                    // this one.
                    _fragment.setEventsListener(getEventsListener())
                    val dcbActivity = activity as DCBActivity
                    dcbActivity.showFragment(bundle, _fragment, true, false)
                } else {
                    tv_error?.text = it.msgContent
                    tv_error?.visibility = View.VISIBLE
                }
            } else {
                tv_error?.text = resources.getString(R.string.error_not_found_data)
                tv_error?.visibility = View.VISIBLE
            }
        }

        val dcbCreateOtp : DCBCreateOtp = DCBCreateOtp(phone, planId, dcbPartner)
        requestTime = System.currentTimeMillis()

        dcbPaymentViewModel.requestCreateOtp(dcbCreateOtp, { structures: LiveData<Resource<DCBCreateOtpResponse>> ->
            structures.observe(this, Observer<Resource<DCBCreateOtpResponse>> { resource ->
                ResourceProxy(resource,
                    {
                        dismissLoadingDialog()
                    }, { message, s ->
                        dismissLoadingDialog()
                        onErrorRequiredLoginFuncGeneral.invoke(message, s)
                    }, { message, json ->
                        dismissLoadingDialog()
                        onErrorRequiredVipUserFuncGeneral.invoke(message, json, true)
                    }, {
                    }, {
                        todoWhenSucceed(it)

                        Log.d("HBAD-Timing", "Time onFastAccessDataFunc createOtpByDCB: ${System.currentTimeMillis() - requestTime}, $it")
                    }, {
                        todoWhenSucceed(it)

                        Log.d("HBAD-Timing", "Time onCachedDataFunc createOtpByDCB: ${System.currentTimeMillis() - requestTime}, $it")
                    }, {
                        todoWhenSucceed(it)

                        Log.d("HBAD-Timing", "Time onServerDataFunc createOtpByDCB: ${System.currentTimeMillis() - requestTime}, $it")
                    }, {
                        Log.d("HBAD-Timing", "Time onServerDataNotChangeFunc createOtpByDCB: ${System.currentTimeMillis() - requestTime}, $it")
                    }
                ).dispatch()
            })
        }, this)
    }

    /**
     * An empty input gets focus and a sendText call. A filled input, for example a number kept
     * after the OTP step, sends focus to pay instead.
     */
    override fun onResume() {
        super.onResume()
        val phoneText = et_phone?.text?.toString()
        if (phoneText != null && phoneText.isEmpty()) {
            et_phone.requestFocus()
            et_phone?.sendText("1", 0, true, false)
        } else {
            bt_pay.requestFocus()
        }
    }

    /**
     * Appends userPhone after the description text, then colours it white. The span starts at the
     * first occurrence of userPhone in the full text and covers userPhone.length characters.
     */
    private fun showMessage() {
        val text = String.format("%s %s", resources.getString(R.string.text_payment_dcb_content_description), userPhone)
        val spannableString = SpannableStringBuilder(text)

        val index = text.indexOf(userPhone)
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorWhite)), index, index + userPhone.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        tv_message?.text = spannableString
        tv_message?.visibility = View.VISIBLE
        // The plan info line is only set when plans arrived, so it stays as it was for an empty
        // list.
        if (packagePlans.isNotEmpty()) {
            tv_plan_info?.text = resources.getString(R.string.text_payment_dcb_package_plan_info)
        }
    }

    /**
     * The height is the count times one item dimension in pixels, truncated. For example, 3 plans
     * with a 33.0 px dimension give 99 px.
     */
    private fun adjustPlanListHeight(planCount: Int) {
        val itemHeight: Float = resources.getDimension(R.dimen._22sdp)
        val totalHeight: Int = (planCount * itemHeight).toInt()
        vgv_package_plan?.layoutParams?.height = totalHeight
    }

    /**
     * Uses the same per-item dimension as the plan list.
     */
    private fun adjustPartnerListHeight(partnerCount: Int) {
        val itemHeight: Float = resources.getDimension(R.dimen._22sdp)
        val totalHeight: Int = (partnerCount * itemHeight).toInt()
        vgv_phone_partner?.layoutParams?.height = totalHeight
    }

    /**
     * Branches on the clicked view's id for the two selector rows and the pay button.
     */
    inner class ComponentsListener : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.v_package_plan -> {
                    // An empty list means nothing has loaded yet, so the request is sent again.
                    if (packagePlans.isEmpty()) {
                        getPackagePlan()
                    } else {
                        // Scrolls to the current selection before the grid is shown, then hands it
                        // focus. The handlers set in initComponents close it again.
                        vgv_package_plan?.setSelectedPositionSmooth(selectedPlanIndex)
                        vgv_package_plan?.setSelectedPosition(selectedPlanIndex)
                        vgv_package_plan?.visibility = View.VISIBLE
                        vgv_package_plan?.requestFocus()

                        trackingControl("ui", "v_package_plan", DCBPaymentInputPhoneFragment::class.java.simpleName)

                    }
                }
                R.id.v_phone_partner -> {
                    if (phonePartners.isEmpty()) {
                        getPackagePlan()
                    } else {
                        vgv_phone_partner?.setSelectedPositionSmooth(selectedPartnerIndex)
                        vgv_phone_partner?.setSelectedPosition(selectedPartnerIndex)
                        vgv_phone_partner?.visibility = View.VISIBLE
                        vgv_phone_partner?.requestFocus()

                        trackingControl("ui", "v_phone_partner", DCBPaymentInputPhoneFragment::class.java.simpleName)

                    }
                }
                // Hides the old error first, so only the result of this click is shown.
                R.id.bt_pay -> {
                    tv_error?.visibility = View.GONE

                    val phoneStr = et_phone?.text.toString()
                    // The number needs at least 10 characters. For example, "098765432" has 9 and
                    // shows the input error.
                    if (phoneStr.isEmpty() || phoneStr.length < 10) {
                        tv_error?.text = context?.resources?.getString(R.string.error_not_input_data) ?: ""
                        tv_error?.visibility = View.VISIBLE
                    } else {
                        // Both lists must be loaded so that selectedPlanId and selectedPartnerId
                        // come from a response.
                        if (packagePlans.isEmpty() || phonePartners.isEmpty()) {
                            tv_error?.text = context?.resources?.getString(R.string.error_not_found_data) ?: ""
                            tv_error?.visibility = View.VISIBLE
                        } else {
                            createOtp(phoneStr, selectedPlanId, selectedPartnerId)

                            trackingControl("ui", "bt_pay", DCBPaymentInputPhoneFragment::class.java.simpleName)

                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only on ACTION_DOWN. Returning true consumes the key, and false leaves it to the view's
     * normal handling and focus search.
     */
    inner class ComponentsOnKeyListener : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (event?.action == KeyEvent.ACTION_DOWN) {
                // Back is consumed on every wired view and notifies eventsListener.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    eventsListener?.onDCBEvent()
                    if (et_phone.isSelected) {
                        et_phone.isSelected = false
                    }
                    return true
                }
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // Up from pay while the keyboard is shown moves into the keyboard. The key
                        // is not consumed, so normal focus movement also runs.
                        if (v?.id == bt_pay?.id) {
                            if (bad_keyboard?.visibility == View.VISIBLE) {
                                bad_keyboard?.focusFirstButton()
                                et_phone?.isSelected = true
                            }
                        } else if (v?.id == et_phone?.id) {
                            et_phone?.isSelected = false
                            v_phone_partner?.requestFocus()
                            return true
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (v?.id == v_phone_partner?.id) {
                            // Puts the cursor at the end before normal focus movement goes down
                            // into the input.
                            et_phone?.setSelection(et_phone?.text?.length ?: 0)
                        } else if (v?.id == et_phone?.id) {
                            et_phone?.isSelected = true
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        if (v?.id == v_package_plan?.id) {
                            eventsListener?.onDCBEvent()
                            return true
                        } else if (v?.id == v_phone_partner?.id) {
                            eventsListener?.onDCBEvent()
                            return true
                        } else if (v?.id == et_phone?.id) {
                            // Left inside the input only leaves when the cursor is at the start.
                            // Otherwise it moves the cursor.
                            if (et_phone?.selectionStart == 0) {
                                et_phone.isSelected = false
                                eventsListener?.onDCBEvent()
                                return true
                            }
                        } else if (v?.id == bt_pay?.id) {
                            eventsListener?.onDCBEvent()
                            return true
                        }
                    }
                    // Right is consumed on the selector rows, so focus does not move sideways.
                    KeyEvent.KEYCODE_DPAD_RIGHT -> if (v?.id == v_package_plan?.id) {
                        return true
                    } else if (v?.id == v_phone_partner?.id) {
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * Only onTextChanged does work. It hides the error while the user types.
     */
    inner class EditTextTextWatcher(private val currentEditText: EditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            tv_error?.visibility = View.GONE
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * The listener is kept for the key handling and keyboard callbacks, and createOtp passes it on
     * to the OTP fragment.
     */
    public fun setEventsListener(eventsListener: OnDCBEventsListener?) {
        this.eventsListener = eventsListener
    }

    /**
     * Read by createOtp to pass the same listener to the next fragment.
     */
    fun getEventsListener() : OnDCBEventsListener? {
        return this.eventsListener
    }

}
