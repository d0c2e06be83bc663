package net.renretia.ottbox;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.valrato.modules.tv.dialog.IDialog_MembersInjector;
import com.valrato.modules.tv.features.account.AccountMenuV2Fragment;
import com.valrato.modules.tv.features.account.AccountMenuV2Fragment_MembersInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountDeletePolicyTermFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountDeletePolicyTermFragment_MembersInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountDeleteSuccessFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountDeleteSuccessFragment_MembersInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountDeviceManagementFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountDeviceManagementFragment_MembersInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountPackageRenewalManagementFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountPackageRenewalManagementFragment_MembersInjector;
import com.valrato.modules.tv.features.account.fptplayinformation.AccountContactFragment;
import com.valrato.modules.tv.features.game.elofun.GameElofunFragment;
import com.valrato.modules.tv.features.game.mobi.GameMobiFragment;
import com.valrato.modules.tv.features.game_playorshare.GamePlayingFragment;
import com.valrato.modules.tv.features.game_playorshare.GamePlayingFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.PaymentGatewayFragment;
import com.valrato.modules.tv.features.payment.PaymentPackageFragment;
import com.valrato.modules.tv.features.payment.PaymentPackageFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.PaymentPackagePlanFragment;
import com.valrato.modules.tv.features.payment.PaymentPackagePlanFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.dcb.PaymentDcbInputOTPDialogFragment;
import com.valrato.modules.tv.features.payment.gateways.dcb.PaymentDcbInputOTPDialogFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.foxpay.FoxpayFragment;
import com.valrato.modules.tv.features.payment.gateways.foxpay_pci_dss.FoxpayPciDssFragment;
import com.valrato.modules.tv.features.payment.gateways.fptpay.FPTPayFragment;
import com.valrato.modules.tv.features.payment.gateways.grab.GrabPayFragment;
import com.valrato.modules.tv.features.payment.gateways.grab.GrabPayFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.zalo.ZaloPayFragment;
import com.valrato.modules.tv.features.payment.gateways.zalo.ZaloPayFragment_MembersInjector;
import com.valrato.modules.tv.features.payment_v2.PaymentFlowFragment;
import com.valrato.modules.tv.features.payment_v2.PaymentFragment;
import com.valrato.modules.tv.features.payment_v2.PaymentFragment_MembersInjector;
import com.valrato.modules.tv.features.payment_v2.PaymentMethodFragment;
import com.valrato.modules.tv.features.payment_v2.PaymentRouterFragment;
import com.valrato.modules.tv.features.payment_v2.PaymentRouterFragment_MembersInjector;
import com.valrato.modules.tv.features.search.GoogleSearchFragment;
import com.valrato.modules.tv.features.setting.AccountInforFragment;
import com.valrato.modules.tv.features.setting.AccountInforFragment_MembersInjector;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.welcome.BaseWelcomeFragment_MembersInjector;
import com.valrato.modules.tv.welcome.WelcomeFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerAndroidTvApplication_HiltComponents_SingletonC {

  /**
   * Fragment-level component. Each injectX2 method fills the injectable fields of one fragment
   * type from bindings on the parent components, then returns the same instance. No method here
   * creates a fragment; the caller passes one that is already constructed.
   */
  public static final class FragmentCImpl extends AndroidTvApplication_HiltComponents.FragmentC {
    public final FragmentCImpl fragmentCImpl = this;

    /**
     * Every dependency injected below is read from here. A fragment can only receive a binding
     * that the singleton component exposes as a provider or getter.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Consulted for the ViewModel factory, so fragments take their factory from the enclosing
     * activity component.
     */
    public final ActivityCImpl activityCImpl;

    /**
     * Sets the seven common IFragment fields and nothing else. They are set in the same order as
     * in every other IFragment-based method here. The argument itself is returned, so callers may
     * ignore the result.
     */
    @CanIgnoreReturnValue
    public final FPTPayFragment injectFPTPayFragment2(FPTPayFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      // The MQTT facade comes from a method on the singleton component, while the neighbouring
      // fields come from a provider's get(). What that method returns on each call is decided
      // there, so do not assume two fragments share one facade.
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * This dialog starts from the IDialog fields (platform and pairing handler) instead of the
     * IFragment set. It receives no ads, tracking, Firestore, payment-result or MQTT members from
     * this call.
     */
    @CanIgnoreReturnValue
    public final PaymentDcbInputOTPDialogFragment injectPaymentDcbInputOTPDialogFragment2(
        PaymentDcbInputOTPDialogFragment instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platformProvider.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandlerProvider.get());
      PaymentDcbInputOTPDialogFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      return instance;
    }

    /**
     * The welcome screen gets the widest set: the seven common IFragment fields plus five more
     * declared for BaseWelcomeFragment.
     */
    @CanIgnoreReturnValue
    public final WelcomeFragment injectWelcomeFragment2(WelcomeFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // These five go through BaseWelcomeFragment's injector, so they are members of that base
      // class, not of WelcomeFragment itself. Adding a field there means adding a call here.
      BaseWelcomeFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxyProvider.get());
      BaseWelcomeFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platformProvider.get());
      BaseWelcomeFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfigProvider.get());
      BaseWelcomeFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManagerProvider.get());
      BaseWelcomeFragment_MembersInjector.injectIntegrityProxy(instance, singletonCImpl.integrityProxyProvider.get());
      return instance;
    }

    /**
     * Only the seven common IFragment fields.
     */
    @CanIgnoreReturnValue
    public final AccountContactFragment injectAccountContactFragment2(AccountContactFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Only the seven common IFragment fields. This is the same set the PCI DSS variant below
     * receives.
     */
    @CanIgnoreReturnValue
    public final FoxpayFragment injectFoxpayFragment2(FoxpayFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Same calls as PaymentFragment's method. The platform field is set through PaymentFragment's
     * injector, so this fragment receives it through that class's member.
     */
    @CanIgnoreReturnValue
    public final PaymentFlowFragment injectPaymentFlowFragment2(PaymentFlowFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      PaymentFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platformProvider.get());
      return instance;
    }

    /**
     * Only shared preferences are set. No IFragment field is assigned here, so this fragment must
     * not count on ads, tracking, Firestore, payment-result or MQTT members being filled by this
     * call.
     */
    @CanIgnoreReturnValue
    public final ZaloPayFragment injectZaloPayFragment2(ZaloPayFragment instance) {
      ZaloPayFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Common IFragment fields plus a second shared-preferences field of its own.
     */
    @CanIgnoreReturnValue
    public final AccountDeletePolicyTermFragment injectAccountDeletePolicyTermFragment2(
        AccountDeletePolicyTermFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // Shared preferences arrive twice: once in the IFragment field above and once in this
      // class's sharePreference field. Each comes from its own get() on the same provider.
      AccountDeletePolicyTermFragment_MembersInjector.injectSharePreference(instance, singletonCImpl.sharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Only the seven common IFragment fields, identical to FoxpayFragment.
     */
    @CanIgnoreReturnValue
    public final FoxpayPciDssFragment injectFoxpayPciDssFragment2(FoxpayPciDssFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Common IFragment fields plus platform, set through PaymentFragment's own injector.
     * PaymentFlowFragment and PaymentMethodFragment reuse that same platform call.
     */
    @CanIgnoreReturnValue
    public final PaymentFragment injectPaymentFragment2(PaymentFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      PaymentFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platformProvider.get());
      return instance;
    }

    /**
     * Common IFragment fields plus platform through this class's own injector.
     */
    @CanIgnoreReturnValue
    public final AccountDeleteSuccessFragment injectAccountDeleteSuccessFragment2(
        AccountDeleteSuccessFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountDeleteSuccessFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platformProvider.get());
      return instance;
    }

    /**
     * Only the seven common IFragment fields.
     */
    @CanIgnoreReturnValue
    public final GameElofunFragment injectGameElofunFragment2(GameElofunFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Only the seven common IFragment fields, with no platform member, unlike the payment_v2
     * fragments.
     */
    @CanIgnoreReturnValue
    public final PaymentGatewayFragment injectPaymentGatewayFragment2(PaymentGatewayFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Same pattern as ZaloPay. Only shared preferences are set, and none of the IFragment fields.
     */
    @CanIgnoreReturnValue
    public final AccountDeviceManagementFragment injectAccountDeviceManagementFragment2(
        AccountDeviceManagementFragment instance) {
      AccountDeviceManagementFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Only the seven common IFragment fields, the same as GameElofunFragment.
     */
    @CanIgnoreReturnValue
    public final GameMobiFragment injectGameMobiFragment2(GameMobiFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Same calls as PaymentFragment's method. Platform is again set through PaymentFragment's
     * injector.
     */
    @CanIgnoreReturnValue
    public final PaymentMethodFragment injectPaymentMethodFragment2(PaymentMethodFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      PaymentFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platformProvider.get());
      return instance;
    }

    /**
     * Common IFragment fields plus platform, a second Firestore field and the pairing handler, all
     * through this class's own injector.
     */
    @CanIgnoreReturnValue
    public final AccountInforFragment injectAccountInforFragment2(AccountInforFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountInforFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platformProvider.get());
      // Firestore notification rooms are set a second time, into this class's own field. The value
      // comes from another get() on the provider used for the IFragment field above.
      AccountInforFragment_MembersInjector.injectNotificationRoomsFireStore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      AccountInforFragment_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandlerProvider.get());
      return instance;
    }

    /**
     * Adds platform, platform config and the video codec config manager. WelcomeFragment receives
     * the same three, but here they go through GamePlayingFragment's own injector, not
     * BaseWelcomeFragment's.
     */
    @CanIgnoreReturnValue
    public final GamePlayingFragment injectGamePlayingFragment2(GamePlayingFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      GamePlayingFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platformProvider.get());
      GamePlayingFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfigProvider.get());
      GamePlayingFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManagerProvider.get());
      return instance;
    }

    /**
     * Sets platform and the two tracking members through PaymentPackageFragment's own injector
     * instead of IFragment's. Ads, shared preferences, Firestore, payment result and MQTT are not
     * assigned by this call.
     */
    @CanIgnoreReturnValue
    public final PaymentPackageFragment injectPaymentPackageFragment2(PaymentPackageFragment instance) {
      PaymentPackageFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platformProvider.get());
      PaymentPackageFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      PaymentPackageFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      return instance;
    }

    /**
     * Delegates to the activity component, so ViewModels requested by any fragment here are built
     * by the activity-level factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Adds platform, the pairing handler and the Chromecast handler on top of the common set.
     * Among the methods here, only this one injects the Chromecast handler.
     */
    @CanIgnoreReturnValue
    public final AccountMenuV2Fragment injectAccountMenuV2Fragment2(AccountMenuV2Fragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountMenuV2Fragment_MembersInjector.injectPlatform(instance, singletonCImpl.platformProvider.get());
      AccountMenuV2Fragment_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandlerProvider.get());
      AccountMenuV2Fragment_MembersInjector.injectChromeCastServiceHandler(instance, singletonCImpl.chromeCastServiceHandlerProvider.get());
      return instance;
    }

    /**
     * Only the seven common IFragment fields.
     */
    @CanIgnoreReturnValue
    public final GoogleSearchFragment injectGoogleSearchFragment2(GoogleSearchFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Common IFragment fields plus platform through this class's own injector.
     */
    @CanIgnoreReturnValue
    public final PaymentPackagePlanFragment injectPaymentPackagePlanFragment2(
        PaymentPackagePlanFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      PaymentPackagePlanFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platformProvider.get());
      return instance;
    }

    /**
     * Common IFragment fields plus platform through this class's own injector.
     */
    @CanIgnoreReturnValue
    public final AccountPackageRenewalManagementFragment injectAccountPackageRenewalManagementFragment2(
        AccountPackageRenewalManagementFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountPackageRenewalManagementFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platformProvider.get());
      return instance;
    }

    /**
     * Matches ZaloPay: a single shared-preferences field and no IFragment members.
     */
    @CanIgnoreReturnValue
    public final GrabPayFragment injectGrabPayFragment2(GrabPayFragment instance) {
      GrabPayFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Common IFragment fields plus platform, set through PaymentRouterFragment's own injector
     * rather than PaymentFragment's.
     */
    @CanIgnoreReturnValue
    public final PaymentRouterFragment injectPaymentRouterFragment2(PaymentRouterFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInforProvider.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxyProvider.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.inforProvider.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestoreProvider.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResultProvider.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      PaymentRouterFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platformProvider.get());
      return instance;
    }
  }
}
