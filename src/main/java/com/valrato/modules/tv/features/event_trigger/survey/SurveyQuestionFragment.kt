/*
 * Shows a survey's questions in a leanback grid, one question per position, and lets the user step
 * through them with continue and back buttons. On view creation it subscribes to the view model's
 * UI state, asks for the survey detail if none is loaded, and wires up the adapter and listeners.
 * When a valid survey arrives, the collector marks earlier answers as checked, loads the icon and
 * refills the adapter, and the button states are then recomputed. `currentPosition` follows the
 * grid selection and drives navigation and tracking events; continuing from the last question
 * opens the final fragment.
 */
package com.valrato.modules.tv.features.event_trigger.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.event_trigger.SurveyDetail
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.EventTriggerSurveyQuestionFragmentBinding
import com.valrato.modules.tv.features.event_trigger.survey.adapter.QuestionAdapter
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.welcome.WelcomeViewModel
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SurveyQuestionFragment : Hilt_SurveyQuestionFragment() {

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`, so `requireBinding` throws outside
     * that window.
     */
    private var binding: EventTriggerSurveyQuestionFragmentBinding? = null
    /**
     * Assigned only by the UI state collector once a valid survey with questions has arrived.
     */
    lateinit var surveyDetail: SurveyDetail
    override val fragmentId: Int = R.id.surveyQuestionFragment

    fun requireBinding(): EventTriggerSurveyQuestionFragmentBinding {
        return binding!!
    }
    /**
     * Index of the currently selected question; it starts at 0 and changes only through the grid's
     * selection listener.
     */
    private var currentPosition = 0

    val questionAdapter: QuestionAdapter by lazy {
        QuestionAdapter()
    }

    override val progressBarLoading: View?
        get() = binding?.pbLoading?.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = EventTriggerSurveyQuestionFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The lazily created adapter lives as long as the fragment, so it is detached here before
        // the view and binding are released.
        binding?.hgvQuestion?.let { recyclerView ->

            recyclerView.adapter = null
        }
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
        // Sends a request only when the view model holds no survey detail state, so a state kept
        // across view recreation is reused.
        initData()
        setupQuestionList()
        setupListeners()
    }

    private fun setupQuestionList() {
        binding?.let { b ->
            b.hgvQuestion.adapter = questionAdapter
            b.hgvQuestion.itemAnimator = null
            b.hgvQuestion.setItemViewCacheSize(10)
            bindBackground(requireBinding().ivBackground, viewModel.background())
        }
        // On every answer change, Continue is enabled only if at least one option is chosen, and
        // the chosen option ids are saved in the view model.
        questionAdapter.setOnSaveSelectionChanged { questionId, selectedOptions ->
            binding?.btContinue?.isEnabled = selectedOptions.isNotEmpty()
            viewModel.saveAnswer(questionId, selectedOptions.map { it.id })
        }
    }

    private fun setupListeners() {
        binding?.let { b ->
            b.hgvQuestion.addOnChildViewHolderSelectedListener(object :
                OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(
                    parent: RecyclerView,
                    child: RecyclerView.ViewHolder?,
                    position: Int,
                    subposition: Int,
                ) {
                    super.onChildViewHolderSelected(parent, child, position, subposition)
                    // Repeated reports of the same position are ignored. Because `currentPosition`
                    // starts at 0, the first report of position 0 also returns here, and
                    // `updateButtonStates` sets the buttons for that case after a refresh.
                    if (currentPosition == position) return
                    if (!hasQuestions()) return
                    // Positions outside the adapter's data are ignored.
                    if (position >= 0 && position < questionAdapter.data().size) {
                        currentPosition = position
                        updateButtonsForPosition(position)
                    }
                }
            })

            b.btContinue.setOnClickListener { view -> navigateToNext() }
            b.btComeback.setOnClickListener { view -> navigateToPrevious() }
        }
    }

    /**
     * Back is enabled for any position after the first. Continue is changed only when the view
     * holder for that position is currently bound; otherwise it keeps its previous state.
     */
    fun updateButtonsForPosition(position: Int) {
        try {
            binding?.let { b ->
                b.btComeback.isEnabled = position > 0
                val viewHolder = b.hgvQuestion.findViewHolderForAdapterPosition(position)
                if (viewHolder != null && viewHolder is QuestionAdapter.QuestionViewHolder) {
                    val hasAnswer = viewHolder.hasSelectedOption()
                    b.btContinue.isEnabled = hasAnswer
                }
            }
        } catch (ex: Exception) {
            println(ex)
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Collection runs only while the view lifecycle is at least RESUMED and is
                // cancelled when it drops below.
                viewModel.uiState.collect(UiStateHandler(this@SurveyQuestionFragment))
            }
        }
    }

    private fun hasQuestions() = questionAdapter.data().isNotEmpty()

    private fun navigateToNext() {
        if (!hasQuestions()) return
        // `orEmpty` gives an empty id if `currentPosition` is out of range.
        val questionId = questionAdapter.data().getOrNull(currentPosition)?.id.orEmpty()
        sendQuestionTrackingEvent("NextQuestion", questionId)
        // With 3 questions, Continue at position 1 scrolls to 2, while Continue at position 2
        // opens the final fragment. `currentPosition` changes later, when the selection listener
        // reports the new position.
        if (currentPosition < questionAdapter.data().size - 1) {
            binding?.hgvQuestion?.smoothScrollToPosition(currentPosition + 1)
        } else {
            navigateToFinalFragment()
        }
    }

    private fun navigateToPrevious() {
        if (!hasQuestions()) return
        if (currentPosition > 0) {
            binding?.hgvQuestion?.smoothScrollToPosition(currentPosition - 1)
            // This id is read from `currentPosition`, which only the selection listener updates.
            val questionId = questionAdapter.data().getOrNull(currentPosition)?.id.orEmpty()
            sendQuestionTrackingEvent("PrevQuestion", questionId)
        }
    }

    fun navigateToFinalFragment() {

        // Passes the completion title, description, landscape thumbnail and button text as
        // navigation arguments.
        findNavController().navigateSafe(
            SurveyQuestionFragmentDirections.actionSurveyQuestionFragmentToSurveyFinalFragment(
                surveyDetail.completionMessage.title,
                surveyDetail.completionMessage.description,
                surveyDetail.mediaInfo.landscapeThumbnail,
                surveyDetail.completionMessage.buttonText,
            )
        )

    }

    fun initData() {
        if (this@SurveyQuestionFragment.viewModel.uiState.value.getSurveyDetailUiState == null) {
            this@SurveyQuestionFragment.viewModel.onUiEvent(
                WelcomeViewModel.UiEvent.GetSurveyDetail(
                    this@SurveyQuestionFragment.viewModel.surveyId(),
                    this@SurveyQuestionFragment.viewModel.eventId(),
                    this@SurveyQuestionFragment.viewModel.type(),
                )
            )
        }
    }

    fun sendQuestionTrackingEvent(action: String, questionId: String) {
        eventTriggerTrackingProxy.sendLogQuestionSurveyEventTrigger(
            this@SurveyQuestionFragment.viewModel.eventId(),
            this@SurveyQuestionFragment.viewModel.type(),
            this@SurveyQuestionFragment.viewModel.surveyId(),
            action,
            questionId,
        )
    }

    fun loadQuestionIcon() {
        if (::surveyDetail.isInitialized) {
            val iconUrl = surveyDetail.mediaInfo.iconUrl
            // Nothing is loaded when the icon URL is empty or the view has been destroyed.
            if (iconUrl.isNotEmpty() && binding != null) {
                ImageProxy.loadImage(
                    requireBinding().root.context,
                    iconUrl,
                    imageWidth,
                    imageHeight,
                    requireBinding().ivQuestion,
                    true,
                )
            }
        }
    }

    /**
     * Computed once on first use; it stays 0 if the fragment had no context at that moment.
     */
    private val imageWidth by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen._113sdp) ?: 0
    }

    private val imageHeight by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen._116sdp) ?: 0
    }

    fun refreshQuestions() {
        if (::surveyDetail.isInitialized) {
            // The adapter receives a new mutable list of the questions, and the callback reveals
            // the grid afterwards.
            questionAdapter.refresh(surveyDetail.questions.toMutableList()) {
                showQuestionList()
            }
        }
    }

    private fun showQuestionList() {
        binding?.hgvQuestion?.let { recyclerView ->
            Utils.show(recyclerView)
            // Wait briefly so the grid has settled on its selected position
            recyclerView.postDelayed({
                updateButtonStates()
            }, 50L)
        }
    }

    private fun updateButtonStates() {
        // The Continue button reflects whether the question at the grid's selected position has
        // any checked option; a position with no question disables it.
        val selectedPosition = binding?.hgvQuestion?.selectedPosition ?: currentPosition
        binding?.let { b ->
            b.btComeback.isEnabled = selectedPosition > 0
            val question = questionAdapter.data().getOrNull(selectedPosition)
            b.btContinue.isEnabled = question?.options?.any { it.isChecked } ?: false
        }
    }

    // Marks the options that were answered before as checked
    fun applySurveyAnswerHistory(
        surveyDetail: SurveyDetail,
        answerHistory: Map<String, List<String>>,
    ): SurveyDetail {
        // Options are changed in place on the given object, which is also returned. With empty
        // history, the checked flags stay as delivered.
        if (answerHistory.isEmpty()) return surveyDetail
        surveyDetail.questions.forEach { question ->
            val selectedOptionIds = answerHistory[question.id].orEmpty()
            question.options.forEach { option ->
                option.isChecked = option.id in selectedOptionIds
            }
        }
        return surveyDetail
    }

    /**
     * Collects the view model's UI state: it toggles the loading spinner and handles survey detail
     * results once loading has finished.
     */
    private inner class UiStateHandler(
        private val fragment: SurveyQuestionFragment,
    ) : FlowCollector<WelcomeViewModel.UiState> {
        override suspend fun emit(value: WelcomeViewModel.UiState) {
            if (value.isLoading) {
                Utils.show(fragment.requireBinding().pbLoading.root)
            } else {
                Utils.hide(fragment.requireBinding().pbLoading.root)
            }
            value.getSurveyDetailUiState?.let { uiState ->
                if (!value.isLoading) {
                    // A survey is applied only when it is present, valid and has at least one
                    // question. Any other result after loading goes to `checkIfDataNotValid`.
                    if ((uiState.surveyDetail != null) && uiState.surveyDetail!!.isValid &&
                        uiState.surveyDetail!!.questions.isNotEmpty()
                    ) {
                        fragment.surveyDetail = fragment.applySurveyAnswerHistory(
                            uiState.surveyDetail!!,
                            fragment.viewModel.surveyAnswerHistory(),
                        )
                        fragment.loadQuestionIcon()
                        fragment.refreshQuestions()
                    } else {
                        fragment.checkIfDataNotValid()
                    }
                }
            }
        }
    }

}
