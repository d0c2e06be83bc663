package net.renretia.ottbox;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.valrato.modules.tv.buy_package.BuyPackageRemindDialog;
import com.valrato.modules.tv.dialog.ConfirmPasswordDialog;
import com.valrato.modules.tv.dialog.ConfirmPasswordDialog_MembersInjector;
import com.valrato.modules.tv.dialog.ConfirmPasswordFullDialog;
import com.valrato.modules.tv.dialog.ConfirmPasswordFullDialog_MembersInjector;
import com.valrato.modules.tv.dialog.IDialog_MembersInjector;
import com.valrato.modules.tv.features.account.accountinformation.ConfirmOTPDialogFragment;
import com.valrato.modules.tv.features.account.accountinformation.ConfirmOTPDialogFragment_MembersInjector;
import com.valrato.modules.tv.features.account.dialog.TurnOffSubscriptionDialog;
import com.valrato.modules.tv.features.category.CategoryFragment;
import com.valrato.modules.tv.features.notification.NotificationAutoDialog;
import com.valrato.modules.tv.features.notification.NotificationAutoDialog_MembersInjector;
import com.valrato.modules.tv.features.notification.NotificationDialog;
import com.valrato.modules.tv.features.notification.NotificationDialog_MembersInjector;
import com.valrato.modules.tv.features.notification.NotificationTvPromotionAutoDialog;
import com.valrato.modules.tv.features.payment.gateways.card.CardFragment;
import com.valrato.modules.tv.features.payment.gateways.card.CardFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.dcb.DCBInputPhoneFragment;
import com.valrato.modules.tv.features.payment.gateways.dcb.DCBInputPhoneFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.momo.MomoFragment;
import com.valrato.modules.tv.features.payment.gateways.momo.MomoFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.vietqr.VietQrFragment;
import com.valrato.modules.tv.features.payment.gateways.viettelpay.ViettelPayFragment;
import com.valrato.modules.tv.features.payment.gateways.viettelpay.ViettelPayFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.vnpay.VNPayFragment;
import com.valrato.modules.tv.features.payment.gateways.vnpay.VNPayFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.DeletePackageFragment;
import com.valrato.modules.tv.features.setting.DeletePackageFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.DeletePackagePolicyFragment;
import com.valrato.modules.tv.features.setting.DeletePackagePolicyFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.DetailSoftwareInformationFragment;
import com.valrato.modules.tv.features.setting.DetailSoftwareInformationFragment_MembersInjector;
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelFragment;
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelFragment_MembersInjector;
import com.valrato.modules.tv.handler.BlockFragment_MembersInjector;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.handler.NavigationFragment;
import com.valrato.modules.tv.handler.NavigationFragment_MembersInjector;
import com.valrato.modules.tv.home.MainFragment;
import com.valrato.modules.tv.home.MarketingPlanBoxDialog;
import com.valrato.modules.tv.home.MarketingPlanBoxDialog_MembersInjector;
import com.valrato.modules.tv.home.MenuMoreFragment;
import com.valrato.modules.tv.user_profile.UserProfileConfirmDeleteDialog;
import com.valrato.modules.tv.user_profile.UserProfileConfirmDeleteDialog_MembersInjector;
import com.valrato.modules.tv.user_profile.UserProfileConfirmPinDialog;
import com.valrato.modules.tv.user_profile.UserProfileConfirmPinDialog_MembersInjector;
import com.valrato.modules.tv.user_profile.UserProfileMenuDialog;
import com.valrato.modules.tv.user_profile.UserProfileMenuDialog_MembersInjector;
import com.valrato.modules.tv.user_profile.management_code.ManagementCodeWarningDialog;
import com.valrato.modules.tv.vod.VodDetailFragment;
import com.valrato.modules.tv.vod.VodDetailFragment_MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerAndroidTvApplication_HiltComponents_SingletonC {
  // Fragment-level injection methods that hand the app's shared singleton dependencies
  // to each fragment and dialog.
  public static final class FragmentCImpl extends AndroidTvApplication_HiltComponents.FragmentC {
    /**
     * Every dependency below is read through this reference on each call. It must therefore be
     * assigned before any inject method runs, or the first line of whichever method is called
     * first fails with a null reference.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * This dialog receives only the two IDialog members. The instance is filled in place and the
     * same reference is returned, which is why callers may ignore the result.
     */
    @CanIgnoreReturnValue
    public final BuyPackageRemindDialog injectBuyPackageRemindDialog2(
        BuyPackageRemindDialog instance) {
      // Each get() runs at injection time, so the dialog keeps whatever the provider returned at
      // that moment and is not updated afterwards.
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      return instance;
    }

    /**
     * MainFragment receives the seven IFragment members followed by the six BlockFragment members.
     * MenuMoreFragment receives the identical list in the identical order.
     */
    @CanIgnoreReturnValue
    public final MainFragment injectMainFragment2(MainFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      // Unlike its neighbours, the facade comes from a method call on the singleton component
      // rather than from a held provider's get(). Whether repeated injections share one object is
      // decided inside getMqttFacade().
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // Base-type members are set before the type's own members. If two injectors ever wrote the
      // same field, the later call would win, so reordering these groups can change the result.
      BlockFragment_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.installAppHandler.get());
      BlockFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BlockFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig.get());
      BlockFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager.get());
      // Like getMqttFacade(), the ping proxy is produced by a method call and not by a provider
      // field.
      BlockFragment_MembersInjector.injectPingCCUProxy(instance, singletonCImpl.getPingCCUProxy());
      BlockFragment_MembersInjector.injectLimitCcuTrackingProxy(instance, singletonCImpl.limitCcuTrackingProxy.get());
      return instance;
    }

    /**
     * This dialog gets the same two IDialog members as BuyPackageRemindDialog and nothing else.
     * Any other field it declares keeps the value the dialog gave it.
     */
    @CanIgnoreReturnValue
    public final TurnOffSubscriptionDialog injectTurnOffSubscriptionDialog2(
        TurnOffSubscriptionDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      return instance;
    }

    /**
     * Payment gateway fragments handled here (card, Momo, VNPay, DCB, ViettelPay) receive
     * sharedPreferences and nothing more. No IFragment member is set for them by this component.
     */
    @CanIgnoreReturnValue
    public final CardFragment injectCardFragment2(CardFragment instance) {
      CardFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ManagementCodeWarningDialog injectManagementCodeWarningDialog2(
        ManagementCodeWarningDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      return instance;
    }

    /**
     * The seven IFragment members come first, then platform through the fragment's own injector.
     * DeletePackageFragment follows the same pattern.
     */
    @CanIgnoreReturnValue
    public final UserControlPanelFragment injectUserControlPanelFragment2(
        UserControlPanelFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      UserControlPanelFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * CategoryFragment receives only the seven shared IFragment members. VietQrFragment receives
     * exactly the same set.
     */
    @CanIgnoreReturnValue
    public final CategoryFragment injectCategoryFragment2(CategoryFragment instance) {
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
     * The two IDialog members come first, then sharedPreferences through the dialog's own
     * injector. UserProfileConfirmDeleteDialog, ConfirmOTPDialogFragment and UserProfileMenuDialog
     * follow the same pattern.
     */
    @CanIgnoreReturnValue
    public final MarketingPlanBoxDialog injectMarketingPlanBoxDialog2(
        MarketingPlanBoxDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      MarketingPlanBoxDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final UserProfileConfirmDeleteDialog injectUserProfileConfirmDeleteDialog2(
        UserProfileConfirmDeleteDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      UserProfileConfirmDeleteDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ConfirmOTPDialogFragment injectConfirmOTPDialogFragment2(
        ConfirmOTPDialogFragment instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      ConfirmOTPDialogFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MenuMoreFragment injectMenuMoreFragment2(MenuMoreFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      BlockFragment_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.installAppHandler.get());
      BlockFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BlockFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig.get());
      BlockFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager.get());
      BlockFragment_MembersInjector.injectPingCCUProxy(instance, singletonCImpl.getPingCCUProxy());
      BlockFragment_MembersInjector.injectLimitCcuTrackingProxy(instance, singletonCImpl.limitCcuTrackingProxy.get());
      return instance;
    }

    /**
     * After the IDialog members, this dialog's own injector sets the tracking proxy, the tracking
     * info and the preferences. NotificationDialog receives the same trio.
     */
    @CanIgnoreReturnValue
    public final UserProfileConfirmPinDialog injectUserProfileConfirmPinDialog2(
        UserProfileConfirmPinDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      UserProfileConfirmPinDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      UserProfileConfirmPinDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      UserProfileConfirmPinDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * This dialog sets its own preferences, Firestore rooms, ads and tracking members through
     * ConfirmPasswordDialog_MembersInjector rather than IFragment's. ConfirmPasswordFullDialog
     * receives the same list in the same order.
     */
    @CanIgnoreReturnValue
    public final ConfirmPasswordDialog injectConfirmPasswordDialog2(
        ConfirmPasswordDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      // The setter is spelled injectSharePreference, yet it is fed from the same sharedPreferences
      // provider as every other type here.
      ConfirmPasswordDialog_MembersInjector.injectSharePreference(instance, singletonCImpl.sharedPreferences.get());
      ConfirmPasswordDialog_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      ConfirmPasswordDialog_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      ConfirmPasswordDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      ConfirmPasswordDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MomoFragment injectMomoFragment2(MomoFragment instance) {
      MomoFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final UserProfileMenuDialog injectUserProfileMenuDialog2(UserProfileMenuDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      UserProfileMenuDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ConfirmPasswordFullDialog injectConfirmPasswordFullDialog2(
        ConfirmPasswordFullDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      ConfirmPasswordFullDialog_MembersInjector.injectSharePreference(instance, singletonCImpl.sharedPreferences.get());
      ConfirmPasswordFullDialog_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      ConfirmPasswordFullDialog_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      ConfirmPasswordFullDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      ConfirmPasswordFullDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      return instance;
    }

    /**
     * NavigationFragment takes platform and installAppHandler from its own injector. It receives
     * no platformConfig, codec manager or CCU proxies, unlike the types that use BlockFragment's
     * injector.
     */
    @CanIgnoreReturnValue
    public final NavigationFragment injectNavigationFragment2(NavigationFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      NavigationFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      NavigationFragment_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.installAppHandler.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final VNPayFragment injectVNPayFragment2(VNPayFragment instance) {
      VNPayFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final DCBInputPhoneFragment injectDCBInputPhoneFragment2(DCBInputPhoneFragment instance) {
      DCBInputPhoneFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final NotificationAutoDialog injectNotificationAutoDialog2(
        NotificationAutoDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      // The setter is named injectTrackingInfo but is fed from trackingInfor. A rename on either
      // side must keep the pair matched by hand.
      NotificationAutoDialog_MembersInjector.injectTrackingInfo(instance, singletonCImpl.trackingInfor.get());
      NotificationAutoDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      NotificationAutoDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final VietQrFragment injectVietQrFragment2(VietQrFragment instance) {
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
    public final DeletePackageFragment injectDeletePackageFragment2(DeletePackageFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      DeletePackageFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final NotificationDialog injectNotificationDialog2(NotificationDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      NotificationDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      NotificationDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      NotificationDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ViettelPayFragment injectViettelPayFragment2(ViettelPayFragment instance) {
      ViettelPayFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * sharedPreferences is injected twice into this fragment: once as the IFragment member and
     * again through injectSharePreference. Both calls read the same provider.
     */
    @CanIgnoreReturnValue
    public final DeletePackagePolicyFragment injectDeletePackagePolicyFragment2(
        DeletePackagePolicyFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      DeletePackagePolicyFragment_MembersInjector.injectSharePreference(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    /**
     * Like the remind and subscription dialogs, this one receives only the two IDialog members.
     */
    @CanIgnoreReturnValue
    public final NotificationTvPromotionAutoDialog injectNotificationTvPromotionAutoDialog2(
        NotificationTvPromotionAutoDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      return instance;
    }

    /**
     * VodDetailFragment receives the largest set in this component. It gets the seven IFragment
     * members, then nine of its own, including both CCU proxies and the codec manager that
     * BlockFragment types also receive.
     */
    @CanIgnoreReturnValue
    public final VodDetailFragment injectVodDetailFragment2(VodDetailFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      VodDetailFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      VodDetailFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig.get());
      // The adsTracking provider feeds the setter named injectAdsTrackingProxy. The names differ,
      // so the pairing has to be kept by hand.
      VodDetailFragment_MembersInjector.injectAdsTrackingProxy(instance, singletonCImpl.adsTracking.get());
      // In this component, pairingServiceHandler reaches fragments only here. Dialogs receive it
      // through IDialog's injector instead.
      VodDetailFragment_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      // Among the types injected here, only VodDetailFragment receives chromeCastServiceHandler.
      VodDetailFragment_MembersInjector.injectChromeCastServiceHandler(instance, singletonCImpl.chromeCastServiceHandler.get());
      VodDetailFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager.get());
      VodDetailFragment_MembersInjector.injectPingCCUProxy(instance, singletonCImpl.getPingCCUProxy());
      VodDetailFragment_MembersInjector.injectLimitCcuTrackingProxy(instance, singletonCImpl.limitCcuTrackingProxy.get());
      return instance;
    }

    /**
     * DetailSoftwareInformationFragment receives the same members as NavigationFragment: the
     * IFragment set, then platform and installAppHandler through its own injector.
     */
    @CanIgnoreReturnValue
    public final DetailSoftwareInformationFragment injectDetailSoftwareInformationFragment2(
        DetailSoftwareInformationFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      DetailSoftwareInformationFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      DetailSoftwareInformationFragment_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.installAppHandler.get());
      return instance;
    }
  }
}
