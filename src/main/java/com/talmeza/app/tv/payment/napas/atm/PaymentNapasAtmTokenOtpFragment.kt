/*
 * Shows the OTP step for a saved ATM token. onViewCreated first wires the buttons and binds the
 * OTP field to the on-screen keyboard. It then reveals the content and calls commitInput on the
 * field. The keyboard's completion callback reuses Continue's click handler, and Exit pops the
 * back stack.
 */
package com.talmeza.app.tv.payment.napas.atm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.view.CustomEditText

class PaymentNapasAtmTokenOtpFragment: BaseFragment() {

    private fun initEventsListener() {

        // Continue
        requireView().findViewById<AppCompatButton>(R.id.bt_continue).setOnClickListener { }

        // Exit
        requireView().findViewById<AppCompatButton>(R.id.bt_exit).setOnClickListener {
            // Exit returns to the previous back-stack entry; unlike the recommendation screen, no
            // tracking event is sent.
            activity!!.supportFragmentManager.popBackStack()
        }

        // The field is bound to the keyboard view, the scroll root and the container. The trailing
        // lambda fires Continue's handler through performClick, so submitting from the keyboard
        // and pressing the button take the same path.
        requireView().findViewById<CustomEditText>(R.id.et_otp)?.bindKeyboard(
            requireView().findViewById(R.id.bad_keyboard),
            requireView().findViewById(R.id.nsv_root),
            requireView().findViewById(R.id.cl_container)
        ) {
            requireView().findViewById<AppCompatButton>(R.id.bt_continue).performClick()
        }
    }

    private fun initTrackingSession() {
        // Make visible
        val clContainer = requireView().findViewById<ConstraintLayout>(R.id.cl_container)
        for (i: Int in 0 until clContainer.childCount) {
            val view = clContainer.getChildAt(i) as View
            // The keyboard child is skipped so it keeps the visibility the layout gives it; every
            // other direct child is shown.
            if (view.id != R.id.bad_keyboard)
                clContainer.getChildAt(i).visibility = View.VISIBLE
        }

        // Commit
        requireView().findViewById<CustomEditText>(R.id.et_otp).commitInput()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_gateway_napas_atm_token_otp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting up
        initEventsListener()

        // Runs after the listeners, so the OTP field is already bound to the keyboard when
        // commitInput is called.
        initTrackingSession()
    }
}
