/*
 * Fills three injected fields of a LoginVerifyOtpFragment from stored providers. injectMembers
 * calls get() on each provider and passes the value to a static setter that assigns the field
 * directly. The providers are stored and read in a different order from the other login injectors:
 * tracking proxy, tracking info, then shared preferences.
 */
package com.valrato.modules.tv.features.login;

import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LoginVerifyOtpFragment_MembersInjector implements MembersInjector<LoginVerifyOtpFragment> {
  /**
   * Stored first here, so both the constructor and create take the tracking proxy provider as
   * their first argument.
   */
  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public LoginVerifyOtpFragment_MembersInjector(Provider<TrackingProxy> trackingProxyProvider,
      Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Returns a new injector each time; callers must pass the providers in this tracking-first
   * order.
   */
  public static MembersInjector<LoginVerifyOtpFragment> create(
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LoginVerifyOtpFragment_MembersInjector(trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginVerifyOtpFragment instance) {
    // Tracking fields are set before shared preferences; if either tracking get() throws, shared
    // preferences is never assigned.
    injectTrackingProxy(instance, trackingProxyProvider.get());
    injectTrackingInfor(instance, trackingInforProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.login.LoginVerifyOtpFragment.trackingProxy")
  public static void injectTrackingProxy(LoginVerifyOtpFragment instance,
      TrackingProxy trackingProxy) {
    instance.trackingProxy = trackingProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.login.LoginVerifyOtpFragment.trackingInfor")
  public static void injectTrackingInfor(LoginVerifyOtpFragment instance, Infor trackingInfor) {
    instance.trackingInfor = trackingInfor;
  }

  /**
   * Overwrites any existing value in the fragment's sharedPreferences field with the one passed
   * in.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.login.LoginVerifyOtpFragment.sharedPreferences")
  public static void injectSharedPreferences(LoginVerifyOtpFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
