package net.renretia.ottbox;
import android.view.View;

import androidx.fragment.app.Fragment;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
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
import com.valrato.modules.tv.features.account.AccountViewModel_HiltModules;
import com.valrato.modules.tv.features.account.AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.account.setting.AccountSettingStreamQualityFragment;
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel_HiltModules;
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.category.CategoryViewHolder_HiltModules;
import com.valrato.modules.tv.features.category.CategoryViewHolder_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.game_playorshare.GameViewModel_HiltModules;
import com.valrato.modules.tv.features.game_playorshare.GameViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.login.LoginViewModel_HiltModules;
import com.valrato.modules.tv.features.login.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.login.v2.LoginInputPhoneV2Fragment;
import com.valrato.modules.tv.features.login.v2.LoginV2ViewModel_HiltModules;
import com.valrato.modules.tv.features.login.v2.LoginV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.mailbox.MailBoxViewModel_HiltModules;
import com.valrato.modules.tv.features.mailbox.MailBoxViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.notification.NotificationViewModel_HiltModules;
import com.valrato.modules.tv.features.notification.NotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.payment.PaymentViewModel_HiltModules;
import com.valrato.modules.tv.features.payment.PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel_HiltModules;
import com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.promotion_box.PromotionBoxViewModel_HiltModules;
import com.valrato.modules.tv.features.promotion_box.PromotionBoxViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.report_player.ReportPlayerViewModel_HiltModules;
import com.valrato.modules.tv.features.report_player.ReportPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.search.SearchViewModel_HiltModules;
import com.valrato.modules.tv.features.search.SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.setting.SettingVerifyOtpV2ViewModel_HiltModules;
import com.valrato.modules.tv.features.setting.SettingVerifyOtpV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.setting.SoftwareInformationFragment;
import com.valrato.modules.tv.features.setting.SoftwareInformationFragment_MembersInjector;
import com.valrato.modules.tv.features.sport.SportViewModel_HiltModules;
import com.valrato.modules.tv.features.sport.SportViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.tool.ToolViewModel_HiltModules;
import com.valrato.modules.tv.features.tool.ToolViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelViewModel_HiltModules;
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.handler.BlockViewModel_HiltModules;
import com.valrato.modules.tv.handler.BlockViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.handler.IActivity_MembersInjector;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.home.AppStoreViewModel_HiltModules;
import com.valrato.modules.tv.home.AppStoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.home.HomeViewModel_HiltModules;
import com.valrato.modules.tv.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.live.LiveTvViewModel_HiltModules;
import com.valrato.modules.tv.live.LiveTvViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.live.view.EventViewModel_HiltModules;
import com.valrato.modules.tv.live.view.EventViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel_HiltModules;
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.vod.VodDetailViewModel_HiltModules;
import com.valrato.modules.tv.vod.VodDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.valrato.modules.tv.welcome.WelcomeActivity;
import com.valrato.modules.tv.welcome.WelcomeActivity_MembersInjector;
import com.valrato.modules.tv.welcome.WelcomeViewModel_HiltModules;
import com.valrato.modules.tv.welcome.WelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * Root of the component tree for the application. Each nested component keeps references to all of
 * its ancestors, so a binding can be resolved from any level above it.
 */
@DaggerGenerated
public final class DaggerAndroidTvApplication_HiltComponents_SingletonC {

