/*
 * Runs the live game screen: it plays the game's video stream, keeps a socket open for game step
 * messages, shows a live chat panel, and swaps in-screen panels as steps arrive. Each socket
 * message goes through handleStepMessage, which reads its step code, parses the body into the
 * matching model, and shows the panel for it on the main thread. Answer clicks go back to
 * GameViewModel as SubmitAnswer events, and every step and answer also sends a tracking event. A
 * failed socket is retried every five seconds until the retry count passes its limit; after that a
 * dialog lets the user retry or log out. The player, socket, chat and observers start in
 * onViewCreated, customer info is requested on each resume, and all of it is torn down in
 * onDestroyView.
 */
package com.valrato.modules.tv.features.game_playorshare

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareRank
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareCustomerInfo
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareTopRank
import com.valrato.modules.domain.model.gameplayorshare.toCustomerInfoDomain
import com.valrato.modules.player.exo.ExoPlayerProxy
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.tracking.model.GamePlayOrShareInfo
import com.valrato.modules.tv.GamePlayOrShareNavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.configNoBufferMulticast
import com.valrato.modules.tv.databinding.GamePlayOrSharePlayingBinding
import com.valrato.modules.tv.features.game_playorshare.common.ViewCallBack
import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareBetInfo
import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareCCU
import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareContinueOrShare
import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareQuestion
import com.valrato.modules.tv.features.game_playorshare.service.WebSocketService
import com.valrato.modules.tv.features.game_playorshare.view.ContinueOrShareResultView
import com.valrato.modules.tv.features.game_playorshare.view.ContinueOrShareView
import com.valrato.modules.tv.features.game_playorshare.view.QuestionView
import com.valrato.modules.tv.features.game_playorshare.view.RankView
import com.valrato.modules.tv.features.game_playorshare.view.ResultScoreBetView
import com.valrato.modules.tv.features.game_playorshare.view.ScoreBetView
import com.valrato.modules.tv.features.game_playorshare.view.WinnerView
import com.valrato.modules.tv.handler.ParseDataHandler
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.useCronetForNetworkingExo
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.codec.VideoCodecType
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket

@AndroidEntryPoint
class GamePlayingFragment : Hilt_GamePlayingFragment(){

    /**
     * Counts socket retries since the last successful open. onOpen sets it back to zero, and so
     * does a Retry press in the error dialog; onFailure compares it with the limit.
     */
    private var retryCount = 0
    private var _binding: GamePlayOrSharePlayingBinding? = null
    /**
     * Reading this throws while no view exists, so code that can run after onDestroyView checks
     * _binding first.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var platformConfig: PlatformConfig

    @Inject
    lateinit var videoCodecConfigManager: VideoCodecConfigManager

    /**
     * The view model is scoped to the game navigation graph, so other screens in that graph see
     * the same stream URL, socket channel, chat room and saved score bet.
     */
    internal val gameViewModel by hiltNavGraphViewModels<GameViewModel>(
        R.id.game_play_or_share_nav
    )

    /**
     * These panels are inflated from their stubs on first use and then reused for later rounds.
     * onDestroyView sets them back to null, so a new view inflates them again from its own
     * binding.
     */
    private var questionView: QuestionView? = null
    private var scoreBetView: ScoreBetView? = null
    private var resultScoreBetView: ResultScoreBetView? = null
    private var continueOrShareView: ContinueOrShareView? = null
    private var continueOrShareResultView: ContinueOrShareResultView? = null
    private var rankView: RankView? = null
    private var winnerView: WinnerView? = null

    /**
     * The latest customer info. It is copied into each panel as it is shown and mirrored into
     * customerInfoLiveData for the score bar.
     */
    private var customerInfo: GamePlayOrShareCustomerInfo? = null
    /**
     * Built on first use in preparePlayer, which needs a context. Each codec type gets its own
     * minimum-resolution setting from the codec config manager. The same instance lives as long as
     * the fragment, so a recreated view gets it attached again.
     */
    private val player: IPlayer by lazy {
        ExoPlayerProxy(
            requireContext(),
            useCronetForNetworking = useCronetForNetworkingExo(platform),
            configNoBufferMulticast = configNoBufferMulticast(platform),
            requireMinimumResolutionH265 = videoCodecConfigManager.configRequireMinimumResolution(
                VideoCodecType.H265
            ),
            requireMinimumResolutionAV1 = videoCodecConfigManager.configRequireMinimumResolution(
                VideoCodecType.AV1
            ),
            requireMinimumResolutionVP9 = videoCodecConfigManager.configRequireMinimumResolution(
                VideoCodecType.VP9
            ),
            requireMinimumResolutionDolbyVision = videoCodecConfigManager.configRequireMinimumResolution(
                VideoCodecType.DOLBY_VISION
            ),
            requireMinimumResolutionHDR = videoCodecConfigManager.configRequireMinimumResolution(
                VideoCodecType.H265_HDR
            ),
        )
    }

