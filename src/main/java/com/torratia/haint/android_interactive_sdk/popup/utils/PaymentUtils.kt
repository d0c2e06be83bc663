/*
 * Formats, masks and validates the credit card fields of a payment popup. Two TextWatcher
 * extensions insert '-' separators into the card number and '/' into the MM/YY expiry as the user
 * types. Once the text reaches full length (19 or 5 chars), they pass focus to the field named by
 * nextFocusRightId through nextRequestFocusById, which also retargets the FPlayKeyboard. The two
 * transformation methods mask what is drawn, keeping positions 4, 9 and 14 of the card number
 * visible as dashes. Each check function first clears its error TextView; on the first rule that
 * fails, it shows a string resource message, refocuses the field and returns false.
 */
package com.torratia.haint.android_interactive_sdk.popup.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayEditText
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayKeyboard
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils.hide
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils.show
import java.util.Calendar
import java.util.TimeZone

object PaymentUtils {
    /**
     * Card-number group separator: the number watcher inserts it at 4, 9 and 14, and the card mask
     * keeps it visible there.
     */
    private const val PASSWORD_CREDIT_DOT = '-'
    /**
     * Mask character drawn in place of each hidden card or CVV character.
     */
    private const val PASSWORD_CHAR = '●'

    /**
     * True when none of the four characters before i is a separator. Needs i >= 4; the only caller
     * passes 4, 9 and 14.
     */
    private fun checkDotNotHaveCharBefore(editable: Editable, i: Int) =
        editable[i - 1] != PASSWORD_CREDIT_DOT
                && editable[i - 2] != PASSWORD_CREDIT_DOT
                && editable[i - 3] != PASSWORD_CREDIT_DOT
                && editable[i - 4] != PASSWORD_CREDIT_DOT

    /**
     * Masks the CVV field so every position is drawn as PASSWORD_CHAR.
     */
    class CreditCvvTransformationMethod : PasswordTransformationMethod() {

        override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
            return PasswordCharSequence(super.getTransformation(source, view))
        }

