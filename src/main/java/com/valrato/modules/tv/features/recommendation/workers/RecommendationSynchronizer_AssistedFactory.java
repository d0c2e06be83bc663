package com.valrato.modules.tv.features.recommendation.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Lets Hilt build a RecommendationSynchronizer from the Context and WorkerParameters given when
 * work runs.
 */
@AssistedFactory
public interface RecommendationSynchronizer_AssistedFactory extends WorkerAssistedFactory<RecommendationSynchronizer> {}
