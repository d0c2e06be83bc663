/*
 * Shows a title and a description beside a vertical line in a timed sequence, driven by
 * ClassifyContent requests. startAnimations uses the request id, the texts, forceRefresh and the
 * current animState to decide whether to keep, re-show or restart the display. A restart fills in
 * the texts, picks an AnimType and chains three phases: the line appears after startTime, the
 * texts slide in, and after the request's duration the collapse runs and marks END. Each phase
 * starts the next one from its onAnimationEnd. hideAnimations, reset and detaching from the window
 * all cancel any pending phase.
 */
package com.valrato.modules.player.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutLinearInInterpolator

import com.valrato.modules.player.R
import com.valrato.modules.player.model.ClassifyContent
import com.valrato.modules.util.Utils

class ClassifyContentViewTopRight @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ClassifyContent {

    companion object {
        /**
         * Length in milliseconds of each phase: the line reveal, the text slide-in and each
         * collapse step.
         */
        private const val DURATION = 750L
    }

    /**
     * Callback from the latest request, run when the line reveal begins, that is, once its
     * startTime delay has passed.
     */
    private var onPreShowClassifyContent: () -> Unit = {}

    /**
     * Id of the request now shown; startAnimations resets when it changes, and
     * animState(requestId) answers NONE for any other id.
     */
    private var requestId = ""
    /**
     * Delay in ms before the line reveal starts, copied from the request.
     */
    private var startTime = 0L
    /**
     * How long the slid-in text stays before collapsing; used as the collapse set's start delay.
     */
    private var duration = 0L

    private var vLine: View? = null
    private var tvTitle: TextView? = null
    private var tvDes: TextView? = null

    private var lineAnimator: Animator? = null
    private var textAnimatorSet: AnimatorSet? = null
    private var textCollapseAnimatorSet: AnimatorSet? = null

    /**
     * Extra horizontal distance past the line's right edge from which the texts slide in.
     */
    private val xToScroll by lazy {
        context.resources.getDimension(R.dimen._30sdp)
    }
    private var xToAnimation = 0f

    /**
     * INIT after a reset, LOADING while the phases run, END once the collapse finishes; END makes
     * a repeat of the same request re-show the view instead of replaying it.
     */
    private var animState: ClassifyContent.AnimState = ClassifyContent.AnimState.INIT
    /**
     * Which texts take part: FULL uses both, TITLE or DES only one; startAnimations picks it from
     * which strings are empty.
     */
    private var animType: AnimType = AnimType.INIT

    init {
        LayoutInflater.from(context).inflate(R.layout.player_view_classify_content_top_right, this)
        initComponents()
    }

    private fun initComponents() {
        // Animates child layout changes, such as the description becoming GONE at the end of the
        // FULL collapse.
        layoutTransition = LayoutTransition()
        vLine = findViewById(R.id.v_line_end)
        tvTitle = findViewById(R.id.tv_title)
        tvDes = findViewById(R.id.tv_des)

        vLine?.let {
            // The text slides in from the line's right edge plus xToScroll. This is computed again
            // when the text phase starts, once the line has been laid out.
            xToAnimation = it.x + it.width + xToScroll
        }
    }

    /**
     * Makes the container visible and returns everything to INIT; cancelling first keeps a running
     * animator from changing the views after they are cleared.
     */
    private fun resetAll() {
        Utils.show(this)
        cancelAnim()
        resetAnim()
        resetView()
    }

    private fun resetAnim() {
        animState = ClassifyContent.AnimState.INIT
        animType = AnimType.INIT
    }

    private fun resetView() {
        try {
            vLine?.let { Utils.invisible(it) }
            vLine?.translationX = 0f
            // A height of 0 is ConstraintLayout's match-constraint size, which undoes the fixed
            // pixel height the FULL collapse writes into the line's layout params.
            vLine?.let {
                it.layoutParams = it.layoutParams.apply {
                    height = 0
                }
            }

            tvTitle?.text = ""
            tvTitle?.let { Utils.invisible(it) }
            tvTitle?.translationX = 0f

            tvDes?.text = ""
            tvDes?.let { Utils.invisible(it) }
            tvDes?.translationX = 0f
            tvDes?.translationY = 0f
        } catch (e: Exception) {
        }
    }

