/*
 * Supplies a fixed default list of channel menu entries and converts domain Group and ScheduleDay
 * lists into the menu and schedule-date models.
 */
@file:JvmName("ChannelMenuKt")

package com.valrato.modules.tv.live.model

import com.valrato.modules.domain.model.tv.Group
import com.valrato.modules.domain.model.tv.ScheduleDay
import com.valrato.modules.domain.model.tv.TvScheduleDate
import com.valrato.modules.tv.R

/**
 * All six entries keep the defaults Type.All and State.Collapse, and "kplus" reuses the suggestion
 * icon.
 */
val channelMenus = listOf(
    ChannelMenu(
        id = "suggestion",
        name = "Kênh gợi ý",
        iconId = R.drawable.channel_menu_icon_suggestion
    ),
    ChannelMenu(
        id = "all",
        name = "Tất cả kênh",
        iconId = R.drawable.channel_menu_icon_all
    ),
    ChannelMenu(
        id = "local",
        name = "Kênh địa phương",
        iconId = R.drawable.channel_menu_icon_local
    ),
    ChannelMenu(
        id = "nation",
        name = "Kênh quốc tế",
        iconId = R.drawable.channel_menu_icon_nation
    ),
    ChannelMenu(
        id = "kplus",
        name = "Kênh K+",
        iconId = R.drawable.channel_menu_icon_suggestion
    ),
    ChannelMenu(
        id = "schedule",
        name = "Lịch phát sóng",
        iconId = R.drawable.channel_menu_icon_schedule
    )
)

/**
 * iconId stays at -1, so these entries carry only iconUrl. Unknown type strings become Normal, and
 * Default is never produced here. focus is true only for the exact string "1", so "true" or null
 * give false.
 */
fun List<Group>.convertToChannelMenu(): List<ChannelMenu> {
    return map {
        ChannelMenu(
            id = it.id,
            name = it.name,
            iconUrl = it.icon,
            type = when (it.type) {
                "recommend" -> ChannelMenu.Type.Recommendation
                "all" -> ChannelMenu.Type.All
                "schedule" -> ChannelMenu.Type.Schedule
                else -> ChannelMenu.Type.Normal
            },
            focus = it.focus == "1"
        )
    }
}

/**
 * Arguments are positional, so their order must match TvScheduleDate's constructor; label is
 * passed as both of the first two.
 */
fun List<ScheduleDay>.convertToScheduleDate(): List<TvScheduleDate> {
    return map {
        TvScheduleDate(
            it.label,
            it.label,
            it.value,
            it.startTime,
            it.endTime,
            it.selected,
            it.textOnTop,
            it.textOnBottom
        )
    }
}
