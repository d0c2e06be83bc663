/*
 * Fills three dependency fields of a ConfirmOTPDialogFragment from stored providers. injectMembers
 * resolves each provider once per call. It hands platform and the pairing service handler to
 * IDialog_MembersInjector's static setters for inherited fields, then sets sharedPreferences
 * through the setter declared here.
 */
package com.valrato.modules.tv.features.account.accountinformation;

import com.valrato.modules.tv.dialog.IDialog_MembersInjector;
import com.valrato.modules.tv.handler.PairingServiceHandler;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * A MembersInjector whose only state is three final provider references, so it is reusable across
 * fragment instances.
 */
@QualifierMetadata
@DaggerGenerated
public final class ConfirmOTPDialogFragment_MembersInjector implements MembersInjector<ConfirmOTPDialogFragment> {
  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public ConfirmOTPDialogFragment_MembersInjector(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Forwards to the constructor unchanged. Null providers are noticed only when injectMembers
   * calls get on them.
   */
  public static MembersInjector<ConfirmOTPDialogFragment> create(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ConfirmOTPDialogFragment_MembersInjector(platformProvider, pairingServiceHandlerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ConfirmOTPDialogFragment instance) {
    // The inherited fields are set before the fragment's own sharedPreferences. If a provider
    // throws, only the values obtained before it are written.
    IDialog_MembersInjector.injectPlatform(instance, platformProvider.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Maps this setter to the ConfirmOTPDialogFragment.sharedPreferences field. The assignment below
   * has no null check and overwrites any earlier value.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.account.accountinformation.ConfirmOTPDialogFragment.sharedPreferences")
  public static void injectSharedPreferences(ConfirmOTPDialogFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
