/*
 * Assisted-injection factory type that lets Hilt's worker factory build a DownloadWorker from a
 * Context and WorkerParameters.
 */
package com.renretia.xhbadx.projects.modules.idownload;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DownloadWorker_AssistedFactory extends WorkerAssistedFactory<DownloadWorker> {}