    /**
     * Created on first use. connectSocket sets its URL and callback before every connect.
     */
    private val webSocketService: WebSocketService by lazy {
        WebSocketService(requireContext())
    }

    private val eventsWebSocketCallback: EventsWebSocketCallback by lazy {
        EventsWebSocketCallback()
    }
    /**
     * Drives the score, rank and top-score fields through observeCustomerInfo. It is set only from
     * setCustomerInfo.
     */
    private val customerInfoLiveData = MutableLiveData<GamePlayOrShareCustomerInfo>()
    /**
     * Holds the viewer count from socket messages. It is posted rather than set because it is
     * written from the socket callback.
     */
    private val ccuLiveData = MutableLiveData<String>()


    /**
     * A single retry task, created once and posted on the current handler by
     * scheduleRetryConnection. cancelScheduledRetry removes it from that handler and drops the
     * handler.
     */
    private var delayedRetryRunnable: Runnable? = null
    private var handler: Handler? = null


    private val questionEventListener: QuestionEventListener by lazy {
        QuestionEventListener()
    }

    private val continueOrPlayEventListener: ContinueOrPlayEventListener by lazy {
        ContinueOrPlayEventListener()
    }


    /**
     * Holds the views that hideAllViewsExceptPlayer hid when an ad began, so that showHiddenViews
     * shows only those views again when the ad ends.
     */
    private val viewsToHide by lazy {
        arrayListOf<View>()
    }

    /**
     * A null value leaves the three fields as they are.
     */
    private fun showCustomerInfo(customerInfo: GamePlayOrShareCustomerInfo?) {
        customerInfo?.let {
            binding.vScore.setValue(it.score)
            binding.vRank.setValue(it.rank)
            binding.vTop.setValue(it.top_score)
        }

    }

    private fun setLiveChatVisible(visible: Boolean = true) {
        if(visible){
            Utils.show(binding.vLiveChat)
        }
        else{
            Utils.hide(binding.vLiveChat)
        }
    }

    /**
     * The button label names the action the next press will take: when the chat is hidden it reads
     * "on", when the chat is shown it reads "off".
     */
    private fun onChatToggleClicked(view: View) {
        if (binding.vLiveChat.isVisible) {
            setLiveChatVisible(false)
            binding.btOnOffChat.text = getString(R.string.text_game_play_or_share_on_chat)
        } else {
            setLiveChatVisible(true)
            binding.btOnOffChat.text = getString(R.string.text_game_play_or_share_off_chat)
        }
    }

