/*
 * Builds MailBoxViewModel instances for Dagger from five use-case providers. The providers are
 * stored at construction; get resolves all five and passes them to newInstance, which calls the
 * view-model constructor directly. Nothing is cached here, so each get call yields a new view
 * model.
 */
package com.valrato.modules.tv.features.mailbox;

import com.valrato.modules.domain.usecase.util.GetMailboxCategoryUseCase;
import com.valrato.modules.domain.usecase.util.GetMailboxDetailUseCase;
import com.valrato.modules.domain.usecase.util.GetMailboxListUseCase;
import com.valrato.modules.domain.usecase.util.GetTopMailboxUseCase;
import com.valrato.modules.domain.usecase.util.MarkReadAllMailBoxUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MailBoxViewModel_Factory implements Factory<MailBoxViewModel> {
    /**
     * Providers are kept unresolved, so use cases are fetched only when a view model is actually
     * built.
     */
    public final Provider<GetMailboxCategoryUseCase> getMailboxCategoryUseCase;
    public final Provider<GetMailboxListUseCase> getMailboxListUseCase;
    public final Provider<MarkReadAllMailBoxUseCase> markReadAllMailBoxUseCase;
    public final Provider<GetMailboxDetailUseCase> getMailboxDetailUseCase;
    public final Provider<GetTopMailboxUseCase> getTopMailboxUseCase;

    /**
     * Stores each provider as given; the argument order here must match that of create.
     */
    public MailBoxViewModel_Factory(Provider<GetMailboxCategoryUseCase> getMailboxCategoryUseCaseProvider, Provider<GetMailboxListUseCase> getMailboxListUseCaseProvider, Provider<MarkReadAllMailBoxUseCase> markReadAllMailBoxUseCaseProvider, Provider<GetMailboxDetailUseCase> getMailboxDetailUseCaseProvider, Provider<GetTopMailboxUseCase> getTopMailboxUseCaseProvider) {
        this.getMailboxCategoryUseCase = getMailboxCategoryUseCaseProvider;
        this.getMailboxListUseCase = getMailboxListUseCaseProvider;
        this.markReadAllMailBoxUseCase = markReadAllMailBoxUseCaseProvider;
        this.getMailboxDetailUseCase = getMailboxDetailUseCaseProvider;
        this.getTopMailboxUseCase = getTopMailboxUseCaseProvider;
    }

    /**
     * Resolves every provider on each call, in the constructor's argument order: category, list,
     * mark-read-all, detail, then top mailbox.
     */
    @Override
    public MailBoxViewModel get() {
        return newInstance(this.getMailboxCategoryUseCase.get(), this.getMailboxListUseCase.get(), this.markReadAllMailBoxUseCase.get(), this.getMailboxDetailUseCase.get(), this.getTopMailboxUseCase.get());
    }

    /**
     * Returns a new factory on every call; nothing is shared between factories made from the same
     * providers.
     */
    public static MailBoxViewModel_Factory create(Provider<GetMailboxCategoryUseCase> getMailboxCategoryUseCaseProvider, Provider<GetMailboxListUseCase> getMailboxListUseCaseProvider, Provider<MarkReadAllMailBoxUseCase> markReadAllMailBoxUseCaseProvider, Provider<GetMailboxDetailUseCase> getMailboxDetailUseCaseProvider, Provider<GetTopMailboxUseCase> getTopMailboxUseCaseProvider) {
        return new MailBoxViewModel_Factory(getMailboxCategoryUseCaseProvider, getMailboxListUseCaseProvider, markReadAllMailBoxUseCaseProvider, getMailboxDetailUseCaseProvider, getTopMailboxUseCaseProvider);
    }

    /**
     * Builds the view model from use cases that are already resolved, with no providers involved.
     * The five parameter types all differ, so a swapped argument fails to compile.
     */
    public static MailBoxViewModel newInstance(GetMailboxCategoryUseCase getMailboxCategoryUseCase, GetMailboxListUseCase getMailboxListUseCase, MarkReadAllMailBoxUseCase markReadAllMailBoxUseCase, GetMailboxDetailUseCase getMailboxDetailUseCase, GetTopMailboxUseCase getTopMailboxUseCase) {
        return new MailBoxViewModel(getMailboxCategoryUseCase, getMailboxListUseCase, markReadAllMailBoxUseCase, getMailboxDetailUseCase, getTopMailboxUseCase);
    }
}
