/*
 * Shows one quiz question as a two-column grid of answers under a countdown, then a banner telling
 * the visitor whether they answered correctly. A caller sets questionData, gameCustomerInfo and
 * iEventListener, then calls showView. showView binds the answers to QuestionAdapter, shows a
 * message and blocks answering when the customer status fails, and starts a CountDownTimer that
 * blocks answers when it ends. A click marks the chosen answer inside questionData and forwards it
 * to iEventListener; updateAnswerResult later merges result data into the same answer objects, and
 * refreshAnswerResultViews picks a banner from the isUserSelected and isCorrectAnswer flags.
 * hideView cancels the timer and clears the adapter and banners so the view can be reused.
 */
package com.valrato.modules.tv.features.game_playorshare.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareCustomerInfo
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.GamePlayOrShareQuestionViewBinding
import com.valrato.modules.tv.features.game_playorshare.adapter.QuestionAdapter
import com.valrato.modules.tv.features.game_playorshare.common.Utils
import com.valrato.modules.tv.features.game_playorshare.common.ViewCallBack
import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareQuestion
import com.valrato.modules.ui.IEventListener
import java.util.concurrent.TimeUnit

class QuestionView : ConstraintLayout, ViewCallBack {
    private var binding: GamePlayOrShareQuestionViewBinding? = null
    /**
     * Non-null once the constructor has run bindComponents; reading it any earlier throws.
     */
    private val viewBinding get() = binding!!

    /**
     * Must be set before showView: bindQuestion and the timer read it, while clicks and
     * updateAnswerResult write into its answers.
     */
    var questionData: GamePlayOrShareQuestion? = null
    var gameCustomerInfo: GamePlayOrShareCustomerInfo? = null
    var iEventListener: IEventListener<GamePlayOrShareQuestion.Answer>? = null

    private val questionAdapter: QuestionAdapter by lazy { QuestionAdapter(context) }
    /**
     * Held so hideView can cancel a running countdown before its onFinish blocks answers.
     */
    private var countDownTimer: CountDownTimer? = null

    constructor(context: Context): this(context, null)

