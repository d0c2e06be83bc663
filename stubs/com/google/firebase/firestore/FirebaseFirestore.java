// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore is not served): a local
// document store held in this process. Documents are written with DocumentReference.set (by a test
// or by the code that serves them here); snapshot listeners get the current document at once and
// again after each write. Only the members the app calls.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    final Map<String, Map<String, Object>> documents = new HashMap<>();
    final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    synchronized DocumentSnapshot snapshot(DocumentReference reference) {
        return new DocumentSnapshot(reference, documents.get(reference.getPath()));
    }

    void notifyListeners(DocumentReference reference) {
        List<EventListener<DocumentSnapshot>> current;
        synchronized (this) {
            List<EventListener<DocumentSnapshot>> list = listeners.get(reference.getPath());
            current = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        DocumentSnapshot snapshot = snapshot(reference);
        for (EventListener<DocumentSnapshot> listener : current) {
            listener.onEvent(snapshot, null);
        }
    }
}
