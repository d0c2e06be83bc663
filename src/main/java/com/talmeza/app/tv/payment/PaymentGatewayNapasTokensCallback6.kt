package com.talmeza.app.tv.payment

import com.talmeza.modules.core.model.NapasToken

// Ignores the loaded Napas tokens.
internal object PaymentGatewayNapasTokensCallback6 : (List<NapasToken>) -> Unit {
  /**
   * As a singleton, one shared no-op instance serves every caller.
   */
  override fun invoke(data: List<NapasToken>) {
  }
}
