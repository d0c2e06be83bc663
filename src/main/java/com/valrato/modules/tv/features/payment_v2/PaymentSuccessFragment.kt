/*
 * Shows the payment success screen and returns the user to the start point in three ways: after a
 * 30-second countdown, on the confirm button, or on back. onViewCreated wires these exits and sets
 * an absolute deadline in exitTime. onPause stops the on-screen countdown, and onResume restarts
 * it from the time still left, so time spent paused still counts. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.valrato.modules.tv.features.payment_v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.valrato.modules.tv.databinding.PaymentSucessFragmentBinding

class PaymentSuccessFragment : PaymentFragment() {

    private var binding: PaymentSucessFragmentBinding? = null
    /**
     * Wall-clock deadline in milliseconds; 0 means the countdown was never started.
     */
    private var exitTime: Long = 0L

    private var countdownFormat = "Tự động thoát sau %d giây "

    private fun bindData() {
        startExitCountdown()
    }

    private fun bindEvent() {
        // The callback is tied to this fragment's lifecycle, so back leads to the start point only
        // while this screen is active.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigationToStartPoint()
                }
            }
        )
        binding?.btPositive?.setOnClickListener {
            navigationToStartPoint()
        }
    }

    /**
     * Throws if called outside the onCreateView to onDestroyView window, when binding is null.
     */
    fun getBinding(): PaymentSucessFragmentBinding = binding!!

    // Resumes the exit countdown from the time left until exitTime.
    fun updateCountdown() {
        try {
            if (exitTime == 0L) return

            val currentTime = System.currentTimeMillis()
            val remaining = exitTime - currentTime
            if (remaining <= 0) {
                binding?.tvCountdownExit?.text = String.format(countdownFormat, 0)
                navigationToStartPoint()
            } else {
                // Integer division rounds down, so 29,600 ms left gives 29 seconds. Right after
                // onViewCreated, onResume lands here and usually restarts the 30-second count at
                // 29.
                val seconds: Long = remaining / 1000
                binding?.tvCountdownExit?.let { view ->
                    view.stopCountdown()
                    view.startCountdown(
                        seconds,
                        countdownFormat,
                        { navigationToStartPoint() }
                    )
                }
            }
        } catch (exception: Exception) {
            println(exception.message)
        }
    }

    fun startExitCountdown() {
        exitTime = System.currentTimeMillis() + (30 * 1000)
        binding?.tvCountdownExit?.let { view ->
            view.turnOffFocus()
            view.startCountdown(
                30L,
                countdownFormat,
                { navigationToStartPoint() }
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentSucessFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindEvent()
        bindData()
    }

    override fun onPause() {
        super.onPause()
        binding?.tvCountdownExit?.stopCountdown()
    }

    override fun onResume() {
        super.onResume()
        updateCountdown()
    }

    override fun onDestroyView() {
        // Stopped while the binding is still set, because after it is nulled below the view can no
        // longer be reached.
        binding?.tvCountdownExit?.stopCountdown()
        super.onDestroyView()
        viewModel.reset()
        binding = null
    }
}
