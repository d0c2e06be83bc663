/*
 * Shows the screen that comes before a Momo payment and turns the user's choice into navigation.
 * onViewCreated runs initViews, then initActions, and both look up views through requireView().
 * initViews styles the terms text, shows the container's children and gives the Continue button
 * focus. The terms text opens the Napas terms fragment, and Exit pops the back stack. Continue
 * opens PaymentMomoFragment with the auto-pay choice in a bundle. Exit and Continue each log a
 * tracking event with the button's label and this class's simple name.
 */
package com.talmeza.app.tv.payment.momo

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.napas.PaymentNapasConditionAndRulesFragment
import com.talmeza.app.tv.view.CustomCheckBox

class PaymentMomoRecommendationFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_momo_recommendation, container, false)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this screen from a fragment added on top logs
        // another page view.
        trackingPageView(PaymentMomoRecommendationFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initActions()
    }

    private fun initViews() {
        val items = resources.getString(R.string.text_payment_napas_atm_recommendation_guideline_title)
        val spannableString = SpannableStringBuilder(items)

        // The spans below find the link phrase with indexOf on the resource string, so they depend
        // on that string containing the phrase.
        val textColor = resources.getColor(R.color.colorAccent)

        // highlight and underline the "tại đây" link text
        spannableString.setSpan(
            ForegroundColorSpan(textColor), items.indexOf("tại đây"), items.indexOf("tại đây") + 7,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The end index is the start plus 7, the length of the phrase, so the colour span and this
        // underline cover the same characters.
        spannableString.setSpan(
            UnderlineSpan(), items.indexOf("tại đây"), items.indexOf("tại đây") + 7,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // This is the same view that initActions makes clickable to open the terms page.
        requireView().findViewById<TextView>(R.id.tv_condition_and_rules).text = spannableString

        val container = requireView().findViewById<ConstraintLayout>(R.id.cl_container)
        // Only direct children of the container are made visible, and views nested deeper keep the
        // visibility set on them.
        for (index in 0 until container.childCount) {
            container.getChildAt(index).visibility = View.VISIBLE
        }

        // Starting focus on Continue gives the remote's directional keys a known place to begin.
        requireView().findViewById<AppCompatButton>(R.id.bt_continue).requestFocus()
    }

    private fun initActions() {
        // The cast assumes the hosting activity is a BaseActivity, and addFragment places the
        // terms page on top of this screen.
        requireView().findViewById<AppCompatTextView>(R.id.tv_condition_and_rules).setOnClickListener {
            (activity as BaseActivity).addFragment(null, PaymentNapasConditionAndRulesFragment(), true, false)
        }

        requireView().findViewById<AppCompatButton>(R.id.bt_exit).setOnClickListener {
            // popBackStack is asynchronous, so the tracking call below can still read the button
            // label from this view.
            activity!!.supportFragmentManager.popBackStack()
            //tracking
            trackingControl(
                "ui",
                requireView().findViewById<Button>(R.id.bt_exit).text.toString(),
                PaymentMomoRecommendationFragment::class.java.simpleName
            )
        }

        requireView().findViewById<AppCompatButton>(R.id.bt_continue).setOnClickListener {
            val bundle = Bundle()
            // The checkbox state is stored as 1 when checked and 0 when unchecked, under the key
            // "MomoAutoPay", for PaymentMomoFragment to read.
            bundle.putInt("MomoAutoPay", if (requireView().findViewById<CustomCheckBox>(R.id.cb_auto_pay).isChecked) 1 else 0)

            (activity as BaseActivity).addFragment(bundle, PaymentMomoFragment(), true, false)

            //tracking
            trackingControl(
                "ui",
                requireView().findViewById<Button>(R.id.bt_continue).text.toString(),
                PaymentMomoRecommendationFragment::class.java.simpleName
            )
        }
    }
}
