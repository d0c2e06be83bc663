/*
 * Builds GamePlayOrShareUseCase objects for Dagger from nine providers: login, logout and answer
 * submission, plus six lookups for customer info, general information, rank, rules, top rank and
 * tutorial. The constructor, or the static create method that only forwards to it, stores the
 * providers in final fields. Each get call asks all nine providers for one instance, in field
 * order, and passes the results to newInstance, which forwards them unchanged to the
 * GamePlayOrShareUseCase constructor. The factory caches nothing, so whether repeated get calls
 * share any dependency is left entirely to the providers supplied.
 */
package com.valrato.modules.domain.usecase;

import com.valrato.modules.domain.usecase.gameplayorshare.GamePlayOrShareLoginUserCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GamePlayOrShareLogoutUserCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GamePlayOrShareSubmitAnswerUserCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareCustomerInfoUserCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareInformationUserCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareRankUserCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareRulesUserCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareTopRankUserCase;
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareTutorialUserCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GamePlayOrShareUseCase_Factory implements Factory<GamePlayOrShareUseCase> {
  // The login, logout and submit-answer providers come first and the six Get providers follow;
  // every method keeps this same order.
  private final Provider<GamePlayOrShareLoginUserCase> gamePlayOrShareLoginUseCaseProvider;

  private final Provider<GamePlayOrShareLogoutUserCase> gamePlayOrShareLogoutUserCaseProvider;

  private final Provider<GamePlayOrShareSubmitAnswerUserCase> gamePlayOrShareSubmitAnswerUserCaseProvider;

  private final Provider<GetGamePlayOrShareCustomerInfoUserCase> getGamePlayOrShareCustomerInfoUserCaseProvider;

  private final Provider<GetGamePlayOrShareInformationUserCase> getGamePlayOrShareInformationUserCaseProvider;

  private final Provider<GetGamePlayOrShareRankUserCase> getGamePlayOrShareRankUserCaseProvider;

  private final Provider<GetGamePlayOrShareRulesUserCase> getGamePlayOrShareRulesUserCaseProvider;

  private final Provider<GetGamePlayOrShareTopRankUserCase> getGamePlayOrShareTopRankUserCaseProvider;

  // The providers are held unresolved, so nothing is built until get is called, and each get
  // repeats all nine lookups.
  private final Provider<GetGamePlayOrShareTutorialUserCase> getGamePlayOrShareTutorialUserCaseProvider;

  public GamePlayOrShareUseCase_Factory(
      Provider<GamePlayOrShareLoginUserCase> gamePlayOrShareLoginUseCaseProvider,
      Provider<GamePlayOrShareLogoutUserCase> gamePlayOrShareLogoutUserCaseProvider,
      Provider<GamePlayOrShareSubmitAnswerUserCase> gamePlayOrShareSubmitAnswerUserCaseProvider,
      Provider<GetGamePlayOrShareCustomerInfoUserCase> getGamePlayOrShareCustomerInfoUserCaseProvider,
      Provider<GetGamePlayOrShareInformationUserCase> getGamePlayOrShareInformationUserCaseProvider,
      Provider<GetGamePlayOrShareRankUserCase> getGamePlayOrShareRankUserCaseProvider,
      Provider<GetGamePlayOrShareRulesUserCase> getGamePlayOrShareRulesUserCaseProvider,
      Provider<GetGamePlayOrShareTopRankUserCase> getGamePlayOrShareTopRankUserCaseProvider,
      Provider<GetGamePlayOrShareTutorialUserCase> getGamePlayOrShareTutorialUserCaseProvider) {
    // Each parameter is copied to the field of the same name. No null checks are made, so a
    // missing provider shows up only as a NullPointerException inside get.
    this.gamePlayOrShareLoginUseCaseProvider = gamePlayOrShareLoginUseCaseProvider;
    this.gamePlayOrShareLogoutUserCaseProvider = gamePlayOrShareLogoutUserCaseProvider;
    this.gamePlayOrShareSubmitAnswerUserCaseProvider = gamePlayOrShareSubmitAnswerUserCaseProvider;
    this.getGamePlayOrShareCustomerInfoUserCaseProvider = getGamePlayOrShareCustomerInfoUserCaseProvider;
    this.getGamePlayOrShareInformationUserCaseProvider = getGamePlayOrShareInformationUserCaseProvider;
    this.getGamePlayOrShareRankUserCaseProvider = getGamePlayOrShareRankUserCaseProvider;
    this.getGamePlayOrShareRulesUserCaseProvider = getGamePlayOrShareRulesUserCaseProvider;
    this.getGamePlayOrShareTopRankUserCaseProvider = getGamePlayOrShareTopRankUserCaseProvider;
    this.getGamePlayOrShareTutorialUserCaseProvider = getGamePlayOrShareTutorialUserCaseProvider;
  }

  @Override
  public GamePlayOrShareUseCase get() {
    // Providers are called left to right; if one throws, the later ones are not asked and no
    // GamePlayOrShareUseCase is returned. The nine arguments follow the order newInstance
    // declares, so the login use case lands first and the tutorial one last.
    return newInstance(gamePlayOrShareLoginUseCaseProvider.get(), gamePlayOrShareLogoutUserCaseProvider.get(), gamePlayOrShareSubmitAnswerUserCaseProvider.get(), getGamePlayOrShareCustomerInfoUserCaseProvider.get(), getGamePlayOrShareInformationUserCaseProvider.get(), getGamePlayOrShareRankUserCaseProvider.get(), getGamePlayOrShareRulesUserCaseProvider.get(), getGamePlayOrShareTopRankUserCaseProvider.get(), getGamePlayOrShareTutorialUserCaseProvider.get());
  }

  // Equivalent to the constructor with the same nine providers in the same order; it adds no
  // checks of its own.
  public static GamePlayOrShareUseCase_Factory create(
      Provider<GamePlayOrShareLoginUserCase> gamePlayOrShareLoginUseCaseProvider,
      Provider<GamePlayOrShareLogoutUserCase> gamePlayOrShareLogoutUserCaseProvider,
      Provider<GamePlayOrShareSubmitAnswerUserCase> gamePlayOrShareSubmitAnswerUserCaseProvider,
      Provider<GetGamePlayOrShareCustomerInfoUserCase> getGamePlayOrShareCustomerInfoUserCaseProvider,
      Provider<GetGamePlayOrShareInformationUserCase> getGamePlayOrShareInformationUserCaseProvider,
      Provider<GetGamePlayOrShareRankUserCase> getGamePlayOrShareRankUserCaseProvider,
      Provider<GetGamePlayOrShareRulesUserCase> getGamePlayOrShareRulesUserCaseProvider,
      Provider<GetGamePlayOrShareTopRankUserCase> getGamePlayOrShareTopRankUserCaseProvider,
      Provider<GetGamePlayOrShareTutorialUserCase> getGamePlayOrShareTutorialUserCaseProvider) {
    return new GamePlayOrShareUseCase_Factory(gamePlayOrShareLoginUseCaseProvider, gamePlayOrShareLogoutUserCaseProvider, gamePlayOrShareSubmitAnswerUserCaseProvider, getGamePlayOrShareCustomerInfoUserCaseProvider, getGamePlayOrShareInformationUserCaseProvider, getGamePlayOrShareRankUserCaseProvider, getGamePlayOrShareRulesUserCaseProvider, getGamePlayOrShareTopRankUserCaseProvider, getGamePlayOrShareTutorialUserCaseProvider);
  }

  // Works without providers, so callers that already hold all nine use cases can build the object
  // directly. Get uses this same path, so any change to construction belongs here.
  public static GamePlayOrShareUseCase newInstance(
      GamePlayOrShareLoginUserCase gamePlayOrShareLoginUserCase,
      GamePlayOrShareLogoutUserCase gamePlayOrShareLogoutUserCase,
      GamePlayOrShareSubmitAnswerUserCase gamePlayOrShareSubmitAnswerUserCase,
      GetGamePlayOrShareCustomerInfoUserCase getGamePlayOrShareCustomerInfoUserCase,
      GetGamePlayOrShareInformationUserCase getGamePlayOrShareInformationUserCase,
      GetGamePlayOrShareRankUserCase getGamePlayOrShareRankUserCase,
      GetGamePlayOrShareRulesUserCase getGamePlayOrShareRulesUserCase,
      GetGamePlayOrShareTopRankUserCase getGamePlayOrShareTopRankUserCase,
      GetGamePlayOrShareTutorialUserCase getGamePlayOrShareTutorialUserCase) {
    // Each argument goes to the constructor in the position it arrived, so the parameter order
    // here must match the GamePlayOrShareUseCase constructor exactly.
    return new GamePlayOrShareUseCase(gamePlayOrShareLoginUserCase, gamePlayOrShareLogoutUserCase, gamePlayOrShareSubmitAnswerUserCase, getGamePlayOrShareCustomerInfoUserCase, getGamePlayOrShareInformationUserCase, getGamePlayOrShareRankUserCase, getGamePlayOrShareRulesUserCase, getGamePlayOrShareTopRankUserCase, getGamePlayOrShareTutorialUserCase);
  }
}
