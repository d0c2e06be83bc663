/*
 * Shows the ATM-card guidance step of the Napas payment flow. onCreateView inflates the layout.
 * onViewCreated then calls initTrackingSession, which styles the terms link, reveals the content
 * and focuses Continue, and only after that calls getSharedPreferencesProxy2 to wire the buttons.
 * Continue packs the card scheme and the save-token choice into a Bundle and pushes
 * PaymentNapasWebviewFragment onto the back stack. Exit pops this screen, and the terms text
 * pushes PaymentNapasConditionAndRulesFragment. Clicks on Continue and Exit, and each resume, are
 * reported through tracking calls inherited from BaseFragment.
 */
package com.talmeza.app.tv.payment.napas.atm

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.napas.PaymentNapasConditionAndRulesFragment
import com.talmeza.app.tv.payment.napas.PaymentNapasWebviewFragment
import com.talmeza.app.tv.view.CustomCheckBox

class PaymentNapasAtmRecommendationFragment: BaseFragment() {

    private fun getSharedPreferencesProxy2() {

        // Continue
        requireView().findViewById<AppCompatButton>(R.id.bt_continue).setOnClickListener {

            // A new Bundle is built on each click, so the checkbox is read when Continue is
            // pressed, not when the listener is attached.
            val bundle = Bundle()
            bundle.putString("NapasCardScheme", "AtmCard")
            // The save-token choice travels as the string "1" when the box is checked and "0"
            // otherwise, not as a Boolean.
            bundle.putString("NapasSaveToken", if (requireView().findViewById<CustomCheckBox>(R.id.cb_save_infor).isChecked) "1" else "0")
            (activity as BaseActivity).addFragment(
                bundle, PaymentNapasWebviewFragment(),
                addToBackStack = true,
                withAnimation = false
            )

            // The event name is the button's current label and the screen is this class's simple
            // name; it is sent after the next fragment has been requested.
            trackingControl("ui", requireView().findViewById<AppCompatButton>(R.id.bt_continue).text.toString(), PaymentNapasAtmRecommendationFragment::class.java.simpleName)
        }

        // Exit
        requireView().findViewById<AppCompatButton>(R.id.bt_exit).setOnClickListener {
            // Exit returns to whatever screen added this one to the back stack.
            activity!!.supportFragmentManager.popBackStack()

            trackingControl("ui", requireView().findViewById<AppCompatButton>(R.id.bt_exit).text.toString(), PaymentNapasAtmRecommendationFragment::class.java.simpleName)
        }

        // Condition & Rules
        requireView().findViewById<AppCompatTextView>(R.id.tv_condition_and_rules).setOnClickListener {
            (activity as BaseActivity).addFragment(
                null, PaymentNapasConditionAndRulesFragment(),
                addToBackStack = true,
                withAnimation = false
            )
        }
    }

    private fun initTrackingSession() {
        val atm = getString(R.string.text_payment_napas_atm_recommendation_guideline_title)
        val spannable = SpannableStringBuilder(atm)
        // The colour and underline both cover the phrase tại đây, which is 7 characters long, so
        // start+7 ends right after it. The resource text must contain the phrase, because indexOf
        // gives -1 otherwise and a negative span start is rejected.
        spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorAccent)), atm.indexOf("tại đây"), atm.indexOf("tại đây")+7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(UnderlineSpan(), atm.indexOf("tại đây"), atm.indexOf("tại đây")+7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<AppCompatTextView>(R.id.tv_condition_and_rules).text = spannable

        // Make visible
        val clContainer = requireView().findViewById<ConstraintLayout>(R.id.cl_container)
        // Only direct children of cl_container are forced visible; nested views keep their own
        // visibility.
        for (i: Int in 0 until clContainer.childCount) {
            val view = clContainer.getChildAt(i) as View
            view.visibility = View.VISIBLE
        }

        // Focus
        requireView().findViewById<AppCompatButton>(R.id.bt_continue).requestFocus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_gateway_napas_atm_recommendation, container, false)
    }

    override fun onResume() {
        super.onResume()
        trackingPageView(PaymentNapasAtmRecommendationFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the listeners are attached; both steps reach the views through
        // requireView(), which is valid from onViewCreated on.
        initTrackingSession()

        // Setting up
        getSharedPreferencesProxy2()
    }
}
