/*
 * Builds PaymentRepositoryImp objects for Dagger from a remote and a local payment data source.
 * The factory keeps one provider per source. Each get call asks both providers for a value and
 * hands them to newInstance, which calls the repository constructor. create builds the factory
 * from providers, while newInstance builds a repository from sources that are already resolved.
 */
package com.valrato.modules.data.repository;

import com.valrato.modules.data.source.PaymentLocalDataSource;
import com.valrato.modules.data.source.PaymentRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentRepositoryImp_Factory implements Factory<PaymentRepositoryImp> {
  private final Provider<PaymentRemoteDataSource> remoteDataSourceProvider;

  private final Provider<PaymentLocalDataSource> localDataSourceProvider;

  public PaymentRepositoryImp_Factory(Provider<PaymentRemoteDataSource> remoteDataSourceProvider,
      Provider<PaymentLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public PaymentRepositoryImp get() {
    // Java evaluates arguments left to right, so the remote provider is asked first; an exception
    // from either provider stops the build and no repository is returned.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static PaymentRepositoryImp_Factory create(
      Provider<PaymentRemoteDataSource> remoteDataSourceProvider,
      Provider<PaymentLocalDataSource> localDataSourceProvider) {
    return new PaymentRepositoryImp_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static PaymentRepositoryImp newInstance(PaymentRemoteDataSource remoteDataSource,
      PaymentLocalDataSource localDataSource) {
    return new PaymentRepositoryImp(remoteDataSource, localDataSource);
  }
}
