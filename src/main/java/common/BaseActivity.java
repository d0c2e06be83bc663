package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.renretia.ottbox.R;

/**
 * Base of the older app's screens: the loading indicator, the error dialog and whether the screen
 * takes touches while a request or an error is pending.
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Whether the screen was built as the start of a flow; the screens pass false.
     */
    protected final boolean startScreen;
    protected String screenName;
    protected ProgressDialog loadingDialog;

    public BaseActivity() {
        this(false);
    }

    public BaseActivity(boolean startScreen) {
        this.startScreen = startScreen;
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.pleaseWait));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * DialogHelper's two-button dialog (OK and Back) with the message, not closed by Back.
     */
    public void showErrorDialog(Context context, int messageId, final DialogCallback callback) {
        DialogHelper.showDialogWithOptions(context, null, context.getString(messageId), null, null, false, true, callback);
    }

    /**
     * Records the activity's display size in ScreenUtils for the screens that lay out by it.
     */
    protected void initScreen(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        ScreenUtils.screenWidth = metrics.widthPixels;
        ScreenUtils.screenHeight = metrics.heightPixels;
    }

    /**
     * Whether the screen can still show what an answer brings: it is neither finishing nor gone.
     */
    public boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * While disabled the screen's window ignores touches; its dialogs still take them.
     */
    public void setTouchEnabled(boolean enabled) {
        if (enabled) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Shows the text in the screen's message view, or hides the view.
     */
    public void showErrorText(TextView view, String text, boolean show) {
        view.setText(text);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows or hides one of the screen's own progress indicators.
     */
    public void showProgress(ProgressBar progressBar, boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the screen of the home menu's entry at index with the entry: live TV, the account's
     * settings, else the entry's VOD screen.
     */
    public void openMenuItem(int index) {
        MainMenu menu = DataStore.getInstance().getMenuItems().get(index);
        if (menu.getType().equalsIgnoreCase("livetv")) {
            Navigator.open(this, Navigator.Destination.LIVE_TV, menu);
        } else if (menu.getType().equalsIgnoreCase("user_account")) {
            Navigator.open(this, Navigator.Destination.SETTING, menu);
        } else {
            Navigator.open(this, Navigator.Destination.VOD, menu);
        }
    }

    /**
     * Shows the fragment in the container, in place of the one there.
     */
    public void replaceFragment(int containerId, android.app.Fragment fragment) {
        getFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * Shows the message with the two buttons; a click closes the dialog and hands the clicked
     * button to its listener.
     */
    public void showConfirmDialog(String message, final DialogButton positive, final DialogButton negative) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive.label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (positive.listener != null) {
                            positive.listener.onClick(((AlertDialog) dialog).getButton(which));
                        }
                    }
                })
                .setNegativeButton(negative.label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (negative.listener != null) {
                            negative.listener.onClick(((AlertDialog) dialog).getButton(which));
                        }
                    }
                })
                .show();
    }

    /**
     * Shows the settings or payment page in the container, in place of the one there, under the tag.
     */
    public void replaceFragment(int containerViewId, BaseFragment fragment, String fragmentTag) {
        getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment, fragmentTag).commit();
    }

    /**
     * Records the screen's display size, as the first screen does, for a screen opened on its own.
     */
    protected void registerActivity(Activity activity) {
        initScreen(activity);
    }

    /**
     * Records that the screen was shown, under its screenName.
     */
    protected void trackScreen(Activity activity) {
        Analytics.sendEvent(activity, null, "screen", "view", screenName, null);
    }

    /**
     * Shows the support fragment in the container under the tag, in place of the one there.
     */
    public void replaceFragment(int containerId, android.support.v4.app.Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commit();
    }

    /**
     * Shows the support fragment in the container, in place of the one there (opay).
     */
    public void replaceFragment(int containerId, android.support.v4.app.Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * Whether the screen is still there to show an answer that comes late.
     */
    public boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    // Added for the older live player (plive): a stream that did not load (error_no_data) and a request the server
    // turned down (error_connection), in showErrorDialog.
    public void showLoadError() {
        showErrorDialog(this, R.string.error_no_data, new DialogCallback() {
        });
    }

    public void showRequestError() {
        showErrorDialog(this, R.string.error_connection, new DialogCallback() {
        });
    }
}
