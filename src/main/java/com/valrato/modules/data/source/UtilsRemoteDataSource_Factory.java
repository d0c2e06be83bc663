/*
 * Supplies UtilsRemoteDataSource instances to Dagger from five providers: the application Context,
 * a coroutine dispatcher, the SharedPreferences wrapper, the Retrofit API and a Platform. It
 * follows the same store-then-resolve pattern as the users factory but has no integrity or Room
 * input. Here the API provider comes before the platform provider, both in the constructor and in
 * newInstance, so callers passing values by position must keep that order.
 */
package com.valrato.modules.data.source;

import android.content.Context;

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
 * The Context argument is the Hilt ApplicationContext binding. Because no scope is recorded, this
 * factory holds no instance of its own.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UtilsRemoteDataSource_Factory implements Factory<UtilsRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RetrofitApi> apisProvider;

  private final Provider<Platform> platformProvider;

  public UtilsRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RetrofitApi> apisProvider,
      Provider<Platform> platformProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.apisProvider = apisProvider;
    this.platformProvider = platformProvider;
  }

  /**
   * Calls each provider once per invocation and builds a fresh data source, so two calls yield two
   * distinct objects.
   */
  @Override
  public UtilsRemoteDataSource get() {
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), sharedPreferencesProvider.get(), apisProvider.get(), platformProvider.get());
  }

  public static UtilsRemoteDataSource_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RetrofitApi> apisProvider,
      Provider<Platform> platformProvider) {
    return new UtilsRemoteDataSource_Factory(contextProvider, ioDispatcherProvider, sharedPreferencesProvider, apisProvider, platformProvider);
  }

  /**
   * This is the single path to the data source constructor used by get, and it can also be called
   * without providers.
   */
  public static UtilsRemoteDataSource newInstance(Context context,
      CoroutineDispatcher ioDispatcher, SharedPreferences sharedPreferences, RetrofitApi apis,
      Platform platform) {
    return new UtilsRemoteDataSource(context, ioDispatcher, sharedPreferences, apis, platform);
  }
}
