/*
 * Dagger MembersInjector that fills four fields of a LoginCreatePasswordFragment from providers.
 * The providers are passed in through the constructor or create and are stored. Each injectMembers
 * call takes one value from every provider and writes it through a static setter that assigns the
 * field directly. The static setters can also be called on their own to set a single field.
 */
package com.valrato.modules.tv.features.login;

import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LoginCreatePasswordFragment_MembersInjector implements MembersInjector<LoginCreatePasswordFragment> {
  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<Platform> platformProvider;

  public LoginCreatePasswordFragment_MembersInjector(
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Platform> platformProvider) {
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.platformProvider = platformProvider;
  }

  /**
   * Calls get on every provider on each call, in a fixed order: tracking proxy, tracking info,
   * shared preferences, platform. If one provider throws, the fields after it stay unset. Whether
   * a value is new or shared depends on the provider.
   */
  @Override
  public void injectMembers(LoginCreatePasswordFragment instance) {
    injectTrackingProxy(instance, trackingProxyProvider.get());
    injectTrackingInfor(instance, trackingInforProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectPlatform(instance, platformProvider.get());
  }

  /**
   * Equivalent to the constructor: it only stores the providers, so no provider is queried until
   * injectMembers runs.
   */
  public static MembersInjector<LoginCreatePasswordFragment> create(
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Platform> platformProvider) {
    return new LoginCreatePasswordFragment_MembersInjector(trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider, platformProvider);
  }

  /**
   * The annotation records the fully qualified field this setter writes. The plain assignment
   * requires that field to be reachable from this package.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.login.LoginCreatePasswordFragment.trackingProxy")
  public static void injectTrackingProxy(LoginCreatePasswordFragment instance,
      TrackingProxy trackingProxy) {
    instance.trackingProxy = trackingProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.login.LoginCreatePasswordFragment.trackingInfor")
  public static void injectTrackingInfor(LoginCreatePasswordFragment instance,
      Infor trackingInfor) {
    instance.trackingInfor = trackingInfor;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.login.LoginCreatePasswordFragment.sharedPreferences")
  public static void injectSharedPreferences(LoginCreatePasswordFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Stores platform with no null check, so a null from the provider is kept as is.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.login.LoginCreatePasswordFragment.platform")
  public static void injectPlatform(LoginCreatePasswordFragment instance, Platform platform) {
    instance.platform = platform;
  }
}
