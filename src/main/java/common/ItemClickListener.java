package common;

import android.view.View;

/**
 * Told which row of a list the user clicked: its view and its adapter position.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
