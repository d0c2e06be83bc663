/*
 * Forwards Lifecycle events to a PingHBOStream. Only ON_STOP leads to a call, which goes to
 * onStopFromActivity, and the catch-all pass (onAny true) returns at once. When a
 * MethodCallsLogger is supplied, the call is made only if the logger approves it.
 */
package com.talmeza.modules.core.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PingHBOStream_LifecycleAdapter implements GeneratedAdapter {

    final PingHBOStream stream;

    PingHBOStream_LifecycleAdapter(PingHBOStream stream) {
        this.stream = stream;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                  MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStopFromActivity", 1)) {
                stream.onStopFromActivity();
            }
            return;
        }
    }
}
