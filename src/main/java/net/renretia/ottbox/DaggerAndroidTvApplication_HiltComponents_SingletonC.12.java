package net.renretia.ottbox;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.valrato.modules.tv.dialog.IDialog;
import com.valrato.modules.tv.dialog.IDialog_MembersInjector;
import com.valrato.modules.tv.dialog.WarningDialog;
import com.valrato.modules.tv.dialog.WarningFullDialog;
import com.valrato.modules.tv.dialog.WarningLoginDialog;
import com.valrato.modules.tv.dialog.WarningLogoutDialog;
import com.valrato.modules.tv.dialog.WarningRequiredVipDialog;
import com.valrato.modules.tv.features.account.accountinformation.AccountPackageUserFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountPackageUserFragment_MembersInjector;
import com.valrato.modules.tv.features.account.dialog.TurnOffSubscriptionDialog;
import com.valrato.modules.tv.features.account.pairing.AccountPairingConnectedDeviceFragment;
import com.valrato.modules.tv.features.account.pairing.AccountPairingConnectedDeviceFragment_MembersInjector;
import com.valrato.modules.tv.features.account.pairing.AccountPairingDeviceByCodeFragment;
import com.valrato.modules.tv.features.account.pairing.AccountPairingDeviceByCodeFragment_MembersInjector;
import com.valrato.modules.tv.features.account.setting.SettingConfirmPasswordFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfileAddActionFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfileAddActionFragment_MembersInjector;
import com.valrato.modules.tv.features.category.RemoveContentDialog;
import com.valrato.modules.tv.features.event_trigger.survey.SurveyFinalFragment;
import com.valrato.modules.tv.features.event_trigger.survey.SurveyQuestionFragment;
import com.valrato.modules.tv.features.event_trigger.survey.SurveyWelcomeFragment;
import com.valrato.modules.tv.features.limit_ccu.WaitingLimitCcuSignalDialog;
import com.valrato.modules.tv.features.notification.NotificationAutoDialog;
import com.valrato.modules.tv.features.notification.NotificationDialog;
import com.valrato.modules.tv.features.notification.NotificationTvPromotionAutoDialog;
import com.valrato.modules.tv.features.payment.PaymentGatewayFragment;
import com.valrato.modules.tv.features.payment.PaymentPackageFragment;
import com.valrato.modules.tv.features.payment.PaymentPackagePlanFragment;
import com.valrato.modules.tv.features.payment.gateways.dcb.PaymentDcbInputOTPDialogFragment;
import com.valrato.modules.tv.features.payment.gateways.onepay.OnePayCreditFragment;
import com.valrato.modules.tv.features.payment.gateways.onepay_v2.OnePayCreditFragmentV2;
import com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidConfirmPasswordDialogFragment;
import com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidConfirmPasswordDialogFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidInputOTPDialogFragment;
import com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidInputOTPDialogFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidMenuFragment;
import com.valrato.modules.tv.features.payment.gateways.smsconsumption.SmsConsumptionFragment;
import com.valrato.modules.tv.features.payment.gateways.vietqr.VietQrFragment;
import com.valrato.modules.tv.features.payment.gateways.viettelpay.ViettelPayFragment;
import com.valrato.modules.tv.features.payment.gateways.vnpay.VNPayFragment;
import com.valrato.modules.tv.features.payment.gateways.zalo.ZaloPayFragment;
import com.valrato.modules.tv.features.payment.preview.PreviewPackageFragment;
import com.valrato.modules.tv.features.payment_v2.PaymentFlowFragment;
import com.valrato.modules.tv.features.payment_v2.PaymentFragment;
import com.valrato.modules.tv.features.payment_v2.PaymentMethodFragment;
import com.valrato.modules.tv.features.payment_v2.PaymentRouterFragment;
import com.valrato.modules.tv.features.promotion_box.PromotionVerifyOtpFragment;
import com.valrato.modules.tv.features.report_player.ReportPlayerDialog;
import com.valrato.modules.tv.features.search.SearchFragment;
import com.valrato.modules.tv.features.search.SearchVoiceDialog;
import com.valrato.modules.tv.features.setting.OptionalApplicationAndServiceFragment;
import com.valrato.modules.tv.features.setting.PackageHistoryFragment;
import com.valrato.modules.tv.features.setting.PackageRenewalDetailFragment;
import com.valrato.modules.tv.features.setting.PackageRenewalFragment;
import com.valrato.modules.tv.features.setting.PackageUserFragment;
import com.valrato.modules.tv.features.setting.PairingDeviceFragment;
import com.valrato.modules.tv.features.setting.PaymentsAndPackagesFragment;
import com.valrato.modules.tv.features.setting.SettingFragment;
import com.valrato.modules.tv.features.setting.SettingVerifyOtpV2Fragment;
import com.valrato.modules.tv.features.setting.SoftwareInformationFragment;
import com.valrato.modules.tv.features.setting.SuperviseChildrenFragment;
import com.valrato.modules.tv.features.setting.VoucherFragment;
import com.valrato.modules.tv.features.sport.SportDetailNavigationFragment;
import com.valrato.modules.tv.features.tool.speedtest.SpeedTestFragment;
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelFragment;
import com.valrato.modules.tv.features.v2.search.SearchV2Fragment;
import com.valrato.modules.tv.handler.IFragment;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.live.GuidelineSortChannelDialog;
import com.valrato.modules.tv.live.GuidelineSortChannelDialog_MembersInjector;
import com.valrato.modules.tv.preview_video.PreviewVideoRemindDialog;
import com.valrato.modules.tv.sport.SportInteractiveDialog;
import com.valrato.modules.tv.sport.SportInteractiveRemindDialog;
import com.valrato.modules.tv.user_profile.UserProfileConfirmDeleteDialog;
import com.valrato.modules.tv.user_profile.UserProfileConfirmPinDialog;
import com.valrato.modules.tv.user_profile.UserProfileMenuDialog;
import com.valrato.modules.tv.vod.ShoppertainmentDialog;
import com.valrato.modules.tv.vod.VodDetailFragment;
import com.valrato.modules.tv.vod.VodPeopleDialog;
import com.valrato.modules.tv.welcome.TipGuideFragment;
import com.valrato.modules.tv.welcome.WelcomeFragment;
import dagger.internal.DaggerGenerated;

