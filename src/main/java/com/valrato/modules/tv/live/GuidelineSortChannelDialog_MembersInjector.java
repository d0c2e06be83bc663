/*
 * Sets the injectable fields of a GuidelineSortChannelDialog from three providers captured at
 * construction. On each injectMembers call, get() is called once on every provider. The platform
 * and pairing handler are handed to IDialog_MembersInjector, and the shared preferences go through
 * this class's own static setter. Whether repeated calls see the same objects depends on how the
 * passed-in providers are scoped, because this class caches nothing.
 */
package com.valrato.modules.tv.live;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GuidelineSortChannelDialog_MembersInjector implements MembersInjector<GuidelineSortChannelDialog> {
  // Read only by injectMembers, which calls get() on it for each injection.
  public final Provider<Platform> platformProvider;

  public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  // The parameter sharePreferencesProvider is stored in the field sharedPreferencesProvider, and
  // that field is the one injectMembers reads.
  public GuidelineSortChannelDialog_MembersInjector(Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<SharedPreferences> sharePreferencesProvider) {
    this.platformProvider = platformProvider;
    this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
    this.sharedPreferencesProvider = sharePreferencesProvider;
  }

  public static MembersInjector<GuidelineSortChannelDialog> create(
      Provider<Platform> platformProvider,
      Provider<PairingServiceHandler> pairingServiceHandlerProvider,
      Provider<SharedPreferences> sharePreferencesProvider) {
    return new GuidelineSortChannelDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider, sharePreferencesProvider);
  }

  // The two IDialog_MembersInjector calls run first, then the sharePreferences field declared on
  // GuidelineSortChannelDialog is set; a provider that throws stops injection partway, leaving
  // later fields unset.
  @Override
  public void injectMembers(GuidelineSortChannelDialog instance) {
    IDialog_MembersInjector.injectPlatform(instance, platformProvider.get());
    IDialog_MembersInjector.injectPairingServiceHandler(instance, pairingServiceHandlerProvider.get());
    injectSharePreferences(instance, sharedPreferencesProvider.get());
  }

  // Public and static so a component can assign the field without building an injector. The
  // annotation names the target field by its class-qualified path. The assignment compiles only
  // while sharePreferences is not private.
  @InjectedFieldSignature("com.valrato.modules.tv.live.GuidelineSortChannelDialog.sharePreferences")
  public static void injectSharePreferences(GuidelineSortChannelDialog instance,
      SharedPreferences sharePreferences) {
    instance.sharePreferences = sharePreferences;
  }
}
