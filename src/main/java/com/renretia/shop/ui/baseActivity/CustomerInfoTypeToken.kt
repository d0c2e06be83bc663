package com.renretia.shop.ui.baseActivity

import com.renretia.shop.model.CheckCustomerResponse
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for CheckCustomerResponse.
 */
class CustomerInfoTypeToken : TypeToken<CheckCustomerResponse>()
