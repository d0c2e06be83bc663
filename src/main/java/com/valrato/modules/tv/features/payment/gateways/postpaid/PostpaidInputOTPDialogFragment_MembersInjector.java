/*
 * Fills a PostpaidInputOTPDialogFragment's injected fields from three providers. Each
 * injectMembers call asks every provider for a value once. The platform and pairing service
 * handler go through IDialog_MembersInjector's static setters, and sharedPreferences is then
 * assigned by this class's own setter.
 */
package com.valrato.modules.tv.features.payment.gateways.postpaid;

import com.valrato.modules.tv.dialog.IDialog_MembersInjector;
import com.valrato.modules.tv.handler.PairingServiceHandler;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PostpaidInputOTPDialogFragment_MembersInjector implements MembersInjector<PostpaidInputOTPDialogFragment> {
  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public PostpaidInputOTPDialogFragment_MembersInjector(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<PostpaidInputOTPDialogFragment> create(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PostpaidInputOTPDialogFragment_MembersInjector(platformProvider, pairingServiceHandlerProvider, sharedPreferencesProvider);
  }

  /**
   * Static, so a caller can set the field without an injector instance. It assigns whatever value
   * it is given, with no null check.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.payment.gateways.postpaid.PostpaidInputOTPDialogFragment.sharedPreferences")
  public static void injectSharedPreferences(PostpaidInputOTPDialogFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @Override
  public void injectMembers(PostpaidInputOTPDialogFragment instance) {
    // The fields declared on the dialog base type are set first and the subclass field last. Each
    // get() runs on every injection, so whether instances are shared across fragments depends on
    // how each binding is scoped.
    IDialog_MembersInjector.injectPlatform(instance, platformProvider.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }
}
