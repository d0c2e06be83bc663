/*
 * Parses match progressions from one document snapshot and stores the keyed pair in a shared
 * reference, and each call overwrites what an earlier call stored.
 */
package com.valrato.modules.tv.sport.proxy

import com.google.firebase.firestore.DocumentSnapshot
import com.valrato.modules.tv.sport.model.BaseMatchProgression
import kotlin.jvm.internal.Ref

class MatchProgressionSnapshotUpdater(
    private val progressionRef: Ref.ObjectRef<Pair<String, List<BaseMatchProgression>>>,
    private val proxy: FireStoreProxy,
    private val snapshot: DocumentSnapshot
) {
    operator fun invoke() {
        progressionRef.element = proxy.parseMatchProgressions(snapshot)
    }
}
