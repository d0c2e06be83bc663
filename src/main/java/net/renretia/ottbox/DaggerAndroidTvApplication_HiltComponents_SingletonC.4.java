package net.renretia.ottbox;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.valrato.modules.domain.usecase.GamePlayOrShareUseCase;
import com.valrato.modules.domain.usecase.UserUseCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GamePlayOrShareLoginUserCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GamePlayOrShareLogoutUserCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GamePlayOrShareSubmitAnswerUserCase;
import com.valrato.modules.domain.usecase.payment.AgreementUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageBuyAirpayUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageBuyMomoUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByApplePayUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByCardUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByDcbUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByFPTPayUseCase;
import com.valrato.modules.domain.usecase.payment.GetCardProviderUseCase;
import com.valrato.modules.domain.usecase.payment.GetUserPackageCheckPlanUseCase;
import com.valrato.modules.domain.usecase.payment.ValidUserPaymentUseCase;
import com.valrato.modules.domain.usecase.payment_v2.GetUserPackageProfileUseCase;
import com.valrato.modules.domain.usecase.tv.GetDetailEventUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvChannelUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvScheduleStreamUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvScheduleUseCase;
import com.valrato.modules.domain.usecase.user.AccountSettingQualityUseCase;
import com.valrato.modules.domain.usecase.user.AddFollowUseCase;
import com.valrato.modules.domain.usecase.user.GetAccountMenuUseCase;
import com.valrato.modules.domain.usecase.user.GetAllLockChildrenByTypeUseCase;
import com.valrato.modules.domain.usecase.user.GetUserListContractUseCase;
import com.valrato.modules.domain.usecase.user.GetUserSubContractInfoUseCase;
import com.valrato.modules.domain.usecase.user.UserResetPinUseCase;
import com.valrato.modules.domain.usecase.user.ValidUserDisableUseCase;
import com.valrato.modules.domain.usecase.user.login.ValidUserUseCase;
import com.valrato.modules.domain.usecase.user.otp.AccountVerifyOtpUseCase;
import com.valrato.modules.domain.usecase.user.profile.AddUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.profile.GetDetailUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileAvatarUseCase;
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileRecommendationUseCase;
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileUseCase;
import com.valrato.modules.domain.usecase.util.ActiveMarketingPlanBoxUseCase;
import com.valrato.modules.domain.usecase.util.GameInfoUseCase;
import com.valrato.modules.domain.usecase.util.GetAppsInformationUseCase;
import com.valrato.modules.domain.usecase.util.GetCountryUseCase;
import com.valrato.modules.domain.usecase.v3.V3DeleteDeviceUseCase;
import com.valrato.modules.domain.usecase.v3.V3GetAboutUseCase;
import com.valrato.modules.domain.usecase.v3.V3GetDeviceTokenUseCase;
import com.valrato.modules.domain.usecase.v3.V3GetSettingMenuUseCase;
import com.valrato.modules.domain.usecase.v3.V3GetSupportCenterUseCase;
import com.valrato.modules.domain.usecase.v3.V3GetUserAvatarGroupUseCase;
import com.valrato.modules.domain.usecase.v3.V3VerifyNameUseCase;
import com.valrato.modules.tv.features.account.AccountViewModel;
import com.valrato.modules.tv.features.account.AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel;
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.category.CategoryViewHolder;
import com.valrato.modules.tv.features.category.CategoryViewHolder_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.game.GameViewModel;
import com.valrato.modules.tv.features.game_playorshare.GameViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.login.LoginViewModel;
import com.valrato.modules.tv.features.login.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.login.v2.LoginV2ViewModel;
import com.valrato.modules.tv.features.login.v2.LoginV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.mailbox.MailBoxViewModel;
import com.valrato.modules.tv.features.mailbox.MailBoxViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.notification.NotificationViewModel;
import com.valrato.modules.tv.features.notification.NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.payment.PaymentViewModel;
import com.valrato.modules.tv.features.payment.PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel;
import com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.promotion_box.PromotionBoxViewModel;
import com.valrato.modules.tv.features.promotion_box.PromotionBoxViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.report_player.ReportPlayerViewModel;
import com.valrato.modules.tv.features.report_player.ReportPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.search.SearchViewModel;
import com.valrato.modules.tv.features.search.SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.setting.SettingVerifyOtpV2ViewModel;
import com.valrato.modules.tv.features.setting.SettingVerifyOtpV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.sport.SportViewModel;
import com.valrato.modules.tv.features.sport.SportViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.tool.ToolViewModel;
import com.valrato.modules.tv.features.tool.ToolViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelViewModel;
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.handler.BlockViewModel;
import com.valrato.modules.tv.handler.BlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.home.AppStoreViewModel;
import com.valrato.modules.tv.home.AppStoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.home.HomeViewModel;
import com.valrato.modules.tv.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.live.LiveTvViewModel;
import com.valrato.modules.tv.live.LiveTvViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.live.view.EventViewModel;
import com.valrato.modules.tv.live.view.EventViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileUseCasesProxy;
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel;
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.vod.VodDetailViewModel;
import com.valrato.modules.tv.vod.VodDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valrato.modules.tv.welcome.WelcomeViewModel;
import com.valrato.modules.tv.welcome.WelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Map;

