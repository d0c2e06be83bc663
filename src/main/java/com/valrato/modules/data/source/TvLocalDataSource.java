/*
 * Stateless class that Dagger can construct through its empty @Inject constructor.
 */
package com.valrato.modules.data.source;

import javax.inject.Inject;

public final class TvLocalDataSource {
  @Inject
  public TvLocalDataSource() {
  }
}
