/*
 * Declares the dependency-injection component tree the application runs on: a root singleton
 * component, and subcomponents for retained activity state, activities, ViewModels, fragments,
 * plain views, views inside fragments and services. Each parent reaches a child through a small
 * builder module. That module lists the child as a subcomponent and binds the child's Builder to
 * the matching Hilt builder interface, which is the type Hilt's component managers ask for at
 * runtime. Components are built top-down as the Android objects they serve are created, and a
 * binding declared in a parent's modules is visible to every descendant. Each component's scope
 * annotation ties scoped instances to that component's lifetime.
 */
package net.renretia.ottbox;

import com.valrato.modules.tv.features.account_profile.AccountProfileAddActionFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfileFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfileConfirmPinDialog_GeneratedInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfileDetailFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfilePinManagementFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdateAvatarFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdateNameFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdatePinFragment_GeneratedInjector;
import com.valrato.modules.tv.features.login.v2.LoginQueueInformationFragment_GeneratedInjector;
import com.valrato.modules.tv.features.login.LoginCreatePasswordFragment_GeneratedInjector;
import com.valrato.modules.tv.features.login.LoginOverDeviceFragment_GeneratedInjector;
import com.valrato.modules.tv.features.login.LoginVerifyOtpFragment_GeneratedInjector;
import com.valrato.modules.tv.features.login.LoginInputPasswordFragment_GeneratedInjector;
import com.valrato.modules.tv.features.login.LoginInputPhoneFragment_GeneratedInjector;
import com.valrato.modules.tv.features.login.LoginFragment_GeneratedInjector;
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.pairing.AccountPairingConnectedDeviceFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountUserInforFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.setting.SettingConfirmPasswordFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfilePinGuidelineFragment_GeneratedInjector;