/**
 * This is the Dagger singleton component for the application. Only its view-model-scoped inner
 * component appears here.
 */
@DaggerGenerated
public final class DaggerAndroidTvApplication_HiltComponents_SingletonC {

  /**
   * This is the view-model-scoped component. It owns one Provider per view model and factory
   * methods that build use cases from repositories held by the singleton component. None of the
   * use case methods caches its result, so every call returns a new instance.
   */
  public static final class ViewModelCImpl extends AndroidTvApplication_HiltComponents.ViewModelC {
    public final SavedStateHandle savedStateHandle;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * This holds the component itself so it can be passed to each SwitchingProvider along with its
     * parent components.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * The provider fields stay null until initialize and initializeWelcomeViewModel assign them.
     * They are never assigned in a constructor here.
     */
    public Provider<AccountProfileViewModel> accountProfileViewModel;

    public Provider<AccountViewModel> accountViewModel;

    public Provider<AppStoreViewModel> appStoreViewModel;

    public Provider<BlockViewModel> blockViewModel;

    public Provider<CategoryViewHolder> categoryViewHolder;

    public Provider<EventViewModel> eventViewModel;

    public Provider<GameViewModel> gameViewModel;

    public Provider<com.valrato.modules.tv.features.game_playorshare.GameViewModel> gamePlayOrShareViewModel;

    public Provider<HomeViewModel> homeViewModel;

    public Provider<LiveTvViewModel> liveTvViewModel;

    public Provider<LoginV2ViewModel> loginV2ViewModel;

    public Provider<LoginViewModel> loginViewModel;

    public Provider<MailBoxViewModel> mailBoxViewModel;

    public Provider<NotificationViewModel> notificationViewModel;

    public Provider<PaymentV2ViewModel> paymentV2ViewModel;

    public Provider<PaymentViewModel> paymentViewModel;

    public Provider<PromotionBoxViewModel> promotionBoxViewModel;

    public Provider<ReportPlayerViewModel> reportPlayerViewModel;

    public Provider<SearchViewModel> searchViewModel;

    public Provider<SettingVerifyOtpV2ViewModel> settingVerifyOtpV2ViewModel;

    public Provider<SportViewModel> sportViewModel;

    public Provider<ToolViewModel> toolViewModel;

    public Provider<UserControlPanelViewModel> userControlPanelViewModel;

    public Provider<UserProfileViewModel> userProfileViewModel;

    public Provider<VodDetailViewModel> vodDetailViewModel;

    public Provider<WelcomeViewModel> welcomeViewModel;

