/*
 * Shows one event-trigger interaction screen from its navigation arguments and handles the single
 * button on it. Once the view exists, the fragment fills the background, texts, image and button
 * from the arguments. It then copies the event id, type and launch flag into the view model and
 * reports that the screen was shown. On click it either returns a result to the screen that opened
 * it and navigates up, or handles the deeplink itself. All view access goes through a binding that
 * lives only between onCreateView and onDestroyView.
 */
package com.valrato.modules.tv.features.event_trigger.interact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.EventTriggerInteractFragmentBinding
import com.valrato.modules.tv.features.event_trigger.BaseEventTriggerFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InteractionFragment : Hilt_InteractionFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    private var _binding: EventTriggerInteractFragmentBinding? = null

    override val fragmentId get() = R.id.interactionFragment

    /**
     * Null when there is no view, because it reads through the nullable binding instead of the
     * throwing accessor.
     */
    override val progressBarLoading: View? get() = _binding?.pbLoading?.root

    /**
     * Throws if read while _binding is null; the methods below that use it check _binding first.
     */
    val binding get() = _binding!!

    /**
     * Resolved once, on first use, and needs an attached context at that moment; it is passed as a
     * width to the image loader.
     */
    private val imageWidth by lazy { requireContext().resources.getDimensionPixelSize(R.dimen._152sdp) }

    private val args by navArgs<InteractionFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = EventTriggerInteractFragmentBinding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * initData must run before any click, because the click handler reads the launch flag back
     * from the view model rather than from args.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAll()
        initData()
        setupClickListener()
        sendShowEventTriggerTracking(args.eventId, args.type)
    }

    private fun bindAll() {
        updateBackground()
        bindHeadTitle()
        bindTitle()
        bindDescription()
        bindImage()
        bindButton()
    }

    private fun updateBackground() {
        // An empty background string skips binding, leaving whatever the layout itself shows.
        if (args.background.isEmpty() || _binding == null) return
        bindBackground(binding.ivBackground, args.background)
    }

    private fun initData() {
        viewModel.saveEventId(args.eventId)
        viewModel.saveEventType(args.type)
        viewModel.saveLaunchFromHome(args.launchFromHome)
    }

    private fun bindHeadTitle() {
        _binding?.tvHeadTitle?.text = args.headTitle
    }

    private fun bindImage() {
        // An empty image string skips the load and leaves ivThumb as the layout defines it.
        if (args.image.isEmpty() || _binding == null) return
        ImageProxy.loadImage(
            binding.root.context,
            args.image,
            0,
            imageWidth,
            binding.ivThumb,
            true
        )
    }

    private fun bindTitle() {
        _binding?.tvTitle?.text = args.title
    }

    private fun bindDescription() {
        _binding?.tvDescription?.text = args.description
    }

    fun bindButton() {
        _binding?.btControl?.text = args.buttonString
        // Gives the button focus as the screen opens, so it is the view selected first.
        _binding?.btControl?.requestFocus()
    }

    private fun setupClickListener() {
        _binding?.btControl?.setOnClickListener {
            sendClickedEventTriggerButton(args.eventId, args.type, screen = "ActiveButton", url = args.deeplink)
            saveEventTriggerToFinish()
            viewModel.saveInteractDeeplink(args.deeplink)
            // This flag was stored in initData from args.launchFromHome, so it matches the
            // navigation argument unless the view model changed it since.
            if (viewModel.launchFromHome()) {
                // The same string is the request key and one key inside the bundle; the receiving
                // side must read these exact key names.
                setFragmentResult(
                    "FragmentProcessEventTriggerFinish",
                    bundleOf(
                        "FragmentProcessEventTriggerFinish" to true,
                        "FragmentProcessEventTriggerType" to viewModel.type(),
                        "FragmentProcessEventTriggerDeepLink" to viewModel.interactDeeplink(),
                        "FragmentProcessEventTriggerLaunchFromBlockHome" to viewModel.launchFromHome()
                    )
                )
                // Leaves this screen only after the result is set, so the caller can receive it
                // when it becomes active again.
                findNavController().navigateUp()
            } else {
                // When not launched from home, no result is sent and this screen stays on the back
                // stack.
                processInteractDeeplink()
            }
        }
    }
}
