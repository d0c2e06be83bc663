/*
 * Dagger factory for GamePlayOrShareRemoteDataSource, combining a Context, an IO dispatcher,
 * shared preferences, the Retrofit API and a Platform object. The constructor and create only
 * capture the five providers. get pulls one value from each and passes them positionally to
 * newInstance, which calls the data source constructor. Here shared preferences come before the
 * API in the argument list, unlike the event-trigger remote factory, so argument lists cannot be
 * copied between these factories without reordering.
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

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GamePlayOrShareRemoteDataSource_Factory implements Factory<GamePlayOrShareRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RetrofitApi> apisProvider;

  private final Provider<Platform> platformProvider;

  public GamePlayOrShareRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RetrofitApi> apisProvider,
      Provider<Platform> platformProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.apisProvider = apisProvider;
    this.platformProvider = platformProvider;
  }

  @Override
  public GamePlayOrShareRemoteDataSource get() {
    // No caching happens here: each get call dereferences all five providers and constructs a new
    // data source.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), sharedPreferencesProvider.get(), apisProvider.get(), platformProvider.get());
  }

  public static GamePlayOrShareRemoteDataSource_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RetrofitApi> apisProvider,
      Provider<Platform> platformProvider) {
    return new GamePlayOrShareRemoteDataSource_Factory(contextProvider, ioDispatcherProvider, sharedPreferencesProvider, apisProvider, platformProvider);
  }

  // Static entry point that skips the providers entirely; callers pass already-built dependencies
  // in the constructor's order.
  public static GamePlayOrShareRemoteDataSource newInstance(Context context,
      CoroutineDispatcher ioDispatcher, SharedPreferences sharedPreferences, RetrofitApi apis,
      Platform platform) {
    return new GamePlayOrShareRemoteDataSource(context, ioDispatcher, sharedPreferences, apis, platform);
  }
}
