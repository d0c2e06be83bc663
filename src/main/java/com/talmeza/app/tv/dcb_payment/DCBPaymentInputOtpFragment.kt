/*
 * Collects a six-digit one-time code over six single-character boxes on a TV-style screen and
 * sends it with a stored transaction id and partner for confirmation. It can also request a new
 * code, which replaces that transaction id and partner. Arguments read in onViewCreated fill the
 * plan and phone fields, which feed the message text, the requests and the tracking calls. Focus
 * moves from box to box in two ways: a key listener catches remote digit keys, and a text watcher
 * on each box reacts to any filled text. A Handler-driven countdown keeps the resend button
 * disabled for about 29 seconds after each resume or resend result.
 */
package com.talmeza.app.tv.dcb_payment

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

import com.talmeza.app.tv.R
import com.talmeza.app.tv.dcb_payment.callback.OnDCBEventsListener
import com.talmeza.app.tv.view.BADKeyboardV2
import com.talmeza.app.tv.view.CustomEditTextV2
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.remote.body.DCBConfirmOtp
import com.talmeza.modules.core.remote.body.DCBCreateOtp
import com.talmeza.modules.core.remote.response.DCBConfirmOtpResponse
import com.talmeza.modules.core.remote.response.DCBCreateOtpResponse

/**
 * Screen that reads the code from six boxes, confirms it through the shared view model, and lets
 * the user ask for a new code once the countdown ends.
 */
class DCBPaymentInputOtpFragment : DCBBaseFragment() {

    /**
     * Obtained in onViewCreated from the activity's ViewModelProvider, so every fragment of the
     * same activity that asks for DCBPaymentViewModel gets this same instance.
     */
    private lateinit var viewModel: DCBPaymentViewModel

    /**
     * Both listeners are created in setupViews and attached in initEventsListener, so setupViews
     * must run first or the lateinit access throws.
     */
    private lateinit var clickListener: ComponentsOnClickListener
    private lateinit var keyListener: ComponentsOnKeyListener
    /**
     * Set from outside through setEventsListener and may stay null; every use goes through
     * getDcbPaymentSuccessDialog2 with a safe call, so a missing listener just skips the back
     * action.
     */
    private var eventsListener: OnDCBEventsListener? = null

    /**
     * The Handler is created lazily by startResendTimer, and countdownRunnable is the single task
     * it reposts each second; stopResendTimer clears the task so the next start builds a new one.
     */
    private var handler: Handler? = null
    private var countdownRunnable: Runnable? = null
    /**
     * Counts down in 1000 ms steps; startResendTimer resets it to 30000 before every run.
     */
    private var remainingMillis = 30000 // 30 giây
    private var phoneNumber = ""
    private var planName = ""
    private var planValue = ""
    private var planDate = ""
    private var planId = ""
    /**
     * transId and dcbPartner start from the arguments and are overwritten by a successful
     * createOtp response, so confirmOtp always sends the latest pair.
     */
    private var transId = ""
    private var dcbPartner = ""
    private var planType = ""

    /**
     * Copies the eight string arguments into fields; any missing key, or a missing bundle, leaves
     * the field as an empty string rather than null.
     */
    private fun readArguments() {
        val bundle = arguments
        if (bundle != null) {
            phoneNumber = bundle.getString("PhoneNumber", "") ?: ""
            planName = bundle.getString("planName", "") ?: ""
            planValue = bundle.getString("planValue", "") ?: ""
            planId = bundle.getString("planId", "") ?: ""
            transId = bundle.getString("transId", "") ?: ""
            dcbPartner = bundle.getString("dcbPartner", "") ?: ""
            planType = bundle.getString("planType", "") ?: ""
            planDate = bundle.getString("planDate", "") ?: ""
        }
    }

