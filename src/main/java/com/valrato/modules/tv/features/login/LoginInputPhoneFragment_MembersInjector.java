/*
 * Writes three injected fields of a LoginInputPhoneFragment. The three providers handed to create
 * are kept as final fields. Each injectMembers call fetches one value per provider and passes it
 * to a static setter that assigns the field in place. The setters work without an injector
 * instance, so a single field can be set on its own.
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
public final class LoginInputPhoneFragment_MembersInjector implements MembersInjector<LoginInputPhoneFragment> {
  /**
   * Supplies the sharedPreferences field; a value is fetched from it on each injectMembers call,
   * not once when the injector is built.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  public final Provider<Infor> trackingInforProvider;

  public LoginInputPhoneFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInforProvider = trackingInforProvider;
  }

  /**
   * Builds a fresh injector each call from the same three providers, in the constructor's argument
   * order.
   */
  public static MembersInjector<LoginInputPhoneFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider) {
    return new LoginInputPhoneFragment_MembersInjector(sharedPreferencesProvider, trackingProxyProvider, trackingInforProvider);
  }

  @Override
  public void injectMembers(LoginInputPhoneFragment instance) {
    // Shared preferences first, then tracking proxy, then tracking info; an exception in any get()
    // leaves the fields after it untouched.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectTrackingProxy(instance, trackingProxyProvider.get());
    injectTrackingInfor(instance, trackingInforProvider.get());
  }

  /**
   * The annotation records the fully qualified target field, and the static method lets a caller
   * set this one field without running the other two.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.login.LoginInputPhoneFragment.sharedPreferences")
  public static void injectSharedPreferences(LoginInputPhoneFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.login.LoginInputPhoneFragment.trackingProxy")
  public static void injectTrackingProxy(LoginInputPhoneFragment instance,
      TrackingProxy trackingProxy) {
    instance.trackingProxy = trackingProxy;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.login.LoginInputPhoneFragment.trackingInfor")
  public static void injectTrackingInfor(LoginInputPhoneFragment instance, Infor trackingInfor) {
    instance.trackingInfor = trackingInfor;
  }
}
