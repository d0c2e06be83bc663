package net.renretia.ottbox;

import android.app.Activity;
import androidx.lifecycle.SavedStateHandle;
import com.valrato.modules.domain.usecase.UtilsUseCase;
import com.valrato.modules.domain.usecase.event_trigger.GetEventTriggerDataUseCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareCustomerInfoUserCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareInformationUserCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareRankUserCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareRulesUserCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByFoxPayUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByFoxPayUseCaseV2;
import com.valrato.modules.domain.usecase.payment.BuyPackageByGrabPayUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByOnePayCreditUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByOnePayCreditV2UseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageBySmsConsumptionUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageByVietQrUseCase;
import com.valrato.modules.domain.usecase.payment.VerifyOtpUseCase;
import com.valrato.modules.domain.usecase.user.GetDeviceTokenUseCase;
import com.valrato.modules.domain.usecase.user.InsertLockChildrenUseCase;
import com.valrato.modules.domain.usecase.user.LogOutUseCase;
import com.valrato.modules.domain.usecase.user.LoginChangePasswordUseCase;
import com.valrato.modules.domain.usecase.user.LoginOtpPasswordUseCase;
import com.valrato.modules.domain.usecase.user.LoginPhoneUseCase;
import com.valrato.modules.domain.usecase.user.LoginQrCodeTvUseCase;
import com.valrato.modules.domain.usecase.user.LoginResendOtpUseCase;
import com.valrato.modules.domain.usecase.user.ValidateUserPinUseCase;
import com.valrato.modules.domain.usecase.user.VerifyOtpBoxUseCase;
import com.valrato.modules.domain.usecase.user.profile.VerifyPinUserProfileUseCase;
import com.valrato.modules.domain.usecase.util.GetFirmwareInformationUseCase;
import com.valrato.modules.domain.usecase.util.LogCheckIpv6UseCase;
import com.valrato.modules.domain.usecase.util.PingEndHboUseCase;
import com.valrato.modules.domain.usecase.util.PingPauseUseCase;
import com.valrato.modules.domain.usecase.util.PingPlayHboUseCase;
import com.valrato.modules.domain.usecase.util.PingPlayUseCase;
import com.valrato.modules.domain.usecase.util.PostReportPlayerUseCase;
import com.valrato.modules.domain.usecase.util.RefreshTokenHboUseCase;
import com.valrato.modules.domain.usecase.util.TipsGuideUseCase;
import com.valrato.modules.domain.usecase.util.UpdateConfigQualityChannelUseCase;
import com.valrato.modules.tv.features.account.AccountViewModel;
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel;
import com.valrato.modules.tv.features.category.CategoryViewHolder;
import com.valrato.modules.tv.features.game.GameViewModel;
import com.valrato.modules.tv.features.login.LoginViewModel;
import com.valrato.modules.tv.features.login.v2.LoginV2ViewModel;
import com.valrato.modules.tv.features.mailbox.MailBoxViewModel;
import com.valrato.modules.tv.features.notification.NotificationViewModel;
import com.valrato.modules.tv.features.payment.PaymentViewModel;
import com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel;
import com.valrato.modules.tv.features.promotion_box.PromotionBoxViewModel;
import com.valrato.modules.tv.features.report_player.ReportPlayerViewModel;
import com.valrato.modules.tv.features.search.SearchViewModel;
import com.valrato.modules.tv.features.setting.SettingVerifyOtpV2ViewModel;
import com.valrato.modules.tv.features.sport.SportViewModel;
import com.valrato.modules.tv.features.tool.ToolViewModel;
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelViewModel;
import com.valrato.modules.tv.handler.BlockViewModel;
import com.valrato.modules.tv.home.AppStoreViewModel;
import com.valrato.modules.tv.home.HomeViewModel;
import com.valrato.modules.tv.live.LiveTvViewModel;
import com.valrato.modules.tv.live.view.EventViewModel;
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel;
import com.valrato.modules.tv.vod.VodDetailViewModel;
import com.valrato.modules.tv.welcome.WelcomeViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

/**
 * Root holder for the dependency graph's component implementations. Nested types reach shared
 * state through the singletonCImpl and activityRetainedCImpl references they keep, not through
 * outer-class fields.
 */
