/*
 * Shows a saved-token recommendation screen that styles its condition-and-rules text, makes the
 * container's children visible and focuses continue before wiring the click handlers. The
 * conditions text opens PaymentNapasConditionAndRulesFragment, and exit only pops the back stack.
 * Continue also pops this fragment but returns the auto-pay choice through OnEventsListener
 * instead of opening a new screen. Each button click and onResume send tracking events named after
 * the class.
 */
package com.talmeza.app.tv.payment.napas.visa

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.napas.PaymentNapasConditionAndRulesFragment

class PaymentNapasVisaTokenRecommendationFragment : BaseFragment() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val tv_condition_and_rules: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_condition_and_rules)
    val cl_container: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.cl_container)
    val bt_continue: androidx.appcompat.widget.AppCompatButton get() = requireView().findViewById(R.id.bt_continue)
    val bt_exit: androidx.appcompat.widget.AppCompatButton get() = requireView().findViewById(R.id.bt_exit)
    val cb_auto_pay: com.talmeza.app.tv.view.CustomCheckBox get() = requireView().findViewById(R.id.cb_auto_pay)


    /**
     * Set by whoever shows this fragment; it is a plain field, so a recreated fragment starts with
     * null and continue then closes the screen without reporting the choice.
     */
    var listener: OnEventsListener? = null

    interface OnEventsListener {
        /**
         * The argument is "1" when auto-pay is checked and "0" otherwise.
         */
        fun onOptionSelected(index: String)
    }

    override fun onResume() {
        super.onResume()
        trackingPageView(PaymentNapasVisaTokenRecommendationFragment::class.java.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_gateway_napas_visa_token_recommendation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Styling and focus come first, then the click handlers are attached.
        stopTrackingSession()
        initTrackingSession()
    }

    private fun stopTrackingSession() {
        // The phrase must be present in the resource, since a missing one gives indexOf -1 and
        // setSpan throws; only its first occurrence is highlighted.
        val string = getString(R.string.text_payment_napas_atm_recommendation_guideline_title)
        val spannable = SpannableStringBuilder(string)
        // Highlight and underline the 7-character link text "tại đây"
        spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorAccent)), string.indexOf("tại đây"), string.indexOf("tại đây") + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(UnderlineSpan(), string.indexOf("tại đây"), string.indexOf("tại đây") + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_condition_and_rules.text = spannable

        // Only direct children of cl_container become VISIBLE, which also lets continue take focus
        // afterwards.
        var index = 0
        while (index < cl_container.childCount) {
            cl_container.getChildAt(index).visibility = View.VISIBLE
            index++
        }

        bt_continue.requestFocus()
    }

    private fun initTrackingSession() {
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        tv_condition_and_rules.setOnClickListener {
            (activity as BaseActivity).let { activity ->
                activity.showFragment(
                    null,
                    PaymentNapasConditionAndRulesFragment(),
                    true,
                    false
                )
            }
        }
        bt_exit.setOnClickListener {
            // activity!! throws if the fragment is already detached when exit is clicked.
            activity!!.supportFragmentManager.popBackStack()
            trackingControl("ui", bt_exit.text.toString(), PaymentNapasVisaTokenRecommendationFragment::class.java.simpleName)
        }
        bt_continue.setOnClickListener {
            // The pop is queued, so the listener call and tracking below still run while this
            // fragment and its views are attached and can read cb_auto_pay and the button text.
            activity!!.supportFragmentManager.popBackStack()
            listener?.onOptionSelected(
                if (cb_auto_pay.isChecked) {
                    "1"
                } else {
                    "0"
                })

            trackingControl("ui", bt_continue.text.toString(), PaymentNapasVisaTokenRecommendationFragment::class.java.simpleName)
        }
    }

}