/**
 * Entry point for the singleton component. The shown code is the nested fragment-level component,
 * which pulls every dependency from the singleton level.
 */
@DaggerGenerated
public final class DaggerAndroidTvApplication_HiltComponents_SingletonC {

  // Fragment-scoped component: each inject method hands the instance to a helper that sets its members.
  public static final class FragmentCImpl extends AndroidTvApplication_HiltComponents.FragmentC {
    /**
     * Every value set on a fragment or dialog is read from this singleton component at injection
     * time. Nothing in the shown fragment component keeps its own copy, so a dependency changes
     * here only by changing it in the singleton component.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Each override below only forwards to a helper whose name carries a numeric suffix. The
     * helper does the field setting and returns the instance. The override returns nothing, so
     * callers never see that value.
     */
    @Override
    public void injectNotificationAutoDialog(NotificationAutoDialog notificationAutoDialog) {
      injectNotificationAutoDialog2(notificationAutoDialog);
    }

    @Override
    public void injectNotificationDialog(NotificationDialog notificationDialog) {
      injectNotificationDialog2(notificationDialog);
    }

    @Override
    public void injectNotificationTvPromotionAutoDialog(
        NotificationTvPromotionAutoDialog notificationTvPromotionAutoDialog) {
      injectNotificationTvPromotionAutoDialog2(notificationTvPromotionAutoDialog);
    }

    @Override
    public void injectOnePayCreditFragment(OnePayCreditFragment onePayCreditFragment) {
      injectOnePayCreditFragment2(onePayCreditFragment);
    }

    @Override
    public void injectOnePayCreditFragmentV2(OnePayCreditFragmentV2 onePayCreditFragmentV2) {
      injectOnePayCreditFragmentV22(onePayCreditFragmentV2);
    }

    @Override
    public void injectOptionalApplicationAndServiceFragment(
        OptionalApplicationAndServiceFragment optionalApplicationAndServiceFragment) {
      injectOptionalApplicationAndServiceFragment2(optionalApplicationAndServiceFragment);
    }

    @Override
    public void injectPackageHistoryFragment(PackageHistoryFragment packageHistoryFragment) {
      injectPackageHistoryFragment2(packageHistoryFragment);
    }

    @Override
    public void injectPackageRenewalDetailFragment(
        PackageRenewalDetailFragment packageRenewalDetailFragment) {
      injectPackageRenewalDetailFragment2(packageRenewalDetailFragment);
    }

    @Override
    public void injectPackageRenewalFragment(PackageRenewalFragment packageRenewalFragment) {
      injectPackageRenewalFragment2(packageRenewalFragment);
    }

