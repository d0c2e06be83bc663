/*
 * Hilt entry point installed in FragmentComponent. Its single method is how the generated fragment
 * component injects a SuperviseChildrenFragment.
 */
package com.valrato.modules.tv.features.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SuperviseChildrenFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SuperviseChildrenFragment_GeneratedInjector {
  void injectSuperviseChildrenFragment(SuperviseChildrenFragment superviseChildrenFragment);
}
