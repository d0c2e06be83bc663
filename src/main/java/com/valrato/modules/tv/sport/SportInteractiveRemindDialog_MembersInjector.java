/*
 * Dagger-generated injector that fills the dependency fields of a SportInteractiveRemindDialog.
 * injectMembers takes one value from each of four providers: platform and the pairing-service
 * handler go through the IDialog injector helpers, then sharedPreferences and platformConfig go
 * through this class's static setters. create builds an injector from the providers, and each
 * static setter can be used on its own when a value is already at hand.
 */
package com.valrato.modules.tv.sport;

import com.valrato.modules.tv.dialog.IDialog_MembersInjector;
import com.valrato.modules.tv.handler.PairingServiceHandler;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;
import com.valrato.modules.util.fplay.platform.PlatformConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SportInteractiveRemindDialog_MembersInjector implements MembersInjector<SportInteractiveRemindDialog> {
    public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;
    public final Provider<Platform> platformProvider;
    public final Provider<PlatformConfig> platformConfigProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Providers arrive in the order platform, pairing-service handler, shared preferences,
     * platform config; the platform-config provider comes last, even though its field is declared
     * third.
     */
    public SportInteractiveRemindDialog_MembersInjector(Provider<Platform> platformProvider, Provider<PairingServiceHandler> pairingServiceHandlerProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<PlatformConfig> platformConfigProvider) {
        this.platformProvider = platformProvider;
        this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.platformConfigProvider = platformConfigProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(SportInteractiveRemindDialog sportInteractiveRemindDialog) {
        // Inherited IDialog fields are set before the subclass fields, and every provider is asked
        // for a fresh value on each call.
        IDialog_MembersInjector.injectPlatform(sportInteractiveRemindDialog, this.platformProvider.get());
        IDialog_MembersInjector.injectPairingServiceHandler(sportInteractiveRemindDialog, this.pairingServiceHandlerProvider.get());
        injectSharedPreferences(sportInteractiveRemindDialog, this.sharedPreferencesProvider.get());
        // Platform config is assigned last, after shared preferences.
        injectPlatformConfig(sportInteractiveRemindDialog, this.platformConfigProvider.get());
    }

    public static MembersInjector<SportInteractiveRemindDialog> create(Provider<Platform> platformProvider, Provider<PairingServiceHandler> pairingServiceHandlerProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<PlatformConfig> platformConfigProvider) {
        return new SportInteractiveRemindDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider, sharedPreferencesProvider, platformConfigProvider);
    }

    @InjectedFieldSignature("com.valrato.modules.tv.sport.SportInteractiveRemindDialog.platformConfig")
    public static void injectPlatformConfig(SportInteractiveRemindDialog instance, PlatformConfig platformConfig) {
        instance.platformConfig = platformConfig;
    }

    @InjectedFieldSignature("com.valrato.modules.tv.sport.SportInteractiveRemindDialog.sharedPreferences")
    public static void injectSharedPreferences(SportInteractiveRemindDialog instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }
}