    /**
     * Both dialogs answer under the same fragment result key, so the "DialogRequestKey" string
     * inside the bundle tells them apart. On the connect dialog, a positive answer resets the
     * retry count and reconnects from scratch. On the exit dialog, a positive answer logs out.
     */
    private fun onDialogResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("DialogResult", false)) {
            val dialogRequestKey = result.getString("DialogRequestKey", "")
            when (dialogRequestKey) {
                DIALOG_CONNECT_SOCKET_REQUEST_KEY -> {
                    retryCount = 0
                    disconnectSocket()
                    connectSocket()
                }

                DIALOG_CONFIRM_LOGOUT_REQUEST_KEY -> {
                    logout()
                }

            }
        } else {
            // A negative answer on the connect dialog (exit game) logs out. A negative answer on
            // the exit dialog (stay) does nothing.
            val dialogRequestKey = result.getString("DialogRequestKey", "")
            when (dialogRequestKey) {
                DIALOG_CONNECT_SOCKET_REQUEST_KEY -> {
                    logout()
                }

            }
        }
    }

    /**
     * Runs once per view, from onViewCreated. It starts the stream, registers the LiveData
     * observers, opens the game socket and joins the chat room.
     */
    private fun bindComponent() {
        preparePlayer()
        observeCustomerInfo()
        observeCcu()
        connectSocket()
        connectLiveChat()

    }

    private fun bindData() {
        requestCustomerInfo()
    }

    private fun bindEvent() {
        // Both dialogs this screen opens answer under this one key; onDialogResult reads the inner
        // key.
        setFragmentResultListener("DialogRequestKey") { requestKey, result ->
            onDialogResult(requestKey, result)
        }


        binding.btOnOffChat.setOnClickListener(this::onChatToggleClicked)
        // Gives the chat toggle the first focus when the screen opens.
        binding.btOnOffChat.requestFocus()
    }


    private fun disconnectLiveChat() {
        binding.vLiveChat.disconnectLiveChat()
    }

    /**
     * Runs from the delayed retry task. It bumps the count that onFailure checks before it
     * schedules another attempt.
     */
    private fun retryConnection() {
        retryCount++
        connectSocket()
    }

    /**
     * Passes the winner step's hide delay, in seconds as the server sends it, to the view model.
     * An unparsable or missing value arrives here as 0.
     */
    fun sendTopRankEvent(
        remainTimToHideView: Int = 0,
    ) {
        gameViewModel.onUiEvent(
            GameViewModel.UiEvent.TopRank(
                timeHide = remainTimToHideView
            )
        )
    }

    /**
     * Called in onDestroyView, so a pending retry cannot reconnect after the view has gone.
     */
    private fun cancelScheduledRetry() {
        delayedRetryRunnable?.let { handler?.removeCallbacks(it) }
        handler = null
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts each time the view lifecycle reaches RESUMED and is cancelled when
            // the lifecycle falls below that state, so UI state is only collected while the screen
            // is in front.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, UiStateCollectLambda(this@GamePlayingFragment))
        }
    }

    private fun observeCcu() {
        ccuLiveData.observe(viewLifecycleOwner) { ccu ->
            updateCcuText(ccu)
        }
    }

    private fun updateCcuText(ccu: String?) {
        ccu?.let {
            // Writes the text only when the value changed, which avoids needless relayouts from
            // frequent viewer-count messages.
            if (ccu != binding.tvValueCcu.text) {
                binding.tvValueCcu.text = ccu
            }
        }
    }

    private fun observeCustomerInfo() {
        customerInfoLiveData.observe(viewLifecycleOwner) { customerInfo ->
            showCustomerInfo(customerInfo)
        }
    }


    fun preparePlayer() {
        player.setInternalPlayerView(binding.epvPlayer)
        // Registers the player with the view lifecycle, so it gets the start, stop and destroy
        // callbacks of this view and not those of the fragment.
        viewLifecycleOwner.lifecycle.addObserver(player as DefaultLifecycleObserver)
        // The stream URL is read from the view model when preparePlayer runs, and the fixed
        // request id names this stream.
        player.prepare(
            request = IPlayer.Request(
                id = "game_play_or_share",
                url = IPlayer.Request.Url(
                    url = gameViewModel.streamUrl()
                )
            )
        )
    }

    fun connectSocket() {
        // The URL and callback are set again on every call, so a retry or a Retry press from the
        // dialog connects to the current channel.
        webSocketService.url = gameViewModel.channelSocket()
        webSocketService.eventWebSocket = eventsWebSocketCallback
        webSocketService.connect()
    }

    fun disconnectSocket() {
        webSocketService.disconnect()
    }

    fun sendErrorTracking(
        message: String?
    ) {
        // Each tracking call first stamps the playing session with the current time on the shared
        // tracking info, then sends the event with its own log id.
        val infor = trackingInfor
        infor.updatePlayingSession(System.currentTimeMillis())
        trackingProxy.sendEvent(
            GamePlayOrShareInfo(
                info = infor,
                logId = "193",
                "game_playorshare",
                appName = gameViewModel.gameName(),
                screen = message ?: "",
                event = "Error"
            )
        )
    }

    /**
     * Used for received questions, answers and rankings. The score is always "0"; type and detail
     * come from the step.
     */
    fun sendAnswerTracking(action: String, event: String, answerID: String, type: String, detail: String) {
        val infor = trackingInfor
        infor.updatePlayingSession(System.currentTimeMillis())
        trackingProxy.sendEvent(
            GamePlayOrShareInfo(
                info = infor,
                logId = "192",
                "game_playorshare",
                appName = gameViewModel.gameName(),
                screen = action,
                event = event,
                itemId = answerID,
                itemName = detail,
                folder = type,
                subMenuId = gameViewModel.roomChat(),
                score = "0"
            )
        )
    }

    /**
     * Used for user answers. The caller supplies the score and the status text.
     */
    fun sendTracking(action: String, event: String, answerID: String, type: String, detail: String, description: String = "", value: String) {
        val infor = trackingInfor
        infor.updatePlayingSession(System.currentTimeMillis())
        trackingProxy.sendEvent(
            GamePlayOrShareInfo(
                info = infor,
                logId = "183",
                "game_playorshare",
                appName = gameViewModel.gameName(),
                screen = action,
                event = event,
                itemId = answerID,
                itemName = detail,
                folder = type,
                subMenuId = gameViewModel.roomChat(),
                score = value,
                status = description
            )
        )
    }

    /**
     * Socket callback. Opening resets the retry count and refreshes customer info, messages go to
     * handleStepMessage, and failures either schedule a retry or show the error dialog.
     */
    inner class EventsWebSocketCallback : WebSocketService.WebSocketCallback() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            Logger.debug("${response}")
            // A successful open starts the retry budget over.
            this@GamePlayingFragment.retryCount = 0
            // Asks for fresh customer info on each successful open, including reconnects, so the
            // score bar catches up with anything missed while offline.
            requestCustomerInfo()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            // Empty frames are dropped before parsing.
            if (text.isNotEmpty()) {
                this@GamePlayingFragment.handleStepMessage(text)
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            Logger.debug("${t}")
            sendErrorTracking(t.toString())
            // With the count starting at 0 and going up once per scheduled retry, failures at
            // counts 0 through 6 each retry after five seconds. That gives seven retries; the
            // eighth failure in a row opens the error dialog.
            if (this@GamePlayingFragment.retryCount <= 6) {
                disconnectSocket()
                scheduleRetryConnection()
            } else {
                // Navigation runs inside lifecycleScope, which dispatches on the main thread.
                lifecycleScope.launch {
                    navigateToConnectErrorDialog()
                }
            }
        }

        /**
         * Socket errors reported by the service are only tracked; they do not trigger a retry.
         */
        override fun errorSocket(error: String) {
            sendErrorTracking(error)
        }
    }

    inner class QuestionEventListener : IEventListener<GamePlayOrShareQuestion.Answer> {
        override fun onClickedItem(position: Int, data: GamePlayOrShareQuestion.Answer) {
            // A click is ignored when the question view has no data. The round id falls back to an
            // empty string, and the answer is tracked with type "1" and score "0".
            questionView?.questionData?.let {
                this@GamePlayingFragment.submitQuestionAnswer(it.round_id ?: "", data)
                sendTracking("Answer", "Answer", data.answer_id ?: "","1","",value = "0")
            }
        }
    }

    inner class ContinueOrPlayEventListener : IEventListener<GamePlayOrShareContinueOrShare.Answer> {
        override fun onClickedItem(position: Int, data: GamePlayOrShareContinueOrShare.Answer) {
            continueOrShareView?.continueOrShareData?.let {
                // Marks only the clicked answer as selected (compared by answer_id) before
                // submitting, so the view can highlight it.
                it.listAnswer?.forEach {  answer ->
                    answer.isSelected = answer.answer_id == data.answer_id
                }
                this@GamePlayingFragment.submitContinueOrShareAnswer(it.roundId ?: "", data)
                sendTracking("Answer", "Answer", data.answer_id ?: "","4","",value = "0")
            }
        }
    }



    /**
     * Picks the branch from the step code in the JSON. Parse failures in either the step or the
     * body are sent to error tracking, and a null body skips the branch. Unknown steps are
     * ignored.
     */
    fun handleStepMessage(msg: String) {
        // The lambda receives the parser's error text and sends it to error tracking.
        when (ParseDataHandler.getStepFromJson(msg) { sendErrorTracking(it) }) {
            STEP_SHOW_QUESTION -> {
                //question
                Logger.debug(msg)
                ParseDataHandler.parseDataToClassType(
                    GamePlayOrShareQuestion::class.java,
                    msg
                ) { sendErrorTracking(it) }
                    ?.also {
                        // View work is launched on lifecycleScope, which runs on the main thread
                        // whatever thread delivered the message; tracking is sent straight away.
                        lifecycleScope.launch {
                            showQuestion(it)
                        }
                        val type = "2"
                        sendAnswerTracking("Question", "ReceivedQuestion", it.round_id ?: "",type,it.round_id ?: "")
                    }
            }
            STEP_SHOW_SCORE_BET -> {
                ParseDataHandler.parseDataToClassType(
                    GamePlayOrShareBetInfo::class.java,
                    msg
                ) { sendErrorTracking(it) }
                    ?.also {
                        Logger.debug(msg)
                        lifecycleScope.launch {
                            showScoreBet(it)
                        }
                        val type = "1"
                        sendAnswerTracking("Question", "ReceivedQuestion", it.roundId ?: "",type,it.roundId ?: "")
                    }
            }
            STEP_SHOW_CONTINUE_OR_SHARE ->{
                ParseDataHandler.parseDataToClassType(
                    GamePlayOrShareContinueOrShare::class.java,
                    msg
                ) { sendErrorTracking(it) }
                    ?.also {
                        Logger.debug(msg)
                        lifecycleScope.launch {
                            showContinueOrShare(it)
                        }
                        val type = "4"
                        sendAnswerTracking("Question", "ReceivedQuestion", it.roundId ?: "",type,it.roundId ?: "")
                    }
            }
            STEP_SHOW_CCU -> {
                ParseDataHandler.parseDataToClassType(
                    GamePlayOrShareCCU::class.java,
                    msg
                ) { sendErrorTracking(it) }
                    ?.also {
                        // postValue is used because this can run off the main thread; the observer
                        // then updates the viewer-count text.
                        ccuLiveData.postValue(it.ccu)
                    }
            }
            STEP_SHOW_WINNER -> {
                ParseDataHandler.parseDataToClassType(
                    GamePlayOrShareRank::class.java,
                    msg
                ) { sendErrorTracking(it) }
                    ?.also {
                        // The winner step is sent to the view model as a TopRank event.
                        // makeSafeStringToInt turns the hide time into an int, and a missing value
                        // is sent as "0".
                        sendTopRankEvent(
                            remainTimToHideView = com.valrato.modules.tv.features.game_playorshare.common.Utils.makeSafeStringToInt(
                                it.timeHide ?: "0"
                            )
                        )
                        sendAnswerTracking("Ranking", "ShowRanking", "","","")
                    }

            }

            STEP_SHOW_RANK -> {
                ParseDataHandler.parseDataToClassType(
                    GamePlayOrShareRank::class.java,
                    msg
                ) { sendErrorTracking(it) }
                    ?.also {
                        Logger.debug(it.toString())
                        lifecycleScope.launch {
                            showRank(it)
                        }
                    }

            }

            // Ad breaks hide every visible child except the player, then show the same views again
            // when the ad finishes.
            STEP_ADS_BEGIN -> {
                lifecycleScope.launch {
                    hideAllViewsExceptPlayer()
                }
            }

            STEP_ADS_FINISH -> {
                lifecycleScope.launch {
                    showHiddenViews()
                }
            }

            STEP_SHOW_ANSWER -> {
                Logger.debug(msg)
                ParseDataHandler.parseDataToClassType(
                    GamePlayOrShareQuestion::class.java,
                    msg
                ) { sendErrorTracking(it) }
                    ?.also {
                        lifecycleScope.launch {
                            updateQuestionResult(it)
                        }

                        // Collects every answer flagged correct and tracks only the first one's
                        // id. With no correct answer, the id is tracked as an empty string.
                        val correctAnswer =
                            mutableListOf<GamePlayOrShareQuestion.Answer>().apply {
                                it.listAnswerV2?.forEach { result ->
                                    if (result.isAnswerCorrect) {
                                        add(result)
                                    }
                                }
                            }
                        val type = "2"
                        if (correctAnswer.isEmpty()) {
                            sendAnswerTracking("CorrectAnswer", "ReceivedCorrectAnswer", "",type,it.round_id ?: "")
                        } else {
                            sendAnswerTracking("CorrectAnswer", "ReceivedCorrectAnswer", correctAnswer[0].answer_id ?: "",type,it.round_id ?: "")
                        }

                    }
            }

            STEP_SHOW_SCORE_BET_RESULT -> {
                ParseDataHandler.parseDataToClassType(
                    GamePlayOrShareBetInfo::class.java,
                    msg
                ) { sendErrorTracking(it) }
                    ?.also {

                        lifecycleScope.launch {
                            showScoreBetResult(it)
                        }

                        // For bets, an answer counts as correct when its status is "1"; this is
                        // the same test mergeBetInfo uses for isBetCorrect.
                        val correctAnswer =
                            mutableListOf<GamePlayOrShareBetInfo.Answer>().apply {
                                it.listAnswerV2?.forEach { result ->
                                    if (result.status == "1") {
                                        add(result)
                                    }
                                }
                            }
                        val type = "1"
                        if (correctAnswer.isEmpty()) {
                            sendAnswerTracking("CorrectAnswer", "ReceivedCorrectAnswer", "",type,it.roundId ?: "")
                        } else {
                            sendAnswerTracking("CorrectAnswer", "ReceivedCorrectAnswer", correctAnswer[0].answer_id ?: "",type,it.roundId ?: "")
                        }
                    }

            }

            STEP_SHOW_CONTINUE_OR_SHARE_RESULT -> {
                ParseDataHandler.parseDataToClassType(
                    GamePlayOrShareContinueOrShare::class.java,
                    msg
                ) { sendErrorTracking(it) }
                    ?.also {
                        Logger.debug(msg)
                        lifecycleScope.launch {
                            showContinueOrShareResult(it)
                        }
                        // Tracks the answer with the highest percent. For example, percents "30"
                        // and "70" pick the second answer. A null percent counts as 0, ties keep
                        // the first answer, and an empty or null list tracks an empty id.
                        val maxPercentAnswer = it.listAnswer?.maxByOrNull { item ->
                            item.percent?.toInt() ?: 0
                        }
                        val type = "4"
                        sendAnswerTracking("CorrectAnswer", "ReceivedCorrectAnswer", maxPercentAnswer?.answer_id ?: "",type,it.roundId ?: "")
                    }


            }

            else -> {
            }
        }
    }


    /**
     * Sends a SubmitAnswer event with typeId "1". Any null answer field is sent as an empty
     * string.
     */
    fun submitQuestionAnswer(roundId: String = "", answer: GamePlayOrShareQuestion.Answer) {
        gameViewModel.onUiEvent(
            GameViewModel.UiEvent.SubmitAnswer(
                roundId = roundId,
                typeId = "1",
                answerId = answer.answer_id ?: "",
                value = answer.value ?: "",
                detail = answer.detail ?: "",
                status = answer.status ?: ""
            )
        )
    }

    /**
     * Sends typeId "2". The value comes from the chosen score, not from the answer.
     */
    fun submitBetAnswer(
        roundId: String = "",
        answer: GamePlayOrShareBetInfo.Answer,
        score: GamePlayOrShareBetInfo.Score
    ) {
        gameViewModel.onUiEvent(
            GameViewModel.UiEvent.SubmitAnswer(
                roundId = roundId,
                typeId = "2",
                answerId = answer.answer_id ?: "",
                value = score.value  ?: "",
                detail = answer.detail ?: "",
                status = answer.status ?: ""
            )
        )
    }

    /**
     * Sends typeId "3".
     */
    fun submitContinueOrShareAnswer(roundId: String = "", answer: GamePlayOrShareContinueOrShare.Answer) {
        gameViewModel.onUiEvent(
            GameViewModel.UiEvent.SubmitAnswer(
                roundId = roundId,
                typeId = "3",
                answerId = answer.answer_id ?: "",
                detail = answer.detail ?: "",
                value = answer.value  ?: "",
                status = answer.status ?: ""
            )
        )
    }

    /**
     * Shows again the views recorded at the last ad start.
     */
    fun showHiddenViews() {
        viewsToHide.forEach { view ->
            Utils.show(view)
        }
    }

    /**
     * The exit confirmation. Its positive button logs out and its negative button keeps the user
     * in the game, as handled in onDialogResult.
     */
    fun navigateToExitDialog() {
        findNavController().navigateSafe(
            GamePlayOrShareNavDirections.actionToGameDialog(
                getString(R.string.text_game_play_or_share_back_game_play_or_share),
                getString(R.string.text_exit),
                getString(R.string.text_game_play_or_share_game_play_stay),
                DIALOG_CONFIRM_LOGOUT_REQUEST_KEY
            )
        )
    }

    /**
     * Shown once retries run out. Retry reconnects with a fresh count; exit logs out.
     */
    fun navigateToConnectErrorDialog() {
        findNavController().navigateSafe(
            GamePlayOrShareNavDirections.actionToGameDialog(
                this.getString(R.string.text_game_play_or_share_no_connect_url_channel),
                this.getString(R.string.text_retry),
                this.getString(R.string.text_game_play_or_share_game_play_exit_game),
                DIALOG_CONNECT_SOCKET_REQUEST_KEY
            )
        )
    }

    fun logout() {
        gameViewModel.onUiEvent(GameViewModel.UiEvent.Logout)
    }

    /**
     * Every show method returns early without a binding, because coroutines launched on the
     * fragment lifecycleScope can run after the view is destroyed. Each method then hides
     * whichever game panel is visible, so only one shows at a time.
     */
    fun showContinueOrShareResult(continueOrShareData: GamePlayOrShareContinueOrShare) {
        if (_binding == null) {
            return
        }
        hideVisibleViews()
        // Inflated from the stub only on first use; later rounds reuse the same view.
        if (continueOrShareResultView == null) {
            continueOrShareResultView =
                binding.vtContinueOrShareResult.inflate() as ContinueOrShareResultView
        }
        continueOrShareResultView?.let {
            it.continueOrShareData = continueOrShareData
            it.gameCustomerInfo = customerInfo
            it.showView()
        }
    }

    fun showContinueOrShare(continueOrShareData: GamePlayOrShareContinueOrShare) {
        if (_binding == null) {
            return
        }
        hideVisibleViews()
        if (continueOrShareView == null) {
            continueOrShareView = binding.vtContinueOrShare.inflate() as ContinueOrShareView
        }
        continueOrShareView?.let {
            it.continueOrShareData = continueOrShareData
            it.gameCustomerInfo = customerInfo
            // The listener gets the answer click, marks the selection and submits the answer.
            it.continueOrPlayEventListener = this.continueOrPlayEventListener
            it.showView()
        }
    }

    fun showQuestion(questionData: GamePlayOrShareQuestion) {
        Logger.debug(questionData.toString())
        if (_binding == null) {
            return
        }
        hideVisibleViews()
        if (questionView == null) {
            questionView = binding.vtQuestion.inflate() as QuestionView
        }
        questionView?.let {
            it.questionData = questionData
            it.gameCustomerInfo = customerInfo
            it.iEventListener = questionEventListener
            it.showView()
        }
    }

    fun showRank(rankData: GamePlayOrShareRank) {
        if (_binding == null) {
            return
        }
        hideVisibleViews()
        if (rankView == null) {
            rankView = binding.vtRankView.inflate() as RankView
        }
        rankView?.let {
            it.rankData = rankData
            it.gameCustomerInfo = customerInfo
            it.showView()
        }
    }

    fun showScoreBetResult(betData: GamePlayOrShareBetInfo) {
        if (_binding == null) {
            return
        }
        hideVisibleViews()
        if (resultScoreBetView == null) {
            resultScoreBetView = binding.vtScoreBetResult.inflate() as ResultScoreBetView
        }
        resultScoreBetView?.let {
            // The view shows the stored bet from showScoreBet, updated with the result's
            // correctness, percents and values.
            it.betInfoData = mergeBetInfo(betData, gameViewModel.scoreBetInfo())
            it.gameCustomerInfo = customerInfo
            it.showView()
        }
        // Takes the score that comes with the bet result as the new customer info; a missing
        // customerInfo gives null.
        setCustomerInfo(betData.customerInfo?.toCustomerInfoDomain())

    }

    fun showScoreBet(score: GamePlayOrShareBetInfo) {
        Logger.debug(score.toString())
        if (_binding == null) {
            return
        }
        hideVisibleViews()
        // Clears the stored bet before the new one is set up, then saves the received bet once the
        // view has it, so mergeBetInfo later works on this round's answers.
        gameViewModel.saveScoreBet(GamePlayOrShareBetInfo())
        if (scoreBetView == null) {
            scoreBetView = binding.vtScoreBet.inflate() as ScoreBetView
        }
        scoreBetView?.let {
            it.betInfoData = score
            it.gameCustomerInfo = customerInfo
            // The click listener gets both the view and this fragment.
            it.onItemScoreClick = ScoreBetClickListener(it, this)

            gameViewModel.saveScoreBet(score)
            it.showView()
        }
    }

    /**
     * The hide delay defaults to 5 and is passed on to the winner view.
     */
    fun showWinner(rankData: GamePlayOrShareTopRank, timeHide: Int = 5) {
        hideVisibleViews()
        if (winnerView == null) {
            winnerView = binding.vtWinnerView.inflate() as WinnerView
        }
        winnerView?.let {
            it.dataTopRank = rankData
            it.gameCustomerInfo = customerInfo
            it.timeToHideView = timeHide
            it.showView()
        }
    }


    /**
     * Posts the shared retry task on the main looper after 5000 ms. Removing it first leaves at
     * most one copy queued on this handler.
     */
    private fun scheduleRetryConnection() {
        handler = Handler(Looper.getMainLooper())
        if (delayedRetryRunnable == null) {
            delayedRetryRunnable = Runnable {
                retryConnection()
            }
        }
        delayedRetryRunnable?.let { handler?.removeCallbacks(it) }
        delayedRetryRunnable?.let { handler?.postDelayed(it, 5000L) }
    }

    /**
     * The back press is caught for as long as the fragment lives, and it opens the exit
     * confirmation instead of leaving the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateToExitDialog()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept until onDestroyView and cleared there.
        _binding = GamePlayOrSharePlayingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops chat, socket and any pending retry, then drops the panel references and the binding,
     * so callbacks arriving late find _binding null and return.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disconnectLiveChat()
        disconnectSocket()
        cancelScheduledRetry()
        questionView = null
        scoreBetView = null
        resultScoreBetView = null
        continueOrShareView = null
        continueOrShareResultView = null
        rankView = null
        winnerView = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Requests customer info on every resume, so returning to the screen refreshes the score
        // bar.
        bindData()

    }

    /**
     * Order matters: bindComponent needs the binding made in onCreateView, and the dialog result
     * listener in bindEvent is registered each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindComponent()
        observerData()
        bindEvent()
    }


    /**
     * Updates both the field used by panels shown later and the LiveData behind the score bar. It
     * uses setValue, so it must be called on the main thread.
     */
    internal fun setCustomerInfo(customerInfo: GamePlayOrShareCustomerInfo?) {
        this.customerInfo = customerInfo
        customerInfoLiveData.value = customerInfo

    }

    fun updateQuestionResult(result: GamePlayOrShareQuestion) {
        questionView?.let {
            // The question view gets the result only while it is showing, but customer info is
            // always updated from the result.
            if (it.isShow()) {
                it.updateAnswerResult(result)
            }
        }
        setCustomerInfo(result.customerInfo.toCustomerInfoDomain())
    }

    /**
     * Writes the server's result onto the matching stored answers by answer_id and returns the
     * stored object itself. For example, a stored answer with id "a" and a result {id "a", status
     * "1", percent "60", value "200"} ends up with isBetCorrect true, percent "60" and value
     * "200"; answers with no match stay as they were.
     */
    private fun mergeBetInfo(
        newData: GamePlayOrShareBetInfo,
        betInfo: GamePlayOrShareBetInfo
    ): GamePlayOrShareBetInfo {

        if (newData.listAnswerV2.isNullOrEmpty().not()) {
            newData.listAnswerV2?.forEach {
                betInfo.listAnswer?.forEach { answer ->
                    if (answer.answer_id == it.answer_id) {
                        // Status "1" means correct here, as in the tracking for the bet result
                        // step.
                        answer.isBetCorrect = it.status == "1"
                        answer.percent = it.percent
                        answer.value = it.value
                    }
                }
            }
        }

        // questionName is always taken from the new data, even when that is null.
        betInfo.questionName = newData.questionName
        return betInfo
    }

    /**
     * Only direct children of the root that implement ViewCallBack and are visible are hidden,
     * through their own hideView.
     */
    private fun hideVisibleViews() {
        if(_binding == null){
            return
        }
        binding.root.children.forEach { view ->
            if (view is ViewCallBack && view.isVisible) {
                view.hideView()
            }
        }
    }

    /**
     * Subtracts the selected amount from the current score and clamps at zero. For example, score
     * "100" with 30 selected gives "70", and 120 selected gives "0". It does nothing when no
     * customer info is known yet.
     */
    fun updateScoreAfterSelectBetLuck(selected: Int) {
        customerInfo?.let {
            val remainingCoin = it.score.toInt() - selected
            // A result of zero or less is stored as "0".
            setCustomerInfo(customerInfo?.copy(score = remainingCoin.takeIf { r -> r > 0 }?.toString() ?: "0"))
        }
    }


    /**
     * Records which views it hid so the ad-finish step restores only those. The player stays
     * visible so the ad can play.
     */
    private fun hideAllViewsExceptPlayer() {
        if (_binding == null) {
            return
        }
        // The list is cleared first, so it holds only the views hidden by this ad start.
        viewsToHide.clear()
        binding.root.children.forEach { view ->
            if (view != binding.epvPlayer && view.isVisible) {
                Utils.hide(view)
                viewsToHide.add(view)
            }
        }
    }

    /**
     * The chat joins the game's room with the stored access token and shows the pinned message
     * text from preferences.
     */
    private fun connectLiveChat() {
        binding.vLiveChat.apply {
            roomId = gameViewModel.roomChat()
            userToken = sharedPreferences.accessToken()
            showPinChat = true
            textPinChatDynamic = sharedPreferences.configMessagePinChat()
            connectToLiveChat()
        }
    }

    /**
     * The result comes back through the view model's UI state.
     */
    private fun requestCustomerInfo() {
        gameViewModel.onUiEvent(GameViewModel.UiEvent.CustomerInfo)
    }

    /**
     * Step codes are compared with the step string read from each socket message. The dialog keys
     * go into the result bundle under "DialogRequestKey" to tell the two dialogs apart.
     */
    companion object {
        const val STEP_SHOW_CCU = "31"
        const val STEP_ADS_FINISH = "12"
        const val STEP_ADS_BEGIN = "11"
        const val STEP_SHOW_RANK = "14"
        const val STEP_SHOW_ANSWER = "15"
        const val STEP_SHOW_SCORE_BET_RESULT = "16"
        const val STEP_SHOW_WINNER = "10"
        const val STEP_SHOW_QUESTION = "0"
        const val STEP_SHOW_SCORE_BET = "2"
        const val STEP_SHOW_CONTINUE_OR_SHARE = "4"
        const val STEP_SHOW_CONTINUE_OR_SHARE_RESULT = "5"
        const val DIALOG_CONFIRM_LOGOUT_REQUEST_KEY = "DialogConfirmLogoutRequestKey"
        const val DIALOG_CONNECT_SOCKET_REQUEST_KEY = "DialogConnectSocketRequestKey"
    }


}
