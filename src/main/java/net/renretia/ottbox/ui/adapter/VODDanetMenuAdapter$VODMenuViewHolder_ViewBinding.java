/*
 * Binds a VODMenuViewHolder to its row views: the constructor looks up the container, title and
 * bottom line by resource id inside the given source view and stores them in the holder's fields,
 * and unbind clears those fields again.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class VODDanetMenuAdapter$VODMenuViewHolder_ViewBinding implements Unbinder {
    private VODDanetMenuAdapter.VODMenuViewHolder target;

    public VODDanetMenuAdapter$VODMenuViewHolder_ViewBinding(VODDanetMenuAdapter.VODMenuViewHolder target,
                                                             View source) {
        this.target = target;

        target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.v_bottom_line = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'v_bottom_line'");
    }

    @Override
    public void unbind() {
        VODDanetMenuAdapter.VODMenuViewHolder target = this.target;
        // A second unbind call finds target already null and throws, so the fields are cleared at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_container = null;
        target.tv_title = null;
        target.v_bottom_line = null;
    }
}
