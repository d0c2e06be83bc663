/*
 * Supports the TV payment forms by formatting card fields as the user types, validating card,
 * expiry, CVV and phone input, masking card text, and forwarding calls from screen fragments to
 * the enclosing PaymentGatewayFragment. The two TextWatchers rewrite the Editable in place and
 * move focus once a field reaches full length. The check functions all follow one pattern: clear
 * the error view, then on failure show a message through showPaymentErrorInTextview, focus the
 * field and return false. The Fragment extensions all reach the gateway as the NavHostFragment's
 * parent, and the @JvmName wrappers expose each one as a plain call.
 */
package com.valrato.modules.tv.features.payment.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.valrato.modules.domain.model.payment.PackagePlan
import com.valrato.modules.tv.R
import com.valrato.modules.tv.features.payment.PaymentGatewayFragment
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.nextRequestFocusById
import com.valrato.modules.ui.tv.keyboard.IKeyboard
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.Tv
import java.util.Calendar
import java.util.TimeZone

object Utils {

    /**
     * True when none of the four characters before index i is a dash, so i must be at least 4. For
     * example, in "12345" at i = 4, the characters at indices 3 down to 0 are all digits, so it
     * returns true.
     */
    fun isNoDashBefore(text: Editable, i: Int): Boolean {
        return !(text[i - 1] == '-' || text[i - 2] == '-' || text[i - 3] == '-' || text[i - 4] == '-')
    }

    fun focusEditText(text: EditText) {
        text.requestFocus()
    }

    /**
     * Uses the default time zone, and Calendar.MONTH is zero-based, so January returns 0.
     */
    fun getMonthOfMillis(timeStamp: Long = System.currentTimeMillis()) : Int {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeStamp
        return cal[Calendar.MONTH]
    }

    fun getYearOfMillis(timeStamp: Long = System.currentTimeMillis()) : Int {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeStamp
        return cal[Calendar.YEAR]
    }

