/*
 * Groups seven injected use cases into one holder, so a consumer takes a single dependency and
 * calls each through its property; it adds no logic or call order.
 */
package com.valrato.modules.domain.usecase

import com.valrato.modules.domain.usecase.movie.GetVodStreamUseCase
import com.valrato.modules.domain.usecase.tv.GetTvChannelStreamUseCase
import com.valrato.modules.domain.usecase.util.PingEndHboUseCase
import com.valrato.modules.domain.usecase.util.PingPauseUseCase
import com.valrato.modules.domain.usecase.util.PingPlayHboUseCase
import com.valrato.modules.domain.usecase.util.PingPlayUseCase
import com.valrato.modules.domain.usecase.util.RefreshTokenHboUseCase

import javax.inject.Inject

/**
 * Being a data class, equality and copy cover all seven properties, comparing each wrapped use
 * case.
 */
data class DrmUseCase @Inject constructor(
    val pingPlayUseCase: PingPlayUseCase,
    val pingPauseUseCase: PingPauseUseCase,
    val pingPlayHboUseCase: PingPlayHboUseCase,
    val pingEndHboUseCase: PingEndHboUseCase,
    val refreshTokenHboUseCase: RefreshTokenHboUseCase,
    val getVodStreamUseCase: GetVodStreamUseCase,
    val getTvChannelStreamUseCase: GetTvChannelStreamUseCase,
)
