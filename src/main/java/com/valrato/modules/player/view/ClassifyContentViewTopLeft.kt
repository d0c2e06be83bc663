/*
 * Shows a title and/or description beside a vertical line as a chained, timed animation. After a
 * start delay the line appears, then the texts slide in, then after a hold time the description
 * either slides up as the line shrinks to the title's height, or the single text stays shown.
 * startAnimations drives the chain, and each stage's end listener starts the next. The shared
 * fields animState, animType and requestId let repeated requests for the same id resume, skip or
 * restart. cancelAnim strips listeners before cancelling, so a cancelled stage never starts the
 * following one.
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
import com.valrato.modules.player.model.ClassifyContent.AnimState
import com.valrato.modules.player.model.ClassifyContent.Request
import com.valrato.modules.util.Utils

/**
 * Implements ClassifyContent, so callers drive it only through startAnimations, hideAnimations,
 * reset and animState.
 */
class ClassifyContentViewTopLeft : ConstraintLayout, ClassifyContent {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Inflating with this as root attaches the children, which initComponents then looks up,
        // so it must run after the inflate.
        LayoutInflater.from(context).inflate(R.layout.player_view_classify_content_top_left, this)
        initComponents()
    }

    private var vLine: View? = null
    private var tvTitle: TextView? = null
    private var tvDes: TextView? = null

    private var lineAnimator: Animator? = null
    private var textAnimatorSet: AnimatorSet? = null
    private var textCollapseAnimatorSet: AnimatorSet? = null

    /**
     * Starts empty; animState answers NONE for every id except the one from the last request.
     */
    private var requestId: String = ""

    /**
     * Starting translationX for the text slide-in; it is recomputed whenever the line is laid out.
     */
    private var xToAnimation = 0F
    /**
     * Lazy, so the dimension is read on first use inside initComponents.
     */
    private val xToScroll by lazy {
        context.resources.getDimension(R.dimen._minus30sdp)
    }

    private var animState: AnimState = AnimState.INIT
    private var animType: AnimType = AnimType.INIT
    private var onPreShowClassifyContent: () -> Unit = {}

    /**
     * Used as the start delay of the line animation.
     */
    private var startTime = 0L
    /**
     * Used as the start delay of the collapse stage, so it sets how long the slid-in texts stay
     * before collapsing.
     */
    private var duration = 0L

    /**
     * A caller asking about an older or unknown request gets NONE rather than this view's state.
     */
    override fun animState(requestId: String): AnimState {
        return if (requestId != this.requestId) AnimState.NONE else animState
    }

    /**
     * Cancels running animators and clears the views once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetAll()
    }

    override fun reset() = resetAll()

    /**
     * Shows the container, cancels animators (listeners first), sets state and type back to INIT
     * and blanks the children, in that order.
     */
    fun resetAll() {
        Utils.show(this)
        cancelAnim()
        resetAnim()
        resetView()
    }

    /**
     * A finished (END) result keeps its text, so a later request with the same id and no
     * forceRefresh can simply show it again.
     */
    override fun hideAnimations() {
        cancelAnim()
        if (animState != AnimState.END) {
            resetView()
        }
        Utils.hide(this)
    }

    override fun startAnimations(request: Request) {
        // A different id drops everything from the previous request before its callback and
        // timings are taken.
        if (requestId != request.id) {
            hideAnimations()
            resetAll()
        }
        onPreShowClassifyContent = request.onPreShowClassifyContent
        duration = request.duration
        startTime = request.startTime
        requestId = request.id
        // With no text at all the view is cleared but stays shown, and no animation starts.
        if (request.title.isEmpty() && request.des.isEmpty()) {
            resetAll()
            return
        }

        // Already finished: the container is re-shown, except for DES, whose collapse ends with
        // the whole view GONE.
        if (animState == AnimState.END && !request.forceRefresh) {
            if (animType != AnimType.DES) Utils.show(this)
            return
        }

        // Skips a restart only while a child is already shown; during the start delay nothing is
        // shown, so the chain restarts.
        if (animState == AnimState.LOADING && !request.forceRefresh && viewStateLoading()) return

        resetAll()

        // Picks the type from which texts are present; the missing text is blanked and hidden so
        // it takes no part in the animation.
        val animType = if (request.title.isEmpty() && request.des.isNotEmpty()) {
            tvTitle?.setText("")
            tvTitle?.let { Utils.hide(it) }
            tvDes?.text = request.des
            AnimType.DES
        } else if (request.title.isNotEmpty() && request.des.isEmpty()) {
            tvTitle?.text = request.title
            tvDes?.setText("")
            tvDes?.let { Utils.hide(it) }
            AnimType.TITLE
        } else {
            tvTitle?.text = request.title
            tvDes?.text = request.des
            AnimType.FULL
        }
        this.animType = animType
        // LOADING lasts until the collapse stage ends and sets END.
        animState = AnimState.LOADING
        startLineAnimation()
    }

    /**
     * Hides the line and texts, clears their offsets and sets the line height to 0; a missing
     * layoutParams throws and the exception is swallowed.
     */
    private fun resetView(){
        try {
            vLine?.let { Utils.invisible(it) }
            vLine?.translationX = 0f
            vLine?.let {
                it.layoutParams = it.layoutParams!!.apply {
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
        } catch (_: Exception) {

        }
    }

    /**
     * INIT is what startAnimations and animState see after a reset.
     */
    private fun resetAnim(){
        animState = AnimState.INIT
        animType = AnimType.INIT
    }

    /**
     * Removing listeners before cancel matters because cancel also fires onAnimationEnd, which
     * would otherwise start the next stage.
     */
    private fun cancelAnim(){
        try {
            lineAnimator?.removeAllListeners()
            lineAnimator?.cancel()

            textAnimatorSet?.removeAllListeners()
            textAnimatorSet?.cancel()

            textCollapseAnimatorSet?.removeAllListeners()
            textCollapseAnimatorSet?.cancel()
        } catch (_: Exception) {

        }
    }

    /**
     * True when Utils.isShow reports any of the line, title or description as shown.
     */
    private fun viewStateLoading(): Boolean {
        return when (true) {
            (vLine?.let { Utils.isShow(it) }           == true) -> true
            (tvTitle?.let { Utils.isShow(it) }           == true) -> true
            (tvDes?.let { Utils.isShow(it) }           == true) -> true
            else -> false
        }
    }

    /**
     * Cancels any previous line animator, then animates the line's visibility from INVISIBLE to
     * VISIBLE over 750 ms after the request's start delay.
     */
    private fun startLineAnimation() {
        try {
            lineAnimator?.removeAllListeners()
            lineAnimator?.cancel()

            val line = this.vLine ?: return

            lineAnimator = ObjectAnimator
                .ofInt(line, "visibility", INVISIBLE, VISIBLE)
                .apply {
                    duration    = 750
                    startDelay  = this@ClassifyContentViewTopLeft.startTime

                    // Fires the request's onPreShowClassifyContent callback when the delay ends
                    // and the line begins to show.
                    addListener(object : Animator.AnimatorListener{
                        override fun onAnimationStart(animation: Animator) {
                            onPreShowClassifyContent.invoke()
                        }

                        override fun onAnimationEnd(animation: Animator) {

                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })

                    // Chains to the text stage when the line animation ends.
                    addListener(object : Animator.AnimatorListener{
                        override fun onAnimationEnd(animation: Animator) {
                            startTextAnimation()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                        override fun onAnimationStart(animation: Animator) {

                        }
                    })
                }
            lineAnimator?.start()
        } catch (_: Exception) {

        }
    }

    /**
     * Needs both text views; it slides each present text from xToAnimation to 1 while making it
     * visible. For example, if the line were at x 20 with width 6 and xToScroll were -40, the text
     * would start at -14.
     */
    private fun startTextAnimation() {
        textAnimatorSet?.removeAllListeners()
        textAnimatorSet?.cancel()

        if ((this.tvTitle == null) || (this.tvDes == null)) return

        val animators = mutableListOf<Animator>()
        if (animType == AnimType.FULL || animType == AnimType.TITLE) {
            val titleTranslateAnimator = listOf(
                ObjectAnimator.ofInt(tvTitle!!, "visibility", INVISIBLE, VISIBLE),
                ObjectAnimator.ofFloat(tvTitle!!, "translationX", xToAnimation, 1f)
            )
            animators.addAll(titleTranslateAnimator)
        }
        if (animType == AnimType.FULL || animType == AnimType.DES) {
            val desTranslateAnimator = listOf(
                ObjectAnimator.ofInt(tvDes!!, "visibility", INVISIBLE, VISIBLE),
                ObjectAnimator.ofFloat(tvDes!!, "translationX", xToAnimation, 1f)
            )
            animators.addAll(desTranslateAnimator)
        }

        // Duration set on the set applies to every child, so all slides take 750 ms together.
        textAnimatorSet = AnimatorSet().apply {
            playTogether(animators)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) = collapseTextAnimation()
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            duration    = 750
        }
        textAnimatorSet?.start()
    }

    /**
     * Runs after the hold delay; for FULL it folds the description away, for TITLE or DES it only
     * re-asserts visibility.
     */
    private fun collapseTextAnimation() {
        textCollapseAnimatorSet?.removeAllListeners()
        textCollapseAnimatorSet?.cancel()

        if (tvTitle == null || tvDes == null) return

        // Moving up by its own height puts the description where it no longer shows below the
        // title.
        val desYTranslate = -tvDes!!.height.toFloat()
        val titleHeight = tvTitle?.height ?: 0

        val animators = mutableListOf<Animator>()
        if (animType == AnimType.FULL) {
            val desAnimator = AnimatorSet().apply {
                // The line shrinks from its current height to the title's, e.g. from 120 to 48 px,
                // so it ends beside the title only.
                val animResize = ValueAnimator.ofInt(vLine!!.height, titleHeight)
                    .apply {
                        addUpdateListener {
                            val value = it.animatedValue as Int
                            // Reassigning layoutParams on each frame makes the new height take
                            // effect.
                            vLine!!.layoutParams = vLine!!.layoutParams.apply {
                                height = value
                            }
                        }
                        duration = 750
                    }

                val translateAnim = ObjectAnimator.ofFloat(tvDes!!, "translationY", 1f, desYTranslate)
                    .apply {
                        duration = 750
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {
                                // GONE after the slide lets the layout drop the description's
                                // space.
                                tvDes?.setVisibility(View.GONE)
                                tvDes?.text = ""
                            }
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }

                // Run both actions concurrently
                playTogether(animResize, translateAnim)

                // Set a smoother interpolator
                interpolator = FastOutLinearInInterpolator()
            }
            animators.add(desAnimator)
        }

        // Animating from the current visibility to VISIBLE acts as a 750 ms step that keeps the
        // title shown.
        if (animType == AnimType.TITLE) {
            val fadeInAnimation = ObjectAnimator.ofInt(tvTitle!!, "visibility", tvTitle!!.visibility, View.VISIBLE)
                .apply { duration = 750 }
            animators.add(fadeInAnimation)
        }

        if (animType == AnimType.DES) {
            val fadeInAnimation = ObjectAnimator.ofInt(tvDes!!, "visibility", tvDes!!.visibility, View.VISIBLE)
                .apply { duration = 750 }
            animators.add(fadeInAnimation)
        }

        // Sequential order and the startDelay give hold time, then collapse, then the END state.
        textCollapseAnimatorSet = AnimatorSet().apply {
            playSequentially(animators)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // For DES the whole view is hidden at the end; END makes later same-id requests
                // skip the animation.
                override fun onAnimationEnd(animation: Animator) {
                    if (animType == AnimType.DES) {
                        this@ClassifyContentViewTopLeft.visibility = View.GONE
                    }
                    animState = AnimState.END
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            startDelay = this@ClassifyContentViewTopLeft.duration
        }
        textCollapseAnimatorSet?.start()
    }

    /**
     * LayoutTransition animates the children's appearing, disappearing and layout changes.
     */
    private fun initComponents() {
        setLayoutTransition(LayoutTransition())

        vLine = findViewById(R.id.v_line_start)

        tvTitle   = findViewById(R.id.tv_title)
        tvDes   = findViewById(R.id.tv_des)

        // Calculate x to animation
        vLine?.let {
            // The first value is taken before layout; the listener replaces it with the laid-out
            // position and width.
            xToAnimation = it.x + it.width + xToScroll
            it.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                xToAnimation = v.x + v.width + xToScroll
            }
        }
    }

    /**
     * Which texts the current request shows; INIT means no request is set up.
     */
    enum class AnimType {
        INIT,
        FULL,
        TITLE,
        DES
    }
}