    /**
     * Formats a card number as four dash-separated groups of four digits, 19 characters in all.
     * str keeps the text from the last formatting pass so the watcher can tell typing from
     * deleting. isUpdated is set while this pass edits the Editable. Each s.insert re-enters the
     * watcher, and beforeTextChanged clears the flag, so the nested call formats the new text. The
     * dash that was just inserted stops it from inserting again.
     */
    fun EditText.addTextChangeCreditNumCard(root: View, keyBoard: IKeyboard) {
        this.addTextChangedListener(object : TextWatcher {
            var str = ""
            var isUpdated = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                isUpdated = false
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                if (isUpdated) return
                isUpdated = true
                val textLength = s.length
                // At 19 characters the number is complete, so the field, its nextFocusRightId and
                // the keyboard are passed to root.nextRequestFocusById.
                if (textLength == 19) {
                    root.nextRequestFocusById(this@addTextChangeCreditNumCard, this@addTextChangeCreditNumCard.nextFocusRightId, keyBoard)
                } else {
                    var countDashFormat = 0
                    for (i in s.indices) {
                        if (s[i] == '-')
                            countDashFormat++
                    }
                    // Insert a dash after every group of four digits while the text grows
                    for (i in 4 until s.length step 5) {
                        // Inserts only while the text has grown since the last pass, so deleting a
                        // dash does not put it straight back. For example, with str "1234", typing
                        // "5" gives "12345", and at i = 4 a dash is inserted, giving "1234-5". The
                        // loop range is fixed from the length before any insert.
                        if (s[i] != '-' && isNoDashBefore(s, i) && countDashFormat < 4 && textLength > str.length) {
                            s.insert(i, "-")
                        }
                    }
                    str = s.toString()
                }
                isUpdated = false
            }
        })
    }

    /**
     * Formats an expiry date as MM/YY, five characters. The str and isUpdated fields play the same
     * roles as in the card-number watcher. A full five-character value moves focus to
     * nextFocusRightId.
     */
    fun EditText.addTextChangeExpiredDayCard(root: View, keyBoard: IKeyboard) {
        this.addTextChangedListener(object : TextWatcher {
            var str = ""
            var isUpdated = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                isUpdated = false
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                if (isUpdated) return
                isUpdated = true
                val textLength = s.length
                if (textLength == 5) {
                    root.nextRequestFocusById(this@addTextChangeExpiredDayCard, this@addTextChangeExpiredDayCard.nextFocusRightId, keyBoard)
                } else {
                    if (s.isNotEmpty()) {
                        var countDashFormat = 0
                        for (i in s.indices) {
                            if (s[i] == '/')
                                countDashFormat++
                        }
                        // Despite its name, countDashFormat counts slashes here. For example, with
                        // str "12", typing "3" gives "123", which becomes "12/3" because index 2
                        // is not a slash and the text grew.
                        if (textLength >= 3 && s[2] != '/' && countDashFormat <= 1 && textLength > str.length) {
                            s.insert(2, "/")
                        }
                    }
                    str = s.toString()
                }
                isUpdated = false
            }
        })
    }

    /**
     * Only the length of the trimmed text is checked. Empty text gives the not-empty message, and
     * fewer than three characters gives the not-valid message. Any trimmed text of three or more
     * characters passes.
     */
    fun checkCVV(context: Context, etCvv: EditText, tvErrorCvv: TextView) : Boolean {
        hide(tvErrorCvv)
        if(etCvv.text.toString().trim().isEmpty()) {
            tvErrorCvv.run {
                showPaymentErrorInTextview(tvErrorCvv,context.getString(R.string.payment_onepay_credit_error_cvv_not_empty))
            }
            etCvv.requestFocus()
            return false
        }
        if(etCvv.text.toString().trim().length < 3) {
            tvErrorCvv.run {
                showPaymentErrorInTextview(tvErrorCvv, context.getString(R.string.payment_onepay_credit_error_cvv_not_valid))
            }
            etCvv.requestFocus()
            return false
        }

        return true
    }

    /**
     * The empty check trims the text, but the length checks use the raw text. The month and year
     * are compared only when the text is exactly five characters long.
     */
    fun checkExpiredDate(context: Context, etExpired: EditText, tvErrorExpiredDay: TextView): Boolean {
        tvErrorExpiredDay.visibility = View.INVISIBLE

        if (etExpired.text.toString().trim().isEmpty()) {
            showPaymentErrorInTextview(tvErrorExpiredDay,context.getString(R.string.payment_onepay_credit_error_expired_date_not_empty))
            focusEditText(etExpired)
            return false
        } else if(etExpired.text.toString().length < 5)
        {
            showPaymentErrorInTextview(tvErrorExpiredDay,context.getString(R.string.payment_onepay_credit_error_expired_date_not_valid))
            focusEditText(etExpired)
            return false
        } else if(etExpired.text.toString().length == 5) {
            // The year is built by prefixing "20" to the two characters after the slash. For
            // example, "07/27" gives month 7 and a four-digit year starting with 20.
            val monthUserInput = getMonthOfExpireDay(etExpired).toInt()
            val yearUserInput = ("20" + getYearOfExpireDay(etExpired)).toInt()
            val isValidMonth = (getMonthOfExpireDay(etExpired)).toInt() in 1..12

            // Adds the raw offset of the default zone to the current time before Calendar reads it
            // in that same zone.
            val zoneOffset:Long = TimeZone.getDefault().rawOffset.toLong()
            val currentTime:Long = System.currentTimeMillis() + zoneOffset
            // Calendar months are zero-based, the user input is one-based
            val monthCurrentTime = getMonthOfMillis(currentTime) + 1
            val yearCurrentTime = getYearOfMillis(currentTime)
            // A card expiring in the current month passes. If the current month is 6 of year Y,
            // "05" of Y fails and "06" of Y passes. A month outside 1..12 always fails.
            if(yearUserInput < yearCurrentTime
                || yearUserInput == yearCurrentTime && monthUserInput < monthCurrentTime
                || !isValidMonth) {
                showPaymentErrorInTextview(tvErrorExpiredDay, context.getString(R.string.payment_onepay_credit_error_expired_date_not_valid))
                focusEditText(etExpired)
                return false
            }
        }

        return true
    }
    fun checkIsSmartTV(platform: Platform): Boolean {
        return platform is Tv
    }

    /**
     * Rejects empty text, then anything shorter than 19 characters. A 19-character value passes
     * the next branch when it has no dash or splits into exactly four groups of four. It is then
     * accepted only if it starts with 4 or 5, or with 35 or 16.
     */
    fun checkNumCard(context: Context, etNumCard: EditText, tvErrorNumCard: TextView) : Boolean {
        tvErrorNumCard.visibility = View.INVISIBLE
        if (etNumCard.text.toString().trim().isEmpty()) {
            showPaymentErrorInTextview(tvErrorNumCard, context.getString(R.string.payment_onepay_credit_error_numcard_not_empty))
            focusEditTextField(etNumCard)
            return false
        } else if(etNumCard.text.toString().length < 19) {
            showPaymentErrorInTextview(tvErrorNumCard, context.getString(R.string.payment_onepay_credit_error_numcard_not_valid))
            focusEditTextField(etNumCard)
            return false
        }else if(etNumCard.text.toString().length == 19 && (!etNumCard.text.contains("-") || etNumCard.text.toString().split("-").let { p -> p.size == 4 && p.all { it.length == 4 } })) {
            // For example, "4111-1111-1111-1111" splits into four groups of four and starts with
            // '4', so it returns true. "6111-1111-1111-1111" fails both prefix checks and gets the
            // not-valid message.
            val firstDigit = etNumCard.text.toString().first()
            if(firstDigit == '4' || firstDigit == '5') {
                return true
            }
            val firstTwoDigit = etNumCard.text.toString().subSequence(0, 2)
            if(firstTwoDigit == "35" || firstTwoDigit == "16")
            {
                return true
            }
            showPaymentErrorInTextview(tvErrorNumCard, context.getString(R.string.payment_onepay_credit_error_numcard_not_valid))
            focusEditTextField(etNumCard)
            return false
        } else if(etNumCard.text.toString().length == 19 && etNumCard.text.contains("-")) {
            val num = etNumCard.text.toString().split("-")
            if(num.isEmpty()) {
                showPaymentErrorInTextview(tvErrorNumCard, context.getString(R.string.payment_onepay_credit_error_numcard_not_valid))
                focusEditTextField(etNumCard)
                return false
            }
            if(num.size != 4) {
                showPaymentErrorInTextview(tvErrorNumCard, context.getString(R.string.payment_onepay_credit_error_numcard_not_valid))
                focusEditTextField(etNumCard)
                return false
            }
            for(eachCardNumber in num)
            {
                if(eachCardNumber.length != 4)
                {
                    showPaymentErrorInTextview(tvErrorNumCard, context.getString(R.string.payment_onepay_credit_error_numcard_not_valid))
                    focusEditTextField(etNumCard)
                    return false
                }
            }
        }

        return true
    }

    fun focusEditTextField(text: EditText) {
        text.requestFocus()
    }

    /**
     * Accepts only text longer than 9 characters. Text starting with "84" must be exactly 11
     * characters, and text starting with "0" must be exactly 10. Any other prefix, or length 9 or
     * less, returns false. The characters themselves are not checked for digits.
     */
    fun checkPhoneNumberValid(phone:String) : Boolean {
        if(phone.isEmpty()) {
            return false
        }

        if(phone.length > 9) {
            if(phone.substring(0, 2) == "84") {
                return phone.length == 11
            } else {
                if(phone.substring(0, 1)== "0") {
                    return phone.length == 10
                }
            }
        }

        return false
    }

    /**
     * Returns the part before the first slash, or "" when the text has no slash.
     */
    fun getMonthOfExpireDay(etExpired: EditText) : String {
        if (etExpired.text.toString().contains("/")) {
            val expiredDayArr = etExpired.text.toString().split("/")
            return expiredDayArr[0]
        }
        return ""
    }

    /**
     * Returns the part between the first slash and the next one, if any. It returns "" when the
     * text has no slash.
     */
    fun getYearOfExpireDay(etExpired: EditText) : String {
        if (etExpired.text.toString().contains("/")) {
            val expiredDayArr = etExpired.text.toString().split("/")
            return expiredDayArr[1]
        }
        return ""
    }

    /**
     * Returns 0 for any text toInt cannot parse, such as "", "abc" or a value beyond Int range.
     * Callers cannot tell this apart from a real "0".
     */
    fun makeSafePlanIdToInt(planId: String) : Int {
        return try {
            planId.toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Masks the output of the parent password transformation. Every position shows '●' except
     * indices 4, 9 and 14, which always show '-' whatever the underlying character is. These match
     * the dash positions the card-number watcher produces.
     */
    class CreditNumCardTransformationMethod : PasswordTransformationMethod() {
        override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
            val getTextTransformation = super.getTransformation(source, view)
            return PasswordCharSequence(getTextTransformation)
        }

        inner class PasswordCharSequence(val source: CharSequence) : CharSequence {
            override val length: Int get() = source.length

            override fun get(index: Int): Char {
                return if (index in listOf(4, 9, 14)) '-' else '●'
            }

            /**
             * Delegates to the wrapped sequence, so it returns that sequence's characters rather
             * than the '●' and '-' that get shows.
             */
            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
                return source.subSequence(startIndex, endIndex)
            }
        }
    }

    /**
     * Shows '●' at every position, with the same length as the wrapped parent transformation.
     * subSequence delegates to the wrapped sequence just as in the card-number version.
     */
    class CreditCvvTransformationMethod : PasswordTransformationMethod() {
        override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
            return PasswordCharSequence(super.getTransformation(source, view))
        }

        inner class PasswordCharSequence(val source: CharSequence) : CharSequence {
            override val length: Int get() = source.length

            override fun get(index: Int): Char {
                return  '●'
            }

            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
                return source.subSequence(startIndex, endIndex)
            }
        }
    }

    /**
     * Every Fragment helper here assumes the fragment sits directly inside a NavHostFragment. The
     * unchecked cast throws if the parent is anything else, including null. If the
     * NavHostFragment's parent is not a PaymentGatewayFragment, the call does nothing.
     */
    fun Fragment.setPostPaidMenuSelected(value: String) {
        val navHostFragment = this.parentFragment as NavHostFragment
        val parentFrag = navHostFragment.parentFragment
        if (parentFrag is PaymentGatewayFragment) parentFrag.updatePostPaidMenuSelected(value)
    }

    /**
     * Uses the gateway's cached policyShortText when it is not empty, setting it on textView and
     * showing the view. Otherwise, and always when not inside a gateway, it sends a GetRuleInfo
     * event with a fixed slug. savePolicyShortText is what fills that cache.
     */
    fun Fragment.getPolicyShortText(paymentViewModel: PaymentViewModel, textView: TextView) {
        val navHostFragment = this.parentFragment as NavHostFragment
        val parentFrag = navHostFragment.parentFragment
        if (parentFrag is PaymentGatewayFragment) {
            val policyShortText = parentFrag.policyShortText
            if (policyShortText.isEmpty()) paymentViewModel.onUiEvent(PaymentViewModel.UiEvent.GetRuleInfo(
                "thong-bao-xac-nhan-thong-tin-thanh-toan-box"))
            else {
                textView.text = policyShortText
                show(textView)
            }
        } else paymentViewModel.onUiEvent(PaymentViewModel.UiEvent.GetRuleInfo(
                "thong-bao-xac-nhan-thong-tin-thanh-toan-box"))
    }

    fun Fragment.savePolicyShortText(policyShortText: String) {
        val navHostFragment = this.parentFragment as NavHostFragment
        val parentFrag = navHostFragment.parentFragment
        if (parentFrag is PaymentGatewayFragment) parentFrag.savePolicyShortText(policyShortText)
    }

    /**
     * Passes true to the gateway's showLoadingDialog. hideLoadingDialog passes false to the same
     * method.
     */
    fun Fragment.showLoadingDialog() {
        val navHostFragment = this.parentFragment as NavHostFragment
        val parentFrag = navHostFragment.parentFragment
        if (parentFrag is PaymentGatewayFragment) parentFrag.showLoadingDialog(true)
    }

    fun Fragment.hideLoadingDialog() {
        val navHostFragment = this.parentFragment as NavHostFragment
        val parentFrag = navHostFragment.parentFragment
        if (parentFrag is PaymentGatewayFragment) parentFrag.showLoadingDialog(false)
    }

    /**
     * Replaces the gateway's retryBuyPackage. The default empty lambda clears any earlier retry
     * action.
     */
    fun Fragment.setRetryFunctionOnDialog(func: () -> Unit = {}) {
        val navHostFragment = this.parentFragment as NavHostFragment
        val parentFrag = navHostFragment.parentFragment
        if (parentFrag is PaymentGatewayFragment) parentFrag.retryBuyPackage = func
    }

    fun Fragment.dismissWarningDialogIfShowing() {
        val navHostFragment = this.parentFragment as NavHostFragment
        val parentFrag = navHostFragment.parentFragment
        if (parentFrag is PaymentGatewayFragment) parentFrag.dismissWarningDialogIfShowing()
    }

    fun Fragment.showWaitingPaymentDialog() {
        val navHostFragment = this.parentFragment as NavHostFragment
        val parentFrag = navHostFragment.parentFragment
        if (parentFrag is PaymentGatewayFragment) parentFrag.showWaitingDialog()
    }

    fun Fragment.hideWaitingPaymentDialog() {
        val navHostFragment = this.parentFragment as NavHostFragment
        val parentFrag = navHostFragment.parentFragment
        if (parentFrag is PaymentGatewayFragment) parentFrag.hideWaitingPaymentDialog()
    }

    // The screens also call these helpers with the fragment as the first argument.
    @JvmName("showLoadingDialogFor") fun showLoadingDialog(fragment: Fragment) = fragment.showLoadingDialog()
    @JvmName("hideLoadingDialogFor") fun hideLoadingDialog(fragment: Fragment) = fragment.hideLoadingDialog()
    @JvmName("savePolicyShortTextFor") fun savePolicyShortText(fragment: Fragment, policyShortText: String) = fragment.savePolicyShortText(policyShortText)
    @JvmName("getPolicyShortTextFor") fun getPolicyShortText(fragment: Fragment, paymentViewModel: PaymentViewModel, textView: TextView) =
        fragment.getPolicyShortText(paymentViewModel, textView)
    @JvmName("setRetryFunctionOnDialogFor") fun setRetryFunctionOnDialog(fragment: Fragment, listener: () -> Unit = {}) = fragment.setRetryFunctionOnDialog(listener)
    @JvmName("dismissWarningDialogIfShowingFor") fun dismissWarningDialogIfShowing(fragment: Fragment) = fragment.dismissWarningDialogIfShowing()
    @JvmName("setPostPaidMenuSelectedFor") fun setPostPaidMenuSelected(fragment: Fragment, value: String) = fragment.setPostPaidMenuSelected(value)
    @JvmName("showWaitingPaymentDialogFor") fun showWaitingPaymentDialog(fragment: Fragment) = fragment.showWaitingPaymentDialog()
    @JvmName("hideWaitingPaymentDialogFor") fun hideWaitingPaymentDialog(fragment: Fragment) = fragment.hideWaitingPaymentDialog()
    /**
     * Inside these extensions, the one-argument call resolves to the plain function that takes the
     * value as a parameter, not back to the extension.
     */
    @JvmName("getMonthOfExpireDayOf") fun EditText.getMonthOfExpireDay() = getMonthOfExpireDay(this)
    @JvmName("getYearOfExpireDayOf") fun EditText.getYearOfExpireDay() = getYearOfExpireDay(this)
    @JvmName("makeSafePlanIdToIntOf") fun String.makeSafePlanIdToInt() = makeSafePlanIdToInt(this)
    @JvmName("addTextChangeCreditNumCardTo") fun addTextChangeCreditNumCard(text: EditText, root: View, keyBoard: IKeyboard) =
        text.addTextChangeCreditNumCard(root, keyBoard)
    @JvmName("addTextChangeExpiredDayCardTo") fun addTextChangeExpiredDayCard(text: EditText, root: View, keyBoard: IKeyboard) =
        text.addTextChangeExpiredDayCard(root, keyBoard)

    /**
     * Returns imageV2 of the first gateway entry whose slug matches. It returns "" when no entry
     * matches or that entry's imageV2 is null.
     */
    fun getGatewayInfoBySlug(slug: String, packagePlan: PackagePlan): String {
        return packagePlan.paymentGatewaysInfo.find { it.slug == slug }?.imageV2 ?: ""
    }

    /**
     * Calls show on each direct child of rootView that is not in listviewNotShow. Excluded
     * children are left as they are, not hidden.
     */
    fun showViewAfterInitSuccess(rootView: ViewGroup, listviewNotShow: ArrayList<View> = arrayListOf()) {
        rootView.children.forEach {
            if (!listviewNotShow.contains(it)) show(it)
        }
    }

    // The screens also call it on the text view.
    @JvmName("showPaymentErrorOn")
    fun TextView.showPaymentErrorInTextview(error: String = "") = showPaymentErrorInTextview(this, error)

    /**
     * A non-empty message sets the text and shows the view. An empty one, the default, hides it,
     * so calling without a message clears a shown error.
     */
    fun showPaymentErrorInTextview(
        textview: TextView,
        error: String = ""
    ) {
        if(error.isNotEmpty()) {
            textview.text = error
            show(textview)
        } else hide(textview)
    }

}