@DaggerGenerated
public final class DaggerAndroidTvApplication_HiltComponents_SingletonC {

    /**
     * View-model-level component. Each instance pairs one SavedStateHandle with factories for the
     * use cases its view models need, and holds a ref to the singleton and activity-retained
     * components that supply repositories and app-wide objects.
     */
    public static final class ViewModelCImpl extends AndroidTvApplication_HiltComponents.ViewModelC {
        /**
         * These provider fields are not final. One read before it is assigned is null, so every
         * provider must be set before any view model is requested through it.
         */
        public Provider<AccountProfileViewModel> accountProfileViewModelProvider;
        public Provider<AccountViewModel> accountViewModelProvider;
        public Provider<EventViewModel> eventViewModelProvider;
        public Provider<GameViewModel> gameViewModelProvider;
        /**
         * Fully qualified because two classes share the simple name GameViewModel. This one is the
         * play-or-share variant. The imported one is built by case 6.
         */
        public Provider<com.valrato.modules.tv.features.game_playorshare.GameViewModel> gamePlayOrShareGameViewModelProvider;
        public Provider<HomeViewModel> homeViewModelProvider;
        public Provider<LoginViewModel> loginViewModelProvider;
        public Provider<PaymentViewModel> paymentViewModelProvider;
        public Provider<PromotionBoxViewModel> promotionBoxViewModelProvider;
        public Provider<ReportPlayerViewModel> reportPlayerViewModelProvider;
        public Provider<SearchViewModel> searchViewModelProvider;
        public Provider<SettingVerifyOtpV2ViewModel> settingVerifyOtpV2ViewModelProvider;
        public Provider<SportViewModel> sportViewModelProvider;
        public Provider<ToolViewModel> toolViewModelProvider;
        /**
         * Self-reference, so the code below can name this component the same way it names the
         * singleton and retained ones.
         */
        public final ViewModelCImpl viewModelCImpl = this;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;
        /**
         * Final and set once per component instance. Every case below that passes a handle reads
         * it through getSavedStateHandle, so those view models see this component's handle.
         */
        public final SavedStateHandle savedStateHandle;

        /**
         * Each create* call builds a new use case object. Only the repository or dispatcher comes
         * from the singleton provider. Two view models asking for the same use case each get their
         * own wrapper.
         */
        public BuyPackageByFoxPayUseCase createBuyPackageByFoxPayUseCase() {
            return new BuyPackageByFoxPayUseCase(singletonCImpl.paymentRepository.get());
        }

        /**
         * Unlike most factories here, this one also takes the coroutine dispatcher. The argument
         * order must match the use case constructor: repository first, dispatcher second.
         */
        public GetDeviceTokenUseCase createGetDeviceTokenUseCase() {
            return new GetDeviceTokenUseCase(singletonCImpl.usersRepository.get(), singletonCImpl.coroutineDispatcher.get());
        }

        public InsertLockChildrenUseCase createInsertLockChildrenUseCase() {
            return new InsertLockChildrenUseCase(singletonCImpl.usersRepository.get());
        }

        public ValidateUserPinUseCase createValidateUserPinUseCase() {
            return new ValidateUserPinUseCase(singletonCImpl.usersRepository.get());
        }

        public BuyPackageByFoxPayUseCaseV2 createBuyPackageByFoxPayUseCaseV2() {
            return new BuyPackageByFoxPayUseCaseV2(singletonCImpl.paymentRepository.get());
        }

        public GetEventTriggerDataUseCase createGetEventTriggerDataUseCase() {
            return new GetEventTriggerDataUseCase(singletonCImpl.eventTriggerRepository.get());
        }

        public LogOutUseCase createLogOutUseCase() {
            return new LogOutUseCase(singletonCImpl.usersRepository.get());
        }

        public VerifyOtpBoxUseCase createVerifyOtpBoxUseCase() {
            return new VerifyOtpBoxUseCase(singletonCImpl.usersRepository.get());
        }

        public BuyPackageByGrabPayUseCase createBuyPackageByGrabPayUseCase() {
            return new BuyPackageByGrabPayUseCase(singletonCImpl.paymentRepository.get());
        }

        public GetFirmwareInformationUseCase createGetFirmwareInformationUseCase() {
            return new GetFirmwareInformationUseCase(singletonCImpl.utilsRepository.get());
        }

