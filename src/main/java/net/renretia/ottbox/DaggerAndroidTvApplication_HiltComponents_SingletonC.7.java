package net.renretia.ottbox;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.valrato.modules.tv.ads.AdsIdleDialog;
import com.valrato.modules.tv.ads.AdsIdleDialog_MembersInjector;
import com.valrato.modules.tv.ads.AdsWelcomeDialog;
import com.valrato.modules.tv.ads.AdsWelcomeDialog_MembersInjector;
import com.valrato.modules.tv.dialog.IDialog_MembersInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountUpgradeFirmwareFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountUpgradeFirmwareFragment_MembersInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountUserInforFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountUserInforFragment_MembersInjector;
import com.valrato.modules.tv.features.event_trigger.BaseEventTriggerFragment_MembersInjector;
import com.valrato.modules.tv.features.event_trigger.survey.SurveyFinalFragment;
import com.valrato.modules.tv.features.event_trigger.survey.SurveyQuestionFragment;
import com.valrato.modules.tv.features.event_trigger.survey.SurveyWelcomeFragment;
import com.valrato.modules.tv.features.login.LoginOverDeviceFragment;
import com.valrato.modules.tv.features.login.LoginOverDeviceFragment_MembersInjector;
import com.valrato.modules.tv.features.login.LoginQrCodeFragment;
import com.valrato.modules.tv.features.login.LoginQrCodeFragment_MembersInjector;
import com.valrato.modules.tv.features.login.LoginVerifyOtpFragment;
import com.valrato.modules.tv.features.login.LoginVerifyOtpFragment_MembersInjector;
import com.valrato.modules.tv.features.login.otp_method.LoginSelectOtpTypeDialog;
import com.valrato.modules.tv.features.login.v2.LoginOverDeviceV2Fragment;
import com.valrato.modules.tv.features.login.v2.LoginQueueInformationFragment;
import com.valrato.modules.tv.features.login.v2.LoginV2Fragment;
import com.valrato.modules.tv.features.login.v2.LoginV2Fragment_MembersInjector;
import com.valrato.modules.tv.features.login.v2.LoginVerifyOtpV2Fragment;
import com.valrato.modules.tv.features.mailbox.MailBoxFragment;
import com.valrato.modules.tv.features.mailbox.MailBoxFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.airpay.AirpayFragment;
import com.valrato.modules.tv.features.payment.gateways.airpay.AirpayFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.applepay.ApplePayFragment;
import com.valrato.modules.tv.features.setting.SuperviseChildrenFragment;
import com.valrato.modules.tv.features.setting.SuperviseChildrenFragment_MembersInjector;
import com.valrato.modules.tv.features.sport.SportDetailNavigationFragment;
import com.valrato.modules.tv.features.tool.speedtest.SpeedTestFragment;
import com.valrato.modules.tv.handler.BlockFragment;
import com.valrato.modules.tv.handler.BlockFragment_MembersInjector;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.home.AppStoreDialog;
import com.valrato.modules.tv.home.AppStoreDialog_MembersInjector;
import com.valrato.modules.tv.sport.SportInteractiveDialog;
import com.valrato.modules.tv.sport.SportInteractiveDialog_MembersInjector;
import com.valrato.modules.tv.sport.SportInteractiveRemindDialog;
import com.valrato.modules.tv.sport.SportInteractiveRemindDialog_MembersInjector;
import com.valrato.modules.tv.welcome.BaseWelcomeFragment;
import com.valrato.modules.tv.welcome.BaseWelcomeFragment_MembersInjector;
import com.valrato.modules.tv.welcome.TipGuideFragment;
import dagger.internal.DaggerGenerated;

/**
 * Holds the dependency graph for the application-wide singleton component. Only its fragment-level
 * nested component appears in this file.
 */
@DaggerGenerated
public final class DaggerAndroidTvApplication_HiltComponents_SingletonC {

