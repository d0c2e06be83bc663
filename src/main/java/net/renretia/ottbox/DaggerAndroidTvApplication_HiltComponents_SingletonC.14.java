package net.renretia.ottbox;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.valrato.modules.tv.dialog.IDialog_MembersInjector;
import com.valrato.modules.tv.features.account.accountinformation.AccountPackageHistoryFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountPromotionFragment;
import com.valrato.modules.tv.features.account.accountinformation.AccountPromotionFragment_MembersInjector;
import com.valrato.modules.tv.features.account.fptplayinformation.AccountAgreementAndPolicyFragment;
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenAgeFragment;
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenAppsFragment;
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenCategoryLockFragment;
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenMenuFragment;
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenMenuFragment_MembersInjector;
import com.valrato.modules.tv.features.account.setting.SettingConfirmPasswordFragment;
import com.valrato.modules.tv.features.account.setting.SettingConfirmPasswordFragment_MembersInjector;
import com.valrato.modules.tv.features.game_playorshare.WelcomeGameFragment;
import com.valrato.modules.tv.features.login.LoginBlankFragment;
import com.valrato.modules.tv.features.login.LoginCreatePasswordFragment;
import com.valrato.modules.tv.features.login.LoginCreatePasswordFragment_MembersInjector;
import com.valrato.modules.tv.features.login.LoginFragment;
import com.valrato.modules.tv.features.login.LoginFragment_MembersInjector;
import com.valrato.modules.tv.features.login.LoginInputPasswordFragment;
import com.valrato.modules.tv.features.login.LoginInputPasswordFragment_MembersInjector;
import com.valrato.modules.tv.features.login.LoginInputPhoneFragment;
import com.valrato.modules.tv.features.login.LoginInputPhoneFragment_MembersInjector;
import com.valrato.modules.tv.features.payment.gateways.PaymentEmptyGatewayFragment;
import com.valrato.modules.tv.features.payment.gateways.smsconsumption.SmsConsumptionFragment;
import com.valrato.modules.tv.features.payment.gateways.smsconsumption.SmsConsumptionFragment_MembersInjector;
import com.valrato.modules.tv.features.search.SearchVoiceDialog;
import com.valrato.modules.tv.features.search.SearchVoiceDialog_MembersInjector;
import com.valrato.modules.tv.features.setting.SettingFragment;
import com.valrato.modules.tv.features.setting.SettingFragment_MembersInjector;
import com.valrato.modules.tv.features.setting.SettingVerifyOtpV2Fragment;
import com.valrato.modules.tv.features.sport.SportTournamentFragment;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.home.LoginFirstTimeDialog;
import com.valrato.modules.tv.home.LoginFirstTimeDialog_MembersInjector;
import com.valrato.modules.tv.vod.ShoppertainmentDialog;
import com.valrato.modules.tv.vod.ShoppertainmentDialog_MembersInjector;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerAndroidTvApplication_HiltComponents_SingletonC {

  /**
   * Fragment-scoped component. It keeps references to the singleton, activity-retained and
   * activity components so that its inject methods and child builders can reach bindings from
   * every enclosing scope.
   */
  public static final class FragmentCImpl extends AndroidTvApplication_HiltComponents.FragmentC {
    /**
     * Self-reference handed to child builders, so a view component created from this fragment
     * component points back at this exact instance rather than a new one.
     */
    public final FragmentCImpl fragmentCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * These fragments have no injectable members, so the override is empty. It must still exist
     * because the parent type declares it, and removing it breaks compilation.
     */
    @Override
    public void injectSportTournamentFragment(SportTournamentFragment sportTournamentFragment) {
    }

    @Override
    public void injectAccountAgreementAndPolicyFragment(
        AccountAgreementAndPolicyFragment accountAgreementAndPolicyFragment) {
    }

    @Override
    public void injectAccountPackageHistoryFragment(
        AccountPackageHistoryFragment accountPackageHistoryFragment) {
    }

    @Override
    public void injectPaymentEmptyGatewayFragment(
        PaymentEmptyGatewayFragment paymentEmptyGatewayFragment) {
    }

    @Override
    public void injectWelcomeGameFragment(WelcomeGameFragment welcomeGameFragment) {
    }

    @Override
    public void injectLoginBlankFragment(LoginBlankFragment loginBlankFragment) {
    }

    /**
     * Starts a view component nested under this fragment. The view is not known yet and must be
     * supplied through the builder before build().
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Fills the fields of an existing instance and returns that same instance, so callers can
     * chain the result or ignore it. No new object is created.
     */
    @CanIgnoreReturnValue
    public final SearchVoiceDialog injectSearchVoiceDialog2(SearchVoiceDialog instance) {
      // Dialogs share the IDialog base members (platform, pairing handler), which are set before
      // the dialog's own fields.
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      SearchVoiceDialog_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      SearchVoiceDialog_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LoginFirstTimeDialog injectLoginFirstTimeDialog2(LoginFirstTimeDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      LoginFirstTimeDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ShoppertainmentDialog injectShoppertainmentDialog2(ShoppertainmentDialog instance) {
      IDialog_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      IDialog_MembersInjector.injectPairingServiceHandler(instance, singletonCImpl.pairingServiceHandler.get());
      ShoppertainmentDialog_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SmsConsumptionFragment injectSmsConsumptionFragment2(
        SmsConsumptionFragment instance) {
      // Members declared on IFragment are set before the ones declared on this fragment class, so
      // a supertype field is always in place before any subtype field. Keep this order when adding
      // members.
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      // MqttFacade comes from a method call rather than a provider field, so every injection calls
      // getMqttFacade() again. Whether that call returns a shared or a fresh object is decided
      // inside SingletonCImpl.
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // Platform is a member of this class only, so it is set after the shared IFragment block.
      SmsConsumptionFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SettingVerifyOtpV2Fragment injectSettingVerifyOtpV2Fragment2(
        SettingVerifyOtpV2Fragment instance) {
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
    public final LoginFragment injectLoginFragment2(LoginFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // Platform is set through LoginFragment's own injector, after all IFragment members.
      LoginFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LoginInputPasswordFragment injectLoginInputPasswordFragment2(
        LoginInputPasswordFragment instance) {
      // Only this fragment's own injector runs here. None of the IFragment members set on other
      // fragments (ads, notifications, MQTT) are assigned on this one.
      LoginInputPasswordFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      LoginInputPasswordFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      LoginInputPasswordFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AccountSettingLockChildrenCategoryLockFragment injectAccountSettingLockChildrenCategoryLockFragment2(
        AccountSettingLockChildrenCategoryLockFragment instance) {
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
    public final AccountSettingLockChildrenAppsFragment injectAccountSettingLockChildrenAppsFragment2(
        AccountSettingLockChildrenAppsFragment instance) {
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
    public final AccountPromotionFragment injectAccountPromotionFragment2(
        AccountPromotionFragment instance) {
      // No IFragment members are set here. This is the only injection in this class that uses
      // manufactureProxy.
      AccountPromotionFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      AccountPromotionFragment_MembersInjector.injectManufactureProxy(instance, singletonCImpl.manufactureProxy.get());
      AccountPromotionFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AccountSettingLockChildrenAgeFragment injectAccountSettingLockChildrenAgeFragment2(
        AccountSettingLockChildrenAgeFragment instance) {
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
    public final LoginCreatePasswordFragment injectLoginCreatePasswordFragment2(
        LoginCreatePasswordFragment instance) {
      // Only this class's own injector is used. Platform is set last, after the tracking and
      // preference members.
      LoginCreatePasswordFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      LoginCreatePasswordFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      LoginCreatePasswordFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      LoginCreatePasswordFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AccountSettingLockChildrenMenuFragment injectAccountSettingLockChildrenMenuFragment2(
        AccountSettingLockChildrenMenuFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      AccountSettingLockChildrenMenuFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SettingConfirmPasswordFragment injectSettingConfirmPasswordFragment2(
        SettingConfirmPasswordFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      // SharedPreferences reaches this fragment twice: once through the IFragment field set above
      // and once through this class's own injectSharePreference. Both receive the value of a
      // separate get() call.
      SettingConfirmPasswordFragment_MembersInjector.injectSharePreference(instance, singletonCImpl.sharedPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LoginInputPhoneFragment injectLoginInputPhoneFragment2(
        LoginInputPhoneFragment instance) {
      // As with LoginInputPasswordFragment, only the fragment's own three members are set. The
      // IFragment injector is not used.
      LoginInputPhoneFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      LoginInputPhoneFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      LoginInputPhoneFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SettingFragment injectSettingFragment2(SettingFragment instance) {
      IFragment_MembersInjector.injectAdsInfor(instance, singletonCImpl.adsInfor.get());
      IFragment_MembersInjector.injectTrackingProxy(instance, singletonCImpl.trackingProxy.get());
      IFragment_MembersInjector.injectTrackingInfor(instance, singletonCImpl.trackingInfor.get());
      IFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences.get());
      IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, singletonCImpl.notificationRoomsFirestore.get());
      IFragment_MembersInjector.injectNotificationPaymentResult(instance, singletonCImpl.notificationPaymentResult.get());
      IFragment_MembersInjector.injectMqttFacade(instance, singletonCImpl.getMqttFacade());
      SettingFragment_MembersInjector.injectPlatform(instance, singletonCImpl.platform.get());
      return instance;
    }
  }

  /**
   * Builds a view component tied to a fragment. All four parent components are fixed at
   * construction, and only the view varies per build.
   */
  public static final class ViewWithFragmentCBuilder implements AndroidTvApplication_HiltComponents.ViewWithFragmentC.Builder {
    public View view;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View viewParam) {
      // A null view is rejected here, at the setter, rather than later inside the component.
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public AndroidTvApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view(...) was never called. The builder keeps its view
      // after build(), so calling build() again yields a second component for the same view.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * View component nested inside a fragment. It holds every enclosing component so that bindings
   * from any outer scope can be resolved.
   */
  public static final class ViewWithFragmentCImpl extends AndroidTvApplication_HiltComponents.ViewWithFragmentC {
    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * ViewModel components hang off the activity-retained component, not the activity one. This lets
   * a ViewModel survive activity recreation without holding a particular Activity instance.
   */
  public static final class ViewModelCBuilder implements AndroidTvApplication_HiltComponents.ViewModelC.Builder {
    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Both setters reject null immediately. build() then checks that each one was called at
      // least once.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AndroidTvApplication_HiltComponents.ViewModelC build() {
      // Both requirements are checked before construction. Whichever is missing first causes an
      // IllegalStateException naming that type.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * View component attached directly to an activity, with no fragment parent. Use
   * ViewWithFragmentCBuilder when the view lives in a fragment.
   */
  public static final class ViewCBuilder implements AndroidTvApplication_HiltComponents.ViewC.Builder {
    public View view;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AndroidTvApplication_HiltComponents.ViewC build() {
      // Fails with IllegalStateException if view(...) was not supplied before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Creates one fragment component per fragment. The parents are fixed, and the fragment must be
   * set before build().
   */
  public static final class FragmentCBuilder implements AndroidTvApplication_HiltComponents.FragmentC.Builder {
    public Fragment fragment;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null fragments are rejected at the setter. A later call replaces the stored fragment.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AndroidTvApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Service components have only the singleton as parent. Services are not tied to an activity, so
   * no activity or retained component is available to them.
   */
  public static final class ServiceCBuilder implements AndroidTvApplication_HiltComponents.ServiceC.Builder {
    public Service service;

    public final SingletonCImpl singletonCImpl;

    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public AndroidTvApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException unless service(...) was called first. The setter order
      // relative to construction does not matter.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null services are rejected here, so build() can only fail for a missing value, never for a
      // null one.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }

  /**
   * Activity components sit under the activity-retained component, which lets activity-scoped
   * bindings reach retained-scope bindings.
   */
  public static final class ActivityCBuilder implements AndroidTvApplication_HiltComponents.ActivityC.Builder {
    public Activity activity;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects a null activity at the setter. A later call overwrites the earlier value.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AndroidTvApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity(...) was not called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Root of the activity-retained scope. It needs only the singleton component plus a
   * SavedStateHandleHolder.
   */
  public static final class ActivityRetainedCBuilder implements AndroidTvApplication_HiltComponents.ActivityRetainedC.Builder {
    public SavedStateHandleHolder savedStateHandleHolder;

    public final SingletonCImpl singletonCImpl;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public AndroidTvApplication_HiltComponents.ActivityRetainedC build() {
      // The holder is required. Building without calling savedStateHandleHolder(...) throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected immediately, so the retained component always receives a
      // non-null holder.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }
  }
}
