/*
 * Dagger-generated factory that builds an UpgradeAppHandler from an application Context, a
 * DownloadFacade, a Platform, a ManufactureProxy and SharedPreferences. create wraps five
 * providers. get resolves each one and hands them to newInstance, which calls the handler's
 * constructor in that same argument order. Every get call builds a new handler, so sharing one
 * instance is left to the component that uses this factory.
 */
package com.valrato.modules.tv.handler;

import android.content.Context;

import com.renretia.xhbadx.projects.modules.idownload.DownloadFacade;
import com.valrato.modules.tv.manufacture.ManufactureProxy;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope recorded here is applied by the component, not by this class. The
 * ApplicationContext qualifier means the Context passed in is the application one, not an
 * activity's.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UpgradeAppHandler_Factory implements Factory<UpgradeAppHandler> {
  /**
   * Providers are kept unresolved until get, so creating the factory does not build any
   * dependency.
   */
  public final Provider<Context> applicationContextProvider;

  public final Provider<DownloadFacade> downloadFacadeProvider;

  public final Provider<Platform> platformProvider;

  public final Provider<ManufactureProxy> manufactureProxyProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public UpgradeAppHandler_Factory(Provider<Context> applicationContextProvider,
      Provider<DownloadFacade> downloadFacadeProvider, Provider<Platform> platformProvider,
      Provider<ManufactureProxy> manufactureProxyProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.downloadFacadeProvider = downloadFacadeProvider;
    this.platformProvider = platformProvider;
    this.manufactureProxyProvider = manufactureProxyProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Resolves the providers in constructor order: context, download facade, platform, manufacture
   * proxy, preferences. If one of them throws, no handler is built.
   */
  @Override
  public UpgradeAppHandler get() {
    return newInstance(applicationContextProvider.get(), downloadFacadeProvider.get(), platformProvider.get(), manufactureProxyProvider.get(), sharedPreferencesProvider.get());
  }

  public static UpgradeAppHandler_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<DownloadFacade> downloadFacadeProvider, Provider<Platform> platformProvider,
      Provider<ManufactureProxy> manufactureProxyProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UpgradeAppHandler_Factory(applicationContextProvider, downloadFacadeProvider, platformProvider, manufactureProxyProvider, sharedPreferencesProvider);
  }

  /**
   * Builds the handler straight from ready arguments without going through providers. It yields
   * the same object get would for those values.
   */
  public static UpgradeAppHandler newInstance(Context applicationContext,
      DownloadFacade downloadFacade, Platform platform, ManufactureProxy manufactureProxy,
      SharedPreferences sharedPreferences) {
    return new UpgradeAppHandler(applicationContext, downloadFacade, platform, manufactureProxy, sharedPreferences);
  }
}
