package common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import net.renretia.ottbox.R;

/**
 * The older app's message dialogs.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * Shows the message (under the title, when given) with one button, which tells the callback
     * onConfirm; a null callback only closes the dialog.
     */
    public static void showDialog(Context context, String title, String message, String button,
                                  final DialogCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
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
     * Shows the message with one button (the given text), which tells the callback onNegative;
     * a null callback only closes the dialog.
     */
    public static void show(Context context, String title, String message, String button, final DialogCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onNegative();
                        }
                    }
                })
                .show();
    }

    /**
     * Shows the message with two buttons: the first (OK when null) tells the callback onPositive,
     * the second (Back when null) onNegative.
     */
    public static android.app.Dialog showConfirm(Context context, String title, String message, String positive,
                                                 String negative, final DialogCallback callback) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive != null ? positive : context.getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onPositive();
                    }
                })
                .setNegativeButton(negative != null ? negative : context.getString(R.string.text_goback), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onNegative();
                    }
                })
                .show();
    }

    /**
     * Shows the two-button dialog of showDialog (onConfirm, onCancel) and hands it back, so the
     * screen can show it again with another message.
     */
    public static android.app.Dialog createDialog(Context context, String title, String message, String positive,
                                                  String negative, final DialogCallback callback) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirm();
                    }
                })
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel();
                    }
                })
                .show();
    }
}
