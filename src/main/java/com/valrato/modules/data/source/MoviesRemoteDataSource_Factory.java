/*
 * Dagger factory that assembles MoviesRemoteDataSource from seven dependencies: a Context, an IO
 * dispatcher, shared preferences, the Retrofit API, a Platform, the Room local store and an
 * IntegrityProxy. create captures their providers without resolving them. get resolves all seven
 * on each call and forwards them to newInstance, the one place the constructor runs. Because
 * nothing is cached here, each get call yields a separate data source object.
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

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoviesRemoteDataSource_Factory implements Factory<MoviesRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RetrofitApi> apisProvider;

  private final Provider<Platform> platformProvider;

  private final Provider<RoomLocal> roomProvider;

  // Provider for the integrity proxy; like the others, it is first dereferenced inside get, not
  // when the factory is constructed.
  private final Provider<IntegrityProxy> integrityProxyProvider;

  // Only stores the providers; constructing the factory does not touch any dependency.
  public MoviesRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RetrofitApi> apisProvider,
      Provider<Platform> platformProvider, Provider<RoomLocal> roomProvider,
      Provider<IntegrityProxy> integrityProxyProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.apisProvider = apisProvider;
    this.platformProvider = platformProvider;
    this.roomProvider = roomProvider;
    this.integrityProxyProvider = integrityProxyProvider;
  }

  @Override
  public MoviesRemoteDataSource get() {
    // Providers are resolved in field order; if one of them throws, the later ones are never
    // called and no data source is produced.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), sharedPreferencesProvider.get(), apisProvider.get(), platformProvider.get(), roomProvider.get(), integrityProxyProvider.get());
  }

  public static MoviesRemoteDataSource_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RetrofitApi> apisProvider,
      Provider<Platform> platformProvider, Provider<RoomLocal> roomProvider,
      Provider<IntegrityProxy> integrityProxyProvider) {
    return new MoviesRemoteDataSource_Factory(contextProvider, ioDispatcherProvider, sharedPreferencesProvider, apisProvider, platformProvider, roomProvider, integrityProxyProvider);
  }

  // Argument order mirrors the MoviesRemoteDataSource constructor. Adding or reordering a
  // constructor parameter requires matching changes to the fields, the constructor, create, get
  // and this method.
  public static MoviesRemoteDataSource newInstance(Context context,
      CoroutineDispatcher ioDispatcher, SharedPreferences sharedPreferences, RetrofitApi apis,
      Platform platform, RoomLocal room, IntegrityProxy integrityProxy) {
    return new MoviesRemoteDataSource(context, ioDispatcher, sharedPreferences, apis, platform, room, integrityProxy);
  }
}
