/*
 * Connects a menu tile holder to its layout: the constructor finds the thumbnail and its frame by
 * id and stores them in the holder, and unbind nulls both and the holder reference, throwing if
 * called twice.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

/**
 * Class dùng để kết nối View trong xml và view trong adapter ViewHolder
 */
public class MenuAdapter$MenuViewHolder_ViewBinding implements Unbinder {
    private MenuAdapter.MenuViewHolder target;

    public MenuAdapter$MenuViewHolder_ViewBinding(MenuAdapter.MenuViewHolder target, View source) {
        this.target = target;

        // Throws if the layout lacks either id or has a view of another type there.
        target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
        target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MenuAdapter.MenuViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_thumb = null;
        target.fl_container = null;
    }
}
