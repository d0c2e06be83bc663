package common;

import android.view.View;

/**
 * Told when a row of a list gains or loses focus: its view, the new state and its adapter position.
 */
public interface ItemFocusListener {
    void onItemFocus(View view, boolean hasFocus, int position);
}