import com.valrato.modules.tv.features.account.accountinformation.AccountChangePasswordFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountPackageHistoryFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountDeletePolicyTermFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountDeviceManagementFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountPackageUserFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountPackageRenewalManagementFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.accountinformation.ConfirmOTPDialogFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.fptplayinformation.AccountAboutFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.fptplayinformation.AccountAgreementAndPolicyFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.setting.AccountSettingStreamQualityFragment_GeneratedInjector;
import com.valrato.modules.tv.features.event_trigger.events.EventDisplayFragment_GeneratedInjector;
import com.valrato.modules.tv.features.event_trigger.interact.InteractionFragment_GeneratedInjector;
import com.valrato.modules.tv.features.event_trigger.introduce.IntroduceFragment_GeneratedInjector;
import com.valrato.modules.tv.features.event_trigger.survey.SurveyFinalFragment_GeneratedInjector;
import com.valrato.modules.tv.features.event_trigger.survey.SurveyQuestionFragment_GeneratedInjector;
import com.valrato.modules.tv.features.event_trigger.survey.SurveyWelcomeFragment_GeneratedInjector;
import com.valrato.modules.tv.features.notification.NotificationAutoDialog_GeneratedInjector;
import com.valrato.modules.tv.welcome.LandingPageFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.dcb.PaymentDcbInputOTPDialogFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.smsconsumption.SmsConsumptionFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidConfirmPasswordDialogFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.DeletePackageFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.PackageHistoryFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.PackageUserFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.DetailSuperviseChildrenFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.SuperviseChildrenFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.dcb.DCBInputPhoneFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.card.CardFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.PaymentPackageFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.preview.PreviewPackageFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.DetailSoftwareInformationFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.SoftwareInformationFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.InforAndHelpFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.SettingFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidMenuFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.PackageRenewalDetailFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.DeviceTokenDetailFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.AccountInforFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.OptionalApplicationAndServiceFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.PairingDeviceFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.PackageRenewalFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.DeviceTokenFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.DeletePackagePolicyFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.PaymentsAndPackagesFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.VoucherFragment_GeneratedInjector;
import com.valrato.modules.tv.features.setting.SettingVerifyOtpV2Fragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment_v2.PaymentFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment_v2.PaymentFlowFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment_v2.PaymentMethodFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment_v2.PaymentRouterFragment_GeneratedInjector;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.renretia.xhbadx.projects.modules.idownload.DownloadProvider;
import com.renretia.xhbadx.projects.modules.idownload.DownloadWorker_HiltModule;
import com.renretia.xhbadx.projects.modules.idownload.di.DownloadHiltModule;
import com.valrato.modules.data.di.DataModule;
import com.valrato.modules.data.di.RepositoryModule;
import com.valrato.modules.ping_ccu.di.HiltWrapper_ClientModule;
import com.valrato.modules.ping_ccu.mqtt.di.HiltWrapper_MqttModule;
import com.valrato.modules.tv.BootCompleteReceiver;
import com.valrato.modules.tv.PackageMonitorService;
import com.valrato.modules.tv.ads.AdsIdleDialog_GeneratedInjector;
import com.valrato.modules.tv.ads.AdsWelcomeDialog_GeneratedInjector;
import com.valrato.modules.tv.di.AppModule;
import com.valrato.modules.tv.dialog.ConfirmPasswordDialog_GeneratedInjector;
import com.valrato.modules.tv.dialog.ConfirmPasswordFullDialog_GeneratedInjector;
import com.valrato.modules.tv.dialog.InputRegionDialog_GeneratedInjector;
import com.valrato.modules.tv.dialog.IDialog_GeneratedInjector;
import com.valrato.modules.tv.dialog.WarningDialog_GeneratedInjector;
import com.valrato.modules.tv.dialog.WarningFullDialog_GeneratedInjector;
import com.valrato.modules.tv.dialog.WarningLoginDialog_GeneratedInjector;
import com.valrato.modules.tv.dialog.WarningLogoutDialog_GeneratedInjector;
import com.valrato.modules.tv.dialog.WarningRequiredVipDialog_GeneratedInjector;
import com.valrato.modules.tv.features.account.dialog.TurnOffSubscriptionDialog_GeneratedInjector;
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel_HiltModules;
import com.valrato.modules.tv.features.category.CategoryFragment_GeneratedInjector;
import com.valrato.modules.tv.features.category.CategoryViewHolder_HiltModules;
import com.valrato.modules.tv.features.game.GameViewModel_HiltModules;
import com.valrato.modules.tv.features.limit_ccu.LimitCcuDialog_GeneratedInjector;
import com.valrato.modules.tv.features.limit_ccu.WaitingLimitCcuSignalDialog_GeneratedInjector;
import com.valrato.modules.tv.features.login.LoginBlankFragment_GeneratedInjector;
import com.valrato.modules.tv.features.login.LoginQrCodeFragment_GeneratedInjector;
import com.valrato.modules.tv.features.login.v2.LoginInputPhoneV2Fragment_GeneratedInjector;
import com.valrato.modules.tv.features.login.v2.LoginOverDeviceV2Fragment_GeneratedInjector;
import com.valrato.modules.tv.features.login.v2.LoginV2Fragment_GeneratedInjector;
import com.valrato.modules.tv.features.login.v2.LoginVerifyOtpV2Fragment_GeneratedInjector;
import com.valrato.modules.tv.features.login.LoginViewModel_HiltModules;
import com.valrato.modules.tv.features.mailbox.MailBoxViewModel_HiltModules;
import com.valrato.modules.tv.features.notification.NotificationTvPromotionAutoDialog_GeneratedInjector;
import com.valrato.modules.tv.features.notification.NotificationViewModel_HiltModules;
import com.valrato.modules.tv.features.payment.PaymentViewModel_HiltModules;
import com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel_HiltModules;
import com.valrato.modules.tv.features.promotion_box.PromotionBoxViewModel_HiltModules;
import com.valrato.modules.tv.features.search.GoogleSearchFragment_GeneratedInjector;
import com.valrato.modules.tv.features.search.SearchFragment_GeneratedInjector;
import com.valrato.modules.tv.features.v2.search.SearchV2Fragment_GeneratedInjector;
import com.valrato.modules.tv.handler.BlockFragment_GeneratedInjector;
import com.valrato.modules.tv.home.MainFragment_GeneratedInjector;
import com.valrato.modules.tv.home.MenuMoreFragment_GeneratedInjector;
import com.valrato.modules.tv.features.search.SearchViewModel_HiltModules;
import com.valrato.modules.tv.home.AppStoreViewModel_HiltModules;
import com.valrato.modules.tv.features.setting.SettingVerifyOtpV2ViewModel_HiltModules;
import com.valrato.modules.tv.features.sport.SportViewModel_HiltModules;
import com.valrato.modules.tv.features.tool.ToolViewModel_HiltModules;
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelViewModel_HiltModules;
import com.valrato.modules.tv.handler.IFragment_GeneratedInjector;
import com.valrato.modules.tv.live.LiveTvViewModel_HiltModules;
import com.valrato.modules.tv.live.view.EventViewModel_HiltModules;
import com.valrato.modules.tv.preview_video.PreviewVideoRemindDialog_GeneratedInjector;
import com.valrato.modules.tv.user_profile.management_code.ManagementCodeWarningDialog_GeneratedInjector;
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel_HiltModules;
import com.valrato.modules.tv.vod.VodDetailViewModel_HiltModules;
import com.valrato.modules.tv.welcome.WelcomeActivity_GeneratedInjector;
import com.valrato.modules.tv.welcome.WelcomeViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;
import com.valrato.modules.tv.buy_package.BuyPackageRemindDialog_GeneratedInjector;
import com.valrato.modules.tv.features.category.RemoveContentDialog_GeneratedInjector;
import com.valrato.modules.tv.features.game.mobi.GameMobiFragment_GeneratedInjector;
import com.valrato.modules.tv.features.game_playorshare.GamePlayingFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.PaymentGatewayFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.PaymentPackagePlanFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.airpay.AirpayFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.applepay.ApplePayFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.foxpay.FoxpayFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.foxpay_pci_dss.FoxpayPciDssFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.fptpay.FPTPayFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.grab.GrabPayFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.momo.MomoFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.onepay.OnePayCreditFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.onepay_v2.OnePayCreditFragmentV2_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidInputOTPDialogFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.vietqr.VietQrFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.viettelpay.ViettelPayFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.vnpay.VNPayFragment_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.zalo.ZaloPayFragment_GeneratedInjector;
import com.valrato.modules.tv.features.promotion_box.InputUserInformationPromotionFragment_GeneratedInjector;
import com.valrato.modules.tv.features.promotion_box.PromotionVerifyOtpFragment_GeneratedInjector;
import com.valrato.modules.tv.features.report_player.ReportPlayerDialog_GeneratedInjector;
import com.valrato.modules.tv.features.search.SearchVoiceDialog_GeneratedInjector;
import com.valrato.modules.tv.features.sport.SportDetailNavigationFragment_GeneratedInjector;
import com.valrato.modules.tv.features.sport.SportTournamentFragment_GeneratedInjector;
import com.valrato.modules.tv.features.tool.speedtest.SpeedTestFragment_GeneratedInjector;
import com.valrato.modules.tv.live.GuidelineSortChannelDialog_GeneratedInjector;
import com.valrato.modules.tv.event.EventDetailFragment_GeneratedInjector;
import com.valrato.modules.tv.event.EventFinishFragment_GeneratedInjector;
import com.valrato.modules.tv.event.EventPlayerFragment_GeneratedInjector;
import com.valrato.modules.tv.features.game.elofun.GameElofunFragment_GeneratedInjector;
import com.valrato.modules.tv.live.LiveTvFragment_GeneratedInjector;
import com.valrato.modules.tv.sport.SportInteractiveDialog_GeneratedInjector;
import com.valrato.modules.tv.features.account.fptplayinformation.AccountContactFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountDeleteSuccessFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountPromotionFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenAgeFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.pairing.AccountPairingDeviceByCodeFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.AccountMenuV2Fragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountUpgradeFirmwareFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenAppsFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenCategoryLockFragment_GeneratedInjector;
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenMenuFragment_GeneratedInjector;
import com.valrato.modules.tv.features.login.otp_method.LoginSelectOtpTypeDialog_GeneratedInjector;
import com.valrato.modules.tv.features.payment.gateways.PaymentEmptyGatewayFragment_GeneratedInjector;
import com.valrato.modules.tv.sport.SportInteractiveRemindDialog_GeneratedInjector;
import com.valrato.modules.tv.user_profile.UserProfileConfirmDeleteDialog_GeneratedInjector;
import com.valrato.modules.tv.user_profile.UserProfileConfirmPinDialog_GeneratedInjector;
import com.valrato.modules.tv.user_profile.UserProfileMenuDialog_GeneratedInjector;
import com.valrato.modules.tv.vod.VodDetailFragment_GeneratedInjector;
import com.valrato.modules.tv.vod.VodPeopleDialog_GeneratedInjector;
import com.valrato.modules.tv.features.game_playorshare.WelcomeGameFragment_GeneratedInjector;
import com.valrato.modules.tv.vod.ShoppertainmentDialog_GeneratedInjector;
import com.valrato.modules.tv.features.mailbox.MailBoxFragment_GeneratedInjector;
import com.valrato.modules.tv.features.notification.NotificationDialog_GeneratedInjector;
import com.valrato.modules.tv.handler.NavigationFragment_GeneratedInjector;
import com.valrato.modules.tv.welcome.BaseWelcomeFragment_GeneratedInjector;
import com.valrato.modules.tv.welcome.TipGuideFragment_GeneratedInjector;
import com.valrato.modules.tv.home.LoginFirstTimeDialog_GeneratedInjector;
import com.valrato.modules.tv.home.MarketingPlanBoxDialog_GeneratedInjector;
import com.valrato.modules.tv.home.AppStoreDialog_GeneratedInjector;
import com.valrato.modules.tv.home.InstallAppFirmwareDialog_GeneratedInjector;
import com.valrato.modules.tv.welcome.WelcomeFragment_GeneratedInjector;

