/*
 * Bundles eight TV channel, schedule and event use cases into one holder that the injector builds.
 * Callers reach each one through its read-only property instead of taking eight separate
 * dependencies.
 */
package com.valrato.modules.domain.usecase

import com.valrato.modules.domain.usecase.tv.GetDetailEventUseCase
import com.valrato.modules.domain.usecase.tv.GetTvChannelDetailUseCase
import com.valrato.modules.domain.usecase.tv.GetTvChannelFollowUseCase
import com.valrato.modules.domain.usecase.tv.GetTvChannelRecommendationUseCase
import com.valrato.modules.domain.usecase.tv.GetTvChannelStreamUseCase
import com.valrato.modules.domain.usecase.tv.GetTvChannelUseCase
import com.valrato.modules.domain.usecase.tv.GetTvScheduleStreamUseCase
import com.valrato.modules.domain.usecase.tv.GetTvScheduleUseCase

import javax.inject.Inject

/**
 * As a data class, its equals, hashCode and toString are generated from all eight properties. Two
 * holders compare equal only when each use case they hold compares equal.
 */
data class TvUseCase @Inject constructor(
    val getTvChannelStreamUseCase: GetTvChannelStreamUseCase,
    val getTvChannelUseCase: GetTvChannelUseCase,
    val getTvChannelDetailUseCase: GetTvChannelDetailUseCase,
    val getTvScheduleUseCase: GetTvScheduleUseCase,
    val getTvScheduleStreamUseCase: GetTvScheduleStreamUseCase,
    val getTvChannelFollowUseCase: GetTvChannelFollowUseCase,
    val getDetailEventUseCase: GetDetailEventUseCase,
    val getTvChannelRecommendationUseCase: GetTvChannelRecommendationUseCase
)
