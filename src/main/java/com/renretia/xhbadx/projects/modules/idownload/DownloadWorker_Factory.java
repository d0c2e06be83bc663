/*
 * Builds DownloadWorker instances. get combines the runtime Context and WorkerParameters with an
 * IServerDownload taken from the injected provider, and newInstance does the same construction
 * with the dependency passed in directly.
 */
package com.renretia.xhbadx.projects.modules.idownload;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.renretia.xhbadx.projects.modules.idownload.iserver.IServerDownload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DownloadWorker_Factory {
  public final Provider<IServerDownload> serverDownloadProvider;

  public DownloadWorker_Factory(Provider<IServerDownload> serverDownloadProvider) {
    this.serverDownloadProvider = serverDownloadProvider;
  }

  public DownloadWorker get(Context context, WorkerParameters params) {
    // The provider is queried on each call, so whether workers share one IServerDownload depends
    // on how the provider is bound.
    return newInstance(context, params, serverDownloadProvider.get());
  }

  public static DownloadWorker_Factory create(Provider<IServerDownload> serverDownloadProvider) {
    return new DownloadWorker_Factory(serverDownloadProvider);
  }

  public static DownloadWorker newInstance(Context context, WorkerParameters params,
      IServerDownload serverDownload) {
    return new DownloadWorker(context, params, serverDownload);
  }
}
