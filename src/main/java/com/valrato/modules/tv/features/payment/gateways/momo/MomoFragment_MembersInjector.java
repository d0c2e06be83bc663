/*
 * Dagger members injector for MomoFragment. It holds one SharedPreferences provider, and
 * injectMembers takes a value from it and stores it in the fragment's sharedPreferences field.
 */
package com.valrato.modules.tv.features.payment.gateways.momo;

import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MomoFragment_MembersInjector implements MembersInjector<MomoFragment> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public MomoFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<MomoFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MomoFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MomoFragment instance) {
    // Calls get on every injection; whether the same instance comes back depends on the binding
    // behind the provider.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.payment.gateways.momo.MomoFragment.sharedPreferences")
  public static void injectSharedPreferences(MomoFragment instance,
      SharedPreferences sharedPreferences) {
    // Writes the field directly, so MomoFragment.sharedPreferences must stay visible to this
    // package for the write to compile.
    instance.sharedPreferences = sharedPreferences;
  }
}
