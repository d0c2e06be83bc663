/*
 * Builds EventTriggerRepositoryImp objects for Dagger injection from two providers, one for the
 * remote and one for the local event trigger data source. The static create call stores the
 * providers without resolving them. Each later get call resolves both and passes them to
 * newInstance, which calls the constructor directly.
 */
package com.valrato.modules.data.repository;

import com.valrato.modules.data.source.EventTriggerLocalDataSource;
import com.valrato.modules.data.source.EventTriggerRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventTriggerRepositoryImp_Factory implements Factory<EventTriggerRepositoryImp> {
  private final Provider<EventTriggerRemoteDataSource> remoteDataSourceProvider;

  private final Provider<EventTriggerLocalDataSource> localDataSourceProvider;

  public EventTriggerRepositoryImp_Factory(
      Provider<EventTriggerRemoteDataSource> remoteDataSourceProvider,
      Provider<EventTriggerLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public EventTriggerRepositoryImp get() {
    // Each call constructs a new repository. The remote provider is resolved before the local one
    // because Java evaluates arguments left to right.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static EventTriggerRepositoryImp_Factory create(
      Provider<EventTriggerRemoteDataSource> remoteDataSourceProvider,
      Provider<EventTriggerLocalDataSource> localDataSourceProvider) {
    return new EventTriggerRepositoryImp_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  // Lets callers that already hold both sources build the repository without any provider.
  public static EventTriggerRepositoryImp newInstance(EventTriggerRemoteDataSource remoteDataSource,
      EventTriggerLocalDataSource localDataSource) {
    return new EventTriggerRepositoryImp(remoteDataSource, localDataSource);
  }
}
