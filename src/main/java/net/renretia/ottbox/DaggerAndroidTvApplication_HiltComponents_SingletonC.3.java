package net.renretia.ottbox;
import com.valrato.modules.domain.usecase.DrmUseCase;
import com.valrato.modules.domain.usecase.EventTriggerUseCase;
import com.valrato.modules.domain.usecase.PaymentUseCase;
import com.valrato.modules.domain.usecase.PaymentV2UseCase;
import com.valrato.modules.domain.usecase.TvUseCase;
import com.valrato.modules.domain.usecase.drm.CheckAccessContentMulticastUseCase;
import com.valrato.modules.domain.usecase.drm.CheckAccessContentOTTUseCase;
import com.valrato.modules.domain.usecase.event_trigger.DeleteAllEventTrigger;
import com.valrato.modules.domain.usecase.event_trigger.GetSurveyDetailUseCase;
import com.valrato.modules.domain.usecase.event_trigger.SaveEventToFinishUseCase;
import com.valrato.modules.domain.usecase.event_trigger.SaveEventTriggerHistoryUseCase;
import com.valrato.modules.domain.usecase.event_trigger.SubmitSurveyUseCase;
import com.valrato.modules.domain.usecase.event_trigger.UpdateEventTriggerSkipUseCase;
import com.valrato.modules.domain.usecase.movie.GetSearchSuggestKeywordUseCase;
import com.valrato.modules.domain.usecase.mqtt.PingCcuBackupUseCase;
import com.valrato.modules.domain.usecase.payment.BuyPackageUseCase;
import com.valrato.modules.domain.usecase.payment.CheckCouponUseCase;
import com.valrato.modules.domain.usecase.payment.CheckPromotionCodeUseCase;
import com.valrato.modules.domain.usecase.payment.CheckPromotionUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusAirPayUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusFoxPayPartnerUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusGrabPayUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusMomoUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusViettelPayUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusVnPayUseCase;
import com.valrato.modules.domain.usecase.payment.CheckStatusZaloPayUseCase;
import com.valrato.modules.domain.usecase.payment.ConfirmOtpByDcbUseCase;
import com.valrato.modules.domain.usecase.payment.CreateOtpByDcbUseCase;
import com.valrato.modules.domain.usecase.payment.GetOtpUseCase;
import com.valrato.modules.domain.usecase.payment.GetPackageHistoryUseCase;
import com.valrato.modules.domain.usecase.payment.GetPackagePlanUseCase;
import com.valrato.modules.domain.usecase.payment.GetPackageUseCase;
import com.valrato.modules.domain.usecase.payment.GetPackageUserUseCase;
import com.valrato.modules.domain.usecase.payment.GetPackageUserUseCaseV3;
import com.valrato.modules.domain.usecase.payment.GetPreviewPackageUseCase;
import com.valrato.modules.domain.usecase.payment.PostpaidRegisterUseCase;
import com.valrato.modules.domain.usecase.payment.ResendOtpUseCase;
import com.valrato.modules.domain.usecase.payment_v2.GetPackageDetailUseCase;
import com.valrato.modules.domain.usecase.payment_v2.GetPackageUseCaseV2;
import com.valrato.modules.domain.usecase.payment_v2.RegisterPostPaidUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvChannelDetailUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvChannelFollowUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvChannelRecommendationUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvChannelStreamUseCase;
import com.valrato.modules.domain.usecase.user.AccountLoginQrCodeTvUseCase;
import com.valrato.modules.domain.usecase.user.ChangePasswordUseCase;
import com.valrato.modules.domain.usecase.user.CheckFollowUseCase;
import com.valrato.modules.domain.usecase.user.CheckTokenResetBoxUseCase;
import com.valrato.modules.domain.usecase.user.CheckUserPasswordUseCase;
import com.valrato.modules.domain.usecase.user.ConvertTokenUseCase;
import com.valrato.modules.domain.usecase.user.CreatePasswordUseCase;
import com.valrato.modules.domain.usecase.user.DeleteDeviceTokenUseCase;
import com.valrato.modules.domain.usecase.user.DeleteFollowUseCase;
import com.valrato.modules.domain.usecase.user.DeleteLockChildrenUseCase;
import com.valrato.modules.domain.usecase.user.DisableAccountUseCase;
import com.valrato.modules.domain.usecase.user.GetHistoryVodByIdUseCase;
import com.valrato.modules.domain.usecase.user.GetHistoryVodByIndexUseCase;
import com.valrato.modules.domain.usecase.user.GetInformationQuickLoginUseCase;
import com.valrato.modules.domain.usecase.user.GetLockChildrenByIdUseCase;
import com.valrato.modules.domain.usecase.user.GetPackageRenewalUseCase;
import com.valrato.modules.domain.usecase.user.LoginVerifyOtpUseCase;
import com.valrato.modules.domain.usecase.user.RegisterOtpBoxUseCase;
import com.valrato.modules.domain.usecase.user.RemovePersonalContentUseCase;
import com.valrato.modules.domain.usecase.user.ResetPasswordOtpUseCase;
import com.valrato.modules.domain.usecase.user.ResetPasswordUseCase;
import com.valrato.modules.domain.usecase.user.ResetTokenUseCase;
import com.valrato.modules.domain.usecase.user.SubscribeUserUseCase;
import com.valrato.modules.domain.usecase.user.TurnOffAutoPayUseCase;
import com.valrato.modules.domain.usecase.user.UpdateHistoryUseCase;
import com.valrato.modules.domain.usecase.user.UserCheckPinUseCase;
import com.valrato.modules.domain.usecase.user.login.AccountLoginUseCase;
import com.valrato.modules.domain.usecase.user.login.GetListDeviceUseCase;
import com.valrato.modules.domain.usecase.user.login.RemoveDeviceUseCase;
import com.valrato.modules.domain.usecase.user.otp.AccountOtpUseCase;
import com.valrato.modules.domain.usecase.user.otp.AccountResendOtpUseCase;
import com.valrato.modules.domain.usecase.user.otp.AccountSendOtpUseCase;
import com.valrato.modules.domain.usecase.user.profile.DeleteUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.profile.EditUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase;
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCreatePinUseCase;
import com.valrato.modules.domain.usecase.util.GetInforUseCase;
import com.valrato.modules.domain.usecase.util.GetListCityUseCase;
import com.valrato.modules.domain.usecase.util.GetMailboxCategoryUseCase;
import com.valrato.modules.domain.usecase.util.GetMailboxDetailUseCase;
import com.valrato.modules.domain.usecase.util.GetMailboxListUseCase;
import com.valrato.modules.domain.usecase.util.GetMarketingPlanBoxUseCase;
import com.valrato.modules.domain.usecase.util.GetReversionUseCase;
import com.valrato.modules.domain.usecase.util.GetShoppertainmentListUseCase;
import com.valrato.modules.domain.usecase.util.GetTopMailboxUseCase;
import com.valrato.modules.domain.usecase.util.MarkReadAllMailBoxUseCase;
import com.valrato.modules.domain.usecase.util.MarkStateNotificationUseCase;
import com.valrato.modules.domain.usecase.util.PostShoppertainmentListDeviceUseCase;
import com.valrato.modules.domain.usecase.util.PostShoppertainmentProductUseCase;
import com.valrato.modules.tv.features.account.AccountViewModel;
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy;
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel;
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
import com.valrato.modules.tv.home.AppStoreViewModel;
import com.valrato.modules.tv.home.HomeViewModel;
import com.valrato.modules.tv.live.LiveTvViewModel;
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel;
import com.valrato.modules.tv.vod.VodDetailViewModel;
import com.valrato.modules.tv.welcome.WelcomeViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