  /**
   * Injects members into fragments and dialogs. Every dependency it hands out is read from the
   * enclosing singletonCImpl, and no binding here is created per fragment. Because of that, a
   * value a fragment receives is whatever the singleton graph's provider returns, not a copy owned
   * by the fragment.
   */
  public static final class FragmentCImpl extends AndroidTvApplication_HiltComponents.FragmentC {
    /**
     * This is the only route to bindings in this class. Every inject method below dereferences it,
     * so it must be set before any of them runs.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Field injection for AccountUpgradeFirmwareFragment. The fragment's injected fields stay
     * unset until this runs. The same instance is returned so callers may chain or ignore the
     * result.
     */
    @CanIgnoreReturnValue
    public final AccountUpgradeFirmwareFragment injectAccountUpgradeFirmwareFragment2(
        AccountUpgradeFirmwareFragment instance) {
      // The base-type IFragment members are always written before the subclass members. Keep that
      // order when adding a binding, so a subclass injector never runs against a half-filled base.
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      // The MQTT facade comes from a method on the singleton component, not from a held provider
      // field. Whether a new object is built on each call depends on that method.
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // The install-app handler field is filled from the upgradeAppHandler binding. A different
      // handler type here would have to match that binding.
      AccountUpgradeFirmwareFragment_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.upgradeAppHandler.get());
      AccountUpgradeFirmwareFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * This fragment receives only SharedPreferences and none of the IFragment base members. Its
     * ads, tracking, notification and MQTT fields are therefore never set by this component.
     */
    @CanIgnoreReturnValue
    public final LoginOverDeviceFragment injectLoginOverDeviceFragment2(
        LoginOverDeviceFragment instance) {
      LoginOverDeviceFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * Receives only the seven IFragment base members and has no subclass-specific bindings.
     */
    @CanIgnoreReturnValue
    public final SpeedTestFragment injectSpeedTestFragment2(SpeedTestFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Base IFragment members first, then this fragment's own platform and preferences fields.
     */
    @CanIgnoreReturnValue
    public final AccountUserInforFragment injectAccountUserInforFragment2(
        AccountUserInforFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountUserInforFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      // This fragment has two preference fields, injectSharedPreferences from the base and
      // injectSharePreference of its own. Both are fed from the same sharedPreferences provider,
      // so changing that binding changes both.
      AccountUserInforFragment_MembersInjector.injectSharePreference(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LoginOverDeviceV2Fragment injectLoginOverDeviceV2Fragment2(
        LoginOverDeviceV2Fragment instance) {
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
    public final SportDetailNavigationFragment injectSportDetailNavigationFragment2(
        SportDetailNavigationFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * This dialog gets its ads info and preferences through its own injector. No IDialog members
     * such as platform or pairing handler are set on it.
     */
    @CanIgnoreReturnValue
    public final AdsIdleDialog injectAdsIdleDialog2(AdsIdleDialog instance) {
      AdsIdleDialog_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      AdsIdleDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * Like the other first-generation login fragments, this gets only SharedPreferences and no
     * IFragment base members.
     */
    @CanIgnoreReturnValue
    public final LoginQrCodeFragment injectLoginQrCodeFragment2(LoginQrCodeFragment instance) {
      LoginQrCodeFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * Dialogs with an IDialog base always receive platform and pairingServiceHandler before their
     * own fields. That mirrors the base-first order used for fragments.
     */
    @CanIgnoreReturnValue
    public final SportInteractiveDialog injectSportInteractiveDialog2(SportInteractiveDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      SportInteractiveDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AdsWelcomeDialog injectAdsWelcomeDialog2(AdsWelcomeDialog instance) {
      AdsWelcomeDialog_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      AdsWelcomeDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LoginQueueInformationFragment injectLoginQueueInformationFragment2(
        LoginQueueInformationFragment instance) {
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
    public final SportInteractiveRemindDialog injectSportInteractiveRemindDialog2(
        SportInteractiveRemindDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      SportInteractiveRemindDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      // The remind dialog additionally needs platformConfig, which the plain interactive dialog
      // above does not receive.
      SportInteractiveRemindDialog_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig.get());
      return instance;
    }

    /**
     * Only preferences are injected. The payment fragment gets no tracking or notification members
     * from this component.
     */
    @CanIgnoreReturnValue
    public final AirpayFragment injectAirpayFragment2(AirpayFragment instance) {
      AirpayFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * This dialog has no bindings of its own and receives only the two IDialog base members.
     */
    @CanIgnoreReturnValue
    public final LoginSelectOtpTypeDialog injectLoginSelectOtpTypeDialog2(
        LoginSelectOtpTypeDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SuperviseChildrenFragment injectSuperviseChildrenFragment2(
        SuperviseChildrenFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      SuperviseChildrenFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * Besides the IDialog members, this dialog takes tracking proxy and tracking info directly
     * through its own injector, since it has no IFragment base to supply them.
     */
    @CanIgnoreReturnValue
    public final AppStoreDialog injectAppStoreDialog2(AppStoreDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      // Filled from upgradeAppHandler, the same binding used for the install-app handler in the
      // firmware and block fragments.
      AppStoreDialog_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.upgradeAppHandler.get());
      AppStoreDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      AppStoreDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      AppStoreDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      return instance;
    }

    /**
     * Unlike the first-generation login fragments above, the v2 login fragment receives the full
     * IFragment base set plus platform.
     */
    @CanIgnoreReturnValue
    public final LoginV2Fragment injectLoginV2Fragment2(LoginV2Fragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      LoginV2Fragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * The three survey fragments share one injection sequence. They get the IFragment members,
     * then the BaseEventTriggerFragment members platform and manufactureProxy. A binding added to
     * that base must be added to all three methods.
     */
    @CanIgnoreReturnValue
    public final SurveyFinalFragment injectSurveyFinalFragment2(SurveyFinalFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // Event-trigger base members come after the IFragment members and before anything specific
      // to the survey screen.
      BaseEventTriggerFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BaseEventTriggerFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ApplePayFragment injectApplePayFragment2(ApplePayFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Tracking and preferences arrive through this fragment's own injector, not through IFragment.
     * The ads, notification and MQTT members are therefore never set on it.
     */
    @CanIgnoreReturnValue
    public final LoginVerifyOtpFragment injectLoginVerifyOtpFragment2(LoginVerifyOtpFragment instance) {
      LoginVerifyOtpFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      LoginVerifyOtpFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      LoginVerifyOtpFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SurveyQuestionFragment injectSurveyQuestionFragment2(SurveyQuestionFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      BaseEventTriggerFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BaseEventTriggerFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy.get());
      return instance;
    }

    /**
     * This is the widest injection in the component. After the base members it sets manufacture
     * proxy, platform, platform config, video codec config and integrity proxy. Subclasses of
     * BaseWelcomeFragment rely on all of these being present once injection completes.
     */
    @CanIgnoreReturnValue
    public final BaseWelcomeFragment injectBaseWelcomeFragment2(BaseWelcomeFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      BaseWelcomeFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy.get());
      BaseWelcomeFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BaseWelcomeFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig.get());
      BaseWelcomeFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager.get());
      // The integrity proxy is injected only into BaseWelcomeFragment in this component.
      BaseWelcomeFragment_MembersInjector.injectIntegrityProxy(instance, singletonCImpl.integrityProxy.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LoginVerifyOtpV2Fragment injectLoginVerifyOtpV2Fragment2(
        LoginVerifyOtpV2Fragment instance) {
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
    public final SurveyWelcomeFragment injectSurveyWelcomeFragment2(SurveyWelcomeFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      BaseEventTriggerFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BaseEventTriggerFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy.get());
      return instance;
    }

    /**
     * The block fragment combines the IFragment base with install-app, platform, platform config,
     * codec config and two CCU-related dependencies.
     */
    @CanIgnoreReturnValue
    public final BlockFragment injectBlockFragment2(BlockFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      BlockFragment_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.upgradeAppHandler.get());
      BlockFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BlockFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig.get());
      BlockFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager.get());
      // Unlike its neighbours, pingCCUProxy is obtained by calling a method on the singleton
      // component, not through a provider's get(). Whether each injection gets a fresh proxy
      // depends on that method.
      BlockFragment_MembersInjector.injectPingCCUProxy(instance, singletonCImpl.pingCCUProxy());
      // Set last and used by this fragment alone. Its position after pingCCUProxy keeps the two
      // CCU dependencies together, but neither depends on the other being set first here.
      BlockFragment_MembersInjector.injectLimitCcuTrackingProxy(instance, singletonCImpl.limitCcuTrackingProxy.get());
      return instance;
    }

    /**
     * Base IFragment members, then platform as the only mailbox-specific binding.
     */
    @CanIgnoreReturnValue
    public final MailBoxFragment injectMailBoxFragment2(MailBoxFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      MailBoxFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * Receives only the seven IFragment base members. TipGuideFragment gets none of the
     * welcome-specific bindings that BaseWelcomeFragment receives above.
     */
    @CanIgnoreReturnValue
    public final TipGuideFragment injectTipGuideFragment2(TipGuideFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }
  }
}
