/*
 * A singleton function object of type (BuyPackageDirectlyResponse) -> Unit, so a call has no
 * effect.
 */
package com.talmeza.app.tv.payment

import com.talmeza.modules.core.remote.response.BuyPackageDirectlyResponse

// Ignores the direct purchase response.
internal object PaymentPackagePlanBuyCallback5 : (BuyPackageDirectlyResponse) -> Unit {
  override fun invoke(data: BuyPackageDirectlyResponse) {
  }
}