/**
 * This final holder class contains the component implementations. ViewModelCImpl builds every use
 * case on demand and caches none of them.
 */
@DaggerGenerated
public final class DaggerAndroidTvApplication_HiltComponents_SingletonC {

  // Builds the use cases needed by the view models from the singleton component's providers.
  public static final class ViewModelCImpl extends AndroidTvApplication_HiltComponents.ViewModelC {
    /**
     * These provider fields have no initializer and are not final, so each reads null until it is
     * assigned. Calling get() on one before then throws a NullPointerException.
     */
    public Provider<UserControlPanelViewModel> userControlPanelViewModelProvider;

    public Provider<UserProfileViewModel> userProfileViewModelProvider;

    public Provider<VodDetailViewModel> vodDetailViewModelProvider;

    public Provider<WelcomeViewModel> welcomeViewModelProvider;

    public Provider<AccountProfileViewModel> accountProfileViewModelProvider;

    public Provider<AccountViewModel> accountViewModelProvider;

    public Provider<AppStoreViewModel> appStoreViewModelProvider;

    /**
     * The view model type is written with its full package. The field name follows the package
     * name rather than the class name, so search by field name, not by type.
     */
    public Provider<com.valrato.modules.tv.features.game_playorshare.GameViewModel> gamePlayOrShareViewModelProvider;

