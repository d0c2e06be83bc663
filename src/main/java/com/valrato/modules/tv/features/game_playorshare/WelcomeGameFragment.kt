/*
 * Shows the game's welcome screen: a full-screen background image and a menu whose items start the
 * game or open the rules or the guideline. On view creation it attaches the adapter, asks the
 * nav-graph-scoped GameViewModel for game information if the menu is empty, wires the click and
 * dialog-result listeners, then collects uiState. The isInitialLoad flag decides what a finished
 * result does. While it is true, the result only fills the menu. After the start item is chosen,
 * the result navigates to name input or shows a message dialog. A null info object leads to login
 * or to a warning that can retry the request.
 */
package com.valrato.modules.tv.features.game_playorshare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareInfo.GameMenu
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.GamePlayOrShareNavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.GamePlayOrShareWelcomeBinding
import com.valrato.modules.tv.features.game_playorshare.adapter.MenuWelcomeAdapter
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WelcomeGameFragment : Hilt_WelcomeGameFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: GamePlayOrShareWelcomeBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the game nav graph, so its state is shared with the other screens in that graph.
     */
    private val viewModel by hiltNavGraphViewModels<GameViewModel>(R.id.game_play_or_share_nav)
    /**
     * Created once per fragment instance, so menu data outlives view recreation; bindData relies
     * on this to skip reloading.
     */
    private val adapter by lazy { createMenuAdapter() }
    // While true, game info only fills the menu; navigation waits for the start item.
    private var isInitialLoad = true

    private fun bindComponent() {
        ImageProxy.loadImage(
            binding.root.context,
            R.drawable.game_play_or_share_start_screen,
            resources.displayMetrics.widthPixels,
            resources.displayMetrics.heightPixels,
            binding.ivBackground
        )
        binding.vgvMenu.adapter = adapter
    }

    private fun bindData() {
        // Resetting to true means a state delivered when collection restarts only refreshes the
        // menu and never navigates.
        isInitialLoad = true
        // An empty adapter means the menu was never filled, so information is requested; otherwise
        // the kept menu just regains focus.
        if (adapter.data().isEmpty()) {
            viewModel.onUiEvent(GameViewModel.UiEvent.GameInformation)
        } else {
            if (binding.vgvMenu.isVisible) {
                binding.vgvMenu.requestFocus()
            }
        }
    }

    private fun bindEvent() {
        adapter.setEventsListener(object : IEventListener<GameMenu> {
            override fun onClickedItem(position: Int, data: GameMenu) {
                // Items are matched by their exact display name against the companion constants;
                // any other name does nothing.
                when (data.name) {
                    TEXT_START -> {
                        // Cleared before the request so the next finished, non-loading result
                        // navigates instead of only filling the menu.
                        isInitialLoad = false
                        viewModel.onUiEvent(GameViewModel.UiEvent.GameInformation)
                    }

                    TEXT_RULE -> {
                        // The argument is true for the rules item and false for the guideline item
                        // below.
                        navigateSafe(findNavController(), WelcomeGameFragmentDirections.actionWelcomeGameFragmentToGameRuleAndTutorialFragment(true))
                    }

                    TEXT_GUIDELINE -> {
                        navigateSafe(findNavController(), WelcomeGameFragmentDirections.actionWelcomeGameFragmentToGameRuleAndTutorialFragment(false))
                    }
                }
            }
        })

        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            val result = bundle.getBoolean("DialogResult", false)
            val request = bundle.getString("DialogRequestKey", "")

            // The key compared here is the same requestKey passed to navigateToWarning, so only a
            // positive answer to that warning retries; isInitialLoad is left unchanged.
            if (result && request == Utils.safeName(GameViewModel.UiEvent.GameInformation)) {
                viewModel.onUiEvent(GameViewModel.UiEvent.GameInformation)
            }
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and restarts on resume, receiving the
            // current state again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    uiState.gameInformation?.apply {
                        if (isLoading) {
                            Utils.show(binding.pbLoading.root)
                        } else {
                            Utils.hide(binding.pbLoading.root)
                            gamePlayOrShareInfo?.let {
                                if (it.result == "1") {
                                    if (!isInitialLoad) {
                                        navigateSafe(findNavController(), WelcomeGameFragmentDirections.actionWelcomeGameFragmentToInputUserNameFragment())
                                    }
                                } else {
                                    // After the dialog opens, the flag returns to true so a
                                    // redelivered state neither reopens it nor navigates.
                                    if (it.msg.isNotEmpty() && !isInitialLoad) {
                                        navigateSafe(findNavController(), GamePlayOrShareNavDirections.actionToGameDialog(it.msg, getString(R.string.text_game_play_or_share_got_it)))
                                        isInitialLoad = true
                                    }
                                }

                                // This runs after the navigation branch, so a failure message with
                                // a menu also refreshes it; focus is requested once the refresh
                                // completes.
                                if (isInitialLoad && it.menuGames.isNotEmpty()) {
                                    adapter.refresh(it.menuGames) {
                                        requestMenuFocus()
                                    }
                                }

                                viewModel.saveGameName(it.gameName)
                            } ?: run {
                                if (isRequiredLogin) {
                                    navigateToLogin()
                                } else {
                                    navigateToWarning(message = errorMessage,
                                        requestKey = Utils.safeName(GameViewModel.UiEvent.GameInformation))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun requestMenuFocus() = binding.vgvMenu.requestFocus()
    private fun createMenuAdapter() = MenuWelcomeAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = GamePlayOrShareWelcomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so no view references remain after destruction; collectors end with
        // viewLifecycleOwner.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be attached before bindData can focus the menu.
        bindComponent()
        bindData()
        bindEvent()
        observerData()
    }

    companion object {
        const val TEXT_START = "Bắt đầu"
        const val TEXT_RULE = "Thông tin & Điều khoản"
        const val TEXT_GUIDELINE = "Hướng dẫn"
    }
}
