/*
 * Entry point in FragmentComponent. Hilt_AccountAgreementAndPolicyFragment.inject() casts the
 * fragment's component to this type and calls it, once per fragment, to fill the fragment's
 * injected fields.
 */
package com.valrato.modules.tv.features.account.fptplayinformation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AccountAgreementAndPolicyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountAgreementAndPolicyFragment_GeneratedInjector {
  void injectAccountAgreementAndPolicyFragment(
      AccountAgreementAndPolicyFragment accountAgreementAndPolicyFragment);
}