    /**
     * Builds the prompt with the phone number coloured, focuses the first box and shows the
     * message; also called again after a successful resend to redraw the prompt and refocus.
     */
    private fun setupViews() {
        SharedPreferencesProxy.getInstance(context?.applicationContext!!)
        // New listener objects are made on every call, but only the ones present when
        // initEventsListener ran are attached to the views.
        clickListener = ComponentsOnClickListener()
        keyListener = ComponentsOnKeyListener()

        // Set color for phone number
        val phoneMessage =
            "Nhập mã OTP trong phần tin nhắn đã gửi vào SĐT $phoneNumber"
        val ssPhoneMessage = SpannableStringBuilder(phoneMessage)
        // Case-sensitive search for the number inside the message; with an empty phone number
        // indexOf returns 0 and the span covers zero characters, so nothing is coloured.
        val startIndex: Int = phoneMessage.indexOf(phoneNumber, 0, false)
        ssPhoneMessage.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorWhite)),
            startIndex,
            (startIndex + phoneNumber.length),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Set focus default
        view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.requestFocus()
        // Called on the first box right after it takes focus, with an empty string and the flag
        // pair true, false.
        view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.sendText("", 0, true, false)

        view?.findViewById<AppCompatTextView>(R.id.tv_message)?.text = ssPhoneMessage
        view?.findViewById<AppCompatTextView>(R.id.tv_message)?.visibility = View.VISIBLE
    }

    /**
     * Wires the two buttons, the on-screen keyboard callbacks for each of the six boxes, a text
     * watcher per box and the shared key listener.
     */
    private fun initEventsListener() {
        // Set listener
        view?.findViewById<AppCompatButton>(R.id.bt_continue)?.setOnClickListener(clickListener)
        // The resend button gets both listeners: clicks trigger a new code, and its key listener
        // turns DPAD left into the back event.
        view?.findViewById<AppCompatButton>(R.id.bt_resend_otp)?.setOnClickListener(clickListener)
        view?.findViewById<AppCompatButton>(R.id.bt_resend_otp)?.setOnKeyListener(keyListener)

        view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.setOnKeyListener(keyListener)

        // Setup event action for keyboard
        view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.bindKeyboard(view?.findViewById<BADKeyboardV2>(R.id.bad_keyboard), view?.findViewById<ScrollView>(R.id.nsv_dcb_root), view?.findViewById<ConstraintLayout>(R.id.cl_dcb_root), {
            // Submit
            view?.findViewById<AppCompatButton>(R.id.bt_continue)?.performClick()
        }, {
            // Next
            view?.findViewById<AppCompatButton>(R.id.bt_continue)?.requestFocus()
            // Clearing the selected state marks that the box no longer holds the keyboard cursor
            // once focus jumps to the continue button.
            view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.isSelected = false
        }, {
            // Prev
            view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.requestFocus()
        }, {
            // Back
            getDcbPaymentSuccessDialog2()?.onDCBEvent()
            // Back hands control to the events listener, then deselects the box so it does not
            // stay highlighted.
            view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.isSelected = false
        })

        // Boxes two to six take two extra arguments: a null slot and a lambda that steps back to
        // the previous box, used when deleting from an empty box.
        view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.bindKeyboard(view?.findViewById<BADKeyboardV2>(R.id.bad_keyboard), view?.findViewById<ScrollView>(R.id.nsv_dcb_root), view?.findViewById<ConstraintLayout>(R.id.cl_dcb_root), {
            // Submit
            view?.findViewById<AppCompatButton>(R.id.bt_continue)?.performClick()
        }, {
            // Next
            view?.findViewById<AppCompatButton>(R.id.bt_continue)?.requestFocus()
            view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.isSelected = false
        }, {
            // Prev
            view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.requestFocus()
        }, {
            // Back
            getDcbPaymentSuccessDialog2()?.onDCBEvent()
            view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.isSelected = false
        }, null, {
            // Moves focus to the previous box, puts the caret after its text, selects it and sends
            // a delete key code, so deleting past the start of a box removes the digit before it.
            view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.requestFocus()
            view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.setSelection((view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.text?.length ?: 0))
            view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.isSelected = true
            view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.sendText("${KeyEvent.KEYCODE_DEL}", KeyEvent.KEYCODE_DEL, true, true)
        })

        // Same binding as box two, with box two as the box to step back into.
        view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.bindKeyboard(view?.findViewById<BADKeyboardV2>(R.id.bad_keyboard), view?.findViewById<ScrollView>(R.id.nsv_dcb_root), view?.findViewById<ConstraintLayout>(R.id.cl_dcb_root), {
            // Submit
            view?.findViewById<AppCompatButton>(R.id.bt_continue)?.performClick()
        }, {
            // Next
            view?.findViewById<AppCompatButton>(R.id.bt_continue)?.requestFocus()
            view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.isSelected = false
        }, {
            // Prev
            view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.requestFocus()
        }, {
            // Back
            getDcbPaymentSuccessDialog2()?.onDCBEvent()
            view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.isSelected = false
        }, null, {
            view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.requestFocus()
            view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.setSelection((view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.text?.length ?: 0))
            view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.isSelected = true
            view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.sendText("${KeyEvent.KEYCODE_DEL}", KeyEvent.KEYCODE_DEL, true, true)
        })

        // Same binding as box three, stepping back into box three.
        view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.bindKeyboard(view?.findViewById<BADKeyboardV2>(R.id.bad_keyboard), view?.findViewById<ScrollView>(R.id.nsv_dcb_root), view?.findViewById<ConstraintLayout>(R.id.cl_dcb_root), {
            // Submit
            view?.findViewById<AppCompatButton>(R.id.bt_continue)?.performClick()
        }, {
            // Next
            view?.findViewById<AppCompatButton>(R.id.bt_continue)?.requestFocus()
            view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.isSelected = false
        }, {
            // Prev
            view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.requestFocus()
        }, {
            // Back
            getDcbPaymentSuccessDialog2()?.onDCBEvent()
            view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.isSelected = false
        }, null, {
            view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.requestFocus()
            view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.setSelection((view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.text?.length ?: 0))
            view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.isSelected = true
            view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.sendText("${KeyEvent.KEYCODE_DEL}", KeyEvent.KEYCODE_DEL, true, true)
        })

        // Same binding pattern, stepping back into box four.
        view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.bindKeyboard(view?.findViewById<BADKeyboardV2>(R.id.bad_keyboard), view?.findViewById<ScrollView>(R.id.nsv_dcb_root), view?.findViewById<ConstraintLayout>(R.id.cl_dcb_root), {
            // Submit
            view?.findViewById<AppCompatButton>(R.id.bt_continue)?.performClick()
        }, {
            // Next
            view?.findViewById<AppCompatButton>(R.id.bt_continue)?.requestFocus()
            view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.isSelected = false
        }, {
            // Prev
            view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.requestFocus()
        }, {
            // Back
            getDcbPaymentSuccessDialog2()?.onDCBEvent()
            view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.isSelected = false
        }, null, {
            view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.requestFocus()
            view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.setSelection((view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.text?.length ?: 0))
            view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.isSelected = true
            view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.sendText("${KeyEvent.KEYCODE_DEL}", KeyEvent.KEYCODE_DEL, true, true)
        })

        // Last box: Next and Submit go to the continue button, and stepping back lands on box
        // five.
        view?.findViewById<CustomEditTextV2>(R.id.et_six_number)?.bindKeyboard(view?.findViewById<BADKeyboardV2>(R.id.bad_keyboard), view?.findViewById<ScrollView>(R.id.nsv_dcb_root), view?.findViewById<ConstraintLayout>(R.id.cl_dcb_root), {
            // Submit
            view?.findViewById<AppCompatButton>(R.id.bt_continue)?.performClick()
        }, {
            // Next
            view?.findViewById<AppCompatButton>(R.id.bt_continue)?.requestFocus()
            view?.findViewById<CustomEditTextV2>(R.id.et_six_number)?.isSelected = false
        }, {
            // Prev
            view?.findViewById<CustomEditTextV2>(R.id.et_six_number)?.requestFocus()
        }, {
            // Back
            getDcbPaymentSuccessDialog2()?.onDCBEvent()
            view?.findViewById<CustomEditTextV2>(R.id.et_six_number)?.isSelected = false
        }, null, {
            view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.requestFocus()
            view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.setSelection((view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.text?.length ?: 0))
            view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.isSelected = true
            view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.sendText("${KeyEvent.KEYCODE_DEL}", KeyEvent.KEYCODE_DEL, true, true)
        })

        // Set listener for each EditText
        view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.addTextChangedListener(EditTextTextWatcher(requireView().findViewById<CustomEditTextV2>(R.id.et_one_number)))

        // Each watcher is bound to its own box, so its isProcessing flag guards only that box;
        // requireView throws if the view is gone, but this runs from onViewCreated.
        view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.addTextChangedListener(EditTextTextWatcher(requireView().findViewById<CustomEditTextV2>(R.id.et_two_number)))

        view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.addTextChangedListener(EditTextTextWatcher(requireView().findViewById<CustomEditTextV2>(R.id.et_three_number)))

        view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.addTextChangedListener(EditTextTextWatcher(requireView().findViewById<CustomEditTextV2>(R.id.et_four_number)))

        view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.addTextChangedListener(EditTextTextWatcher(requireView().findViewById<CustomEditTextV2>(R.id.et_five_number)))

        view?.findViewById<CustomEditTextV2>(R.id.et_six_number)?.addTextChangedListener(EditTextTextWatcher(requireView().findViewById<CustomEditTextV2>(R.id.et_six_number)))

        // setOnKeyListener replaces any earlier listener, so each box ends with exactly one
        // reference to keyListener.
        view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.setOnKeyListener(keyListener)
        view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.setOnKeyListener(keyListener)
        view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.setOnKeyListener(keyListener)
        view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.setOnKeyListener(keyListener)
        view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.setOnKeyListener(keyListener)
        view?.findViewById<CustomEditTextV2>(R.id.et_six_number)?.setOnKeyListener(keyListener)
    }

    /**
     * Clearing a box fires its watcher, but the watcher only acts on non-empty text, so focus does
     * not move while the boxes are emptied.
     */
    private fun clearOtpInputs() {
        view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.text?.clear()
        view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.text?.clear()
        view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.text?.clear()
        view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.text?.clear()
        view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.text?.clear()
        view?.findViewById<CustomEditTextV2>(R.id.et_six_number)?.text?.clear()
    }

    /**
     * Restarts the resend countdown; removing pending callbacks first means repeated calls from
     * onResume and from createOtp never run two loops at once.
     */
    private fun startResendTimer() {
        handler?.removeCallbacks(countdownRunnable)
        // Reset on every call so a resend or a resume always starts a full countdown.
        remainingMillis = 30 * 1000
        if (handler == null) {
            // The no-argument Handler binds to the calling thread's Looper; this is called from
            // lifecycle and response callbacks, so the ticks run on that thread and may touch
            // views.
            handler = Handler()
        }
        // Create the countdown task once
        if (countdownRunnable == null) {
            // Built once and reused; it reposts itself through the field, so the loop lives only
            // while countdownRunnable points to this task.
            countdownRunnable = Runnable {
                // The decrement comes before the display, so the first tick shows 29; ticks at 1 s
                // intervals show 28 down to 1, and the thirtieth tick, about 29 s after start,
                // reaches 0 and enables the button.
                remainingMillis -= 1000
                // Timer countdown
                if (remainingMillis <= 0) {
                    // Stop timer
                    view?.findViewById<AppCompatButton>(R.id.bt_resend_otp)?.text =
                        context?.resources?.getString(R.string.text_resend_otp)
                    // Enabling and making it clickable happen together so both the click and key
                    // paths work again; no further post is made, which ends the loop.
                    view?.findViewById<AppCompatButton>(R.id.bt_resend_otp)?.isEnabled = true
                    view?.findViewById<AppCompatButton>(R.id.bt_resend_otp)?.isClickable = true
                } else {
                    // Set countdown timer
                    view?.findViewById<AppCompatButton>(R.id.bt_resend_otp)?.text = String.format(
                        "%s (%s)",
                        "GỬI LẠI",
                        (remainingMillis / 1000)
                    )
                    // While counting, the button is both disabled and unclickable so a second code
                    // cannot be requested early.
                    view?.findViewById<AppCompatButton>(R.id.bt_resend_otp)?.isEnabled = false
                    view?.findViewById<AppCompatButton>(R.id.bt_resend_otp)?.isClickable = false

                    // Continue countdown loop
                    handler?.postDelayed(countdownRunnable, 1000)
                }
            }
        }

        // remainingMillis was just set to 30000, so this posts the first tick at once instead of
        // waiting a second.
        if (remainingMillis > 0) {
            // Run timer
            handler?.post(countdownRunnable)
        } else {
            // Set resend text
            view?.findViewById<AppCompatButton>(R.id.bt_resend_otp)?.text =
                context?.resources?.getString(R.string.text_resend_sms)
            view?.findViewById<AppCompatButton>(R.id.bt_resend_otp)?.isEnabled = true
            view?.findViewById<AppCompatButton>(R.id.bt_resend_otp)?.isClickable = true
        }
    }

    /**
     * Called from onDestroy; nulling the task means a later startResendTimer builds a new one
     * instead of reusing the old one.
     */
    private fun stopResendTimer() {
        // Stop timer
        handler?.removeCallbacks(countdownRunnable)
        countdownRunnable = null
    }

    /**
     * Returns the listener set by setEventsListener, possibly null; used for the back action from
     * the keyboard and from DPAD left on the resend button.
     */
    fun getDcbPaymentSuccessDialog2(): OnDCBEventsListener? {
        return eventsListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_dcb_payment_input_otp, container, false)
    }

    /**
     * The order matters: arguments must be read before setupViews builds the message from
     * phoneNumber, and setupViews must create the listeners before initEventsListener attaches
     * them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SavedStateViewModelFactory with the activity as owner lets the view model receive a
        // SavedStateHandle tied to the activity's saved state.
        viewModel = ViewModelProvider(
            requireActivity(),
            SavedStateViewModelFactory(requireActivity().application, requireActivity())
        ).get(DCBPaymentViewModel::class.java)
        // Initialize view
        readArguments()
        setupViews()
        initEventsListener()
    }

    /**
     * The first box is reset through sendDefaultText whenever the screen stops being visible.
     */
    override fun onStop() {
        super.onStop()
        view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.sendDefaultText()
    }

    /**
     * Runs on each return to the foreground, so the resend countdown restarts from 30 seconds
     * every time.
     */
    override fun onResume() {
        super.onResume()
        // Resend OTP timer
        startResendTimer()
    }

    /**
     * Removes any pending tick so the loop does not keep reposting after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopResendTimer()
    }

    /**
     * Asks for a new code for the phone and plan; the success branch stores the new transaction id
     * and partner that confirmOtp will use.
     */
    private fun createOtp(phone: String, id: String, partner: String) {
        // Shared by the fast-access, cached and server callbacks below, so whichever path delivers
        // a response runs the same UI updates.
        val handleResponse: (DCBCreateOtpResponse?) -> Unit = { dcbResponse ->
            if (dcbResponse != null) {
                // The non-null assertion throws if the view is gone when a response arrives, since
                // findViewById runs on a null view.
                view?.findViewById<CustomEditTextV2>(R.id.et_one_number)!!.sendDefaultText()

                // Only the exact string "success" counts as success; any other code, including an
                // empty one, goes to the error branch.
                if (dcbResponse.msgCode == "success") {
                    dcbPartner = dcbResponse.msgData.dcbPartner
                    transId = dcbResponse.msgData.transId
                    // Redraws the prompt and refocuses the first box; the prompt was hidden by the
                    // click handler when resend was pressed.
                    setupViews()
                    // Resend OTP timer
                    startResendTimer()
                } else {
                    // Restart resend OTP timer
                    startResendTimer()
                    // Set error message
                    view?.findViewById<AppCompatTextView>(R.id.tv_error)?.text = dcbResponse.msgContent
                    // The countdown restarts even on failure, so the user still waits before
                    // trying again, and the server's own message is shown.
                    view?.findViewById<AppCompatTextView>(R.id.tv_error)?.visibility = View.VISIBLE
                }
            } else {
                // Set error message
                view?.findViewById<AppCompatTextView>(R.id.tv_error)?.text = resources.getString(R.string.error_not_found_data)
                view?.findViewById<AppCompatTextView>(R.id.tv_error)?.visibility = View.VISIBLE
            }
        }
        // Captured once per request so each timing log shows elapsed milliseconds from the request
        // to that callback.
        val startTime = System.currentTimeMillis()
        // The view model hands back the result holder through the callback, and it is observed
        // with the fragment as lifecycle owner; each call registers a new observer.
        viewModel.requestCreateOtp(
            DCBCreateOtp(phone, id, partner),
            { data ->
                data.observe(this, Observer { result ->
                    ResourceProxy(result,
                        { _: String ->
                            dismissLoadingDialog()
                        },
                        { message: String, s: String? ->
                            dismissLoadingDialog()
                            // The loading dialog is closed before the shared login-required
                            // handler runs, so it does not stay on screen during that flow.
                            onErrorRequiredLoginFuncGeneral(message, s)
                        },
                        { message: String, json: String ->
                            dismissLoadingDialog()
                            // The trailing true is passed through to the shared VIP-required
                            // handler along with the message and raw json.
                            onErrorRequiredVipUserFuncGeneral(message, json, true)
                        },
                        {},
                        { dcbResponse: DCBCreateOtpResponse ->
                            handleResponse(dcbResponse)
                            // Each data path logs its own tag with the elapsed time and the
                            // response, which tells apart fast-access, cached and server
                            // deliveries.
                            Log.d("HBAD-Timing", "Time onFastAccessDataFunc createOtpByDCB: ${System.currentTimeMillis() - startTime}, $dcbResponse")
                        },
                        { dcbResponse: DCBCreateOtpResponse ->
                            handleResponse(dcbResponse)
                            Log.d("HBAD-Timing", "Time onCachedDataFunc createOtpByDCB: ${System.currentTimeMillis() - startTime}, $dcbResponse")
                        },
                        { dcbResponse: DCBCreateOtpResponse ->
                            handleResponse(dcbResponse)
                            // Server data runs the same handler as the cached path, so a cached
                            // reply followed by a server reply can update the screen twice.
                            Log.d("HBAD-Timing", "Time onServerDataFunc createOtpByDCB: ${System.currentTimeMillis() - startTime}, $dcbResponse")
                        },
                        { dcbResponse: DCBCreateOtpResponse ->
                            Log.d("HBAD-Timing", "Time onServerDataNotChangeFunc createOtpByDCB: ${System.currentTimeMillis() - startTime}, $dcbResponse")
                        }
                    ).dispatch()
                })
            },
            this
        )
    }

    /**
     * The transId parameter shadows the field; callers pass the field value, and DCBConfirmOtp
     * takes partner, otp, transId in that order, which differs from this method's parameter order.
     */
    private fun confirmOtp(otp: String, transId: String, partner: String) {
        // Success moves to the result screen and tracks it; any other code stays here with the
        // server message, and a null response shows the generic not-found error.
        val handleResponse: (DCBConfirmOtpResponse?) -> Unit = { dcbResponse ->
            if (dcbResponse != null) {
                // Confirm OTP done
                if (dcbResponse.msgCode == "success") {
                    // The plan name is shown on the result screen, and the lambda routes back to
                    // the calling activity afterwards.
                    switchToDCBPaymentSuccess(planName) {
                        routeFromWhereActivity()
                    }

                    // Tracked after the switch is started; the same page view name is used for
                    // both outcomes, told apart only by the Success or Failed value.
                    trackingPageView("payment_result_popup", planType, planDate, "dcb",
                        "Success", partner, planValue)
                } else {
                    // The failure is tracked before the error is shown; the boxes keep their
                    // digits so the user can correct and retry.
                    trackingPageView("payment_result_popup", planType, planDate, "dcb",
                        "Failed", partner, planValue)

                    // Set error message
                    view?.findViewById<AppCompatTextView>(R.id.tv_error)?.text = dcbResponse.msgContent
                    view?.findViewById<AppCompatTextView>(R.id.tv_error)?.visibility = View.VISIBLE
                }
            } else {
                // Set error message
                view?.findViewById<AppCompatTextView>(R.id.tv_error)?.text = resources.getString(R.string.error_not_found_data)
                view?.findViewById<AppCompatTextView>(R.id.tv_error)?.visibility = View.VISIBLE
            }
        }
        // Elapsed time for the confirm request, used only by the timing logs below.
        val startTime = System.currentTimeMillis()
        // Same observe-and-dispatch pattern as createOtp, with the confirm body and confirm
        // response type.
        viewModel.requestConfirmOtp(
            DCBConfirmOtp(partner, otp, transId),
            { data ->
                data.observe(this, Observer { result ->
                    ResourceProxy(result,
                        { _: String ->
                            dismissLoadingDialog()
                        },
                        { message: String, s: String? ->
                            dismissLoadingDialog()
                            onErrorRequiredLoginFuncGeneral(message, s)
                        },
                        { message: String, json: String ->
                            dismissLoadingDialog()
                            onErrorRequiredVipUserFuncGeneral(message, json, true)
                        },
                        {},
                        { dcbResponse: DCBConfirmOtpResponse ->
                            handleResponse(dcbResponse)
                            Log.d("HBAD-Timing", "Time onFastAccessDataFunc confirmOtpBuyDCB: ${System.currentTimeMillis() - startTime}, $dcbResponse")
                        },
                        { dcbResponse: DCBConfirmOtpResponse ->
                            handleResponse(dcbResponse)
                            Log.d("HBAD-Timing", "Time onCachedDataFunc confirmOtpBuyDCB: ${System.currentTimeMillis() - startTime}, $dcbResponse")
                        },
                        { dcbResponse: DCBConfirmOtpResponse ->
                            handleResponse(dcbResponse)
                            Log.d("HBAD-Timing", "Time onServerDataFunc confirmOtpBuyDCB: ${System.currentTimeMillis() - startTime}, $dcbResponse")
                        },
                        { dcbResponse: DCBConfirmOtpResponse ->
                            Log.d("HBAD-Timing", "Time onServerDataNotChangeFunc confirmOtpBuyDCB: ${System.currentTimeMillis() - startTime}, $dcbResponse")
                        }
                    ).dispatch()
                })
            },
            this
        )
    }

    /**
     * Stores the back-event listener; passing null turns off the back actions, since every call
     * site uses a safe call.
     */
    fun setEventsListener(listener: OnDCBEventsListener?) {
        eventsListener = listener
    }

    /**
     * Handles both buttons; any click first hides the prompt and any old error, and only a
     * successful resend shows the prompt again through setupViews.
     */
    inner class ComponentsOnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Set message
            view?.findViewById<AppCompatTextView>(R.id.tv_message)?.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.tv_error)?.visibility = View.GONE

            // The view id chooses the action; clicks from other views only hide the two texts.
            when (v?.id) {
                R.id.bt_continue -> {
                    // Boxes are checked in order and the first empty or whitespace-only one stops
                    // the submit with the same error; for example, filling boxes one to five and
                    // leaving six empty shows the error and sends nothing.
                    if (view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.text == null || view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.text?.isBlank()!!) {
                        view?.findViewById<AppCompatTextView>(R.id.tv_error)?.text =
                            context?.resources?.getString(R.string.error_not_input_data)
                        view?.findViewById<AppCompatTextView>(R.id.tv_error)?.visibility =
                            View.VISIBLE
                    } else if (view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.text == null || view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.text?.isBlank()!!) {
                        view?.findViewById<AppCompatTextView>(R.id.tv_error)?.text =
                            context?.resources?.getString(R.string.error_not_input_data)
                        view?.findViewById<AppCompatTextView>(R.id.tv_error)?.visibility =
                            View.VISIBLE
                    } else if (view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.text == null || view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.text?.isBlank()!!) {
                        view?.findViewById<AppCompatTextView>(R.id.tv_error)?.text =
                            context?.resources?.getString(R.string.error_not_input_data)
                        view?.findViewById<AppCompatTextView>(R.id.tv_error)?.visibility =
                            View.VISIBLE
                    } else if (view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.text == null || view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.text?.isBlank()!!) {
                        view?.findViewById<AppCompatTextView>(R.id.tv_error)?.text =
                            context?.resources?.getString(R.string.error_not_input_data)
                        view?.findViewById<AppCompatTextView>(R.id.tv_error)?.visibility =
                            View.VISIBLE
                    } else if (view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.text == null || view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.text?.isBlank()!!) {
                        view?.findViewById<AppCompatTextView>(R.id.tv_error)?.text =
                            context?.resources?.getString(R.string.error_not_input_data)
                        view?.findViewById<AppCompatTextView>(R.id.tv_error)?.visibility =
                            View.VISIBLE
                    } else if (view?.findViewById<CustomEditTextV2>(R.id.et_six_number)?.text == null || view?.findViewById<CustomEditTextV2>(R.id.et_six_number)?.text?.isBlank()!!) {
                        view?.findViewById<AppCompatTextView>(R.id.tv_error)?.text =
                            context?.resources?.getString(R.string.error_not_input_data)
                        view?.findViewById<AppCompatTextView>(R.id.tv_error)?.visibility =
                            View.VISIBLE
                    } else {
                        // Create string otp from input
                        val sbLoginForm = StringBuilder()
                        // The key listener puts one digit in each box, so filled boxes 1, 2, 3, 4,
                        // 5, 6 join to "123456".
                        sbLoginForm.append(view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.text?.toString())
                        sbLoginForm.append(view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.text?.toString())
                        sbLoginForm.append(view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.text?.toString())
                        sbLoginForm.append(view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.text?.toString())
                        sbLoginForm.append(view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.text?.toString())
                        sbLoginForm.append(view?.findViewById<CustomEditTextV2>(R.id.et_six_number)?.text?.toString())

                        // Formatting with a single %s returns the joined string unchanged.
                        val otpCode = String.format(
                            "%s",
                            sbLoginForm.toString()
                        )
                        // Confirm Otp
                        confirmOtp(otpCode, transId, dcbPartner)

                        // Tracking happens right after the confirm request is started, whatever
                        // its result.
                        trackingControl(
                            "ui",
                            "bt_continue",
                            DCBPaymentInputOtpFragment::class.java.simpleName
                        )
                    }
                }

                // Resend is reachable only once the countdown has enabled the button, since it is
                // disabled and unclickable while counting.
                R.id.bt_resend_otp -> {
                    // The old digits are cleared before the new code is requested, so a stale code
                    // cannot be submitted against the new transaction id.
                    clearOtpInputs()
                    // Resend Otp
                    createOtp(phoneNumber, planId, dcbPartner)

                    // Tracks the resend press with the same ui category and this class's simple
                    // name as the continue press.
                    trackingControl(
                        "ui",
                        "bt_resend_otp",
                        DCBPaymentInputOtpFragment::class.java.simpleName
                    )
                }
            }
        }
    }

    /**
     * Shared by all six boxes and the resend button; only key-down events are handled, and
     * unhandled keys return false so the view's default handling still runs.
     */
    inner class ComponentsOnKeyListener : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Key-up events fall through to return false, so each press is acted on once.
            if (event?.action == KeyEvent.ACTION_DOWN) {
                // Digit keys fill the focused box and move focus forward
                if (keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 ||
                    keyCode in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9
                ) {
                    // setText replaces the box content, so a box never holds more than one digit;
                    // the box's watcher also fires on that change and moves focus to the same next
                    // target.
                    when (v?.id) {
                        // event.number gives the digit character for both top-row and numpad keys,
                        // for example KEYCODE_NUMPAD_7 puts "7" into the box.
                        R.id.et_one_number -> {
                            view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.setText(event.number.toString())
                            view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.requestFocus()
                        }

                        R.id.et_two_number -> {
                            view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.setText(event.number.toString())
                            view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.requestFocus()
                        }

                        R.id.et_three_number -> {
                            view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.setText(event.number.toString())
                            view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.requestFocus()
                        }

                        R.id.et_four_number -> {
                            view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.setText(event.number.toString())
                            view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.requestFocus()
                        }

                        R.id.et_five_number -> {
                            view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.setText(event.number.toString())
                            view?.findViewById<CustomEditTextV2>(R.id.et_six_number)?.requestFocus()
                        }

                        R.id.et_six_number -> {
                            view?.findViewById<CustomEditTextV2>(R.id.et_six_number)?.setText(event.number.toString())
                            view?.findViewById<AppCompatButton>(R.id.bt_continue)?.requestFocus()
                        }
                    }
                    // Consuming the digit stops the EditText from inserting it again after
                    // setText.
                    return true
                }

                // Only the three DPAD directions below are handled; any other key falls through to
                // return false.
                when (keyCode) {
                    // On a box, left only deselects it and is not consumed, so normal focus
                    // movement still happens.
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        when (v?.id) {
                            R.id.et_one_number, R.id.et_two_number, R.id.et_three_number, R.id.et_four_number, R.id.et_five_number, R.id.et_six_number -> {
                                (v as CustomEditTextV2).isSelected = false
                            }

                            // DPAD left on the resend button is consumed and raises the back event
                            // instead of moving focus.
                            R.id.bt_resend_otp -> {
                                getDcbPaymentSuccessDialog2()?.onDCBEvent()
                                return true
                            }
                        }
                    }

                    // Right deselects a box and is not consumed, so focus still moves.
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        when (v?.id) {
                            R.id.et_one_number, R.id.et_two_number, R.id.et_three_number, R.id.et_four_number, R.id.et_five_number, R.id.et_six_number -> {
                                (v as CustomEditTextV2).isSelected = false
                            }
                        }
                    }

                    // Down selects the focused box and resends its current text through sendText.
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        when (v?.id) {
                            // Each box runs the same steps; the cast is valid because these ids
                            // belong to CustomEditTextV2 views.
                            R.id.et_one_number -> {
                                (v as CustomEditTextV2).isSelected = true

                                v.sendText("${v.text}", 0, true, true)
                            }

                            R.id.et_two_number -> {
                                (v as CustomEditTextV2).isSelected = true

                                v.sendText("${v.text}", 0, true, true)
                            }

                            R.id.et_three_number -> {
                                (v as CustomEditTextV2).isSelected = true

                                v.sendText("${v.text}", 0, true, true)
                            }

                            R.id.et_four_number -> {
                                (v as CustomEditTextV2).isSelected = true

                                v.sendText("${v.text}", 0, true, true)
                            }

                            R.id.et_five_number -> {
                                (v as CustomEditTextV2).isSelected = true

                                v.sendText("${v.text}", 0, true, true)
                            }

                            R.id.et_six_number -> {
                                (v as CustomEditTextV2).isSelected = true

                                v.sendText("${v.text}", 0, true, true)
                            }
                        }
                        // Down is consumed for every view using this listener, including the
                        // resend button, so down never moves focus away from them.
                        return true
                    }
                }
            }

            // Reached for non-key-down events and for unconsumed left and right presses.
            return false
        }
    }

    /**
     * Moves focus forward once its box holds text; one instance is made per box, so the guard flag
     * is per box.
     */
    inner class EditTextTextWatcher(private val mEditText: EditText) : TextWatcher {
        /**
         * Set while afterTextChanged runs, so a change to this same box made during that work does
         * not re-enter it.
         */
        private var isProcessing = false
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * Text changes from any source reach here, whether from setText in the key listener, the
         * on-screen keyboard or a clear.
         */
        override fun afterTextChanged(editable: Editable?) {
            // A nested call during processing returns at once, which stops a loop of this box's
            // own changes.
            if (isProcessing) {
                return
            }

            // Cleared at the end of the method whatever branch was taken.
            isProcessing = true

            // Empty text, from a clear or a delete, leaves focus where it is, so only entering a
            // digit advances.
            if (mEditText.text.toString().isNotEmpty()) {
                // Each box deselects itself and focuses the next; box six goes to the continue
                // button.
                when (mEditText.id) {
                    R.id.et_one_number -> {
                        view?.findViewById<CustomEditTextV2>(R.id.et_one_number)?.isSelected = false

                        view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.requestFocus()

                        // sendText on the next box is called only while the on-screen keyboard is
                        // displayed; with a remote digit key, focus moves without it.
                        if (view?.findViewById<BADKeyboardV2>(R.id.bad_keyboard)?.isDisplayKeyboard() == true) {
                            view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.sendText(mEditText.text.toString(), 0, true, false)
                        }
                    }

                    R.id.et_two_number -> {
                        view?.findViewById<CustomEditTextV2>(R.id.et_two_number)?.isSelected = false

                        view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.requestFocus()

                        if (view?.findViewById<BADKeyboardV2>(R.id.bad_keyboard)?.isDisplayKeyboard() == true) {
                            view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.sendText(mEditText.text.toString(), 0, true, false)
                        }
                    }

                    R.id.et_three_number -> {
                        view?.findViewById<CustomEditTextV2>(R.id.et_three_number)?.isSelected = false

                        view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.requestFocus()

                        if (view?.findViewById<BADKeyboardV2>(R.id.bad_keyboard)?.isDisplayKeyboard() == true) {
                            view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.sendText(mEditText.text.toString(), 0, true, false)
                        }
                    }

                    R.id.et_four_number -> {
                        view?.findViewById<CustomEditTextV2>(R.id.et_four_number)?.isSelected = false

                        view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.requestFocus()

                        if (view?.findViewById<BADKeyboardV2>(R.id.bad_keyboard)?.isDisplayKeyboard() == true) {
                            view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.sendText(mEditText.text.toString(), 0, true, false)
                        }
                    }

                    R.id.et_five_number -> {
                        view?.findViewById<CustomEditTextV2>(R.id.et_five_number)?.isSelected = false

                        view?.findViewById<CustomEditTextV2>(R.id.et_six_number)?.requestFocus()

                        if (view?.findViewById<BADKeyboardV2>(R.id.bad_keyboard)?.isDisplayKeyboard() == true) {
                            view?.findViewById<CustomEditTextV2>(R.id.et_six_number)?.sendText(mEditText.text.toString(), 0, true, false)
                        }
                    }

                    // The last box has no box after it, so focus goes to the continue button and
                    // nothing is sent on.
                    R.id.et_six_number -> {
                        view?.findViewById<CustomEditTextV2>(R.id.et_six_number)?.isSelected = false

                        view?.findViewById<AppCompatButton>(R.id.bt_continue)?.requestFocus()
                    }

                    else -> {}
                }
            }

            // Reset so the next real text change on this box is handled again.
            isProcessing = false
        }

    }
}
