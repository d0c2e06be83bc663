/*
 * Shows a paged tip guide on TV and leaves for the welcome screen when the user finishes it, or
 * when loading fails or returns no tips. Tip images come from WelcomeViewModel and go into a
 * horizontal grid that has an indicator decoration. onViewCreated first starts collecting UI
 * state, then sets up the grid, then loads data or reuses data already held, and finally wires the
 * listeners. currentPosition is shared by the Continue button and the grid's selection listener,
 * and it decides the button text through updateContinueText.
 */
package com.valrato.modules.tv.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tracking.model.AppInfor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.TipGuideFragmentBinding
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.welcome.adapter.TipGuideAdapter
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TipGuideFragment : Hilt_TipGuideFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every !! below assumes it is called
     * inside that window.
     */
    private var binding: TipGuideFragmentBinding? = null
    /**
     * Index of the selected tip, written by both the Continue click and the grid selection
     * listener.
     */
    var currentPosition = 0

    private val adapter: TipGuideAdapter by lazy {
        TipGuideAdapter(requireContext())
    }

    private val viewModelLazy by viewModels<WelcomeViewModel>()
    private val viewModel: WelcomeViewModel
        get() = viewModelLazy

    /**
     * Decoration that reads activeChild and activePosition, which the selection listener sets,
     * together with the two colors set below.
     */
    var indicator = TipGuideIndicator()
    private fun setupImageGuide() {
        indicator.colorActive = ContextCompat.getColor(requireContext(), R.color.color_white)
        indicator.colorInactive = ContextCompat.getColor(requireContext(), R.color.color_white_30)

        binding!!.hgvImageGuide.apply {
            setSmoothScrollSpeedFactor(1.5f)
            adapter = this@TipGuideFragment.adapter
            Utils.show(this)
            addItemDecoration(indicator)
        }
    }

    private fun setupListeners() =
        binding!!.apply {
            btContinue.setOnClickListener {
                // The button label doubles as state: once updateContinueText has set the finish
                // text, a click leaves the screen; otherwise it advances unless already on the
                // last index. With 3 tips at position 1, the click moves to 2, scrolls there, and
                // the label becomes the finish text.
                if (btContinue.text == requireContext().getString(R.string.text_tip_guide_finish)) {
                    findNavController().navigateSafe(TipGuideFragmentDirections.actionTipGuideFragmentToWelcomeFragment())
                } else if (currentPosition < adapter.data().size - 1) {
                    currentPosition++
                    val content = adapter.data().getOrNull(currentPosition) ?: ""
                    sendShowTutorialEvent(content)
                    hgvImageGuide.smoothScrollToPosition(currentPosition)
                    updateContinueText(adapter.data().size)
                }
            }
            // Keeps currentPosition and the indicator in sync whenever the grid selection changes,
            // including D-pad moves and the smooth scroll above; this path sends no tracking
            // event.
            hgvImageGuide.addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                    super.onChildViewHolderSelected(parent, child, position, subposition)
                    indicator.activeChild = child?.itemView
                    indicator.activePosition = position
                    currentPosition = position
                    updateContinueText(adapter.data().size)
                }
            })
        }

    private fun initData() {
        // The adapter is a lazy fragment field, so it keeps its data when the view is recreated;
        // in that case the request is skipped and only the UI is restored.
        if (adapter.data().isEmpty()) {
            viewModel.onUiEvent(WelcomeViewModel.UiEvent.GetTipsGuideInfo)
        } else {
            updateContinueText(adapter.data().size)
            showAllChildViews()
            binding!!.btContinue.requestFocus()
        }
    }

    private fun showAllChildViews() {
        binding?.root?.children?.forEach { view ->
            Utils.show(view)
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is RESUMED and starts again on each resume,
            // which handles the current state again.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    handleUiState(uiState)
                }
            }
        }
    }

    private fun handleUiState(uiState: WelcomeViewModel.UiState) {
        uiState.getTipsGuideUiState?.let { getTipsGuideUiState ->
            if (!uiState.isLoading) {
                if (getTipsGuideUiState.tipsGuide?.listTipsGuideImage.isNullOrEmpty() || getTipsGuideUiState.hasError) {
                    findNavController().navigateSafe(TipGuideFragmentDirections.actionTipGuideFragmentToWelcomeFragment())
                } else {
                    getTipsGuideUiState.tipsGuide?.listTipsGuideImage?.let { listTips ->
                        adapter.refresh(listTips) {
                            sendShowTutorialEvent(listTips.getOrNull(0) ?: "")
                            updateContinueText(adapter.data().size)
                            showAllChildViews()
                            binding!!.btContinue.requestFocus()
                        }
                    }
                }
            }
        }
    }

    private fun sendShowTutorialEvent(url: String) {
        trackingProxy.sendEvent(
            AppInfor(
                trackingInfor,
                "32",
                trackingProxy.moduleId(),
                trackingProxy.moduleName(),
                "Onboarding",
                "ShowTutorial",
                url = url
            )
        )
    }

    /**
     * i is the tip count; a single tip shows the finish text at once, otherwise only the last
     * index does, e.g. count 3 with currentPosition 2.
     */
    fun updateContinueText(i: Int) {
        binding!!.btContinue.apply {
            // currentPosition == adapter.data().size - 1 means it's last element
            text = if (i == 1 || currentPosition == adapter.data().size - 1) {
                requireContext().getString(R.string.text_tip_guide_finish)
            } else {
                requireContext().getString(R.string.all__text__continue)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as the lifecycle owner and enabled, so back presses are
        // consumed while the fragment is started.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back navigation is ignored on this screen
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        binding = TipGuideFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the old grid before the view is
        // torn down.
        binding?.hgvImageGuide?.adapter = null
        super.onDestroyView()
        binding = null
        viewModel.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts first so that the request initData may send is answered; the grid is
        // set up before initData, which can update the label and focus the button.
        observerData()
        setupImageGuide()
        initData()
        setupListeners()
    }
}
