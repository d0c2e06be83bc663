/*
 * Polls the playback position on Handlers and shows a skip-intro button and a credits overlay on a
 * TV player screen. start() posts the first intro and credits checks. The intro check re-posts
 * itself every second until the position reaches introEndPosition. The credits check posts one
 * delay timed to creditsStartPosition, then shows the container, focuses the next button and runs
 * a 7-second countdown whose natural end clicks that button. stop() cancels both checks and the
 * countdown and hides every overlay.
 */
package com.talmeza.app.tv.util

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatButton
import com.talmeza.app.tv.R
import java.util.concurrent.TimeUnit

/**
 * Positions are compared raw with currentPos(), and the delay math in scheduleCreditsCheck treats
 * them as seconds; an introEndPosition or creditsStartPosition of 0 or below turns that overlay
 * off.
 */
class SkipIntroAndCreditsHandler(
    var context: Context,
    var introSkipCount: Int = 0,
    var introEndPosition: Int = -1,
    var creditsStartPosition: Int = -1,
    var userSkipedIntro: () -> Boolean = NotSkippedIntro,
    var skipIntroButton: AppCompatButton?,
    var nextEpisodeButton: AppCompatButton?,
    var episodeListButton: AppCompatButton?,
    var countdownButton: AppCompatButton?,
    var creditsContainer: ViewGroup?,
    var hasNextEpisode: Boolean = false,
    var currentPos: () -> Long = ZeroPosition,
    var onClickSkipIntro: (Long) -> Unit = NoOpSeekIntroListener,
    var onClickSkipCredits: () -> Unit = NoOpSkipCreditsAction,
    var onClickSeekToCredits: (Long) -> Unit = NoOpSeekCreditsListener
) {

    private var animation: Animation? = null
    /**
     * Starts true and is set false only while a countdown runs, so onAnimationEnd can tell a
     * finished countdown from a cancelled one.
     */
    private var animationStopped = true

    /**
     * A no-argument Handler binds to the Looper of the thread that first touches this lazy,
     * normally the caller of start().
     */
    private val handlerCheckSkipIntro: Handler by lazy {
        Handler()
    }

    private val runableCheckSkipIntro: Runnable by lazy {
        object : Runnable {
            override fun run() {
                updateSkipIntro()
            }
        }
    }

    private val handlerCheckSkipCredits: Handler by lazy {
        Handler()
    }

    private val runableCheckSkipCredits: Runnable by lazy {
        object : Runnable {
            override fun run() {
                updateCredits()
            }
        }
    }

    /**
     * It attaches only when no listener is set, so repeated start() calls keep the first one;
     * losing focus cancels the auto-advance countdown.
     */
    private fun attachNextButtonFocusListener() {
        if (nextEpisodeButton?.onFocusChangeListener == null) {
            nextEpisodeButton?.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View, hasFocus: Boolean) {
                    if (!hasFocus) {
                        stopCountdownAnimation()
                    }
                }
            }
        }
    }

    /**
     * It removes any queued copy first, so at most one check is pending. Once the overlay is shown
     * no further check is posted until refresh() or start(). For example, with start 1200 and
     * position 1150 it hides the container and checks again in 50 s.
     */
    private fun updateCredits() {
        cancelCreditsCheck()
        if (creditsStartPosition > 0) {
            if (currentPos() >= creditsStartPosition) {
                if (creditsContainer?.visibility != View.VISIBLE) {
                    episodeListButton?.run {
                        text = "XEM DANH ĐỀ"
                        // This button only dismisses the overlay and stops the checks, so playback
                        // simply continues.
                        setOnClickListener {
                            cancelCreditsCheck()
                            creditsContainer?.visibility = View.GONE
                        }
                    }
                    nextEpisodeButton?.run {
                        text = if (hasNextEpisode) "TẬP TIẾP THEO" else "PHIM TIẾP THEO"
                        setOnClickListener {
                            cancelCreditsCheck()
                            creditsContainer?.visibility = View.GONE
                            onClickSkipCredits()
                        }
                    }
                    creditsContainer?.visibility = View.VISIBLE
                    nextEpisodeButton?.requestFocus()
                    // The next button already has focus here, so the countdown is cancelled only
                    // if the user moves focus away.
                    startCountdownAnimation()
                }
            } else {
                if (creditsContainer?.visibility != View.GONE) {
                    creditsContainer?.visibility = View.GONE
                }
                scheduleCreditsCheck()
            }
        } else {
            if (creditsContainer?.visibility != View.GONE) {
                creditsContainer?.visibility = View.GONE
            }
        }
    }

    /**
     * The button shows while introSkipCount + 1 <= position < introEndPosition. With
     * introSkipCount 5 and introEndPosition 90, position 5 keeps polling hidden, positions 6 to 89
     * show it, and 90 ends polling.
     */
    private fun updateSkipIntro() {
        cancelIntroCheck()
        if (introEndPosition > 0) {
            val position = currentPos()
            // Outside the intro range the skip button is hidden
            if (introSkipCount + 1 > position || introEndPosition <= position) {
                if (skipIntroButton?.visibility != View.GONE) {
                    skipIntroButton?.visibility = View.GONE
                }
                // Past the end, polling stops for good; before the window, it keeps polling each
                // second.
                if (currentPos() >= introEndPosition) {
                    cancelIntroCheck()
                } else {
                    scheduleIntroCheck()
                }
            } else {
                // A user who already skipped, with no skip count, is seeked straight to the intro
                // end without seeing the button.
                if (userSkipedIntro() && introSkipCount <= 0) {
                    cancelIntroCheck()
                    skipIntroButton?.visibility = View.GONE
                    onClickSkipIntro(introEndPosition.toLong())
                } else {
                    if (skipIntroButton?.visibility != View.VISIBLE) {
                        skipIntroButton?.run {
                            text = "BỎ QUA GIỚI THIỆU"
                            setOnClickListener {
                                cancelIntroCheck()
                                skipIntroButton?.visibility = View.GONE
                                onClickSkipIntro(introEndPosition.toLong())
                            }
                        }
                        skipIntroButton?.visibility = View.VISIBLE
                        skipIntroButton?.requestFocus()
                    }
                    // Polling continues inside the window so the button hides once the end is
                    // passed.
                    scheduleIntroCheck()
                }
            }
        } else {
            if (skipIntroButton?.visibility != View.GONE) {
                skipIntroButton?.visibility = View.GONE
            }
        }
    }

    private fun startCountdownAnimation() {
        // Any earlier countdown is stopped first, so its listener sees animationStopped true and
        // does not click.
        stopCountdownAnimation()
        animation = AnimationUtils.loadAnimation(context, R.anim.scale_in)
        animation?.duration = 7000
        animation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                countdownButton?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                // A countdown cancelled through stopCountdownAnimation sets the flag first, so
                // only a countdown that runs to the end auto-clicks.
                if (!animationStopped) {
                    Log.d("TESTING", "onAnimationEnd")
                    animationStopped = true
                    countdownButton?.visibility = View.GONE
                    nextEpisodeButton?.performClick()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })
        animationStopped = false
        countdownButton?.startAnimation(animation)
    }

    // Waits until the credits start, or checks every second once they should have
    private fun scheduleCreditsCheck() {
        val secondsLeft = creditsStartPosition - currentPos()
        // At or past the credits start, for example after a seek, it retries in one second.
        if (secondsLeft > 0) {
            handlerCheckSkipCredits.postDelayed(
                runableCheckSkipCredits,
                TimeUnit.SECONDS.toMillis(secondsLeft)
            )
        } else {
            handlerCheckSkipCredits.postDelayed(runableCheckSkipCredits, 1000)
        }
    }

    private fun scheduleIntroCheck() {
        handlerCheckSkipIntro.postDelayed(runableCheckSkipIntro, 1000)
    }

    private fun stopCountdownAnimation() {
        // The flag is set before cancel() because cancelling can deliver onAnimationEnd.
        animationStopped = true
        countdownButton?.visibility = View.GONE
        countdownButton?.clearAnimation()
        animation?.cancel()
        animation = null
    }

    private fun cancelCreditsCheck() {
        handlerCheckSkipCredits.removeCallbacks(runableCheckSkipCredits)
    }

    private fun cancelIntroCheck() {
        handlerCheckSkipIntro.removeCallbacks(runableCheckSkipIntro)
    }

    /**
     * Re-evaluates only the credits overlay, for example after creditsStartPosition or
     * hasNextEpisode changes.
     */
    fun refresh() {
        updateCredits()
    }

    fun start() {
        attachNextButtonFocusListener()
        // If start() is called twice, the first check to run removes the queued duplicate.
        handlerCheckSkipIntro.post(runableCheckSkipIntro)
        handlerCheckSkipCredits.post(runableCheckSkipCredits)
    }

    /**
     * The focus listener on the next button stays attached, so a later start() does not add
     * another.
     */
    fun stop() {
        stopCountdownAnimation()
        cancelIntroCheck()
        cancelCreditsCheck()
        countdownButton?.visibility = View.GONE
        skipIntroButton?.visibility = View.GONE
        creditsContainer?.visibility = View.GONE
    }
}
