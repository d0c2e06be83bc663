/*
 * Shows a horizontal strip of guide images taken from the navigation arguments, and lets D-pad
 * keys step through them one slide at a time. onViewCreated first attaches the adapter and takes
 * focus, then loads the image list, then adds the selection and key listeners. When the adapter's
 * refresh callback runs, every child except the loading bar is shown, and the indicator decoration
 * is added if there are at least two images. Selection callbacks keep currentPosition and the
 * indicator in step with the view. The navigate methods only ask for a smooth scroll, so
 * currentPosition changes only after the view reports the new selection.
 */
package com.valrato.modules.tv.features.event_trigger.introduce

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.EventTriggerIntroduceFragmentBinding
import com.valrato.modules.tv.features.event_trigger.introduce.adapter.IntroduceSlideAdapter
import com.valrato.modules.tv.features.event_trigger.introduce.view.IntroduceSlideIndicator
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroduceFragment : Hilt_IntroduceFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding and the !! reads in setUpGuide
     * throw if called outside that window.
     */
    private var binding: EventTriggerIntroduceFragmentBinding? = null

    /**
     * Index of the slide last reported as selected; a second key press that arrives before the
     * selection callback aims at the same neighbour again.
     */
    var currentPosition = 0
    private val navArgs by navArgs<IntroduceFragmentArgs>()
    /**
     * Colours and active state are written here, but it is drawn only if addIndicatorDecoration
     * attaches it.
     */
    private var indicator = IntroduceSlideIndicator()
    /**
     * Created once per fragment instance on first access in setUpGuide; it needs an attached
     * fragment because createAdapter calls requireContext.
     */
    private val slideAdapter by lazy { createAdapter(this) }

    companion object {
        /**
         * Passed as the completion callback of the adapter refresh in initData, so showing views
         * and adding the indicator wait for the data.
         */
        private fun onDataReady(fragment: IntroduceFragment) {
            fragment.showChildViews()
            fragment.addIndicatorDecoration()
        }

        // Left goes back one slide, right and center go forward one slide.
        private fun handleKeyEvent(fragment: IntroduceFragment, v: View?, keyCode: Int, event: KeyEvent): Boolean {
            var isHandled = false
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        fragment.navigateToPrevious()
                        isHandled = true
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT,
                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        fragment.navigateToNext()
                        isHandled = true
                    }
                }
            }
            return isHandled
        }

        private fun createAdapter(fragment: IntroduceFragment): IntroduceSlideAdapter {
            val context = fragment.requireContext()
            return IntroduceSlideAdapter(context)
        }
    }

    override val fragmentId: Int
        get() = R.id.introFragment

    override val progressBarLoading: View?
        get() = binding?.pbLoading?.root

    fun getBinding(): EventTriggerIntroduceFragmentBinding {
        return binding!!
    }

    fun getAdapter(): IntroduceSlideAdapter {
        return slideAdapter
    }

    /**
     * Returns -1 when the adapter is empty, which makes the range check in onPageSelected match
     * nothing.
     */
    fun getLastIndex(): Int {
        return getAdapter().data().lastIndex
    }

    fun getArgs(): IntroduceFragmentArgs {
        return navArgs
    }

    /**
     * Example: a single image gives false, so no indicator is attached and its state is never
     * updated.
     */
    fun hasMultipleItems(): Boolean {
        return getAdapter().data().size >= 2
    }

    fun hasItems(): Boolean {
        return getAdapter().data().isNotEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EventTriggerIntroduceFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpGuide()
        initData()
        setUpListeners()
        sendShowEventTriggerTracking(getArgs().eventId, getArgs().type)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the RecyclerView before the
        // binding is dropped.
        binding?.hgvImageGuide?.adapter = null
        super.onDestroyView()
        binding = null
        viewModel.reset()
    }

    private fun setUpGuide() {
        indicator.colorActive = ContextCompat.getColor(requireContext(), R.color.color_event_trigger_introduce_item_active)
        indicator.colorInactive = ContextCompat.getColor(requireContext(), R.color.color_event_trigger_introduce_item_inactive)
        binding!!.hgvImageGuide.adapter = getAdapter()
        Utils.show(binding!!.hgvImageGuide)
        binding!!.hgvImageGuide.isFocusable = true
        binding!!.hgvImageGuide.isFocusableInTouchMode = true
        // Focus is needed for the key listener added in setUpListeners to receive D-pad events.
        binding!!.hgvImageGuide.requestFocus()
    }

    private fun setUpListeners() {
        getBinding().hgvImageGuide.addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                // child may be null; onPageSelected ignores positions outside the current data.
                onPageSelected(child, position)
            }
        })
        getBinding().hgvImageGuide.setOnKeyListener { v, keyCode, event -> handleKeyEvent(this, v, keyCode, event) }
    }

    private fun initData() {
        // A null listImage becomes an empty list, which leaves the navigate and selection methods
        // doing nothing.
        getAdapter().refresh(getArgs().listImage?.toList().orEmpty()) { onDataReady(this) }
        viewModel.saveEventId(getArgs().eventId)
        viewModel.saveEventType(getArgs().type)
    }

    fun addIndicatorDecoration() {
        if (hasMultipleItems()) getBinding().hgvImageGuide.addItemDecoration(indicator)
    }

    fun showChildViews() {
        // Does nothing if the refresh callback runs after onDestroyView has cleared the binding.
        binding?.let { binding ->
            binding.root.children.forEach { view ->
                if (view.id != R.id.pb_loading) Utils.show(view)
            }
        }
    }

    fun onPageSelected(holder: RecyclerView.ViewHolder?, position: Int) {
        // Example: with 3 slides, positions -1 and 3 are ignored and currentPosition keeps its
        // value.
        if (hasItems() && position in 0..getLastIndex()) {
            // The indicator is updated only when there are enough slides for it to be attached as
            // a decoration.
            if (hasMultipleItems()) {
                indicator.activeChild = holder?.itemView
                indicator.activePosition = position
            }
            currentPosition = position
        }
    }

    fun navigateToNext() {
        if (!hasItems()) return
        // Example: with 3 slides and currentPosition 2 nothing scrolls, yet handleKeyEvent still
        // reports the key as handled.
        if (currentPosition < getLastIndex()) {
            binding?.hgvImageGuide?.smoothScrollToPosition(currentPosition + 1)
        }
    }

    fun navigateToPrevious() {
        if (!hasItems()) return
        // On the first slide a left press is consumed without scrolling.
        if (currentPosition > 0) {
            binding?.hgvImageGuide?.smoothScrollToPosition(currentPosition - 1)
        }
    }
}
