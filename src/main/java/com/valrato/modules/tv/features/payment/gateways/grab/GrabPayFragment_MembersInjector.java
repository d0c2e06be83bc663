/*
 * Dagger members injector for GrabPayFragment. It holds a provider for the module's own
 * SharedPreferences type, not Android's, and writes the provided instance into the fragment's
 * sharedPreferences field.
 */
package com.valrato.modules.tv.features.payment.gateways.grab;

import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GrabPayFragment_MembersInjector implements MembersInjector<GrabPayFragment> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public GrabPayFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<GrabPayFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GrabPayFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(GrabPayFragment instance) {
    // The provider is queried on every call, so each injection gets whatever instance the
    // binding's scope yields.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.payment.gateways.grab.GrabPayFragment.sharedPreferences")
  public static void injectSharedPreferences(GrabPayFragment instance,
      SharedPreferences sharedPreferences) {
    // Writes the field directly, so the field must not be private; being static, it needs no
    // injector instance.
    instance.sharedPreferences = sharedPreferences;
  }
}
