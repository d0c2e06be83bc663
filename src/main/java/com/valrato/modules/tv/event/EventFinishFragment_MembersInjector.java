/*
 * Fills the five injected fields of an EventFinishFragment: platform, shared preferences, tracking
 * proxy, tracking info and video codec config. create() builds the injector from one provider per
 * field, and injectMembers() asks each provider for a value and passes it to a matching static
 * setter. Unlike the detail and player injectors, every setter used here is declared in this
 * class, so no field goes through IFragment_MembersInjector.
 */
package com.valrato.modules.tv.event;

import com.valrato.modules.tracking.TrackingProxy;
import com.valrato.modules.tracking.model.Infor;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EventFinishFragment_MembersInjector implements MembersInjector<EventFinishFragment> {
  public final Provider<Platform> platformProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TrackingProxy> trackingProxyProvider;

  /**
   * Supplies the Infor value that is written to EventFinishFragment.trackingInfo.
   */
  public final Provider<Infor> trackingInfoProvider;

  public final Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider;

  /**
   * Stores the five providers without calling them, so any failure in a binding appears only
   * during injectMembers().
   */
  public EventFinishFragment_MembersInjector(Provider<Platform> platformProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInfoProvider,
      Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider) {
    this.platformProvider = platformProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.trackingInfoProvider = trackingInfoProvider;
    this.videoCodecConfigManagerProvider = videoCodecConfigManagerProvider;
  }

  /**
   * Static factory the component uses; it returns a new injector each time it is called.
   */
  public static MembersInjector<EventFinishFragment> create(
      Provider<Platform> platformProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<Infor> trackingInfoProvider,
      Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider) {
    return new EventFinishFragment_MembersInjector(platformProvider, sharedPreferencesProvider, trackingProxyProvider, trackingInfoProvider, videoCodecConfigManagerProvider);
  }

  /**
   * Values are fetched in field-declaration order, and each is written as soon as it is fetched.
   * If a get() throws, the fields set before it stay set and the rest stay untouched.
   */
  @Override
  public void injectMembers(EventFinishFragment instance) {
    injectPlatform(instance, platformProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectTrackingProxy(instance, trackingProxyProvider.get());
    injectTrackingInfo(instance, trackingInfoProvider.get());
    injectVideoCodecConfigManager(instance, videoCodecConfigManagerProvider.get());
  }

  /**
   * Each setter below assigns its argument without checks and writes exactly the field named in
   * its InjectedFieldSignature.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.event.EventFinishFragment.platform")
  public static void injectPlatform(EventFinishFragment instance, Platform platform) {
    instance.platform = platform;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.event.EventFinishFragment.sharedPreferences")
  public static void injectSharedPreferences(EventFinishFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.event.EventFinishFragment.trackingProxy")
  public static void injectTrackingProxy(EventFinishFragment instance,
      TrackingProxy trackingProxy) {
    instance.trackingProxy = trackingProxy;
  }

  /**
   * The value's type is Infor even though the field is named trackingInfo.
   */
  @InjectedFieldSignature("com.valrato.modules.tv.event.EventFinishFragment.trackingInfo")
  public static void injectTrackingInfo(EventFinishFragment instance, Infor trackingInfo) {
    instance.trackingInfo = trackingInfo;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.event.EventFinishFragment.videoCodecConfigManager")
  public static void injectVideoCodecConfigManager(EventFinishFragment instance,
      VideoCodecConfigManager videoCodecConfigManager) {
    instance.videoCodecConfigManager = videoCodecConfigManager;
  }
}
