package common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens another screen of the app by where it leads.
 */
public final class Navigator {
    public enum Destination {
        HOME
    }

    private Navigator() {
    }

    /**
     * HOME is the app's launch screen, brought to the top of the task with the screens above it
     * closed; the extras, when given, go with it.
     */
    public static void open(Context context, Destination destination, Bundle extras) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
