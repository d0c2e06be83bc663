/*
 * Builds EventTriggerUseCase objects for Dagger from seven providers. They cover survey detail and
 * submission, event-trigger data, history saving, finishing, skip updates and deleting all
 * triggers. The constructor or create stores the providers, and nothing else is kept. Each get
 * call draws one instance from every provider, in the order the fields are declared, and passes
 * them to newInstance, which calls the EventTriggerUseCase constructor. Because nothing is cached
 * here, two get calls share a dependency only if its provider returns the same object.
 */
package com.valrato.modules.domain.usecase;

import com.valrato.modules.domain.usecase.event_trigger.DeleteAllEventTrigger;
import com.valrato.modules.domain.usecase.event_trigger.GetEventTriggerDataUseCase;
import com.valrato.modules.domain.usecase.event_trigger.GetSurveyDetailUseCase;
import com.valrato.modules.domain.usecase.event_trigger.SaveEventToFinishUseCase;
import com.valrato.modules.domain.usecase.event_trigger.SaveEventTriggerHistoryUseCase;
import com.valrato.modules.domain.usecase.event_trigger.SubmitSurveyUseCase;
import com.valrato.modules.domain.usecase.event_trigger.UpdateEventTriggerSkipUseCase;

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
public final class EventTriggerUseCase_Factory implements Factory<EventTriggerUseCase> {
  // All seven provider fields are final and written only by the constructor, so a factory's wiring
  // cannot change after it is built.
  private final Provider<GetSurveyDetailUseCase> getSurveyDetailUseCaseProvider;

  private final Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider;

  private final Provider<GetEventTriggerDataUseCase> getEventTriggerDataUseCaseProvider;

  private final Provider<SaveEventTriggerHistoryUseCase> saveEventTriggerHistoryUseCaseProvider;

  private final Provider<SaveEventToFinishUseCase> saveEventToFinishUseCaseProvider;

  private final Provider<UpdateEventTriggerSkipUseCase> updateEventTriggerSkipUseCaseProvider;

  private final Provider<DeleteAllEventTrigger> deleteAllEventTriggerProvider;

  public EventTriggerUseCase_Factory(
      Provider<GetSurveyDetailUseCase> getSurveyDetailUseCaseProvider,
      Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider,
      Provider<GetEventTriggerDataUseCase> getEventTriggerDataUseCaseProvider,
      Provider<SaveEventTriggerHistoryUseCase> saveEventTriggerHistoryUseCaseProvider,
      Provider<SaveEventToFinishUseCase> saveEventToFinishUseCaseProvider,
      Provider<UpdateEventTriggerSkipUseCase> updateEventTriggerSkipUseCaseProvider,
      Provider<DeleteAllEventTrigger> deleteAllEventTriggerProvider) {
    this.getSurveyDetailUseCaseProvider = getSurveyDetailUseCaseProvider;
    this.submitSurveyUseCaseProvider = submitSurveyUseCaseProvider;
    this.getEventTriggerDataUseCaseProvider = getEventTriggerDataUseCaseProvider;
    this.saveEventTriggerHistoryUseCaseProvider = saveEventTriggerHistoryUseCaseProvider;
    this.saveEventToFinishUseCaseProvider = saveEventToFinishUseCaseProvider;
    this.updateEventTriggerSkipUseCaseProvider = updateEventTriggerSkipUseCaseProvider;
    this.deleteAllEventTriggerProvider = deleteAllEventTriggerProvider;
  }

  @Override
  public EventTriggerUseCase get() {
    // A provider that throws ends the call before later providers are asked and before any
    // EventTriggerUseCase exists.
    return newInstance(getSurveyDetailUseCaseProvider.get(), submitSurveyUseCaseProvider.get(), getEventTriggerDataUseCaseProvider.get(), saveEventTriggerHistoryUseCaseProvider.get(), saveEventToFinishUseCaseProvider.get(), updateEventTriggerSkipUseCaseProvider.get(), deleteAllEventTriggerProvider.get());
  }

  // Gives the same result as calling the constructor and performs no validation. Null providers
  // are accepted here and fail only once get dereferences them.
  public static EventTriggerUseCase_Factory create(
      Provider<GetSurveyDetailUseCase> getSurveyDetailUseCaseProvider,
      Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider,
      Provider<GetEventTriggerDataUseCase> getEventTriggerDataUseCaseProvider,
      Provider<SaveEventTriggerHistoryUseCase> saveEventTriggerHistoryUseCaseProvider,
      Provider<SaveEventToFinishUseCase> saveEventToFinishUseCaseProvider,
      Provider<UpdateEventTriggerSkipUseCase> updateEventTriggerSkipUseCaseProvider,
      Provider<DeleteAllEventTrigger> deleteAllEventTriggerProvider) {
    return new EventTriggerUseCase_Factory(getSurveyDetailUseCaseProvider, submitSurveyUseCaseProvider, getEventTriggerDataUseCaseProvider, saveEventTriggerHistoryUseCaseProvider, saveEventToFinishUseCaseProvider, updateEventTriggerSkipUseCaseProvider, deleteAllEventTriggerProvider);
  }

  // Accepts resolved instances instead of providers, so code that already has the seven use cases
  // can build an EventTriggerUseCase without this factory's get.
  public static EventTriggerUseCase newInstance(GetSurveyDetailUseCase getSurveyDetailUseCase,
      SubmitSurveyUseCase submitSurveyUseCase, GetEventTriggerDataUseCase getEventTriggerDataUseCase,
      SaveEventTriggerHistoryUseCase saveEventTriggerHistoryUseCase,
      SaveEventToFinishUseCase saveEventToFinishUseCase,
      UpdateEventTriggerSkipUseCase updateEventTriggerSkipUseCase,
      DeleteAllEventTrigger deleteAllEventTrigger) {
    // Arguments are forwarded untouched, each in the position it arrived.
    return new EventTriggerUseCase(getSurveyDetailUseCase, submitSurveyUseCase, getEventTriggerDataUseCase, saveEventTriggerHistoryUseCase, saveEventToFinishUseCase, updateEventTriggerSkipUseCase, deleteAllEventTrigger);
  }
}
