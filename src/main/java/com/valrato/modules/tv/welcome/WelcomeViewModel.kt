/*
 * Drives a welcome screen by turning UiEvent values into backend calls and publishing their
 * outcomes through one StateFlow of UiState. Screen arguments such as the deeplink, event and
 * survey ids, background and landing pages are kept in the SavedStateHandle through paired save
 * and read methods. Survey answers live in an in-memory map that listAnswer turns into submission
 * objects. Events that feed the screen go through launchFetch, which first replaces the whole
 * state with a loading state holding only that event's sub-state and then fills in data or an
 * error flag. The other events run in a detached scope on Dispatchers.IO and leave uiState alone;
 * GetConfig and GetUserPackage apply side effects instead, such as integrity setup, the MQTT
 * connection, audio icon patterns and the ads user type.
 */
package com.valrato.modules.tv.welcome

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.data.integrity.IntegrityProxy
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.model.event_trigger.EventTriggerData
import com.valrato.modules.domain.model.event_trigger.SurveyDetail
import com.valrato.modules.domain.model.event_trigger.SurveySubmitAnswers
import com.valrato.modules.domain.model.event_trigger.SurveySubmitResult
import com.valrato.modules.domain.model.playos.Config
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.UserInfor
import com.valrato.modules.domain.model.util.AppVersion
import com.valrato.modules.domain.model.util.LandingPage
import com.valrato.modules.domain.model.util.MarketingPlan
import com.valrato.modules.domain.model.util.TipsGuide
import com.valrato.modules.domain.usecase.EventTriggerUseCase
import com.valrato.modules.domain.usecase.UtilsUseCase
import com.valrato.modules.domain.usecase.payment.GetUserPackageCheckPlanUseCase
import com.valrato.modules.domain.usecase.user.CheckTokenResetBoxUseCase
import com.valrato.modules.domain.usecase.util.GetNotificationUseCase
import com.valrato.modules.tv.handler.AudioIconNameHandler
import com.valrato.modules.tv.handler.BlacklistAppHandler
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.Tv
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Hilt builds this with every dependency injected; utilsUseCase is public, so callers can reach
 * its use cases directly. Work started through viewModelScope stops when the ViewModel is cleared,
 * while work launched in a new CoroutineScope in onUiEvent keeps running.
 */
