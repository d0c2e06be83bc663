/*
 * Builds BlacklistAppHandler instances from four stored providers. Each get() pulls one value from
 * every provider, in constructor order, and passes them to newInstance, which calls the
 * constructor. create is the static way to build the factory from providers, and newInstance can
 * be called directly when the dependencies already exist. The Context argument is tied to the
 * application-context qualifier named in the class annotation.
 */
package com.valrato.modules.tv.handler;

import android.content.Context;

import com.valrato.modules.tv.manufacture.ManufactureProxy;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BlacklistAppHandler_Factory implements Factory<BlacklistAppHandler> {
  /**
   * Supplies the application-qualified Context that is passed first to the handler.
   */
  public final Provider<Context> applicationContextProvider;

  public final Provider<Platform> platformProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<ManufactureProxy> manufactureProxyProvider;

  public BlacklistAppHandler_Factory(Provider<Context> applicationContextProvider,
      Provider<Platform> platformProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ManufactureProxy> manufactureProxyProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.platformProvider = platformProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.manufactureProxyProvider = manufactureProxyProvider;
  }

  /**
   * Each call constructs a new handler and asks every provider again. The ScopeMetadata here names
   * no scope.
   */
  @Override
  public BlacklistAppHandler get() {
    return newInstance(applicationContextProvider.get(), platformProvider.get(), sharedPreferencesProvider.get(), manufactureProxyProvider.get());
  }

  /**
   * Thin static wrapper over the constructor, taking the same four providers in the same order.
   */
  public static BlacklistAppHandler_Factory create(
      Provider<Context> applicationContextProvider, Provider<Platform> platformProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ManufactureProxy> manufactureProxyProvider) {
    return new BlacklistAppHandler_Factory(applicationContextProvider, platformProvider, sharedPreferencesProvider, manufactureProxyProvider);
  }

  /**
   * Argument order must match BlacklistAppHandler's constructor, and get() relies on that order.
   */
  public static BlacklistAppHandler newInstance(Context applicationContext, Platform platform,
      SharedPreferences sharedPreferences, ManufactureProxy manufactureProxy) {
    return new BlacklistAppHandler(applicationContext, platform, sharedPreferences, manufactureProxy);
  }
}
