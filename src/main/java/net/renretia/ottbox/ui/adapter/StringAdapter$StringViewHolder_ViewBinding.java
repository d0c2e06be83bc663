/*
 * Connects a StringAdapter.StringViewHolder to its row view: the constructor finds the tv_title
 * TextView in the source view and stores it on the holder, and unbind clears that field and the
 * target reference.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class StringAdapter$StringViewHolder_ViewBinding implements Unbinder {
    private StringAdapter.StringViewHolder target;

    public StringAdapter$StringViewHolder_ViewBinding(StringAdapter.StringViewHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        StringAdapter.StringViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
    }
}
