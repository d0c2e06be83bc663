package common;

import android.view.View;
import android.view.ViewGroup;

/**
 * Told which entry of the older main screen's left menu was chosen: its view, its check box, the
 * row holding them and its position.
 */
public interface MenuSelectionListener {
    void onItemSelected(View itemView, View checkedView, ViewGroup parent, int position);
}
