/*
 * Parses a line-up from one document snapshot and writes the keyed result into a shared reference,
 * which the caller reads after invoking.
 */
package com.valrato.modules.tv.sport.proxy

import com.google.firebase.firestore.DocumentSnapshot
import com.valrato.modules.tv.sport.model.BaseLineUp
import kotlin.jvm.internal.Ref

class LineUpSnapshotUpdater(
    private val lineUpRef: Ref.ObjectRef<Pair<String, List<List<BaseLineUp>>>>,
    private val proxy: FireStoreProxy,
    private val snapshot: DocumentSnapshot
) {
    operator fun invoke() {
        lineUpRef.element = proxy.parseLineUp(snapshot)
    }
}
