/*
 * Builds UtilsUseCase objects from thirty-two separately supplied use-case dependencies, as a
 * Dagger Factory. The constructor, or the static create method that forwards to it, only stores
 * one Provider per dependency and fetches nothing. Each call to get asks every stored provider for
 * one instance, in field order, and hands the thirty-two results to newInstance. newInstance calls
 * the UtilsUseCase constructor with them in the same order. newInstance can also be called
 * directly with ready-made instances, skipping the providers. The factory keeps no state beyond
 * its final provider references, so one factory can serve any number of get calls.
 */
package com.valrato.modules.domain.usecase;

import com.valrato.modules.domain.usecase.drm.DeleteDrmKeyUseCase;
import com.valrato.modules.domain.usecase.drm.GetDrmKeyUseCase;
import com.valrato.modules.domain.usecase.drm.InsertDrmKeyUseCase;
import com.valrato.modules.domain.usecase.movie.GetMenuUseCase;
import com.valrato.modules.domain.usecase.pairing.GetPairingCodeUseCase;
import com.valrato.modules.domain.usecase.user.GetUserInforUseCase;
import com.valrato.modules.domain.usecase.util.ActiveMarketingPlanUseCase;
import com.valrato.modules.domain.usecase.util.GetAppVersionUseCase;
import com.valrato.modules.domain.usecase.util.GetConfigMessageUseCase;
import com.valrato.modules.domain.usecase.util.GetConfigQualityChannel;
import com.valrato.modules.domain.usecase.util.GetConfigUseCase;
import com.valrato.modules.domain.usecase.util.GetIpPublicUseCase;
import com.valrato.modules.domain.usecase.util.GetLandingPageUseCase;
import com.valrato.modules.domain.usecase.util.GetMarketingPlanUseCase;
import com.valrato.modules.domain.usecase.util.GetNotificationDetailUseCase;
import com.valrato.modules.domain.usecase.util.GetNotificationRoomUseCase;
import com.valrato.modules.domain.usecase.util.GetNotificationUseCase;
import com.valrato.modules.domain.usecase.util.GetReportPlayerUseCase;
import com.valrato.modules.domain.usecase.util.GetSportDetailUseCase;
import com.valrato.modules.domain.usecase.util.GetSportRankGroupUseCase;
import com.valrato.modules.domain.usecase.util.GetSportRankUseCase;
import com.valrato.modules.domain.usecase.util.GetSportScheduleOrResultUseCase;
import com.valrato.modules.domain.usecase.util.LogCheckIpv6UseCase;
import com.valrato.modules.domain.usecase.util.PingEndHboUseCase;
import com.valrato.modules.domain.usecase.util.PingPauseUseCase;
import com.valrato.modules.domain.usecase.util.PingPlayHboUseCase;
import com.valrato.modules.domain.usecase.util.PingPlayUseCase;
import com.valrato.modules.domain.usecase.util.PostReportPlayerUseCase;
import com.valrato.modules.domain.usecase.util.RefreshTokenHboUseCase;
import com.valrato.modules.domain.usecase.util.TipsGuideUseCase;
import com.valrato.modules.domain.usecase.util.UpdateConfigQualityChannelUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * These annotations carry no values. The empty scope metadata marks this binding as unscoped and
 * the empty qualifier metadata marks it as unqualified, and nothing in this class caches the
 * UtilsUseCase it builds.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UtilsUseCase_Factory implements Factory<UtilsUseCase> {
  /**
   * Each provider field is assigned once in the constructor and read only by get. The field order
   * is the order in which get calls the providers, and it matches the parameter order of
   * newInstance, where this first provider feeds gmuc.
   */
  private final Provider<GetMenuUseCase> getMenuUseCaseProvider;

  private final Provider<GetAppVersionUseCase> getAppVersionUseCaseProvider;

  private final Provider<GetMarketingPlanUseCase> getMarketingPlanUseCaseProvider;

  private final Provider<ActiveMarketingPlanUseCase> activeMarketingPlanUseCaseProvider;

  private final Provider<GetLandingPageUseCase> getLandingPageUseCaseProvider;

  private final Provider<GetUserInforUseCase> getUserInforUseCaseProvider;

  /**
   * The three Hbo-named providers fill argument positions seven to nine, just ahead of the plain
   * ping play and ping pause providers at ten and eleven.
   */
  private final Provider<PingPlayHboUseCase> pingPlayHboUseCaseProvider;

  private final Provider<PingEndHboUseCase> pingEndHboUseCaseProvider;

  private final Provider<RefreshTokenHboUseCase> refreshTokenHboUseCaseProvider;

  /**
   * This is argument position ten, passed as ppuc. The next field, PingPauseUseCase, is position
   * eleven and reaches newInstance as ppuc1, so the two near-identical parameter names hold
   * different types.
   */
  private final Provider<PingPlayUseCase> pingPlayUseCaseProvider;

  private final Provider<PingPauseUseCase> pingPauseUseCaseProvider;

  private final Provider<GetNotificationUseCase> getNotificationUseCaseProvider;

  private final Provider<GetNotificationRoomUseCase> getNotificationRoomUseCaseProvider;

  private final Provider<GetNotificationDetailUseCase> getNotificationDetailUseCaseProvider;

  /**
   * This field uses the GetMenuUseCase from the util package, written out in full because the
   * simple name GetMenuUseCase is imported from the movie package and already types the first
   * provider. It is the fifteenth argument and arrives in newInstance as gmuc1.
   */
  private final Provider<com.valrato.modules.domain.usecase.util.GetMenuUseCase> getMenuPlayOsUseCaseProvider;

  private final Provider<GetSportScheduleOrResultUseCase> getSportScheduleOrResultUseCaseProvider;

  private final Provider<GetSportRankUseCase> getSportRankUseCaseProvider;

  private final Provider<GetSportRankGroupUseCase> getSportRankGroupUseCaseProvider;

  private final Provider<GetSportDetailUseCase> getSportDetailUseCaseProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<GetConfigMessageUseCase> getConfigMessageUseCaseProvider;

  private final Provider<GetIpPublicUseCase> getIpPublicUseCaseProvider;

  private final Provider<TipsGuideUseCase> tipsGuideUseCaseProvider;

  /**
   * GetConfigQualityChannel is argument twenty-four and reaches newInstance under the parameter
   * name channel. UpdateConfigQualityChannelUseCase in the next field follows it as argument
   * twenty-five.
   */
  private final Provider<GetConfigQualityChannel> getConfigQualityChannelProvider;

  private final Provider<UpdateConfigQualityChannelUseCase> updateConfigQualityChannelUseCaseProvider;

  private final Provider<GetPairingCodeUseCase> getPairingCodeUseCaseProvider;

  /**
   * The three DRM key providers, for get, insert and delete, hold argument positions twenty-seven
   * to twenty-nine and keep that order in get and in newInstance.
   */
  private final Provider<GetDrmKeyUseCase> getDrmKeyUseCaseProvider;

  private final Provider<InsertDrmKeyUseCase> insertDrmKeyUseCaseProvider;

  private final Provider<DeleteDrmKeyUseCase> deleteDrmKeyUseCaseProvider;

  private final Provider<GetReportPlayerUseCase> getReportPlayerUseCaseProvider;

  private final Provider<PostReportPlayerUseCase> postReportPlayerUseCaseProvider;

  /**
   * This is the last of the thirty-two providers and supplies the final argument, lciuc. Any added
   * dependency must be placed at the same position in the fields, the constructor, create, get and
   * newInstance, or the argument lists stop lining up.
   */
  private final Provider<LogCheckIpv6UseCase> logCheckIpv6UseCaseProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates no use case.
   * No argument is checked here; a null provider only shows up later, when get dereferences it and
   * throws NullPointerException.
   */
  public UtilsUseCase_Factory(Provider<GetMenuUseCase> getMenuUseCaseProvider,
      Provider<GetAppVersionUseCase> getAppVersionUseCaseProvider,
      Provider<GetMarketingPlanUseCase> getMarketingPlanUseCaseProvider,
      Provider<ActiveMarketingPlanUseCase> activeMarketingPlanUseCaseProvider,
      Provider<GetLandingPageUseCase> getLandingPageUseCaseProvider,
      Provider<GetUserInforUseCase> getUserInforUseCaseProvider,
      Provider<PingPlayHboUseCase> pingPlayHboUseCaseProvider,
      Provider<PingEndHboUseCase> pingEndHboUseCaseProvider,
      Provider<RefreshTokenHboUseCase> refreshTokenHboUseCaseProvider,
      Provider<PingPlayUseCase> pingPlayUseCaseProvider,
      Provider<PingPauseUseCase> pingPauseUseCaseProvider,
      Provider<GetNotificationUseCase> getNotificationUseCaseProvider,
      Provider<GetNotificationRoomUseCase> getNotificationRoomUseCaseProvider,
      Provider<GetNotificationDetailUseCase> getNotificationDetailUseCaseProvider,
      Provider<com.valrato.modules.domain.usecase.util.GetMenuUseCase> getMenuPlayOsUseCaseProvider,
      Provider<GetSportScheduleOrResultUseCase> getSportScheduleOrResultUseCaseProvider,
      Provider<GetSportRankUseCase> getSportRankUseCaseProvider,
      Provider<GetSportRankGroupUseCase> getSportRankGroupUseCaseProvider,
      Provider<GetSportDetailUseCase> getSportDetailUseCaseProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<GetConfigMessageUseCase> getConfigMessageUseCaseProvider,
      Provider<GetIpPublicUseCase> getIpPublicUseCaseProvider,
      Provider<TipsGuideUseCase> tipsGuideUseCaseProvider,
      Provider<GetConfigQualityChannel> getConfigQualityChannelProvider,
      Provider<UpdateConfigQualityChannelUseCase> updateConfigQualityChannelUseCaseProvider,
      Provider<GetPairingCodeUseCase> getPairingCodeUseCaseProvider,
      Provider<GetDrmKeyUseCase> getDrmKeyUseCaseProvider,
      Provider<InsertDrmKeyUseCase> insertDrmKeyUseCaseProvider,
      Provider<DeleteDrmKeyUseCase> deleteDrmKeyUseCaseProvider,
      Provider<GetReportPlayerUseCase> getReportPlayerUseCaseProvider,
      Provider<PostReportPlayerUseCase> postReportPlayerUseCaseProvider,
      Provider<LogCheckIpv6UseCase> logCheckIpv6UseCaseProvider) {
    // The order of these assignments has no effect. Only the order of the calls inside get
    // matters, because that is when the providers actually run.
    this.getMenuUseCaseProvider = getMenuUseCaseProvider;
    this.getAppVersionUseCaseProvider = getAppVersionUseCaseProvider;
    this.getMarketingPlanUseCaseProvider = getMarketingPlanUseCaseProvider;
    this.activeMarketingPlanUseCaseProvider = activeMarketingPlanUseCaseProvider;
    this.getLandingPageUseCaseProvider = getLandingPageUseCaseProvider;
    this.getUserInforUseCaseProvider = getUserInforUseCaseProvider;
    this.pingPlayHboUseCaseProvider = pingPlayHboUseCaseProvider;
    this.pingEndHboUseCaseProvider = pingEndHboUseCaseProvider;
    this.refreshTokenHboUseCaseProvider = refreshTokenHboUseCaseProvider;
    this.pingPlayUseCaseProvider = pingPlayUseCaseProvider;
    this.pingPauseUseCaseProvider = pingPauseUseCaseProvider;
    this.getNotificationUseCaseProvider = getNotificationUseCaseProvider;
    this.getNotificationRoomUseCaseProvider = getNotificationRoomUseCaseProvider;
    this.getNotificationDetailUseCaseProvider = getNotificationDetailUseCaseProvider;
    this.getMenuPlayOsUseCaseProvider = getMenuPlayOsUseCaseProvider;
    this.getSportScheduleOrResultUseCaseProvider = getSportScheduleOrResultUseCaseProvider;
    this.getSportRankUseCaseProvider = getSportRankUseCaseProvider;
    this.getSportRankGroupUseCaseProvider = getSportRankGroupUseCaseProvider;
    this.getSportDetailUseCaseProvider = getSportDetailUseCaseProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.getConfigMessageUseCaseProvider = getConfigMessageUseCaseProvider;
    this.getIpPublicUseCaseProvider = getIpPublicUseCaseProvider;
    this.tipsGuideUseCaseProvider = tipsGuideUseCaseProvider;
    this.getConfigQualityChannelProvider = getConfigQualityChannelProvider;
    this.updateConfigQualityChannelUseCaseProvider = updateConfigQualityChannelUseCaseProvider;
    this.getPairingCodeUseCaseProvider = getPairingCodeUseCaseProvider;
    this.getDrmKeyUseCaseProvider = getDrmKeyUseCaseProvider;
    this.insertDrmKeyUseCaseProvider = insertDrmKeyUseCaseProvider;
    this.deleteDrmKeyUseCaseProvider = deleteDrmKeyUseCaseProvider;
    this.getReportPlayerUseCaseProvider = getReportPlayerUseCaseProvider;
    this.postReportPlayerUseCaseProvider = postReportPlayerUseCaseProvider;
    this.logCheckIpv6UseCaseProvider = logCheckIpv6UseCaseProvider;
  }

  /**
   * Every call returns a new UtilsUseCase, because newInstance always uses new. Whether the
   * thirty-two dependencies are shared between calls depends entirely on what each provider
   * returns.
   */
  @Override
  public UtilsUseCase get() {
    // Java evaluates arguments left to right, so the providers run in field order, from
    // getMenuUseCaseProvider through logCheckIpv6UseCaseProvider. If any provider's get throws,
    // the providers after it are not called and no UtilsUseCase is created. One successful call
    // costs thirty-two provider calls followed by one constructor call.
    return newInstance(getMenuUseCaseProvider.get(), getAppVersionUseCaseProvider.get(), getMarketingPlanUseCaseProvider.get(), activeMarketingPlanUseCaseProvider.get(), getLandingPageUseCaseProvider.get(), getUserInforUseCaseProvider.get(), pingPlayHboUseCaseProvider.get(), pingEndHboUseCaseProvider.get(), refreshTokenHboUseCaseProvider.get(), pingPlayUseCaseProvider.get(), pingPauseUseCaseProvider.get(), getNotificationUseCaseProvider.get(), getNotificationRoomUseCaseProvider.get(), getNotificationDetailUseCaseProvider.get(), getMenuPlayOsUseCaseProvider.get(), getSportScheduleOrResultUseCaseProvider.get(), getSportRankUseCaseProvider.get(), getSportRankGroupUseCaseProvider.get(), getSportDetailUseCaseProvider.get(), getConfigUseCaseProvider.get(), getConfigMessageUseCaseProvider.get(), getIpPublicUseCaseProvider.get(), tipsGuideUseCaseProvider.get(), getConfigQualityChannelProvider.get(), updateConfigQualityChannelUseCaseProvider.get(), getPairingCodeUseCaseProvider.get(), getDrmKeyUseCaseProvider.get(), insertDrmKeyUseCaseProvider.get(), deleteDrmKeyUseCaseProvider.get(), getReportPlayerUseCaseProvider.get(), postReportPlayerUseCaseProvider.get(), logCheckIpv6UseCaseProvider.get());
  }

  /**
   * This static entry point forwards its thirty-two providers unchanged, in the same order, to the
   * constructor. It adds no checks and no caching of its own.
   */
  public static UtilsUseCase_Factory create(Provider<GetMenuUseCase> getMenuUseCaseProvider,
      Provider<GetAppVersionUseCase> getAppVersionUseCaseProvider,
      Provider<GetMarketingPlanUseCase> getMarketingPlanUseCaseProvider,
      Provider<ActiveMarketingPlanUseCase> activeMarketingPlanUseCaseProvider,
      Provider<GetLandingPageUseCase> getLandingPageUseCaseProvider,
      Provider<GetUserInforUseCase> getUserInforUseCaseProvider,
      Provider<PingPlayHboUseCase> pingPlayHboUseCaseProvider,
      Provider<PingEndHboUseCase> pingEndHboUseCaseProvider,
      Provider<RefreshTokenHboUseCase> refreshTokenHboUseCaseProvider,
      Provider<PingPlayUseCase> pingPlayUseCaseProvider,
      Provider<PingPauseUseCase> pingPauseUseCaseProvider,
      Provider<GetNotificationUseCase> getNotificationUseCaseProvider,
      Provider<GetNotificationRoomUseCase> getNotificationRoomUseCaseProvider,
      Provider<GetNotificationDetailUseCase> getNotificationDetailUseCaseProvider,
      Provider<com.valrato.modules.domain.usecase.util.GetMenuUseCase> getMenuPlayOsUseCaseProvider,
      Provider<GetSportScheduleOrResultUseCase> getSportScheduleOrResultUseCaseProvider,
      Provider<GetSportRankUseCase> getSportRankUseCaseProvider,
      Provider<GetSportRankGroupUseCase> getSportRankGroupUseCaseProvider,
      Provider<GetSportDetailUseCase> getSportDetailUseCaseProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<GetConfigMessageUseCase> getConfigMessageUseCaseProvider,
      Provider<GetIpPublicUseCase> getIpPublicUseCaseProvider,
      Provider<TipsGuideUseCase> tipsGuideUseCaseProvider,
      Provider<GetConfigQualityChannel> getConfigQualityChannelProvider,
      Provider<UpdateConfigQualityChannelUseCase> updateConfigQualityChannelUseCaseProvider,
      Provider<GetPairingCodeUseCase> getPairingCodeUseCaseProvider,
      Provider<GetDrmKeyUseCase> getDrmKeyUseCaseProvider,
      Provider<InsertDrmKeyUseCase> insertDrmKeyUseCaseProvider,
      Provider<DeleteDrmKeyUseCase> deleteDrmKeyUseCaseProvider,
      Provider<GetReportPlayerUseCase> getReportPlayerUseCaseProvider,
      Provider<PostReportPlayerUseCase> postReportPlayerUseCaseProvider,
      Provider<LogCheckIpv6UseCase> logCheckIpv6UseCaseProvider) {
    // A new factory is made on every call, so two create calls with the same providers give two
    // separate factories. Since neither holds anything but those providers, they behave the same.
    return new UtilsUseCase_Factory(getMenuUseCaseProvider, getAppVersionUseCaseProvider, getMarketingPlanUseCaseProvider, activeMarketingPlanUseCaseProvider, getLandingPageUseCaseProvider, getUserInforUseCaseProvider, pingPlayHboUseCaseProvider, pingEndHboUseCaseProvider, refreshTokenHboUseCaseProvider, pingPlayUseCaseProvider, pingPauseUseCaseProvider, getNotificationUseCaseProvider, getNotificationRoomUseCaseProvider, getNotificationDetailUseCaseProvider, getMenuPlayOsUseCaseProvider, getSportScheduleOrResultUseCaseProvider, getSportRankUseCaseProvider, getSportRankGroupUseCaseProvider, getSportDetailUseCaseProvider, getConfigUseCaseProvider, getConfigMessageUseCaseProvider, getIpPublicUseCaseProvider, tipsGuideUseCaseProvider, getConfigQualityChannelProvider, updateConfigQualityChannelUseCaseProvider, getPairingCodeUseCaseProvider, getDrmKeyUseCaseProvider, insertDrmKeyUseCaseProvider, deleteDrmKeyUseCaseProvider, getReportPlayerUseCaseProvider, postReportPlayerUseCaseProvider, logCheckIpv6UseCaseProvider);
  }

  /**
   * Builds a UtilsUseCase straight from already created dependencies. get uses it after unwrapping
   * its providers, and a caller holding plain instances can use it without any Provider. Of the
   * two similar name pairs, gmuc is the movie GetMenuUseCase and gmuc1 the util one, while ppuc is
   * PingPlayUseCase and ppuc1 is PingPauseUseCase.
   */
  public static UtilsUseCase newInstance(GetMenuUseCase gmuc, GetAppVersionUseCase gavuc,
      GetMarketingPlanUseCase gmpuc, ActiveMarketingPlanUseCase ampuc, GetLandingPageUseCase glpuc,
      GetUserInforUseCase guiuc, PingPlayHboUseCase pphuc, PingEndHboUseCase pehuc,
      RefreshTokenHboUseCase rthuc, PingPlayUseCase ppuc, PingPauseUseCase ppuc1,
      GetNotificationUseCase gnuc, GetNotificationRoomUseCase gnruc,
      GetNotificationDetailUseCase gnduc, com.valrato.modules.domain.usecase.util.GetMenuUseCase gmuc1,
      GetSportScheduleOrResultUseCase gssoruc, GetSportRankUseCase gsruc,
      GetSportRankGroupUseCase gsrguc, GetSportDetailUseCase gsduc, GetConfigUseCase gcuc,
      GetConfigMessageUseCase gcmuc, GetIpPublicUseCase gipuc, TipsGuideUseCase tguc,
      GetConfigQualityChannel channel, UpdateConfigQualityChannelUseCase ucqcuc,
      GetPairingCodeUseCase gpcuc, GetDrmKeyUseCase gdkuc, InsertDrmKeyUseCase idkuc,
      DeleteDrmKeyUseCase ddkuc, GetReportPlayerUseCase grpuc, PostReportPlayerUseCase prpuc,
      LogCheckIpv6UseCase lciuc) {
    // Passes the arguments positionally, in exactly the order they were received, so this
    // parameter order must line up with the parameter list of the UtilsUseCase constructor.
    return new UtilsUseCase(gmuc, gavuc, gmpuc, ampuc, glpuc, guiuc, pphuc, pehuc, rthuc, ppuc, ppuc1, gnuc, gnruc, gnduc, gmuc1, gssoruc, gsruc, gsrguc, gsduc, gcuc, gcmuc, gipuc, tguc, channel, ucqcuc, gpcuc, gdkuc, idkuc, ddkuc, grpuc, prpuc, lciuc);
  }
}
