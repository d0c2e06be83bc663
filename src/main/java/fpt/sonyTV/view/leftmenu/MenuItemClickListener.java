package fpt.sonyTV.view.leftmenu;

import android.view.View;

import com.example.myapplication.BrowseFragment;

/**
 * A click on a row of the left menu selects it: the row gets the selection border, the one
 * selected before loses it, and the main screen's content shows the row's category.
 */
class MenuItemClickListener implements View.OnClickListener {
    private final LeftMenuView menu;
    private final int index;

    MenuItemClickListener(LeftMenuView menu, int index) {
        this.menu = menu;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        menu.setViewSelect(index);
        if (BrowseFragment.getInstance().isAdded()) {
            BrowseFragment.getInstance().loadData();
        }
    }
}