        public LoginChangePasswordUseCase createLoginChangePasswordUseCase() {
            return new LoginChangePasswordUseCase(singletonCImpl.usersRepository.get());
        }

        /**
         * This is the payment VerifyOtpUseCase, backed by the payment repository. The user-side
         * class with the same simple name is built by createUserVerifyOtpUseCase.
         */
        public VerifyOtpUseCase createVerifyOtpUseCase() {
            return new VerifyOtpUseCase(singletonCImpl.paymentRepository.get());
        }

        public BuyPackageByOnePayCreditUseCase createBuyPackageByOnePayCreditUseCase() {
            return new BuyPackageByOnePayCreditUseCase(singletonCImpl.paymentRepository.get());
        }

        public GetGamePlayOrShareCustomerInfoUserCase createGetGamePlayOrShareCustomerInfoUserCase() {
            return new GetGamePlayOrShareCustomerInfoUserCase(singletonCImpl.gamePlayOrShareRepository.get());
        }

        public LoginOtpPasswordUseCase createLoginOtpPasswordUseCase() {
            return new LoginOtpPasswordUseCase(singletonCImpl.usersRepository.get());
        }

        /**
         * Fully qualified to avoid clashing with the imported payment VerifyOtpUseCase. It is
         * backed by the users repository instead.
         */
        public com.valrato.modules.domain.usecase.user.VerifyOtpUseCase createUserVerifyOtpUseCase() {
            return new com.valrato.modules.domain.usecase.user.VerifyOtpUseCase(singletonCImpl.usersRepository.get());
        }

        public BuyPackageByOnePayCreditV2UseCase createBuyPackageByOnePayCreditV2UseCase() {
            return new BuyPackageByOnePayCreditV2UseCase(singletonCImpl.paymentRepository.get());
        }

        public GetGamePlayOrShareInformationUserCase createGetGamePlayOrShareInformationUserCase() {
            return new GetGamePlayOrShareInformationUserCase(singletonCImpl.gamePlayOrShareRepository.get());
        }

        public LoginPhoneUseCase createLoginPhoneUseCase() {
            return new LoginPhoneUseCase(singletonCImpl.usersRepository.get());
        }

        public VerifyPinUserProfileUseCase createVerifyPinUserProfileUseCase() {
            return new VerifyPinUserProfileUseCase(singletonCImpl.usersRepository.get());
        }

        public BuyPackageBySmsConsumptionUseCase createBuyPackageBySmsConsumptionUseCase() {
            return new BuyPackageBySmsConsumptionUseCase(singletonCImpl.paymentRepository.get());
        }

        public GetGamePlayOrShareRankUserCase createGetGamePlayOrShareRankUserCase() {
            return new GetGamePlayOrShareRankUserCase(singletonCImpl.gamePlayOrShareRepository.get());
        }

        public LoginQrCodeTvUseCase createLoginQrCodeTvUseCase() {
            return new LoginQrCodeTvUseCase(singletonCImpl.usersRepository.get());
        }

        public BuyPackageByVietQrUseCase createBuyPackageByVietQrUseCase() {
            return new BuyPackageByVietQrUseCase(singletonCImpl.paymentRepository.get());
        }

        public GetGamePlayOrShareRulesUserCase createGetGamePlayOrShareRulesUserCase() {
            return new GetGamePlayOrShareRulesUserCase(singletonCImpl.gamePlayOrShareRepository.get());
        }

        public LoginResendOtpUseCase createLoginResendOtpUseCase() {
            return new LoginResendOtpUseCase(singletonCImpl.usersRepository.get());
        }

