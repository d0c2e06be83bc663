/*
 * Dagger factory that builds EventTriggerLocalDataSource objects from a Context provider and a
 * RoomLocal provider. Dagger calls create once to wire the providers in, then calls get each time
 * an instance is needed. get resolves both dependencies and hands them to newInstance, the single
 * place where the constructor is invoked.
 */
package com.valrato.modules.data.source;

import android.content.Context;

import com.valrato.modules.data.local.RoomLocal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventTriggerLocalDataSource_Factory implements Factory<EventTriggerLocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<RoomLocal> roomProvider;

  public EventTriggerLocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<RoomLocal> roomProvider) {
    this.contextProvider = contextProvider;
    this.roomProvider = roomProvider;
  }

  @Override
  public EventTriggerLocalDataSource get() {
    return newInstance(contextProvider.get(), roomProvider.get());
  }

  public static EventTriggerLocalDataSource_Factory create(Provider<Context> contextProvider,
      Provider<RoomLocal> roomProvider) {
    return new EventTriggerLocalDataSource_Factory(contextProvider, roomProvider);
  }

  public static EventTriggerLocalDataSource newInstance(Context context, RoomLocal room) {
    return new EventTriggerLocalDataSource(context, room);
  }
}
