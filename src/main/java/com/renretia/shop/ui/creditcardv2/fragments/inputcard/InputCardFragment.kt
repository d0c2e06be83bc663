/*
 * Collects a card number, expiry month and year, and CVV through keyboard dialogs, checks them in
 * a fixed order, and passes the cleaned values with the order data from the fragment arguments to
 * InputCardPresenter. The arguments are read once in onViewCreated into private fields, which
 * onClickSubmit and openSuccessScreen reuse later. A progress bar appears when the request starts
 * and is hidden by sendFalse or sendSuccess, the callbacks the presenter reports back through.
 * Success starts Step3Activity. A TextWatcher formats the number field into four dash-separated
 * groups as digits arrive.
 */
package com.renretia.shop.ui.creditcardv2.fragments.inputcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.renretia.shop.R
import com.renretia.shop.dialog.KeyboardDialog
import com.renretia.shop.model.Product
import com.renretia.shop.ui.successful.Step3Activity
import com.torratia.haint.android_interactive_sdk.popup.utils.view.SfEditText
import com.renretia.shop.views.SfTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.TimeZone
import java.util.regex.Pattern

class InputCardFragment : Fragment(), InputCardContract.View {
    /**
     * Built on first use because requireContext() throws before the fragment is attached; the
     * first access is in onClickSubmit.
     */
    private val mPresenter: InputCardPresenter by lazy { InputCardPresenter(this, requireContext()) }
    /**
     * Called with an empty string on back press. The default does nothing, so the host must assign
     * it for back to have any effect while this fragment is shown.
     */
    var refreshPreviousActivity: (String) -> Unit = {}
    private var voucherCode = ""
    private var voucherValue = ""
    private var voucherUid = ""
    /**
     * Sent to the presenter as is; stays "0" when the PAYMENT_METHOD argument is missing.
     */
    private var paymentMethod = "0"
    private var method = ""
    private var price = ""
    private var deliveryDay = ""
    private var requestType = 0
    private var addressUid = ""
    /**
     * Holds the most recently opened dialog so the number formatter can push reformatted text into
     * it through updateContent.
     */
    private var keyboardDialog: KeyboardDialog? = null
    /**
     * Null when no "list" argument was given; onClickSubmit then sends an empty list.
     */
    private var products: ArrayList<Product>? = null
    private var isQuickPay: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.onBackPressedDispatcher?.let {
            // Registered with this fragment as lifecycle owner and enabled from the start, so it
            // consumes back presses while the fragment is started and is removed when the fragment
            // is destroyed.
            it.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    refreshPreviousActivity("")
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_input_card_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields are filled before any listener exists, so a submit can never see unread
        // arguments.
        getPreviousData()
        bindEventListener()
    }

    private fun getPreviousData() {
        arguments?.let {
            // Missing string arguments become empty strings rather than null.
            voucherCode = it.getString("VOUCHER_CODE").orEmpty()
            voucherValue = it.getString("VOUCHER_VALUE").orEmpty()
            voucherUid = it.getString("VOUCHER_UID").orEmpty()
            method = it.getString("METHOD").orEmpty()
            price = it.getString("PRICE").orEmpty()
            deliveryDay = it.getString("DELIVERY_DAY").orEmpty()
            // -1 marks an absent request type.
            requestType = it.getInt("REQUEST_TYPE", -1)
            val listStr = it.getString("list")
            paymentMethod = it.getString("PAYMENT_METHOD") ?: "0"
            isQuickPay = it.getBoolean("isQuickPay", false)
            listStr?.let { str ->
                val type = object : TypeToken<ArrayList<Product>>() {}.type
                products = Gson().fromJson<ArrayList<Product>>(str, type)
            }
            addressUid = it.getString("addressUid").orEmpty()
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun bindEventListener() {
        val edtNameCard = requireView().findViewById<SfEditText>(R.id.edt_name_card)
        // The formatting watcher and the click listener both act on the card number field.
        edtNameCard.addTextChangeCreditNumCard()
        edtNameCard.setOnClickListener { showNameCardPopUp(it) }
        requireView().findViewById<SfEditText>(R.id.edt_month).setOnClickListener { showMonthPopUp(it) }
        requireView().findViewById<SfEditText>(R.id.edt_year).setOnClickListener { showYearPopUp(it) }
        requireView().findViewById<SfEditText>(R.id.edt_cvv).setOnClickListener { showCvvPopUp(it) }
        requireView().findViewById<RelativeLayout>(R.id.bn_confirm).apply {
            // Mirrors the confirm button's focus onto its label's selected state.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                requireView().findViewById<SfTextView>(R.id.text_confirm).isSelected = hasFocus
            }
            setOnClickListener { onClickSubmit(it) }
        }
        // Focus is requested half a second later, and view? avoids a crash if the view is gone by
        // then.
        Handler(Looper.getMainLooper()).postDelayed({
            view?.findViewById<SfEditText>(R.id.edt_name_card)?.requestFocus()
        }, 500)
    }

    override fun sendFalse(message: String) {
        // Hides the spinner that onClickSubmit showed before calling the presenter; the message is
        // shown as a short toast.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        showToast(message)
    }

    /**
     * Called by the presenter when the order goes through; the spinner is hidden before the next
     * screen opens.
     */
    override fun sendSuccess(transactionId: String, orderCode: String) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        openSuccessScreen(transactionId, orderCode)
    }

