/*
 * Fills a ReportPlayerDialog's fields from three providers, calling each provider's get() once per
 * injectMembers call. The platform and pairing handler are written through IDialog's injector, and
 * then the dialog's own sharedPreferences field is set directly. The static create method builds
 * the same injector as the constructor.
 */
package com.valrato.modules.tv.features.report_player;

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
 * Fills ReportPlayerDialog's fields: the inherited IDialog ones first, then its preferences.
 */
@DaggerGenerated
@QualifierMetadata
public final class ReportPlayerDialog_MembersInjector implements MembersInjector<ReportPlayerDialog> {
    /**
     * The providers are held, not their values, so every injection asks for fresh instances from
     * each one.
     */
    public final Provider<Platform> platformProvider;
    public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public ReportPlayerDialog_MembersInjector(Provider<Platform> platformProvider,
            Provider<PairingServiceHandler> pairingServiceHandlerProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.platformProvider = platformProvider;
        this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static MembersInjector<ReportPlayerDialog> create(Provider<Platform> platformProvider,
            Provider<PairingServiceHandler> pairingServiceHandlerProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new ReportPlayerDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider,
                sharedPreferencesProvider);
    }

    @Override
    public void injectMembers(ReportPlayerDialog instance) {
        // The inherited IDialog fields are set before the dialog's own field.
        IDialog_MembersInjector.injectPlatform(instance, this.platformProvider.get());
        IDialog_MembersInjector.injectPairingServiceHandler(instance, this.pairingServiceHandlerProvider.get());
        injectSharedPreferences(instance, this.sharedPreferencesProvider.get());
    }

    /**
     * The annotation records the field that this method writes.
     */
    @InjectedFieldSignature("com.valrato.modules.tv.features.report_player.ReportPlayerDialog.sharedPreferences")
    public static void injectSharedPreferences(ReportPlayerDialog instance, SharedPreferences sharedPreferences) {
        // Assigning the field directly requires it to be visible from this package.
        instance.sharedPreferences = sharedPreferences;
    }
}
