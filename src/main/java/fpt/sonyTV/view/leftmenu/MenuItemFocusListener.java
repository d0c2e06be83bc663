package fpt.sonyTV.view.leftmenu;

import android.view.View;

/**
 * Focus on a row of the left menu: the row takes the focus colour and the menu scrolls to it; the
 * row focused before gets its own colour back.
 */
class MenuItemFocusListener implements View.OnFocusChangeListener {
    private final LeftMenuView menu;
    private final int index;

    MenuItemFocusListener(LeftMenuView menu, int index) {
        this.menu = menu;
        this.index = index;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            menu.setViewFocus(index);
            menu.scrollToItem(index);
        }
    }
}
