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

    // Added for the live TV screen (olive).
    /**
     * Shows the message with two buttons: the first tells the callback onPositive, the second
     * onNegative; a null callback only closes the dialog.
     */
    public static void showDialogWithBack(Context context, String title, String message, String positive,
                                          String negative, final DialogCallback callback) {
        showDialogWithOptions(context, title, message, positive, negative, true, true, callback);
    }

    /**
     * Shows the title and the message with the accept button (onPositive) and, when withCancel,
     * the cancel button (onNegative); a cancelable dialog also closes on Back.
     */
    public static void showDialogWithOptions(Context context, String title, String message, String accept, String cancel,
                                             boolean cancelable, boolean withCancel, final DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(accept != null ? accept : context.getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onPositive();
                        }
                    }
                });
        if (withCancel) {
            builder.setNegativeButton(cancel != null ? cancel : context.getString(R.string.text_goback), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) {
                        callback.onNegative();
                    }
                }
            });
        }
        builder.show();
    }

    /**
     * Shows the message with one button that counts the seconds down; the button, or the end of
     * the count, closes the dialog and tells the callback onPositive once.
     */
    public static void showTimedDialog(Context context, String title, String message, String button, int seconds,
                                       final DialogCallback callback) {
        final String label = button != null ? button : context.getString(R.string.text_ok);
        final boolean[] done = {false};
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(label + " (" + seconds + ")", null)
                .create();
        final android.os.CountDownTimer timer = new android.os.CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(label + " (" + (millisUntilFinished / 1000 + 1) + ")");
            }

            @Override
            public void onFinish() {
                close();
            }

            void close() {
                if (!done[0]) {
                    done[0] = true;
                    cancel();
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onPositive();
                    }
                }
            }
        };
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                timer.onFinish();
            }
        });
        timer.start();
    }

    /**
     * The same as showTimedDialog: a message that closes itself when its seconds run out.
     */
    public static void showWaitingDialog(Context context, String title, String message, String button, int seconds,
                                         DialogCallback callback) {
        showTimedDialog(context, title, message, button, seconds, callback);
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

    // login (issue 17): the OTP dialogs' progress dialog
    /**
     * A "please wait" progress dialog, not yet shown.
     */
    public static android.app.Dialog createProgressDialog(Context context) {
        android.app.ProgressDialog dialog = new android.app.ProgressDialog(context);
        dialog.setMessage(context.getString(net.renretia.ottbox.R.string.pleaseWait));
        return dialog;
    }
}
