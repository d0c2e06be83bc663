/*
 * Collects a card number, an expiry date and a CVV on a TV screen, starts a credit-card purchase,
 * and shows the returned page in a WebView. onViewCreated gets the activity-scoped
 * PaymentViewModel, fills the title and shows the fields, then attaches text watchers that detect
 * the card brand and move focus through the seven inputs. The pay button builds the request and
 * calls buyPackageByCreditCard. A returned URL opens in a WebView that is inflated when first
 * needed, and that page reports the outcome through the JsHandler bridge. The cardType field is
 * written by the first block's watcher and read when paying.
 */
package com.talmeza.app.tv.payment.vietinbank

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.PaymentViewModel
import com.talmeza.app.tv.view.BADKeyboard
import com.talmeza.app.tv.view.CustomCheckBox
import com.talmeza.app.tv.view.CustomEditText
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.BuyPackageByCreditCardResponse
import org.json.JSONException
import org.json.JSONObject

/**
 * Every view lookup in this fragment goes through requireView(), so these methods must run only
 * while the fragment's view exists.
 */
class PaymentVisaFragment : BaseFragment() {
    private lateinit var paymentViewModel: PaymentViewModel
    private lateinit var componentsListener: ComponentsListener

    /**
     * Created on the first loadWebView call from the vt_webview stub and reused afterwards,
     * because a ViewStub can be inflated only once.
     */
    private var webView: WebView? = null
    /**
     * Card type code sent with the purchase. Only selectCardType sets it, and it stays empty until
     * the first block's prefix is recognised.
     */
    private var cardType: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_payment_gateway_visa, container, false)
    }

    /**
     * initComponents must come first, because it creates the ViewModel that initViews reads and
     * the componentsListener that initEventsListener attaches to the buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initComponents()
        initEventsListener()
    }

    override fun onResume() {
        super.onResume()

        // Reports this screen to tracking every time the fragment becomes visible again, not only
        // the first time.
        trackingPageView(PaymentVisaFragment::class.java.simpleName)
    }

    private fun initComponents() {
        // The ViewModel is scoped to the activity, so it holds the package plan, package name and
        // coupon set by other screens in the same activity, and it keeps the error message written
        // here.
        paymentViewModel = ViewModelProvider(activity!!, SavedStateViewModelFactory(activity!!.application, activity!!)).get(PaymentViewModel::class.java)
        componentsListener = ComponentsListener()

        initViews()
    }

    private fun initEventsListener() {
        // Each of the seven inputs is bound to the on-screen keyboard along with the scroll view
        // and the container. The trailing lambda clicks bt_pay, so it runs the same payment path
        // as the button.
        requireView().findViewById<CustomEditText>(R.id.et_serial_block_1)?.bindKeyboard(requireView().findViewById(R.id.bad_keyboard), requireView().findViewById(R.id.nsv_root), requireView().findViewById(R.id.cl_container)) {
            requireView().findViewById<AppCompatButton>(R.id.bt_pay).performClick()
        }
        requireView().findViewById<CustomEditText>(R.id.et_serial_block_2)?.bindKeyboard(requireView().findViewById(R.id.bad_keyboard), requireView().findViewById(R.id.nsv_root), requireView().findViewById(R.id.cl_container)) {
            requireView().findViewById<AppCompatButton>(R.id.bt_pay).performClick()
        }
        requireView().findViewById<CustomEditText>(R.id.et_serial_block_3)?.bindKeyboard(requireView().findViewById(R.id.bad_keyboard), requireView().findViewById(R.id.nsv_root), requireView().findViewById(R.id.cl_container)) {
            requireView().findViewById<AppCompatButton>(R.id.bt_pay).performClick()
        }
        requireView().findViewById<CustomEditText>(R.id.et_serial_block_4)?.bindKeyboard(requireView().findViewById(R.id.bad_keyboard), requireView().findViewById(R.id.nsv_root), requireView().findViewById(R.id.cl_container)) {
            requireView().findViewById<AppCompatButton>(R.id.bt_pay).performClick()
        }
        requireView().findViewById<CustomEditText>(R.id.et_month)?.bindKeyboard(requireView().findViewById(R.id.bad_keyboard), requireView().findViewById(R.id.nsv_root), requireView().findViewById(R.id.cl_container)) {
            requireView().findViewById<AppCompatButton>(R.id.bt_pay).performClick()
        }
        requireView().findViewById<CustomEditText>(R.id.et_year)?.bindKeyboard(requireView().findViewById(R.id.bad_keyboard), requireView().findViewById(R.id.nsv_root), requireView().findViewById(R.id.cl_container)) {
            requireView().findViewById<AppCompatButton>(R.id.bt_pay).performClick()
        }
        requireView().findViewById<CustomEditText>(R.id.et_cvv)?.bindKeyboard(requireView().findViewById(R.id.bad_keyboard), requireView().findViewById(R.id.nsv_root), requireView().findViewById(R.id.cl_container)) {
            requireView().findViewById<AppCompatButton>(R.id.bt_pay).performClick()
        }

        // Each watcher receives its own field, and its afterTextChanged branches on that field's
        // id to decide where focus goes next.
        requireView().findViewById<EditText>(R.id.et_serial_block_1).addTextChangedListener(EditTextTextWatcher(requireView().findViewById<CustomEditText>(R.id.et_serial_block_1)))
        requireView().findViewById<EditText>(R.id.et_serial_block_2).addTextChangedListener(EditTextTextWatcher(requireView().findViewById<CustomEditText>(R.id.et_serial_block_2)))
        requireView().findViewById<EditText>(R.id.et_serial_block_3).addTextChangedListener(EditTextTextWatcher(requireView().findViewById<CustomEditText>(R.id.et_serial_block_3)))
        requireView().findViewById<EditText>(R.id.et_serial_block_4).addTextChangedListener(EditTextTextWatcher(requireView().findViewById<CustomEditText>(R.id.et_serial_block_4)))
        requireView().findViewById<EditText>(R.id.et_month).addTextChangedListener(EditTextTextWatcher(requireView().findViewById<CustomEditText>(R.id.et_month)))
        requireView().findViewById<EditText>(R.id.et_year).addTextChangedListener(EditTextTextWatcher(requireView().findViewById<CustomEditText>(R.id.et_year)))
        requireView().findViewById<EditText>(R.id.et_cvv).addTextChangedListener(EditTextTextWatcher(requireView().findViewById<CustomEditText>(R.id.et_cvv)))

        // A single listener handles both buttons and tells them apart by view id in onClick.
        requireView().findViewById<AppCompatButton>(R.id.bt_pay).setOnClickListener(componentsListener)
        requireView().findViewById<AppCompatButton>(R.id.bt_exit).setOnClickListener(componentsListener)
    }

    private fun initViews() {
        // If the ViewModel has no package name, the title is built with an empty name.
        val packageName = paymentViewModel.packageName ?: ""
        val packageTitle = getString(R.string.text_payment_gateway_visa_title_with_args, packageName)

        val spannable = SpannableStringBuilder(packageTitle)
        // Colours only the package name inside the formatted title. For example, if the name
        // "Gold" sits at index 10, the accent span covers 10 to 14.
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorAccent)),
            packageTitle.indexOf(packageName),
            packageTitle.indexOf(packageName) + packageName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<AppCompatTextView>(R.id.tv_title).text = spannable
        requireView().findViewById<AppCompatTextView>(R.id.tv_title).visibility = View.VISIBLE

        // Shows every child of the container except the error text, the WebView stub and the
        // keyboard. Those three stay hidden until an error, a payment URL or keyboard use needs
        // them.
        for (i in 0 until (requireView().findViewById<ConstraintLayout>(R.id.cl_container).childCount)) {
            val currentView = requireView().findViewById<ConstraintLayout>(R.id.cl_container).getChildAt(i)

            if (currentView.id != R.id.tv_error && currentView.id != R.id.vt_webview && currentView.id != R.id.bad_keyboard) {
                requireView().findViewById<ConstraintLayout>(R.id.cl_container).getChildAt(i).visibility = View.VISIBLE
            }
        }

        // Puts focus on the first card block and calls commitInput on it, so entry starts from the
        // card number.
        requireView().findViewById<CustomEditText>(R.id.et_serial_block_1).requestFocus()
        requireView().findViewById<CustomEditText>(R.id.et_serial_block_1).commitInput()
    }

    @SuppressLint
    private fun loadWebView(url: String) {
        // The stub is inflated only once. After inflation the stub is gone from the layout, so a
        // second lookup of vt_webview would no longer find a ViewStub.
        if (webView == null) {
            webView = requireView().findViewById<ViewStub>(R.id.vt_webview).inflate() as WebView
        }

        val webSetting: WebSettings? = webView?.settings
        // JavaScript must be on for the loaded page to call the JsHandler bridge.
        webSetting?.javaScriptEnabled = true
        webSetting?.javaScriptCanOpenWindowsAutomatically = true
        webView?.addJavascriptInterface(PaymentVisaJavascriptInterface(), "JsHandler")
        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Registers the bridge again before each navigation the client decides on, then
                // falls back to the default WebViewClient handling.
                view?.addJavascriptInterface(PaymentVisaJavascriptInterface(), "JsHandler")

                return super.shouldOverrideUrlLoading(view, request)
            }

        }
        webView?.loadUrl(url)
    }

    /**
     * Sends the purchase through PaymentViewModel.buyByCreditCard and observes the result with
     * this fragment as the lifecycle owner. The ResourceProxy callbacks show errors, route
     * login-required and VIP-required errors to the base handlers, show the loading dialog, or
     * pass the server data to buyResponse.
     */
    private fun buyPackageByCreditCard(planId: String, amount: String, subscribeFlag: String, cardType: String, cardNumber: String, expiryDate: String, cvv: String, successUrl: String, couponCode: String) {
        // On status 1 with a non-empty URL the loading dialog stays open, and jsFnCall closes it
        // once the page reports back. Every other outcome shows an error and closes the dialog
        // right away.
        val buyResponse: (BuyPackageByCreditCardResponse) -> Unit = {
            if (it.status == 1) {
                if (it.data.url.isNotEmpty()) loadWebView(it.data.url)
                else {
                    requireView().findViewById<AppCompatTextView>(R.id.tv_error).text = getString(R.string.error_not_found_data)
                    requireView().findViewById<AppCompatTextView>(R.id.tv_error).visibility = View.VISIBLE

                    dismissLoadingDialog()
                }
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tv_error).text = it.message
                requireView().findViewById<AppCompatTextView>(R.id.tv_error).visibility = View.VISIBLE

                dismissLoadingDialog()
            }
        }

        // Start time for the debug log in the success callback, which prints the elapsed
        // milliseconds of the request.
        val startTime = System.currentTimeMillis()
        paymentViewModel.buyByCreditCard(
            planId,
            amount,
            subscribeFlag,
            cardType,
            cardNumber,
            expiryDate,
            cvv,
            successUrl,
            couponCode,
            {
                it.observe(this@PaymentVisaFragment) { data ->
                    ResourceProxy<BuyPackageByCreditCardResponse>(
                        data,
                        {
                            // Callback that receives a plain error message string and shows it in
                            // tv_error.
                            requireView().findViewById<AppCompatTextView>(R.id.tv_error).text = it
                            requireView().findViewById<AppCompatTextView>(R.id.tv_error).visibility = View.VISIBLE

                            dismissLoadingDialog()
                        },
                        { msg, bodyError -> dismissLoadingDialog(); onErrorRequiredLoginFuncGeneral(msg, bodyError) },
                        { msg, packageName -> dismissLoadingDialog(); onErrorRequiredVipUserFuncGeneral(msg, packageName, true) },
                        { showLoadingDialog() },
                        {},
                        {},
                        {
                            // Runs the response handling first and logs afterwards, so the log
                            // never delays loading the WebView.
                            buyResponse(it)
                            Log.d("HBAD-Timing", "Time onServerDataFunc buyPackageByCreditCard: ${System.currentTimeMillis() - startTime}, $it");
                        }
                    ).dispatch()
                }
            },
            this
        )
    }

    /**
     * Picks the brand from the first card block. A leading 4 gives type 1 and a leading 5 gives
     * type 2. Any other first digit with one or two characters resets to type 0. With three or
     * more characters, the prefixes 35 and 16 give type 3, and any other prefix leaves the
     * previous type in place.
     */
    private fun updateCardType(editable: Editable?) {
        val length = editable?.length ?: 0

        if (length > 0) {
            // For example, "41" selects type 1 at once, while "352" is a third case: its first
            // digit is neither 4 nor 5 and it is longer than two characters, so its prefix "35"
            // selects type 3.
            when (editable.toString()[0]) {
                '4' -> {
                    selectCardType(1)
                }
                '5' -> {
                    selectCardType(2)
                }
                else -> {
                    if (length > 2) {
                        val subString = editable.toString().subSequence(0, 2)
                        when (subString) {
                            "35", "16" -> {
                                selectCardType(3)
                            }
                        }
                    } else {
                        selectCardType(0)
                    }
                }
            }
        } else {
            selectCardType(0)
        }
    }

    /**
     * Sets cardType and highlights at most one of the three brand images. Type 0 clears the code
     * and shows all three images unfocused, and any value other than 0 to 3 changes nothing.
     */
    private fun selectCardType(type: Int) {
        when (type) {
            0 -> {
                cardType = ""

                requireView().findViewById<ImageView>(R.id.iv_visa).setImageResource(R.drawable.image_visa)
                requireView().findViewById<ImageView>(R.id.iv_mastercard).setImageResource(R.drawable.image_visa_matercard)
                requireView().findViewById<ImageView>(R.id.iv_jcb).setImageResource(R.drawable.image_visa_jcb)
            }
            1 -> {
                cardType = "001"

                requireView().findViewById<ImageView>(R.id.iv_visa).setImageResource(R.drawable.image_visa_focused)
                requireView().findViewById<ImageView>(R.id.iv_mastercard).setImageResource(R.drawable.image_visa_matercard)
                requireView().findViewById<ImageView>(R.id.iv_jcb).setImageResource(R.drawable.image_visa_jcb)
            }

            2 -> {
                cardType = "002"

                requireView().findViewById<ImageView>(R.id.iv_visa).setImageResource(R.drawable.image_visa)
                requireView().findViewById<ImageView>(R.id.iv_mastercard).setImageResource(R.drawable.image_visa_matercard_focused)
                requireView().findViewById<ImageView>(R.id.iv_jcb).setImageResource(R.drawable.image_visa_jcb)
            }

            3 -> {
                cardType = "007"

                requireView().findViewById<ImageView>(R.id.iv_visa).setImageResource(R.drawable.image_visa)
                requireView().findViewById<ImageView>(R.id.iv_mastercard).setImageResource(R.drawable.image_visa_matercard)
                requireView().findViewById<ImageView>(R.id.iv_jcb).setImageResource(R.drawable.image_visa_jcb_focused)
            }
        }
    }

    inner class PaymentVisaJavascriptInterface {
        /**
         * Called by page script through the name JsHandler. Such calls arrive on a WebView
         * background thread, not on the main thread.
         */
        @JavascriptInterface
        fun jsFnCall(data: String) {
            dismissLoadingDialog()

            // The handler posts the parse-error UI update to the main thread, because view changes
            // must run there.
            val handler = Handler(Looper.getMainLooper())
            try {
                val jsonObject = JSONObject(data)
                val msgCode = jsonObject.optString("msg_code", "")
                val msg = jsonObject.optString("msg", "")
                // Only msg_code "trans_success" counts as success. A missing key reads as "", so
                // it is treated as a failure.
                val result = msgCode == "trans_success"
                if (result) {
                    showPaymentSuccess()

                    // Reports the result along with the plan's duration and amount. A null plan
                    // value turns into the text "null" through toString.
                    trackingPageView("payment_result",
                        paymentViewModel.packageType ?: "",
                        paymentViewModel.packagePlan?.valueDate.toString(),
                        "credit card",
                        "Success",
                        "vtbank",
                        paymentViewModel.packagePlan?.amount.toString()
                    )
                } else {
                    // The page's message is saved in the shared ViewModel before the failure
                    // screen is shown, so that screen can read it.
                    paymentViewModel.errorMessage = msg

                    showPaymentFailed()

                    trackingPageView("payment_result",
                        paymentViewModel.packageType ?: "",
                        paymentViewModel.packagePlan?.valueDate.toString(),
                        "credit card",
                        "Failed",
                        "vtbank",
                        paymentViewModel.packagePlan?.amount.toString()
                    )
                }
            } catch (ex: JSONException) {
                // Malformed JSON from the page shows a parse error, and no result is reported to
                // tracking.
                handler.post { requireView().findViewById<AppCompatTextView>(R.id.tv_error).text = getString(R.string.error_not_parse_data); requireView().findViewById<AppCompatTextView>(R.id.tv_error).visibility = View.VISIBLE }
            }
        }
    }

    /**
     * Moves focus to the next field once the current field reaches its length: 4 digits for each
     * card block, 2 for month and year, and 4 for the CVV, after which focus goes to the pay
     * button.
     */
    inner class EditTextTextWatcher(
        private val currentEditText: EditText
    ) : TextWatcher {
        /**
         * Blocks re-entry. Edits made while this method runs can trigger afterTextChanged on this
         * same watcher again, and the flag makes that nested call return at once.
         */
        private var isUpdating = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            if (isUpdating) return

            isUpdating = true

            val text = currentEditText.text.toString()
            when (currentEditText.id) {
                R.id.et_serial_block_1 -> {
                    // The brand check runs on every change to the first block, including
                    // deletions, so the brand images follow the text as it is edited.
                    updateCardType(editable)

                    if (text.isNotEmpty() && text.length >= 4) {
                        requireView().findViewById<CustomEditText>(R.id.et_serial_block_1).isSelected = false
                        requireView().findViewById<CustomEditText>(R.id.et_serial_block_2).requestFocus()

                        if (requireView().findViewById<BADKeyboard>(R.id.bad_keyboard)?.isDisplayed() == true) {
                            // With the on-screen keyboard showing, the filled field's text minus
                            // its first character goes to the next field through sendInput, at
                            // position 0.
                            requireView().findViewById<CustomEditText>(R.id.et_serial_block_2).sendInput(text.drop(1), 0, true)
                        }
                    }
                }

                R.id.et_serial_block_2 -> {
                    if (text.isNotEmpty() && text.length >= 4) {
                        requireView().findViewById<CustomEditText>(R.id.et_serial_block_2).isSelected = false
                        requireView().findViewById<CustomEditText>(R.id.et_serial_block_3).requestFocus()

                        if (requireView().findViewById<BADKeyboard>(R.id.bad_keyboard)?.isDisplayed() == true) {
                            requireView().findViewById<CustomEditText>(R.id.et_serial_block_3).sendInput(text.drop(1), 0, true)
                        }
                    }
                }

                R.id.et_serial_block_3 -> {
                    if (text.isNotEmpty() && text.length >= 4) {
                        requireView().findViewById<CustomEditText>(R.id.et_serial_block_3).isSelected = false
                        requireView().findViewById<CustomEditText>(R.id.et_serial_block_4).requestFocus()

                        if (requireView().findViewById<BADKeyboard>(R.id.bad_keyboard)?.isDisplayed() == true) {
                            requireView().findViewById<CustomEditText>(R.id.et_serial_block_4).sendInput(text.drop(1), 0, true)
                        }
                    }
                }

                R.id.et_serial_block_4 -> {
                    if (text.isNotEmpty() && text.length >= 4) {
                        requireView().findViewById<CustomEditText>(R.id.et_serial_block_4).isSelected = false
                        requireView().findViewById<CustomEditText>(R.id.et_month).requestFocus()

                        if (requireView().findViewById<BADKeyboard>(R.id.bad_keyboard)?.isDisplayed() == true) {
                            requireView().findViewById<CustomEditText>(R.id.et_month).sendInput(text.drop(1), 0, true)
                        }
                    }
                }

                R.id.et_month -> {
                    if (text.isNotEmpty() && text.length >= 2) {
                        requireView().findViewById<CustomEditText>(R.id.et_month).isSelected = false
                        requireView().findViewById<CustomEditText>(R.id.et_year).requestFocus()

                        if (requireView().findViewById<BADKeyboard>(R.id.bad_keyboard)?.isDisplayed() == true) {
                            requireView().findViewById<CustomEditText>(R.id.et_year).sendInput(text.drop(1), 0, true)
                        }
                    }
                }

                R.id.et_year -> {
                    if (text.isNotEmpty() && text.length >= 2) {
                        requireView().findViewById<CustomEditText>(R.id.et_year).isSelected = false
                        requireView().findViewById<CustomEditText>(R.id.et_cvv).requestFocus()

                        if (requireView().findViewById<BADKeyboard>(R.id.bad_keyboard)?.isDisplayed() == true) {
                            requireView().findViewById<CustomEditText>(R.id.et_cvv).sendInput(text.drop(1), 0, true)
                        }
                    }
                }

                R.id.et_cvv -> {
                    // The CVV has no next field, so reaching its length hides the keyboard if it
                    // is shown and moves focus to the pay button.
                    if (text.isNotEmpty() && text.length >= 4) {
                        requireView().findViewById<CustomEditText>(R.id.et_cvv).isSelected = false

                        if (requireView().findViewById<BADKeyboard>(R.id.bad_keyboard)?.isDisplayed() == true) {
                            requireView().findViewById<BADKeyboard>(R.id.bad_keyboard)?.hide(false)
                        }

                        requireView().findViewById<AppCompatButton>(R.id.bt_pay).requestFocus()
                    }
                }
            }

            isUpdating = false
        }
    }

    /**
     * onKey handles hardware digit keys. When a field is one digit short of its length, it appends
     * the pressed digit itself, moves focus on, and returns true so the key is not inserted a
     * second time.
     */
    inner class ComponentsListener : View.OnKeyListener, View.OnClickListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Only key-down events for the top-row and numpad digits are handled; any other key
            // returns false.
            if (event?.action == KeyEvent.ACTION_DOWN && (keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 ||
                    keyCode in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9)
            ) {
                val inputEditText = v as EditText
                val inputText = inputEditText.text.toString()
                when (inputEditText.id) {
                    R.id.et_serial_block_1 -> {
                        // For example, a block holding "123" becomes "1234" when 4 is pressed, and
                        // focus then jumps to the next block.
                        if (inputText.length >= 3) {
                            requireView().findViewById<AppCompatEditText>(R.id.et_serial_block_1).text?.append(event.number.toString())
                            requireView().findViewById<CustomEditText>(R.id.et_serial_block_2).requestFocus()
                            return true
                        }
                    }

                    R.id.et_serial_block_2 -> {
                        if (inputText.length >= 3) {
                            requireView().findViewById<AppCompatEditText>(R.id.et_serial_block_2).text?.append(event.number.toString())
                            requireView().findViewById<CustomEditText>(R.id.et_serial_block_3).requestFocus()
                            return true
                        }
                    }

                    R.id.et_serial_block_3 -> {
                        if (inputText.length >= 3) {
                            requireView().findViewById<AppCompatEditText>(R.id.et_serial_block_3).text?.append(event.number.toString())
                            requireView().findViewById<CustomEditText>(R.id.et_serial_block_4).requestFocus()
                            return true
                        }
                    }

                    R.id.et_serial_block_4 -> {
                        if (inputText.length >= 3) {
                            requireView().findViewById<AppCompatEditText>(R.id.et_serial_block_4).text?.append(event.number.toString())
                            requireView().findViewById<CustomEditText>(R.id.et_month).requestFocus()
                            return true
                        }
                    }

                    R.id.et_month -> {
                        // Month and year are two digits, so one digit already typed is enough to
                        // complete them. The CVV has no branch here and takes keys normally.
                        if (inputText.isNotEmpty()) {
                            requireView().findViewById<AppCompatEditText>(R.id.et_month).text?.append(event.number.toString())
                            requireView().findViewById<CustomEditText>(R.id.et_year).requestFocus()
                            return true
                        }
                    }

                    R.id.et_year -> {
                        if (inputText.isNotEmpty()) {
                            requireView().findViewById<AppCompatEditText>(R.id.et_year).text?.append(event.number.toString())
                            requireView().findViewById<CustomEditText>(R.id.et_cvv).requestFocus()
                            return true
                        }
                    }
                }
            }

            return false
        }

        override fun onClick(v: View?) {
            // Clears any earlier error first, so each click starts without an old message on
            // screen.
            requireView().findViewById<AppCompatTextView>(R.id.tv_error).visibility = View.GONE

            when (v?.id) {
                R.id.bt_pay -> {
                    val serial1 = requireView().findViewById<AppCompatEditText>(R.id.et_serial_block_1).text
                    val serial2 = requireView().findViewById<AppCompatEditText>(R.id.et_serial_block_2).text
                    val serial3 = requireView().findViewById<AppCompatEditText>(R.id.et_serial_block_3).text
                    val serial4 = requireView().findViewById<AppCompatEditText>(R.id.et_serial_block_4).text
                    val month = requireView().findViewById<AppCompatEditText>(R.id.et_month).text
                    val year = requireView().findViewById<AppCompatEditText>(R.id.et_year).text
                    val cvv = requireView().findViewById<AppCompatEditText>(R.id.et_cvv).text
                    // Only checks that each field is non-empty. Lengths are not checked, so a
                    // partly typed number still goes through to the request.
                    if (serial1.isNullOrEmpty() || serial2.isNullOrEmpty() || serial3.isNullOrEmpty() || serial4.isNullOrEmpty() || month.isNullOrEmpty() || year.isNullOrEmpty() || cvv.isNullOrEmpty()) {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_error).text = getString(R.string.error_not_input_data)
                        requireView().findViewById<AppCompatTextView>(R.id.tv_error).visibility = View.VISIBLE
                        return
                    }

                    val packagePlanId = paymentViewModel.packagePlan?.id ?: ""
                    // A missing plan sends amount "0" and an empty plan id.
                    val packagePlanAmount = (paymentViewModel.packagePlan?.amount ?: 0).toString()
                    // The checkbox decides the subscribe flag, sent as "1" when checked and "0"
                    // otherwise.
                    val packageSubCription = if (requireView().findViewById<CustomCheckBox>(R.id.cb_subcription).isChecked) "1" else "0"
                    val packageCardType = cardType
                    // Joins the four blocks without separators, so "1234", "5678", "9012" and
                    // "3456" become "1234567890123456".
                    val packageCardNumber = String.format("%s%s%s%s", requireView().findViewById<AppCompatEditText>(R.id.et_serial_block_1).text, requireView().findViewById<AppCompatEditText>(R.id.et_serial_block_2).text, requireView().findViewById<AppCompatEditText>(R.id.et_serial_block_3).text, requireView().findViewById<AppCompatEditText>(R.id.et_serial_block_4).text)
                    // Builds month-year with a four-digit year. For example, month "07" and year
                    // "29" become "07-2029".
                    val packageCardExpired = String.format("%s-20%s", requireView().findViewById<AppCompatEditText>(R.id.et_month).text, requireView().findViewById<AppCompatEditText>(R.id.et_year).text)
                    val packageCardCvv = requireView().findViewById<AppCompatEditText>(R.id.et_cvv).text.toString()
                    val packageSuccessUrl = "https://tv-app.example/vtbank/mobile/redirect/creditsuccess"
                    val packageCouponCode = paymentViewModel.couponCode ?: ""
                    buyPackageByCreditCard(
                        packagePlanId,
                        packagePlanAmount,
                        packageSubCription,
                        packageCardType,
                        packageCardNumber,
                        packageCardExpired,
                        packageCardCvv,
                        packageSuccessUrl,
                        packageCouponCode
                    )
                }

                R.id.bt_exit -> {
                    // Exit pops the activity's back stack, which returns to the previous screen
                    // without a purchase.
                    activity!!.supportFragmentManager.popBackStack()
                }
            }
        }
    }
}
