/*
 * Immutable group record holding nullable match and rank lists, each paired with its own load-more
 * flag, plus title strings and a Type tag.
 */
package com.valrato.modules.domain.model.sport

data class SportGroup(
    val generalId: String = "",
    val generalType: String = "",
    val generalTitle: String = "",

    val name: String = "",
    val rightName: String = "",
    val rightLogo: String = "",
    val matchesHasLoadMore: Boolean = false,
    val matches: List<SportScheduleOrResult>? = emptyList(),
    val ranksHasLoadMore: Boolean = false,
    val ranks: List<Rank>? = emptyList(),

    val maxItemInGroup: Int = 0,
    val type: Type = Type.SCHEDULE,
    val blockName: String = ""
) {
    /**
     * Three possible tags for a group; the type field defaults to SCHEDULE when none is given.
     */
    enum class Type { SCHEDULE, RESULT, RANK }
}
