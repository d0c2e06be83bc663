/*
 * Holds the UI state for a sports screen that shows a season's upcoming schedule or finished
 * results, its ranking tables, and one group from a sport detail page. The screen sends a UiEvent
 * to onUiEvent, which launches a coroutine in viewModelScope. That coroutine first replaces the
 * whole UiState with a loading entry for just that section, then calls the matching use case, and
 * then copies the reshaped data or the error into that same section. Navigation arguments are
 * written into SavedStateHandle by the save overloads and read back through the accessors, which
 * fall back to an empty string, false or 0 when a key is missing. uiState stays null until the
 * first event or reset.
 */
package com.valrato.modules.tv.features.sport

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.sport.Rank
import com.valrato.modules.domain.model.sport.SportGroup
import com.valrato.modules.domain.model.sport.SportScheduleOrResult
import com.valrato.modules.domain.usecase.UtilsUseCase
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built by Hilt; ioDispatcher runs the schedule and result regrouping, and sharedPreferences only
 * supplies the page size for detail requests.
 */
@HiltViewModel
class SportViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val utilsUseCase: UtilsUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences,
) : ViewModel() {

    /**
     * Null until the first event or reset. Once an event starts, only that event's section is
     * non-null, because the other sections are cleared.
     */
    private val mutableUiState = MutableStateFlow<UiState?>(null)
    val uiState: StateFlow<UiState?> = mutableUiState.asStateFlow()

    /**
     * Runs each event branch in viewModelScope, so the work is cancelled when the ViewModel is
     * cleared; the wrapper adds no exception handling around block.
     */
    private fun launch(block: suspend () -> Unit) {
        this.viewModelScope.launch {
            block()
        }
    }

    /**
     * Returns the blockType stored by save(SportTournamentFragmentArgs), or an empty string when
     * nothing was saved under that key.
     */
    fun blockType(): String = savedStateHandle["blockType"] ?: ""

    val customData: String
        get() = savedStateHandle["customData"] ?: ""

    val pageId: String
        get() = savedStateHandle["pageId"] ?: ""

    /**
     * After save(SportDetailNavigationFragmentArgs) this returns that args' pageId, because that
     * overload stores pageId under the id key.
     */
    fun id(): String = savedStateHandle["id"] ?: ""

    val isRankGroup: Boolean
        get() = savedStateHandle["isRankGroup"] ?: false

    fun selectedFocus(): Int = savedStateHandle["selectedFocus"] ?: 0

    fun title(): String = savedStateHandle["title"] ?: ""

    fun type(): String = savedStateHandle["type"] ?: ""

    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.GetSportScheduleOrResult -> launch {
                // Replaces the whole state, not just this section, so any rank or detail data
                // shown before is dropped while loading; later updates copy into this section
                // through it?.copy.
                mutableUiState.update {
                    UiState(
                        sportScheduleOrResultUiState = SportScheduleOrResultUiState(
                            isLoading = true
                        )
                    )
                }

                // Suspends on viewModelScope's main dispatcher until the use case returns Success
                // or Error.
                when (val result =
                    utilsUseCase.getSportScheduleOrResultUseCase.invoke(uiEvent.seasonId)) {
                    is Result.Success -> {
                        // The filtering, sorting and grouping below run on ioDispatcher; each
                        // branch then switches back to Dispatchers.Main for the state update.
                        withContext(ioDispatcher) {
                            val listData = result.data
                            val listResult = mutableListOf<SportScheduleOrResult>()
                            // isSchedule picks one of two layouts. Unfinished matches (isFinish ==
                            // 0) are sorted ascending by start time into schedules; finished ones
                            // (isFinish == 1) are sorted descending into results. Items with any
                            // other isFinish value appear in neither.
                            if (uiEvent.isSchedule) {
                                // Upcoming matches, grouped by day
                                listData.filter { it.isFinish == 0 }
                                    .sortedBy { it.startDate.mills }.groupBy {
                                        (if (it.startDate.dayOfWeek == "CN") "Chủ nhật" else "Thứ ${it.startDate.dayOfWeek}") + "${" - Ngày "}${it.startDate.day}/${it.startDate.month}/${it.startDate.year}"
                                    }.forEach { (t, u) ->
                                        listResult.add(
                                            SportScheduleOrResult(
                                                type = SportScheduleOrResult.Type.HEADER,
                                                startDateTitle = t
                                            )
                                        )

                                        // groupBy keeps the first-seen order of keys, so after the
                                        // sort the day headers come out in chronological order.
                                        // Within a group the last match gets
                                        // SCHEDULE_CONTENT_FOOTER and the rest SCHEDULE_CONTENT.
                                        // For example, a day with 3 matches yields HEADER,
                                        // CONTENT, CONTENT, FOOTER, DECORATION_SPACE, while a
                                        // one-match day gets only the footer type.
                                        u.forEachIndexed { index: Int, sportScheduleOrResult: SportScheduleOrResult ->
                                            if (index == u.size - 1) {
                                                listResult.add(
                                                    sportScheduleOrResult.copy(
                                                        type = SportScheduleOrResult.Type.SCHEDULE_CONTENT_FOOTER
                                                    )
                                                )
                                            } else {
                                                listResult.add(
                                                    sportScheduleOrResult.copy(
                                                        type = SportScheduleOrResult.Type.SCHEDULE_CONTENT
                                                    )
                                                )
                                            }
                                        }

                                        // A spacer row closes every group, including the last one,
                                        // so a non-empty list always ends with DECORATION_SPACE.
                                        listResult.add(
                                            SportScheduleOrResult(
                                                type = SportScheduleOrResult.Type.DECORATION_SPACE
                                            )
                                        )
                                    }
                                // Only schedules is set here; results keeps its value in this
                                // section, which is null after the loading update above. If reset
                                // ran in the meantime, the section is null and the list is not
                                // stored.
                                withContext(Dispatchers.Main) {
                                    mutableUiState.update {
                                        it?.copy(
                                            sportScheduleOrResultUiState = it.sportScheduleOrResultUiState?.copy(
                                                isLoading = false, schedules = listResult
                                            )
                                        )
                                    }
                                }
                            } else {
                                // Finished matches, newest first, grouped by round or by day
                                listData.filter { it.isFinish == 1 }
                                    .sortedByDescending { it.startDate.mills }.groupBy {
                                        // Round matches are grouped under a label built from
                                        // roundId, and other matches under the same day label used
                                        // for schedules. Because sorting happens before grouping,
                                        // a round's header appears where its newest match is first
                                        // seen, so round groups and day groups can interleave.
                                        if (it.isRound) {
                                            "${"Vòng"} ${it.roundId}"
                                        } else {
                                            (if (it.startDate.dayOfWeek == "CN") "Chủ nhật" else "Thứ ${it.startDate.dayOfWeek}") + "${" - Ngày "}${it.startDate.day}/${it.startDate.month}/${it.startDate.year}"
                                        }
                                    }.forEach { (title, group) ->
                                        listResult.add(
                                            SportScheduleOrResult(
                                                type = SportScheduleOrResult.Type.HEADER,
                                                startDateTitle = title
                                            )
                                        )

                                        // Same layout as the schedule branch, but with
                                        // RESULT_CONTENT and RESULT_CONTENT_FOOTER, so result rows
                                        // are typed apart from schedule rows.
                                        group.forEachIndexed { index: Int, result: SportScheduleOrResult ->
                                            if (index == group.size - 1) {
                                                listResult.add(
                                                    result.copy(
                                                        type = SportScheduleOrResult.Type.RESULT_CONTENT_FOOTER
                                                    )
                                                )
                                            } else {
                                                listResult.add(
                                                    result.copy(
                                                        type = SportScheduleOrResult.Type.RESULT_CONTENT
                                                    )
                                                )
                                            }
                                        }

                                        listResult.add(
                                            SportScheduleOrResult(
                                                type = SportScheduleOrResult.Type.DECORATION_SPACE
                                            )
                                        )
                                    }

                                // Writes into results only and leaves schedules untouched.
                                withContext(Dispatchers.Main) {
                                    mutableUiState.update {
                                        it?.copy(
                                            sportScheduleOrResultUiState = it.sportScheduleOrResultUiState?.copy(
                                                isLoading = false, results = listResult
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                    is Result.Error -> {
                        // Runs on the viewModelScope dispatcher; it clears loading, stores the
                        // message and sets hasError, while the lists stay as the loading update
                        // left them.
                        mutableUiState.update {
                            it?.copy(
                                sportScheduleOrResultUiState = it.sportScheduleOrResultUiState?.copy(
                                    isLoading = false,
                                    message = result.message,
                                    hasError = true
                                )
                            )
                        }
                    }
                }
            }

            is UiEvent.GetSportRank -> launch {
                // As with schedules, starting a rank load replaces the whole UiState, dropping any
                // other section.
                mutableUiState.update {
                    UiState(
                        sportRankUiState = SportRankUiState(
                            isLoading = true
                        )
                    )
                }

                // isRankGroup chooses the use case, and both results are handled as lists of Rank
                // in the Success branch below.
                when (val result = if (!uiEvent.isRankGroup) {
                    utilsUseCase.getSportRankUseCase.invoke(uiEvent.seasonId)
                } else {
                    utilsUseCase.getSportRankGroupUseCase.invoke(uiEvent.seasonId)
                }) {
                    is Result.Success -> {
                        // Built on the calling dispatcher, unlike the schedule and result lists.
                        val listRank = mutableListOf<Rank>()
                        if (uiEvent.isRankGroup) {
                            // One title and header per round, last row of each round marked as footer
                            result.data.groupBy { it.group.roundName }.forEach { (roundName, rank) ->
                                listRank.add(
                                    Rank(type = Rank.Type.TITLE, groupName = roundName)
                                )
                                // For each round, a HEADER row is inserted before the first row,
                                // and only the last row is retyped CONTENT_FOOTER; the other rows
                                // keep the type they came with. For example, a round of 3 teams
                                // gives TITLE, HEADER, row1, row2, row3 as CONTENT_FOOTER. A round
                                // with one row takes the index == 0 branch, so that row keeps its
                                // own type.
                                rank.forEachIndexed { index, linkedTreeMap ->
                                    if (index == 0) {
                                        listRank.add(
                                            Rank(type = Rank.Type.HEADER)
                                        )
                                        listRank.add(linkedTreeMap)
                                    } else if (index == rank.size - 1) {
                                        listRank.add(
                                            linkedTreeMap.copy(
                                                type = Rank.Type.CONTENT_FOOTER
                                            )
                                        )
                                    } else {
                                        listRank.add(linkedTreeMap)
                                    }
                                }
                            }
                        } else {
                            // Builds a flat table: one TITLE from the first row's leagueSeason,
                            // one HEADER, then every row with the last one retyped CONTENT_FOOTER,
                            // so 20 rows give 22 entries. An empty list produces no TITLE or
                            // HEADER, and a single row is not retyped.
                            result.data.forEachIndexed { index, linkedTreeMap ->
                                if (index == 0) {
                                    listRank.add(
                                        Rank(
                                            type = Rank.Type.TITLE,
                                            groupName = linkedTreeMap.leagueSeason
                                        )
                                    )
                                    listRank.add(
                                        Rank(
                                            type = Rank.Type.HEADER
                                        )
                                    )
                                    listRank.add(linkedTreeMap)
                                } else if (index == result.data.size - 1) {
                                    listRank.add(
                                        linkedTreeMap.copy(
                                            type = Rank.Type.CONTENT_FOOTER
                                        )
                                    )
                                } else {
                                    listRank.add(linkedTreeMap)
                                }
                            }
                        }

                        // data is replaced in full on every success.
                        mutableUiState.update {
                            it?.copy(
                                sportRankUiState = it.sportRankUiState?.copy(
                                    isLoading = false, data = listRank
                                )
                            )
                        }
                    }

                    is Result.Error -> {
                        // Clears loading and records the message with hasError; data keeps the
                        // null it received from the loading update.
                        mutableUiState.update {
                            it?.copy(
                                sportRankUiState = it.sportRankUiState?.copy(
                                    isLoading = false,
                                    message = result.message,
                                    hasError = true
                                )
                            )
                        }
                    }
                }
            }

            is UiEvent.GetSportDetail -> launch {
                // Replaces the whole UiState with only a loading detail section.
                mutableUiState.update {
                    UiState(
                        sportDetailUiState = SportDetailUiState(
                            isLoading = true
                        )
                    )
                }
                // Arguments are passed by position: the fifth is the fixed string "1", and the
                // sixth is the configured items-per-page count as text, read at call time.
                when (val result = utilsUseCase.getSportDetailUseCase.invoke(
                    uiEvent.type,
                    uiEvent.id,
                    uiEvent.blockType,
                    uiEvent.customData,
                    "1",
                    sharedPreferences.configAmountItemPerPage().toString(),
                    uiEvent.pageId
                )) {
                    is Result.Success -> {
                        // Keeps only the first returned group whose type equals sportGroupType. If
                        // none matches, data becomes null while loading is cleared, and no error
                        // is flagged. type is recorded on both the success and the error path.
                        mutableUiState.update {
                            it?.copy(
                                sportDetailUiState = it.sportDetailUiState?.copy(
                                    isLoading = false, data = result.data.firstOrNull { group ->
                                        group.type == uiEvent.sportGroupType
                                    }, type = uiEvent.sportGroupType
                                )
                            )
                        }
                    }

                    is Result.Error -> {
                        mutableUiState.update {
                            it?.copy(
                                sportDetailUiState = it.sportDetailUiState?.copy(
                                    isLoading = false,
                                    message = result.message,
                                    hasError = true,
                                    type = uiEvent.sportGroupType
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets an empty UiState with all sections null, which differs from the initial null. A request
     * still running then finds its section null, and its it?.copy leaves the state as it is.
     */
    fun reset() {
        mutableUiState.update { UiState() }
    }

    /**
     * Stores every tournament argument so that the accessors can read them back, including after
     * the process is recreated.
     */
    fun save(args: SportTournamentFragmentArgs) {
        savedStateHandle["id"] = args.id
        savedStateHandle["title"] = args.title
        savedStateHandle["isRankGroup"] = args.isRankGroup
        savedStateHandle["type"] = args.type
        savedStateHandle["blockType"] = args.blockType
        savedStateHandle["selectedFocus"] = args.selectedFocus
        savedStateHandle["customData"] = args.customData
        savedStateHandle["pageId"] = args.pageId
    }

    /**
     * Writes only id (taken from pageId) and title; the other keys keep their earlier values or
     * stay unset.
     */
    fun save(args: SportDetailNavigationFragmentArgs) {
        savedStateHandle["id"] = args.pageId
        savedStateHandle["title"] = args.title
    }

    /**
     * Each section is null until its own event starts.
     */
    data class UiState(
        val sportScheduleOrResultUiState: SportScheduleOrResultUiState? = null,
        val sportRankUiState: SportRankUiState? = null,
        val sportDetailUiState: SportDetailUiState? = null
    )

    /**
     * schedules and results are separate fields; isSchedule decides which one a request fills.
     */
    data class SportScheduleOrResultUiState(
        val isLoading: Boolean = false,
        val message: String = "",
        val hasError: Boolean = false,
        val schedules: List<SportScheduleOrResult>? = null,
        val results: List<SportScheduleOrResult>? = null
    )

    /**
     * data holds the flattened table with TITLE, HEADER and CONTENT_FOOTER rows mixed in.
     */
    data class SportRankUiState(
        val isLoading: Boolean = false,
        val message: String = "",
        val hasError: Boolean = false,
        val data: List<Rank>? = null
    )

    /**
     * type is set on both success and error, even when data is null.
     */
    data class SportDetailUiState(
        val isLoading: Boolean = false,
        val message: String = "",
        val hasError: Boolean = false,
        val data: SportGroup? = null,
        val type: SportGroup.Type? = null
    )

    /**
     * Each event maps to one branch of onUiEvent; by default these events ask for the schedule and
     * the flat rank table.
     */
    sealed interface UiEvent {
        data class GetSportScheduleOrResult(val seasonId: String, val isSchedule: Boolean = true) :
            UiEvent

        data class GetSportRank(val seasonId: String, val isRankGroup: Boolean = false) :
            UiEvent

        /**
         * sportGroupType is not passed to the use case; it only picks which returned group is
         * kept.
         */
        data class GetSportDetail(
            val type: String,
            val id: String,
            val blockType: String,
            val sportGroupType: SportGroup.Type,
            val customData: String,
            val pageId: String
        ) : UiEvent
    }
}