/**
 * Holds only nested declarations and has no members of its own, so it serves purely as the
 * namespace that groups the components and their builder modules. Moving a nested type out would
 * change the qualified names that the rest of the wiring refers to.
 */
public final class AndroidTvApplication_HiltComponents {
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements GeneratedComponent,
      ViewWithFragmentComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * The largest component, one per fragment or dialog being injected. Each *_GeneratedInjector
   * interface declares one inject method for one screen class, so FragmentC gathers members
   * injection for every listed fragment and dialog into a single implementation. Hilt's injection
   * path casts the fragment component to the screen's injector interface, so a new injectable
   * fragment or dialog needs its injector added here or that cast fails at runtime. The order of
   * the implemented interfaces has no effect. Installing ViewWithFragmentCBuilderModule makes
   * ViewWithFragmentC its only child.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  @FragmentScoped
  public abstract static class FragmentC implements AccountChangePasswordFragment_GeneratedInjector,
      UserControlPanelFragment_GeneratedInjector, AccountPairingConnectedDeviceFragment_GeneratedInjector, AccountUserInforFragment_GeneratedInjector, SettingConfirmPasswordFragment_GeneratedInjector,
      AccountProfilePinGuidelineFragment_GeneratedInjector,
      AccountPackageHistoryFragment_GeneratedInjector,
      AccountDeletePolicyTermFragment_GeneratedInjector,
      AccountDeviceManagementFragment_GeneratedInjector,
      AccountPackageUserFragment_GeneratedInjector,
      AccountPackageRenewalManagementFragment_GeneratedInjector,
      ConfirmOTPDialogFragment_GeneratedInjector,
      AccountAboutFragment_GeneratedInjector,
      AccountAgreementAndPolicyFragment_GeneratedInjector,
      AccountSettingStreamQualityFragment_GeneratedInjector,
      AccountProfileAddActionFragment_GeneratedInjector,
      AccountProfileFragment_GeneratedInjector,
      AccountProfileConfirmPinDialog_GeneratedInjector,
      AccountProfileDetailFragment_GeneratedInjector,
      AccountProfilePinManagementFragment_GeneratedInjector,
      AccountProfileUpdateAvatarFragment_GeneratedInjector,
      AccountProfileUpdateNameFragment_GeneratedInjector,
      AccountProfileUpdatePinFragment_GeneratedInjector,
      LoginQueueInformationFragment_GeneratedInjector,
      GeneratedComponent,
      CategoryFragment_GeneratedInjector,
      EventDisplayFragment_GeneratedInjector,
      InteractionFragment_GeneratedInjector,
      IntroduceFragment_GeneratedInjector,
      SurveyFinalFragment_GeneratedInjector,
      SurveyQuestionFragment_GeneratedInjector,
      SurveyWelcomeFragment_GeneratedInjector,
      NotificationAutoDialog_GeneratedInjector,
      LandingPageFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      AdsIdleDialog_GeneratedInjector,
      AdsWelcomeDialog_GeneratedInjector,
      ConfirmPasswordDialog_GeneratedInjector,
      ConfirmPasswordFullDialog_GeneratedInjector,
      InputRegionDialog_GeneratedInjector,
      IDialog_GeneratedInjector,
      WarningDialog_GeneratedInjector,
      WarningFullDialog_GeneratedInjector,
      WarningLoginDialog_GeneratedInjector,
      WarningLogoutDialog_GeneratedInjector,
      WarningRequiredVipDialog_GeneratedInjector,
      TurnOffSubscriptionDialog_GeneratedInjector,
      LimitCcuDialog_GeneratedInjector,
      WaitingLimitCcuSignalDialog_GeneratedInjector,
      LoginBlankFragment_GeneratedInjector,
      LoginCreatePasswordFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      LoginInputPasswordFragment_GeneratedInjector,
      LoginInputPhoneFragment_GeneratedInjector,
      LoginOverDeviceFragment_GeneratedInjector,
      LoginQrCodeFragment_GeneratedInjector,
      LoginVerifyOtpFragment_GeneratedInjector,
      LoginInputPhoneV2Fragment_GeneratedInjector,
      LoginOverDeviceV2Fragment_GeneratedInjector,
      LoginV2Fragment_GeneratedInjector,
      LoginVerifyOtpV2Fragment_GeneratedInjector,
      NotificationTvPromotionAutoDialog_GeneratedInjector,
      GoogleSearchFragment_GeneratedInjector,
      SearchV2Fragment_GeneratedInjector,
      BlockFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      MenuMoreFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      IFragment_GeneratedInjector,
      PreviewVideoRemindDialog_GeneratedInjector,
      ManagementCodeWarningDialog_GeneratedInjector,
      AirpayFragment_GeneratedInjector,
      ApplePayFragment_GeneratedInjector,
      BuyPackageRemindDialog_GeneratedInjector,
      FPTPayFragment_GeneratedInjector,
      FoxpayFragment_GeneratedInjector,
      FoxpayPciDssFragment_GeneratedInjector,
      GameMobiFragment_GeneratedInjector,
      GamePlayingFragment_GeneratedInjector,
      GrabPayFragment_GeneratedInjector,
      GuidelineSortChannelDialog_GeneratedInjector,
      EventDetailFragment_GeneratedInjector,
      EventFinishFragment_GeneratedInjector,
      EventPlayerFragment_GeneratedInjector,
      GameElofunFragment_GeneratedInjector,
      LiveTvFragment_GeneratedInjector,
      VodDetailFragment_GeneratedInjector,
      InputUserInformationPromotionFragment_GeneratedInjector,
      MomoFragment_GeneratedInjector,
      OnePayCreditFragment_GeneratedInjector,
      OnePayCreditFragmentV2_GeneratedInjector,
      PaymentGatewayFragment_GeneratedInjector,
      PaymentDcbInputOTPDialogFragment_GeneratedInjector,
      SmsConsumptionFragment_GeneratedInjector,
      PostpaidConfirmPasswordDialogFragment_GeneratedInjector,
      DeletePackageFragment_GeneratedInjector,
      PackageHistoryFragment_GeneratedInjector,
      PackageUserFragment_GeneratedInjector,
      DetailSuperviseChildrenFragment_GeneratedInjector,
      SuperviseChildrenFragment_GeneratedInjector,
      DCBInputPhoneFragment_GeneratedInjector,
      CardFragment_GeneratedInjector,
      PaymentPackageFragment_GeneratedInjector,
      PreviewPackageFragment_GeneratedInjector,
      DetailSoftwareInformationFragment_GeneratedInjector,
      SoftwareInformationFragment_GeneratedInjector,
      InforAndHelpFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector,
      PostpaidMenuFragment_GeneratedInjector,
      PackageRenewalDetailFragment_GeneratedInjector,
      DeviceTokenDetailFragment_GeneratedInjector,
      AccountInforFragment_GeneratedInjector,
      OptionalApplicationAndServiceFragment_GeneratedInjector,
      PairingDeviceFragment_GeneratedInjector,
      PackageRenewalFragment_GeneratedInjector,
      DeviceTokenFragment_GeneratedInjector,
      DeletePackagePolicyFragment_GeneratedInjector,
      PaymentsAndPackagesFragment_GeneratedInjector,
      VoucherFragment_GeneratedInjector,
      SettingVerifyOtpV2Fragment_GeneratedInjector,
      PaymentFragment_GeneratedInjector,
      PaymentFlowFragment_GeneratedInjector,
      PaymentMethodFragment_GeneratedInjector,
      PaymentRouterFragment_GeneratedInjector,
      PaymentPackagePlanFragment_GeneratedInjector,
      PostpaidInputOTPDialogFragment_GeneratedInjector,
      PromotionVerifyOtpFragment_GeneratedInjector,
      RemoveContentDialog_GeneratedInjector,
      ReportPlayerDialog_GeneratedInjector,
      SearchVoiceDialog_GeneratedInjector,
      ShoppertainmentDialog_GeneratedInjector,
      SpeedTestFragment_GeneratedInjector,
      SportDetailNavigationFragment_GeneratedInjector,
      SportTournamentFragment_GeneratedInjector,
      SportInteractiveDialog_GeneratedInjector,
      VNPayFragment_GeneratedInjector,
      VietQrFragment_GeneratedInjector,
      ViettelPayFragment_GeneratedInjector,
      ZaloPayFragment_GeneratedInjector,
      AccountContactFragment_GeneratedInjector,
      AccountDeleteSuccessFragment_GeneratedInjector,
      AccountPromotionFragment_GeneratedInjector,
      AccountSettingLockChildrenAgeFragment_GeneratedInjector,
      AccountPairingDeviceByCodeFragment_GeneratedInjector,
      AccountMenuV2Fragment_GeneratedInjector,
      AccountUpgradeFirmwareFragment_GeneratedInjector,
      AccountSettingLockChildrenAppsFragment_GeneratedInjector,
      AccountSettingLockChildrenCategoryLockFragment_GeneratedInjector,
      AccountSettingLockChildrenMenuFragment_GeneratedInjector,
      LoginSelectOtpTypeDialog_GeneratedInjector,
      PaymentEmptyGatewayFragment_GeneratedInjector,
      SportInteractiveRemindDialog_GeneratedInjector,
      UserProfileConfirmDeleteDialog_GeneratedInjector,
      UserProfileConfirmPinDialog_GeneratedInjector,
      UserProfileMenuDialog_GeneratedInjector,
      VodPeopleDialog_GeneratedInjector,
      WelcomeGameFragment_GeneratedInjector,
      MailBoxFragment_GeneratedInjector,
      NotificationDialog_GeneratedInjector,
      NavigationFragment_GeneratedInjector,
      AppStoreDialog_GeneratedInjector,
      InstallAppFirmwareDialog_GeneratedInjector,
      BaseWelcomeFragment_GeneratedInjector,
      TipGuideFragment_GeneratedInjector,
      LoginFirstTimeDialog_GeneratedInjector,
      MarketingPlanBoxDialog_GeneratedInjector,
      WelcomeFragment_GeneratedInjector {
    // The Hilt builder interface this extends takes the fragment instance before build. That
    // instance is how bindings inside this component can depend on the current Fragment without
    // any module providing it.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through ViewCBuilderModule. It serves views whose context is the activity
   * itself rather than a fragment. Like ViewWithFragmentC it has no modules and no injector
   * interfaces, so everything it can hand out comes from ActivityC and the components above it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements GeneratedComponent,
      ViewComponent {
    /**
     * Bound under ViewComponentBuilder by ViewCBuilderModule. ActivityC then hands that builder
     * out through ViewComponentManager.ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC through ViewModelCBuilderModule. Each *_HiltModules.BindsModule
   * contributes one ViewModel's provider to the class-keyed map that ViewModelFactoriesEntryPoint
   * exposes. HiltWrapper_HiltViewModelFactory_ViewModelModule declares those multibound maps so
   * they exist even when empty. The two GameViewModel modules come from different packages but
   * share a simple name, so the one from game_playorshare is written fully qualified because Java
   * cannot import both.
   */
  @Subcomponent(modules = {
      AccountProfileViewModel_HiltModules.BindsModule.class,
      CategoryViewHolder_HiltModules.BindsModule.class,
      EventViewModel_HiltModules.BindsModule.class,
      GameViewModel_HiltModules.BindsModule.class,
      com.valrato.modules.tv.features.game_playorshare.GameViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      LiveTvViewModel_HiltModules.BindsModule.class,
      LoginViewModel_HiltModules.BindsModule.class,
      MailBoxViewModel_HiltModules.BindsModule.class,
      NotificationViewModel_HiltModules.BindsModule.class,
      PaymentV2ViewModel_HiltModules.BindsModule.class,
      PaymentViewModel_HiltModules.BindsModule.class,
      PromotionBoxViewModel_HiltModules.BindsModule.class,
      SearchViewModel_HiltModules.BindsModule.class,
      AppStoreViewModel_HiltModules.BindsModule.class,
      SettingVerifyOtpV2ViewModel_HiltModules.BindsModule.class,
      SportViewModel_HiltModules.BindsModule.class,
      ToolViewModel_HiltModules.BindsModule.class,
      UserControlPanelViewModel_HiltModules.BindsModule.class,
      UserProfileViewModel_HiltModules.BindsModule.class,
      VodDetailViewModel_HiltModules.BindsModule.class,
      WelcomeViewModel_HiltModules.BindsModule.class
  })
  @ViewModelScoped
  public abstract static class ViewModelC implements GeneratedComponent,
      ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    // Hilt's ViewModel factory builds a fresh ViewModelC for each ViewModel it creates, reading
    // the provider map through ViewModelFactoriesEntryPoint. Because of this, @ViewModelScoped
    // instances are shared only within one ViewModel and never between two ViewModels of the same
    // activity.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One per activity. FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC its
   * children. HiltWrapper_ActivityModule and HiltWrapper_DefaultViewModelFactories_ActivityModule
   * add Hilt's own activity-level bindings. WelcomeActivity is the only activity with an injector
   * listed, so it is the only activity this component can members-inject; another injectable
   * activity needs its injector added here.
   */
  @Subcomponent(modules = {
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
  })
  @ActivityScoped
  public abstract static class ActivityC implements GeneratedComponent,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      WelcomeActivity_GeneratedInjector,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint {
    // The Hilt builder interface receives the activity instance before build. A new ActivityC is
    // built for each activity instance, so @ActivityScoped objects do not survive a configuration
    // change.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(modules = {
      AccountProfileViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      CategoryViewHolder_HiltModules.KeyModule.class,
      EventViewModel_HiltModules.KeyModule.class,
      GameViewModel_HiltModules.KeyModule.class,
      com.valrato.modules.tv.features.game_playorshare.GameViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      LiveTvViewModel_HiltModules.KeyModule.class,
      LoginViewModel_HiltModules.KeyModule.class,
      MailBoxViewModel_HiltModules.KeyModule.class,
      NotificationViewModel_HiltModules.KeyModule.class,
      PaymentV2ViewModel_HiltModules.KeyModule.class,
      PaymentViewModel_HiltModules.KeyModule.class,
      PromotionBoxViewModel_HiltModules.KeyModule.class,
      SearchViewModel_HiltModules.KeyModule.class,
      AppStoreViewModel_HiltModules.KeyModule.class,
      SettingVerifyOtpV2ViewModel_HiltModules.KeyModule.class,
      SportViewModel_HiltModules.KeyModule.class,
      ToolViewModel_HiltModules.KeyModule.class,
      UserControlPanelViewModel_HiltModules.KeyModule.class,
      UserProfileViewModel_HiltModules.KeyModule.class,
      VodDetailViewModel_HiltModules.KeyModule.class,
      WelcomeViewModel_HiltModules.KeyModule.class
  })
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements GeneratedComponent,
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // SingletonC exposes this builder through
    // HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.
    // That entry point is the only route by which the activity branch of the tree is started.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements GeneratedComponent,
      ServiceComponent {
    /**
     * Bound under ServiceComponentBuilder. The root hands it out through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(modules = {
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class,
      AppModule.class,
      ApplicationContextModule.class,
      DataModule.class,
      DownloadHiltModule.class,
      DownloadWorker_HiltModule.class,
      HiltWrapper_ClientModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      HiltWrapper_MqttModule.class,
      HiltWrapper_WorkerFactoryModule.class,
      RepositoryModule.class
  })
  @Singleton
  public abstract static class SingletonC implements AndroidTvApplication_GeneratedInjector,
      DownloadProvider.DownloadContentProviderEntryPoint,
      BootCompleteReceiver.BootReceiverEntryPoint,
      PackageMonitorService.PackageReceiver.PackageReceiverEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithFragmentComponentBuilder(
        ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed only on ActivityC, which makes FragmentC a child of each activity component. Without
   * this module, FragmentC.Builder would have no binding and fragments under the activity could
   * not obtain a component.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager request the generic FragmentComponentBuilder and receive
     * FragmentC's Builder. The returned builder is a new, unbuilt one, so each fragment ends up
     * with its own FragmentC.
     */
    @Binds
    FragmentComponentBuilder bindFragmentComponentBuilder(FragmentC.Builder builder);
  }

  /**
   * Installed only on ActivityC alongside FragmentCBuilderModule, so ViewC and FragmentC are
   * sibling children of the same activity component.
   */
  @dagger.Module(subcomponents = ViewC.class)
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Maps the generic ViewComponentBuilder to ViewC.Builder, the type ActivityC returns through
     * ViewComponentManager.ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bindViewComponentBuilder(ViewC.Builder builder);
  }

