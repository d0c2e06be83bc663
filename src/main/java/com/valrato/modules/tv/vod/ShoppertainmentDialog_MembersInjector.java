/*
 * Dagger members injector that fills a ShoppertainmentDialog's injected fields from three
 * providers. injectMembers resolves each provider once per call, sets the platform and
 * pairing-service fields inherited from IDialog through IDialog_MembersInjector's static setters,
 * then sets the dialog's own sharedPreferences field. create only stores the providers; nothing is
 * resolved until injectMembers runs.
 */
package com.valrato.modules.tv.vod;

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
public final class ShoppertainmentDialog_MembersInjector implements MembersInjector<ShoppertainmentDialog> {
  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public ShoppertainmentDialog_MembersInjector(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ShoppertainmentDialog> create(
      Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ShoppertainmentDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ShoppertainmentDialog instance) {
    // Fields inherited from IDialog are filled before the dialog's own field, so supertype state
    // is set first.
    IDialog_MembersInjector.injectPlatform(instance, platformProvider.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static and public so generated code can set this one field without a full injector; it writes
   * the field directly and does no null check.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.vod.ShoppertainmentDialog.sharedPreferences")
  public static void injectSharedPreferences(ShoppertainmentDialog instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
