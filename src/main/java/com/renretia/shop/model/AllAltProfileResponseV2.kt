package com.renretia.shop.model

/**
 * Stands only as a type: UpdateAltCustomerProfileResponseV2 holds it, and no file reads its fields.
 */
class AllAltProfileResponseV2
