package common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * Opens another screen of the app by where it leads.
 */
public final class Navigator {
    public enum Destination {
        HOME(null),
        LAUNCHER(null),
        LOGIN("LoginVerifyActivity"),
        VOD_DETAIL("VODDetailsActivity"),
        VOD_DANET_DETAIL("VODDanetDetailsActivity"),
        VOD_PLAYER("VODPlayerActivity"),
        VOD_PREMIER_LEAGUE("VODPremierLeagueFinalActivity"),
        VOD_DANET("VODDanetActivity"),
        VOD("VODFinalActivity"),
        LIVE_TV("LiveTVActivity"),
        SETTING("SettingActivity"),
        VOD_VMX_PLAYER("VODVMXPlayerActivity");

        /** The older app's screen that the destination opens. */
        final String activity;

        Destination(String activity) {
            this.activity = activity;
        }
    }

    private Navigator() {
    }

    /**
     * HOME is the app's launch screen, brought to the top of the task with the screens above it
     * closed; LAUNCHER is the device's home screen; the other destinations open their screen above
     * the current one. The extras, when given, go with it.
     */
    public static void open(Context context, Destination destination, Bundle extras) {
        Intent intent;
        if (destination == Destination.LAUNCHER) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (destination == Destination.HOME) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                return;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent().setClassName(context, "net.renretia.ottbox.ui.activity." + destination.activity);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Opens a menu's screen with the menu entry it shows.
     */
    public static void open(Context context, Destination destination, Parcelable menu) {
        Bundle extras = new Bundle();
        extras.putParcelable("MAIN_MENU", menu);
        open(context, destination, extras);
    }

    /**
     * Opens the player with the VOD and the episode to start at.
     */
    public static void openPlayer(Context context, Destination destination, VodDetail vod, int episode) {
        Bundle extras = new Bundle();
        extras.putParcelable("VOD_INFOR_ITEM", vod);
        extras.putInt("EPISODE_POSITION", episode);
        open(context, destination, extras);
    }
}
