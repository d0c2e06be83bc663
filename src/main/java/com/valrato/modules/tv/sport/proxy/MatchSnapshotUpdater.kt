/*
 * Parses a Match from one document snapshot and writes it into a shared reference that the caller
 * reads after invoking.
 */
package com.valrato.modules.tv.sport.proxy

import com.google.firebase.firestore.DocumentSnapshot
import com.valrato.modules.tv.sport.model.Match
import kotlin.jvm.internal.Ref

class MatchSnapshotUpdater(
    private val matchRef: Ref.ObjectRef<Match>,
    private val proxy: FireStoreProxy,
    private val snapshot: DocumentSnapshot
) {
    operator fun invoke() {
        matchRef.element = proxy.parseMatch(snapshot)
    }
}
