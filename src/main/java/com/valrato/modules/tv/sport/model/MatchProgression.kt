/*
 * Models the rows of a match progression: a MatchProgression row holds paired text fields for two
 * players, and the nested Header row holds only a name; both extend BaseMatchProgression, and
 * isLastItem stays mutable.
 */
package com.valrato.modules.tv.sport.model

data class MatchProgression(
    override val id: String = "",
    override val time: String = "",
    val header: String = "",
    val playerType: String = "",
    val playerOneTitle: String = "",
    val playerOneTitleSub: String = "",
    val playerOneSub: String = "",
    val playerOneAction: String = "",
    val playerTwoTitle: String = "",
    val playerTwoTitleSub: String = "",
    val playerTwoSub: String = "",
    val playerTwoAction: String = "",
    override var isLastItem: Boolean = false
) : BaseMatchProgression() {

    /**
     * Header declares no time field of its own, unlike the outer row.
     */
    data class Header(
        override val id: String = "",
        val name: String = "",
        override var isLastItem: Boolean = false
    ) : BaseMatchProgression()
}
