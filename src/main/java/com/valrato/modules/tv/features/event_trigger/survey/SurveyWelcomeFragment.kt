/*
 * Shows the survey welcome screen. It copies the navigation arguments into the view model, fills
 * in the background, image, title and description, and on a button press asks the view model for
 * the survey detail. onViewCreated starts observing UI state before saving arguments and binding
 * content, then wires the button and sends a show-tracking event. Once a detail result arrives and
 * loading has ended, the collector navigates to the question screen if the survey is valid and has
 * questions, and otherwise calls checkIfDataNotValid.
 */
package com.valrato.modules.tv.features.event_trigger.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.EventTriggerSurveyWelcomeBinding
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.welcome.WelcomeViewModel
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SurveyWelcomeFragment : Hilt_SurveyWelcomeFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding!! uses below assume the
     * view exists.
     */
    private var binding: EventTriggerSurveyWelcomeBinding? = null

    private val args: SurveyWelcomeFragmentArgs by navArgs()

    /**
     * Lazy, so requireContext is not called before the fragment is attached; the dimension is
     * resolved once and reused for each image load.
     */
    private val pixelSize: Int by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen._61sdp)
    }

    override val progressBarLoading: View? get() = binding?.pbLoading?.root

    override val fragmentId: Int get() = R.id.surveyWelcomeFragment

    /**
     * The click handler reads these values back from the view model, so this must run before the
     * button can be pressed.
     */
    fun initData() {
        viewModel.apply {
            saveSurveyId(args.surveyId)
            saveEventType(args.type)
            saveEventId(args.eventId)
            saveBackground(args.background)
            saveLaunchFromHome(args.launchFromHome)
        }
    }

    fun initEvent() {
        // Gives the start button focus as soon as the screen appears.
        binding?.btControl?.requestFocus()
        binding?.btControl?.setOnClickListener {
            sendClickedEventTriggerButton(args.eventId, args.type, args.surveyId, "StartSurvey")
            // Passes the id, event id and type saved by initData rather than reading args again.
            viewModel.onUiEvent(
                WelcomeViewModel.UiEvent.GetSurveyDetail(
                    viewModel.surveyId(),
                    viewModel.eventId(),
                    viewModel.type()
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EventTriggerSurveyWelcomeBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view hierarchy from being held; any later
        // binding!! access would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is set up first, but collection only runs while RESUMED, so it starts after
        // this method returns.
        observerData()
        initData()
        bindContent()
        initEvent()
        sendShowEventTriggerTracking(args.eventId, args.type, args.surveyId)
    }

    private fun bindContent() {
        // Returns early if the view is already gone, because the calls below dereference binding
        // directly.
        binding ?: return
        bindBackground(binding!!.ivBackground, viewModel.background())
        bindImage()
        bindTitle()
        bindDescription()
    }

    private fun bindImage() {
        val image = args.image
        // An empty value leaves the layout's own image in place; the title and description binders
        // skip empty strings the same way.
        if (image.isEmpty()) return
        ImageProxy.loadImage(
            binding!!.root.context,
            image,
            0,
            pixelSize,
            binding!!.ivSurvey,
            true
        )
    }

    private fun bindTitle() {
        val title = args.title
        if (title.isEmpty()) return
        binding!!.tvTitle.text = title
    }

    private fun bindDescription() {
        val description = args.description
        if (description.isEmpty()) return
        binding!!.tvMessage.text = description
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection suspends when the view drops below RESUMED and restarts when it resumes.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    if (uiState.isLoading) Utils.show(binding!!.pbLoading.root)
                    else Utils.hide(binding!!.pbLoading.root)

                    uiState.getSurveyDetailUiState?.let { getSurveyDetailUiState ->
                        if (!uiState.isLoading) {
                            val surveyDetail = getSurveyDetailUiState.surveyDetail
                            if (!getSurveyDetailUiState.hasError && surveyDetail != null) {
                                // A valid survey with no questions is handled the same way as an
                                // error or a missing detail.
                                if (surveyDetail.isValid && surveyDetail.questions.isNotEmpty()) {
                                    findNavController().navigateSafe(SurveyWelcomeFragmentDirections.actionSurveyWelcomeFragmentToSurveyQuestionFragment())
                                } else {
                                    checkIfDataNotValid()
                                }
                            } else {
                                checkIfDataNotValid()
                            }
                        }
                    }
                }
            }
        }
    }
}
