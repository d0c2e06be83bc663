/*
 * Pairs a path with a mutable init flag and an optional Firestore ListenerRegistration.
 */
package com.valrato.modules.tv.features.notification.model

import com.google.firebase.firestore.ListenerRegistration

data class Room(
    val path: String = "",
    var init: Boolean = false,
    var listenerRegistration: ListenerRegistration? = null
)