        /**
         * One provider class serves every view model binding. The int id picks which constructor
         * get() runs, so an id must stay paired with the T it was created for.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;

            public final ActivityRetainedCImpl activityRetainedCImpl;

            public final ViewModelCImpl viewModelCImpl;

            /**
             * Valid ids are 0 to 25, one per case in get(). Adding a view model means adding a
             * case and handing out its new id together.
             */
            public final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                    ViewModelCImpl viewModelCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            /**
             * The cast cannot be checked at runtime because T is erased. A provider typed as one
             * view model but given another's id fails with ClassCastException at the caller, not
             * here.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // No caching happens in this method. Every get() constructs a fresh view model
                // plus fresh use case objects from the create* factories.
                switch (id) {
                    case 0: // com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel
                    return (T) new AccountProfileViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.getAccountProfileUseCasesProxy());

                    case 1: // com.valrato.modules.tv.features.account.AccountViewModel
                    // Positional argument list of 22 values. The order must follow the
                    // AccountViewModel constructor exactly, because neighbouring arguments of the
                    // same type would not be caught at compile time if swapped.
                    return (T) new AccountViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.userUseCase(), viewModelCImpl.getPaymentUseCase(), viewModelCImpl.getInforUseCase(), viewModelCImpl.getReversionUseCase(), singletonCImpl.getCategory(), viewModelCImpl.createLoginSendOtpUseCase(), viewModelCImpl.createGetFirmwareInformationUseCase(), singletonCImpl.getUtilsUseCase(), viewModelCImpl.getUserPassManagementCheckUseCase(), viewModelCImpl.getAppsInformationUseCase(), viewModelCImpl.v3GetSettingMenuUseCase(), viewModelCImpl.v3GetSupportCenterUseCase(), viewModelCImpl.v3DeleteDeviceUseCase(), viewModelCImpl.v3GetAboutUseCase(), viewModelCImpl.getAccountProfileUseCasesProxy(), viewModelCImpl.validUserDisableUseCase(), viewModelCImpl.getDisableAccountUseCase(), viewModelCImpl.validUserPaymentUseCase(), viewModelCImpl.createValidateUserPinUseCase(), viewModelCImpl.getUserCheckPinUseCase(), singletonCImpl.getMqttFacade());

                    case 2: // com.valrato.modules.tv.home.AppStoreViewModel
                    return (T) new AppStoreViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.getAppsInformationUseCase(), singletonCImpl.getBlockItem(), viewModelCImpl.getUserPassManagementCheckUseCase());

                    case 3: // com.valrato.modules.tv.handler.BlockViewModel
                    return (T) new BlockViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.getMoviesUseCase(), viewModelCImpl.userUseCase(), singletonCImpl.adsInfor.get(), singletonCImpl.sharedPreferences.get(), viewModelCImpl.getUserPassManagementCheckUseCase(), viewModelCImpl.getTvUseCase(), viewModelCImpl.getDrmUseCase(), singletonCImpl.getUtilsUseCase(), viewModelCImpl.getSearchSuggestKeywordUseCase(), singletonCImpl.drmHelper(), viewModelCImpl.getEventTriggerUseCase(), viewModelCImpl.getPingCcuBackupUseCase());

                    case 4: // com.valrato.modules.tv.features.category.CategoryViewHolder
                    // A view holder type is built through the same view model switch. It receives
                    // the same three kinds of dependency as a small view model: handle, movies use
                    // case and user use case.
                    return (T) new CategoryViewHolder(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.getMoviesUseCase(), viewModelCImpl.userUseCase());

                    case 5: // com.valrato.modules.tv.live.view.EventViewModel
                    return (T) new EventViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.sharedPreferences.get(), viewModelCImpl.userUseCase(), viewModelCImpl.getTvUseCase(), singletonCImpl.getMoviesUseCase(), singletonCImpl.getUtilsUseCase(), viewModelCImpl.getDrmUseCase(), viewModelCImpl.getPingCcuBackupUseCase(), singletonCImpl.getPushInformationLicenseUseCase(), viewModelCImpl.getCheckAccessContentOTTUseCase(), viewModelCImpl.getCheckAccessContentMulticastUseCase(), singletonCImpl.drmHelper());

                    case 6: // com.valrato.modules.tv.features.game.GameViewModel
                    // Cases 6 and 21 both take only gameInfoUseCase(). Each call still builds its
                    // own instance, so the two view models do not share one.
                    return (T) new GameViewModel(viewModelCImpl.gameInfoUseCase());

                    case 7: // com.valrato.modules.tv.features.game_playorshare.GameViewModel
                    // Resolves to the play-or-share GameViewModel, not the one from case 6. Both
                    // classes must stay fully distinguished here.
                    return (T) new com.valrato.modules.tv.features.game_playorshare.GameViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.gamePlayOrShareUseCase());

                    case 8: // com.valrato.modules.tv.home.HomeViewModel
                    // Here the SavedStateHandle is the third argument, after platform and
                    // sharedPreferences, not the first as in most cases. Keep that order when
                    // editing.
                    return (T) new HomeViewModel(singletonCImpl.platform.get(), singletonCImpl.sharedPreferences.get(), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.getUtilsUseCase(), viewModelCImpl.createGetFirmwareInformationUseCase(), viewModelCImpl.getAppsInformationUseCase(), viewModelCImpl.getMarketingPlanBoxUseCase(), viewModelCImpl.userProfileUseCasesProxy(), viewModelCImpl.getUserPassManagementCheckUseCase());

                    case 9: // com.valrato.modules.tv.live.LiveTvViewModel
                    return (T) new LiveTvViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.getTvUseCase(), singletonCImpl.getUtilsUseCase(), viewModelCImpl.getDrmUseCase(), viewModelCImpl.userUseCase(), viewModelCImpl.getPingCcuBackupUseCase(), singletonCImpl.drmHelper());

                    case 10: // com.valrato.modules.tv.features.login.v2.LoginV2ViewModel
                    // The MQTT facade and subscribeTopicManager both come from the singleton
                    // component, so this view model shares them with the others that take
                    // getMqttFacade().
                    return (T) new LoginV2ViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.getPlatformConfigUseCase(), viewModelCImpl.getUserPackageCheckPlanUseCase(), singletonCImpl.getNotificationUseCase(), viewModelCImpl.getInformationQuickLoginUseCase(), viewModelCImpl.createLoginQrCodeTvUseCase(), viewModelCImpl.getAccountLoginQrCodeTvUseCase(), singletonCImpl.sharedPreferences.get(), singletonCImpl.adsInfor.get(), viewModelCImpl.getSubscribeUserUseCase(), singletonCImpl.getMoviesUseCase(), viewModelCImpl.createLoginUseCase(), viewModelCImpl.getAccountOtpUseCase(), singletonCImpl.getMqttFacade(), viewModelCImpl.getEventTriggerUseCase(), singletonCImpl.subscribeTopicManager.get());

                    case 11: // com.valrato.modules.tv.features.login.LoginViewModel
                    return (T) new LoginViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.getCountryUseCase(), viewModelCImpl.createLoginOtpPasswordUseCase(), viewModelCImpl.getResetTokenUseCase(), viewModelCImpl.getUserResendOtpUseCase(), singletonCImpl.getPlatformConfigUseCase(), viewModelCImpl.getConvertTokenUseCase(), viewModelCImpl.getUserPackageCheckPlanUseCase(), viewModelCImpl.getInformationQuickLoginUseCase(), viewModelCImpl.createLoginQrCodeTvUseCase(), viewModelCImpl.createLoginPhoneUseCase(), viewModelCImpl.getResetPasswordOtpUseCase(), viewModelCImpl.createUserVerifyOtpUseCase(), viewModelCImpl.getCreatePasswordUseCase(), viewModelCImpl.getResetPasswordUseCase(), singletonCImpl.getNotificationUseCase(), viewModelCImpl.createLoginChangePasswordUseCase(), viewModelCImpl.createLoginSendOtpUseCase(), viewModelCImpl.createLoginResendOtpUseCase(), viewModelCImpl.getLoginVerifyOtpUseCase(), singletonCImpl.sharedPreferences.get(), singletonCImpl.adsInfor.get(), viewModelCImpl.getSubscribeUserUseCase(), singletonCImpl.getMoviesUseCase(), viewModelCImpl.getUserPassManagementCreatePinUseCase(), viewModelCImpl.getUserCheckPinUseCase(), viewModelCImpl.userResetPinUseCase());

                    case 12: // com.valrato.modules.tv.features.mailbox.MailBoxViewModel
                    // This view model and case 13 take no SavedStateHandle. Their state does not
                    // survive process recreation through the handle.
                    return (T) new MailBoxViewModel(viewModelCImpl.getMailboxCategoryUseCase(), viewModelCImpl.getMailboxListUseCase(), viewModelCImpl.getMarkReadAllMailBoxUseCase(), viewModelCImpl.getMailboxDetailUseCase(), viewModelCImpl.getTopMailboxUseCase());

                    case 13: // com.valrato.modules.tv.features.notification.NotificationViewModel
                    // getMarkReadAllMailBoxUseCase() is also passed in cases 12 and 22. Each call
                    // creates a separate instance.
                    return (T) new NotificationViewModel(singletonCImpl.getNotificationUseCase(), viewModelCImpl.getMarkStateNotificationUseCase(), viewModelCImpl.getMarkReadAllMailBoxUseCase(), singletonCImpl.sharedPreferences.get());

                    case 14: // com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel
                    return (T) new PaymentV2ViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.getInforUseCase(), viewModelCImpl.v3GetAboutUseCase(), viewModelCImpl.getPaymentV2UseCase(), viewModelCImpl.getUserPassManagementCheckUseCase(), viewModelCImpl.validUserPaymentUseCase());

                    case 15: // com.valrato.modules.tv.features.payment.PaymentViewModel
                    return (T) new PaymentViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.getPaymentUseCase(), viewModelCImpl.userUseCase(), viewModelCImpl.getInforUseCase(), viewModelCImpl.getUserPassManagementCheckUseCase(), viewModelCImpl.createLoginSendOtpUseCase(), viewModelCImpl.validUserPaymentUseCase());

                    case 16: // com.valrato.modules.tv.features.promotion_box.PromotionBoxViewModel
                    return (T) new PromotionBoxViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.getRegisterOtpBoxUseCase(), viewModelCImpl.createVerifyOtpBoxUseCase(), viewModelCImpl.activeMarketingPlanBoxUseCase(), viewModelCImpl.getListCityUseCase());

                    case 17: // com.valrato.modules.tv.features.report_player.ReportPlayerViewModel
                    return (T) new ReportPlayerViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.getUtilsUseCase());

                    case 18: // com.valrato.modules.tv.features.search.SearchViewModel
                    return (T) new SearchViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.getMoviesUseCase());

                    case 19: // com.valrato.modules.tv.features.setting.SettingVerifyOtpV2ViewModel
                    return (T) new SettingVerifyOtpV2ViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.sharedPreferences.get(), viewModelCImpl.getAccountOtpUseCase());

                    case 20: // com.valrato.modules.tv.features.sport.SportViewModel
                    return (T) new SportViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.getUtilsUseCase(), singletonCImpl.coroutineDispatcher.get(), singletonCImpl.sharedPreferences.get());

                    case 21: // com.valrato.modules.tv.features.tool.ToolViewModel
                    return (T) new ToolViewModel(viewModelCImpl.gameInfoUseCase());

                    case 22: // com.valrato.modules.tv.features.user_control_panel.UserControlPanelViewModel
                    return (T) new UserControlPanelViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.getUserProfileUseCase(), viewModelCImpl.getDetailUserProfileUseCase(), viewModelCImpl.createLoginUserProfileUseCase(), viewModelCImpl.getTopMailboxUseCase(), viewModelCImpl.getMarkReadAllMailBoxUseCase(), viewModelCImpl.getMarkStateNotificationUseCase(), viewModelCImpl.getMailboxDetailUseCase(), singletonCImpl.getMqttFacade());

                    case 23: // com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel
                    // Only the profile use-case proxy is passed, with no handle or shared
                    // preferences.
                    return (T) new UserProfileViewModel(viewModelCImpl.userProfileUseCasesProxy());

                    case 24: // com.valrato.modules.tv.vod.VodDetailViewModel
                    // drmHelper(), the dispatcher, adsInfor and sharedPreferences come from the
                    // singleton component. The shoppertainment and DRM use cases come from this
                    // view model component.
                    return (T) new VodDetailViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.getMoviesUseCase(), viewModelCImpl.userUseCase(), viewModelCImpl.getDrmUseCase(), viewModelCImpl.getPingCcuBackupUseCase(), viewModelCImpl.getShoppertainmentListUseCase(), viewModelCImpl.getPostShoppertainmentProductUseCase(), viewModelCImpl.getPostShoppertainmentListDeviceUseCase(), singletonCImpl.drmHelper(), singletonCImpl.coroutineDispatcher.get(), singletonCImpl.adsInfor.get(), singletonCImpl.sharedPreferences.get());

                    case 25: // com.valrato.modules.tv.welcome.WelcomeViewModel
                    // The 12 constructor arguments mix singleton objects such as integrityProxy,
                    // platform and the blacklist handler with per-view-model use cases. The order
                    // must match WelcomeViewModel's constructor.
                    return (T) new WelcomeViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.getUtilsUseCase(), viewModelCImpl.getUserPackageCheckPlanUseCase(), singletonCImpl.sharedPreferences.get(), singletonCImpl.getNotificationUseCase(), viewModelCImpl.getCheckTokenResetBoxUseCase(), viewModelCImpl.getEventTriggerUseCase(), singletonCImpl.adsInfor.get(), singletonCImpl.getMqttFacade(), singletonCImpl.integrityProxy.get(), singletonCImpl.platform.get(), singletonCImpl.getBlacklistAppHandler());

                    // Reached only for an id with no case. AssertionError carries the id, so the
                    // log shows which binding was wired wrong.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Activity-level component. It exposes factories for utility use cases built from singleton
     * repositories and keeps refs to the singleton and retained components.
     */
    public static final class ActivityCImpl extends AndroidTvApplication_HiltComponents.ActivityC {
        public final ActivityCImpl activityCImpl = this;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        public LogCheckIpv6UseCase createLogCheckIpv6UseCase() {
            return new LogCheckIpv6UseCase(singletonCImpl.utilsRepository.get());
        }

