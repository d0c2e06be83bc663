/*
 * Fills PromotionVerifyOtpFragment's injected field. injectMembers takes one SharedPreferences
 * value from the provider and passes it to the static injectSharedPreferences, which does a plain
 * field assignment. create() and the constructor only store the provider.
 */
package com.valrato.modules.tv.features.promotion_box;

import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PromotionVerifyOtpFragment_MembersInjector implements MembersInjector<PromotionVerifyOtpFragment> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public PromotionVerifyOtpFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<PromotionVerifyOtpFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PromotionVerifyOtpFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(PromotionVerifyOtpFragment instance) {
    // The provider is read on every call, so repeat injections may get a different object unless
    // that binding is scoped.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.promotion_box.PromotionVerifyOtpFragment.sharedPreferences")
  public static void injectSharedPreferences(PromotionVerifyOtpFragment instance,
      SharedPreferences sharedPreferences) {
    // A direct write, so the field must stay non-private and reachable from this package.
    instance.sharedPreferences = sharedPreferences;
  }
}
