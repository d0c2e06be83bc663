// Stand-in for Cloud Firestore's DocumentReference (see FirebaseFirestore): reads, writes and
// watches one document of the local store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike Cloud Firestore, which completes reads and writes through its client and calls snapshot
 * listeners later on the main thread, this stub answers get and set at once from the in-process
 * map. It calls listeners synchronously on the caller's thread, the first time inside
 * addSnapshotListener before the registration is returned.
 */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.snapshot(this));
    }

    public Task<Void> set(Map<String, Object> data) {
        synchronized (firestore) {
            firestore.documents.put(path, new HashMap<>(data));
        }
        firestore.notifyListeners(this);
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        synchronized (firestore) {
            List<EventListener<DocumentSnapshot>> list = firestore.listeners.get(path);
            if (list == null) {
                list = new ArrayList<>();
                firestore.listeners.put(path, list);
            }
            list.add(listener);
        }
        listener.onEvent(firestore.snapshot(this), null);
        return () -> {
            synchronized (firestore) {
                List<EventListener<DocumentSnapshot>> list = firestore.listeners.get(path);
                if (list != null) list.remove(listener);
            }
        };
    }

    /** Watches the document until the given activity stops. */
    public ListenerRegistration addSnapshotListener(android.app.Activity activity, EventListener<DocumentSnapshot> listener) {
        ListenerRegistration registration = addSnapshotListener(listener);
        activity.getApplication().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(android.app.Activity a, android.os.Bundle b) { }
            @Override public void onActivityStarted(android.app.Activity a) { }
            @Override public void onActivityResumed(android.app.Activity a) { }
            @Override public void onActivityPaused(android.app.Activity a) { }
            @Override public void onActivitySaveInstanceState(android.app.Activity a, android.os.Bundle b) { }
            @Override public void onActivityDestroyed(android.app.Activity a) { }
            @Override public void onActivityStopped(android.app.Activity a) {
                if (a == activity) {
                    registration.remove();
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
        return registration;
    }
}