    /**
     * Listeners are removed before each cancel because cancel also reports onAnimationEnd, which
     * would otherwise start the next phase or record END.
     */
    private fun cancelAnim() {
        try {
            lineAnimator?.removeAllListeners()
            lineAnimator?.cancel()

            textAnimatorSet?.removeAllListeners()
            textAnimatorSet?.cancel()

            textCollapseAnimatorSet?.removeAllListeners()
            textCollapseAnimatorSet?.cancel()
        } catch (e: Exception) {
        }
    }

    private fun startLineAnimation() {
        try {
            lineAnimator?.removeAllListeners()
            lineAnimator?.cancel()

            val line = vLine ?: return
            // The visibility animator serves as a timer: it waits startTime ms, runs
            // onPreShowClassifyContent as it begins, and DURATION later its end listener starts
            // the text phase. With startTime 2000, the callback runs about 2 s after the call and
            // the text starts at about 2.75 s.
            lineAnimator = ObjectAnimator.ofInt(
                line,
                "visibility",
                View.INVISIBLE, View.VISIBLE
            ).apply {
                duration = DURATION
                startDelay = startTime
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        onPreShowClassifyContent.invoke()
                    }
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        startTextAnimation()
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                })
                start()
            }
        } catch (e: Exception) {
        }
    }

    private fun startTextAnimation() {
        textAnimatorSet?.removeAllListeners()
        textAnimatorSet?.cancel()

        val title = tvTitle ?: return
        val des = tvDes ?: return

        // Read again here because the line now has its laid-out position; x 20, width 4 and
        // xToScroll 60 start the text at translationX 84, which then slides back to 1.
        vLine?.let {
            xToAnimation = it.x + it.width + xToScroll
        }

        // Each selected text gets a switch to VISIBLE and a slide from xToAnimation, all played
        // together.
        val textAnimList = ArrayList<Animator>()
        if (animType == AnimType.FULL || animType == AnimType.TITLE) {
            textAnimList.addAll(
                listOf(
                    ObjectAnimator.ofInt(title, "visibility",
                        View.INVISIBLE, View.VISIBLE),
                    ObjectAnimator.ofFloat(title, "translationX",
                        xToAnimation, 1f)
                )
            )
        }
        if (animType == AnimType.FULL || animType == AnimType.DES) {
            textAnimList.addAll(
                listOf(
                    ObjectAnimator.ofInt(des, "visibility",
                        View.INVISIBLE, View.VISIBLE),
                    ObjectAnimator.ofFloat(des, "translationX",
                        xToAnimation, 1f)
                )
            )
        }

        // Setting the duration on the set applies DURATION to every child, so the texts slide in
        // step; the set's end starts the collapse.
        textAnimatorSet = AnimatorSet().apply {
            playTogether(textAnimList)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    collapseTextAnimation()
                }
                override fun onAnimationCancel(animation: Animator) {}
            })
            duration = DURATION
            start()
        }
    }

    private fun collapseTextAnimation() {
        textCollapseAnimatorSet?.removeAllListeners()
        textCollapseAnimatorSet?.cancel()

        val title = tvTitle ?: return
        val des = tvDes ?: return

        // Negative description height, so the FULL collapse moves the description up by exactly
        // its own height.
        val dy = -des.height.toFloat()

        val textCollapseAnimList = ArrayList<Animator>()
        // FULL: the line shrinks from its current height to the title's height while the
        // description slides up; afterwards the description is GONE with its text cleared, leaving
        // only the title beside the line.
        if (animType == AnimType.FULL) {
            textCollapseAnimList.add(
                AnimatorSet().apply {
                    playTogether(
                        ValueAnimator.ofInt(
                            vLine!!.height,
                            title.height,
                        ).apply {
                            addUpdateListener {
                                val line = vLine!!
                                line.layoutParams = line.layoutParams.apply {
                                    height = it.animatedValue as Int
                                }
                            }
                            duration = DURATION
                        },

                        ObjectAnimator.ofFloat(des, "translationY", 1f, dy)
                            .apply {
                                duration = DURATION
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {}
                                    override fun onAnimationRepeat(animation: Animator) {}
                                    override fun onAnimationEnd(animation: Animator) {
                                        tvDes?.visibility = View.GONE
                                        tvDes?.text = ""
                                    }
                                    override fun onAnimationCancel(animation: Animator) {}
                                })
                            }
                    )
                    interpolator = FastOutLinearInInterpolator()
                }
            )
        }
        // TITLE and DES change no layout: animating visibility from its current value to VISIBLE
        // only holds the text on screen for another DURATION.
        if (animType == AnimType.TITLE) {
            textCollapseAnimList.add(
                ObjectAnimator.ofInt(
                    title, "visibility",
                    title.visibility, View.VISIBLE
                ).apply {
                    duration = DURATION
                }
            )
        }
        if (animType == AnimType.DES) {
            textCollapseAnimList.add(
                ObjectAnimator.ofInt(
                    des, "visibility",
                    des.visibility, View.VISIBLE
                ).apply {
                    duration = DURATION
                }
            )
        }

        // Starts after the request's duration; this@ is needed because inside apply a bare
        // duration would be the set's own property. When it ends, DES hides the whole view and
        // every type records END.
        textCollapseAnimatorSet = AnimatorSet().apply {
            playSequentially(textCollapseAnimList)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (animType == AnimType.DES) {
                        this@ClassifyContentViewTopRight.visibility = View.GONE
                    }
                    animState = ClassifyContent.AnimState.END
                }
                override fun onAnimationCancel(animation: Animator) {}
            })
            startDelay = this@ClassifyContentViewTopRight.duration
            start()
        }
    }

    /**
     * True if the line or either text is reported shown by Utils.isShow, meaning a LOADING run has
     * already put something on screen.
     */
    private fun viewStateLoading(): Boolean {
        return vLine?.let { Utils.isShow(it) } == true ||
            tvTitle?.let { Utils.isShow(it) } == true ||
            tvDes?.let { Utils.isShow(it) } == true
    }

    override fun startAnimations(request: ClassifyContent.Request) {
        // A new id drops whatever the old request left; the same id keeps its state, so a repeated
        // call can return early below.
        if (requestId != request.id) {
            hideAnimations()
            resetAll()
        }
        onPreShowClassifyContent = request.onPreShowClassifyContent
        duration = request.duration

        startTime = request.startTime
        requestId = request.id

        // Nothing to show: clear the view and stay at INIT.
        if (request.title.isEmpty() && request.des.isEmpty()) {
            resetAll()
            return
        }

        // Already finished for this id: re-show the kept texts, except for DES, which ends hidden.
        // Still running with something visible: leave it alone. forceRefresh skips both checks and
        // restarts.
        if (animState == ClassifyContent.AnimState.END && !request.forceRefresh) {
            if (animType != AnimType.DES) {
                Utils.show(this)
            }
            return
        } else if (animState == ClassifyContent.AnimState.LOADING
            && !request.forceRefresh && viewStateLoading()
        ) {
            return
        }
        resetAll()

        // An empty title with des "x" gives DES with the title hidden; both non-empty gives FULL.
        animType = if (request.title.isEmpty() && request.des.isNotEmpty()) {
            tvTitle?.text = ""
            tvTitle?.let { Utils.hide(it) }

            tvDes?.text = request.des

            AnimType.DES
        } else if (request.title.isNotEmpty() && request.des.isEmpty()) {
            tvTitle?.text = request.title

            tvDes?.text = ""
            tvDes?.let { Utils.hide(it) }

            AnimType.TITLE
        } else {
            tvTitle?.text = request.title
            tvDes?.text = request.des

            AnimType.FULL
        }
        animState = ClassifyContent.AnimState.LOADING

        startLineAnimation()
    }

    /**
     * A finished view keeps its texts and line size, so a later END request for the same id only
     * needs to show it again; any other state is cleared.
     */
    override fun hideAnimations() {
        cancelAnim()
        if (animState != ClassifyContent.AnimState.END) {
            resetView()
        }
        Utils.hide(this)
    }

    override fun reset() {
        resetAll()
    }

    /**
     * Any id other than the current one gets NONE, so callers never read another request's
     * progress.
     */
    override fun animState(requestId: String): ClassifyContent.AnimState {
        return if (requestId == this.requestId) {
            animState
        } else {
            ClassifyContent.AnimState.NONE
        }
    }

    /**
     * Resetting here cancels the animators so that none of their callbacks runs on a detached
     * view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetAll()
    }

    enum class AnimType {
        INIT, FULL, TITLE, DES
    }
}
