/*
 * Fills a LoginFirstTimeDialog's fields from three providers. The platform and pairing handler go
 * through IDialog_MembersInjector, then the dialog's own sharedPreferences field is set by the
 * static helper.
 */
package com.valrato.modules.tv.home;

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
public final class LoginFirstTimeDialog_MembersInjector implements MembersInjector<LoginFirstTimeDialog> {
  public final Provider<Platform> platform;

  public final Provider<PairingServiceHandler> pairingServiceHandler;

  public final Provider<SharedPreferences> sharedPreferences;

  /**
   * Stores the providers without resolving them.
   */
  public LoginFirstTimeDialog_MembersInjector(Provider<Platform> platform,
      Provider<PairingServiceHandler> pairingServiceHandler,
      Provider<SharedPreferences> sharedPreferences) {
    this.platform = platform;
    this.pairingServiceHandler = pairingServiceHandler;
    this.sharedPreferences = sharedPreferences;
  }

  /**
   * Static equivalent of the constructor that returns the injector as a MembersInjector.
   */
  public static MembersInjector<LoginFirstTimeDialog> create(Provider<Platform> platform,
      Provider<PairingServiceHandler> pairingServiceHandler,
      Provider<SharedPreferences> sharedPreferences) {
    return new LoginFirstTimeDialog_MembersInjector(platform, pairingServiceHandler, sharedPreferences);
  }

  @Override
  public void injectMembers(LoginFirstTimeDialog instance) {
    // Each injection asks every provider for a value, in this order. Nothing is cached, so
    // repeated calls may assign new instances.
    IDialog_MembersInjector.injectPlatform(instance, platform.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandler.get());
    injectSharedPreferences(instance, sharedPreferences.get());
  }

  /**
   * Writes the field directly, so it must stay visible to this package. A later call replaces the
   * earlier value.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.home.LoginFirstTimeDialog.sharedPreferences")
  public static void injectSharedPreferences(LoginFirstTimeDialog instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
