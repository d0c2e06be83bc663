/*
 * Runs the screen where a player types a user name and logs into a game. On view creation it
 * connects the on-screen keyboard to the name field, clears the stored socket, chat and stream
 * values, and requests customer info. It then collects the shared view model's UI state while
 * resumed. Customer info can prefill the name. A successful login stores channel, room and stream
 * and moves to the playing screen, while a failure shows error text. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.valrato.modules.tv.features.game_playorshare

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareLogin
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tracking.model.GamePlayOrShareInfo
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.GamePlayOrShareInputUserNameFragmentBinding
import com.valrato.modules.tv.handler.IFragment
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.util.Utils
import kotlinx.coroutines.launch

class InputUserNameFragment : IFragment() {
    private var binding: GamePlayOrShareInputUserNameFragmentBinding? = null
    /**
     * Lazy, so the nav controller is looked up on first use, after the fragment is attached; the
     * game_play_or_share_nav graph must be on the back stack or getBackStackEntry throws.
     */
    private val navBackStackEntryLazy = lazy { findNavController().getBackStackEntry(R.id.game_play_or_share_nav) }
    /**
     * Store, creation extras and factory all come from the graph's back-stack entry, so fragments
     * that resolve it the same way get one GameViewModel instance for as long as the graph stays
     * on the stack.
     */
    private val gameViewModelLazy = createViewModelLazy(GameViewModel::class, { navBackStackEntryLazy.value.viewModelStore }, { navBackStackEntryLazy.value.defaultViewModelCreationExtras }, { HiltViewModelFactory(requireActivity(), navBackStackEntryLazy.value.defaultViewModelProviderFactory) })

    private val gameViewModel by gameViewModelLazy

    private fun bindComponent() = with(binding()) {
        ImageProxy.loadImage(root.context, R.drawable.game_play_or_share_background, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels, ivBackground)
        // Pressing done on the keyboard moves focus to the start button, so the next select press
        // submits the name.
        kbv.setKeyboardCallback(object : IKeyboardCallback {
            override fun onDone(result: String) {
                btStart.requestFocus()
            }
        })
        // Gaining focus makes the field the keyboard's target, so keys typed on kbv land in it;
        // this listener is set before the requestFocus below, so the first focus already runs it.
        etInputName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                etInputName.isSelected = true
                val targetView = etInputName
                binding().kbv.setTargetView(targetView)
            }
        }
        // A click hands focus from the field to the keyboard view.
        etInputName.setOnClickListener {
            etInputName.isSelected = true
            kbv.requestFocus()
        }
        // Key events are offered to the keyboard before the IME, and its boolean result decides
        // whether the event is consumed.
        etInputName.onKeyPreImeListener = (object : IEditText.OnKeyPreImeListener {
            override fun onProcess(keyCode: Int, event: KeyEvent?): Boolean {
                return binding().kbv.processKeyEvents(event)
            }
        })

        etInputName.movementMethod = null
        // Initial focus triggers the focus listener above, attaching the keyboard.
        etInputName.requestFocus()
    }

    private fun bindData() {
        // Empty strings clear channel, room and stream left from an earlier login before customer
        // info is fetched.
        gameViewModel.saveChannelSocket("")
        gameViewModel.saveRoomChat("")
        gameViewModel.saveStreamUrl("")
        gameViewModel.onUiEvent(GameViewModel.UiEvent.CustomerInfo)
    }

    private fun bindEvent() = with(binding()) {
        btStart.setOnClickListener {
            // The field's text is sent as is, with no trimming or empty check here.
            gameViewModel.onUiEvent(GameViewModel.UiEvent.Login(etInputName.text.toString()))
        }
    }

    private fun observerData() = with(getViewLifecycleOwner()) {
        lifecycleScope.launch {
            // Collection is cancelled when the view leaves RESUMED and restarts on resume, so the
            // latest state may be handled again.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                gameViewModel.uiState.collect { uiState ->
                    uiState.customerInfo?.also { customerInfo ->
                        when {
                            // The branch order matters: a loading flag wins over data, data wins
                            // over the login requirement, and only the remaining case reads the
                            // error message.
                            customerInfo.isLoading -> {
                                Utils.show(binding().pbLoading.root)
                            }

                            customerInfo.gamePlayOrShareCustomerInfo != null -> {
                                // An empty user name leaves whatever is already in the field.
                                if (customerInfo.gamePlayOrShareCustomerInfo.userName.isNotEmpty()) {
                                    binding().etInputName.also {
                                        it.setText(customerInfo.gamePlayOrShareCustomerInfo.userName)
                                        it.isSelected = true
                                    }
                                }
                                Utils.hide(binding().pbLoading.root)
                            }

                            customerInfo.isRequiredLogin -> {
                                navigateToLogin()
                                Utils.hide(binding().pbLoading.root)
                            }

                            else -> {
                                // With an empty message this branch only hides the spinner.
                                if (customerInfo.errorMessage.isNotEmpty()) {
                                    navigateToWarning(message = customerInfo.errorMessage, requestKey = Utils.safeName(GameViewModel.UiEvent.CustomerInfo))
                                }
                                Utils.hide(binding().pbLoading.root)
                            }
                        }
                    }
                    uiState.loginUiEvent?.also { gameLoginUiEvent ->
                        when {
                            gameLoginUiEvent.isLoading -> {
                                Utils.show(binding().pbLoading.root)
                            }

                            gameLoginUiEvent.gamePlayOrShareLogin != null -> {
                                val loginInfo = gameLoginUiEvent.gamePlayOrShareLogin
                                // Only the exact string "1" counts as success; any other value,
                                // including empty, shows the server's msg under the field.
                                if (loginInfo.result == "1") {
                                    // Tracking runs first and reads the name from the field while
                                    // the view still exists.
                                    trackLogin(loginInfo)
                                    // Values go to the graph-scoped view model before navigating,
                                    // so they remain stored there after this fragment leaves.
                                    gameViewModel.saveChannelSocket(loginInfo.channelUrl)
                                    gameViewModel.saveRoomChat(loginInfo.room)
                                    gameViewModel.saveStreamUrl(loginInfo.channelStream)
                                    findNavController().navigateSafe(InputUserNameFragmentDirections.actionInputUserNameFragmentToGamePlayingFragment())
                                } else {
                                    binding().tvError.text = loginInfo.msg
                                    Utils.show(binding().tvError)
                                }
                                Utils.hide(binding().pbLoading.root)
                            }

                            gameLoginUiEvent.isRequiredLogin -> {
                                navigateToLogin()
                                Utils.hide(binding().pbLoading.root)
                            }

                            else -> {
                                // As with customer info, an empty message only hides the spinner.
                                if (gameLoginUiEvent.errorMessage.isNotEmpty()) {
                                    binding().tvError.text = gameLoginUiEvent.errorMessage
                                    Utils.show(binding().tvError)
                                }
                                Utils.hide(binding().pbLoading.root)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView, including
     * from a listener firing outside that window.
     */
    fun binding() = binding!!
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = GamePlayOrShareInputUserNameFragmentBinding.inflate(inflater, container, false)
        return binding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after its view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Components are bound first so focus and keyboard wiring exist before data and state can
        // update the field; observation starts last.
        bindComponent()
        bindData()
        bindEvent()
        observerData()
    }

    /**
     * Stamps the playing session with the current time, then sends a login event carrying the game
     * name, the typed name as itemName and the login room as folder.
     */
    fun trackLogin(loginInfo: GamePlayOrShareLogin) {
        val trackingProxy = this.trackingProxy
        val trackingInfor = this.trackingInfor
        trackingInfor.updatePlayingSession(System.currentTimeMillis())
        trackingProxy.sendEvent(
            GamePlayOrShareInfo(
                trackingInfor,
                logId = "182",
                appId = "game_playorshare",
                appName = gameViewModel.gameName(),
                screen = "Main",
                event = "LoginGame",
                itemId = "",
                itemName = binding().etInputName.text.toString(),
                folder = loginInfo.room
            )
        )
    }
}
