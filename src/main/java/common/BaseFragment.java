package common;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * What the screens of the settings and payment menus are: fragments that the activities swap in
 * their content frame through the support fragment manager. The activity offers each D-pad move
 * to the fragment first; one that returns false leaves the move to the activity.
 */
public abstract class BaseFragment extends Fragment {
    protected void setProgressVisible(ProgressBar progressBar, boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the message in the text view, or hides the view.
     */
    protected void showMessage(TextView textView, String message, boolean visible) {
        textView.setText(message);
        textView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether the fragment still shows its view: an answer that arrives later changes nothing.
     */
    protected boolean isViewAttached() {
        return isAdded() && getView() != null;
    }

    /**
     * Whether the activity that the fragment was made for is still there and showing.
     */
    protected boolean isActivityAlive(WeakReference<Activity> activityRef) {
        Activity activity = activityRef.get();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * The host screen's waiting dialog, while a request runs.
     */
    protected void showLoading() {
        ((BaseActivity) getActivity()).showLoading();
    }

    protected void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }

    /**
     * The host screen's error dialog: OK tells the callback onConfirm, Back onCancel.
     */
    protected void showError(Activity activity, int messageId, DialogCallback callback) {
        ((BaseActivity) activity).showErrorDialog(activity, messageId, callback);
    }

    public boolean onDpadLeft() {
        return false;
    }

    public boolean onDpadRight() {
        return false;
    }

    public boolean onDpadDown() {
        return false;
    }

    public boolean onDpadUp() {
        return false;
    }
}
