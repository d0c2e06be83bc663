/*
 * Shows a credit-card recommendation screen that, once its layout is inflated, styles the
 * condition-and-rules text, makes the container's children visible, focuses continue and then
 * wires the click handlers. The condition-and-rules text opens
 * PaymentNapasConditionAndRulesFragment through BaseActivity.showFragment, and exit pops the back
 * stack. Continue packs the two checkbox states into a Bundle of string flags and opens a new
 * PaymentNapasWebviewFragment with it. Both buttons send a trackingControl event carrying the
 * button text, and onResume sends a page view, each under the class's simple name.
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
import com.talmeza.app.tv.payment.napas.PaymentNapasWebviewFragment

class PaymentNapasVisaRecommendationFragment : BaseFragment() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val tv_condition_and_rules: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_condition_and_rules)
    /**
     * Every read repeats requireView().findViewById, so these getters work only while the view
     * exists and throw IllegalStateException before onCreateView returns or after the view is
     * destroyed.
     */
    val cl_container: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.cl_container)
    val bt_continue: androidx.appcompat.widget.AppCompatButton get() = requireView().findViewById(R.id.bt_continue)
    val bt_exit: androidx.appcompat.widget.AppCompatButton get() = requireView().findViewById(R.id.bt_exit)
    val cb_save_infor: com.talmeza.app.tv.view.CustomCheckBox get() = requireView().findViewById(R.id.cb_save_infor)
    val cb_auto_pay: com.talmeza.app.tv.view.CustomCheckBox get() = requireView().findViewById(R.id.cb_auto_pay)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_payment_gateway_napas_visa_recommendation, container, false)

    override fun onResume() {
        super.onResume()
        trackingPageView(PaymentNapasVisaRecommendationFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTrackingSession()
        setupViews()
    }

    private fun initTrackingSession() {
        val string = getString(R.string.text_payment_napas_atm_recommendation_guideline_title)
        // The string resource must contain the phrase, because indexOf returns -1 otherwise and
        // setSpan throws on a negative start; only the first occurrence is styled.
        val spannable = SpannableStringBuilder(string)
        // Highlight and underline the 7-character link text "tại đây"
        spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorAccent)), string.indexOf("tại đây"), string.indexOf("tại đây") + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(UnderlineSpan(), string.indexOf("tại đây"), string.indexOf("tại đây") + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_condition_and_rules.text = spannable

        // Only direct children of cl_container are set to VISIBLE; views nested deeper keep their
        // own visibility.
        var index = 0
        while (index < cl_container.childCount) {
            cl_container.getChildAt(index).visibility = View.VISIBLE
            index++
        }

        // This runs after the children are made visible, because a view that is not VISIBLE cannot
        // take focus.
        bt_continue.requestFocus()
    }

    private fun setupViews() {
        // The cast throws ClassCastException if the host activity is not a BaseActivity; no
        // arguments are passed to the conditions screen.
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
            // popBackStack is queued rather than run at once, so the button text read on the next
            // line is still there; activity!! throws if the fragment is detached.
            activity!!.supportFragmentManager.popBackStack()
            trackingControl("ui", bt_exit.text.toString(), PaymentNapasVisaRecommendationFragment::class.java.simpleName)
        }
        bt_continue.setOnClickListener {
            // Flags go as strings, not booleans: with save checked and auto-pay unchecked the
            // bundle holds NapasCardScheme "CreditCard", NapasSaveToken "1" and NapasAutoPay "0".
            val bundle = Bundle()
            bundle.putString("NapasCardScheme", "CreditCard")
            bundle.putString("NapasSaveToken", if (cb_save_infor.isChecked) {
                "1"
            } else {
                "0"
            })
            bundle.putString("NapasAutoPay", if (cb_auto_pay.isChecked) {
                "1"
            } else {
                "0"
            })
            (activity as BaseActivity).let { activity ->
                activity.showFragment(
                    bundle,
                    PaymentNapasWebviewFragment(),
                    true,
                    false
                )
            }
            // Tracking is sent after showFragment, so a failing cast above skips the event.
            trackingControl("ui", bt_continue.text.toString(), PaymentNapasVisaRecommendationFragment::class.java.simpleName)
        }
    }

}