    @Override
    public void injectPackageUserFragment(PackageUserFragment packageUserFragment) {
      injectPackageUserFragment2(packageUserFragment);
    }

    @Override
    public void injectPairingDeviceFragment(PairingDeviceFragment pairingDeviceFragment) {
      injectPairingDeviceFragment2(pairingDeviceFragment);
    }

    @Override
    public void injectPaymentDcbInputOTPDialogFragment(
        PaymentDcbInputOTPDialogFragment paymentDcbInputOTPDialogFragment) {
      injectPaymentDcbInputOTPDialogFragment2(paymentDcbInputOTPDialogFragment);
    }

    @Override
    public void injectPaymentFlowFragment(PaymentFlowFragment paymentFlowFragment) {
      injectPaymentFlowFragment2(paymentFlowFragment);
    }

    @Override
    public void injectPaymentFragment(PaymentFragment paymentFragment) {
      injectPaymentFragment2(paymentFragment);
    }

    @Override
    public void injectPaymentGatewayFragment(PaymentGatewayFragment paymentGatewayFragment) {
      injectPaymentGatewayFragment2(paymentGatewayFragment);
    }

    @Override
    public void injectPaymentMethodFragment(PaymentMethodFragment paymentMethodFragment) {
      injectPaymentMethodFragment2(paymentMethodFragment);
    }

    @Override
    public void injectPaymentPackageFragment(PaymentPackageFragment paymentPackageFragment) {
      injectPaymentPackageFragment2(paymentPackageFragment);
    }

    @Override
    public void injectPaymentPackagePlanFragment(
        PaymentPackagePlanFragment paymentPackagePlanFragment) {
      injectPaymentPackagePlanFragment2(paymentPackagePlanFragment);
    }

    @Override
    public void injectPaymentRouterFragment(PaymentRouterFragment paymentRouterFragment) {
      injectPaymentRouterFragment2(paymentRouterFragment);
    }

    @Override
    public void injectPaymentsAndPackagesFragment(
        PaymentsAndPackagesFragment paymentsAndPackagesFragment) {
      injectPaymentsAndPackagesFragment2(paymentsAndPackagesFragment);
    }

    @Override
    public void injectPostpaidConfirmPasswordDialogFragment(
        PostpaidConfirmPasswordDialogFragment postpaidConfirmPasswordDialogFragment) {
      injectPostpaidConfirmPasswordDialogFragment2(postpaidConfirmPasswordDialogFragment);
    }

    @Override
    public void injectPostpaidInputOTPDialogFragment(
        PostpaidInputOTPDialogFragment postpaidInputOTPDialogFragment) {
      injectPostpaidInputOTPDialogFragment2(postpaidInputOTPDialogFragment);
    }

    @Override
    public void injectPostpaidMenuFragment(PostpaidMenuFragment postpaidMenuFragment) {
      injectPostpaidMenuFragment2(postpaidMenuFragment);
    }

    @Override
    public void injectPreviewPackageFragment(PreviewPackageFragment previewPackageFragment) {
      injectPreviewPackageFragment2(previewPackageFragment);
    }

    @Override
    public void injectPreviewVideoRemindDialog(PreviewVideoRemindDialog previewVideoRemindDialog) {
      injectPreviewVideoRemindDialog2(previewVideoRemindDialog);
    }

    @Override
    public void injectPromotionVerifyOtpFragment(
        PromotionVerifyOtpFragment promotionVerifyOtpFragment) {
      injectPromotionVerifyOtpFragment2(promotionVerifyOtpFragment);
    }

    @Override
    public void injectRemoveContentDialog(RemoveContentDialog removeContentDialog) {
      injectRemoveContentDialog2(removeContentDialog);
    }

