/*
 * Holds one match between two sides as plain text fields, plus a goal list per side; since every
 * field has a default, a Match can be built with no arguments.
 */
package com.valrato.modules.tv.sport.model

data class Match(
    val teamOne: String = "",
    val teamOneShort: String = "",
    val teamOneLogo: String = "",
    val teamOneCoach: String = "",
    val teamOneColor: String = "",
    val matchResult: String = "",
    val matchState: String = "",
    val teamTwo: String = "",
    val teamTwoShort: String = "",
    val teamTwoLogo: String = "",
    val teamTwoCoach: String = "",
    val teamTwoColor: String = "",
    val teamOneGoals: List<TeamGoal> = emptyList(),
    val teamTwoGoals: List<TeamGoal> = emptyList()
) {
    /**
     * Both name and minutes are strings, so a minute is stored as text rather than as a number.
     */
    data class TeamGoal(
        val name: String = "",
        val minutes: String = ""
    )
}