        public PingEndHboUseCase createPingEndHboUseCase() {
            return new PingEndHboUseCase(singletonCImpl.utilsRepository.get());
        }

        public PingPauseUseCase createPingPauseUseCase() {
            return new PingPauseUseCase(singletonCImpl.utilsRepository.get());
        }

        public PingPlayHboUseCase createPingPlayHboUseCase() {
            return new PingPlayHboUseCase(singletonCImpl.utilsRepository.get());
        }

        /**
         * The ping-play use case takes four dependencies in this order: repository, platform,
         * shared preferences, dispatcher. A reorder must mirror its constructor.
         */
        public PingPlayUseCase createPingPlayUseCase() {
            return new PingPlayUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.platform.get(), singletonCImpl.sharedPreferences.get(), singletonCImpl.coroutineDispatcher.get());
        }

        public PostReportPlayerUseCase createPostReportPlayerUseCase() {
            return new PostReportPlayerUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
        }

        public RefreshTokenHboUseCase createRefreshTokenHboUseCase() {
            return new RefreshTokenHboUseCase(singletonCImpl.utilsRepository.get());
        }

        public TipsGuideUseCase createTipsGuideUseCase() {
            return new TipsGuideUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
        }

        public UpdateConfigQualityChannelUseCase createUpdateConfigQualityChannelUseCase() {
            return new UpdateConfigQualityChannelUseCase(singletonCImpl.utilsRepository.get());
        }

