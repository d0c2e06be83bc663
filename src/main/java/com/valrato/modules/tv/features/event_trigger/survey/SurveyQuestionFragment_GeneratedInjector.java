/*
 * Entry point installed in FragmentComponent. Hilt_SurveyQuestionFragment.inject casts the
 * fragment's component to this type and calls its single method once to inject the fragment's
 * members.
 */
package com.valrato.modules.tv.features.event_trigger.survey;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SurveyQuestionFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SurveyQuestionFragment_GeneratedInjector {
    void injectSurveyQuestionFragment(SurveyQuestionFragment surveyQuestionFragment);
}