    private fun openSuccessScreen(oid: String, orderCode: String) {
        val intent = Intent(requireActivity(), Step3Activity::class.java).apply {
            // The presenter's transactionId travels under the OID key.
            putExtra("OID", oid)
            putExtra("ORDER_CODE", orderCode)
            putExtra("VOUCHER_CODE", voucherCode)
            putExtra("VOUCHER_VALUE", voucherValue)
            putExtra("TYPE", 4)
            // Quick pay keeps the cart; a normal checkout asks the next screen to clear it.
            putExtra("isClearCart", !isQuickPay)
        }
        startActivity(intent)
    }

    override fun finishActivity() {

    }

    companion object {
        /**
         * Returns the zero-based Calendar month, 0 to 11, read in the default time zone.
         */
        fun getMonth(timeInMillis: Long = System.currentTimeMillis()): Int {
            val calendar = Calendar.getInstance().also { it.timeInMillis = timeInMillis }
            return calendar.get(Calendar.MONTH)
        }

        fun getYear(timeInMillis: Long = System.currentTimeMillis()): Int {
            val calendar = Calendar.getInstance().also { it.timeInMillis = timeInMillis }
            return calendar.get(Calendar.YEAR)
        }
        @JvmStatic
        fun newInstance() = InputCardFragment()
    }