  /**
   * Activity-level component. It reads its dependencies from singletonCImpl and hands itself,
   * together with its parents, to fragment and view components.
   */
  public static final class ActivityCImpl extends AndroidTvApplication_HiltComponents.ActivityC {
    /**
     * Self-reference passed to child builders, so fragments and views created here resolve
     * activity bindings against this exact instance.
     */
    public final ActivityCImpl activityCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public void injectWelcomeActivity(WelcomeActivity welcomeActivity) {
      injectWelcomeActivity2(welcomeActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key map with a fresh ViewModelCBuilder. Each call builds a new builder, so
      // nothing is shared between two factories obtained from this method.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Lists every ViewModel this activity may create through the internal factory. A ViewModel
     * left out of this map cannot be created through that factory, even if its class exists.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are fully qualified class-name strings, not Class objects, so no ViewModel class is
      // loaded until it is looked up. Two GameViewModel entries, one from features.game and one
      // from features.game_playorshare, share a simple name but have different keys, so both stay.
      // A second put with an already used key would make ImmutableMap's build() throw
      // IllegalArgumentException. The expected size of 26 matches the 26 entries. It only
      // pre-sizes the builder, so adding or removing an entry does not fail, but the number should
      // be kept in step.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(26).put(AccountProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountProfileViewModel_HiltModules.KeyModule.provide()).put(AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountViewModel_HiltModules.KeyModule.provide()).put(AppStoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AppStoreViewModel_HiltModules.KeyModule.provide()).put(BlockViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BlockViewModel_HiltModules.KeyModule.provide()).put(CategoryViewHolder_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CategoryViewHolder_HiltModules.KeyModule.provide()).put(EventViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EventViewModel_HiltModules.KeyModule.provide()).put(com.valrato.modules.tv.features.game.GameViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.valrato.modules.tv.features.game.GameViewModel_HiltModules.KeyModule.provide()).put(GameViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GameViewModel_HiltModules.KeyModule.provide()).put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide()).put(LiveTvViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LiveTvViewModel_HiltModules.KeyModule.provide()).put(LoginV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginV2ViewModel_HiltModules.KeyModule.provide()).put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide()).put(MailBoxViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MailBoxViewModel_HiltModules.KeyModule.provide()).put(NotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationViewModel_HiltModules.KeyModule.provide()).put(PaymentV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentV2ViewModel_HiltModules.KeyModule.provide()).put(PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentViewModel_HiltModules.KeyModule.provide()).put(PromotionBoxViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PromotionBoxViewModel_HiltModules.KeyModule.provide()).put(ReportPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReportPlayerViewModel_HiltModules.KeyModule.provide()).put(SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchViewModel_HiltModules.KeyModule.provide()).put(SettingVerifyOtpV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingVerifyOtpV2ViewModel_HiltModules.KeyModule.provide()).put(SportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SportViewModel_HiltModules.KeyModule.provide()).put(ToolViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ToolViewModel_HiltModules.KeyModule.provide()).put(UserControlPanelViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserControlPanelViewModel_HiltModules.KeyModule.provide()).put(UserProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserProfileViewModel_HiltModules.KeyModule.provide()).put(VodDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VodDetailViewModel_HiltModules.KeyModule.provide()).put(WelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WelcomeViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Each create method builds a new use case on every call. Nothing is cached in this component,
     * so two callers never share one instance. The repository, dispatcher and preferences are
     * obtained from singletonCImpl providers at call time.
     */
    public ActiveMarketingPlanUseCase createActiveMarketingPlanUseCase() {
      return new ActiveMarketingPlanUseCase(singletonCImpl.utilsRepository.get());
    }

    public DeleteDrmKeyUseCase createDeleteDrmKeyUseCase() {
      return new DeleteDrmKeyUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetAppVersionUseCase createGetAppVersionUseCase() {
      return new GetAppVersionUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetConfigMessageUseCase createGetConfigMessageUseCase() {
      return new GetConfigMessageUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetConfigQualityChannel createGetConfigQualityChannel() {
      return new GetConfigQualityChannel(singletonCImpl.utilsRepository.get());
    }

    public GetConfigUseCase createGetConfigUseCase() {
      return new GetConfigUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetDrmKeyUseCase createGetDrmKeyUseCase() {
      return new GetDrmKeyUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetIpPublicUseCase createGetIpPublicUseCase() {
      return new GetIpPublicUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetLandingPageUseCase createGetLandingPageUseCase() {
      return new GetLandingPageUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetMarketingPlanUseCase createGetMarketingPlanUseCase() {
      return new GetMarketingPlanUseCase(singletonCImpl.utilsRepository.get());
    }

    /**
     * This GetMenuUseCase comes from the movie package and reads moviesRepository.
     * createUtilGetMenuUseCase builds the util-package class with the same simple name. The two
     * are not interchangeable.
     */
    public GetMenuUseCase createGetMenuUseCase() {
      return new GetMenuUseCase(singletonCImpl.moviesRepository.get(), singletonCImpl.dispatcher.get());
    }

    /**
     * Fully qualified because the movie-package GetMenuUseCase is the one imported. This one needs
     * the utils and user repositories, the dispatcher and shared preferences, in that constructor
     * order.
     */
    public com.valrato.modules.domain.usecase.util.GetMenuUseCase createUtilGetMenuUseCase() {
      return new com.valrato.modules.domain.usecase.util.GetMenuUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.userRepository.get(), singletonCImpl.dispatcher.get(), singletonCImpl.sharedPreferences.get());
    }

    public GetNotificationDetailUseCase createGetNotificationDetailUseCase() {
      return new GetNotificationDetailUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.dispatcher.get(), singletonCImpl.sharedPreferences.get());
    }

    public GetNotificationRoomUseCase createGetNotificationRoomUseCase() {
      return new GetNotificationRoomUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.dispatcher.get());
    }

    public GetNotificationUseCase createGetNotificationUseCase() {
      return new GetNotificationUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.dispatcher.get(), singletonCImpl.sharedPreferences.get());
    }

    public GetPairingCodeUseCase createGetPairingCodeUseCase() {
      return new GetPairingCodeUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetReportPlayerUseCase createGetReportPlayerUseCase() {
      return new GetReportPlayerUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.dispatcher.get());
    }

    /**
     * Sport detail reads from moviesRepository, while the other sport use cases read from
     * utilsRepository.
     */
    public GetSportDetailUseCase createGetSportDetailUseCase() {
      return new GetSportDetailUseCase(singletonCImpl.moviesRepository.get(), singletonCImpl.dispatcher.get(), singletonCImpl.sharedPreferences.get());
    }

    public GetSportRankGroupUseCase createGetSportRankGroupUseCase() {
      return new GetSportRankGroupUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.dispatcher.get());
    }

    public GetSportRankUseCase createGetSportRankUseCase() {
      return new GetSportRankUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.dispatcher.get());
    }

    public GetSportScheduleOrResultUseCase createGetSportScheduleOrResultUseCase() {
      return new GetSportScheduleOrResultUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.dispatcher.get(), singletonCImpl.sharedPreferences.get());
    }

    public GetUserInforUseCase createGetUserInforUseCase() {
      return new GetUserInforUseCase(singletonCImpl.userRepository.get(), singletonCImpl.sharedPreferences.get());
    }

    @CanIgnoreReturnValue
    public final WelcomeActivity injectWelcomeActivity2(WelcomeActivity instance) {
      IActivity_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IActivity_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IActivity_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IActivity_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig.get());
      IActivity_MembersInjector.injectUtilsUseCase(instance, createUtilsUseCase());
      IActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IActivity_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      IActivity_MembersInjector.injectChromeCastServiceHandler(instance, singletonCImpl.chromeCastServiceHandler.get());
      IActivity_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IActivity_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IActivity_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy.get());
      // Unlike the neighbouring members, the blacklist handler comes from a method on
      // singletonCImpl rather than from a provider field.
      IActivity_MembersInjector.injectBlacklistAppHandler(instance, singletonCImpl.getBlacklistAppHandler());
      // The MQTT facade is fetched through a method on singletonCImpl, and the same call is used
      // by every fragment injector below.
      WelcomeActivity_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      WelcomeActivity_MembersInjector.injectFetchLicenseHandler(instance, singletonCImpl.fetchLicenseHandler.get());
      return instance;
    }

