/*
 * Shows the closing screen of a survey flow, filling title, message, button label and an optional
 * image from SurveyFinalFragmentArgs, with fixed fallback text for any empty text argument. Once
 * the view is created it binds the content and then wires the button. A click reports the button
 * event, marks the event trigger finished and posts a SubmitSurvey UI event carrying the collected
 * answers. If the flow was launched from home it then publishes a finish result and navigates up;
 * otherwise it calls bindUserInfor. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.valrato.modules.tv.features.event_trigger.survey

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.ImageUrlHelper
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.EventTriggerSurveyWelcomeBinding
import com.valrato.modules.tv.features.event_trigger.BaseEventTriggerFragment
import com.valrato.modules.tv.welcome.WelcomeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SurveyFinalFragment : Hilt_SurveyFinalFragment() {
    private var binding: EventTriggerSurveyWelcomeBinding? = null
    val args: SurveyFinalFragmentArgs by navArgs()
    /**
     * Lazy, so the context is first read in loadImage, after the fragment is attached.
     */
    private val imageSize by lazy { requireContext().resources.getDimensionPixelSize(R.dimen._61sdp) }


    private fun bindContent() {
        binding?.run {
            bindBackground(ivBackground, viewModel.background())
            loadImage()
            bindTitle()
            bindMessage()
            bindButton()
        }
    }

    private fun loadImage() {
        // An empty URL skips loading and leaves ivSurvey as the layout defines it.
        if (args.image.isEmpty()) return
        ImageUrlHelper.loadImage(
            ImageProxy,
            context = getBinding().root.context,
            url = args.image,
            width = imageSize,
            height = imageSize,
            view = getBinding().ivSurvey,
            placeHolderDrawable = true,
            enableScaleXY = false
        )
    }

    private fun bindButton() {
        getBinding().btControl.text = args.button.ifEmpty { "Gửi phản hồi" }
        // Gives the submit button focus as soon as the screen is bound, so it is the first control
        // selected.
        getBinding().btControl.requestFocus()
    }

    @SuppressLint("SetTextI18n")
    fun bindMessage() {
        getBinding().tvMessage.text = args.description.ifEmpty {
            "Phản hồi của bạn giúp Nova TV cải thiện dịch vụ tốt hơn. \nNhấn “Gửi phản hồi” để hoàn tất."
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindTitle() {
        getBinding().tvTitle.text = args.title.ifEmpty {
            "Cảm ơn bạn đã đóng góp ý kiến"
        }
    }

    override val fragmentId: Int
        get() = R.id.surveyFinalFragment

    override val progressBarLoading: View?
        get() = binding?.pbLoading?.root

    /**
     * Throws if called before onCreateView or after onDestroyView, when binding is null.
     */
    fun getBinding(): EventTriggerSurveyWelcomeBinding = binding!!

    fun initEvent() {
        binding?.run {
            btControl?.setOnClickListener(::onSubmitClicked)
        }
    }

    private fun onSubmitClicked(view: View) {
        sendClickedEventTriggerButton(viewModel.eventId(), viewModel.type(), viewModel.surveyId(), "SubmitSurvey")
        saveEventTriggerToFinish()
        viewModel.onUiEvent(
            WelcomeViewModel.UiEvent.SubmitSurvey(viewModel.surveyId(), viewModel.eventId(), viewModel.type(), viewModel.listAnswer)
        )
        // Setting the result before navigateUp lets a listener on the previous screen receive it
        // as that screen returns; the launch-from-block-home entry is always true in this branch.
        if (viewModel.launchFromHome()) {
            setFragmentResult(
                "FragmentProcessEventTriggerFinish",
                bundleOf(
                    "FragmentProcessEventTriggerFinish" to true,
                    "FragmentProcessEventTriggerType" to viewModel.type(),
                    "FragmentProcessEventTriggerLaunchFromBlockHome" to viewModel.launchFromHome()
                )
            )
            findNavController().navigateUp()

        } else bindUserInfor()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = EventTriggerSurveyWelcomeBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not held by the fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content is bound before the click listener is attached.
        bindContent()
        initEvent()
    }
}