    @Override
    public void injectReportPlayerDialog(ReportPlayerDialog reportPlayerDialog) {
      injectReportPlayerDialog2(reportPlayerDialog);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectSearchV2Fragment(SearchV2Fragment searchV2Fragment) {
      injectSearchV2Fragment2(searchV2Fragment);
    }

    @Override
    public void injectSearchVoiceDialog(SearchVoiceDialog searchVoiceDialog) {
      injectSearchVoiceDialog2(searchVoiceDialog);
    }

    @Override
    public void injectSettingConfirmPasswordFragment(
        SettingConfirmPasswordFragment settingConfirmPasswordFragment) {
      injectSettingConfirmPasswordFragment2(settingConfirmPasswordFragment);
    }

    @Override
    public void injectSettingFragment(SettingFragment settingFragment) {
      injectSettingFragment2(settingFragment);
    }

    @Override
    public void injectSettingVerifyOtpV2Fragment(
        SettingVerifyOtpV2Fragment settingVerifyOtpV2Fragment) {
      injectSettingVerifyOtpV2Fragment2(settingVerifyOtpV2Fragment);
    }

    @Override
    public void injectShoppertainmentDialog(ShoppertainmentDialog shoppertainmentDialog) {
      injectShoppertainmentDialog2(shoppertainmentDialog);
    }

    @Override
    public void injectSmsConsumptionFragment(SmsConsumptionFragment smsConsumptionFragment) {
      injectSmsConsumptionFragment2(smsConsumptionFragment);
    }

    @Override
    public void injectSoftwareInformationFragment(
        SoftwareInformationFragment softwareInformationFragment) {
      // From here the helpers end in 3, not 2. Callers must use the exact suffixed name, because a
      // helper of the same base name without that suffix is not the one wired to this override.
      injectSoftwareInformationFragment3(softwareInformationFragment);
    }

    @Override
    public void injectSpeedTestFragment(SpeedTestFragment speedTestFragment) {
      injectSpeedTestFragment3(speedTestFragment);
    }

    @Override
    public void injectSportDetailNavigationFragment(
        SportDetailNavigationFragment sportDetailNavigationFragment) {
      injectSportDetailNavigationFragment3(sportDetailNavigationFragment);
    }

    @Override
    public void injectSportInteractiveDialog(SportInteractiveDialog sportInteractiveDialog) {
      injectSportInteractiveDialog3(sportInteractiveDialog);
    }

    @Override
    public void injectSportInteractiveRemindDialog(
        SportInteractiveRemindDialog sportInteractiveRemindDialog) {
      injectSportInteractiveRemindDialog3(sportInteractiveRemindDialog);
    }

    @Override
    public void injectSuperviseChildrenFragment(
        SuperviseChildrenFragment superviseChildrenFragment) {
      injectSuperviseChildrenFragment3(superviseChildrenFragment);
    }

    @Override
    public void injectSurveyFinalFragment(SurveyFinalFragment surveyFinalFragment) {
      injectSurveyFinalFragment3(surveyFinalFragment);
    }

    @Override
    public void injectSurveyQuestionFragment(SurveyQuestionFragment surveyQuestionFragment) {
      injectSurveyQuestionFragment3(surveyQuestionFragment);
    }

    @Override
    public void injectSurveyWelcomeFragment(SurveyWelcomeFragment surveyWelcomeFragment) {
      injectSurveyWelcomeFragment3(surveyWelcomeFragment);
    }

    @Override
    public void injectTipGuideFragment(TipGuideFragment tipGuideFragment) {
      injectTipGuideFragment2(tipGuideFragment);
    }

    @Override
    public void injectTurnOffSubscriptionDialog(
        TurnOffSubscriptionDialog turnOffSubscriptionDialog) {
      injectTurnOffSubscriptionDialog2(turnOffSubscriptionDialog);
    }

    @Override
    public void injectUserControlPanelFragment(UserControlPanelFragment userControlPanelFragment) {
      injectUserControlPanelFragment2(userControlPanelFragment);
    }

    @Override
    public void injectUserProfileConfirmDeleteDialog(
        UserProfileConfirmDeleteDialog userProfileConfirmDeleteDialog) {
      injectUserProfileConfirmDeleteDialog2(userProfileConfirmDeleteDialog);
    }

    @Override
    public void injectUserProfileConfirmPinDialog(
        UserProfileConfirmPinDialog userProfileConfirmPinDialog) {
      injectUserProfileConfirmPinDialog2(userProfileConfirmPinDialog);
    }

    @Override
    public void injectUserProfileMenuDialog(UserProfileMenuDialog userProfileMenuDialog) {
      injectUserProfileMenuDialog2(userProfileMenuDialog);
    }

    @Override
    public void injectVNPayFragment(VNPayFragment vNPayFragment) {
      injectVNPayFragment2(vNPayFragment);
    }

    @Override
    public void injectVietQrFragment(VietQrFragment vietQrFragment) {
      injectVietQrFragment2(vietQrFragment);
    }

    @Override
    public void injectViettelPayFragment(ViettelPayFragment viettelPayFragment) {
      injectViettelPayFragment2(viettelPayFragment);
    }

    @Override
    public void injectVodDetailFragment(VodDetailFragment vodDetailFragment) {
      injectVodDetailFragment2(vodDetailFragment);
    }

    @Override
    public void injectVodPeopleDialog(VodPeopleDialog vodPeopleDialog) {
      injectVodPeopleDialog2(vodPeopleDialog);
    }

    @Override
    public void injectVoucherFragment(VoucherFragment voucherFragment) {
      injectVoucherFragment2(voucherFragment);
    }

    @Override
    public void injectWaitingLimitCcuSignalDialog(
        WaitingLimitCcuSignalDialog waitingLimitCcuSignalDialog) {
      injectWaitingLimitCcuSignalDialog2(waitingLimitCcuSignalDialog);
    }

    @Override
    public void injectWarningDialog(WarningDialog warningDialog) {
      injectWarningDialog2(warningDialog);
    }

    @Override
    public void injectWarningFullDialog(WarningFullDialog warningFullDialog) {
      injectWarningFullDialog2(warningFullDialog);
    }

    @Override
    public void injectWarningLoginDialog(WarningLoginDialog warningLoginDialog) {
      injectWarningLoginDialog2(warningLoginDialog);
    }

    @Override
    public void injectWarningLogoutDialog(WarningLogoutDialog warningLogoutDialog) {
      injectWarningLogoutDialog2(warningLogoutDialog);
    }

    @Override
    public void injectWarningRequiredVipDialog(WarningRequiredVipDialog warningRequiredVipDialog) {
      injectWarningRequiredVipDialog2(warningRequiredVipDialog);
    }

    @Override
    public void injectWelcomeFragment(WelcomeFragment welcomeFragment) {
      injectWelcomeFragment2(welcomeFragment);
    }

    @Override
    public void injectZaloPayFragment(ZaloPayFragment zaloPayFragment) {
      injectZaloPayFragment2(zaloPayFragment);
    }

    /**
     * Marked so callers may drop the returned instance, as every forwarding override above does.
     * Returning the same object lets a helper be used in an expression without a second reference.
     */
    @CanIgnoreReturnValue
    public final AccountPackageUserFragment injectAccountPackageUserFragment2(
        AccountPackageUserFragment instance22) {
      // This fragment gets only its own shared preferences field. None of the IFragment members
      // set in the other fragment helpers are set here, so code in it cannot count on tracking,
      // ads or MQTT fields being filled by this path.
      AccountPackageUserFragment_MembersInjector.injectSharedPreferences(instance22, singletonCImpl.sharedPreferences.get());
      return instance22;
    }

    @CanIgnoreReturnValue
    public final GuidelineSortChannelDialog injectGuidelineSortChannelDialog2(
        GuidelineSortChannelDialog instance144) {
      // Superclass members come first: the two IDialog fields, then the subclass field. Reordering
      // would not change which values land where, since each setter writes a distinct field.
      // Keeping the superclass-first order matches the other helpers and keeps base fields filled
      // before subclass-specific ones.
      IDialog_MembersInjector.injectPlatform(instance144, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance144, singletonCImpl.pairingServiceHandler.get());
      // The setter name here is injectSharePreferences, without the d. It must match the member
      // injector for this dialog as spelled, and is not interchangeable with the
      // injectSharedPreferences setters elsewhere.
      GuidelineSortChannelDialog_MembersInjector.injectSharePreferences(instance144, singletonCImpl.sharedPreferences.get());
      return instance144;
    }

    @CanIgnoreReturnValue
    public final PaymentsAndPackagesFragment injectPaymentsAndPackagesFragment2(
        PaymentsAndPackagesFragment instance125) {
      // The seven IFragment setters run in the same order in every IFragment-based helper: ads,
      // tracking proxy, tracking info, shared preferences, notification rooms, payment result,
      // then MQTT. Adding a base field means adding its setter to each of these helpers, not only
      // to injectIFragment2.
      IFragment_MembersInjector.injectAdsInfor(instance125, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance125, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance125, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance125, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance125, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance125, singletonCImpl.notificationPaymentResult.get());
      // Unlike the other six values, the MQTT facade comes from a method on the singleton
      // component rather than from a provider field's get(). Each injection therefore makes one
      // call to getMqttFacade, and whatever that method returns is what the fragment holds.
      IFragment_MembersInjector.injectMqttFacade(instance125, singletonCImpl.getMqttFacade());
      return instance125;
    }

    @CanIgnoreReturnValue
    public final AccountPairingConnectedDeviceFragment injectAccountPairingConnectedDeviceFragment2(
        AccountPairingConnectedDeviceFragment instance30) {
      // This fragment does not receive the IFragment or IDialog base members in this helper. Its
      // three fields (shared preferences, pairing service handler, cast service handler) all come
      // through its own member injector.
      AccountPairingConnectedDeviceFragment_MembersInjector.injectSharedPreferences(instance30, singletonCImpl.sharedPreferences.get());
      AccountPairingConnectedDeviceFragment_MembersInjector.injectPairingServiceHandler(instance30, singletonCImpl.pairingServiceHandler.get());
      AccountPairingConnectedDeviceFragment_MembersInjector.injectChromeCastServiceHandler(instance30, singletonCImpl.chromeCastServiceHandler.get());
      return instance30;
    }

    @CanIgnoreReturnValue
    public final IDialog injectIDialog2(IDialog instance6) {
      // Base helper for dialogs. Only platform and pairing service handler belong to IDialog, and
      // every IDialog-derived helper in this component repeats these two lines before its own
      // fields.
      IDialog_MembersInjector.injectPlatform(instance6, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance6, singletonCImpl.pairingServiceHandler.get());
      return instance6;
    }

    @CanIgnoreReturnValue
    public final PostpaidConfirmPasswordDialogFragment injectPostpaidConfirmPasswordDialogFragment2(
        PostpaidConfirmPasswordDialogFragment instance92) {
      // Same two IDialog fields first, then the postpaid-specific shared preference. Its setter is
      // named injectSharePreference, singular and without the d, as the member injector defines
      // it.
      IDialog_MembersInjector.injectPlatform(instance92, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance92, singletonCImpl.pairingServiceHandler.get());
      PostpaidConfirmPasswordDialogFragment_MembersInjector.injectSharePreference(instance92, singletonCImpl.sharedPreferences.get());
      return instance92;
    }

    @CanIgnoreReturnValue
    public final AccountPairingDeviceByCodeFragment injectAccountPairingDeviceByCodeFragment2(
        AccountPairingDeviceByCodeFragment instance31) {
      // The first seven lines are identical to injectIFragment2. The last line is the only field
      // specific to pairing by code: the pairing service handler, read from the same singleton
      // provider the connected-device fragment uses.
      IFragment_MembersInjector.injectAdsInfor(instance31, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance31, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance31, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance31, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance31, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance31, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance31, singletonCImpl.getMqttFacade());
      // Set after all IFragment members, so when this runs the fragment already holds the base
      // fields. A pairing handler setter that reads base fields would see them filled.
      AccountPairingDeviceByCodeFragment_MembersInjector.injectPairingServiceHandler(instance31, singletonCImpl.pairingServiceHandler.get());
      return instance31;
    }

    @CanIgnoreReturnValue
    public final IFragment injectIFragment2(IFragment instance136) {
      // Reference list of IFragment members. Any helper for an IFragment subclass that wants the
      // full base set must repeat exactly these seven calls, because the subclass helpers do not
      // call this method.
      IFragment_MembersInjector.injectAdsInfor(instance136, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance136, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance136, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance136, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance136, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance136, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance136, singletonCImpl.getMqttFacade());
      return instance136;
    }

    @CanIgnoreReturnValue
    public final PostpaidInputOTPDialogFragment injectPostpaidInputOTPDialogFragment2(
        PostpaidInputOTPDialogFragment instance93) {
      // Dialog base fields first, then the OTP dialog's shared preferences through its own
      // injector. The setter spelling here is injectSharedPreferences, unlike the postpaid
      // password dialog's injectSharePreference.
      IDialog_MembersInjector.injectPlatform(instance93, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance93, singletonCImpl.pairingServiceHandler.get());
      PostpaidInputOTPDialogFragment_MembersInjector.injectSharedPreferences(instance93, singletonCImpl.sharedPreferences.get());
      return instance93;
    }

    @CanIgnoreReturnValue
    public final AccountProfileAddActionFragment injectAccountProfileAddActionFragment2(
        AccountProfileAddActionFragment instance38) {
      // Full IFragment set first. The platform comes last, through this fragment's own injector,
      // and it is the same singleton platform value given to every IDialog.
      IFragment_MembersInjector.injectAdsInfor(instance38, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance38, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance38, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance38, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance38, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance38, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance38, singletonCImpl.getMqttFacade());
      // Platform is set on this fragment by its own member injector, not by IFragment. Other
      // IFragment subclasses do not get a platform field from the base setters above.
      AccountProfileAddActionFragment_MembersInjector.injectPlatform(instance38, singletonCImpl.platform.get());
      return instance38;
    }
  }
}