    public UserProfileUseCasesProxy userProfileUseCasesProxy() {
      // The ten use cases are built new for this proxy, followed by the shared preferences from
      // the singleton component, in constructor order. Each call yields a separate proxy with its
      // own use case instances.
      return new UserProfileUseCasesProxy(getUserProfileUseCase(), getUserProfileAvatarUseCase(), getUserProfileRecommendationUseCase(), createLoginUserProfileUseCase(), createVerifyPinUserProfileUseCase(), getDetailUserProfileUseCase(), getEditUserProfileUseCase(), addUserProfileUseCase(), getUserPassManagementCheckUseCase(), getUserPassManagementCreatePinUseCase(), singletonCImpl.sharedPreferences.get());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No view model in this component uses assisted injection, so the assisted map is always
      // empty.
      return ImmutableMap.<Class<?>, Object>of();
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are class-name strings wrapped by LazyClassKeyMap, so each view model is looked up by
      // the name its LazyMapKey holds rather than by a loaded Class. The imported GameViewModel is
      // the one in features.game, but the imported GameViewModel LazyMapKey is the one in
      // game_playorshare. So the fully qualified key goes with gameViewModel and the short one
      // with gamePlayOrShareViewModel. Swapping either pairing sends a request for one game screen
      // to the other's provider. The expected size of 26 matches the 26 puts. Guava's ImmutableMap
      // rejects null values and throws on duplicate keys when built. Every provider field must
      // therefore already be set, and every key must be distinct. The raw Provider casts let a
      // provider of a specific view model stand in as a provider of ViewModel.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(26).put(AccountProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) accountProfileViewModel)).put(AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) accountViewModel)).put(AppStoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) appStoreViewModel)).put(BlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) blockViewModel)).put(CategoryViewHolder_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) categoryViewHolder)).put(EventViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) eventViewModel)).put(com.valrato.modules.tv.features.game.GameViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) gameViewModel)).put(GameViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) gamePlayOrShareViewModel)).put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeViewModel)).put(LiveTvViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) liveTvViewModel)).put(LoginV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginV2ViewModel)).put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginViewModel)).put(MailBoxViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mailBoxViewModel)).put(NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) notificationViewModel)).put(PaymentV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) paymentV2ViewModel)).put(PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) paymentViewModel)).put(PromotionBoxViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) promotionBoxViewModel)).put(ReportPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) reportPlayerViewModel)).put(SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchViewModel)).put(SettingVerifyOtpV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingVerifyOtpV2ViewModel)).put(SportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sportViewModel)).put(ToolViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) toolViewModel)).put(UserControlPanelViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) userControlPanelViewModel)).put(UserProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) userProfileViewModel)).put(VodDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) vodDetailViewModel)).put(WelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) welcomeViewModel)).build());
    }

    public AccountSettingQualityUseCase accountSettingQualityUseCase() {
      return new AccountSettingQualityUseCase(singletonCImpl.usersRepository.get());
    }

