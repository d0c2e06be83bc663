package com.valrato.modules.tv.features.payment_v2.models

/**
 * The payment room's document as NotificationPaymentResult reads it: the paid plan and the notice
 * shown for it. Firestore fills it through the no-argument constructor.
 */
data class NotificationPaymentResultFirestore(
    var plan_type: String? = null,
    var image: String? = null,
    var title: String? = null,
    var body: String? = null
)
