package net.renretia.ottbox;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.valrato.modules.tv.dialog.IDialog_MembersInjector;
import com.valrato.modules.tv.dialog.InputRegionDialog;
import com.valrato.modules.tv.features.account_profile.AccountProfileConfirmPinDialog;
import com.valrato.modules.tv.features.account_profile.AccountProfileConfirmPinDialog_MembersInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfileDetailFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfileDetailFragment_MembersInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfileFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfileFragment_MembersInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfilePinGuidelineFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfilePinGuidelineFragment_MembersInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfilePinManagementFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfilePinManagementFragment_MembersInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdateAvatarFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdateAvatarFragment_MembersInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdateNameFragment;
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdateNameFragment_MembersInjector;
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdatePinFragment;
import com.valrato.modules.tv.features.category.RemoveContentDialog;
import com.valrato.modules.tv.features.category.RemoveContentDialog_MembersInjector;
import com.valrato.modules.tv.features.event_trigger.BaseEventTriggerFragment_MembersInjector;
import com.valrato.modules.tv.features.event_trigger.interact.InteractionFragment;
import com.valrato.modules.tv.features.event_trigger.introduce.IntroduceFragment;
import com.valrato.modules.tv.features.limit_ccu.LimitCcuDialog;
import com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidMenuFragment;
import com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidMenuFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.preview.PreviewPackageFragment;
import com.valrato.modules.tv.features.payment.preview.PreviewPackageFragment_MembersInjector;
import com.valrato.modules.tv.features.promotion_box.InputUserInformationPromotionFragment;
import com.valrato.modules.tv.features.promotion_box.PromotionVerifyOtpFragment;
import com.valrato.modules.tv.features.promotion_box.PromotionVerifyOtpFragment_MembersInjector;
import com.valrato.modules.tv.features.report_player.ReportPlayerDialog;
import com.valrato.modules.tv.features.report_player.ReportPlayerDialog_MembersInjector;
import com.valrato.modules.tv.features.search.SearchFragment;
import com.valrato.modules.tv.features.setting.InforAndHelpFragment;
import com.valrato.modules.tv.features.setting.InforAndHelpFragment_MembersInjector;
import com.valrato.modules.tv.features.v2.search.SearchV2Fragment;
import com.valrato.modules.tv.handler.BlockFragment_MembersInjector;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.home.InstallAppFirmwareDialog;
import com.valrato.modules.tv.home.InstallAppFirmwareDialog_MembersInjector;
import com.valrato.modules.tv.live.LiveTvFragment;
import com.valrato.modules.tv.live.LiveTvFragment_MembersInjector;
import com.valrato.modules.tv.preview_video.PreviewVideoRemindDialog;
import com.valrato.modules.tv.welcome.LandingPageFragment;
import dagger.internal.DaggerGenerated;

/**
 * Holds the Hilt component implementations for the app. FragmentCImpl below is the one that fills
 * fragments and dialogs.
 */