    public GameInfoUseCase gameInfoUseCase() {
      // The coroutine dispatcher comes from the singleton component. Use cases built with one
      // receive the same provider's value, not one chosen per call site.
      return new GameInfoUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public GetTvChannelUseCase getTvChannelUseCase() {
      return new GetTvChannelUseCase(singletonCImpl.tvRepository.get());
    }

    public UserResetPinUseCase userResetPinUseCase() {
      return new UserResetPinUseCase(singletonCImpl.usersRepository.get());
    }

    public AccountVerifyOtpUseCase accountVerifyOtpUseCase() {
      return new AccountVerifyOtpUseCase(singletonCImpl.usersRepository.get());
    }

    public GamePlayOrShareLoginUserCase gamePlayOrShareLoginUserCase() {
      return new GamePlayOrShareLoginUserCase(singletonCImpl.gamePlayOrShareRepository.get());
    }

    public GetTvScheduleStreamUseCase getTvScheduleStreamUseCase() {
      // This takes stream config and shared preferences in addition to the TV repository.
      // GetTvScheduleUseCase takes only the repository, so the two are not interchangeable.
      return new GetTvScheduleStreamUseCase(singletonCImpl.tvRepository.get(), singletonCImpl.sharedPreferences.get(), singletonCImpl.streamConfig.get());
    }

    public UserUseCase userUseCase() {
      // The arguments are positional and must follow the UserUseCase constructor's parameter
      // order, 26 of them. Each one is built afresh on every call, except the disable-account use
      // case, which is taken from the singleton component. Calling this method therefore creates
      // about 25 new use case objects.
      return new UserUseCase(getCheckFollowUseCase(), addFollowUseCase(), getDeleteFollowUseCase(), getUpdateHistoryUseCase(), getHistoryVodByIdUseCase(), createGetHistoryEpisodesVodByIdUseCase(), getHistoryVodByIndexUseCase(), singletonCImpl.disableAccountUseCase(), getLogOutUseCase(), getDeviceListUseCase(), v3GetDeviceTokenUseCase(), getDeleteDeviceTokenUseCase(), getChangePasswordUseCase(), getUserListContractUseCase(),
          getUserSubContractInfoUseCase(), insertLockChildrenUseCase(), getDeleteLockChildrenUseCase(), getAllLockChildrenByTypeUseCase(), getLockChildrenByIdUseCase(), accountSettingQualityUseCase(), getCheckUserPasswordUseCase(), getSubscribeUserUseCase(), getAccountMenuUseCase(), getPackageRenewalUseCase(), getTurnOffAutoPayUseCase(), getRemovePersonalContentUseCase());
    }

    public ActiveMarketingPlanBoxUseCase activeMarketingPlanBoxUseCase() {
      return new ActiveMarketingPlanBoxUseCase(singletonCImpl.utilsRepository.get());
    }

    public GamePlayOrShareLogoutUserCase gamePlayOrShareLogoutUserCase() {
      return new GamePlayOrShareLogoutUserCase(singletonCImpl.gamePlayOrShareRepository.get());
    }

    public GetTvScheduleUseCase getTvScheduleUseCase() {
      return new GetTvScheduleUseCase(singletonCImpl.tvRepository.get());
    }

    public V3DeleteDeviceUseCase v3DeleteDeviceUseCase() {
      // The argument order is repository first, then dispatcher. The same order is used in all of
      // the V3 use cases that take a dispatcher.
      return new V3DeleteDeviceUseCase(singletonCImpl.usersRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public AddFollowUseCase addFollowUseCase() {
      return new AddFollowUseCase(singletonCImpl.usersRepository.get());
    }

    public GamePlayOrShareSubmitAnswerUserCase gamePlayOrShareSubmitAnswerUserCase() {
      return new GamePlayOrShareSubmitAnswerUserCase(singletonCImpl.gamePlayOrShareRepository.get());
    }

    public GetUserListContractUseCase getUserListContractUseCase() {
      return new GetUserListContractUseCase(singletonCImpl.usersRepository.get());
    }

    public V3GetAboutUseCase v3GetAboutUseCase() {
      return new V3GetAboutUseCase(singletonCImpl.usersRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public AddUserProfileUseCase addUserProfileUseCase() {
      return new AddUserProfileUseCase(singletonCImpl.usersRepository.get());
    }

    public GamePlayOrShareUseCase gamePlayOrShareUseCase() {
      // The nine game use cases are passed in constructor order, and each call builds a new
      // GamePlayOrShareUseCase with new members.
      return new GamePlayOrShareUseCase(gamePlayOrShareLoginUserCase(), gamePlayOrShareLogoutUserCase(), gamePlayOrShareSubmitAnswerUserCase(), getGamePlayOrShareDetailUserCase(), getGamePlayOrShareHistoryUserCase(), getGamePlayOrShareQuestionUserCase(), getGamePlayOrShareRankUserCase(), createGetGamePlayOrShareTopRankUserCase(), createGetGamePlayOrShareTutorialUserCase());
    }

    public GetUserPackageCheckPlanUseCase getUserPackageCheckPlanUseCase() {
      return new GetUserPackageCheckPlanUseCase(singletonCImpl.paymentRepository.get());
    }

    public V3GetDeviceTokenUseCase v3GetDeviceTokenUseCase() {
      return new V3GetDeviceTokenUseCase(singletonCImpl.usersRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public AgreementUseCase agreementUseCase() {
      return new AgreementUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetAccountMenuUseCase getAccountMenuUseCase() {
      // This takes the platform value from the singleton component in addition to the repository
      // and shared preferences.
      return new GetAccountMenuUseCase(singletonCImpl.usersRepository.get(), singletonCImpl.sharedPreferences.get(), singletonCImpl.platform.get());
    }

    public GetUserPackageProfileUseCase getUserPackageProfileUseCase() {
      return new GetUserPackageProfileUseCase(singletonCImpl.paymentRepository.get());
    }

    public V3GetSettingMenuUseCase v3GetSettingMenuUseCase() {
      return new V3GetSettingMenuUseCase(singletonCImpl.usersRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public BuyPackageBuyAirpayUseCase buyPackageBuyAirpayUseCase() {
      return new BuyPackageBuyAirpayUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetAllLockChildrenByTypeUseCase getAllLockChildrenByTypeUseCase() {
      return new GetAllLockChildrenByTypeUseCase(singletonCImpl.usersRepository.get());
    }

    public GetUserProfileAvatarUseCase getUserProfileAvatarUseCase() {
      return new GetUserProfileAvatarUseCase(singletonCImpl.usersRepository.get());
    }

    public V3GetSupportCenterUseCase v3GetSupportCenterUseCase() {
      return new V3GetSupportCenterUseCase(singletonCImpl.usersRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public BuyPackageBuyMomoUseCase buyPackageBuyMomoUseCase() {
      return new BuyPackageBuyMomoUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetAppsInformationUseCase getAppsInformationUseCase() {
      // The application context comes from the singleton component's ApplicationContextModule
      // rather than from any activity. Because of that, this use case holds no reference tied to
      // an activity's lifecycle.
      return new GetAppsInformationUseCase(singletonCImpl.utilsRepository.get(), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), singletonCImpl.usersRepository.get(), singletonCImpl.sharedPreferences.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public GetUserProfileRecommendationUseCase getUserProfileRecommendationUseCase() {
      return new GetUserProfileRecommendationUseCase(singletonCImpl.usersRepository.get());
    }

    public V3GetUserAvatarGroupUseCase v3GetUserAvatarGroupUseCase() {
      // Unlike the other V3 use cases here, this one receives no coroutine dispatcher.
      return new V3GetUserAvatarGroupUseCase(singletonCImpl.usersRepository.get());
    }

    public BuyPackageByApplePayUseCase buyPackageByApplePayUseCase() {
      return new BuyPackageByApplePayUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetCardProviderUseCase getCardProviderUseCase() {
      return new GetCardProviderUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetUserProfileUseCase getUserProfileUseCase() {
      return new GetUserProfileUseCase(singletonCImpl.usersRepository.get());
    }

    public V3VerifyNameUseCase v3VerifyNameUseCase() {
      return new V3VerifyNameUseCase(singletonCImpl.usersRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public BuyPackageByCardUseCase buyPackageByCardUseCase() {
      return new BuyPackageByCardUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetCountryUseCase getCountryUseCase() {
      return new GetCountryUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public GetUserSubContractInfoUseCase getUserSubContractInfoUseCase() {
      return new GetUserSubContractInfoUseCase(singletonCImpl.usersRepository.get());
    }

    public ValidUserDisableUseCase validUserDisableUseCase() {
      return new ValidUserDisableUseCase(singletonCImpl.usersRepository.get());
    }

    public BuyPackageByDcbUseCase buyPackageByDcbUseCase() {
      return new BuyPackageByDcbUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetDetailEventUseCase getDetailEventUseCase() {
      // Shared preferences are passed as well as the TV repository, in that order.
      return new GetDetailEventUseCase(singletonCImpl.tvRepository.get(), singletonCImpl.sharedPreferences.get());
    }

    // Each provider builds its view model by its index.
    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Indices run from 0 to 24 here, and index 25 is set in initializeWelcomeViewModel, giving
      // 26 providers in all. Each field needs its own index, and that index must match the type it
      // is declared for. A repeated or shifted number would hand one screen's provider the wrong
      // view model.
      this.accountProfileViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.appStoreViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.blockViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.categoryViewHolder = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.eventViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.gameViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.gamePlayOrShareViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.homeViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.liveTvViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.loginV2ViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.loginViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.mailBoxViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.notificationViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.paymentV2ViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.paymentViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.promotionBoxViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.reportPlayerViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.searchViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.settingVerifyOtpV2ViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.sportViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.toolViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.userControlPanelViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.userProfileViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.vodDetailViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    public ValidUserPaymentUseCase validUserPaymentUseCase() {
      return new ValidUserPaymentUseCase(singletonCImpl.paymentRepository.get());
    }

    public BuyPackageByFPTPayUseCase buyPackageByFPTPayUseCase() {
      return new BuyPackageByFPTPayUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetDetailUserProfileUseCase getDetailUserProfileUseCase() {
      return new GetDetailUserProfileUseCase(singletonCImpl.usersRepository.get());
    }

    @SuppressWarnings("unchecked")
    public final void initializeWelcomeViewModel(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // This is the only place welcomeViewModel is assigned. Both this method and initialize must
      // run before getHiltViewModelMap. Otherwise the welcome entry is null and building the map
      // fails.
      this.welcomeViewModel = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
    }

    public ValidUserUseCase validUserUseCase() {
      return new ValidUserUseCase(singletonCImpl.usersRepository.get());
    }
  }
}