    public Provider<HomeViewModel> homeViewModelProvider;

    public Provider<LiveTvViewModel> liveTvViewModelProvider;

    public Provider<LoginV2ViewModel> loginV2ViewModelProvider;

    public Provider<LoginViewModel> loginViewModelProvider;

    public Provider<MailBoxViewModel> mailBoxViewModelProvider;

    public Provider<NotificationViewModel> notificationViewModelProvider;

    public Provider<PaymentV2ViewModel> paymentV2ViewModelProvider;

    public Provider<PaymentViewModel> paymentViewModelProvider;

    public Provider<PromotionBoxViewModel> promotionBoxViewModelProvider;

    public Provider<ReportPlayerViewModel> reportPlayerViewModelProvider;

    public Provider<SearchViewModel> searchViewModelProvider;

    public Provider<SettingVerifyOtpV2ViewModel> settingVerifyOtpV2ViewModelProvider;

    public Provider<SportViewModel> sportViewModelProvider;

    public Provider<ToolViewModel> toolViewModelProvider;

    /**
     * This points to this same object, so code that holds only the field reaches this component
     * and not a copy.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * This is the enclosing component and the only source of the repositories, preferences,
     * dispatcher and DRM use cases read by the factory methods below. It is final, so every call
     * reads from the same component.
     */
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both paymentUseCase and paymentV2UseCase call this, and each call wraps the current
     * paymentRepository value in a new instance.
     */
    public BuyPackageUseCase buyPackageUseCase() {
      return new BuyPackageUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetHistoryVodByIdUseCase getHistoryVodByIdUseCase() {
      return new GetHistoryVodByIdUseCase(singletonCImpl.usersRepository.get());
    }

    public LoginVerifyOtpUseCase loginVerifyOtpUseCase() {
      return new LoginVerifyOtpUseCase(singletonCImpl.usersRepository.get());
    }

    public ChangePasswordUseCase changePasswordUseCase() {
      return new ChangePasswordUseCase(singletonCImpl.usersRepository.get());
    }

    public GetHistoryVodByIndexUseCase getHistoryVodByIndexUseCase() {
      return new GetHistoryVodByIndexUseCase(singletonCImpl.usersRepository.get());
    }

    /**
     * Use cases that also take coroutineDispatcher get the repository first and the dispatcher
     * second, except pingCcuBackupUseCase. Both values are read from singletonCImpl at call time.
     */
    public MarkReadAllMailBoxUseCase markReadAllMailBoxUseCase() {
      return new MarkReadAllMailBoxUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public CheckAccessContentMulticastUseCase checkAccessContentMulticastUseCase() {
      return new CheckAccessContentMulticastUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetInforUseCase getInforUseCase() {
      return new GetInforUseCase(singletonCImpl.utilsRepository.get());
    }

    public MarkStateNotificationUseCase markStateNotificationUseCase() {
      return new MarkStateNotificationUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public CheckAccessContentOTTUseCase checkAccessContentOTTUseCase() {
      return new CheckAccessContentOTTUseCase(singletonCImpl.utilsRepository.get());
    }

    public GetInformationQuickLoginUseCase getInformationQuickLoginUseCase() {
      return new GetInformationQuickLoginUseCase(singletonCImpl.usersRepository.get());
    }

    /**
     * Every call builds all 41 parts anew, so this PaymentUseCase never shares a child instance
     * with the one inside paymentV2UseCase or with a separately requested buyPackageUseCase. The
     * arguments are positional and must keep the constructor's parameter order. Here
     * resendOtpUseCase() is the payment version backed by paymentRepository, not
     * userResendOtpUseCase().
     */
    public PaymentUseCase paymentUseCase() {
      return new PaymentUseCase(getPackageUseCase(), getPackageUserUseCase(), getPackageUserUseCaseV3(), getPackageHistoryUseCase(),
          checkPromotionUseCase(), getPackagePlanUseCase(), checkCouponUseCase(), checkPromotionCodeUseCase(),
          buyPackageByOnePayCreditUseCase(), buyPackageBuyMomoUseCase(), checkStatusMomoUseCase(), buyPackageBuyAirpayUseCase(),
          checkStatusAirPayUseCase(), buyPackageByViettelPayUseCase(), checkStatusViettelPayUseCase(),
          buyPackageByVnPayUseCase(), checkStatusVnPayUseCase(), buyPackageByGrabPayUseCase(), checkStatusGrabPayUseCase(),
          buyPackageByZaloPayUseCase(), checkStatusZaloPayUseCase(), buyPackageByFoxPayUseCase(), buyPackageByDcbUseCase(),
          createOtpByDcbUseCase(), confirmOtpByDcbUseCase(), buyPackageUseCase(), getCardProviderUseCase(),
          buyPackageByCardUseCase(), buyPackageByQrCodeUseCase(), agreementUseCase(), getOtpUseCase(), resendOtpUseCase(),
          verifyOtpUseCase(), postpaidRegisterUseCase(), buyPackageByOnePayDebitUseCase(), buyPackageByFoxPayUseCaseV2(),
          getPreviewPackageUseCase(), buyPackageBySmartBankingUseCase(), checkStatusFoxPayPartnerUseCase(),
          buyPackageByApplePayUseCase(), buyPackageByFoxPayPartnerUseCase());
    }

    public CheckCouponUseCase checkCouponUseCase() {
      return new CheckCouponUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetListCityUseCase getListCityUseCase() {
      return new GetListCityUseCase(singletonCImpl.utilsRepository.get());
    }

    /**
     * This reuses the first payment package's getPackagePlanUseCase and buyPackageUseCase
     * factories next to the v2 ones. Each of the six parts is created fresh per call, so nothing
     * is shared with paymentUseCase.
     */
    public PaymentV2UseCase paymentV2UseCase() {
      return new PaymentV2UseCase(getPackageUseCaseV2(), getUserPackageProfileUseCase(), getPackagePlanUseCase(),
          getPackageDetailUseCase(), buyPackageUseCase(), registerPostPaidUseCase());
    }

    public CheckFollowUseCase checkFollowUseCase() {
      return new CheckFollowUseCase(singletonCImpl.usersRepository.get());
    }

    public GetListDeviceUseCase getListDeviceUseCase() {
      return new GetListDeviceUseCase(singletonCImpl.usersRepository.get());
    }

    /**
     * The dispatcher comes first and the repository second here. That is the reverse of the other
     * use cases below that take a coroutineDispatcher, so a copied call must follow this
     * constructor's own order.
     */
    public PingCcuBackupUseCase pingCcuBackupUseCase() {
      return new PingCcuBackupUseCase(singletonCImpl.coroutineDispatcher.get(), singletonCImpl.utilsRepository.get());
    }

    public CheckPromotionCodeUseCase checkPromotionCodeUseCase() {
      return new CheckPromotionCodeUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetLockChildrenByIdUseCase getLockChildrenByIdUseCase() {
      return new GetLockChildrenByIdUseCase(singletonCImpl.usersRepository.get());
    }

    public PostShoppertainmentListDeviceUseCase postShoppertainmentListDeviceUseCase() {
      return new PostShoppertainmentListDeviceUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public CheckPromotionUseCase checkPromotionUseCase() {
      return new CheckPromotionUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetMailboxCategoryUseCase getMailboxCategoryUseCase() {
      return new GetMailboxCategoryUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public PostShoppertainmentProductUseCase postShoppertainmentProductUseCase() {
      return new PostShoppertainmentProductUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public CheckStatusAirPayUseCase checkStatusAirPayUseCase() {
      return new CheckStatusAirPayUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetMailboxDetailUseCase getMailboxDetailUseCase() {
      return new GetMailboxDetailUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public PostpaidRegisterUseCase postpaidRegisterUseCase() {
      return new PostpaidRegisterUseCase(singletonCImpl.paymentRepository.get());
    }

    public CheckStatusFoxPayPartnerUseCase checkStatusFoxPayPartnerUseCase() {
      return new CheckStatusFoxPayPartnerUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetMailboxListUseCase getMailboxListUseCase() {
      return new GetMailboxListUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public RegisterOtpBoxUseCase registerOtpBoxUseCase() {
      return new RegisterOtpBoxUseCase(singletonCImpl.usersRepository.get());
    }

    public CheckStatusGrabPayUseCase checkStatusGrabPayUseCase() {
      return new CheckStatusGrabPayUseCase(singletonCImpl.paymentRepository.get());
    }

    /**
     * Besides utilsRepository, this also receives sharedPreferences. The preferences instance is
     * whatever that provider returns when the method is called.
     */
    public GetMarketingPlanBoxUseCase getMarketingPlanBoxUseCase() {
      return new GetMarketingPlanBoxUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.sharedPreferences.get());
    }

    public RegisterPostPaidUseCase registerPostPaidUseCase() {
      return new RegisterPostPaidUseCase(singletonCImpl.paymentRepository.get());
    }

    public CheckStatusMomoUseCase checkStatusMomoUseCase() {
      return new CheckStatusMomoUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetOtpUseCase getOtpUseCase() {
      return new GetOtpUseCase(singletonCImpl.paymentRepository.get());
    }

    public RemoveDeviceUseCase removeDeviceUseCase() {
      return new RemoveDeviceUseCase(singletonCImpl.usersRepository.get());
    }

    public CheckStatusViettelPayUseCase checkStatusViettelPayUseCase() {
      return new CheckStatusViettelPayUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetPackageDetailUseCase getPackageDetailUseCase() {
      return new GetPackageDetailUseCase(singletonCImpl.paymentRepository.get());
    }

    /**
     * This reads moviesRepository even though the type sits in the user package. The
     * usersRepository is not involved.
     */
    public RemovePersonalContentUseCase removePersonalContentUseCase() {
      return new RemovePersonalContentUseCase(singletonCImpl.moviesRepository.get());
    }

    public CheckStatusVnPayUseCase checkStatusVnPayUseCase() {
      return new CheckStatusVnPayUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetPackageHistoryUseCase getPackageHistoryUseCase() {
      return new GetPackageHistoryUseCase(singletonCImpl.paymentRepository.get());
    }

    public ResendOtpUseCase resendOtpUseCase() {
      return new ResendOtpUseCase(singletonCImpl.paymentRepository.get());
    }

    public CheckStatusZaloPayUseCase checkStatusZaloPayUseCase() {
      return new CheckStatusZaloPayUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetPackagePlanUseCase getPackagePlanUseCase() {
      return new GetPackagePlanUseCase(singletonCImpl.paymentRepository.get());
    }

    /**
     * This shares its simple name with the payment ResendOtpUseCase imported above, so the type is
     * written with its full package. It is backed by usersRepository, while resendOtpUseCase()
     * uses paymentRepository. Swapping one for the other changes which repository handles a
     * resend.
     */
    public com.valrato.modules.domain.usecase.user.ResendOtpUseCase userResendOtpUseCase() {
      return new com.valrato.modules.domain.usecase.user.ResendOtpUseCase(singletonCImpl.usersRepository.get());
    }

    public CheckTokenResetBoxUseCase checkTokenResetBoxUseCase() {
      return new CheckTokenResetBoxUseCase(singletonCImpl.usersRepository.get());
    }

    public GetPackageRenewalUseCase getPackageRenewalUseCase() {
      return new GetPackageRenewalUseCase(singletonCImpl.usersRepository.get());
    }

    public ResetPasswordOtpUseCase resetPasswordOtpUseCase() {
      return new ResetPasswordOtpUseCase(singletonCImpl.usersRepository.get());
    }

    public CheckUserPasswordUseCase checkUserPasswordUseCase() {
      return new CheckUserPasswordUseCase(singletonCImpl.usersRepository.get());
    }

    public GetPackageUseCase getPackageUseCase() {
      return new GetPackageUseCase(singletonCImpl.paymentRepository.get());
    }

    public ResetPasswordUseCase resetPasswordUseCase() {
      return new ResetPasswordUseCase(singletonCImpl.usersRepository.get());
    }

    public ConfirmOtpByDcbUseCase confirmOtpByDcbUseCase() {
      return new ConfirmOtpByDcbUseCase(singletonCImpl.paymentRepository.get());
    }

    /**
     * Unlike getPackageUseCase(), the v2 lookup also takes sharedPreferences, so it depends on
     * that provider being ready before the first call.
     */
    public GetPackageUseCaseV2 getPackageUseCaseV2() {
      return new GetPackageUseCaseV2(singletonCImpl.paymentRepository.get(), singletonCImpl.sharedPreferences.get());
    }

    public ResetTokenUseCase resetTokenUseCase() {
      return new ResetTokenUseCase(singletonCImpl.usersRepository.get());
    }

    public ConvertTokenUseCase convertTokenUseCase() {
      return new ConvertTokenUseCase(singletonCImpl.usersRepository.get());
    }

    public GetPackageUserUseCase getPackageUserUseCase() {
      return new GetPackageUserUseCase(singletonCImpl.paymentRepository.get());
    }

    public SaveEventToFinishUseCase saveEventToFinishUseCase() {
      return new SaveEventToFinishUseCase(singletonCImpl.eventTriggerRepository.get());
    }

    public CreateOtpByDcbUseCase createOtpByDcbUseCase() {
      return new CreateOtpByDcbUseCase(singletonCImpl.paymentRepository.get());
    }

    public GetPackageUserUseCaseV3 getPackageUserUseCaseV3() {
      return new GetPackageUserUseCaseV3(singletonCImpl.paymentRepository.get());
    }

    public SaveEventTriggerHistoryUseCase saveEventTriggerHistoryUseCase() {
      return new SaveEventTriggerHistoryUseCase(singletonCImpl.eventTriggerRepository.get());
    }

    public CreatePasswordUseCase createPasswordUseCase() {
      return new CreatePasswordUseCase(singletonCImpl.usersRepository.get());
    }

    public GetPreviewPackageUseCase getPreviewPackageUseCase() {
      return new GetPreviewPackageUseCase(singletonCImpl.paymentRepository.get());
    }

    public SubmitSurveyUseCase submitSurveyUseCase() {
      return new SubmitSurveyUseCase(singletonCImpl.eventTriggerRepository.get());
    }

    public DeleteAllEventTrigger deleteAllEventTrigger() {
      return new DeleteAllEventTrigger(singletonCImpl.eventTriggerRepository.get());
    }

    public GetReversionUseCase getReversionUseCase() {
      return new GetReversionUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public SubscribeUserUseCase subscribeUserUseCase() {
      return new SubscribeUserUseCase(singletonCImpl.usersRepository.get());
    }

    public DeleteDeviceTokenUseCase deleteDeviceTokenUseCase() {
      return new DeleteDeviceTokenUseCase(singletonCImpl.usersRepository.get());
    }

    public GetSearchSuggestKeywordUseCase getSearchSuggestKeywordUseCase() {
      return new GetSearchSuggestKeywordUseCase(singletonCImpl.moviesRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public TurnOffAutoPayUseCase turnOffAutoPayUseCase() {
      return new TurnOffAutoPayUseCase(singletonCImpl.usersRepository.get());
    }

    public DeleteFollowUseCase deleteFollowUseCase() {
      return new DeleteFollowUseCase(singletonCImpl.usersRepository.get());
    }

    public GetShoppertainmentListUseCase getShoppertainmentListUseCase() {
      return new GetShoppertainmentListUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    /**
     * The eight TV parts are passed positionally in the constructor's order. Each one is a new
     * instance per call, including the stream use case that drmUseCase also builds on its own.
     */
    public TvUseCase tvUseCase() {
      return new TvUseCase(getTvChannelStreamUseCase(), getTvChannelUseCase(), getTvChannelDetailUseCase(),
          getTvScheduleUseCase(), getTvScheduleStreamUseCase(), getTvChannelFollowUseCase(), getChannelGroupUseCase(),
          getTvChannelRecommendationUseCase());
    }

    public AccountLoginQrCodeTvUseCase accountLoginQrCodeTvUseCase() {
      return new AccountLoginQrCodeTvUseCase(singletonCImpl.usersRepository.get());
    }

    public DeleteLockChildrenUseCase deleteLockChildrenUseCase() {
      return new DeleteLockChildrenUseCase(singletonCImpl.usersRepository.get());
    }

    public GetSurveyDetailUseCase getSurveyDetailUseCase() {
      return new GetSurveyDetailUseCase(singletonCImpl.eventTriggerRepository.get());
    }

    public UpdateEventTriggerSkipUseCase updateEventTriggerSkipUseCase() {
      return new UpdateEventTriggerSkipUseCase(singletonCImpl.eventTriggerRepository.get());
    }

    public AccountLoginUseCase accountLoginUseCase() {
      return new AccountLoginUseCase(singletonCImpl.usersRepository.get());
    }

    public DeleteUserProfileUseCase deleteUserProfileUseCase() {
      return new DeleteUserProfileUseCase(singletonCImpl.usersRepository.get());
    }

    public GetTopMailboxUseCase getTopMailboxUseCase() {
      return new GetTopMailboxUseCase(singletonCImpl.utilsRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public UpdateHistoryUseCase updateHistoryUseCase() {
      return new UpdateHistoryUseCase(singletonCImpl.usersRepository.get());
    }

    /**
     * The three parts go in the order send, verify, resend. Each is a new instance per call, so
     * one AccountOtpUseCase does not share its parts with the standalone
     * accountResendOtpUseCase().
     */
    public AccountOtpUseCase accountOtpUseCase() {
      return new AccountOtpUseCase(accountSendOtpUseCase(), accountVerifyOtpUseCase(), accountResendOtpUseCase());
    }

    public DisableAccountUseCase disableAccountUseCase() {
      return new DisableAccountUseCase(singletonCImpl.usersRepository.get());
    }

    public GetTvChannelDetailUseCase getTvChannelDetailUseCase() {
      return new GetTvChannelDetailUseCase(singletonCImpl.tvRepository.get());
    }

    public UserCheckPinUseCase userCheckPinUseCase() {
      return new UserCheckPinUseCase(singletonCImpl.usersRepository.get());
    }

    /**
     * Thirteen use cases are built fresh on every call, and sharedPreferences is passed last. The
     * order must match the AccountProfileUseCasesProxy constructor, and every part that reaches
     * usersRepository reads that provider again.
     */
    public AccountProfileUseCasesProxy accountProfileUseCasesProxy() {
      return new AccountProfileUseCasesProxy(getUserProfileUseCase(), getUserProfileAvatarUseCase(),
          v3GetUserAvatarGroupUseCase(), getUserProfileRecommendationUseCase(), loginUserProfileUseCase(),
          verifyUserProfilePinUseCase(), getCurrentUserProfileUseCase(), editUserProfileUseCase(), addUserProfileUseCase(),
          v3VerifyNameUseCase(), deleteUserProfileUseCase(), userPassManagementCheckUseCase(),
          userPassManagementCreatePinUseCase(), singletonCImpl.sharedPreferences.get());
    }

    /**
     * Six of the seven parts come from methods on singletonCImpl. Only the stream use case is
     * built by this class. A new DrmUseCase and a new stream use case are made on every call. The
     * argument order must follow the DrmUseCase constructor.
     */
    public DrmUseCase drmUseCase() {
      return new DrmUseCase(singletonCImpl.getDrmTokenUseCase(), singletonCImpl.getDrmLicenseUseCase(),
          singletonCImpl.getDrmOfflineKeyUseCase(), singletonCImpl.getDrmKeyUseCase(), singletonCImpl.pingDrmUseCase(),
          singletonCImpl.deleteDrmKeyUseCase(), getTvChannelStreamUseCase());
    }

    public GetTvChannelFollowUseCase getTvChannelFollowUseCase() {
      // This follow lookup is backed by moviesRepository, not tvRepository like the other TV use
      // cases here. Changing its source means changing this argument.
      return new GetTvChannelFollowUseCase(singletonCImpl.moviesRepository.get());
    }

    public UserPassManagementCheckUseCase userPassManagementCheckUseCase() {
      return new UserPassManagementCheckUseCase(singletonCImpl.usersRepository.get());
    }

    public AccountResendOtpUseCase accountResendOtpUseCase() {
      return new AccountResendOtpUseCase(singletonCImpl.usersRepository.get());
    }

    public EditUserProfileUseCase editUserProfileUseCase() {
      return new EditUserProfileUseCase(singletonCImpl.usersRepository.get());
    }

    public GetTvChannelRecommendationUseCase getTvChannelRecommendationUseCase() {
      return new GetTvChannelRecommendationUseCase(singletonCImpl.tvRepository.get(), singletonCImpl.coroutineDispatcher.get());
    }

    public UserPassManagementCreatePinUseCase userPassManagementCreatePinUseCase() {
      return new UserPassManagementCreatePinUseCase(singletonCImpl.usersRepository.get());
    }

    public AccountSendOtpUseCase accountSendOtpUseCase() {
      return new AccountSendOtpUseCase(singletonCImpl.usersRepository.get());
    }

    /**
     * All seven parts are rebuilt on every call. The shown ones all read eventTriggerRepository,
     * so the aggregate sees whatever that provider returns when this method runs.
     */
    public EventTriggerUseCase eventTriggerUseCase() {
      return new EventTriggerUseCase(getSurveyDetailUseCase(), submitSurveyUseCase(), getEventTriggerUseCase(),
          saveEventTriggerHistoryUseCase(), saveEventToFinishUseCase(), updateEventTriggerSkipUseCase(),
          deleteAllEventTrigger());
    }

    /**
     * Both tvUseCase and drmUseCase call this, but each call makes its own instance, so the TV
     * aggregate and the DRM aggregate never hold the same stream use case. The tvRepository,
     * sharedPreferences and videoCodecConfigManager providers are read at the moment of the call,
     * not when this component is created.
     */
    public GetTvChannelStreamUseCase getTvChannelStreamUseCase() {
      return new GetTvChannelStreamUseCase(singletonCImpl.tvRepository.get(), singletonCImpl.sharedPreferences.get(),
          singletonCImpl.videoCodecConfigManager.get());
    }
  }
}
