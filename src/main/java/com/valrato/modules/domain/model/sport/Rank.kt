package com.valrato.modules.domain.model.sport

/**
 * Every field has a default, so a Rank can be built from its type alone; type defaults to CONTENT.
 */
data class Rank(
    val id: String = "",
    val roundId: String = "",
    val group: Group = Group(),
    val seasonId: String = "",
    val position: Int = 0,
    val amountMatchToPlay: Int = 0,
    val point: Int = 0,
    val goal: Int = 0,
    val team: Team = Team(),
    val leagueSeason: String = "",
    val win: Int = 0,
    val draw: Int = 0,
    val lost: Int = 0,
    val type: Type = Type.CONTENT
) {
    enum class Type {
        TITLE,
        HEADER,
        CONTENT,
        CONTENT_FOOTER,
        DECORATION_SPACE,
        EMPTY_DATA
    }
}
