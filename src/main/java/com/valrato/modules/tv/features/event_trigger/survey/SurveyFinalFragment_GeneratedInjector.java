/*
 * Entry point installed in FragmentComponent. Hilt_SurveyFinalFragment.inject casts the fragment's
 * component to this type and calls its single method once to inject the fragment's members.
 */
package com.valrato.modules.tv.features.event_trigger.survey;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SurveyFinalFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SurveyFinalFragment_GeneratedInjector {
    void injectSurveyFinalFragment(SurveyFinalFragment surveyFinalFragment);
}
