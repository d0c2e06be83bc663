/*
 * Parses specifications from one document snapshot and stores the keyed pair in a shared
 * reference, and each call overwrites what an earlier call stored.
 */
package com.valrato.modules.tv.sport.proxy

import com.google.firebase.firestore.DocumentSnapshot
import com.valrato.modules.tv.sport.model.Specifications
import kotlin.jvm.internal.Ref

class SpecificationsSnapshotUpdater(
    private val specificationsRef: Ref.ObjectRef<Pair<String, List<Specifications>>>,
    private val proxy: FireStoreProxy,
    private val snapshot: DocumentSnapshot
) {
    operator fun invoke() {
        specificationsRef.element = proxy.parseSpecifications(snapshot)
    }
}
