/*
 * Empty class; its @Inject constructor lets Dagger create it without any bindings.
 */
package com.valrato.modules.data.source;

import javax.inject.Inject;

public final class PaymentLocalDataSource {
  @Inject
  public PaymentLocalDataSource() {
  }
}
