/*
 * Fills GamePlayingFragment's injected fields. One provider is kept per dependency, and
 * injectMembers reads each provider once per call, routing the seven fields declared on the
 * IFragment base through IFragment_MembersInjector and the three fields of GamePlayingFragment
 * itself through this class's static setters. The fields are plain assignments, so they hold
 * usable values only after injectMembers returns, and a second call overwrites them with whatever
 * the providers return then.
 */
package com.valrato.modules.tv.features.game_playorshare;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.tv.features.payment_v2.services.NotificationPaymentResult;
import com.valrato.modules.tv.handler.IFragment_MembersInjector;
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager;
import com.valrato.modules.util.fplay.platform.Platform;
import com.valrato.modules.util.fplay.platform.PlatformConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GamePlayingFragment_MembersInjector implements MembersInjector<GamePlayingFragment> {
    /**
     * The ten providers below are stored as given and read only inside injectMembers, so no
     * dependency is resolved before injection runs.
     */
    public final Provider<AdsInfor> adsInforProvider;

    public final Provider<TrackingProxy> trackingProxyProvider;

    /**
     * Infor is the tracking model type, injected next to the TrackingProxy that uses the same
     * tracking package.
     */
    public final Provider<Infor> trackingInforProvider;

    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public final Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider;

    public final Provider<NotificationPaymentResult> notificationPaymentResultProvider;

    public final Provider<MqttFacade> mqttFacadeProvider;

    public final Provider<Platform> platformProvider;

    public final Provider<PlatformConfig> platformConfigProvider;

    public final Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider;

    /**
     * Arguments are stored in the order create passes them, without null checks, so a null
     * provider fails only when injectMembers reaches it.
     */
    public GamePlayingFragment_MembersInjector(Provider<AdsInfor> adsInforProvider,
                                               Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
                                               Provider<SharedPreferences> sharedPreferencesProvider,
                                               Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
                                               Provider<NotificationPaymentResult> notificationPaymentResultProvider,
                                               Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
                                               Provider<PlatformConfig> platformConfigProvider,
                                               Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider) {
        this.adsInforProvider = adsInforProvider;
        this.trackingProxyProvider = trackingProxyProvider;
        this.trackingInforProvider = trackingInforProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.notificationRoomsFirestoreProvider = notificationRoomsFirestoreProvider;
        this.notificationPaymentResultProvider = notificationPaymentResultProvider;
        this.mqttFacadeProvider = mqttFacadeProvider;
        this.platformProvider = platformProvider;
        this.platformConfigProvider = platformConfigProvider;
        this.videoCodecConfigManagerProvider = videoCodecConfigManagerProvider;
    }

    /**
     * Static entry point that adds nothing to the constructor and hands the object back as the
     * MembersInjector interface.
     */
    public static MembersInjector<GamePlayingFragment> create(Provider<AdsInfor> adsInforProvider,
                                                              Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInforProvider,
                                                              Provider<SharedPreferences> sharedPreferencesProvider,
                                                              Provider<NotificationRoomsFirestore> notificationRoomsFirestoreProvider,
                                                              Provider<NotificationPaymentResult> notificationPaymentResultProvider,
                                                              Provider<MqttFacade> mqttFacadeProvider, Provider<Platform> platformProvider,
                                                              Provider<PlatformConfig> platformConfigProvider,
                                                              Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider) {
        return new GamePlayingFragment_MembersInjector(adsInforProvider,
                trackingProxyProvider, trackingInforProvider, sharedPreferencesProvider,
                notificationRoomsFirestoreProvider, notificationPaymentResultProvider,
                mqttFacadeProvider, platformProvider, platformConfigProvider,
                videoCodecConfigManagerProvider);
    }

    @Override
    public void injectMembers(GamePlayingFragment instance) {
        // Inherited IFragment fields go first, through the base class's own setters, and the
        // fragment's own three fields follow.
        IFragment_MembersInjector.injectAdsInfor(instance, adsInforProvider.get());
        IFragment_MembersInjector.injectTrackingProxy(instance, trackingProxyProvider.get());
        IFragment_MembersInjector.injectTrackingInfor(instance, trackingInforProvider.get());
        IFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        IFragment_MembersInjector.injectNotificationRoomsFirestore(instance, notificationRoomsFirestoreProvider.get());
        IFragment_MembersInjector.injectNotificationPaymentResult(instance, notificationPaymentResultProvider.get());
        IFragment_MembersInjector.injectMqttFacade(instance, mqttFacadeProvider.get());
        // These three fields are assigned directly from this class, so on GamePlayingFragment they
        // must stay visible within the package and must not be final.
        injectPlatform(instance, platformProvider.get());
        injectPlatformConfig(instance, platformConfigProvider.get());
        injectVideoCodecConfigManager(instance, videoCodecConfigManagerProvider.get());
    }

    /**
     * The annotation names, as text, the field this setter writes; renaming the field on
     * GamePlayingFragment does not update this string.
     */
    @InjectedFieldSignature("com.valrato.modules.tv.features.game_playorshare.GamePlayingFragment.platform")
    public static void injectPlatform(GamePlayingFragment instance, Platform platform) {
        instance.platform = platform;
    }

    /**
     * A plain assignment with no check: a null platformConfig from the provider leaves the field
     * null.
     */
    @InjectedFieldSignature("com.valrato.modules.tv.features.game_playorshare.GamePlayingFragment.platformConfig")
    public static void injectPlatformConfig(GamePlayingFragment instance,
                                            PlatformConfig platformConfig) {
        instance.platformConfig = platformConfig;
    }

    /**
     * Like the other two setters, this one is public and static, so it can run without an injector
     * instance.
     */
    @InjectedFieldSignature("com.valrato.modules.tv.features.game_playorshare.GamePlayingFragment.videoCodecConfigManager")
    public static void injectVideoCodecConfigManager(GamePlayingFragment instance,
                                                     VideoCodecConfigManager videoCodecConfigManager) {
        instance.videoCodecConfigManager = videoCodecConfigManager;
    }
}