@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    val utilsUseCase: UtilsUseCase,
    private val packageUserUseCase: GetUserPackageCheckPlanUseCase,
    private val sharedPreferences: SharedPreferences,
    private val getNotificationUseCase: GetNotificationUseCase,
    private val checkTokenResetBoxUseCase: CheckTokenResetBoxUseCase,
    private val eventTriggerUseCase: EventTriggerUseCase,
    private val adsInfor: AdsInfor,
    private val mqttFacade: MqttFacade,
    private val integrityProxy: IntegrityProxy,
    private val platform: Platform,
    private val blacklistAppHandler: BlacklistAppHandler
) : ViewModel() {
    /**
     * Snapshot rendered by the screen. Each launchFetch event rebuilds it from scratch, so
     * normally only the sub-state of the latest fetch is non-null. isLoading is shared by all
     * fetches and reflects whichever one wrote last.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val appVersionUiState: AppVersionUiState? = null,
        val marketingPlanUiState: MarketingPlanUiState? = null,
        val activeMarketingPlanUiState: ActiveMarketingPlanUiState? = null,
        val landingPageUiState: LandingPageUiState? = null,
        val userInforUiState: UserInforUiState? = null,
        val configUiState: ConfigUiState? = null,
        val checkTokenBoxResetUiState: CheckTokenBoxResetUiState? = null,
        val getTipsGuideUiState: GetTipsGuideUiState? = null,
        val eventTriggerUiState: EventTriggerUiState? = null,
        val getSurveyDetailUiState: GetSurveyDetailUiState? = null,
        val submitSurveyUiState: SubmitSurveyUiState? = null,
    )

    /**
     * Internal, so code in the same module can write the state directly; inside this class every
     * write goes through update, which swaps the whole value atomically.
     */
    internal val mutableUiState = MutableStateFlow(UiState())
    /**
     * Read-only view for the screen; as a StateFlow it keeps only the newest value, so a slow
     * collector can skip intermediate states when several updates land close together.
     */
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Survey answers keyed by question id; a later saveAnswer for the same question replaces the
     * earlier options. The map is not kept in savedStateHandle, so unlike the arguments below it
     * does not survive process death.
     */
    private val surveyAnswers: MutableMap<String, List<String>> = mutableMapOf()

    /**
     * A missing key yields an empty string, so "never saved" and "saved empty" look the same to
     * callers.
     */
    fun interactDeeplink(): String = savedStateHandle["interactDeeplink"] ?: ""

    /**
     * Comparing with true maps both a missing key and a stored false to false.
     */
    fun launchFromHome(): Boolean = savedStateHandle.get<Boolean>("launchFromHome") == true

    /**
     * Read from savedStateHandle on every access; an empty list stands for both "never saved" and
     * "saved empty".
     */
    val landingPages: List<LandingPage>
        get() = savedStateHandle["landingPages"] ?: emptyList()

    fun type(): String = savedStateHandle["type"] ?: ""

    fun eventId(): String = savedStateHandle["event_id"] ?: ""

    fun surveyId(): String = savedStateHandle["surveyId"] ?: ""

    /**
     * Returns the live map, not a copy, so later saveAnswer or clearSurveyAnswer calls show
     * through any reference a caller holds.
     */
    fun surveyAnswerHistory(): Map<String, List<String>> = surveyAnswers

    /**
     * Builds a new list on each read, one SurveySubmitAnswers per answered question, with an empty
     * string as the third argument. mutableMapOf keeps insertion order: after saveAnswer(q1,[a]),
     * saveAnswer(q2,[b]) and saveAnswer(q1,[c]), the list is q1 with [c], then q2 with [b],
     * because an overwritten question keeps its first position.
     */
    val listAnswer: List<SurveySubmitAnswers>
        get() {
            val result: MutableList<SurveySubmitAnswers> = mutableListOf()
            surveyAnswers.forEach { (questionId, selectedOptions) ->
                result.add(
                    SurveySubmitAnswers(
                        questionId,
                        selectedOptions,
                        ""
                    )
                )
            }
            return result
        }

    fun background(): String = savedStateHandle["background"] ?: ""

    /**
     * Each save method writes the one key that its matching getter above reads, so the key strings
     * must stay identical in both places, such as event_id here and in eventId(). Stored values
     * must be of a type SavedStateHandle can hold.
     */
    fun saveInteractDeeplink(value: String) {
        savedStateHandle["interactDeeplink"] = value
    }

    fun saveLaunchFromHome(launchFromHome: Boolean) {
        savedStateHandle["launchFromHome"] = launchFromHome
    }

    /**
     * Overwrites any earlier list rather than appending to it.
     */
    fun saveLandingPages(landingPages: List<LandingPage>) {
        savedStateHandle["landingPages"] = landingPages
    }

    fun saveEventType(value: String) {
        savedStateHandle["type"] = value
    }

    fun saveEventId(value: String) {
        savedStateHandle["event_id"] = value
    }

    fun saveSurveyId(value: String) {
        savedStateHandle["surveyId"] = value
    }

    fun saveBackground(value: String) {
        savedStateHandle["background"] = value
    }

    /**
     * Without this, answers carry over from one survey to the next and appear in listAnswer.
     */
    fun clearSurveyAnswer() {
        surveyAnswers.clear()
    }

    /**
     * Drops every sub-state and sets isLoading to false. A fetch still running then finds its
     * sub-state null, its ?.copy yields null, and its result is discarded.
     */
    fun reset() {
        mutableUiState.update { UiState() }
    }

    fun saveAnswer(questionId: String, selectedOptions: List<String>) {
        surveyAnswers[questionId] = selectedOptions
    }

    /**
     * Dispatches one event. Fetch events write UiState through launchFetch and are cancelled with
     * the ViewModel. The other events launch in a fresh CoroutineScope on Dispatchers.IO, outlive
     * the ViewModel and report nothing through uiState. Only GetUserInfor guards against overlap,
     * so sending any other event twice starts two requests.
     */
    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            UiEvent.GetAppVersion -> {
                launchFetch {
                    mutableUiState.update {
                        // Replacing the whole state instead of copying it clears every other
                        // sub-state. The result branches below copy it.appVersionUiState; if
                        // another fetch has replaced the state in the meantime, that field is null
                        // and this result is dropped.
                        UiState(
                            isLoading = true,
                            appVersionUiState = AppVersionUiState()
                        )
                    }
                    // Only Error and Success change the state here; any other Result leaves
                    // isLoading set to true.
                    when (val result = withContext(viewModelScope.coroutineContext) {
                        AppVersionLoader(this@WelcomeViewModel)
                    }) {
                        is Result.Error -> {
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    appVersionUiState = it.appVersionUiState?.copy(
                                        hasError = true
                                    )
                                )
                            }
                        }

                        is Result.Success -> {
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    appVersionUiState = it.appVersionUiState?.copy(
                                        appVersion = result.data
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.GetMarketingPlan -> {
                launchFetch {
                    mutableUiState.update {
                        UiState(
                            isLoading = true,
                            marketingPlanUiState = MarketingPlanUiState()
                        )
                    }
                    // Follows the same replace-then-fill pattern as GetAppVersion. The five event
                    // fields are passed by position in the order plan, deviceModel, manufacturer,
                    // product, brand.
                    when (val result = utilsUseCase.getMarketingPlanUseCase.invoke(
                        uiEvent.plan,
                        uiEvent.deviceModel,
                        uiEvent.manufacturer,
                        uiEvent.product,
                        uiEvent.brand
                    )) {
                        is Result.Error -> {
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    marketingPlanUiState = it.marketingPlanUiState?.copy(
                                        hasError = true
                                    )
                                )
                            }
                        }

                        is Result.Success -> {
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    marketingPlanUiState = it.marketingPlanUiState?.copy(
                                        marketingPlan = result.data
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.ActiveMarketingPlan -> {
                launchFetch {
                    mutableUiState.update {
                        UiState(
                            isLoading = true,
                            activeMarketingPlanUiState = ActiveMarketingPlanUiState()
                        )
                    }
                    // Passed by position, with planType second after deviceModel, unlike
                    // GetMarketingPlan where plan comes first.
                    when (val result = utilsUseCase.activeMarketingPlanUseCase.invoke(
                        uiEvent.deviceModel,
                        uiEvent.planType,
                        uiEvent.manufacturer,
                        uiEvent.product,
                        uiEvent.brand
                    )) {

                        is Result.Error -> {
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    activeMarketingPlanUiState = it.activeMarketingPlanUiState?.copy(
                                        hasError = true
                                    )
                                )
                            }
                        }

                        is Result.Success -> {
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    activeMarketingPlanUiState = it.activeMarketingPlanUiState?.copy(
                                        activeMarketingPlan = result.data
                                    )
                                )
                            }
                        }
                    }
                }
            }

            UiEvent.GetLandingPage -> {
                launchFetch {
                    mutableUiState.update {
                        UiState(
                            isLoading = true,
                            landingPageUiState = LandingPageUiState()
                        )
                    }
                    // The loaded pages go only into landingPageUiState; they are not written to
                    // savedStateHandle, which only saveLandingPages does.
                    when (val result = utilsUseCase.getLandingPageUseCase.invoke()) {

                        is Result.Error -> {
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    landingPageUiState = it.landingPageUiState?.copy(
                                        hasError = true
                                    )
                                )
                            }
                        }

                        is Result.Success -> {
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    landingPageUiState = it.landingPageUiState?.copy(
                                        landingPages = result.data
                                    )
                                )
                            }
                        }
                    }
                }
            }

            UiEvent.GetUserInfor -> {
                // The flag is checked and set on the calling thread before the launch, so a second
                // GetUserInfor sent while one is pending is ignored, not queued.
                if (!userInfoLoading) {
                    userInfoLoading = true
                    launchFetch {
                        mutableUiState.update {
                            UiState(
                                isLoading = true,
                                userInforUiState = UserInforUiState()
                            )
                        }
                        // Waits at most 5000 ms for the loader. A null outcome, whether from the
                        // timeout or from the loader itself, sets hasError; for example, a loader
                        // that needs 6 s is cancelled at 5 s and reported as an error. A non-null
                        // result causes no state change in this block.
                        val userInfor = withTimeoutOrNull(
                            5000
                        ) {
                            UserInfoLoader(this@WelcomeViewModel)
                        }

                        if (userInfor == null) {
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    userInforUiState = it.userInforUiState?.copy(
                                        hasError = true
                                    )
                                )
                            }
                        }
                        // Cleared only after the outcome has been handled, which lets the next
                        // GetUserInfor through.
                        userInfoLoading = false
                    }
                }
            }

            UiEvent.CheckTokenBoxReset -> {
                launchFetch {
                    mutableUiState.update {
                        UiState(
                            isLoading = true,
                            checkTokenBoxResetUiState = CheckTokenBoxResetUiState()
                        )
                    }
                    // Success stores the returned Login in checkTokenBoxResetUiState; Error sets
                    // hasError.
                    when (val result = checkTokenResetBoxUseCase()) {

                        is Result.Error -> {
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    checkTokenBoxResetUiState = it.checkTokenBoxResetUiState?.copy(
                                        hasError = true
                                    )
                                )
                            }
                        }

                        is Result.Success -> {
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    checkTokenBoxResetUiState = it.checkTokenBoxResetUiState?.copy(
                                        login = result.data
                                    )
                                )
                            }
                        }
                    }
                }
            }

            UiEvent.GetConfig -> {
                // Runs in its own scope on Dispatchers.IO rather than viewModelScope, so leaving
                // the screen does not cancel it, and it never writes uiState.
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
                    when (val result = utilsUseCase.getConfigUseCase()) {
                        // Any result other than Success still runs the blacklist uninstall and
                        // then stops. The config message, integrity, audio icon and MQTT steps all
                        // need a successful config.
                        !is Result.Success -> {
                            blacklistAppHandler.uninstallBlacklistedApps(this)
                            return@launch
                        }

                        is Result.Success -> {
                            // The config message is fetched only when the link is non-null and
                            // non-empty; its result is not kept here.
                            result.data?.configMessage?.link?.let {
                                if (it.isNotEmpty()) {
                                    utilsUseCase.getConfigMessageUseCase(it)
                                }
                            }
                            // Integrity setup needs both conditions: a Tv platform and the stored
                            // preference turned on.
                            if (platform is Tv && sharedPreferences.configEnableIntegrity()) {
                                integrityProxy.init()
                            }
                            // Builds pattern-to-thumb pairs from replaceAudioNames. let runs even
                            // when the chain is null, and orEmpty then turns null into an empty
                            // list, so the handler is called on every successful config, with an
                            // empty list when the config has no audio names.
                            result.data?.replaceAudioNames?.map { replaceAudioIconName ->
                                replaceAudioIconName.patternReplaceThumb to replaceAudioIconName.thumb
                            }.let {
                                AudioIconNameHandler.updatePatternReplaceIconAudios(it.orEmpty())
                            }
                            // Checking isConnected first stops a repeated GetConfig from starting
                            // another connection flow while one is open.
                            if (!mqttFacade.isConnected()) {
                                mqttFacade.handleConnectMqttFlow()
                            }
                            // Runs last on the success path, after the other config steps, just as
                            // it does on the failure path.
                            blacklistAppHandler.uninstallBlacklistedApps(this)
                        }
                    }
                }
            }

            UiEvent.GetUserPackage -> {
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
                    // Every outcome writes the same ads user type to both sharedPreferences and
                    // adsInfor, so the stored and in-memory values agree. Error and UserError both
                    // count as Free.
                    when (val result = packageUserUseCase.invoke()) {
                        is Result.Error,
                        is Result.UserError -> {
                            sharedPreferences.saveUserTypeAds("Free")
                            adsInfor.updateUserTypeAds("Free")
                        }

                        is Result.Success -> {
                            // Vip needs at least one plan with planType dis-ads and leftDate above
                            // zero. For example, plans [dis-ads with 0 days, dis-ads with 3 days]
                            // give Vip, while an empty list or only expired dis-ads plans give
                            // Free. The loop checks every plan and does not stop at the first
                            // match.
                            var isHasDisAds = false
                            result.data.forEach { user ->
                                if (user.planType == "dis-ads"
                                    && user.leftDate > 0
                                ) {
                                    isHasDisAds = true
                                }
                            }
                            val userTypeAds =
                                if (isHasDisAds) "Vip" else "Free"
                            sharedPreferences.saveUserTypeAds(userTypeAds)
                            adsInfor.updateUserTypeAds(userTypeAds)
                        }
                    }
                }
            }

            is UiEvent.GetConfigQualityChannel -> {
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
                    // The returned value is not used here.
                    utilsUseCase.getConfigQualityChannel()
                }
            }

            is UiEvent.GetNotification -> {
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
                    // skip and limit are passed straight through; the result is not stored in
                    // uiState.
                    getNotificationUseCase.invoke(
                        skip = uiEvent.skip,
                        limit = uiEvent.limit
                    )
                }
            }

            is UiEvent.GetTipsGuideInfo -> {
                launchFetch {
                    mutableUiState.update {
                        UiState(
                            isLoading = true,
                            getTipsGuideUiState = GetTipsGuideUiState()
                        )
                    }
                    // Same replace-then-fill pattern: tipsGuide on Success, hasError on Error.
                    when (val result = utilsUseCase.tipsGuideUseCase.invoke()) {

                        is Result.Error -> {
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    getTipsGuideUiState = it.getTipsGuideUiState?.copy(
                                        hasError = true
                                    )
                                )
                            }
                        }

                        is Result.Success -> {
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    getTipsGuideUiState = it.getTipsGuideUiState?.copy(
                                        tipsGuide = result.data
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.GetEventTrigger -> {
                launchFetch {
                    mutableUiState.update {
                        UiState(
                            isLoading = true,
                            eventTriggerUiState = EventTriggerUiState()
                        )
                    }
                    // Only the events list is kept. A null result.data gives a null
                    // eventTriggerData rather than the default empty list.
                    when (val result =
                        eventTriggerUseCase.getEventTriggerDataUseCase.invoke()) {
                        is Result.Error -> {
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    eventTriggerUiState = it.eventTriggerUiState?.copy(hasError = true)
                                )
                            }
                        }

                        is Result.Success -> {
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    eventTriggerUiState = it.eventTriggerUiState?.copy(
                                        eventTriggerData = result.data?.events
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.GetSurveyDetail -> {
                launchFetch {
                    mutableUiState.update {
                        UiState(
                            isLoading = true,
                            getSurveyDetailUiState = GetSurveyDetailUiState()
                        )
                    }
                    // Arguments go in the order type, surveyId, eventId, which differs from the
                    // field order of GetSurveyDetail.
                    when (val result = eventTriggerUseCase.getSurveyDetailUseCase.invoke(
                        uiEvent.type,
                        uiEvent.surveyId,
                        uiEvent.eventId
                    ) ) {
                        is Result.Error -> {
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    getSurveyDetailUiState = it.getSurveyDetailUiState?.copy(hasError = true)
                                )
                            }
                        }

                        is Result.Success -> {
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    getSurveyDetailUiState = it.getSurveyDetailUiState?.copy(
                                        surveyDetail = result.data
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.SubmitSurvey -> {
                // The answers come from the event, not from surveyAnswers; a caller can pass
                // listAnswer to send what saveAnswer collected. The result is not stored.
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
                    eventTriggerUseCase.submitSurveyUseCase.invoke(
                        uiEvent.type,
                        uiEvent.surveyId,
                        uiEvent.eventId,
                        uiEvent.listAnswer
                    )
                }
            }

            is UiEvent.SaveEventTriggerHistory -> {
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
                    // Runs detached on Dispatchers.IO; its return value is not read.
                    eventTriggerUseCase.saveEventTriggerHistoryUseCase.invoke(
                        uiEvent.eventId,
                        uiEvent.history
                    )
                }
            }

            is UiEvent.SaveEventTriggerFinish -> {
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
                    // Runs detached on Dispatchers.IO like the history save; its return value is
                    // not read.
                    eventTriggerUseCase.saveEventToFinishUseCase.invoke(
                        uiEvent.eventId
                    )
                }
            }
        }
    }

    // Prevents overlapping user info requests.
    private var userInfoLoading = false

    /**
     * Each sub-state pairs hasError with its payload. Both start empty, and onUiEvent sets exactly
     * one of them once the matching request finishes with Error or Success.
     */
    data class AppVersionUiState(
        val hasError: Boolean = false,
        val appVersion: AppVersion? = null
    )

    data class MarketingPlanUiState(
        val hasError: Boolean = false,
        val marketingPlan: MarketingPlan? = null
    )

    data class ActiveMarketingPlanUiState(
        val hasError: Boolean = false,
        val activeMarketingPlan: com.valrato.modules.domain.model.util.ActiveMarketingPlan? = null
    )

    /**
     * Defaults to an empty list rather than null, so a state that is still loading reads as "no
     * landing pages".
     */
    data class LandingPageUiState(
        val hasError: Boolean = false,
        val landingPages: List<LandingPage>? = emptyList()
    )

    data class UserInforUiState(
        val hasError: Boolean = false,
        val userInfor: UserInfor? = null
    )

    data class CheckTokenBoxResetUiState(
        val hasError: Boolean = false,
        val login: Login? = null
    )

    data class ConfigUiState(
        val hasError: Boolean = false,
        val config: Config? = null
    )

    data class GetTipsGuideUiState(
        val hasError: Boolean = false,
        val tipsGuide: TipsGuide? = null
    )

    /**
     * Holds only the events list taken from EventTriggerData. It defaults to an empty list while
     * loading.
     */
    data class EventTriggerUiState(
        val hasError: Boolean = false,
        val eventTriggerData: List<EventTriggerData.Event>? = emptyList()
    )

    data class GetSurveyDetailUiState(
        val hasError: Boolean = false,
        val surveyDetail: SurveyDetail? = null,
    )

    data class SubmitSurveyUiState(
        val hasError: Boolean = false,
        val result: SurveySubmitResult? = null
    )

    /**
     * Events accepted by onUiEvent. Objects carry no arguments, and data classes carry request
     * parameters. The survey and event ids default to empty strings, so an id left out is sent as
     * an empty string.
     */
    sealed interface UiEvent {
        object GetAppVersion : UiEvent
        data class GetMarketingPlan(
            val plan: String,
            val deviceModel: String,
            val manufacturer: String,
            val product: String,
            val brand: String
        ) : UiEvent

        data class ActiveMarketingPlan(
            val deviceModel: String,
            val planType: String,
            val manufacturer: String,
            val product: String,
            val brand: String
        ) : UiEvent


        object GetLandingPage : UiEvent
        object GetUserInfor : UiEvent
        data class GetNotification(
            val skip: Int,
            val limit: Int
        ) : UiEvent

        object CheckTokenBoxReset : UiEvent
        object GetConfig : UiEvent
        object GetUserPackage : UiEvent
        object GetConfigQualityChannel : UiEvent
        object GetTipsGuideInfo : UiEvent
        object GetEventTrigger : UiEvent

        /**
         * The empty-string defaults match what surveyId(), eventId() and type() return when
         * nothing was saved.
         */
        data class GetSurveyDetail(
            val surveyId: String = "",
            val eventId: String = "",
            val type: String = ""
        ) : UiEvent

        /**
         * listAnswer has no default, so every submit must supply the answers explicitly.
         */
        data class SubmitSurvey(
            val surveyId: String = "",
            val eventId: String = "",
            val type: String = "",
            val listAnswer: List<SurveySubmitAnswers>
        ) : UiEvent

        /**
         * onUiEvent forwards eventId and history to saveEventTriggerHistoryUseCase.
         */
        data class SaveEventTriggerHistory(
            val id: String = "",
            val eventId: String = "",
            val history: Long
        ) : UiEvent

        data class SaveEventTriggerFinish(
            val eventId: String = "",
        ) : UiEvent
    }

    /**
     * Launches the block in viewModelScope, so it runs on that scope's main dispatcher and is
     * cancelled when the ViewModel is cleared. Nothing de-duplicates calls, so two calls run their
     * blocks at the same time.
     */
    private fun launchFetch(block: suspend () -> Unit) {
        viewModelScope.launch {
            block()
        }
    }
}
