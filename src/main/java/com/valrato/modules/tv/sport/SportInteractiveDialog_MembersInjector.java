/*
 * Dagger-generated injector that fills the dependency fields of a SportInteractiveDialog.
 * injectMembers takes one value from each of three providers, sets platform and the
 * pairing-service handler through the IDialog injector helpers, then sets sharedPreferences
 * through this class's own static setter. create builds an injector from the providers, and the
 * static setter can also be called directly with a ready value.
 */
package com.valrato.modules.tv.sport;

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
public final class SportInteractiveDialog_MembersInjector implements MembersInjector<SportInteractiveDialog> {
    public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;
    public final Provider<Platform> platformProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Expects providers in the order platform, pairing-service handler, shared preferences,
     * matching create.
     */
    public SportInteractiveDialog_MembersInjector(Provider<Platform> platformProvider, Provider<PairingServiceHandler> pairingServiceHandlerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.platformProvider = platformProvider;
        this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(SportInteractiveDialog sportInteractiveDialog) {
        // Base-class fields are assigned first through IDialog's injector, then the subclass's own
        // field; each provider is queried once per call.
        IDialog_MembersInjector.injectPlatform(sportInteractiveDialog, this.platformProvider.get());
        IDialog_MembersInjector.injectPairingServiceHandler(sportInteractiveDialog, this.pairingServiceHandlerProvider.get());
        injectSharedPreferences(sportInteractiveDialog, this.sharedPreferencesProvider.get());
    }

    public static MembersInjector<SportInteractiveDialog> create(Provider<Platform> platformProvider, Provider<PairingServiceHandler> pairingServiceHandlerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new SportInteractiveDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider, sharedPreferencesProvider);
    }

    @InjectedFieldSignature("com.valrato.modules.tv.sport.SportInteractiveDialog.sharedPreferences")
    public static void injectSharedPreferences(SportInteractiveDialog instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }
}
