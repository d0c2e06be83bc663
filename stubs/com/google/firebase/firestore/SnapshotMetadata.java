// Stand-in for Cloud Firestore's SnapshotMetadata (see FirebaseFirestore): the local store has no
// server copy, so a snapshot never comes from a cache.
package com.google.firebase.firestore;

public class SnapshotMetadata {
    public boolean isFromCache() {
        return false;
    }
}
