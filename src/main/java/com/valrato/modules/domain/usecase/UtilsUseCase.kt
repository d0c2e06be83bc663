/*
 * Bundles many use case objects, named for menus, playback pings, notifications, sports,
 * configuration, pairing, DRM keys and player reports, into one value so a consumer can take a
 * single injected dependency instead of each one. The bundle has no logic of its own. Callers
 * reach through it and invoke the member use case they need directly. The injection framework
 * builds every member when it creates the bundle, so each listed type must be providable in the
 * dependency graph or construction fails.
 */
package com.valrato.modules.domain.usecase

import com.valrato.modules.domain.usecase.drm.DeleteDrmKeyUseCase
import com.valrato.modules.domain.usecase.drm.GetDrmKeyUseCase
import com.valrato.modules.domain.usecase.drm.InsertDrmKeyUseCase
import com.valrato.modules.domain.usecase.movie.GetMenuUseCase
import com.valrato.modules.domain.usecase.pairing.GetPairingCodeUseCase
import com.valrato.modules.domain.usecase.user.GetUserInforUseCase
import com.valrato.modules.domain.usecase.util.ActiveMarketingPlanUseCase
import com.valrato.modules.domain.usecase.util.GetAppVersionUseCase
import com.valrato.modules.domain.usecase.util.GetConfigMessageUseCase
import com.valrato.modules.domain.usecase.util.GetConfigQualityChannel
import com.valrato.modules.domain.usecase.util.GetConfigUseCase
import com.valrato.modules.domain.usecase.util.GetIpPublicUseCase
import com.valrato.modules.domain.usecase.util.GetLandingPageUseCase
import com.valrato.modules.domain.usecase.util.GetMarketingPlanUseCase
import com.valrato.modules.domain.usecase.util.GetNotificationDetailUseCase
import com.valrato.modules.domain.usecase.util.GetNotificationRoomUseCase
import com.valrato.modules.domain.usecase.util.GetNotificationUseCase
import com.valrato.modules.domain.usecase.util.GetReportPlayerUseCase
import com.valrato.modules.domain.usecase.util.GetSportDetailUseCase
import com.valrato.modules.domain.usecase.util.GetSportRankGroupUseCase
import com.valrato.modules.domain.usecase.util.GetSportRankUseCase
import com.valrato.modules.domain.usecase.util.GetSportScheduleOrResultUseCase
import com.valrato.modules.domain.usecase.util.LogCheckIpv6UseCase
import com.valrato.modules.domain.usecase.util.PingEndHboUseCase
import com.valrato.modules.domain.usecase.util.PingPauseUseCase
import com.valrato.modules.domain.usecase.util.PingPlayHboUseCase
import com.valrato.modules.domain.usecase.util.PingPlayUseCase
import com.valrato.modules.domain.usecase.util.PostReportPlayerUseCase
import com.valrato.modules.domain.usecase.util.RefreshTokenHboUseCase
import com.valrato.modules.domain.usecase.util.TipsGuideUseCase
import com.valrato.modules.domain.usecase.util.UpdateConfigQualityChannelUseCase

import javax.inject.Inject

/**
 * As a data class it gets equals, hashCode, toString and copy generated over every constructor
 * property. Two bundles are equal only when each held use case is equal, and copy can build a
 * bundle with one member swapped while the rest are kept. Adding or removing a parameter changes
 * these generated members and the injection requirements together. getMenuPlayOsUseCase is typed
 * by its fully qualified name because its simple name, GetMenuUseCase, clashes with the imported
 * movie-package class used by getMenuUseCase. Both could not be imported under the same simple
 * name.
 */
data class UtilsUseCase @Inject constructor(
    val getMenuUseCase: GetMenuUseCase,
    val getAppVersionUseCase: GetAppVersionUseCase,
    val getMarketingPlanUseCase: GetMarketingPlanUseCase,
    val activeMarketingPlanUseCase: ActiveMarketingPlanUseCase,
    val getLandingPageUseCase: GetLandingPageUseCase,
    val getUserInforUseCase: GetUserInforUseCase,
    val pingPlayHboUseCase: PingPlayHboUseCase,
    val pingEndHboUseCase: PingEndHboUseCase,
    val refreshTokenHboUseCase: RefreshTokenHboUseCase,
    val pingPlayUseCase: PingPlayUseCase,
    val pingPauseUseCase: PingPauseUseCase,
    val getNotificationUseCase: GetNotificationUseCase,
    val getNotificationRoomUseCase: GetNotificationRoomUseCase,
    val getNotificationDetailUseCase: GetNotificationDetailUseCase,
    val getMenuPlayOsUseCase: com.valrato.modules.domain.usecase.util.GetMenuUseCase,
    val getSportScheduleOrResultUseCase: GetSportScheduleOrResultUseCase,
    val getSportRankUseCase: GetSportRankUseCase,
    val getSportRankGroupUseCase: GetSportRankGroupUseCase,
    val getSportDetailUseCase: GetSportDetailUseCase,
    val getConfigUseCase: GetConfigUseCase,
    val getConfigMessageUseCase: GetConfigMessageUseCase,
    val getIpPublicUseCase: GetIpPublicUseCase,
    val tipsGuideUseCase: TipsGuideUseCase,
    val getConfigQualityChannel: GetConfigQualityChannel,
    val updateConfigQualityChannelUseCase: UpdateConfigQualityChannelUseCase,
    val getPairingCodeUseCase: GetPairingCodeUseCase,
    val getDrmKeyUseCase: GetDrmKeyUseCase,
    val insertDrmKeyUseCase: InsertDrmKeyUseCase,
    val deleteDrmKeyUseCase: DeleteDrmKeyUseCase,
    val getReportPlayerUseCase: GetReportPlayerUseCase,
    val postReportPlayerUseCase: PostReportPlayerUseCase,
    val logCheckIpv6UseCase: LogCheckIpv6UseCase
)