    constructor(context: Context, attributes: AttributeSet?): this(context, attributes, 0)

    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int): super(context, attributes, defStyleAttr) {
        bindComponents()
    }

    private fun bindComponents() {
        // Inflating with this as the parent attaches the layout straight to this view. The factory
        // gives each countdown TextView the R.style.TextView theme.
        GamePlayOrShareQuestionViewBinding.inflate(LayoutInflater.from(context), this).also { binding = it }.apply {
            tsCountDownTime.setFactory {
                ContextThemeWrapper(
                    context,
                    R.style.TextView
                ).let { contextThemeWrapper ->
                    TextView(contextThemeWrapper)
                }
            }
            vgvQuestion.adapter = this@QuestionView.questionAdapter
            vgvQuestion.setNumColumns(2)
        }
    }

    /**
     * bindQuestion runs first and opens focus to the grid; updateMessageView then replaces that
     * with blocked focus when the status fails.
     */
    override fun showView() {
        bindQuestion()
        updateMessageView()
        startCountDownTimerBlockUserAnswer()
        com.valrato.modules.util.Utils.show(this)
    }

    override fun hideView() {
        // Cancelling first keeps a pending onFinish from acting on the cleared view.
        countDownTimer?.cancel()
        questionAdapter.refresh(emptyList())
        questionAdapter.resetFlagValue()
        resetView()
        com.valrato.modules.util.Utils.hide(this)
    }

    /**
     * INVISIBLE and GONE both count as not shown.
     */
    fun isShow(): Boolean = visibility == View.VISIBLE

    fun bindQuestion() {
        viewBinding.apply {
            // Opens focus to the children again, undoing a block left by the previous question or
            // its timer.
            Utils.changeFocusModeViewGroup((root as ConstraintLayout), ViewGroup.FOCUS_BEFORE_DESCENDANTS)
            tvQuestion.text = questionData?.question_name ?: ""
            tvTitle.text = context.getString(R.string.text_game_play_or_share_question, "lượt", questionData?.round_id ?: "")
            questionAdapter.resetFlagValue()
            // Focus moves to the grid only after the adapter holds the new answers.
            questionAdapter.refresh(questionData?.listAnswer ?: emptyList()) {
                vgvQuestion.requestFocus()
            }
            // Once an answer is picked, the root blocks focus to its children and the choice can
            // no longer be changed.
            questionAdapter.setBlockViewParentWhenSelectAnswer {
                Utils.changeFocusModeViewGroup((viewBinding.root as ConstraintLayout), ViewGroup.FOCUS_BLOCK_DESCENDANTS)
            }
            questionAdapter.setEventsListener(object : IEventListener<GamePlayOrShareQuestion.Answer> {
                override fun onClickedItem(position: Int, data: GamePlayOrShareQuestion.Answer) {
                    // Marks as selected only the answers whose answer_id matches the click and
                    // clears all others, so refreshAnswerResultViews sees the latest choice.
                    questionData?.listAnswer?.forEach { answer ->
                        answer.isUserSelected = answer.answer_id == data.answer_id
                    }
                    iEventListener?.onClickedItem(position, data)
                }
            })
        }
    }

    private fun updateMessageView() {
        viewBinding.apply {
            // Only an explicit fail status takes this branch; a null gameCustomerInfo gets the
            // open state. INVISIBLE keeps the header's space while the message shows.
            if (gameCustomerInfo?.statusFail() == true) {
                tvMessage.text = gameCustomerInfo?.msg1 ?: ""
                com.valrato.modules.util.Utils.show(tvMessage)
                setTitleViewsVisibility(View.INVISIBLE)
                questionAdapter.blockAnswer()
                questionAdapter.disableAnswer()
                com.valrato.modules.tv.features.game_playorshare.common.Utils.changeFocusModeViewGroup(
                    (viewBinding.root as ConstraintLayout),
                    ViewGroup.FOCUS_BLOCK_DESCENDANTS
                )
            } else {
                tvMessage.text = ""
                com.valrato.modules.util.Utils.hide(tvMessage)
                setTitleViewsVisibility(View.VISIBLE)
                com.valrato.modules.tv.features.game_playorshare.common.Utils.changeFocusModeViewGroup(
                    (viewBinding.root as ConstraintLayout),
                    ViewGroup.FOCUS_BEFORE_DESCENDANTS
                )
            }
        }
    }

    fun updateAnswerResult(questionInfo: GamePlayOrShareQuestion?) {
        // Merges result fields into the shown answers by answer_id. A null or empty listAnswerV2
        // leaves them unchanged, and an answer with no matching id keeps its old values.
        questionInfo?.listAnswerV2?.takeIf { it.isNotEmpty() }?.forEach { answer ->
            (questionData?.listAnswer ?: emptyList()).forEach {
                if (answer.answer_id == it.answer_id) {
                    it.isCorrectAnswer = answer.isAnswerCorrect
                    it.percent = answer.percent
                    it.value = answer.value
                }
            }
        }
        questionData?.let {
            // showCorrectAnswer runs after the refresh, so it works on the merged data.
            questionAdapter.refresh(it.listAnswer ?: emptyList()) {
                questionAdapter.showCorrectAnswer()
            }
        }

        // The banners appear only for an explicit true status; otherwise the merged answers show
        // without them.
        if (gameCustomerInfo?.statusTrue() == true) {
            refreshAnswerResultViews()
        }
    }

    fun refreshAnswerResultViews() {
        var isUserSelect = false
        var isSelectedCorrectAnswer = false
        // Kiểm tra xem người dùng đã lựa chọn, và lựa chọn đó có phải là đáp án đúng hay không?
        questionData?.listAnswer?.forEach { answer ->
            if (answer.isUserSelected) {
                isUserSelect = true
                if (answer.isCorrectAnswer) isSelectedCorrectAnswer = true
            }
        }

        // Three outcomes: a selected correct answer shows the correct banner, while a wrong
        // selection and no selection both show the wrong banner with different title texts.
        if (isSelectedCorrectAnswer) {
            // Chọn đúng đáp án
            setCorrectViewsVisibility(View.VISIBLE)
            setWrongViewsVisibility(View.GONE)
        } else {
            setWrongViewsVisibility(View.VISIBLE)
            setCorrectViewsVisibility(View.GONE)

            viewBinding.apply {
                if (!isUserSelect) tvTitleWrong.text =
                    context.getString(R.string.text_game_play_or_share_no_select_answer) // Visitor không lựa chọn gì hết
                else tvTitleWrong.text =
                    context.getString(R.string.text_game_play_or_share_select_answer_wrong) // Visitor trả lời sai
            }
        }
        // The countdown header is hidden in every outcome so that the banner takes its place.
        setTitleViewsVisibility(View.GONE)
    }

    /**
     * Restores the header used while a question runs and hides both banners; hideView calls it so
     * the next showView starts from that state.
     */
    fun resetView() {
        setTitleViewsVisibility(View.VISIBLE)
        setCorrectViewsVisibility(View.GONE)
        setWrongViewsVisibility(View.GONE)
    }

    fun setTitleViewsVisibility(visibility: Int) {
        viewBinding.apply {
            vTitle.visibility = visibility
            pbCountDown.visibility = visibility
            tsCountDownTime.visibility = visibility
            tvTitle.visibility = visibility
        }
    }

    fun setCorrectViewsVisibility(visibility: Int) {
        viewBinding.apply {
            vTitleCorrect.visibility = visibility
            icCorrect.visibility = visibility
            tvTitleCorrect.visibility = visibility
        }
    }

    fun setWrongViewsVisibility(visibility: Int) {
        viewBinding.apply {
            vTitleWrong.visibility = visibility
            icWrong.visibility = visibility
            tvTitleWrong.visibility = visibility
        }
    }

    fun startCountDownTimerBlockUserAnswer() {
        // A null time gives a zero-length timer.
        val time = questionData?.time?.toInt() ?: 0

        val millisInFuture = time.toLong() * 1_000

        countDownTimer = object : CountDownTimer(millisInFuture, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding 1 rounds the remaining seconds up: with a few milliseconds under 10 s
                // left, toSeconds gives 9 and the label shows 10.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1
                viewBinding.apply {
                    // Progress is the elapsed fraction: with 10000 ms in total and 2500 ms left it
                    // is 0.75.
                    pbCountDown.progress = (millisInFuture - millisUntilFinished).toFloat() / millisInFuture
                    tsCountDownTime.setText(seconds.toString())
                }
            }

            override fun onFinish() {
                viewBinding.apply {
                    // The bar and label are set to their end values here, since no tick is
                    // guaranteed to land exactly at zero.
                    pbCountDown.progress = 1f
                    tsCountDownTime.setText("0")
                }
                // When time runs out, answers are blocked and focus leaves the grid whether or not
                // the visitor chose one.
                questionAdapter.blockAnswer()
                com.valrato.modules.tv.features.game_playorshare.common.Utils.changeFocusModeViewGroup(
                    (viewBinding.root as ConstraintLayout),
                    ViewGroup.FOCUS_BLOCK_DESCENDANTS
                )
            }
        }.also { it.start() }
    }
}
