/*
 * Builds UsersRemoteDataSource objects for Dagger from seven providers: an application Context, a
 * coroutine dispatcher, the app's SharedPreferences wrapper, a Platform, the Retrofit API, an
 * IntegrityProxy and a RoomLocal database. The constructor only stores the providers, and nothing
 * is resolved until get runs. get reads each provider and passes the values to newInstance, which
 * is the one place that calls the data source's constructor.
 */
package com.valrato.modules.data.source;

import android.content.Context;

import com.valrato.modules.data.integrity.IntegrityProxy;
import com.valrato.modules.data.local.RoomLocal;
import com.valrato.modules.data.remote.RetrofitApi;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata marks the Context dependency as the one bound under Hilt's
 * ApplicationContext qualifier. The scope metadata names no scope, so this factory caches no
 * instance.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UsersRemoteDataSource_Factory implements Factory<UsersRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Platform> platformProvider;

  private final Provider<RetrofitApi> apisProvider;

  private final Provider<IntegrityProxy> integrityProxyProvider;

  private final Provider<RoomLocal> roomProvider;

  /**
   * Keeps the providers without calling them, so building the factory never creates any
   * dependency.
   */
  public UsersRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Platform> platformProvider, Provider<RetrofitApi> apisProvider,
      Provider<IntegrityProxy> integrityProxyProvider, Provider<RoomLocal> roomProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.platformProvider = platformProvider;
    this.apisProvider = apisProvider;
    this.integrityProxyProvider = integrityProxyProvider;
    this.roomProvider = roomProvider;
  }

  /**
   * Each call resolves every provider anew, in constructor order, and returns a new data source.
   * Whether dependencies are shared between calls rests entirely on how each provider is scoped.
   */
  @Override
  public UsersRemoteDataSource get() {
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), sharedPreferencesProvider.get(), platformProvider.get(), apisProvider.get(), integrityProxyProvider.get(), roomProvider.get());
  }

  public static UsersRemoteDataSource_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Platform> platformProvider, Provider<RetrofitApi> apisProvider,
      Provider<IntegrityProxy> integrityProxyProvider, Provider<RoomLocal> roomProvider) {
    return new UsersRemoteDataSource_Factory(contextProvider, ioDispatcherProvider, sharedPreferencesProvider, platformProvider, apisProvider, integrityProxyProvider, roomProvider);
  }

  /**
   * Static entry that takes already resolved values, for callers that have no providers.
   */
  public static UsersRemoteDataSource newInstance(Context context,
      CoroutineDispatcher ioDispatcher, SharedPreferences sharedPreferences, Platform platform,
      RetrofitApi apis, IntegrityProxy integrityProxy, RoomLocal room) {
    return new UsersRemoteDataSource(context, ioDispatcher, sharedPreferences, platform, apis, integrityProxy, room);
  }
}
