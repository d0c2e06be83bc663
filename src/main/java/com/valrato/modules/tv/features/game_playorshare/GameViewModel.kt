/*
 * Drives the state of a TV game screen: the screen sends UiEvent values to onUiEvent, which
 * launches a coroutine, publishes a loading state and then calls one use-case method through a
 * private handler. Each handler maps the returned Result onto the one matching slot of UiState and
 * writes it to a MutableStateFlow, which the screen reads as the read-only uiState. UiState has
 * one nullable slot per kind of request, and each slot is a BaseState subclass that carries
 * loading, error and login-required flags next to its payload. Alongside that flow, pairs of save
 * and read methods keep strings and a bet object in the SavedStateHandle under fixed keys.
 */
package com.valrato.modules.tv.features.game_playorshare

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareCustomerInfo
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareInfo
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareLogin
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareLogout
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareRank
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareRulesAndTutorial
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareTopRank
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareUserAnswer
import com.valrato.modules.domain.usecase.GamePlayOrShareUseCase
import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareBetInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt builds this view model and supplies both the SavedStateHandle and the use case.
 */
@HiltViewModel
class GameViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val gamePlayOrShareUseCase: GamePlayOrShareUseCase
) : ViewModel() {

    /**
     * This is the snapshot the screen reads. onUiEvent builds each one with a single slot filled,
     * and every handler copies that state, so at most one slot is non-null at any time. A null
     * slot means that request is not the latest one. Before the first event, all slots are null.
     */
    data class UiState(
        val loginUiEvent: LoginUiEvent? = null,
        val logOutUiEvent: LogOutUiEvent? = null,
        val submitAnswer: SubmitAnswer? = null,
        val customerInfo: CustomerInfo? = null,
        val gameInformation: GameInformation? = null,
        val rank: Rank? = null,
        val topRank: TopRank? = null,
        val gameRules: GameRules? = null,
        val gameTutorials: GameTutorials? = null
    )

    /**
     * Every slot shares this shape: isLoading, errorMessage and isRequiredLogin. An empty
     * errorMessage means there is no error. A subclass that does not override a flag keeps the
     * default declared here.
     */
    abstract class BaseState {
        /**
         * Rank, TopRank and SubmitAnswer do not override this flag, so for them it stays false
         * even while their request runs.
         */
        open val isLoading: Boolean = false
        open val errorMessage: String = ""
        /**
         * Only the login and customer-info handlers set this to true, and only on
         * Result.UserError.RequiredLogin. Every other path leaves it false.
         */
        open val isRequiredLogin: Boolean = false
    }

    /**
     * Slot for the login request. The payload stays null until a Success arrives.
     */
    data class LoginUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val gamePlayOrShareLogin: GamePlayOrShareLogin? = null
    ) : BaseState()

    /**
     * Slot for the logout request. The payload is filled only by the Success branch of
     * onGamePlayOrShareLogout.
     */
    data class LogOutUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val gamePlayOrShareLogout: GamePlayOrShareLogout? = null
    ) : BaseState()

    /**
     * Slot for an answer submission. It has no isLoading of its own, so the screen cannot tell a
     * pending submission from an empty one except by the null payload.
     */
    data class SubmitAnswer(
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val gamePlayOrShareUserAnswer: GamePlayOrShareUserAnswer? = null
    ) : BaseState()

    /**
     * Slot for customer info. Besides login, this is the only slot whose isRequiredLogin can
     * become true.
     */
    data class CustomerInfo(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val gamePlayOrShareCustomerInfo: GamePlayOrShareCustomerInfo? = null
    ) : BaseState()

    data class GameInformation(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val gamePlayOrShareInfo: GamePlayOrShareInfo? = null
    ) : BaseState()

    data class Rank(
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val gamePlayOrShareRank: GamePlayOrShareRank? = null
    ) : BaseState()

    /**
     * Slot for the top-rank request. timeHide is copied from UiEvent.TopRank only when the request
     * succeeds, so it stays 0 in the loading and error states.
     */
    data class TopRank(
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val gamePlayOrShareTopRank: GamePlayOrShareTopRank? = null,
        val timeHide: Int = 0
    ) : BaseState()

    data class GameRules(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val gamePlayOrShareRules: GamePlayOrShareRulesAndTutorial? = null
    ) : BaseState()

    data class GameTutorials(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val gamePlayOrShareTutorial: GamePlayOrShareRulesAndTutorial? = null
    ) : BaseState()

    /**
     * Inputs from the screen. The when in onUiEvent is an expression over this sealed type, so
     * adding a subtype here fails to compile until a branch is added for it.
     */
    sealed interface UiEvent {
        data class Login(
            val userName: String
        ) : UiEvent

        object Logout : UiEvent

        // These six strings are passed unchanged, by name, through onSubmitAnswer to the submit
        // use case.
        data class SubmitAnswer(
            val roundId: String,
            val typeId: String,
            val answerId: String,
            val detail: String,
            val value: String,
            val status: String
        ) : UiEvent

        object CustomerInfo : UiEvent

        object GameInformation : UiEvent

        object Rank : UiEvent

        // timeHide is not sent to the use case; it is only stored on the resulting TopRank slot.
        data class TopRank(
            val timeHide: Int
        ) : UiEvent

        object GameRules : UiEvent

        object GameTutorial : UiEvent
    }

    /**
     * Only this class writes to the flow. Every write goes through update with a lambda that
     * ignores the current value, so each write replaces the whole state instead of merging into
     * it.
     */
    private val mutableUiState = MutableStateFlow(UiState())
    /**
     * Read-only view of the same flow for the screen to collect.
     */
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    // Each event replaces the whole state with a fresh loading state; the result is applied on top of that state.
    fun onUiEvent(uiEvent: UiEvent) = when (uiEvent) {
        is UiEvent.Login -> {
            // Inside the launched coroutine, the loading state is published before the use case
            // runs. The same object is then handed to the handler, which layers the result onto
            // it. For example, Login("a") first emits UiState(loginUiEvent =
            // LoginUiEvent(isLoading = true)); on success it then emits that state with isLoading
            // false and the login payload filled.
            runBlock {
                val loadingState = UiState(loginUiEvent = LoginUiEvent(isLoading = true))
                mutableUiState.update { loadingState }
                onGamePlayOrShareLogin(loadingState, uiEvent.userName)
            }
        }
        is UiEvent.Logout -> {
            runBlock {
                val loadingState = UiState(logOutUiEvent = LogOutUiEvent(isLoading = true))
                mutableUiState.update { loadingState }
                onGamePlayOrShareLogout(loadingState)
            }
        }
        is UiEvent.CustomerInfo -> {
            runBlock {
                val loadingState = UiState(customerInfo = CustomerInfo(isLoading = true))
                mutableUiState.update { loadingState }
                onGamePlayOrShareCustomerInfo(loadingState)
            }
        }
        is UiEvent.GameInformation -> {
            runBlock {
                val loadingState = UiState(gameInformation = GameInformation(isLoading = true))
                mutableUiState.update { loadingState }
                onGamePlayOrShareInfo(loadingState)
            }
        }
        is UiEvent.Rank -> {
            runBlock {
                // Rank() has no loading flag, so this state differs from a settled one only in
                // that its payload is null and its errorMessage is empty.
                val loadingState = UiState(rank = Rank())
                mutableUiState.update { loadingState }
                onGamePlayOrShareRank(loadingState)
            }
        }
        is UiEvent.TopRank -> {
            runBlock {
                // As with Rank, the loading TopRank carries no loading flag and keeps timeHide at
                // 0 until the result arrives.
                val loadingState = UiState(topRank = TopRank())
                mutableUiState.update { loadingState }
                onGamePlayOrShareTopRank(loadingState, uiEvent.timeHide)
            }
        }
        is UiEvent.SubmitAnswer -> {
            runBlock {
                // This is SubmitAnswer the state class, not UiEvent.SubmitAnswer; inside this
                // branch the unqualified name resolves to the nested state type.
                val loadingState = UiState(submitAnswer = SubmitAnswer())
                mutableUiState.update { loadingState }
                onSubmitAnswer(loadingState, uiEvent.roundId, uiEvent.typeId, uiEvent.answerId, uiEvent.detail, uiEvent.value, uiEvent.status)
            }
        }
        // GameRules and GameTutorial are objects, so matching them by equality behaves the same as
        // the is checks above.
        UiEvent.GameRules -> {
            runBlock {
                val loadingState = UiState(gameRules = GameRules(isLoading = true))
                mutableUiState.update { loadingState }
                onGamePlayOrShareRules(loadingState)
            }
        }

        UiEvent.GameTutorial -> {
            runBlock {
                val loadingState = UiState(gameTutorials = GameTutorials(isLoading = true))
                mutableUiState.update { loadingState }
                onGamePlayOrShareTutorials(loadingState)
            }
        }
    }

    private suspend fun onGamePlayOrShareLogout(loadingState: UiState) {
        // A when takes the first branch that matches. The RequiredLogin branch therefore has to
        // stay ahead of Result.Error, in case RequiredLogin is also a Result.Error.
        when (val result = gamePlayOrShareUseCase.gamePlayOrShareLogoutUserCase()) {
            is Result.Success -> {
                // The result is copied onto the captured loadingState, not onto the flow's current
                // value. Anything emitted in the meantime, such as another event's loading state,
                // is replaced. With two requests in flight, the one that finishes last decides the
                // whole state.
                mutableUiState.update {
                    loadingState.copy(
                        logOutUiEvent = loadingState.logOutUiEvent?.copy(
                            isLoading = false,
                            isRequiredLogin = false,
                            errorMessage = "",
                            gamePlayOrShareLogout = result.data
                        )
                    )
                }
            }

            is Result.UserError.RequiredLogin -> {
                mutableUiState.update {
                    loadingState.copy(logOutUiEvent = loadingState.logOutUiEvent?.copy(isLoading = false, isRequiredLogin = false, errorMessage = result.message))
                }
            }

            is Result.Error -> {
                mutableUiState.update {
                    loadingState.copy(logOutUiEvent = loadingState.logOutUiEvent?.copy(isLoading = false, isRequiredLogin = false, errorMessage = result.message))
                }
            }
        }
    }

    private suspend fun onGamePlayOrShareLogin(loadingState: UiState, userName: String) {
        // userName goes straight to the use case; nothing checks whether it is blank.
        when (val result = gamePlayOrShareUseCase.gamePlayOrShareLoginUseCase(userName = userName)) {
            is Result.Success -> {
                mutableUiState.update {
                    // The slot can never be null here, because loadingState was built with it. The
                    // safe call exists only because the field's type is nullable.
                    loadingState.copy(
                        loginUiEvent = loadingState.loginUiEvent?.copy(
                            isLoading = false,
                            isRequiredLogin = false,
                            errorMessage = "",
                            gamePlayOrShareLogin = result.data
                        )
                    )
                }
            }

            is Result.UserError.RequiredLogin -> {
                // Only here and in the customer-info handler does RequiredLogin set
                // isRequiredLogin. The Error branch below keeps the false carried over from
                // loadingState.
                mutableUiState.update {
                    loadingState.copy(loginUiEvent = loadingState.loginUiEvent?.copy(isLoading = false, isRequiredLogin = true, errorMessage = result.message))
                }
            }

            is Result.Error -> {
                mutableUiState.update {
                    loadingState.copy(loginUiEvent = loadingState.loginUiEvent?.copy(isLoading = false, errorMessage = result.message))
                }
            }
        }
    }

    private suspend fun onSubmitAnswer(
        loadingState: UiState,
        roundId: String,
        typeId: String,
        answerId: String,
        detail: String,
        value: String,
        status: String
    ) {
        // The use case receives the six fields as named arguments, so reordering the parameters
        // here does not change what is sent.
        when (
            val result = gamePlayOrShareUseCase.gamePlayOrShareSubmitAnswerUserCase(
                roundId = roundId,
                typeId = typeId,
                answerId = answerId,
                detail = detail,
                value = value,
                status = status
            )
        ) {
            is Result.Success -> {
                mutableUiState.update {
                    loadingState.copy(
                        submitAnswer = loadingState.submitAnswer?.copy(
                            errorMessage = "",
                            isRequiredLogin = false,
                            gamePlayOrShareUserAnswer = result.data
                        )
                    )
                }
            }

            is Result.UserError.RequiredLogin -> {
                // Both failure branches only store the message; isRequiredLogin stays false and
                // the payload stays null. For example, an error with message "m" yields
                // SubmitAnswer(errorMessage = "m").
                mutableUiState.update {
                    loadingState.copy(submitAnswer = loadingState.submitAnswer?.copy(errorMessage = result.message))
                }
            }

            is Result.Error -> {
                mutableUiState.update {
                    loadingState.copy(submitAnswer = loadingState.submitAnswer?.copy(errorMessage = result.message))
                }
            }
        }
    }

    /**
     * This handler follows the same pattern as login: it clears isLoading in every branch and
     * marks isRequiredLogin on RequiredLogin.
     */
    private suspend fun onGamePlayOrShareCustomerInfo(loadingState: UiState) {
        when (val result = gamePlayOrShareUseCase.getGamePlayOrShareCustomerInfoUserCase()) {
            is Result.Success -> {
                mutableUiState.update {
                    loadingState.copy(
                        customerInfo = loadingState.customerInfo?.copy(
                            isLoading = false,
                            isRequiredLogin = false,
                            errorMessage = "",
                            gamePlayOrShareCustomerInfo = result.data
                        )
                    )
                }
            }

            is Result.UserError.RequiredLogin -> {
                // The screen can read isRequiredLogin here to tell a login prompt apart from an
                // ordinary error, while the message is still kept.
                mutableUiState.update {
                    loadingState.copy(customerInfo = loadingState.customerInfo?.copy(isLoading = false, isRequiredLogin = true, errorMessage = result.message))
                }
            }

            is Result.Error -> {
                mutableUiState.update {
                    loadingState.copy(customerInfo = loadingState.customerInfo?.copy(isLoading = false, errorMessage = result.message))
                }
            }
        }
    }

    private suspend fun onGamePlayOrShareInfo(loadingState: UiState) {
        when (val result = gamePlayOrShareUseCase.getGamePlayOrShareInformationUserCase()) {
            is Result.Success -> {
                mutableUiState.update {
                    loadingState.copy(
                        gameInformation = loadingState.gameInformation?.copy(
                            isLoading = false,
                            isRequiredLogin = false,
                            errorMessage = "",
                            gamePlayOrShareInfo = result.data
                        )
                    )
                }
            }

            is Result.UserError.RequiredLogin -> {
                // For game information, a RequiredLogin result is reported like any other error:
                // the message is set and isRequiredLogin stays false.
                mutableUiState.update {
                    loadingState.copy(gameInformation = loadingState.gameInformation?.copy(isLoading = false, errorMessage = result.message))
                }
            }

            is Result.Error -> {
                mutableUiState.update {
                    loadingState.copy(gameInformation = loadingState.gameInformation?.copy(isLoading = false, errorMessage = result.message))
                }
            }
        }
    }

    /**
     * Rank has no isLoading, so none of the branches below touch a loading flag.
     */
    private suspend fun onGamePlayOrShareRank(loadingState: UiState) {
        when (val result = gamePlayOrShareUseCase.getGamePlayOrShareRankUserCase()) {
            is Result.Success -> {
                mutableUiState.update {
                    loadingState.copy(
                        rank = loadingState.rank?.copy(
                            errorMessage = "",
                            isRequiredLogin = false,
                            gamePlayOrShareRank = result.data
                        )
                    )
                }
            }

            is Result.UserError.RequiredLogin -> {
                // Both failure branches set only the message, so the slot becomes
                // Rank(errorMessage = message) with a null payload.
                mutableUiState.update {
                    loadingState.copy(rank = loadingState.rank?.copy(errorMessage = result.message))
                }
            }

            is Result.Error -> {
                mutableUiState.update {
                    loadingState.copy(rank = loadingState.rank?.copy(errorMessage = result.message))
                }
            }
        }
    }

    /**
     * timeHide comes from the event, not from the use case, and is passed through only so that the
     * success branch can store it next to the data.
     */
    private suspend fun onGamePlayOrShareTopRank(loadingState: UiState, timeHide: Int) {
        when (val result = gamePlayOrShareUseCase.getGamePlayOrShareTopRankUserCase()) {
            is Result.Success -> {
                mutableUiState.update {
                    loadingState.copy(
                        topRank = loadingState.topRank?.copy(
                            errorMessage = "",
                            isRequiredLogin = false,
                            gamePlayOrShareTopRank = result.data,
                            timeHide = timeHide
                        )
                    )
                }
            }

            is Result.UserError.RequiredLogin -> {
                // On failure timeHide is not copied, so the slot keeps its default of 0 and the
                // screen gets no hide time with the error.
                mutableUiState.update {
                    loadingState.copy(topRank = loadingState.topRank?.copy(errorMessage = result.message))
                }
            }

            is Result.Error -> {
                mutableUiState.update {
                    loadingState.copy(topRank = loadingState.topRank?.copy(errorMessage = result.message))
                }
            }
        }
    }

    /**
     * Rules and tutorials run through separate use-case calls but return the same payload type,
     * GamePlayOrShareRulesAndTutorial.
     */
    private suspend fun onGamePlayOrShareRules(loadingState: UiState) {
        when (val result = gamePlayOrShareUseCase.getGamePlayOrShareRulesUserCase()) {
            is Result.Success -> {
                mutableUiState.update {
                    loadingState.copy(
                        gameRules = loadingState.gameRules?.copy(
                            isLoading = false,
                            isRequiredLogin = false,
                            errorMessage = "",
                            gamePlayOrShareRules = result.data
                        )
                    )
                }
            }

            is Result.UserError.RequiredLogin -> {
                // RequiredLogin and Error produce identical states here: isLoading becomes false
                // and the message is set.
                mutableUiState.update {
                    loadingState.copy(gameRules = loadingState.gameRules?.copy(isLoading = false, errorMessage = result.message))
                }
            }

            is Result.Error -> {
                mutableUiState.update {
                    loadingState.copy(gameRules = loadingState.gameRules?.copy(isLoading = false, errorMessage = result.message))
                }
            }
        }
    }

    /**
     * This handler mirrors onGamePlayOrShareRules but writes the gameTutorials slot.
     */
    private suspend fun onGamePlayOrShareTutorials(loadingState: UiState) {
        when (val result = gamePlayOrShareUseCase.getGamePlayOrShareTutorialUserCase()) {
            is Result.Success -> {
                mutableUiState.update {
                    loadingState.copy(
                        gameTutorials = loadingState.gameTutorials?.copy(
                            isLoading = false,
                            isRequiredLogin = false,
                            errorMessage = "",
                            gamePlayOrShareTutorial = result.data
                        )
                    )
                }
            }

            is Result.UserError.RequiredLogin -> {
                // As with rules, isRequiredLogin is left false even when the use case reports that
                // login is required.
                mutableUiState.update {
                    loadingState.copy(gameTutorials = loadingState.gameTutorials?.copy(isLoading = false, errorMessage = result.message))
                }
            }

            is Result.Error -> {
                mutableUiState.update {
                    loadingState.copy(gameTutorials = loadingState.gameTutorials?.copy(isLoading = false, errorMessage = result.message))
                }
            }
        }
    }

    /**
     * Stores the name under the "GameName" key. Passing null stores null, which gameName then
     * reads back as an empty string.
     */
    fun saveGameName(gameName: String?) {
        savedState.set("GameName", gameName)
    }

    /**
     * Returns the saved name, or an empty string when nothing or null was saved, so callers never
     * see null.
     */
    fun gameName(): String {
        return savedState.get<String>("GameName") ?: ""
    }

    /**
     * Keeps the bet info under the "ScoreBet" key; a null argument is stored as is.
     */
    fun saveScoreBet(gameZone: GamePlayOrShareBetInfo?) {
        savedState.set("ScoreBet", gameZone)
    }

    /**
     * When nothing is saved, this falls back to a GamePlayOrShareBetInfo built with its default
     * arguments, so callers always get an object.
     */
    fun scoreBetInfo(): GamePlayOrShareBetInfo {
        return savedState.get<GamePlayOrShareBetInfo>("ScoreBet") ?: GamePlayOrShareBetInfo()
    }

    /**
     * Saves the stream address under the "StreamUrl" key. It is read back only through streamUrl.
     */
    fun saveStreamUrl(streamUrl: String?) {
        savedState.set("StreamUrl", streamUrl)
    }

    /**
     * Returns an empty string when no address, or null, was saved.
     */
    fun streamUrl(): String {
        return savedState.get<String>("StreamUrl") ?: ""
    }

    /**
     * Saves the chat room name under the "RoomChat" key.
     */
    fun saveRoomChat(roomChatName: String?) {
        savedState.set("RoomChat", roomChatName)
    }

    /**
     * Returns an empty string when no room name is saved.
     */
    fun roomChat(): String {
        return savedState.get<String>("RoomChat") ?: ""
    }

    /**
     * Saves the socket channel under the "ChannelSocket" key.
     */
    fun saveChannelSocket(channelSocket: String?) {
        savedState.set("ChannelSocket", channelSocket)
    }

    /**
     * Returns an empty string when no channel is saved.
     */
    fun channelSocket(): String {
        return savedState.get<String>("ChannelSocket") ?: ""
    }

    /**
     * Launches the block in viewModelScope and returns at once, so onUiEvent never waits for a
     * result. viewModelScope runs on the main dispatcher, so the flow writes in the handlers
     * resume there. Pending requests are cancelled when the view model is cleared.
     */
    private fun runBlock(block: suspend () -> Unit) {
        viewModelScope.launch {
            block()
        }
    }
}
