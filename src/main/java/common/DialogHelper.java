package common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import net.renretia.ottbox.R;

/**
 * The older app's message dialogs.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * Shows the message (under the title, when given) with one button (OK when null), which tells
     * the callback onConfirm; a null callback only closes the dialog.
     */
    public static AlertDialog showDialog(Context context, String title, String message, String button,
                                  final DialogCallback callback) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button != null ? button : context.getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                })
                .show();
    }

    /**
     * Shows the message with two buttons: the first (OK when null) tells the callback onConfirm,
     * the second (Back when null) onCancel; a null callback only closes the dialog.
     */
    public static void showDialog(Context context, String title, String message, String positive,
                                  String negative, final DialogCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive != null ? positive : context.getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                })
                .setNegativeButton(negative != null ? negative : context.getString(R.string.text_goback), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                })
                .show();
    }

    /**
     * The one-button dialog that closes itself after the given seconds as if its button had been
     * pressed: the callback hears onConfirm once, from the button or the timeout.
     */
    public static void showDialog(Context context, String title, String message, String button, int seconds,
                                  final DialogCallback callback) {
        final boolean[] done = new boolean[1];
        final DialogCallback once = new DialogCallback() {
            @Override
            public void onConfirm() {
                if (!done[0]) {
                    done[0] = true;
                    if (callback != null) {
                        callback.onConfirm();
                    }
                }
            }
        };
        final AlertDialog dialog = showDialog(context, title, message, button, once);
        dialog.setCancelable(false);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!done[0]) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    once.onConfirm();
                }
            }
        }, seconds * 1000L);
    }
}