        /**
         * Builds a new UtilsUseCase with 32 freshly created sub use cases on every call. Nothing
         * is reused between calls, so calling this in a loop multiplies object creation. The
         * arguments are positional and must keep the UtilsUseCase constructor order. For example,
         * the ping-play and ping-pause factories sit tenth and eleventh.
         */
        public UtilsUseCase createUtilsUseCase() {
            return new UtilsUseCase(createGetMenuUseCase(), createGetAppVersionUseCase(), createGetMarketingPlanUseCase(),
                    createActiveMarketingPlanUseCase(), createGetLandingPageUseCase(), createGetUserInforUseCase(),
                    createPingPlayHboUseCase(), createPingEndHboUseCase(), createRefreshTokenHboUseCase(),
                    createPingPlayUseCase(), createPingPauseUseCase(), createGetNotificationUseCase(),
                    createGetNotificationRoomUseCase(), createGetNotificationDetailUseCase(), createUtilGetMenuUseCase(),
                    createGetSportScheduleOrResultUseCase(), createGetSportRankUseCase(), createGetSportRankGroupUseCase(),
                    createGetSportDetailUseCase(), createGetConfigUseCase(), createGetConfigMessageUseCase(),
                    createGetIpPublicUseCase(), createTipsGuideUseCase(), createGetConfigQualityChannel(),
                    createUpdateConfigQualityChannelUseCase(), createGetPairingCodeUseCase(), createGetDrmKeyUseCase(),
                    createInsertDrmKeyUseCase(), createDeleteDrmKeyUseCase(), createGetReportPlayerUseCase(),
                    createPostReportPlayerUseCase(), createLogCheckIpv6UseCase());
        }
    }
}
