/*
 * An entry point installed in the fragment component. Hilt_IFragment.inject() casts the component
 * to this type to inject an IFragment's members.
 */
package com.valrato.modules.tv.handler;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IFragment_GeneratedInjector {
  void injectIFragment(IFragment iFragment);
}
