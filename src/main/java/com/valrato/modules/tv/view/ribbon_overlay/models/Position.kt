/*
 * Names the eight poster positions where an overlay can sit, each tied to a two-letter code. The
 * codes turn a text value into a position, and the boolean properties let layout code ask which
 * edge or axis a position uses instead of matching every object. There is no centre-centre
 * position.
 */
package com.valrato.modules.tv.view.ribbon_overlay.models

sealed class Position(val value: String) {
    object TopLeft: Position("TL")
    object TopCenter: Position("TC")
    object TopRight: Position("TR")
    object MiddleLeft: Position("ML")
    object MiddleRight: Position("MR")
    object BottomLeft: Position("BL")
    object BottomCenter: Position("BC")
    object BottomRight: Position("BR")

    override fun toString() = value

    companion object {
        /**
         * The match is exact and case-sensitive, so "BC" gives BottomCenter while "bc", an unknown
         * code or null gives null.
         */
        fun fromString(string: String?) = when(string) {
            TopLeft.value -> TopLeft
            TopCenter.value -> TopCenter
            TopRight.value -> TopRight
            MiddleLeft.value -> MiddleLeft
            MiddleRight.value -> MiddleRight
            BottomLeft.value -> BottomLeft
            BottomCenter.value -> BottomCenter
            BottomRight.value -> BottomRight
            else -> null
        }
    }

    /**
     * Each position is exactly one of top, bottom or middle; MiddleLeft and MiddleRight are
     * neither top nor bottom.
     */
    val isTop get() = this is TopLeft || this is TopCenter || this is TopRight
    val isBottom get() = this is BottomLeft || this is BottomCenter || this is BottomRight
    /**
     * True only for TopCenter and BottomCenter, the two positions that are neither left nor right.
     */
    val isCenterHorizontal get() = this is TopCenter || this is BottomCenter
    val isCenterVertical get() = this is MiddleLeft || this is MiddleRight
    val isLeft get() = this is TopLeft || this is MiddleLeft || this is BottomLeft
    val isRight get() = this is TopRight || this is MiddleRight || this is BottomRight
}
