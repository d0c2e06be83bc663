/*
 * Scroll container that logs each key code it receives on key down and key up through Logger, then
 * leaves all handling to NestedScrollView unchanged.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.KeyEvent;

import common.Logger;

public class CustomNestedScrollView extends NestedScrollView {

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logging does not change whether the key is consumed; the superclass result is returned
        // as is.
        Logger.log("CusomNSV " + keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Logger.log("CusomNSV " + keyCode);
        return super.onKeyUp(keyCode, event);
    }
}
