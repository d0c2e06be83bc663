package common;

import android.view.View;

/**
 * Told when the user presses the extend-function button beside the live TV package list.
 */
public interface ExtendFunctionListener {
    void onExtendFunctionClick(View view);
}
