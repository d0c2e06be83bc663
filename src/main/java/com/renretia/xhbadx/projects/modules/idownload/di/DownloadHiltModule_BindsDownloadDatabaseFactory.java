/*
 * Supplies the DownloadDatabase binding: get() takes the application Context from its provider and
 * hands it to the module's bindsDownloadDatabase through the static helper. Nothing is cached
 * here, so every get() reaches the module again, and reuse under the Singleton scope metadata
 * depends on the component that holds this factory.
 */
package com.renretia.xhbadx.projects.modules.idownload.di;

import android.content.Context;

import com.renretia.xhbadx.projects.modules.idownload.ilocal.DownloadDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DownloadHiltModule_BindsDownloadDatabaseFactory implements Factory<DownloadDatabase> {
  public final Provider<Context> appContextProvider;

  public DownloadHiltModule_BindsDownloadDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DownloadDatabase get() {
    return bindsDownloadDatabase(appContextProvider.get());
  }

  public static DownloadHiltModule_BindsDownloadDatabaseFactory create(
      Provider<Context> appContextProvider) {
    return new DownloadHiltModule_BindsDownloadDatabaseFactory(appContextProvider);
  }

  public static DownloadDatabase bindsDownloadDatabase(Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null database.
    return Preconditions.checkNotNullFromProvides(DownloadHiltModule.INSTANCE.bindsDownloadDatabase(appContext));
  }
}
