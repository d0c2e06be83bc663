/*
 * Pairs a Firestore document path with mutable listener state for it: the registration, three
 * flags and a stored snapshot.
 */
package com.valrato.modules.tv.features.payment_v2.models

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration

/**
 * As a data class, equals and hashCode include every var, so they change when a flag changes.
 */
data class RoomPayment(
    val path: String,
    var listenerRegistration: ListenerRegistration? = null,
    var init: Boolean = false,
    var isResuming: Boolean = false,
    var hasProcessed: Boolean = false,
    var initialSnapshot: DocumentSnapshot? = null, // chụp trạng thái ban đầu
)
