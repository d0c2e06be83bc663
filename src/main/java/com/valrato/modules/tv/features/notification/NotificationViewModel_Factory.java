/*
 * Builds NotificationViewModel from three notification use cases and the app's SharedPreferences.
 * get reads one value from each provider and passes them to newInstance, which calls the view
 * model's constructor in the same order. The scope metadata is empty, so the binding is unscoped
 * and each get returns a new view model.
 */
package com.valrato.modules.tv.features.notification;

import com.valrato.modules.domain.usecase.util.GetNotificationUseCase;
import com.valrato.modules.domain.usecase.util.MarkReadAllMailBoxUseCase;
import com.valrato.modules.domain.usecase.util.MarkStateNotificationUseCase;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
    /**
     * The field names are used as they stand; getMarkStateNotificationUseCaseProvider holds the
     * MarkStateNotificationUseCase provider, declared before getNotificationUseCaseProvider
     * although the constructor takes it second.
     */
    public final Provider<MarkStateNotificationUseCase> getMarkStateNotificationUseCaseProvider;
    public final Provider<GetNotificationUseCase> getNotificationUseCaseProvider;
    public final Provider<MarkReadAllMailBoxUseCase> markReadAllMailBoxUseCaseProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Order is GetNotificationUseCase, MarkStateNotificationUseCase, MarkReadAllMailBoxUseCase,
     * SharedPreferences; the four types differ, so a wrong order fails to compile rather than
     * mixing values.
     */
    public NotificationViewModel_Factory(Provider<GetNotificationUseCase> getNotificationUseCaseProvider,
            Provider<MarkStateNotificationUseCase> getMarkStateNotificationUseCaseProvider,
            Provider<MarkReadAllMailBoxUseCase> markReadAllMailBoxUseCaseProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.getNotificationUseCaseProvider = getNotificationUseCaseProvider;
        this.getMarkStateNotificationUseCaseProvider = getMarkStateNotificationUseCaseProvider;
        this.markReadAllMailBoxUseCaseProvider = markReadAllMailBoxUseCaseProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public NotificationViewModel get() {
        // Each provider is queried once per call, in constructor order, so any scoping comes from
        // the providers themselves.
        return newInstance(this.getNotificationUseCaseProvider.get(), this.getMarkStateNotificationUseCaseProvider.get(),
                this.markReadAllMailBoxUseCaseProvider.get(), this.sharedPreferencesProvider.get());
    }

    /**
     * Same as the constructor, with arguments in the same order.
     */
    public static NotificationViewModel_Factory create(Provider<GetNotificationUseCase> getNotificationUseCaseProvider,
            Provider<MarkStateNotificationUseCase> getMarkStateNotificationUseCaseProvider,
            Provider<MarkReadAllMailBoxUseCase> markReadAllMailBoxUseCaseProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new NotificationViewModel_Factory(getNotificationUseCaseProvider, getMarkStateNotificationUseCaseProvider,
                markReadAllMailBoxUseCaseProvider, sharedPreferencesProvider);
    }

    /**
     * Builds the view model directly from ready values, with no providers involved.
     */
    public static NotificationViewModel newInstance(GetNotificationUseCase getNotificationUseCase,
            MarkStateNotificationUseCase getMarkStateNotificationUseCase,
            MarkReadAllMailBoxUseCase markReadAllMailBoxUseCase, SharedPreferences sharedPreferences) {
        return new NotificationViewModel(getNotificationUseCase, getMarkStateNotificationUseCase,
                markReadAllMailBoxUseCase, sharedPreferences);
    }
}
