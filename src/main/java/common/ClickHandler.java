package common;

import android.view.View;

/**
 * Told of a click on a view that its screen hands on to the host (the settings screen's password
 * fields, which open the on-screen keyboard there).
 */
public interface ClickHandler {
    void handleClick(View view);
}
