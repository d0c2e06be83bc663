/*
 * Models the rows of a live-score list as either a header or a match, and each row carries an id
 * and a mutable last-item flag.
 */
package com.valrato.modules.tv.sport.model

/**
 * Both subclasses call LiveScore() and override id and isLastItem, so these constructor defaults
 * never reach them.
 */
abstract class LiveScore(
    open val id:String = "",
    open var isLastItem:Boolean = false
) {
    data class Header(
        override val id: String  = "",
        val thumb: String  = "",
        val title: String  = "",
        val des: String  = "",
        override var isLastItem: Boolean = false
    ) : LiveScore()

    /**
     * Teams, results and time are held as plain strings, so scores stay text.
     */
    data class Match(
        override val id:String = "",
        val time:String = "",
        val teamOneName:String = "",
        val teamOneLogo:String = "",
        val teamOneResult:String = "",
        val teamTwoName:String = "",
        val teamTwoLogo:String = "",
        val teamTwoResult:String = "",
        val eventId:String = "",
        val eventType:String = "",
        override var isLastItem: Boolean = false
    ) : LiveScore()
}
