/*
 * Maps a Firestore document: the "data" array becomes Data entries, whose room_id and room_type
 * keys fill roomId and romType.
 */
package com.valrato.modules.tv.features.notification.model

import com.google.firebase.firestore.PropertyName

data class Rooms (

    @get: PropertyName("data")
    @set: PropertyName("data")
    var data: MutableList<Data> = mutableListOf(),

    var init: Boolean = false
) {
    /**
     * Defaults on every parameter give the no-argument constructor Firestore needs when it builds
     * objects from documents.
     */
    data class Data (
        @get: PropertyName("room_id")
        @set: PropertyName("room_id")
        var roomId: String? = "",

        @get: PropertyName("room_type")
        @set: PropertyName("room_type")
        var romType: String? = ""
    )
}