  /**
   * Installed only on ActivityRetainedC. This makes ViewModelC a sibling of ActivityC rather than
   * its child, so ViewModels cannot see activity-scoped or fragment-scoped bindings.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * Lets Hilt's ViewModel factory ask for ViewModelComponentBuilder and receive ViewModelC's
     * Builder, from which it builds one ViewModelC per ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bindViewModelComponentBuilder(ViewModelC.Builder builder);
  }

  /**
   * Installed only on ActivityRetainedC, so each rebuilt ActivityC is created from the retained
   * component that survived the configuration change.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder to ActivityC.Builder. ActivityRetainedC hands that builder out
     * through ActivityComponentManager.ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bindActivityComponentBuilder(ActivityC.Builder builder);
  }

  /**
   * Installed only on SingletonC and the first link below the root. Every activity, fragment, view
   * and ViewModel component descends from the retained component that this module lets the root
   * build.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedComponentBuilder to ActivityRetainedC.Builder. This is the type the
     * root exposes through its retained-builder entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedComponentBuilder(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only on SingletonC, which puts ServiceC directly under the root with no
   * activity-level component in between.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder to ServiceC.Builder, which ServiceComponentManager fetches from
     * the root through ServiceComponentManager.ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bindServiceComponentBuilder(ServiceC.Builder builder);
  }
}
