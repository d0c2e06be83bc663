/*
 * Fills the injected fields of a LoginInputPasswordFragment from three providers. The constructor
 * or create stores the providers, and injectMembers pulls one value from each and hands it to a
 * static setter that writes the matching field directly. Those setters can also be called alone to
 * set a single field, so the fragment's fields must be reachable from this package.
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
public final class LoginInputPasswordFragment_MembersInjector implements MembersInjector<LoginInputPasswordFragment> {
  /**
   * The shared preferences value is taken from this provider anew on every injectMembers call, so
   * whether two fragments end up sharing one object depends on how the binding is scoped.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public LoginInputPasswordFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
  }

  /**
   * Returns a new injector over the given providers each time it is called; nothing is cached.
   */
  public static MembersInjector<LoginInputPasswordFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider) {
    return new LoginInputPasswordFragment_MembersInjector(sharedPreferencesProvider, trackingProxyProvider, trackingInforProvider);
  }

  @Override
  public void injectMembers(LoginInputPasswordFragment instance) {
    // Fields are set in this order: shared preferences, tracking proxy, tracking info. If a get()
    // throws, the fields after it stay unset on the fragment.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectTrackingProxy(instance, trackingProxyProvider.get());
    injectTrackingInfor(instance, trackingInforProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes, so Dagger can match the method to the
   * injected field; the assignment overwrites whatever the field already held.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.login.LoginInputPasswordFragment.sharedPreferences")
  public static void injectSharedPreferences(LoginInputPasswordFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.login.LoginInputPasswordFragment.trackingProxy")
  public static void injectTrackingProxy(LoginInputPasswordFragment instance,
      TrackingProxy trackingProxy) {
    instance.trackingProxy = trackingProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.login.LoginInputPasswordFragment.trackingInfor")
  public static void injectTrackingInfor(LoginInputPasswordFragment instance, Infor trackingInfor) {
    instance.trackingInfor = trackingInfor;
  }
}
