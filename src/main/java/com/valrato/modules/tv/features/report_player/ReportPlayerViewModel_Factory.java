/*
 * Supplies ReportPlayerViewModel instances. get asks both providers for a SavedStateHandle and a
 * UtilsUseCase, then hands them to newInstance, which calls the ViewModel's constructor. create
 * and the constructor both just store the two providers.
 */
package com.valrato.modules.tv.features.report_player;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.domain.usecase.UtilsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds ReportPlayerViewModel from a SavedStateHandle and the utils use case; unscoped, so each
 * get() creates a new ViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportPlayerViewModel_Factory implements Factory<ReportPlayerViewModel> {
    public final Provider<SavedStateHandle> savedStateProvider;

    public final Provider<UtilsUseCase> utilsUseCaseProvider;

    public ReportPlayerViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
                                         Provider<UtilsUseCase> utilsUseCaseProvider) {
        this.savedStateProvider = savedStateProvider;
        this.utilsUseCaseProvider = utilsUseCaseProvider;
    }

    @Override
    public ReportPlayerViewModel get() {
        // Each call asks both providers again, so every ViewModel gets whatever instances the
        // providers hand out at that moment.
        return newInstance(savedStateProvider.get(), utilsUseCaseProvider.get());
    }

    public static ReportPlayerViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider,
                                                       Provider<UtilsUseCase> utilsUseCaseProvider) {
        return new ReportPlayerViewModel_Factory(savedStateProvider, utilsUseCaseProvider);
    }

    /**
     * Builds the ViewModel straight from values the caller already holds, with no providers
     * involved.
     */
    public static ReportPlayerViewModel newInstance(SavedStateHandle savedState, UtilsUseCase utilsUseCase) {
        return new ReportPlayerViewModel(savedState, utilsUseCase);
    }
}
