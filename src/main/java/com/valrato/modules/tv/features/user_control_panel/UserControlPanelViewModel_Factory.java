/*
 * Builds UserControlPanelViewModel instances from nine providers. get() reads every provider once,
 * in the order the fields are declared, and passes the values by position to newInstance, which
 * calls the view model constructor. Since SavedStateHandle also comes from a provider, each view
 * model built receives whatever handle that provider returns at the moment. The static create()
 * mirrors the constructor for callers that prefer a factory method.
 */
package com.valrato.modules.tv.features.user_control_panel;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.domain.usecase.user.profile.GetDetailUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileUseCase;
import com.valrato.modules.domain.usecase.user.profile.LoginUserProfileUseCase;
import com.valrato.modules.domain.usecase.util.GetMailboxDetailUseCase;
import com.valrato.modules.domain.usecase.util.GetTopMailboxUseCase;
import com.valrato.modules.domain.usecase.util.MarkReadAllMailBoxUseCase;
import com.valrato.modules.domain.usecase.util.MarkStateNotificationUseCase;
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserControlPanelViewModel_Factory implements Factory<UserControlPanelViewModel> {
  /**
   * Supplies the saved state handle, passed first to the view model constructor.
   */
  public final Provider<SavedStateHandle> savedStateProvider;

  /**
   * The three profile providers feed the second to fourth constructor arguments, in this order.
   */
  public final Provider<GetUserProfileUseCase> userProfileUseCaseProvider;

  public final Provider<GetDetailUserProfileUseCase> detailUserProfileUseCaseProvider;

  public final Provider<LoginUserProfileUseCase> loginUserProfileUseCaseProvider;

  /**
   * The four mailbox and notification providers feed the fifth to eighth constructor arguments, in
   * this order.
   */
  public final Provider<GetTopMailboxUseCase> topMailboxUseCaseProvider;

  public final Provider<MarkReadAllMailBoxUseCase> markReadAllMailBoxUseCaseProvider;

  public final Provider<MarkStateNotificationUseCase> markStateNotificationUseCaseProvider;

  public final Provider<GetMailboxDetailUseCase> mailboxDetailUseCaseProvider;

  /**
   * Last dependency; it is also injected into UserControlPanelFragment by its members injector,
   * each side asking its own provider.
   */
  public final Provider<MqttFacade> mqttFacadeProvider;

  /**
   * Parameter names differ from the field names, for example getUserProfileUseCasesProvider is
   * stored as userProfileUseCaseProvider; every parameter has a distinct type, so swapping two in
   * a call fails to compile rather than misrouting a dependency.
   */
  public UserControlPanelViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<GetUserProfileUseCase> getUserProfileUseCasesProvider,
      Provider<GetDetailUserProfileUseCase> getDetailUserProfileUseCaseProvider,
      Provider<LoginUserProfileUseCase> loginUserProfileUseCaseProvider,
      Provider<GetTopMailboxUseCase> getTopMailboxUseCaseProvider,
      Provider<MarkReadAllMailBoxUseCase> markReadAllMailBoxUseCaseProvider,
      Provider<MarkStateNotificationUseCase> getMarkStateNotificationUseCaseProvider,
      Provider<GetMailboxDetailUseCase> getMailboxDetailUseCaseProvider,
      Provider<MqttFacade> mqttFacadeProvider) {
    this.savedStateProvider = savedStateProvider;
    this.userProfileUseCaseProvider = getUserProfileUseCasesProvider;
    this.detailUserProfileUseCaseProvider = getDetailUserProfileUseCaseProvider;
    this.loginUserProfileUseCaseProvider = loginUserProfileUseCaseProvider;
    this.topMailboxUseCaseProvider = getTopMailboxUseCaseProvider;
    this.markReadAllMailBoxUseCaseProvider = markReadAllMailBoxUseCaseProvider;
    this.markStateNotificationUseCaseProvider = getMarkStateNotificationUseCaseProvider;
    this.mailboxDetailUseCaseProvider = getMailboxDetailUseCaseProvider;
    this.mqttFacadeProvider = mqttFacadeProvider;
  }

  @Override
  public UserControlPanelViewModel get() {
    // Nine get() calls, one per dependency; repeated calls to this method may yield different
    // dependency instances depending on how each provider is scoped.
    return newInstance(savedStateProvider.get(), userProfileUseCaseProvider.get(), detailUserProfileUseCaseProvider.get(), loginUserProfileUseCaseProvider.get(), topMailboxUseCaseProvider.get(), markReadAllMailBoxUseCaseProvider.get(), markStateNotificationUseCaseProvider.get(), mailboxDetailUseCaseProvider.get(), mqttFacadeProvider.get());
  }

  /**
   * Same argument list as the constructor; returns a new factory each time, unlike the shared
   * KeyModule factories.
   */
  public static UserControlPanelViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider,
      Provider<GetUserProfileUseCase> getUserProfileUseCasesProvider,
      Provider<GetDetailUserProfileUseCase> getDetailUserProfileUseCaseProvider,
      Provider<LoginUserProfileUseCase> loginUserProfileUseCaseProvider,
      Provider<GetTopMailboxUseCase> getTopMailboxUseCaseProvider,
      Provider<MarkReadAllMailBoxUseCase> markReadAllMailBoxUseCaseProvider,
      Provider<MarkStateNotificationUseCase> getMarkStateNotificationUseCaseProvider,
      Provider<GetMailboxDetailUseCase> getMailboxDetailUseCaseProvider,
      Provider<MqttFacade> mqttFacadeProvider) {
    return new UserControlPanelViewModel_Factory(savedStateProvider, getUserProfileUseCasesProvider, getDetailUserProfileUseCaseProvider, loginUserProfileUseCaseProvider, getTopMailboxUseCaseProvider, markReadAllMailBoxUseCaseProvider, getMarkStateNotificationUseCaseProvider, getMailboxDetailUseCaseProvider, mqttFacadeProvider);
  }

  /**
   * Argument order must follow the UserControlPanelViewModel constructor: saved state, the three
   * profile use cases, the four mailbox and notification use cases, then MqttFacade.
   */
  public static UserControlPanelViewModel newInstance(SavedStateHandle savedState,
      GetUserProfileUseCase getUserProfileUseCases,
      GetDetailUserProfileUseCase getDetailUserProfileUseCase,
      LoginUserProfileUseCase loginUserProfileUseCase,
      GetTopMailboxUseCase getTopMailboxUseCase,
      MarkReadAllMailBoxUseCase markReadAllMailBoxUseCase,
      MarkStateNotificationUseCase getMarkStateNotificationUseCase,
      GetMailboxDetailUseCase getMailboxDetailUseCase, MqttFacade mqttFacade) {
    // Passes every argument straight through without checks, so a null from a provider reaches the
    // constructor unchanged.
    return new UserControlPanelViewModel(savedState, getUserProfileUseCases, getDetailUserProfileUseCase, loginUserProfileUseCase, getTopMailboxUseCase, markReadAllMailBoxUseCase, getMarkStateNotificationUseCase, getMailboxDetailUseCase, mqttFacade);
  }
}