        inner class PasswordCharSequence(private val source: CharSequence) : CharSequence {

            override val length: Int
                get() = source.length

            /**
             * Ignores index and always returns PASSWORD_CHAR; length still follows source, so the
             * masked text is as long as what was typed.
             */
            override fun get(index: Int): Char {
                return when (index) {
                    else -> PASSWORD_CHAR
                }
            }

            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
                return source.subSequence(startIndex, endIndex)
            }
        }
    }

    /**
     * Masks the card number but keeps its layout: "1234-5678-9012-3456" is drawn as four mask
     * chars, '-', four mask chars, and so on.
     */
    class CreditNumCardTransformationMethod : PasswordTransformationMethod() {

        override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
            return PasswordCharSequence(super.getTransformation(source, view))
        }

        inner class PasswordCharSequence(private val source: CharSequence) : CharSequence {

            override val length: Int
                get() = source.length

            /**
             * Indices 4, 9 and 14 are where the number watcher puts separators, so they show
             * PASSWORD_CREDIT_DOT; every other index shows PASSWORD_CHAR, whatever was typed
             * there.
             */
            override fun get(index: Int): Char {
                return when (index) {
                    in arrayListOf(4, 9, 14) -> PASSWORD_CREDIT_DOT
                    else -> PASSWORD_CHAR
                }
            }

            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
                return source.subSequence(startIndex, endIndex)
            }
        }
    }

    private fun focusExpiredTime(etExpired: EditText) {
        etExpired.requestFocus()
    }

    /**
     * Year of the given instant, read through a Calendar in the default time zone.
     */
    private fun getYear(milis: Long = System.currentTimeMillis()): Int {
        val cal = Calendar.getInstance()
        cal.timeInMillis = milis
        return cal.get(Calendar.YEAR)
    }

    /**
     * Returns Calendar.MONTH, which counts January as 0 and December as 11.
     */
    private fun getMonthOfYear(milis: Long = System.currentTimeMillis()): Int {
        val cal = Calendar.getInstance()
        cal.timeInMillis = milis
        return cal.get(Calendar.MONTH)
    }

    private fun focusNumCard(etNumCard: EditText) {
        etNumCard.requestFocus()
    }

    /**
     * An empty message hides the TextView instead of showing a blank error.
     */
    private fun showPaymentErrorInTextview(textView: TextView, message: String = "") {
        if (message.isNotEmpty()) {
            textView.text = message
            textView.show()
        } else {
            textView.hide()
        }
    }

    /* AddCreditCardDialog calls the two text watchers below in their plain form. */
    @JvmName("addTextChangeCreditNumCardTo")
    fun addTextChangeCreditNumCard(editText: EditText, root: View, keyBoard: FPlayKeyboard) = editText.addTextChangeCreditNumCard(root, keyBoard)

    @JvmName("addTextChangeExpiredDayCardTo")
    fun addTextChangeExpiredDayCard(editText: EditText, root: View, keyBoard: FPlayKeyboard) = editText.addTextChangeExpiredDayCard(root, keyBoard)

    /**
     * Attaches a watcher that groups the card number as dddd-dddd-dddd-dddd (19 chars) and moves
     * on to nextFocusRightId once the number is full.
     */
    fun EditText.addTextChangeCreditNumCard(
        root: View,
        keyBoard: FPlayKeyboard
    ) {
        this.addTextChangedListener(object : TextWatcher {
            // Set while afterTextChanged is editing the text, so a call that arrives during that
            // work returns early.
            private var isRunning = false
            // Text length after the previous run; separators are inserted only when the text has
            // grown past it, so deletions never trigger an insert.
            private var oldRunnableCount = 0

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                isRunning = false
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                if (text == null)
                    return
                if (isRunning) {
                    return
                }
                isRunning = true
                val currentLength = text.length

                // 19 is 16 digits plus 3 separators; at that length the text is left as is and
                // focus moves to the next field.
                if (currentLength == 19) {
                    nextRequestFocusById(
                        root,
                        this@addTextChangeCreditNumCard,
                        this@addTextChangeCreditNumCard.nextFocusRightId,
                        keyBoard
                    )
                } else {
                    // Separators already present; the insert below runs only while fewer than 4
                    // exist.
                    var countDash = 0
                    for (i in 0..text.length - 1) {
                        if (text[i] == PASSWORD_CREDIT_DOT) {
                            countDash++
                        }
                    }
                    // Insert a dash after every group of four digits while the user is typing forward
                    for (i in 4..text.length - 1 step 5) {
                        // Only positions 4, 9, 14... are visited, and the range end is fixed from
                        // the length before any insert. Worked case: after "1234", typing '5'
                        // gives i = 4, '5' is not a dash, "1234" holds none, countDash is 0 and 5
                        // > 4, so the text becomes "1234-5".
                        if (text[i] == PASSWORD_CREDIT_DOT) continue
                        if (checkDotNotHaveCharBefore(text, i) && countDash < 4 && currentLength > oldRunnableCount) {
                            text.insert(i, PASSWORD_CREDIT_DOT.toString())
                        }
                    }
                    // Stores the length including any inserted dash for the next growth check.
                    oldRunnableCount = text.length
                }
                // Cleared at the end so the next user edit is processed.
                isRunning = false
            }
        })
    }

    /**
     * Attaches a watcher that shapes the expiry as MM/YY and moves on to nextFocusRightId once it
     * reaches 5 characters.
     */
    fun EditText.addTextChangeExpiredDayCard(
        root: View,
        keyBoard: FPlayKeyboard
    ) {
        this.addTextChangedListener(object : TextWatcher {
            private var isRunning = false
            // '/' is added only when the text grew since the last run: deleting the slash from
            // "12/3" leaves "123", since 3 is not above the previous 4.
            private var oldRunnableCount = 0

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                isRunning = false
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                if (text == null)
                    return
                if (isRunning) {
                    return
                }
                isRunning = true
                val currentLength = text.length

                // Five characters is the full MM/YY form, e.g. "07/31"; focus moves on with no
                // further edit.
                if (currentLength == 5) {
                    nextRequestFocusById(
                        root,
                        this@addTextChangeExpiredDayCard,
                        this@addTextChangeExpiredDayCard.nextFocusRightId,
                        keyBoard
                    )
                } else {
                    if (text.isNotEmpty()) {
                        // Slashes already typed; more than one blocks the insert.
                        val countSlash = (0..text.length - 1).count { text[it] == '/' }

                        // Insert the MM/YY separator while the user is typing forward
                        if (currentLength >= 3 && text.get(2) != '/' && countSlash <= 1 && currentLength > oldRunnableCount) {
                            // E.g. typing the third digit of "123" gives length 3, index 2 is '3'
                            // and the text grew, so it becomes "12/3".
                            text.insert(2, "/")
                        }
                    }
                    // Stored after the insert so the new slash counts toward the next comparison.
                    oldRunnableCount = text.length
                }
                isRunning = false
            }
        })
    }

    /**
     * Searches only root's direct children for nextFocusId and acts after a 150 ms delay. An
     * EditText target does not get requestFocus: every direct EditText is deselected, an
     * FPlayEditText target is marked selected, and an FPlayKeyboard is pointed at it as its input
     * target. Any other matching view just requests focus.
     */
    fun nextRequestFocusById(
        root: View?,
        currentText: View?,
        nextFocusId: Int?,
        keyBoardLayout: View?
    ) {
        // With no root, or a root that is not a ViewGroup, the call does nothing.
        if (root == null) return
        if (root is ViewGroup) {
            nextFocusId ?: return
            (0 until root.childCount).forEach { index ->
                root.getChildAt(index)?.let { v ->
                    if (v.id == nextFocusId) {
                        v.postDelayed({
                            if (v is EditText) {
                                // Deselection runs before the target is marked, so only the new
                                // field stays selected among root's direct children.
                                clearSelectedEditText(root, currentText?.id)
                                if (v is FPlayEditText)
                                    v.isSelected = true

                                if (keyBoardLayout is FPlayKeyboard) {
                                    keyBoardLayout.setTargetView(v as TextView)
                                }
                            } else {
                                v.requestFocus()
                            }
                        }, 150)

                    }
                }
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty, shorter than 19, then at exactly
     * 19 a leading "4", "5", "35" or "16". Each failure writes a string resource into
     * tvErrorNumCard, focuses the field and returns false.
     */
    fun checkNumCard(
        context: Context,
        etNumCard: EditText,
        tvErrorNumCard: TextView
    ): Boolean {
        // Clears a previous error before re-checking; a failing rule shows it again.
        tvErrorNumCard.visibility = View.INVISIBLE
        // Only this empty test trims; the length tests below count the raw text, separators
        // included.
        if (etNumCard.text.toString().trim().isEmpty()) {
            val mes =
                context.getString(R.string.ads_payment_credit_error_numcard_not_empty)
            showPaymentErrorInTextview(tvErrorNumCard, mes)
            focusNumCard(etNumCard)
            return false
        } else {
            // Length counts separators, so "1234-5678-9012-345" has 18 chars and fails here.
            if (etNumCard.text.toString().length < 19) {
                val mes =
                    context.getString(R.string.ads_payment_credit_error_numcard_not_valid)
                showPaymentErrorInTextview(tvErrorNumCard, mes)
                focusNumCard(etNumCard)
                return false
            }
            if (etNumCard.text.toString().length == 19) {
                // A number starting with 4 or 5 passes on its first char, one starting with 35 or
                // 16 on its first two; any other prefix fails.
                val firstChar = etNumCard.text.toString().first()
                if ((firstChar == '4' || firstChar == '5' || (etNumCard.text.toString().subSequence(
                        0,
                        2
                    ) == "35" || etNumCard.text.toString().subSequence(
                        0,
                        2
                    ) == "16"))
                ) return true
                else {
                    val mes =
                        context.getString(R.string.ads_payment_credit_error_numcard_not_valid)
                    showPaymentErrorInTextview(tvErrorNumCard, mes)
                    focusNumCard(etNumCard)
                    return false
                }
            }
            if (etNumCard.text.toString().length == 19 && etNumCard.text.toString().contains("-")) {
                val list = etNumCard.text.toString().split("-")
                return if (list.isNullOrEmpty()) {
                    val mes =
                        context.getString(R.string.ads_payment_credit_error_numcard_not_valid)
                    showPaymentErrorInTextview(tvErrorNumCard, mes)
                    focusNumCard(etNumCard)
                    false
                } else if (list.count() != 4) {
                    val mes =
                        context.getString(R.string.ads_payment_credit_error_numcard_not_valid)
                    showPaymentErrorInTextview(tvErrorNumCard, mes)
                    focusNumCard(etNumCard)
                    false
                } else {
                    val listFilter = list.filter { it.length != 4 }
                    if (listFilter.isNullOrEmpty()) {
                        return true
                    } else {
                        val mes =
                            context.getString(R.string.ads_payment_credit_error_numcard_not_valid)
                        showPaymentErrorInTextview(tvErrorNumCard, mes)
                        focusNumCard(etNumCard)
                        return false
                    }
                }
            }
            // Lengths above 19 reach this point and pass.
            return true
        }
    }

    /**
     * Rejects an empty field, fewer than 5 chars, and, at exactly 5, a month above 12 or a year
     * and month before the current ones; longer text passes. Failures write the resource message
     * to tvErrorExpiredDay, focus the field and return false.
     */
    fun checkExpiredDate(
        context: Context,
        etExpired: EditText,
        tvErrorExpiredDay: TextView
    ): Boolean {
        tvErrorExpiredDay.visibility = View.INVISIBLE
        if (etExpired.text.toString().trim().isEmpty()) {
            val mes =
                context.getString(R.string.ads_payment_credit_error_expired_date_not_empty)
            showPaymentErrorInTextview(tvErrorExpiredDay, mes)
            focusExpiredTime(etExpired)
            return false
        } else {
            if (etExpired.text.toString().length < 5) {
                val mes =
                    context.getString(R.string.ads_payment_credit_error_expired_date_not_valid)
                showPaymentErrorInTextview(tvErrorExpiredDay, mes)
                focusExpiredTime(etExpired)
                return false
            }
            if (etExpired.text.toString().length == 5) {
                // toInt throws NumberFormatException if either part is not all digits, including
                // when the text has no '/' and the getters return "".
                val mm = getMonthOfExpireDay(etExpired).toInt()
                // "07/31" gives mm = 7 and yy = "20" + "31" = 2031.
                val yy = ("20" + getYearOfExpireDay(etExpired)).toInt()
                // The default zone's raw offset, which leaves out daylight saving, is added to the
                // current epoch time before Calendar reads it.
                val timeZoneOffset = TimeZone.getDefault().rawOffset.toLong()
                val currentTime = System.currentTimeMillis() + timeZoneOffset

                val getCurrentMonth = getMonthOfYear(currentTime)
                val getCurrentYear = getYear(currentTime)

                // Year is compared first, then the month within the same year; a month above 12
                // fails whatever the year.
                if (yy < getCurrentYear || (yy == getCurrentYear && mm < getCurrentMonth) || mm > 12) {
                    val mes =
                        context.getString(R.string.ads_payment_credit_error_expired_date_not_valid)
                    showPaymentErrorInTextview(tvErrorExpiredDay, mes)
                    focusExpiredTime(etExpired)
                    return false
                }
            }
            return true
        }
    }

    /**
     * Rejects a CVV that is empty or shorter than 3 after trimming; any length of 3 or more
     * passes. Unlike the other checks, it clears the error with ViewUtils.hide rather than
     * INVISIBLE and focuses the field directly.
     */
    fun checkCVV(context: Context, etCvv: EditText, tvErrorCvv: TextView): Boolean {
        tvErrorCvv.hide()
        if (etCvv.text.toString().trim().isEmpty()) {
            val mes = context.getString(R.string.ads_payment_credit_error_cvv_not_empty)
            showPaymentErrorInTextview(tvErrorCvv, mes)
            etCvv.requestFocus()
            return false
        } else {
            if (etCvv.text.toString().trim().length < 3) {
                val mes = context.getString(R.string.ads_payment_credit_error_cvv_not_valid)
                showPaymentErrorInTextview(tvErrorCvv, mes)
                etCvv.requestFocus()
                return false
            }
            return true
        }
    }

    /**
     * Returns the text before the first '/', e.g. "07" for "07/31", or "" when there is no '/'.
     */
    fun getMonthOfExpireDay(etExpired: EditText): String {
        return if (etExpired.text.toString().contains("/")) {
            val list = etExpired.text.toString().split("/")
            list[0]
        } else ""
    }

    /**
     * Returns the part between the first and second '/', e.g. "31" for "07/31", or "" when there
     * is no '/'; "07/" also yields "".
     */
    fun getYearOfExpireDay(etExpired: EditText): String {
        return if (etExpired.text.toString().contains("/")) {
            val list = etExpired.text.toString().split("/")
            list[1]
        } else ""
    }

    /**
     * selectedEditText only gates the call: when it is non-null, every direct EditText child of
     * root is deselected, the one with that id included, and nested views are untouched.
     */
    fun clearSelectedEditText(root: View?, selectedEditText: Int?) {
        if (root == null) return
        if (root is ViewGroup) {
            selectedEditText ?: return
            (0 until root.childCount).forEach { index ->
                root.getChildAt(index)?.let { v ->
                    if (v is EditText) {
                        v.isSelected = false
                    }
                }
            }
        }
    }
}