    /**
     * Fails on empty or one-character text. A two-character value passes only if it parses to at
     * most 12. On failure it shows a toast and moves focus back to the field.
     */
    private fun validateMonth(context: Context?, edtMonth: EditText): Boolean {
        return when {
            edtMonth.text.toString().trim().isEmpty() -> {
                showToast(context?.getString(R.string.payment_onepay_credit_error_expired_month_not_valid) ?: "")
                edtMonth.requestFocus()
                false
            }

            edtMonth.text.toString().length < 2 -> {
                showToast(context?.getString(R.string.payment_onepay_credit_error_expired_month_not_valid) ?: "")
                edtMonth.requestFocus()
                false
            }

            edtMonth.text.toString().length == 2 && edtMonth.text.toString().toInt() > 12 -> {
                showToast(context?.getString(R.string.payment_onepay_credit_error_expired_month_not_valid) ?: "")
                edtMonth.requestFocus()
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * Expects 19 characters: sixteen digits in four groups of four, joined by three dashes.
     * Example: "4000-1234-5678-9010" has length 19, starts with '4' and splits into four groups of
     * four, so it passes. "4000123456789010" has length 16 and fails the length check.
     */
    private fun validateCardNumber(context: Context?, edtCardNum: EditText): Boolean {
        return when {
            edtCardNum.text.toString().trim().isEmpty() -> {
                showToast(context?.getString(R.string.payment_onepay_credit_error_numcard_not_empty) ?: "")
                edtCardNum.requestFocus()
                false
            }

            edtCardNum.text.toString().length < 19 -> {
                showToast(context?.getString(R.string.payment_onepay_credit_error_numcard_not_valid) ?: "")
                edtCardNum.requestFocus()
                false
            }

            edtCardNum.text.toString().length == 19 -> {
                // Prefix rule: the first digit must be 4 or 5, or the first two characters must be
                // "35" or "16". Any other start is rejected.
                if (edtCardNum.text.toString().first() != '4' && edtCardNum.text.toString().first() != '5' && edtCardNum.text.toString().subSequence(0, 2) != "35" && edtCardNum.text.toString().subSequence(0, 2) != "16") {
                    showToast(context?.getString(R.string.payment_onepay_credit_error_numcard_not_valid) ?: "")
                    edtCardNum.requestFocus()
                    false
                } else if (edtCardNum.text.toString().split("-").let { parts -> parts.size != 4 || parts.any { it.length != 4 } }) {
                    showToast(context?.getString(R.string.payment_onepay_credit_error_numcard_not_valid) ?: "")
                    edtCardNum.requestFocus()
                    false
                } else {
                    true
                }
            }

            edtCardNum.text.toString().length == 19 && edtCardNum.text.toString().contains("-") -> {
                val items = edtCardNum.text.toString().split("-")
                when {
                    items.isEmpty() -> {
                        showToast(context?.getString(R.string.payment_onepay_credit_error_numcard_not_valid) ?: "")
                        edtCardNum.requestFocus()
                        false
                    }

                    items.size != 4 -> {
                        showToast(context?.getString(R.string.payment_onepay_credit_error_numcard_not_valid) ?: "")
                        edtCardNum.requestFocus()
                        false
                    }

                    else -> {
                        var isValid = true
                        for (item in items) {
                            if (item.length != 4) {
                                isValid = false
                                showToast(context?.getString(R.string.payment_onepay_credit_error_numcard_not_valid) ?: "")
                                edtCardNum.requestFocus()
                                break
                            }

                        }
                        if (!isValid) {
                            return false
                        }
                        true
                    }
                }
            }

            else -> {
                true
            }
        }
    }

    /**
     * True only when the text holds letters and spaces. The first pattern flags anything outside
     * a-z, digits and space, ignoring case; the second flags digits. "ABC DEF" passes, while "ABC
     * 1" and "ABC-DEF" fail.
     */
    private fun isValidName(cardName: String): Boolean {
        val regex = "[^a-z0-9 ]"
        val checkSpecialChar = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
        val checkNumber = Pattern.compile("[0-9]", Pattern.CASE_INSENSITIVE)
        return !checkSpecialChar.matcher(cardName).find() && !checkNumber.matcher(cardName).find()
    }

    /**
     * Must run after validateMonth, because it parses edtMonth as an integer and would throw on
     * empty text.
     */
    private fun validateYear(context: Context?, edtYear: EditText, edtMonth: EditText): Boolean {
        return if (edtYear.text.toString().trim().isEmpty()) {
            showToast(context?.getString(R.string.payment_onepay_credit_error_expired_year_not_valid) ?: "")
            edtYear.requestFocus()
            false
        } else if (edtYear.text.toString().length < 2) {
            showToast(context?.getString(R.string.payment_onepay_credit_error_expired_year_not_valid) ?: "")
            edtYear.requestFocus()
            false
        } else if (edtYear.text.toString().length == 2) {
            val month = edtMonth.text.toString().toInt()
            // Two digits are read as a year in the 2000s, so "27" becomes 2027.
            val year = ("20" + edtYear.text.toString()).toInt()
            // The current time is shifted by the default zone's raw offset before the month and
            // year are taken from it.
            val timeOffsetMillis = TimeZone.getDefault().rawOffset.toLong()
            val nowMillis = System.currentTimeMillis() + timeOffsetMillis
            val nowMonth = getMonth(nowMillis)
            // Example: if nowMonth is 5, month 05 in the current year is rejected because 5 < 6,
            // while 06 passes. Any year before nowYear is rejected.
            val nowYear = getYear(nowMillis)
            // getMonth is zero-based while the entered month starts at 1
            if (year < nowYear || (year == nowYear && month < nowMonth + 1) || month > 12) {
                showToast(context?.getString(R.string.payment_onepay_credit_error_expired_date_not_valid) ?: "")
                edtYear.requestFocus()
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    /**
     * A trimmed length of 3 or more passes; the keyboard dialog for this field is given a limit of
     * 4.
     */
    private fun validateCvv(context: Context?, edtCvv: EditText): Boolean {
        return when {
            edtCvv.text.toString().trim().isEmpty() -> {
                showToast(context?.getString(R.string.payment_onepay_credit_error_cvv_not_empty) ?: "")
                edtCvv.requestFocus()
                false
            }

            edtCvv.text.toString().trim().length < 3 -> {
                showToast(context?.getString(R.string.payment_onepay_credit_error_cvv_not_valid) ?: "")
                edtCvv.requestFocus()
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * Each check stops at the first failure, which has already shown a toast and focused the
     * field. The order matters because validateYear reads the month field.
     */
    private fun onClickSubmit(view: View) {
        val edtNameCard = requireView().findViewById<EditText>(R.id.edt_name_card)
        if (!validateCardNumber(requireContext(), edtNameCard)) return
        val edtMonth = requireView().findViewById<EditText>(R.id.edt_month)
        if (!validateMonth(requireContext(), edtMonth)) return
        val edtYear = requireView().findViewById<EditText>(R.id.edt_year)
        if (!validateYear(requireContext(), edtYear, edtMonth)) return
        val edtCvv = requireView().findViewById<EditText>(R.id.edt_cvv)
        if (!validateCvv(requireContext(), edtCvv)) return
        // Hidden again by sendFalse or sendSuccess.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // Dashes are stripped so only the digits are sent; the other fields are trimmed.
        mPresenter.fetchProfileAndCallPreOrder(
            paymentMethod,
            edtNameCard.text.toString().trim().replace("-",""),
            edtMonth.text.toString().trim(),
            edtYear.text.toString().trim(),
            edtCvv.text.toString().trim(),
            voucherCode,
            voucherUid,
            products ?: arrayListOf(),
            method,
            isQuickPay,
            addressUid
        )
    }

    /**
     * Opens the keyboard dialog for the card number with its current text, the month field as the
     * following field, and a limit of 19 characters, the length of the dashed format.
     */
    private fun showNameCardPopUp(view: View) {
        keyboardDialog = KeyboardDialog(
            1,
            (view as EditText?)?.text.toString(),
            view,
            requireView().findViewById(R.id.edt_month),
            19
        )
        keyboardDialog?.show(childFragmentManager, keyboardDialog?.tag ?: "keyboard")
    }

    /**
     * Same pattern for the month: two characters, with the year field following.
     */
    private fun showMonthPopUp(view: View) {
        keyboardDialog = KeyboardDialog(
            1,
            (view as EditText?)?.text.toString(),
            view,
            requireView().findViewById(R.id.edt_year),
            2
        )
        keyboardDialog?.show(childFragmentManager, keyboardDialog?.tag ?: "keyboard")
    }

    /**
     * Same pattern for the year: two characters, with the CVV field following.
     */
    private fun showYearPopUp(view: View) {
        keyboardDialog = KeyboardDialog(
            1,
            (view as EditText?)?.text.toString(),
            view,
            requireView().findViewById(R.id.edt_cvv),
            2
        )
        keyboardDialog?.show(childFragmentManager, keyboardDialog?.tag ?: "keyboard")
    }

    /**
     * The CVV dialog has no following field and allows up to four characters.
     */
    private fun showCvvPopUp(view: View) {
        keyboardDialog = KeyboardDialog(
            1,
            (view as EditText?)?.text.toString(),
            view,
            null,
            4
        )
        keyboardDialog?.show(childFragmentManager, keyboardDialog?.tag ?: "keyboard")
    }

    // Inserts a dash after every group of four digits while the card number is typed
    private fun EditText.addTextChangeCreditNumCard() {
        val edt = this
        this.addTextChangedListener(object: TextWatcher {
            // Set while this watcher is editing the text itself.
            var isKeyDel = false
            // Length after the last formatting pass. A dash is only added when the text has grown
            // since then, so deleting characters does not add dashes back.
            var before = 0
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                isKeyDel = false
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!isKeyDel && s != null) {
                    isKeyDel = true
                    val length = edt.text.length
                    // A complete 19-character number is left unchanged.
                    if (length != 19) {
                        val dashCount = s.filter { ch -> ch == '-' }.count()
                        // Visits indexes 4, 9 and 14, the dash positions in "dddd-dddd-dddd-dddd".
                        // Example: typing "12345" gives length 5, and index 4 holds '5' with no
                        // dash in indexes 0 to 3, so the text becomes "1234-5".
                        for (index in 4 until s.length step 5) {
                            if (s[index] != '-' && s.isNoDashBefore(index) && dashCount < 4 && length > before) {
                                s.insert(index, "-")
                                // Keeps the open keyboard dialog's text in step with the inserted
                                // dash.
                                keyboardDialog?.updateContent(edt.text.toString())
                            }
                        }
                        before = s.length
                    }
                    isKeyDel = false
                }
            }
        })
    }

    /**
     * Reads the four characters before index, so index must be at least 4, which the loop's start
     * at 4 guarantees.
     */
    private fun Editable.isNoDashBefore(index: Int) = this[index - 1] != '-' && this[index - 2] != '-' && this[index - 3] != '-' && this[index - 4] != '-'
}
