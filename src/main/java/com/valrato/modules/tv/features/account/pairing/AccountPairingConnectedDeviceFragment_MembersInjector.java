/*
 * Fills the three injected fields of AccountPairingConnectedDeviceFragment from Dagger providers.
 * The constructor, or create, stores one provider per dependency. injectMembers then calls get on
 * each provider and passes each value to a static setter, which writes the fragment field
 * directly. The static setters can also be called on their own to set a single field.
 */
package com.valrato.modules.tv.features.account.pairing;

import com.valrato.modules.tv.handler.ChromeCastServiceHandler;
import com.valrato.modules.tv.handler.PairingServiceHandler;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AccountPairingConnectedDeviceFragment_MembersInjector implements MembersInjector<AccountPairingConnectedDeviceFragment> {
  /**
   * Each provider is kept for the injector's lifetime and queried on every injectMembers call.
   * Whether two fragments share an instance therefore depends on how the provider is scoped, not
   * on this class.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<ChromeCastServiceHandler> chromeCastServiceHandlerProvider;

  public AccountPairingConnectedDeviceFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferences,
      Provider<PairingServiceHandler> pairingServiceHandler,
      Provider<ChromeCastServiceHandler> chromeCastServiceHandler) {
    this.sharedPreferencesProvider = sharedPreferences;
    this.pairingServiceHandlerProvider = pairingServiceHandler;
    this.chromeCastServiceHandlerProvider = chromeCastServiceHandler;
  }

  public static MembersInjector<AccountPairingConnectedDeviceFragment> create(
      Provider<SharedPreferences> sharedPreferences,
      Provider<PairingServiceHandler> pairingServiceHandler,
      Provider<ChromeCastServiceHandler> chromeCastServiceHandler) {
    return new AccountPairingConnectedDeviceFragment_MembersInjector(sharedPreferences, pairingServiceHandler, chromeCastServiceHandler);
  }

  @Override
  public void injectMembers(AccountPairingConnectedDeviceFragment instance) {
    // Fields are set in this fixed order. If a provider throws, the fields after it stay unset on
    // the instance.
    AccountPairingConnectedDeviceFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AccountPairingConnectedDeviceFragment_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    AccountPairingConnectedDeviceFragment_MembersInjector.injectChromeCastServiceHandler(instance, chromeCastServiceHandlerProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment field must be visible to this package and not
   * private. The annotation records which field this setter writes.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.features.account.pairing.AccountPairingConnectedDeviceFragment.sharedPreferences")
  public static void injectSharedPreferences(
      AccountPairingConnectedDeviceFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.account.pairing.AccountPairingConnectedDeviceFragment.pairingServiceHandler")
  public static void injectPairingServiceHandler(
      AccountPairingConnectedDeviceFragment instance, PairingServiceHandler pairingServiceHandler) {
    instance.pairingServiceHandler = pairingServiceHandler;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.features.account.pairing.AccountPairingConnectedDeviceFragment.chromeCastServiceHandler")
  public static void injectChromeCastServiceHandler(
      AccountPairingConnectedDeviceFragment instance,
      ChromeCastServiceHandler chromeCastServiceHandler) {
    instance.chromeCastServiceHandler = chromeCastServiceHandler;
  }
}
