// Stand-in for the legacy GCM client library's GCMRegistrar (com.google.android.gcm: never served by a registry, and
// Google Cloud Messaging is shut down): the device's registration with the push service, the calls the older app's
// splash screen makes. No push service answers here, so no registration id is ever granted.
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {
    private GCMRegistrar() {
    }

    /** Checks that the device can take pushes. */
    public static void checkDevice(Context context) {
    }

    /** Checks that the app declares the push receiver and service. */
    public static void checkManifest(Context context) {
    }

    /** The registration id granted so far: "" while there is none. */
    public static String getRegistrationId(Context context) {
        return "";
    }

    /** Asks the push service for a registration id for the senders. */
    public static void register(Context context, String... senderIds) {
    }

    /** Whether the app's server holds the registration. */
    public static boolean isRegisteredOnServer(Context context) {
        return false;
    }

    /** Lets go of what the registrar holds for the context. */
    public static void onDestroy(Context context) {
    }
}
