/*
 * Line-up row types: a player row plus nested Header and Coach variants, all subclasses of the
 * sealed BaseLineUp.
 */
package com.valrato.modules.tv.sport.model

/**
 * Only id and name reach the base constructor; isLastItem is overridden, so reads see this class's
 * value, not the base default.
 */
data class LineUp(
    override val id: String = "",
    val number: String = "",
    override val name: String = "",
    val action: String = "",
    val des: String = "",
    override var isLastItem: Boolean = false
) : BaseLineUp(id, name) {
    data class Header(
        override val id: String = "",
        override val name: String = "",
        override var isLastItem: Boolean = false
    ) : BaseLineUp(id, name)

    data class Coach(
        override val id: String = "",
        override val name: String = "",
        val coach: String = "",
        override var isLastItem: Boolean = false
    ) : BaseLineUp(id, name)
}
