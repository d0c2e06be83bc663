package com.valrato.modules.tv.features.report_player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component. Its single method fills ReportPlayerDialog's injected fields.
 */
@OriginatingElement(
    topLevelClass = ReportPlayerDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReportPlayerDialog_GeneratedInjector {
  void injectReportPlayerDialog(ReportPlayerDialog reportPlayerDialog);
}
