/*
 * Fills a NotificationDialog's injected fields from five providers. injectMembers pulls one value
 * from each provider per call, passes the platform and pairing-service handler to the IDialog base
 * injector, then sets the dialog's tracking proxy, trackingInfor and shared preferences through
 * the static setters. Those setters also accept a value directly, without going through the
 * providers.
 */
package com.valrato.modules.tv.features.notification;

import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.dialog.IDialog_MembersInjector;
import com.valrato.modules.tv.handler.PairingServiceHandler;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NotificationDialog_MembersInjector implements MembersInjector<NotificationDialog> {
    /**
     * Providers are kept and queried on every injectMembers call; sharing or fresh creation
     * depends on each binding's own scope.
     */
    public final Provider<Platform> platformProvider;
    public final Provider<PairingServiceHandler> pairingServiceHandlerProvider;
    public final Provider<TrackingProxy> trackingProxyProvider;
    public final Provider<Infor> trackingInforProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Parameter order is platform, pairing handler, tracking proxy, trackingInfor, shared
     * preferences; NotificationAutoDialog_MembersInjector puts tracking info before the proxy, so
     * arguments cannot be copied over between them.
     */
    public NotificationDialog_MembersInjector(Provider<Platform> platformProvider,
            Provider<PairingServiceHandler> pairingServiceHandlerProvider, Provider<TrackingProxy> trackingProxyProvider,
            Provider<Infor> trackingInforProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.platformProvider = platformProvider;
        this.pairingServiceHandlerProvider = pairingServiceHandlerProvider;
        this.trackingProxyProvider = trackingProxyProvider;
        this.trackingInforProvider = trackingInforProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    /**
     * Equivalent to the constructor with the same arguments in the same order.
     */
    public static MembersInjector<NotificationDialog> create(Provider<Platform> platformProvider,
            Provider<PairingServiceHandler> pairingServiceHandlerProvider,
            Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new NotificationDialog_MembersInjector(platformProvider, pairingServiceHandlerProvider,
                trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider);
    }

    @Override
    public void injectMembers(NotificationDialog instance) {
        // Base-class fields are filled before the subclass fields; every provider is read exactly
        // once per call.
        IDialog_MembersInjector.injectPlatform(instance, this.platformProvider.get());
        IDialog_MembersInjector.injectPairingServiceHandler(instance,
                this.pairingServiceHandlerProvider.get());
        injectTrackingProxy(instance, this.trackingProxyProvider.get());
        injectTrackingInfor(instance, this.trackingInforProvider.get());
        injectSharedPreferences(instance, this.sharedPreferencesProvider.get());
    }

    /**
     * Direct field write, so trackingProxy must remain accessible from this package; the
     * annotation names the target field.
     */
    @InjectedFieldSignature("com.valrato.modules.tv.features.notification.NotificationDialog.trackingProxy")
    public static void injectTrackingProxy(NotificationDialog instance, TrackingProxy trackingProxy) {
        instance.trackingProxy = trackingProxy;
    }

    /**
     * Sets trackingInfor, the field's name as it stands, overwriting any earlier value.
     */
    @InjectedFieldSignature("com.valrato.modules.tv.features.notification.NotificationDialog.trackingInfor")
    public static void injectTrackingInfor(NotificationDialog instance, Infor trackingInfor) {
        instance.trackingInfor = trackingInfor;
    }

    /**
     * Writes the app's SharedPreferences type straight into the field.
     */
    @InjectedFieldSignature("com.valrato.modules.tv.features.notification.NotificationDialog.sharedPreferences")
    public static void injectSharedPreferences(NotificationDialog instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }
}
