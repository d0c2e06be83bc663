/*
 * A text view that counts down whole seconds and shows each remaining count through a format
 * string with one integer placeholder, then runs an optional callback when it reaches zero. At
 * most one timer is held at a time: startCountdown cancels any earlier timer, and detaching the
 * view from its window cancels the current one.
 */
package com.valrato.modules.tv.features.event_trigger.events.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CountdownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var countDownTimer: CountDownTimer? = null

    init {
        // The view starts out focusable; turnOffFocus clears both flags when focus should move
        // elsewhere.
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountdown()
    }

    fun startCountdown(
        timeInSeconds: Long,
        format: String = "Bỏ qua sau %d giây...",
        onFinish: (() -> Unit)? = null
    ) {
        // A zero or negative time returns early, so any timer already running and the current text
        // are left as they are.
        if (timeInSeconds <= 0L) return
        stopCountdown()
        // One extra second so the first tick still shows the full count
        countDownTimer = object : CountDownTimer((timeInSeconds + 1) * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 4,300 ms remaining is shown as 4.
                val secondsLeft = (millisUntilFinished / 1000).toInt()
                text = String.format(format, secondsLeft)
            }

            override fun onFinish() {
                // The tick for zero may never fire, so the final 0 is written here before the
                // callback runs.
                text = String.format(format, 0)
                onFinish?.invoke()
            }
        }.start()
    }

    fun stopCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun turnOffFocus() {
        isFocusable = false
        isFocusableInTouchMode = false
    }
}
