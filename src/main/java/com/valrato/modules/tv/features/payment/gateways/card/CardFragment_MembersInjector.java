/*
 * Fills a CardFragment's sharedPreferences field from a Provider. injectMembers takes one instance
 * per call and hands it to the static setter, which writes the field directly.
 */
package com.valrato.modules.tv.features.payment.gateways.card;

import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CardFragment_MembersInjector implements MembersInjector<CardFragment> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public CardFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<CardFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CardFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CardFragment instance) {
    // get() runs on every injection, so whether fragments share one SharedPreferences depends on
    // how that binding is scoped.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.payment.gateways.card.CardFragment.sharedPreferences")
  public static void injectSharedPreferences(CardFragment instance,
      SharedPreferences sharedPreferences) {
    // This plain assignment needs the field to be visible from this package, and nothing here
    // checks for null.
    instance.sharedPreferences = sharedPreferences;
  }
}
