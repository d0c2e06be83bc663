package common;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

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

    public boolean onDpadLeft() {
        return false;
    }

    public boolean onDpadRight() {
        return false;
    }

    public boolean onDpadDown() {
        return false;
    }
}
