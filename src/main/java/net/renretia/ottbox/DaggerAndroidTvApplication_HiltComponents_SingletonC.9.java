package net.renretia.ottbox;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.valrato.modules.tv.dialog.IDialog_MembersInjector;
import com.valrato.modules.tv.dialog.WarningDialog;
import com.valrato.modules.tv.dialog.WarningDialog_MembersInjector;
import com.valrato.modules.tv.dialog.WarningFullDialog;
import com.valrato.modules.tv.dialog.WarningFullDialog_MembersInjector;
import com.valrato.modules.tv.dialog.WarningLoginDialog;
import com.valrato.modules.tv.dialog.WarningLoginDialog_MembersInjector;
import com.valrato.modules.tv.dialog.WarningLogoutDialog;
import com.valrato.modules.tv.dialog.WarningLogoutDialog_MembersInjector;
import com.valrato.modules.tv.dialog.WarningRequiredVipDialog;
import com.valrato.modules.tv.dialog.WarningRequiredVipDialog_MembersInjector;
import com.valrato.modules.tv.event.EventDetailFragment;
import com.valrato.modules.tv.event.EventDetailFragment_MembersInjector;
import com.valrato.modules.tv.event.EventFinishFragment;
import com.valrato.modules.tv.event.EventFinishFragment_MembersInjector;
import com.valrato.modules.tv.event.EventPlayerFragment;
import com.valrato.modules.tv.event.EventPlayerFragment_MembersInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountChangePasswordFragment;
import com.valrato.modules.tv.features.account.fptplayinformation.AccountAboutFragment;
import com.valrato.modules.tv.features.account.fptplayinformation.AccountAboutFragment_MembersInjector;
import com.valrato.modules.tv.features.event_trigger.BaseEventTriggerFragment_MembersInjector;
import com.valrato.modules.tv.features.event_trigger.events.EventDisplayFragment;
import com.valrato.modules.tv.features.limit_ccu.WaitingLimitCcuSignalDialog;
import com.valrato.modules.tv.features.payment.gateways.onepay.OnePayCreditFragment;
import com.valrato.modules.tv.features.payment.gateways.onepay_v2.OnePayCreditFragmentV2;
import com.valrato.modules.tv.features.setting.DetailSuperviseChildrenFragment;
import com.valrato.modules.tv.features.setting.DetailSuperviseChildrenFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.DeviceTokenDetailFragment;
import com.valrato.modules.tv.features.setting.DeviceTokenDetailFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.DeviceTokenFragment;
import com.valrato.modules.tv.features.setting.DeviceTokenFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.OptionalApplicationAndServiceFragment;
import com.valrato.modules.tv.features.setting.OptionalApplicationAndServiceFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.PackageHistoryFragment;
import com.valrato.modules.tv.features.setting.PackageRenewalDetailFragment;
import com.valrato.modules.tv.features.setting.PackageRenewalDetailFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.PackageRenewalFragment;
import com.valrato.modules.tv.features.setting.PackageUserFragment;
import com.valrato.modules.tv.features.setting.PairingDeviceFragment;
import com.valrato.modules.tv.features.setting.PairingDeviceFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.VoucherFragment;
import com.valrato.modules.tv.features.setting.VoucherFragment_MembersInjector;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.vod.VodPeopleDialog;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerAndroidTvApplication_HiltComponents_SingletonC {

  /**
   * Every dependency is read from singletonCImpl when an inject method runs. An instance gets
   * whatever its provider hands out at that moment, not a value fixed when this component was
   * built.
   */
  public static final class FragmentCImpl extends AndroidTvApplication_HiltComponents.FragmentC {
    /**
     * Must be set before any inject method is called, because every method below dereferences it.
     */
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The seven IFragment members go in first, then the two that VoucherFragment declares itself.
     * Keep base-type members ahead of the type's own when adding a field, so the order follows the
     * class hierarchy.
     */
    @CanIgnoreReturnValue
    public final VoucherFragment injectVoucherFragment2(VoucherFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      // The MQTT facade comes from a method call rather than a provider field. Whether fragments
      // share one client is decided inside renreTiaMQTTClient(), not here.
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.renreTiaMQTTClient());
      VoucherFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      VoucherFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy.get());
      return instance;
    }

    /**
     * Dialogs start with the two IDialog members, platform and pairing handler. They never receive
     * the ads, Firestore, payment-result or MQTT members that fragments get.
     */
    @CanIgnoreReturnValue
    public final WarningDialog injectWarningDialog2(WarningDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      WarningDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      WarningDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      return instance;
    }

    /**
     * Beyond the IDialog pair, this dialog gets only shared preferences, through its own injector
     * named injectSharePreferences. It has no tracking members.
     */
    @CanIgnoreReturnValue
    public final WarningLoginDialog injectWarningLoginDialog2(WarningLoginDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      WarningLoginDialog_MembersInjector.injectSharePreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * Gets the IDialog pair, then tracking proxy, tracking info and shared preferences, in that
     * order.
     */
    @CanIgnoreReturnValue
    public final WarningLogoutDialog injectWarningLogoutDialog2(WarningLogoutDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      WarningLogoutDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      WarningLogoutDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      WarningLogoutDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * Same member set as WarningDialog: the IDialog pair plus the tracking pair.
     */
    @CanIgnoreReturnValue
    public final WarningRequiredVipDialog injectWarningRequiredVipDialog2(
        WarningRequiredVipDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      WarningRequiredVipDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      WarningRequiredVipDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      return instance;
    }

    /**
     * On top of the IFragment members, this fragment gets platform, pairing handler and Chromecast
     * handler from its own injector.
     */
    @CanIgnoreReturnValue
    public final PairingDeviceFragment injectPairingDeviceFragment2(PairingDeviceFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.renreTiaMQTTClient());
      PairingDeviceFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      PairingDeviceFragment_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      PairingDeviceFragment_MembersInjector.injectChromeCastServiceHandler(instance, singletonCImpl.chromeCastServiceHandler.get());
      return instance;
    }

    /**
     * Gets only the IFragment members and has no injector of its own. A new injected field
     * declared in this class is not written until a matching line is added here.
     */
    @CanIgnoreReturnValue
    public final AccountChangePasswordFragment injectAccountChangePasswordFragment2(
        AccountChangePasswordFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.renreTiaMQTTClient());
      return instance;
    }

    /**
     * sharedPreferences is read from its provider twice, once for the IFragment field and once for
     * this class's injectSharePreference. The two fields hold one object only if that provider
     * returns a shared instance.
     */
    @CanIgnoreReturnValue
    public final PackageRenewalDetailFragment injectPackageRenewalDetailFragment2(
        PackageRenewalDetailFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.renreTiaMQTTClient());
      PackageRenewalDetailFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      PackageRenewalDetailFragment_MembersInjector.injectSharePreference(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * IFragment members plus platform from this class's own injector.
     */
    @CanIgnoreReturnValue
    public final OptionalApplicationAndServiceFragment injectOptionalApplicationAndServiceFragment2(
        OptionalApplicationAndServiceFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.renreTiaMQTTClient());
      OptionalApplicationAndServiceFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * Only the IFragment members are written. The V2 variant below receives exactly the same set.
     */
    @CanIgnoreReturnValue
    public final OnePayCreditFragment injectOnePayCreditFragment2(OnePayCreditFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.renreTiaMQTTClient());
      return instance;
    }

    /**
     * Identical member set to OnePayCreditFragment. A field added to only one of the two payment
     * fragments needs its line in only that method.
     */
    @CanIgnoreReturnValue
    public final OnePayCreditFragmentV2 injectOnePayCreditFragmentV22(OnePayCreditFragmentV2 instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.renreTiaMQTTClient());
      return instance;
    }

    /**
     * Only the IFragment members are written; this class has no injector of its own.
     */
    @CanIgnoreReturnValue
    public final PackageUserFragment injectPackageUserFragment2(PackageUserFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.renreTiaMQTTClient());
      return instance;
    }

    /**
     * IFragment members plus platform from this class's own injector.
     */
    @CanIgnoreReturnValue
    public final DeviceTokenDetailFragment injectDeviceTokenDetailFragment2(
        DeviceTokenDetailFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.renreTiaMQTTClient());
      DeviceTokenDetailFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * Only the IFragment members are written; this class has no injector of its own.
     */
    @CanIgnoreReturnValue
    public final PackageRenewalFragment injectPackageRenewalFragment2(PackageRenewalFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.renreTiaMQTTClient());
      return instance;
    }

    /**
     * IFragment members plus platform from this class's own injector.
     */
    @CanIgnoreReturnValue
    public final DetailSuperviseChildrenFragment injectDetailSuperviseChildrenFragment2(
        DetailSuperviseChildrenFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.renreTiaMQTTClient());
      DetailSuperviseChildrenFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * IFragment members plus platform. The detail variant above gets the same set.
     */
    @CanIgnoreReturnValue
    public final DeviceTokenFragment injectDeviceTokenFragment2(DeviceTokenFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.renreTiaMQTTClient());
      DeviceTokenFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * Only the IFragment members are written; this class has no injector of its own.
     */
    @CanIgnoreReturnValue
    public final PackageHistoryFragment injectPackageHistoryFragment2(PackageHistoryFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.renreTiaMQTTClient());
      return instance;
    }

    /**
     * After the IFragment members, this fragment gets platform, pairing handler, Chromecast
     * handler and the video codec config manager.
     */
    @CanIgnoreReturnValue
    public final EventDetailFragment injectEventDetailFragment2(EventDetailFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.renreTiaMQTTClient());
      EventDetailFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      EventDetailFragment_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      EventDetailFragment_MembersInjector.injectChromeCastServiceHandler(instance, singletonCImpl.chromeCastServiceHandler.get());
      EventDetailFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager.get());
      return instance;
    }

    /**
     * The fields beyond IFragment are written through BaseEventTriggerFragment_MembersInjector, so
     * they are declared on that base type rather than on EventDisplayFragment.
     */
    @CanIgnoreReturnValue
    public final EventDisplayFragment injectEventDisplayFragment2(EventDisplayFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.renreTiaMQTTClient());
      BaseEventTriggerFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BaseEventTriggerFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy.get());
      return instance;
    }

    /**
     * No IFragment members are written for this type. Ads, Firestore, payment-result and MQTT
     * fields stay unset, and only its own five members are filled.
     */
    @CanIgnoreReturnValue
    public final EventFinishFragment injectEventFinishFragment2(EventFinishFragment instance) {
      EventFinishFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      EventFinishFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      EventFinishFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      // The injector method is named injectTrackingInfo, unlike the injectTrackingInfor used
      // elsewhere, yet it reads the same trackingInfor provider.
      EventFinishFragment_MembersInjector.injectTrackingInfo(instance, singletonCImpl.trackingInfor.get());
      EventFinishFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager.get());
      return instance;
    }

    /**
     * This method writes the widest set in this component: the IFragment members, then seven of
     * the fragment's own, covering platform config, pairing, Chromecast, CCU ping and tracking,
     * and codec config.
     */
    @CanIgnoreReturnValue
    public final EventPlayerFragment injectEventPlayerFragment2(EventPlayerFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.renreTiaMQTTClient());
      EventPlayerFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      EventPlayerFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig.get());
      EventPlayerFragment_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      EventPlayerFragment_MembersInjector.injectChromeCastServiceHandler(instance, singletonCImpl.chromeCastServiceHandler.get());
      // The ping proxy comes from a method call, not a provider field. Sharing of that object
      // between fragments is decided inside getPingCcuProxy().
      EventPlayerFragment_MembersInjector.injectPingCCUProxy(instance, singletonCImpl.getPingCcuProxy());
      EventPlayerFragment_MembersInjector.injectLimitCcuTrackingProxy(instance, singletonCImpl.limitCcuTrackingProxy.get());
      EventPlayerFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager.get());
      return instance;
    }

    /**
     * Only this class's own injector runs, shared preferences before platform. None of the
     * IFragment members are written.
     */
    @CanIgnoreReturnValue
    public final AccountAboutFragment injectAccountAboutFragment2(AccountAboutFragment instance) {
      AccountAboutFragment_MembersInjector.injectSharePreferences(instance, singletonCImpl.sharedPreferences.get());
      AccountAboutFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * Same member set and order as WarningLogoutDialog: the IDialog pair, the tracking pair, then
     * shared preferences.
     */
    @CanIgnoreReturnValue
    public final WarningFullDialog injectWarningFullDialog2(WarningFullDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      WarningFullDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      WarningFullDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      WarningFullDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * Only the IDialog pair is written; this dialog declares no injected fields of its own.
     */
    @CanIgnoreReturnValue
    public final WaitingLimitCcuSignalDialog injectWaitingLimitCcuSignalDialog2(
        WaitingLimitCcuSignalDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      return instance;
    }

    /**
     * Only the IDialog pair is written, the same as WaitingLimitCcuSignalDialog.
     */
    @CanIgnoreReturnValue
    public final VodPeopleDialog injectVodPeopleDialog2(VodPeopleDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      return instance;
    }
  }
}
