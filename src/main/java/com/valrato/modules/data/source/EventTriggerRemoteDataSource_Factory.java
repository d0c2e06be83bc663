/*
 * Dagger factory for EventTriggerRemoteDataSource, which needs five collaborators: a Context, a
 * coroutine dispatcher, the Retrofit API, the Room local store and the shared preferences wrapper.
 * The providers are stored at construction time and dereferenced only when get is called, so
 * nothing is resolved until an instance is requested. Both get and direct callers go through
 * newInstance, which fixes the constructor argument order.
 */
package com.valrato.modules.data.source;

import android.content.Context;

import com.valrato.modules.data.local.RoomLocal;
import com.valrato.modules.data.remote.RetrofitApi;
import com.valrato.modules.util.fplay.SharedPreferences;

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
public final class EventTriggerRemoteDataSource_Factory implements Factory<EventTriggerRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RetrofitApi> apisProvider;

  private final Provider<RoomLocal> roomProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EventTriggerRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<RetrofitApi> apisProvider,
      Provider<RoomLocal> roomProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.apisProvider = apisProvider;
    this.roomProvider = roomProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public EventTriggerRemoteDataSource get() {
    // Each call resolves every provider once, in field order, and returns a newly constructed
    // object. The factory itself caches nothing, so any sharing depends on what the individual
    // providers return.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), apisProvider.get(), roomProvider.get(), sharedPreferencesProvider.get());
  }

  public static EventTriggerRemoteDataSource_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<RetrofitApi> apisProvider,
      Provider<RoomLocal> roomProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EventTriggerRemoteDataSource_Factory(contextProvider, ioDispatcherProvider, apisProvider, roomProvider, sharedPreferencesProvider);
  }

  // Can be used without a provider graph; arguments must follow the same order as the
  // EventTriggerRemoteDataSource constructor.
  public static EventTriggerRemoteDataSource newInstance(Context context,
      CoroutineDispatcher ioDispatcher, RetrofitApi apis, RoomLocal room,
      SharedPreferences sharedPreferences) {
    return new EventTriggerRemoteDataSource(context, ioDispatcher, apis, room, sharedPreferences);
  }
}