@DaggerGenerated
public final class DaggerAndroidTvApplication_HiltComponents_SingletonC {
  /**
   * Component that sets the fields of fragments and dialogs that already exist. The caller creates
   * each instance and passes it in. Each method sets fields on that same object and hands it back.
   * Every value it sets comes from singletonCImpl, so all screens injected here share the parent
   * component's bindings.
   */
  public static final class FragmentCImpl extends AndroidTvApplication_HiltComponents.FragmentC {
    /**
     * Parent component that every inject method reads from. It must be set before any method below
     * runs, or the first singletonCImpl access throws a NullPointerException.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Fills the seven IFragment members first, then the subclass's own platform field. The return
     * value is the argument itself, so callers may ignore it.
     */
    @CanIgnoreReturnValue
    public final InforAndHelpFragment injectInforAndHelpFragment2(InforAndHelpFragment instance) {
      // This run of IFragment calls is the same in every fragment method here. If a member is
      // added to or removed from IFragment, each copy must change too.
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      // Unlike the provider fields around it, the MQTT facade comes from a method on the parent
      // component. Each inject makes exactly one call to it.
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      InforAndHelpFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * Same IFragment base as the other fragments. It then sets platform and a second
     * shared-preferences field declared on PostpaidMenuFragment.
     */
    @CanIgnoreReturnValue
    public final PostpaidMenuFragment injectPostpaidMenuFragment2(PostpaidMenuFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      PostpaidMenuFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      // The subclass's own field (spelled "SharePreference") is fed from the same
      // sharedPreferences provider as the IFragment one above. The two fields are filled by
      // separate get() calls.
      PostpaidMenuFragment_MembersInjector.injectSharePreference(instance, singletonCImpl.sharedPreferences
          .get());
      return instance;
    }

    /**
     * Dialogs go through IDialog, whose base members are only platform and pairingServiceHandler.
     * This dialog also gets tracking and shared preferences, set after the base pair.
     */
    @CanIgnoreReturnValue
    public final AccountProfileConfirmPinDialog injectAccountProfileConfirmPinDialog2(
        AccountProfileConfirmPinDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler
          .get());
      AccountProfileConfirmPinDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy
          .get());
      AccountProfileConfirmPinDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor
          .get());
      AccountProfileConfirmPinDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      return instance;
    }

    /**
     * Only the two IDialog base members are set. This dialog declares no injected fields of its
     * own in this component.
     */
    @CanIgnoreReturnValue
    public final InputRegionDialog injectInputRegionDialog2(InputRegionDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler
          .get());
      return instance;
    }

    /**
     * IFragment base members, then the subclass's own platform field.
     */
    @CanIgnoreReturnValue
    public final PreviewPackageFragment injectPreviewPackageFragment2(PreviewPackageFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      PreviewPackageFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * IFragment base members, then the subclass's own platform field. Most account-profile
     * fragments here follow this pattern, but the update-PIN one has no platform step.
     */
    @CanIgnoreReturnValue
    public final AccountProfileDetailFragment injectAccountProfileDetailFragment2(
        AccountProfileDetailFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountProfileDetailFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform
          .get());
      return instance;
    }

    /**
     * Only the IFragment base members are set. This fragment gets no subclass-specific injection.
     */
    @CanIgnoreReturnValue
    public final InputUserInformationPromotionFragment injectInputUserInformationPromotionFragment2(
        InputUserInformationPromotionFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Only the IDialog base pair (platform, pairingServiceHandler) is set.
     */
    @CanIgnoreReturnValue
    public final PreviewVideoRemindDialog injectPreviewVideoRemindDialog2(PreviewVideoRemindDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler
          .get());
      return instance;
    }

    /**
     * IFragment base members, then the subclass's own platform field.
     */
    @CanIgnoreReturnValue
    public final AccountProfileFragment injectAccountProfileFragment2(AccountProfileFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountProfileFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    /**
     * IDialog base pair first, then four dialog-specific fields. Their order does not matter,
     * because each call writes a different member.
     */
    @CanIgnoreReturnValue
    public final InstallAppFirmwareDialog injectInstallAppFirmwareDialog2(
        InstallAppFirmwareDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler
          .get());
      // The injector slot is named for an install-app handler, but it is filled from the
      // upgradeAppHandler binding. BlockFragment's slot of the same name takes that binding too.
      InstallAppFirmwareDialog_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.upgradeAppHandler
          .get());
      InstallAppFirmwareDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      InstallAppFirmwareDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy
          .get());
      InstallAppFirmwareDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor
          .get());
      return instance;
    }

    /**
     * Sets only the shared-preferences field. None of the IFragment base members (ads, tracking,
     * notifications, MQTT) are set by this method.
     */
    @CanIgnoreReturnValue
    public final PromotionVerifyOtpFragment injectPromotionVerifyOtpFragment2(
        PromotionVerifyOtpFragment instance) {
      PromotionVerifyOtpFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      return instance;
    }

    /**
     * IFragment base members, then the subclass's own platform field.
     */
    @CanIgnoreReturnValue
    public final AccountProfilePinGuidelineFragment injectAccountProfilePinGuidelineFragment2(
        AccountProfilePinGuidelineFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountProfilePinGuidelineFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform
          .get());
      return instance;
    }

    /**
     * Event-trigger fragments get the IFragment base members, then the two fields declared on
     * BaseEventTriggerFragment. IntroduceFragment below repeats this sequence exactly.
     */
    @CanIgnoreReturnValue
    public final InteractionFragment injectInteractionFragment2(InteractionFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // Platform and manufactureProxy live on the shared event-trigger base class, so both
      // event-trigger fragments receive them through its injector.
      BaseEventTriggerFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BaseEventTriggerFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy
          .get());
      return instance;
    }

    /**
     * IDialog base pair, then one dialog-specific shared-preferences field.
     */
    @CanIgnoreReturnValue
    public final RemoveContentDialog injectRemoveContentDialog2(RemoveContentDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler
          .get());
      RemoveContentDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      return instance;
    }

    /**
     * IFragment base members, then the subclass's own platform field.
     */
    @CanIgnoreReturnValue
    public final AccountProfilePinManagementFragment injectAccountProfilePinManagementFragment2(
        AccountProfilePinManagementFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountProfilePinManagementFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform
          .get());
      return instance;
    }

    /**
     * Same sequence as InteractionFragment: the IFragment base, then the BaseEventTriggerFragment
     * platform and manufactureProxy.
     */
    @CanIgnoreReturnValue
    public final IntroduceFragment injectIntroduceFragment2(IntroduceFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      BaseEventTriggerFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BaseEventTriggerFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy
          .get());
      return instance;
    }

    /**
     * IDialog base pair, then one dialog-specific shared-preferences field.
     */
    @CanIgnoreReturnValue
    public final ReportPlayerDialog injectReportPlayerDialog2(ReportPlayerDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler
          .get());
      ReportPlayerDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      return instance;
    }

    /**
     * IFragment base members, then the subclass's own platform field.
     */
    @CanIgnoreReturnValue
    public final AccountProfileUpdateAvatarFragment injectAccountProfileUpdateAvatarFragment2(
        AccountProfileUpdateAvatarFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountProfileUpdateAvatarFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform
          .get());
      return instance;
    }

    /**
     * Only the IFragment base members are set. The landing page gets no subclass-specific
     * injection.
     */
    @CanIgnoreReturnValue
    public final LandingPageFragment injectLandingPageFragment2(LandingPageFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * Only the IFragment base members are set. Unlike SearchV2Fragment, this one gets none of the
     * BlockFragment members.
     */
    @CanIgnoreReturnValue
    public final SearchFragment injectSearchFragment2(SearchFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * IFragment base members, then the subclass's own platform field.
     */
    @CanIgnoreReturnValue
    public final AccountProfileUpdateNameFragment injectAccountProfileUpdateNameFragment2(
        AccountProfileUpdateNameFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountProfileUpdateNameFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform
          .get());
      return instance;
    }

    /**
     * Only the IDialog base pair (platform, pairingServiceHandler) is set.
     */
    @CanIgnoreReturnValue
    public final LimitCcuDialog injectLimitCcuDialog2(LimitCcuDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler
          .get());
      return instance;
    }

    /**
     * Three tiers are filled in order: the IFragment base, then the six members declared on
     * BlockFragment.
     */
    @CanIgnoreReturnValue
    public final SearchV2Fragment injectSearchV2Fragment2(SearchV2Fragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // The BlockFragment steps cover the install/upgrade handler, platform, platform config,
      // codec config, CCU ping and CCU-limit tracking. LiveTvFragment gets a near-identical set
      // through its own injector.
      BlockFragment_MembersInjector.injectInstallAppHandler(instance, singletonCImpl.upgradeAppHandler
          .get());
      BlockFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      BlockFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig
          .get());
      BlockFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager
          .get());
      // The CCU ping proxy, like the MQTT facade, comes from a method call instead of a provider
      // field.
      BlockFragment_MembersInjector.injectPingCCUProxy(instance, singletonCImpl.getPingCCUProxy());
      BlockFragment_MembersInjector.injectLimitCcuTrackingProxy(instance, singletonCImpl.limitCcuTrackingProxy
          .get());
      return instance;
    }

    /**
     * Only the IFragment base members are set. Unlike its account-profile siblings, this fragment
     * gets no platform field.
     */
    @CanIgnoreReturnValue
    public final AccountProfileUpdatePinFragment injectAccountProfileUpdatePinFragment2(
        AccountProfileUpdatePinFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      return instance;
    }

    /**
     * IFragment base members, then eight fields declared on LiveTvFragment itself. This is the
     * widest set in this component.
     */
    @CanIgnoreReturnValue
    public final LiveTvFragment injectLiveTvFragment2(LiveTvFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences
          .get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore
          .get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult
          .get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      LiveTvFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      LiveTvFragment_MembersInjector.injectPlatformConfig(instance, singletonCImpl.platformConfig
          .get());
      // The ads-tracking-proxy slot is filled from the adsTracking binding.
      LiveTvFragment_MembersInjector.injectAdsTrackingProxy(instance, singletonCImpl.adsTracking
          .get());
      LiveTvFragment_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler
          .get());
      // This fragment receives both the pairing and the Chromecast service handlers. Of the
      // fragment methods here, it is the only one that takes pairingServiceHandler; elsewhere only
      // the IDialog base gets it.
      LiveTvFragment_MembersInjector.injectChromeCastServiceHandler(instance, singletonCImpl.chromeCastServiceHandler
          .get());
      LiveTvFragment_MembersInjector.injectVideoCodecConfigManager(instance, singletonCImpl.videoCodecConfigManager
          .get());
      // As in the SearchV2Fragment method, the CCU ping proxy comes from a method call. The
      // CCU-limit tracking proxy that follows comes from a provider field.
      LiveTvFragment_MembersInjector.injectPingCCUProxy(instance, singletonCImpl.getPingCCUProxy());
      LiveTvFragment_MembersInjector.injectLimitCcuTrackingProxy(instance, singletonCImpl.limitCcuTrackingProxy
          .get());
      return instance;
    }
  }
}
