/*
 * Builds DownloadRepository by taking a DownloadDatabase from its provider and passing it to the
 * constructor. newInstance always creates a new repository, so the Singleton scope metadata only
 * takes effect if the component caches the result. create() only wraps the provider, and nothing
 * is resolved until get() is called.
 */
package com.renretia.xhbadx.projects.modules.idownload.ilocal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadRepository_Factory implements Factory<DownloadRepository> {
  public final Provider<DownloadDatabase> downloadDatabaseProvider;

  public DownloadRepository_Factory(Provider<DownloadDatabase> downloadDatabaseProvider) {
    this.downloadDatabaseProvider = downloadDatabaseProvider;
  }

  @Override
  public DownloadRepository get() {
    return newInstance(downloadDatabaseProvider.get());
  }

  public static DownloadRepository_Factory create(
      Provider<DownloadDatabase> downloadDatabaseProvider) {
    return new DownloadRepository_Factory(downloadDatabaseProvider);
  }

  public static DownloadRepository newInstance(DownloadDatabase downloadDatabase) {
    return new DownloadRepository(downloadDatabase);
  }
}