    /**
     * Like the other DRM key use cases, this one is built from utilsRepository alone, and a new
     * one is made per call.
     */
    public InsertDrmKeyUseCase createInsertDrmKeyUseCase() {
      return new InsertDrmKeyUseCase(singletonCImpl.utilsRepository.get());
    }
  }

  /**
   * View-level component. It stores only its parent components, so view bindings resolve through
   * singleton, retained and activity scope.
   */
  public static final class ViewCImpl extends AndroidTvApplication_HiltComponents.ViewC {
    public final ViewCImpl viewCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * The View argument is accepted but not kept in any field of this class.
     */
    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Fragment-level component. Like the view component, it holds its three ancestors and reads
   * every injected value from singletonCImpl.
   */
  public static final class FragmentCImpl extends AndroidTvApplication_HiltComponents.FragmentC {
    public final FragmentCImpl fragmentCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * The Fragment argument is not stored. Only the parent components are kept.
     */
    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Each fragment injector sets the same seven members from the shared fragment base, in the
     * same order. A new base member needs adding to all three methods.
     */
    @CanIgnoreReturnValue
    public final AccountSettingStreamQualityFragment injectAccountSettingStreamQualityFragment2(
        AccountSettingStreamQualityFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LoginInputPhoneV2Fragment injectLoginInputPhoneV2Fragment2(
        LoginInputPhoneV2Fragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SoftwareInformationFragment injectSoftwareInformationFragment2(
        SoftwareInformationFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      SoftwareInformationFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      // The install-app member of this fragment is filled from the upgradeAppHandler provider.
      // Changing either binding changes what this fragment receives.
      SoftwareInformationFragment_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.upgradeAppHandler.get());
      return instance;
    }
  }
}
