/*
 * Supplies ILocal by taking a DownloadDatabase from its provider and passing it to the module's
 * bindsILocal, so this binding always depends on the database binding. Unlike its siblings it has
 * no qualifier, because it injects no Context. Nothing is cached, so each get() resolves the
 * database and calls the module again.
 */
package com.renretia.xhbadx.projects.modules.idownload.di;

import com.renretia.xhbadx.projects.modules.idownload.ilocal.DownloadDatabase;
import com.renretia.xhbadx.projects.modules.idownload.ilocal.ILocal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadHiltModule_BindsILocalFactory implements Factory<ILocal> {
  public final Provider<DownloadDatabase> downloadDatabaseProvider;

  public DownloadHiltModule_BindsILocalFactory(Provider<DownloadDatabase> downloadDatabaseProvider) {
    this.downloadDatabaseProvider = downloadDatabaseProvider;
  }

  @Override
  public ILocal get() {
    return bindsILocal(downloadDatabaseProvider.get());
  }

  public static DownloadHiltModule_BindsILocalFactory create(
      Provider<DownloadDatabase> downloadDatabaseProvider) {
    return new DownloadHiltModule_BindsILocalFactory(downloadDatabaseProvider);
  }

  public static ILocal bindsILocal(DownloadDatabase downloadDatabase) {
    // A null result from the module fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DownloadHiltModule.INSTANCE.bindsILocal(downloadDatabase));
  }
}
