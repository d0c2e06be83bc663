package com.valrato.modules.domain.model.sport

/**
 * Every field has a default, so an instance can be built from only the fields a caller knows.
 * Omitting type yields SCHEDULE_CONTENT, and isFinish and isLive are Int values that start at 0.
 */
data class SportScheduleOrResult(
    val id: String = "",
    val name: String = "",
    val rightName: String = "",
    val rightLogo: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val isFinish: Int = 0,
    val scoreTeamOne: Int = 0,
    val scoreTeamTwo: Int = 0,
    val matchDate: String = "",
    val matchType: String = "",
    val timeOrRound: String = "",
    val isLive: Int = 0,
    val penaltyScoreTeamOne: Int = 0,
    val penaltyScoreTeamTwo: Int = 0,
    val channel: Channel = Channel(),
    val round: Round = Round(),
    val teamOne: Team = Team(),
    val teamTwo: Team = Team(),
    val startDate: Date = Date(),
    val endDate: Date = Date(),
    val type: Type = Type.SCHEDULE_CONTENT,
    val roundId: String = "",
    val isRound: Boolean = false,
    val channelId: String = "",
    val highlightId: String = "",
    val typeHighlight: String = "",
    val iconImageLive: String = ""
) {
    /**
     * Adding or reordering constants changes each constant's ordinal.
     */
    enum class Type {
        HEADER,
        SCHEDULE_CONTENT,
        SCHEDULE_CONTENT_FOOTER,
        RESULT_CONTENT,
        RESULT_CONTENT_FOOTER,
        DECORATION_SPACE,
        BLOCK_ITEM_SCHEDULE_CONTENT,
        BLOCK_ITEM_RESULT_CONTENT,
        DECORATION_MORE,
        EMPTY_DATA
    }
}
