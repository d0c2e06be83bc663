/*
 * Parses live scores from one document snapshot and stores the keyed pair in a shared reference,
 * replacing its previous value on each call.
 */
package com.valrato.modules.tv.sport.proxy

import com.google.firebase.firestore.DocumentSnapshot
import com.valrato.modules.tv.sport.model.LiveScore
import kotlin.jvm.internal.Ref

class LiveScoreSnapshotUpdater(
    private val liveScoreRef: Ref.ObjectRef<Pair<String, List<LiveScore>>>,
    private val proxy: FireStoreProxy,
    private val snapshot: DocumentSnapshot
) {
    operator fun invoke() {
        liveScoreRef.element = proxy.parseLiveScores(snapshot)
    }
}
